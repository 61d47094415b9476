// Replacement for BigImageViewPager (not served by any registry): only what this app calls.
package cc.shinichi.library.bean;

import java.io.Serializable;

/**
 * One image to preview: its full-size URL and its thumbnail URL.
 */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String originUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
