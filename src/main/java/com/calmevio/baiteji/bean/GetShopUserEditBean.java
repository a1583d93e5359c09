/*
 * Holds a decoded page of the user's stores as data.list rows. hasEdit has no setter, while check
 * and edit do and are false unless set. These two can therefore be flipped row by row without
 * touching the decoded fields.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/shop/getShopUserEdit/ (sign VgetShopUserEdit): a page of the user's stores. check
 * and edit are the client's own flags.
 */
public class GetShopUserEditBean {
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
            private String image;
            private String name;
            private String introduction;
            /**
             * Unlike edit below, hasEdit has no setter, so nothing here can change it after
             * decoding.
             */
            private boolean hasEdit;
            private boolean check;
            private boolean edit;

            public String getId() { return id; }
            public String getImage() { return image; }
            public String getName() { return name; }
            public String getIntroduction() { return introduction; }
            public boolean getHasEdit() { return hasEdit; }
            public boolean getCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
            public boolean getEdit() { return edit; }
            public void setEdit(boolean edit) { this.edit = edit; }
        }
    }
}
