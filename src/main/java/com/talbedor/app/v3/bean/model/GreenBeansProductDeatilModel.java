/*
 * Describes one group entry: ids, a String price, a picture list, int counts and status, a user
 * name, a time string, and share picture and text. It is reachable as a record inside
 * GreenBeansHistiryInfoModel.BeanPrizeGroupsBean, and its picture list reuses
 * GoodsDetailsModelV3.TopBean.PicsBean. Nothing is derived or checked, so unset strings and lists
 * read null and unset ints read 0.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class GreenBeansProductDeatilModel {

    private int groupId;
    private int productSpecId;
    private String productName;
    /**
     * price is a String here, unlike the double price in GreenBeansIndexModel and
     * GreenBeansHistiryInfoModel. Arithmetic on it needs parsing, and parsing an empty or null
     * value fails.
     */
    private String price;
    /**
     * Uses the url-only PicsBean from GoodsDetailsModelV3, so this field depends on that nested
     * class staying public and static.
     */
    private List<GoodsDetailsModelV3.TopBean.PicsBean> productPics;
    private int bean;
    private String dateNo;
    /**
     * status and isUserJoin accept any int, and no allowed set of values is enforced here.
     */
    private int status;
    private int isUserJoin;
    private int joinNumber;
    private int numberCount;
    /**
     * joinUserSize is stored separately from joinNumber and numberCount, and none is computed from
     * the others.
     */
    private int joinUserSize;
    private String userName;
    private String time;
    private String sharePic;
    private String shareText;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getProductSpecId() {
        return productSpecId;
    }

    public void setProductSpecId(int productSpecId) {
        this.productSpecId = productSpecId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<GoodsDetailsModelV3.TopBean.PicsBean> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<GoodsDetailsModelV3.TopBean.PicsBean> productPics) {
        this.productPics = productPics;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public String getDateNo() {
        return dateNo;
    }

    public void setDateNo(String dateNo) {
        this.dateNo = dateNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsUserJoin() {
        return isUserJoin;
    }

    public void setIsUserJoin(int isUserJoin) {
        this.isUserJoin = isUserJoin;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public int getNumberCount() {
        return numberCount;
    }

    public void setNumberCount(int numberCount) {
        this.numberCount = numberCount;
    }

    public int getJoinUserSize() {
        return joinUserSize;
    }

    public void setJoinUserSize(int joinUserSize) {
        this.joinUserSize = joinUserSize;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }
}
