package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userCenter/userCreateEdit/ (sign MyEstablish): a page of the specialties the user
 * created or helped edit. createTime is a number (MyPresenter turns an empty one into 0). check
 * and edit are the client's own flags.
 */
public class MyEstablishBean {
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
            private String specialityCode;
            private String image;
            private String name;
            private String categoryName;
            private String areaName;
            private String introduction;
            private Long createTime;
            private boolean check;
            private boolean edit;

            public String getId() { return id; }
            public String getSpecialityCode() { return specialityCode; }
            public String getImage() { return image; }
            public String getName() { return name; }
            public String getCategoryName() { return categoryName; }
            public String getAreaName() { return areaName; }
            public String getIntroduction() { return introduction; }
            public Long getCreateTime() { return createTime; }
            public boolean getCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
            public boolean getEdit() { return edit; }
            public void setEdit(boolean edit) { this.edit = edit; }
        }
    }
}
