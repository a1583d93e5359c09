package com.calmevio.baiteji.bean;

import java.io.UnsupportedEncodingException;

/**
 * A city row of the A-Z city list: its name and the capital initial of its pinyin ("#" when
 * there is none), by which the rows sort and group.
 */
public class UsersBean implements Comparable<UsersBean> {
    // GB2312 orders its first-level hanzi by pinyin: the code where each initial's run begins
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324, 49896,
            50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private String address;
    private String start;

    public UsersBean(String address) {
        this.address = address;
        this.start = initial(address);
    }

    public String getAddress() { return address; }
    public String getStart() { return start; }

    private static String initial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        try {
            byte[] b = String.valueOf(c).getBytes("GB2312");
            int code = b.length < 2 ? 0 : (b[0] & 0xff) * 256 + (b[1] & 0xff);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= CODES[i] && code < CODES[i + 1]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // no GB2312: the row goes under "#"
        }
        return "#";
    }

    @Override
    public int compareTo(UsersBean o) {
        // "#" sorts after Z
        int byStart = start.replace('#', '[').compareTo(o.start.replace('#', '['));
        return byStart != 0 ? byStart : address.compareTo(o.address);
    }
}
