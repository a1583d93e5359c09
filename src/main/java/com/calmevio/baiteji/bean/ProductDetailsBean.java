/*
 * Holds one product's detail reply: a code, then a data object with the name, texts, buy link and
 * source, an image list, a comment count and two boolean flags. Only the two flags have setters,
 * so they are the only values that can change once the bean is built.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/product/detail/{id} (sign ProductDetails), with the user's praise and favorite
 * flags (praisesStatus, favoritesStatus).
 */
public class ProductDetailsBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;
        private String introduction;
        private int comments;
        private String buyUrl;
        private String buySource;
        private String buySourceImage;
        private List<String> imageList;
        private String showContent;
        /**
         * Note the plural spelling praisesStatus and favoritesStatus, unlike praiseStatus and
         * favoriteStatus in SpecialtyDetailBean1 and StoreDetailsBean.
         */
        private boolean praisesStatus;
        private boolean favoritesStatus;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getIntroduction() { return introduction; }
        public int getComments() { return comments; }
        public String getBuyUrl() { return buyUrl; }
        public String getBuySource() { return buySource; }
        public String getBuySourceImage() { return buySourceImage; }
        /**
         * Null unless the list is filled in, and the getter hands back the stored list itself
         * rather than a copy.
         */
        public List<String> getImageList() { return imageList; }
        public String getShowContent() { return showContent; }
        public boolean getPraisesStatus() { return praisesStatus; }
        public void setPraisesStatus(boolean praisesStatus) { this.praisesStatus = praisesStatus; }
        public boolean getFavoritesStatus() { return favoritesStatus; }
        public void setFavoritesStatus(boolean favoritesStatus) { this.favoritesStatus = favoritesStatus; }
    }
}
