package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userAuth/getUserAuth/ (sign VgetUserAuth): audit 0 none, 1 in review, 2 verified, 3
 * refused.
 */
public class getUserAuthBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int audit;

        public int getAudit() { return audit; }
    }
}
