/*
 * Generic zone response: a state string and a typed feeCateList payload.
 */
package com.talbedor.app.model;

import java.io.Serializable;

// 专区实体类
public class FeeListResponse<T> implements Serializable{
    public  String state;
    public T  feeCateList; //专区列表集合

}
