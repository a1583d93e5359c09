// Stand-in for the HMS ML SDK's MLFrame: a picture handed to an analyzer.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.nio.ByteBuffer;

public class MLFrame {
    private final Bitmap bitmap;
    private int recMode;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap);
    }

    public Bitmap readBitmap() {
        return bitmap;
    }

    /** A frame made from a bitmap carries no raw bytes. */
    public ByteBuffer getByteBuffer() {
        return null;
    }

    public void setRecMode(int mode) {
        recMode = mode;
    }

    public int getRecMode() {
        return recMode;
    }

    public Property acquireProperty() {
        return new Property(bitmap.getWidth(), bitmap.getHeight());
    }

    public static class Property {
        private final int width;
        private final int height;

        Property(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /** The bitmap is upright: no quarter turns. */
        public int getQuadrant() {
            return 0;
        }

        /** No region of interest is set on a bitmap frame. */
        public Ext getExt() {
            return null;
        }

        public static class Ext {
            private Rect rect;

            public Rect getRect() {
                return rect;
            }
        }
    }
}
