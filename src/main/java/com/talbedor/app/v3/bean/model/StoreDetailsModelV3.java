/*
 * Carries one store's contact and service details as text, plus three lists of strings; every
 * field has a getter and a setter that hand back and store the same reference.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class StoreDetailsModelV3 {

    private String name;
    private String address;
    private String distributionService;
    /**
     * time is plain text; nothing here parses it.
     */
    private String time;
    private String info;
    /**
     * Kept as text, so leading zeros and separators in the number stay as given.
     */
    private String tel;
    /**
     * retailServices, pic and aptitude are null until set, and getters return the stored list
     * itself, so changes made through a getter change this object.
     */
    private List<String> retailServices;
    private List<String> pic;
    private List<String> aptitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistributionService() {
        return distributionService;
    }

    public void setDistributionService(String distributionService) {
        this.distributionService = distributionService;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<String> getRetailServices() {
        return retailServices;
    }

    public void setRetailServices(List<String> retailServices) {
        this.retailServices = retailServices;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public List<String> getAptitude() {
        return aptitude;
    }

    public void setAptitude(List<String> aptitude) {
        this.aptitude = aptitude;
    }
}
