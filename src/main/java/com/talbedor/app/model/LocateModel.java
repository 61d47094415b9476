/*
 * Bare id and name pair, both strings in public fields read and written directly.
 */
package com.talbedor.app.model;

public class LocateModel {

    public String id;
    public String name;
}
