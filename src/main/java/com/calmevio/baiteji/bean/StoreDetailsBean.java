/*
 * Holds one store's detail reply: a code and a message, then the name, address, detail text,
 * score, shop images, brand name and image, and two status flags. Only the flags can be changed
 * once the bean is built.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/shop/detail/{id} (sign StoreDetails), with the user's praise and favorite flags.
 */
public class StoreDetailsBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;
        private String address;
        private String detailContent;
        /**
         * A double, unlike the int score on the review rows of UserReviewList and
         * UserReviewListBean, so a fractional score is kept.
         */
        private double score;
        /**
         * Called shopImageList here, but imageList in the product and specialty detail beans.
         */
        private List<String> shopImageList;
        private String brandImage;
        private String brandName;
        private boolean praiseStatus;
        private boolean favoriteStatus;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getAddress() { return address; }
        public String getDetailContent() { return detailContent; }
        public double getScore() { return score; }
        public List<String> getShopImageList() { return shopImageList; }
        public String getBrandImage() { return brandImage; }
        public String getBrandName() { return brandName; }
        public boolean getPraiseStatus() { return praiseStatus; }
        public void setPraiseStatus(boolean praiseStatus) { this.praiseStatus = praiseStatus; }
        public boolean getFavoriteStatus() { return favoriteStatus; }
        public void setFavoriteStatus(boolean favoriteStatus) { this.favoriteStatus = favoriteStatus; }
    }
}
