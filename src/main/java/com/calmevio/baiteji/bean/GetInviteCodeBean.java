/*
 * Holds the decoded invite code under data.code, apart from the outer numeric code that gives the
 * outcome.
 */
package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userScore/getInviteCode (sign VGetInviteCode): the user's invite code.
 */
public class GetInviteCodeBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * A String, unlike the int result code of the outer class.
         */
        private String code;

        public String getCode() { return code; }
    }
}
