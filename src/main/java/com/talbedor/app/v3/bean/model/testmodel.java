/*
 * Declares an empty static nested DataBean class with no members.
 */
package com.talbedor.app.v3.bean.model;

public class testmodel {

    public static class DataBean {
    }
}
