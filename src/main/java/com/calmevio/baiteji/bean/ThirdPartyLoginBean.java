/*
 * Holds the third-party login reply: a code, a token, a completeStatus flag and the user's id,
 * which sits inside userData.
 */
package com.calmevio.baiteji.bean;

/**
 * Reply of btj/auth/third (sign VThirdPartyLogin), shaped as LogeBean.
 */
public class ThirdPartyLoginBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String token;
        private boolean completeStatus;
        /**
         * The id is nested two levels deep, so reading it takes getData().getUserData().getId(),
         * with a null check at each step.
         */
        private UserDataBean userData;

        public String getToken() { return token; }
        public boolean getCompleteStatus() { return completeStatus; }
        public UserDataBean getUserData() { return userData; }

        public static class UserDataBean {
            private String id;

            public String getId() { return id; }
        }
    }
}
