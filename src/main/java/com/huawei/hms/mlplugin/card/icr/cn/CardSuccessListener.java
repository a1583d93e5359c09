/*
 * Success listener for still-image recognition that turns the analyzer's MLIdCard into an
 * MLCnIcrCaptureResult and reports it through the MLCnIcrCapture singleton. A zero return code
 * copies the fields; any other code reports failure with only the original bitmap.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.card.icr.MLIdCard;

class CardSuccessListener implements OnSuccessListener {
    private Bitmap bitmap;

    public CardSuccessListener(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onSuccess(Object o) {
        MLIdCard idCard = (MLIdCard)o;
        if (idCard.getRetCode() == 0) {
            MLCnIcrCaptureResult result = new MLCnIcrCaptureResult();
            result.name = idCard.getName();
            result.sex = idCard.getSex();
            result.nation = idCard.getNation();
            result.birthday = idCard.getBirthday();
            result.address = idCard.getAddress();
            result.idNum = idCard.getIdNum();
            result.authority = idCard.getAuthority();
            result.validDate = idCard.getValidDate();
            result.sideType = idCard.getSideType();

            // The analyzer's card image is preferred, and the input bitmap is the fallback, so
            // failure reports always have a bitmap.
            if (idCard.getCardBitmap() != null) {
                result.cardBitmap = idCard.getCardBitmap();
            } else {
                result.cardBitmap = bitmap;
            }
            MLCnIcrCapture.getInstance().setStatus(0);

            // The front side needs idNum, name and sex, and the back side needs validDate; any
            // empty field flips the status to -1. For example, a front scan with an empty sex
            // reaches onFailure with the singleton's stored retCode, which this listener does not
            // set, together with the card bitmap.
            if (MLCnIcrCapture.getInstance().isFront()) {
                if (result.idNum == null || TextUtils.isEmpty(result.idNum)) {
                    MLCnIcrCapture.getInstance().setStatus(-1);
                } else if (result.name == null || TextUtils.isEmpty(result.name)) {
                    MLCnIcrCapture.getInstance().setStatus(-1);
                } else if (result.sex == null || TextUtils.isEmpty(result.sex)) {
                    MLCnIcrCapture.getInstance().setStatus(-1);
                }
            } else if (!MLCnIcrCapture.getInstance().isFront()) {
                if (result.validDate == null || TextUtils.isEmpty(result.validDate)) {
                    MLCnIcrCapture.getInstance().setStatus(-1);
                }
            }

            MLCnIcrCapture.getInstance().setResult(result);
            MLCnIcrCapture.getInstance().onCardDectected();
        } else {
            MLCnIcrCaptureResult result = new MLCnIcrCaptureResult();
            result.cardBitmap = bitmap;
            MLCnIcrCapture.getInstance().setStatus(-1);
            MLCnIcrCapture.getInstance().setResult(result);
            MLCnIcrCapture.getInstance().onCardDectected();
        }
    }
}
