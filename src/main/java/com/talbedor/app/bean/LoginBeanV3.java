/*
 * Serializable holder of four login strings with plain getters and setters; being Serializable
 * lets the whole object go into an Intent or Bundle, and any field never set reads null.
 */
package com.talbedor.app.bean;

import java.io.Serializable;

public class LoginBeanV3 implements Serializable {

    private String openid;
    private String unionid;
    private String username;
    private String picUrl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
