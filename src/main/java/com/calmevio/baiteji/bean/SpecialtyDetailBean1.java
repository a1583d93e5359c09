/*
 * Models one specialty's detail: a code and a data object with the name, category and area text,
 * introduction and culture text, the creator's name and picture URL, the co-editors as JoinUrlBean
 * entries, images, a comment count and two status flags. The flags are the only fields with
 * setters; every other value is read-only.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/speciality/detail/{id} (sign SpecialtyDetails): a specialty with its creator, its
 * co-editors and the user's praise and favorite flags.
 */
public class SpecialtyDetailBean1 {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String creatorName;
        private String creatorUrl;
        /**
         * Each co-editor entry exposes only an image URL, and the list itself stays null unless it
         * is filled in.
         */
        private List<JoinUrlBean> joinUrl;
        private List<String> imageList;
        private String name;
        private String categoryName;
        private String areaName;
        private String introduction;
        private String culture;
        private int comments;
        private String showContent;
        /**
         * Uses the singular names praiseStatus and favoriteStatus, as StoreDetailsBean does,
         * rather than ProductDetailsBean's plural ones.
         */
        private boolean praiseStatus;
        private boolean favoriteStatus;

        public String getId() { return id; }
        public String getCreatorName() { return creatorName; }
        public String getCreatorUrl() { return creatorUrl; }
        public List<JoinUrlBean> getJoinUrl() { return joinUrl; }
        public List<String> getImageList() { return imageList; }
        public String getName() { return name; }
        public String getCategoryName() { return categoryName; }
        public String getAreaName() { return areaName; }
        public String getIntroduction() { return introduction; }
        public String getCulture() { return culture; }
        public int getComments() { return comments; }
        public String getShowContent() { return showContent; }
        public boolean getPraiseStatus() { return praiseStatus; }
        public void setPraiseStatus(boolean praiseStatus) { this.praiseStatus = praiseStatus; }
        public boolean getFavoriteStatus() { return favoriteStatus; }
        public void setFavoriteStatus(boolean favoriteStatus) { this.favoriteStatus = favoriteStatus; }

        /**
         * Nested inside DataBean, so other code refers to it as
         * SpecialtyDetailBean1.DataBean.JoinUrlBean.
         */
        public static class JoinUrlBean {
            private String imageUrl;

            public String getImageUrl() { return imageUrl; }
        }
    }
}
