/*
 * Declares MapLookActivityV3 as a class with no fields or methods.
 */
package com.talbedor.app.v3.activity;

public class MapLookActivityV3 {}
