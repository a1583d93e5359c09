package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userCenter/getUserMobile (sign VGetUserMobile): whether a mobile is bound, and
 * which.
 */
public class GetUserMobileBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private boolean mobileBind;
        private String mobile;

        public boolean getMobileBind() { return mobileBind; }
        public String getMobile() { return mobile; }
    }
}
