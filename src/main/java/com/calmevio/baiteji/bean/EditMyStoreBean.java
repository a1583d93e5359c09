/*
 * Holds one decoded store for editing: its images, texts, address and an area chain. The area is a
 * linked chain of AreaDisplayDataVOBean, each pointing to the next through nextVO. The full area
 * comes from walking that chain from data.areaDisplayDataVO until nextVO is null.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of /btj/shop/data/{id} (sign VEditMyStore): one of the user's stores, for editing.
 */
public class EditMyStoreBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Null when the reply has no images; no empty list is put in its place.
         */
        private List<String> shopImageList;
        private String name;
        private String introduction;
        private String detail;
        private AreaDisplayDataVOBean areaDisplayDataVO;
        private String address;
        private String detailContent;

        public List<String> getShopImageList() { return shopImageList; }
        public String getName() { return name; }
        public String getIntroduction() { return introduction; }
        public String getDetail() { return detail; }
        public AreaDisplayDataVOBean getAreaDisplayDataVO() { return areaDisplayDataVO; }
        public String getAddress() { return address; }
        public String getDetailContent() { return detailContent; }

        public static class AreaDisplayDataVOBean {
            private String areaId;
            private String name;
            /**
             * Null at the end of the chain, as with nextVO in the category chain of a draft.
             */
            private AreaDisplayDataVOBean nextVO;

            public String getAreaId() { return areaId; }
            public String getName() { return name; }
            public AreaDisplayDataVOBean getNextVO() { return nextVO; }
        }
    }
}
