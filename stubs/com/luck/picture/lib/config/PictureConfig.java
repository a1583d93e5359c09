// Stand-in for PictureSelector's constants: the selection mode the app names.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
}
