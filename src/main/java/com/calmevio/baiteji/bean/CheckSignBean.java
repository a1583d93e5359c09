package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userScore/checkSign/ (sign VCheckSign): status 0 sign-in off, 1 signed today, else
 * may sign.
 */
public class CheckSignBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int status;

        public int getStatus() { return status; }
    }
}
