// Stand-in for PictureSelector's media types: images, the only kind the app opens.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
