/*
 * Holds one decoded specialty draft: its images, texts, area and a category chain, none of which
 * can be set after decoding. The category is a linked chain rather than a list. Each
 * CategoryDisplayVOBean points to the next through nextVO, so a reader walks it until nextVO is
 * null.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of /btj/speciality/draftDetail/?id=..&idType=2 (sign VDraftDetail): one specialty draft.
 */
public class DraftDetailBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        /**
         * Null when absent; no empty list is put in its place.
         */
        private List<String> imageList;
        private String name;
        private String introduction;
        private String culture;
        private CategoryDisplayVOBean categoryDisplayVO;
        private String detail;
        private String areaName;
        private String areaId;
        private String showContent;

        public String getId() { return id; }
        public List<String> getImageList() { return imageList; }
        public String getName() { return name; }
        public String getIntroduction() { return introduction; }
        public String getCulture() { return culture; }
        public CategoryDisplayVOBean getCategoryDisplayVO() { return categoryDisplayVO; }
        public String getDetail() { return detail; }
        public String getAreaName() { return areaName; }
        public String getAreaId() { return areaId; }
        public String getShowContent() { return showContent; }

        public static class CategoryDisplayVOBean {
            private String id;
            private String name;
            /**
             * Recursive link to the next category level, where null ends the chain. For a chain A
             * then B, A.getNextVO() is B and B.getNextVO() is null.
             */
            private CategoryDisplayVOBean nextVO;

            public String getId() { return id; }
            public String getName() { return name; }
            public CategoryDisplayVOBean getNextVO() { return nextVO; }
        }
    }
}
