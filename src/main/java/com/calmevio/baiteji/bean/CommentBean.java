/*
 * Holds decoded preview comments as data.list rows of author picture, nickname, text and time. No
 * setters are declared, so the rows cannot be changed after decoding.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/common/comment/ (sign Comment): the comment previewed on a detail page.
 */
public class CommentBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String userImageUrl;
            private String userNickname;
            private String content;
            /**
             * Boxed, so a missing time is null and unboxing it throws NullPointerException.
             */
            private Long createTime;

            public String getUserImageUrl() { return userImageUrl; }
            public String getUserNickname() { return userNickname; }
            public String getContent() { return content; }
            public Long getCreateTime() { return createTime; }
        }
    }
}
