package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userScore/listScoreConstant/ (sign VListScoreConstant): the exchange amounts in
 * yuan and the points per yuan.
 */
public class ListScoreConstantBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<Integer> scoreList;
        private Integer multiply;

        public List<Integer> getScoreList() { return scoreList; }
        public Integer getMultiply() { return multiply; }
    }
}
