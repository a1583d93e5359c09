package com.calmevio.baiteji.bean;

import java.util.List;

/**
 * Reply of btj/search/hotsearchwords/ (sign VHotsearchwords) and btj/search/searchhistory/ (sign
 * VSearchhistory): a list of words.
 */
public class HotsearchwordsBean {
    private int code;
    private List<String> data;

    public int getCode() { return code; }
    public List<String> getData() { return data; }
}
