/*
 * Holds a decoded page of system notices as data.list rows of id, title, time, introduction and
 * read flag. type is the only field that can be set after decoding.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userNotice/system/ (sign VMessageList): a page of system notices, view 1 when read.
 * type is set by the client.
 */
public class MessageListBean {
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
            private String type;
            private String title;
            /**
             * Boxed, so it is null when absent, and unboxing it then throws NullPointerException.
             */
            private Long createTime;
            private String introduction;
            /**
             * Primitive int, so a row without view reads 0, not 1, and counts as not read.
             */
            private int view;

            public String getId() { return id; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getTitle() { return title; }
            public Long getCreateTime() { return createTime; }
            public String getIntroduction() { return introduction; }
            public int getView() { return view; }
        }
    }
}
