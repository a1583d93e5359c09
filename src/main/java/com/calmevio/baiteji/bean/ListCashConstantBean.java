package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/userCash/listCashConstant/ (sign VListCashConstant): the withdrawal amounts in
 * yuan.
 */
public class ListCashConstantBean {
    private int code;
    private List<Integer> data;

    public int getCode() { return code; }
    public List<Integer> getData() { return data; }
}
