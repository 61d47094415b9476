/*
 * Holds values for a card-collection screen and has no logic of its own: each field has a get/set
 * pair, and a getter returns exactly what was last set. Three groups of state/name/rule fields
 * (order, sign-in, nine) sit beside the activity, picture and share fields. Two lists hold nested
 * CardDto and BuyDto entries, and each entry is a plain get/set holder as well. No call order is
 * needed. Until a setter runs, int fields read 0, String fields read null and both lists read
 * null.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

/**
 * The class never assigns a default list, so callers must null-check getCardDtos and getBuyDtos
 * before iterating.
 */
public class CollectionCardHomeModelV3 {

    private int activityId;
    private String activityTitle;
    private String pic;
    private String shareTitle;
    private String sharePic;
    /**
     * Each of the three task state ints holds whatever number was set. No range is enforced, and
     * the class gives no meaning to any value, including the default 0.
     */
    private int orderTaskState;
    private String orderTaskName;
    private String orderTaskRule;
    private int signInTaskState;
    private String signInTaskName;
    private String signInTaskRule;
    private int nineTaskState;
    private String nineTaskName;
    private String nineTaskRule;
    private String shareHourText;

    /**
     * getRule and setRule work on the rule field declared below them. Where a field sits in the
     * class body has no effect on how it behaves.
     */
    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    private String rule;

    public String getShareHourText() {
        return shareHourText;
    }

    public void setShareHourText(String shareHourText) {
        this.shareHourText = shareHourText;
    }

    /**
     * Both lists are stored by reference. setCardDtos keeps the caller's own list object, so later
     * adds or removes on that list show through getCardDtos, and the getter hands out that same
     * mutable list rather than a copy.
     */
    private List<CardDto> cardDtos;
    private List<BuyDto> buyDtos;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public int getOrderTaskState() {
        return orderTaskState;
    }

    public void setOrderTaskState(int orderTaskState) {
        this.orderTaskState = orderTaskState;
    }

    public String getOrderTaskName() {
        return orderTaskName;
    }

    public void setOrderTaskName(String orderTaskName) {
        this.orderTaskName = orderTaskName;
    }

    public String getOrderTaskRule() {
        return orderTaskRule;
    }

    public void setOrderTaskRule(String orderTaskRule) {
        this.orderTaskRule = orderTaskRule;
    }

    public int getSignInTaskState() {
        return signInTaskState;
    }

    public void setSignInTaskState(int signInTaskState) {
        this.signInTaskState = signInTaskState;
    }

    public String getSignInTaskName() {
        return signInTaskName;
    }

    public void setSignInTaskName(String signInTaskName) {
        this.signInTaskName = signInTaskName;
    }

    public String getSignInTaskRule() {
        return signInTaskRule;
    }

    public void setSignInTaskRule(String signInTaskRule) {
        this.signInTaskRule = signInTaskRule;
    }

    public int getNineTaskState() {
        return nineTaskState;
    }

    public void setNineTaskState(int nineTaskState) {
        this.nineTaskState = nineTaskState;
    }

    public String getNineTaskName() {
        return nineTaskName;
    }

    public void setNineTaskName(String nineTaskName) {
        this.nineTaskName = nineTaskName;
    }

    public String getNineTaskRule() {
        return nineTaskRule;
    }

    public void setNineTaskRule(String nineTaskRule) {
        this.nineTaskRule = nineTaskRule;
    }

    public List<CardDto> getCardDtos() {
        return cardDtos;
    }

    public void setCardDtos(List<CardDto> cardDtos) {
        this.cardDtos = cardDtos;
    }

    public List<BuyDto> getBuyDtos() {
        return buyDtos;
    }

    public void setBuyDtos(List<BuyDto> buyDtos) {
        this.buyDtos = buyDtos;
    }

    /**
     * Describes one card entry. It is a static nested class, so it can be created without an outer
     * instance, as in new CollectionCardHomeModelV3.CardDto().
     */
    public static class CardDto {

        private int cardId;
        /**
         * The accessor pair isCheck/setCheck exposes a bean property named check, while the field
         * itself is named isCheck. A tool that binds by field name and a tool that binds by
         * accessor therefore see different names.
         */
        private boolean isCheck;

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        private String cardName;

        public String getToText() {
            return toText;
        }

        public void setToText(String toText) {
            this.toText = toText;
        }

        private String toText;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getShareText() {
            return shareText;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        private String shareText;
        private String sharePic;
        private String backgroundPic;
        private String bigPic;
        /**
         * count and collectCardId are plain ints, and nothing ties them to cardId. count starts at
         * 0 and accepts negative values like any other int.
         */
        private int count;
        private int collectCardId;

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public String getBackgroundPic() {
            return backgroundPic;
        }

        public void setBackgroundPic(String backgroundPic) {
            this.backgroundPic = backgroundPic;
        }

        public String getBigPic() {
            return bigPic;
        }

        public void setBigPic(String bigPic) {
            this.bigPic = bigPic;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCollectCardId() {
            return collectCardId;
        }

        public void setCollectCardId(int collectCardId) {
            this.collectCardId = collectCardId;
        }
    }

    /**
     * Describes one purchasable entry, also as a static nested class. Every field is independent,
     * so canNumber, totalCount and limitSize are never checked against each other: setting
     * canNumber to 5 and totalCount to 3 returns both unchanged.
     */
    public static class BuyDto {

        private int id;
        private String pic;
        private int totalCount;
        private int canNumber;
        private int state;
        private int limitSize;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * name is declared after its accessors, which changes nothing. Unset, it reads null like
         * the other Strings here.
         */
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getCanNumber() {
            return canNumber;
        }

        public void setCanNumber(int canNumber) {
            this.canNumber = canNumber;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getLimitSize() {
            return limitSize;
        }

        public void setLimitSize(int limitSize) {
            this.limitSize = limitSize;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
