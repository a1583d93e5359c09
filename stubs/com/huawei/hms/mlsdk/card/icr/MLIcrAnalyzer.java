// Stand-in for the HMS ML SDK's ID-card analyzer (MLIcrAnalyzer). No engine that reads a card can
// be had, so this one reads the card's fields from a QR code in the picture, decoded with ZXing:
// lines of key=value (side=FRONT|BACK, name, sex, nation, birthday, address, idNum, authority,
// validDate). Only the fields of the side it was set up for are returned; a picture without such a
// code holds no card (retCode -1).
package com.huawei.hms.mlsdk.card.icr;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MLIcrAnalyzer {
    private static final List<String> FRONT_FIELDS = Arrays.asList("name", "sex", "nation", "birthday", "address", "idNum");
    private static final List<String> BACK_FIELDS = Arrays.asList("authority", "validDate");

    private final MLIcrAnalyzerSetting setting;
    private boolean stopped;

    public MLIcrAnalyzer(MLIcrAnalyzerSetting setting) {
        this.setting = setting;
    }

    public Task<MLIdCard> asyncAnalyseFrame(MLFrame frame) {
        if (stopped) {
            return new Task<>(null, new IllegalStateException("analyzer stopped"));
        }
        Bitmap bitmap = frame.readBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return new Task<>(new MLIdCard(-1, 0, new HashMap<String, String>(), null), null);
        }
        Map<String, String> card = new HashMap<>();
        for (String line : text.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                card.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        boolean back = "BACK".equalsIgnoreCase(card.get("side"));
        Map<String, String> fields = new HashMap<>();
        for (String key : "BACK".equals(setting.getSideType()) ? BACK_FIELDS : FRONT_FIELDS) {
            if (card.containsKey(key)) {
                fields.put(key, card.get(key));
            }
        }
        return new Task<>(new MLIdCard(0, back ? 2 : 1, fields, bitmap), null);
    }

    public void stop() throws IOException {
        stopped = true;
    }
}
