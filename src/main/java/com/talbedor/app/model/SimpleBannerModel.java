/*
 * Holds five strings for a banner, all set once in the constructor and never changed, since there
 * are no setters.
 */
package com.talbedor.app.model;

/**
 * One banner picture and where a tap on it leads.
 */
public class SimpleBannerModel {

    private String image;
    private String bannerTitle;
    private String id;
    private String bannerUrls;
    private String modelId;

    /**
     * Stores each argument as given; a null argument simply makes the matching getter return null.
     */
    public SimpleBannerModel(String image, String bannerTitle, String id, String bannerUrls, String modelId) {
        this.image = image;
        this.bannerTitle = bannerTitle;
        this.id = id;
        this.bannerUrls = bannerUrls;
        this.modelId = modelId;
    }

    /**
     * Returns bannerTitle, the same value as getBannerTitle, so the two names always agree.
     */
    public String getName() {
        return bannerTitle;
    }

    public String getImage() {
        return image;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getId() {
        return id;
    }

    public String getBannerUrls() {
        return bannerUrls;
    }

    public String getModelId() {
        return modelId;
    }
}
