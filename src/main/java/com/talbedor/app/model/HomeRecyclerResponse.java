/*
 * Generic paged list response with a typed list plus page, max, orderby and state strings.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class HomeRecyclerResponse<T> implements Serializable {
    public String cateId;
    public T list;
    public String page;
    public String max;
    public String orderby;
    public String state;
}
