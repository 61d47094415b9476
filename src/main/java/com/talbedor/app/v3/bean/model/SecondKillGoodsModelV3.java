/*
 * Holds one timed sale: its name, explanation, picture and timing, the list of time slots, and the
 * products for sale. The current slot, timeDto, is stored apart from the killTimeDtos list, and
 * nothing keeps it equal to any entry there. Prices are kept as Strings, while the progress value
 * is a double.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class SecondKillGoodsModelV3 {

    private String activityName;
    private String activityExplain;
    private String homePic;
    /**
     * nextTime is text while time is a long, so comparing or combining the two needs a conversion
     * that this class does not do.
     */
    private String nextTime;
    private long time;
    /**
     * A separate reference from the list entries; setting it neither adds it to killTimeDtos nor
     * checks that it appears there.
     */
    private KillTimeDto timeDto;
    private List<KillTimeDto> killTimeDtos;
    private List<SeckillProductVO> seckillProductVOList;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityExplain() {
        return activityExplain;
    }

    public void setActivityExplain(String activityExplain) {
        this.activityExplain = activityExplain;
    }

    public String getHomePic() {
        return homePic;
    }

    public void setHomePic(String homePic) {
        this.homePic = homePic;
    }

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public KillTimeDto getTimeDto() {
        return timeDto;
    }

    public void setTimeDto(KillTimeDto timeDto) {
        this.timeDto = timeDto;
    }

    public List<KillTimeDto> getKillTimeDtos() {
        return killTimeDtos;
    }

    public void setKillTimeDtos(List<KillTimeDto> killTimeDtos) {
        this.killTimeDtos = killTimeDtos;
    }

    public List<SeckillProductVO> getSeckillProductVOList() {
        return seckillProductVOList;
    }

    public void setSeckillProductVOList(List<SeckillProductVO> seckillProductVOList) {
        this.seckillProductVOList = seckillProductVOList;
    }

    /**
     * One time slot, holding an id, a name, a time as a String (unlike the outer long time field)
     * and an int state that this class does not interpret.
     */
    public static class KillTimeDto {

        private int id;
        private String name;
        private String time;
        private int state;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * One product in the sale. rushPrice and oldPrice are Strings, so any price difference needs a
     * parse, for example Double.parseDouble("9.9"), which throws on non-numeric text.
     */
    public static class SeckillProductVO {

        private int id;
        private String productName;
        private String pic;
        private String rushPrice;
        private String oldPrice;
        /**
         * An int here, but a String in ProductModelV3's RecordsBean, so the same name can't be
         * copied across without converting.
         */
        private int shopType;
        private int state;
        /**
         * state and buttonState are separate ints with no meaning given here; nothing keeps them
         * consistent with each other.
         */
        private int buttonState;
        /**
         * A double with no range enforced, so whether it runs 0 to 1 or 0 to 100 is up to whoever
         * sets it and whoever reads it.
         */
        private double progress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getRushPrice() {
            return rushPrice;
        }

        public void setRushPrice(String rushPrice) {
            this.rushPrice = rushPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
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

        public int getButtonState() {
            return buttonState;
        }

        public void setButtonState(int buttonState) {
            this.buttonState = buttonState;
        }

        public double getProgress() {
            return progress;
        }

        public void setProgress(double progress) {
            this.progress = progress;
        }
    }
}
