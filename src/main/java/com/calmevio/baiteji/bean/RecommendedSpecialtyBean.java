/*
 * Carries the recommended specialties as a list of rows, each with an id, name, area name and
 * image. The bean has no setters, so its values stay as they were filled in.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of /btj/home/listRecommend (sign listRecommend): the recommended specialties.
 */
public class RecommendedSpecialtyBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Stays null unless filled in, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String name;
            private String areaName;
            private String image;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getAreaName() { return areaName; }
            public String getImage() { return image; }
        }
    }
}
