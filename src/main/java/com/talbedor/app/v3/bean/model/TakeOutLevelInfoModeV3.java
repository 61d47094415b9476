/*
 * Holds two independent lists: categories with id, name and logo, and entries pairing a picture
 * with a type string and a url. Both lists and every field are mutable through setters that store
 * the given reference.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class TakeOutLevelInfoModeV3 {

    private List<CategoryDto> categoryDtos;
    /**
     * Null when never set, not an empty list.
     */
    private List<TypeDto> typeDtoList;

    public List<CategoryDto> getCategoryDtos() {
        return categoryDtos;
    }

    public void setCategoryDtos(List<CategoryDto> categoryDtos) {
        this.categoryDtos = categoryDtos;
    }

    public List<TypeDto> getTypeDtoList() {
        return typeDtoList;
    }

    public void setTypeDtoList(List<TypeDto> typeDtoList) {
        this.typeDtoList = typeDtoList;
    }

    public static class CategoryDto {

        /**
         * A primitive id reads 0 when absent, which a caller cannot tell apart from a real 0.
         */
        private int id;
        private String name;
        private String logo;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    public static class TypeDto {

        private String pic;
        /**
         * type is a String, so compare it with equals; == compares references and can fail for
         * equal text.
         */
        private String type;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
