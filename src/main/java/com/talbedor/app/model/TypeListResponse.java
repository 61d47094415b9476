/*
 * The type parameter T lets one wrapper hold whatever shape typeList takes; both public fields may
 * be null.
 */
package com.talbedor.app.model;

/**
 * Answer of the category list: the category's picture and link, and its sub-types.
 */
public class TypeListResponse<T> {

    public TypeBean type;
    public T typeList;

    public static class TypeBean {

        public String picUrl;
        public String url;
    }
}
