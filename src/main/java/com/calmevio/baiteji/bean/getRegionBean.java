package com.calmevio.baiteji.bean;

/**
 * Reply of btj/common/getRegion (sign getRegion): the region of a city name.
 */
public class getRegionBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
