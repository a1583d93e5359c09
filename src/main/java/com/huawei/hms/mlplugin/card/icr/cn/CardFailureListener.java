/*
 * Failure listener for still-image recognition: it wraps the original bitmap in a result and
 * reports failure through the MLCnIcrCapture singleton, so the caller's onFailure receives that
 * bitmap.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.OnFailureListener;

class CardFailureListener implements OnFailureListener {
    private Bitmap bitmap;

    public CardFailureListener(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onFailure(Exception e) {
        MLCnIcrCaptureResult result = new MLCnIcrCaptureResult();
        result.cardBitmap = bitmap;
        // Status and result must be set before onCardDectected, which reads both and then clears
        // them.
        MLCnIcrCapture.getInstance().setStatus(-1);
        MLCnIcrCapture.getInstance().setResult(result);
        MLCnIcrCapture.getInstance().onCardDectected();
    }
}
