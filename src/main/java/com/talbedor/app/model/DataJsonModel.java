/*
 * Generic response envelope: a numeric response code, a message and a typed data payload.
 */
package com.talbedor.app.model;

public class DataJsonModel<T> {
    public int respCode;
    public String msg;
    public T data;
}
