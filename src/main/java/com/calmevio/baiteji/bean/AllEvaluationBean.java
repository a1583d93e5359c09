/*
 * Holds one page of comments as a code, a message and a data object with the comment list. Each
 * ListBean carries the author, the text, counts, a score, praise and delete flags, a creation time
 * and a list of child entries kept as untyped Objects. Every ListBean field has a setter, so a
 * screen can change an entry in place without fetching the page again.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/common/comment/ (sign VAllEvaluation): a page of the top-level comments on an item.
 */
public class AllEvaluationBean {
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
            private String typeId;
            private String type;
            private String userId;
            private String userImageUrl;
            private String userNickname;
            private String content;
            /**
             * comments is held as text, unlike praises and score, which are ints.
             */
            private String comments;
            private int praises;
            /**
             * praises and praiseStatus are stored separately. A local praise toggle has to update
             * both through their setters, or the count and the flag disagree.
             */
            private boolean praiseStatus;
            private int score;
            private boolean hasDelete;
            /**
             * createTime is plain text. Configs.getdatatime can turn either epoch milliseconds or
             * yyyy-MM-dd text into yyyy-MM-dd for display.
             */
            private String createTime;
            /**
             * The child entries have no declared type, so callers must check the type of each
             * element before using it.
             */
            private List<Object> commentChildVOList;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getTypeId() { return typeId; }
            public void setTypeId(String typeId) { this.typeId = typeId; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getUserId() { return userId; }
            public void setUserId(String userId) { this.userId = userId; }
            public String getUserImageUrl() { return userImageUrl; }
            public void setUserImageUrl(String userImageUrl) { this.userImageUrl = userImageUrl; }
            public String getUserNickname() { return userNickname; }
            public void setUserNickname(String userNickname) { this.userNickname = userNickname; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getComments() { return comments; }
            public void setComments(String comments) { this.comments = comments; }
            public int getPraises() { return praises; }
            public void setPraises(int praises) { this.praises = praises; }
            public boolean getPraiseStatus() { return praiseStatus; }
            public void setPraiseStatus(boolean praiseStatus) { this.praiseStatus = praiseStatus; }
            public int getScore() { return score; }
            public void setScore(int score) { this.score = score; }
            public boolean getHasDelete() { return hasDelete; }
            public void setHasDelete(boolean hasDelete) { this.hasDelete = hasDelete; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public List<Object> getCommentChildVOList() { return commentChildVOList; }
            public void setCommentChildVOList(List<Object> commentChildVOList) { this.commentChildVOList = commentChildVOList; }
        }
    }
}
