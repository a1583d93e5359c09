package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userScore/addSign/ (sign VAddSign): the points today's sign-in earned.
 */
public class AddSignBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int num;

        public int getNum() { return num; }
    }
}
