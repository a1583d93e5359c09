/*
 * Builds one sortable city row. A static block first writes extra readings to a temp file and
 * points MultiPinyinConfig at it; after that, each constructor call turns the name into pinyin and
 * keeps its upper-cased first letter. compareTo orders the rows by that letter first, then by
 * name.
 */
package com.calmevio.baiteji.bean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.multipinyin.MultiPinyinConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 城市列表的一行：城市名和它拼音的大写首字母（没有则为 "#"），按首字母排序分组
 */
public class UsersBean implements Comparable<UsersBean> {
    /** pinyin4j 的词库读错的地名读音，按它的扩展词库格式给出 */
    private static final String PLACES = "长沙 (chang2,sha1)\n长春 (chang2,chun1)\n长治 (chang2,zhi4)\n朝阳 (chao2,yang2)\n";

    static {
        try {
            File file = File.createTempFile("pinyin_places", ".txt");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(PLACES.getBytes("UTF-8"));
            }
            // Set only after the file is fully written and closed; if any step fails, the path is
            // left unchanged.
            MultiPinyinConfig.multiPinyinPath = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String address;
    private String start;

    public UsersBean(String address) {
        this.address = address;
        this.start = "#";
        try {
            String pinyin = PinyinHelper.toHanYuPinyinString(address, new HanyuPinyinOutputFormat(), "", true);
            // Example: 长沙 gives pinyin that starts with c, so start is C. A name such as 1号 keeps
            // the digit at the front, so it stays #, and an empty name gives an empty string and
            // also keeps #.
            char c = Character.toUpperCase(pinyin.isEmpty() ? '#' : pinyin.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                start = String.valueOf(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAddress() {
        return address;
    }

    public String getStart() {
        return start;
    }

    @Override
    public int compareTo(UsersBean o) {
        // "#" 排在 Z 之后
        int byStart = start.replace('#', '[').compareTo(o.start.replace('#', '['));
        return byStart != 0 ? byStart : address.compareTo(o.address);
    }
}
