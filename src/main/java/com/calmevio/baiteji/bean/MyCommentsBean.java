/*
 * Holds a decoded page of the user's comments as data.list rows, each with two nested objects.
 * Most row fields have setters, so code can also build a row field by field from another source.
 * userCommentParentVO has no setter, so a row built that way keeps it null. The edit and check
 * flags sit beside the decoded fields and are changed only through their own setters.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userCenter/comment/ (sign MyComments): a page of the user's comments with the
 * comment replied to and the item commented on. MyCommentsActivity also fills its rows from
 * UserReviewList. check and edit are the client's own flags.
 */
public class MyCommentsBean {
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
             * A String here, unlike the Long times of the other reply beans, so it is shown or
             * parsed as text, and a hand-built row can set any text.
             */
            private String createTime;
            /**
             * Primitive, so an absent score reads 0.
             */
            private int score;
            /**
             * Has no setter, so it cannot be replaced after decoding, and it stays null when the
             * reply omits it.
             */
            private UserCommentParentVOBean userCommentParentVO;
            private UserCommentTypeVOBean userCommentTypeVO;
            /**
             * edit and check are false unless set. They change only through their setters and are
             * independent of the decoded fields.
             */
            private boolean edit;
            private boolean check;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public int getScore() { return score; }
            public void setScore(int score) { this.score = score; }
            public UserCommentParentVOBean getUserCommentParentVO() { return userCommentParentVO; }
            public UserCommentTypeVOBean getUserCommentTypeVO() { return userCommentTypeVO; }
            public void setUserCommentTypeVO(UserCommentTypeVOBean userCommentTypeVO) { this.userCommentTypeVO = userCommentTypeVO; }
            public boolean getEdit() { return edit; }
            public void setEdit(boolean edit) { this.edit = edit; }
            public boolean getCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }

            public static class UserCommentParentVOBean {
                private String userId;
                private String image;
                private String userNickname;
                private String content;

                public String getUserId() { return userId; }
                public String getImage() { return image; }
                public String getUserNickname() { return userNickname; }
                public String getContent() { return content; }
            }

            /**
             * Has only getters, so one made with the default constructor has every field null. To
             * give a hand-built row real values, pass a decoded instance to setUserCommentTypeVO.
             */
            public static class UserCommentTypeVOBean {
                private String type;
                private String typeId;
                private String image;
                private String name;
                private String categoryName;
                private String areaName;

                public String getType() { return type; }
                public String getTypeId() { return typeId; }
                public String getImage() { return image; }
                public String getName() { return name; }
                public String getCategoryName() { return categoryName; }
                public String getAreaName() { return areaName; }
            }
        }
    }
}
