/*
 * Serializable address record with getters and setters, so a whole address can travel in an Intent
 * extra or Bundle between screens.
 */
package com.talbedor.app.bean;

import java.io.Serializable;

public class AddressBeanV3 implements Serializable {

    private int id;
    /**
     * userId has a getter but no setter, so it is read-only through this class.
     */
    private int userId;
    private String realName;
    private String tel;
    /**
     * sex is a bare int with no range checked here.
     */
    private int sex;
    private String address;
    private String number;
    /**
     * la and lo are doubles that read 0.0 until set; unset ints read 0 and unset strings read
     * null.
     */
    private double la;
    private double lo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getLa() {
        return la;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public double getLo() {
        return lo;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }
}
