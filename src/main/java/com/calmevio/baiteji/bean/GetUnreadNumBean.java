/*
 * Holds the decoded unread counts under data, one primitive int per kind, so a missing count reads
 * as 0 rather than null.
 */
package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userNotice/getUnreadNum/ (sign VGetUnreadNum): the unread counts per kind.
 */
public class GetUnreadNumBean {
    private int code;
    /**
     * Null when the reply has no data.
     */
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int commentNum;
        private int praisesNum;
        private int systemNum;

        public int getCommentNum() { return commentNum; }
        public int getPraisesNum() { return praisesNum; }
        public int getSystemNum() { return systemNum; }
    }
}
