/*
 * Holds one page of stores: a code, then rows with an id, name, image, introduction and praise and
 * favorite counts, all of them read-only.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/shop/search/ (sign VStoreList): a page of stores.
 */
public class StoreListBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * Unlike SearchReturnBean's rows, this row has no comment count and names its picture
         * image rather than imageUrl; both counts read 0 when they are not set.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String image;
            private String introduction;
            private int praises;
            private int favorites;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getImage() { return image; }
            public String getIntroduction() { return introduction; }
            public int getPraises() { return praises; }
            public int getFavorites() { return favorites; }
        }
    }
}
