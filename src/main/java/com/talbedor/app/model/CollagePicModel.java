/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.talbedor.app.model;

public class CollagePicModel {
}
