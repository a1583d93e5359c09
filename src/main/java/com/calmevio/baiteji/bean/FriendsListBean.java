package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userCenter/listInvite/ (sign VListInvite): the users the user invited, with the
 * points each earned.
 */
public class FriendsListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String imageUrl;
        private String nickName;
        private int income;

        public String getImageUrl() { return imageUrl; }
        public String getNickName() { return nickName; }
        public int getIncome() { return income; }
    }
}
