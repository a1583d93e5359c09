/*
 * Holds a code, a message and a list of products, each with an id, a name and an image. It has the
 * same shape as the store list type but is a separate class, so changing one reply's fields
 * touches only that class.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/common/getRelationProduct/ (sign BrandDetailsItsProducts): the products related to
 * a brand or store.
 */
public class BrandDetailsItsProductsBean {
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
