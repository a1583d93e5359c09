/*
 * Holds one brand's details: the image list, the name, the text sections, and the user's praise
 * and favorite flags. Only the two flags have setters, so a screen can change them locally without
 * fetching the details again.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/brand/detail/{id} (sign BrandDetails), with the user's praise and favorite flags.
 */
public class BrandDetailsBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private List<String> brandImageList;
        private String name;
        private String introduction;
        private String history;
        private String survey;
        private String surveyContent;
        /**
         * A boolean field that is never filled stays false, so a reply without these keys reads as
         * not praised and not favorited.
         */
        private boolean praiseStatus;
        private boolean favoriteStatus;

        public String getId() { return id; }
        public List<String> getBrandImageList() { return brandImageList; }
        public String getName() { return name; }
        public String getIntroduction() { return introduction; }
        public String getHistory() { return history; }
        public String getSurvey() { return survey; }
        public String getSurveyContent() { return surveyContent; }
        public boolean getPraiseStatus() { return praiseStatus; }
        public void setPraiseStatus(boolean praiseStatus) { this.praiseStatus = praiseStatus; }
        public boolean getFavoriteStatus() { return favoriteStatus; }
        public void setFavoriteStatus(boolean favoriteStatus) { this.favoriteStatus = favoriteStatus; }
    }
}
