/*
 * On a successful frame analysis, it records the time elapsed since startTimeMillis in the worker,
 * logs it, and hands the card to the worker's onCardResult.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.card.icr.MLIdCard;

class DecodeSuccessListener implements OnSuccessListener {
    final IcrDecodeHandler worker;
    final long startTimeMillis;

    DecodeSuccessListener(IcrDecodeHandler worker, long startTimeMillis) {
        this.worker = worker;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void onSuccess(Object o) {
        MLIdCard idCard = (MLIdCard) o;
        // Wall-clock difference: a start at 1000 and success at 1350 store 350 ms.
        worker.elapsedTime = System.currentTimeMillis() - startTimeMillis;

        SmartLog.d("DecodeHandler", MessageBuilder.startMessage("localAnalyzer detect Time: ").append(worker.elapsedTime).toString());
        worker.onCardResult(idCard);
    }
}
