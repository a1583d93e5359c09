package com.calmevio.baiteji.bean;

/**
 * Reply of btj/login and btj/auth/mobile (sign Login): the token, the user and whether the profile
 * is complete.
 */
public class LogeBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String token;
        private boolean completeStatus;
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
