/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.talbedor.app.v3.bean.model;

public class JonRiderModelV3 {
}
