// Stand-in for the PictureSelector gallery library, which has no served package. It has no screen of its
// own: forResult(requestCode) opens Android's image picker (ACTION_GET_CONTENT for images, several when
// maxSelectNum > 1), and obtainMultipleResult(Intent) turns the images picked there (at most maxSelectNum)
// into LocalMedia whose getCompressPath() is a local copy in the cache folder, re-encoded as JPEG at
// compressQuality when the picture is over minimumCompressSize KB. The chain's other settings are taken
// and change nothing.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    // The chain that opened the picker last; its settings apply to the picker's result.
    private static PictureSelector last;
    private final Activity activity;
    private int maxSelectNum = 9;
    private int compressQuality = 80;
    private int minimumCompressSize = 100;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelector imageSpanCount(int count) {
        return this;
    }

    public PictureSelector maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelector selectionData(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        return this;
    }

    public PictureSelector previewImage(boolean preview) {
        return this;
    }

    public PictureSelector isCamera(boolean camera) {
        return this;
    }

    public PictureSelector imageFormat(String suffix) {
        return this;
    }

    public PictureSelector isZoomAnim(boolean zoom) {
        return this;
    }

    public PictureSelector isEnableCrop(boolean crop) {
        return this;
    }

    public PictureSelector isCompress(boolean compress) {
        return this;
    }

    public PictureSelector compressQuality(int quality) {
        compressQuality = quality;
        return this;
    }

    public PictureSelector minimumCompressSize(int kb) {
        minimumCompressSize = kb;
        return this;
    }

    public PictureSelector freeStyleCropEnabled(boolean free) {
        return this;
    }

    public PictureSelector showCropGrid(boolean grid) {
        return this;
    }

    public void forResult(int requestCode) {
        last = this;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(pick, requestCode);
    }

    /**
     * Unlike the library, which reads the picked list from extras that its own screen put on the
     * result Intent, this takes the picked image URIs from the Intent and copies or re-encodes
     * each one into the cache folder right here, on the calling thread.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < uris.size() && i < last.maxSelectNum; i++) {
            media.add(new LocalMedia(last.compress(uris.get(i), i)));
        }
        return media;
    }

    private String compress(Uri uri, int index) {
        File file = new File(activity.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] bytes = in.readAllBytes();
            Bitmap bitmap = bytes.length > minimumCompressSize * 1024
                    ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
            } else {
                out.write(bytes);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getPath();
    }
}
