/*
 * Holds a code, a message and a list of stores, each with an id, a name and an image. Its shape
 * matches BrandDetailsItsProductsBean field for field, but the two are separate types.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/common/getRelationShop/ (sign BrandDetailsItStores): the stores related to a brand
 * or specialty.
 */
public class BrandDetailsItStoresBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;
        private String image;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getImage() { return image; }
    }
}
