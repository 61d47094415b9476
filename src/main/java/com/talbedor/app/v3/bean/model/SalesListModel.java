/*
 * Holds one sales page: background colour and picture, the list of category tabs, and two product
 * lists. productDtos nests a second list per category, while hotActivityProductDtos is a flat list
 * of the same HotActivityProBean type. Categories reuse ProductGroupModel, so its id and name
 * describe the tabs, and every list stays null until set.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class SalesListModel {

    private String backgroundColor;
    private String backgroundPic;
    private List<ProductGroupModel> activityCategoryDtos;
    /**
     * Each ActivityProBean holds its own productDtos field; the name appears at two levels with
     * different element types, ActivityProBean here and HotActivityProBean inside.
     */
    private List<ActivityProBean> productDtos;
    /**
     * A flat list separate from the per-category lists, so the same product id can appear here and
     * inside a category without anything merging or checking them.
     */
    private List<HotActivityProBean> hotActivityProductDtos;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public List<ProductGroupModel> getActivityCategoryDtos() {
        return activityCategoryDtos;
    }

    public void setActivityCategoryDtos(List<ProductGroupModel> activityCategoryDtos) {
        this.activityCategoryDtos = activityCategoryDtos;
    }

    public List<ActivityProBean> getProductDtos() {
        return productDtos;
    }

    public void setProductDtos(List<ActivityProBean> productDtos) {
        this.productDtos = productDtos;
    }

    public List<HotActivityProBean> getHotActivityProductDtos() {
        return hotActivityProductDtos;
    }

    public void setHotActivityProductDtos(List<HotActivityProBean> hotActivityProductDtos) {
        this.hotActivityProductDtos = hotActivityProductDtos;
    }

    /**
     * Groups products under one category, given by categoryId and categoryName. Nothing here ties
     * categoryId to an id in activityCategoryDtos.
     */
    public static class ActivityProBean {

        private int categoryId;
        private String categoryName;
        private List<HotActivityProBean> productDtos;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<HotActivityProBean> getProductDtos() {
            return productDtos;
        }

        public void setProductDtos(List<HotActivityProBean> productDtos) {
            this.productDtos = productDtos;
        }
    }

    /**
     * The minimal product shape, holding only id, name and pic, and shared by both product lists
     * above.
     */
    public static class HotActivityProBean {

        private int id;
        private String name;
        private String pic;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
