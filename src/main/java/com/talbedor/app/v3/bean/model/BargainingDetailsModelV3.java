/*
 * Carries one bargaining record as plain data: product and price figures, share text, counters,
 * state flags and a list of bargain entries made by individual users. All members are field
 * accessors with no checks or derived values, so figures like progress, bargainPrice and the
 * per-entry prices are not recomputed from each other and stay whatever was last set. Flags such
 * as isBargain and isMe are int, not boolean, so any integer is accepted. Unset numeric fields
 * read as 0, and unset strings and the list read as null.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class BargainingDetailsModelV3 {

    private int bargainCount;
    private int bargainId;
    private double bargainPrice;
    private int bargainUserId;
    /**
     * endTime is a string and time further down is a long; both are set separately, and nothing
     * here converts between them or keeps them consistent, so code that changes one must change
     * the other itself.
     */
    private String endTime;
    private int invitationSize;
    private int isBargain;
    private int isMe;
    private double oldPrice;
    private double price;
    private String productName;
    private String productPic;
    private int productSpecId;
    /**
     * A double with no bounds check; no scale such as 0 to 1 or 0 to 100 is enforced here, so
     * callers must know the scale the source uses.
     */
    private double progress;
    private String rule;
    private String sharePic;
    /**
     * Spelled shareTitel in the field and both accessors alike, so any key matched by this name
     * must use the same spelling.
     */
    private String shareTitel;
    private int shopType;
    private int state;
    /**
     * systemBargainPrice and userBargainPrice are separate stored doubles, and bargainPrice is not
     * computed from them; setting them to 3.0 and 2.0 leaves bargainPrice unchanged.
     */
    private double systemBargainPrice;
    private long time;
    private double userBargainPrice;
    /**
     * Kept as the caller's own list without copying; the getter returns that reference, so edits
     * through it change this model, and a missing list stays null.
     */
    private List<BargainRecordDtosBean> bargainRecordDtos;
    /**
     * Defaults to 0 until set, so 0 cannot be told apart from an absent order.
     */
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getBargainCount() {
        return bargainCount;
    }

    public void setBargainCount(int bargainCount) {
        this.bargainCount = bargainCount;
    }

    public int getBargainId() {
        return bargainId;
    }

    public void setBargainId(int bargainId) {
        this.bargainId = bargainId;
    }

    public double getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(double bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public int getBargainUserId() {
        return bargainUserId;
    }

    public void setBargainUserId(int bargainUserId) {
        this.bargainUserId = bargainUserId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getInvitationSize() {
        return invitationSize;
    }

    public void setInvitationSize(int invitationSize) {
        this.invitationSize = invitationSize;
    }

    public int getIsBargain() {
        return isBargain;
    }

    public void setIsBargain(int isBargain) {
        this.isBargain = isBargain;
    }

    public int getIsMe() {
        return isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public int getProductSpecId() {
        return productSpecId;
    }

    public void setProductSpecId(int productSpecId) {
        this.productSpecId = productSpecId;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareTitel() {
        return shareTitel;
    }

    public void setShareTitel(String shareTitel) {
        this.shareTitel = shareTitel;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getSystemBargainPrice() {
        return systemBargainPrice;
    }

    public void setSystemBargainPrice(double systemBargainPrice) {
        this.systemBargainPrice = systemBargainPrice;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getUserBargainPrice() {
        return userBargainPrice;
    }

    public void setUserBargainPrice(double userBargainPrice) {
        this.userBargainPrice = userBargainPrice;
    }

    public List<BargainRecordDtosBean> getBargainRecordDtos() {
        return bargainRecordDtos;
    }

    public void setBargainRecordDtos(List<BargainRecordDtosBean> bargainRecordDtos) {
        this.bargainRecordDtos = bargainRecordDtos;
    }

    /**
     * One user's bargain entry; its price is a per-entry value held apart from the parent's price
     * fields, and isNewUser is an int flag with no range check.
     */
    public static class BargainRecordDtosBean {

        private String createTime;
        private int isNewUser;
        private double price;
        private String userIcon;
        private int userId;
        private String userName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
