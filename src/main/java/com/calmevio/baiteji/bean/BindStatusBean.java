package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userCenter/bindStatus/ (sign bindStatus): one row per login way ("QQ", "WX"),
 * bindStatus 1 when bound.
 */
public class BindStatusBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String loginWay;
        private int bindStatus;

        public String getLoginWay() { return loginWay; }
        public int getBindStatus() { return bindStatus; }
    }
}
