/*
 * Holds one page of a store's reviews: a code and a message, then rows with the review, the
 * author's id, picture and nickname, a praise count and flag, a delete flag, a score and a
 * creation time. There are no setters, so praiseStatus cannot be flipped in place the way the
 * detail beans' flags can.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/review/list/ (sign VUserReviewList): a page of a store's reviews.
 */
public class UserReviewListBean {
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
             * typeId and type are plain strings, and nothing here checks or converts them.
             */
            private String typeId;
            private String type;
            private String userId;
            private String userImageUrl;
            private String userNickname;
            private String content;
            /**
             * comments is a String here, while the detail beans keep their comment counts as ints.
             */
            private String comments;
            private int praises;
            private boolean praiseStatus;
            private boolean hasDelete;
            private String createTime;
            private int score;

            public String getId() { return id; }
            public String getTypeId() { return typeId; }
            public String getType() { return type; }
            public String getUserId() { return userId; }
            public String getUserImageUrl() { return userImageUrl; }
            public String getUserNickname() { return userNickname; }
            public String getContent() { return content; }
            public String getComments() { return comments; }
            public int getPraises() { return praises; }
            public boolean getPraiseStatus() { return praiseStatus; }
            public boolean getHasDelete() { return hasDelete; }
            public String getCreateTime() { return createTime; }
            public int getScore() { return score; }
        }
    }
}
