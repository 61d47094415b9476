/*
 * Describes one product group by id and name, with a separate groupName and a double satisfyMoney.
 * name and groupName are independent fields, and neither is filled from the other.
 */
package com.talbedor.app.v3.bean.model;

public class ProductGroupModel {

    private int id;
    private String name;
    private String groupName;
    private double satisfyMoney;

    public ProductGroupModel() {
    }

    /**
     * Sets only id and name; groupName stays null and satisfyMoney 0.0 until their setters are
     * called.
     */
    public ProductGroupModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public double getSatisfyMoney() {
        return satisfyMoney;
    }

    public void setSatisfyMoney(double satisfyMoney) {
        this.satisfyMoney = satisfyMoney;
    }
}
