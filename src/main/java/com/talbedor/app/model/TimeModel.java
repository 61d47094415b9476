/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.talbedor.app.model;

public class TimeModel {
}
