/*
 * Generic list response with a typed list, a state and notice fields; isPopState picks a popup
 * step by string code.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class ListResponse<T> implements Serializable {

    public T list;
    public String state;
    public String noticePic;
    public String noticeKey;
    public String href;
    public String noticeHref;
    public String message;
    //0不显示，1显示秒杀下单3填写地址4收银台步骤
    public String isPopState;
}
