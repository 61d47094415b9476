/*
 * Fields are public with no accessors; T fixes the payload's type for parsing.
 */
package com.talbedor.app.model;

/**
 * Envelope of the v2 API answers read with Gson: code (200 is success), msg and the payload data.
 */
public class DataMsgResponse<T> {

    public int code;
    public String msg;
    public T data;
}
