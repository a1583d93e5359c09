/*
 * Holds the banner reply: a code and a data object whose imageUrl list pairs each picture address
 * with a link. The name imageUrl appears twice: on DataBean it is the list, and on ImageUrlBean it
 * is the String.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/home/appShow (sign appShow): the home banners.
 */
public class AppShowBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ImageUrlBean> imageUrl;

        public List<ImageUrlBean> getImageUrl() { return imageUrl; }

        public static class ImageUrlBean {
            private String imageUrl;
            private String linkUrl;

            public String getImageUrl() { return imageUrl; }
            public String getLinkUrl() { return linkUrl; }
        }
    }
}
