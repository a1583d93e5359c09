/*
 * Holds one page of search results: a code and a message, then rows that each have an id, image
 * URL, name, introduction and three counters. No setters exist, so every value is read-only once
 * the bean is built.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/search/list/ (sign VSearchList): a page of specialties found.
 */
public class SearchReturnBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            /**
             * The picture field is named imageUrl here, but image in the StoreListBean and
             * RecommendedSpecialtyBean rows.
             */
            private String imageUrl;
            private String name;
            private String introduction;
            /**
             * The counters are plain ints, so a count that is never set reads as 0 rather than
             * null.
             */
            private int praises;
            private int comments;
            private int favorites;

            public String getId() { return id; }
            public String getImageUrl() { return imageUrl; }
            public String getName() { return name; }
            public String getIntroduction() { return introduction; }
            public int getPraises() { return praises; }
            public int getComments() { return comments; }
            public int getFavorites() { return favorites; }
        }
    }
}
