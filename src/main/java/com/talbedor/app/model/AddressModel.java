/*
 * Serializable saved-address record that Gson fills from JSON.
 */
package com.talbedor.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressModel implements Serializable{
    public String id;
    public String name;
    public String tel;
    public String number;
    public String address;
    /**
     * The JSON key default is a Java keyword, so this annotation maps it onto this field.
     */
    @SerializedName("default")
    public String strDefault;
    public String la;
    public String lo;
    public int sex;
}
