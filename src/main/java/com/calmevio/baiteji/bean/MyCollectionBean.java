package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userCenter/favorite/ (sign MyCollection) and btj/userHitBrowse/page/ (sign
 * VMyFootprint): a page of favorites or history rows. code is boxed: MyFootprintActivity calls
 * intValue(). check and edit are the client's own flags.
 */
public class MyCollectionBean {
    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String type;
            private String typeId;
            private String image;
            private String name;
            private String introduction;
            private boolean check;
            private boolean edit;

            public String getId() { return id; }
            public String getType() { return type; }
            public String getTypeId() { return typeId; }
            public String getImage() { return image; }
            public String getName() { return name; }
            public String getIntroduction() { return introduction; }
            public boolean getCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
            public boolean getEdit() { return edit; }
            public void setEdit(boolean edit) { this.edit = edit; }
        }
    }
}
