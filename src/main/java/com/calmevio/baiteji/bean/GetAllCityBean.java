/*
 * Holds the decoded city list directly in data, with no paging wrapper, each entry only an id and
 * a name.
 */
package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/common/getAllCityList/ (sign VGetAllCity): every city.
 */
public class GetAllCityBean {
    private int code;
    /**
     * Null, not empty, when absent.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
