// Stand-in for the HMS ML SDK's NV21ToBitmapConverter1: turns an NV21 camera frame into an ARGB
// bitmap (BT.601 colours), scaled to the output size and turned by the rotation given.
package com.huawei.hms.ml.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

public class NV21ToBitmapConverter1 {
    public NV21ToBitmapConverter1(Context context) {
    }

    public Bitmap convert(byte[] nv21, int width, int height, int outWidth, int outHeight, int rotation) {
        if (nv21 == null || nv21.length < width * height * 3 / 2) {
            return null;
        }
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            int uv = width * height + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int l = Math.max((nv21[y * width + x] & 0xff) - 16, 0) * 1192;
                int v = (nv21[uv + (x & ~1)] & 0xff) - 128;
                int u = (nv21[uv + (x & ~1) + 1] & 0xff) - 128;
                int r = Math.min(Math.max(l + 1634 * v, 0), 262143);
                int g = Math.min(Math.max(l - 833 * v - 400 * u, 0), 262143);
                int b = Math.min(Math.max(l + 2066 * u, 0), 262143);
                argb[y * width + x] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        if (rotation == 0 && outWidth == width && outHeight == height) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(outWidth * 1f / width, outHeight * 1f / height);
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
