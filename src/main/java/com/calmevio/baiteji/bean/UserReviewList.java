/*
 * Holds one page of the user's own reviews; each row has an id, content, creation time, score and
 * a type object.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/review/userReviewList/ (sign VUserReviewLists): a page of the user's store reviews;
 * its rows join MyCommentsBean's.
 */
public class UserReviewList {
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
            private String content;
            /**
             * The creation time is a String here, unlike MyEstablishBean's Long createTime.
             */
            private String createTime;
            /**
             * Reuses MyCommentsBean's nested UserCommentTypeVOBean class, so a change to that
             * class affects both beans.
             */
            private MyCommentsBean.DataBean.ListBean.UserCommentTypeVOBean userCommentTypeVO;
            private int score;

            public String getId() { return id; }
            public String getContent() { return content; }
            public String getCreateTime() { return createTime; }
            public MyCommentsBean.DataBean.ListBean.UserCommentTypeVOBean getUserCommentTypeVO() { return userCommentTypeVO; }
            public int getScore() { return score; }
        }
    }
}
