package com.calmevio.baiteji.utile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（ZXing core）
 */
public class CodeUtils {

    /**
     * @param content          二维码内容
     * @param width            宽度（px）
     * @param height           高度（px）
     * @param characterSet     字符集，如 "UTF-8"
     * @param errorCorrection  容错级别 "L" "M" "Q" "H"
     * @param margin           空白边距（模块数）
     * @param colorBlack       黑色块颜色
     * @param colorWhite       白色块颜色
     * @param logoBitmap       中间的 logo，可为 null
     * @param logoPercent      logo 占二维码宽度的比例（0~1）
     * @param bitmapBlack      用来填充黑色块的图片，可为 null
     * @return 二维码图片，内容为空或编码失败时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite,
                                            Bitmap logoBitmap, float logoPercent, Bitmap bitmapBlack) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap black = bitmapBlack == null ? null : Bitmap.createScaledBitmap(bitmapBlack, width, height, false);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean on = matrix.get(x, y);
                pixels[y * width + x] = !on ? colorWhite : black != null ? black.getPixel(x, y) : colorBlack;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logoBitmap != null && logoPercent > 0 && logoPercent < 1) {
            int w = (int) (width * logoPercent), h = (int) (height * logoPercent);
            new Canvas(bitmap).drawBitmap(logoBitmap, null,
                    new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null);
        }
        return bitmap;
    }
}
