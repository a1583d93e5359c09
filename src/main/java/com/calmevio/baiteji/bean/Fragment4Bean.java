/*
 * Holds a decoded page of products as data.list rows of id, name, image, introduction and three
 * counts. Every row field has a setter, so rows need not come from decoding: code can fill a
 * ListBean itself.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/product/list/ (sign ProductList): a page of products. SearchResultsReturnActivity
 * also fills its rows from stores and specialties.
 */
public class Fragment4Bean {
    private int code;
    /**
     * Null if the reply has no data field, so it must be checked before reaching data.list.
     */
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String name;
            private String image;
            private String introduction;
            /**
             * The three counts are primitive ints. A row decoded without them, or built without
             * calling their setters, shows 0.
             */
            private int praises;
            private int comments;
            private int favorites;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImage() { return image; }
            public void setImage(String image) { this.image = image; }
            public String getIntroduction() { return introduction; }
            public void setIntroduction(String introduction) { this.introduction = introduction; }
            public int getPraises() { return praises; }
            public void setPraises(int praises) { this.praises = praises; }
            public int getComments() { return comments; }
            public void setComments(int comments) { this.comments = comments; }
            public int getFavorites() { return favorites; }
            public void setFavorites(int favorites) { this.favorites = favorites; }
        }
    }
}
