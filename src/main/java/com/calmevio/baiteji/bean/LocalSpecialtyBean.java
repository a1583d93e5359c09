/*
 * Holds a decoded page of a region's specialties as data.list rows. Each row carries its own lists
 * of brands and shops, each entry only a name. Showing them means walking brandVO and shopVO for
 * each row.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of /btj/home/listLocal (sign listLocal): a page of the specialties of a region.
 */
public class LocalSpecialtyBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String image;
            private String name;
            private String categoryName;
            private String areaName;
            private String culture;
            /**
             * Either list may be null or empty for a row. A name-only entry gives no id to link
             * by.
             */
            private List<BrandVOBean> brandVO;
            private List<ShopVOBean> shopVO;

            public String getId() { return id; }
            public String getImage() { return image; }
            public String getName() { return name; }
            public String getCategoryName() { return categoryName; }
            public String getAreaName() { return areaName; }
            public String getCulture() { return culture; }
            public List<BrandVOBean> getBrandVO() { return brandVO; }
            public List<ShopVOBean> getShopVO() { return shopVO; }

            /**
             * BrandVOBean and ShopVOBean have the same shape but are separate types, so one list
             * cannot be passed where the other is expected.
             */
            public static class BrandVOBean {
                private String name;

                public String getName() { return name; }
            }

            public static class ShopVOBean {
                private String name;

                public String getName() { return name; }
            }
        }
    }
}
