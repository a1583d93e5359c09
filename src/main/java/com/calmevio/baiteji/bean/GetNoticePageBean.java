/*
 * Holds a decoded page of notices as data.list rows. Each row pairs a NotifierVOBean, who acted
 * and how, with a SourceVOBean, the item acted on. types is the only row field with a setter, so
 * it is the one field code can change after decoding.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userNotice/getNoticePage/ (sign VGetNoticePage): a page of like or comment notices.
 * types is set by the client.
 */
public class GetNoticePageBean {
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
             * Besides whatever decoding puts here, setTypes lets code overwrite the value row by
             * row.
             */
            private String types;
            /**
             * Boxed, so it is null when absent, and unboxing it then throws NullPointerException.
             */
            private Long createTime;
            /**
             * Either nested object is null if the reply omits it, so reading its fields needs a
             * check first.
             */
            private NotifierVOBean notifierVO;
            private SourceVOBean sourceVO;

            public String getId() { return id; }
            public String getTypes() { return types; }
            public void setTypes(String types) { this.types = types; }
            public Long getCreateTime() { return createTime; }
            public NotifierVOBean getNotifierVO() { return notifierVO; }
            public SourceVOBean getSourceVO() { return sourceVO; }

            public static class NotifierVOBean {
                private String imageUrl;
                private String nickName;
                private String action;

                public String getImageUrl() { return imageUrl; }
                public String getNickName() { return nickName; }
                public String getAction() { return action; }
            }

            /**
             * Holds both a name and a title, and both an area name and a category name. Any of
             * these strings is null when the reply omits it.
             */
            public static class SourceVOBean {
                private String image;
                private String name;
                private String title;
                private String areaName;
                private String categoryName;
                private String introduction;

                public String getImage() { return image; }
                public String getName() { return name; }
                public String getTitle() { return title; }
                public String getAreaName() { return areaName; }
                public String getCategoryName() { return categoryName; }
                public String getIntroduction() { return introduction; }
            }
        }
    }
}
