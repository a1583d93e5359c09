package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;

/**
 * What a capture read. The front fills name to idNum, the back authority and validDate.
 */
public class MLCnIcrCaptureResult {
    public String name;

    public String sex;

    public String nation;

    public String birthday;

    public String address;

    public String idNum;

    public String authority;

    public String validDate;

    /**
     * 1 front, 2 back
     */
    public int sideType;

    public Bitmap cardBitmap;
}
