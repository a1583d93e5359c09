// Stand-in for the HMS ML SDK's MLIdCard: what the stand-in analyzer read from a picture.
package com.huawei.hms.mlsdk.card.icr;

import android.graphics.Bitmap;

import java.util.Map;

public class MLIdCard {
    private final int retCode;
    private final int sideType;
    private final Map<String, String> fields;
    private final Bitmap cardBitmap;

    MLIdCard(int retCode, int sideType, Map<String, String> fields, Bitmap cardBitmap) {
        this.retCode = retCode;
        this.sideType = sideType;
        this.fields = fields;
        this.cardBitmap = cardBitmap;
    }

    /** 0 when a card was read, -1 when the picture holds none. */
    public int getRetCode() {
        return retCode;
    }

    /** 1 for the front (portrait side), 2 for the back (emblem side). */
    public int getSideType() {
        return sideType;
    }

    public String getName() {
        return fields.get("name");
    }

    public String getSex() {
        return fields.get("sex");
    }

    public String getNation() {
        return fields.get("nation");
    }

    public String getBirthday() {
        return fields.get("birthday");
    }

    public String getAddress() {
        return fields.get("address");
    }

    public String getIdNum() {
        return fields.get("idNum");
    }

    public String getAuthority() {
        return fields.get("authority");
    }

    public String getValidDate() {
        return fields.get("validDate");
    }

    public Bitmap getCardBitmap() {
        return cardBitmap;
    }

    @Override
    public String toString() {
        return "MLIdCard{retCode=" + retCode + ", sideType=" + sideType + ", " + fields + "}";
    }
}
