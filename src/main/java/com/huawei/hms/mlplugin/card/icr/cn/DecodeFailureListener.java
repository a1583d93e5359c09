/*
 * Forwards a failed frame analysis to the worker's notifyRecFailed and ignores the exception
 * itself.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import com.huawei.hmf.tasks.OnFailureListener;

class DecodeFailureListener implements OnFailureListener {
    final IcrDecodeHandler worker;

    DecodeFailureListener(IcrDecodeHandler worker) {
        this.worker = worker;
    }

    @Override
    public void onFailure(Exception e) {
        worker.notifyRecFailed();
    }
}
