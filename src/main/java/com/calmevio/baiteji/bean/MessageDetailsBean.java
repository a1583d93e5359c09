package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userNotice/system/{id} (sign VMessageDetails): one system notice, its content as
 * HTML.
 */
public class MessageDetailsBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String showContent;

        public String getTitle() { return title; }
        public String getShowContent() { return showContent; }
    }
}
