/*
 * Holds the decoded category tree in data as top-level DataBean entries, each with its own list of
 * children. Those children have no lists of their own, so the tree is exactly two levels deep.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/common/getCategoryTree/ (sign VGetCategoryTree): the two-level category tree. click
 * is the client's own tab flag.
 */
public class GetCategoryTreeBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * False unless the reply sets it. setClick changes one entry only, so clearing the flag on
         * the other entries is up to the caller.
         */
        private boolean click;
        private List<CategoryTreeChildListBean> categoryTreeChildList;

        public String getId() { return id; }
        public String getName() { return name; }
        public boolean getClick() { return click; }
        public void setClick(boolean click) { this.click = click; }
        public List<CategoryTreeChildListBean> getCategoryTreeChildList() { return categoryTreeChildList; }

        public static class CategoryTreeChildListBean {
            private String id;
            private String name;

            public String getId() { return id; }
            public String getName() { return name; }
        }
    }
}
