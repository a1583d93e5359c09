/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then rounds
 * its corners with a pixel radius fixed at construction; the cache key, equals and hashCode all
 * derive from that radius.
 */
package com.calmevio.baiteji.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角（居中裁剪后切圆角，半径单位 dp）
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.calmevio.baiteji.view.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // dp to pixels with the system density, truncated by the cast: 8 dp at density 3 gives 24
        // px.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Mixing the pixel radius into the key gives transforms with different radii separate disk
        // cache entries.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
