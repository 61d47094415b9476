/*
 * Home page payload of two lists, banners and navigation entries; with no setters or constructors,
 * every value stays null unless the fields are written directly.
 */
package com.talbedor.app.bean;

import java.util.List;

public class HomeBannerBean {

    private List<BannerBean> banner;
    private List<NavigationBean> navigation;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<NavigationBean> getNavigation() {
        return navigation;
    }

    public static class BannerBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class NavigationBean {

        /**
         * A navigation entry pairs a name with a picture string.
         */
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
