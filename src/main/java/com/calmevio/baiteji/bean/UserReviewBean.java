package com.calmevio.baiteji.bean;

/**
 * Reply of btj/review/userReview/ (sign VUserReview): the review shown on a store, hasReview false
 * when there is none.
 */
public class UserReviewBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private boolean hasReview;
        private String userImageUrl;
        private String userNickname;
        private String createTime;
        private String content;

        public boolean getHasReview() { return hasReview; }
        public String getUserImageUrl() { return userImageUrl; }
        public String getUserNickname() { return userNickname; }
        public String getCreateTime() { return createTime; }
        public String getContent() { return content; }
    }
}
