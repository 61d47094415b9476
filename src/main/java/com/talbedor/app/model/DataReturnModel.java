/*
 * Generic envelope read either through getters or through the public fields.
 */
package com.talbedor.app.model;

/**
 * Envelope of the v3 API answers: code (200 is success, 401 means the login is no longer valid),
 * msg and the payload data. The login SMS call answers with error instead of code.
 */
public class DataReturnModel<T> {

    public int code;
    /**
     * error has no getter, and code stays 0 when an answer carries only error, so callers must
     * know which one the call fills.
     */
    public int error;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
