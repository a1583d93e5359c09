/*
 * Holds the decoded points total and a page of point records. The rows sit at data.list.list,
 * behind the same two nested list levels as the cash records.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userScore/listQueryScoreRecord/ (sign VListQueryScoreRecord): the points total (an
 * integer as text) and a page of point records (data.list.list).
 */
public class ListQueryScoreRecordBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * A String, so it must be parsed before any arithmetic; Integer.parseInt throws on a null
         * or non-numeric value.
         */
        private String totalScore;
        private ListBean list;

        public String getTotalScore() { return totalScore; }
        public ListBean getList() { return list; }

        public static class ListBean {
            private List<ListBeans> list;

            public List<ListBeans> getList() { return list; }

            public static class ListBeans {
                private String id;
                private String description;
                /**
                 * Boxed, so it is null when absent, and unboxing it then throws
                 * NullPointerException.
                 */
                private Long createTime;
                /**
                 * Primitive int, so an absent income reads 0, not null.
                 */
                private int income;

                public String getId() { return id; }
                public String getDescription() { return description; }
                public Long getCreateTime() { return createTime; }
                public int getIncome() { return income; }
            }
        }
    }
}
