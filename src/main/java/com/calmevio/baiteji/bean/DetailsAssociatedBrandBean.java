/*
 * Carries the decoded related-brand list directly in data, with no page wrapper, each entry an id,
 * a name and an image.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/common/getRelationBrand/ (sign DetailsAssociatedBrand): the brands related to a
 * specialty.
 */
public class DetailsAssociatedBrandBean {
    private int code;
    private String message;
    /**
     * Null, not empty, when the reply has no data field.
     */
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
