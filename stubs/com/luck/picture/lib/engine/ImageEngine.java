// Stand-in for PictureSelector's image-loading hook; Android's picker draws its own thumbnails, so the
// stand-in takes the engine and never calls it.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
