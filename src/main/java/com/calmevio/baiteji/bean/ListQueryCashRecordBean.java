/*
 * Holds the decoded cash total and a page of records nested two list levels deep: data.list is a
 * ListBean, and its own list holds the ListBeans rows. Reading the rows therefore takes
 * getData().getList().getList(), and any step may be null.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userCash/listQueryCashRecord/ (sign VListQueryCashRecord): the cash total and a
 * page of cash records (data.list.list).
 */
public class ListQueryCashRecordBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Primitive, so it reads 0 when absent.
         */
        private int totalCash;
        private ListBean list;

        public int getTotalCash() { return totalCash; }
        public ListBean getList() { return list; }

        public static class ListBean {
            private List<ListBeans> list;

            public List<ListBeans> getList() { return list; }

            public static class ListBeans {
                private String id;
                private String description;
                private Long createTime;
                /**
                 * Boxed Integer, unlike the int income of the point records. It is null when
                 * absent, and unboxing it then throws NullPointerException.
                 */
                private Integer income;

                public String getId() { return id; }
                public String getDescription() { return description; }
                public Long getCreateTime() { return createTime; }
                public Integer getIncome() { return income; }
            }
        }
    }
}
