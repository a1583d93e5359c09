/*
 * Timer task that showSideError schedules 2 s after a side-error tip. It restores the normal front
 * or back guidance text and color, then clears tipPending so the next side error can be shown.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import java.util.TimerTask;

class RefreshTipTask extends TimerTask {
    final CaptureActivity activity;

    RefreshTipTask(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean isFront = MLCnIcrCapture.getInstance().isFront();

        if (isFront) {
            activity.viewfinderView.setTipText(
                    activity.getResources().getString(R.string.mlkit_icr_card_front_tips));
            activity.viewfinderView.setTipColor(
                    activity.getResources().getColor(R.color.mlkit_icr_tips_color));
        } else {
            activity.viewfinderView.setTipText(
                    activity.getResources().getString(R.string.mlkit_icr_card_back_tips));
            activity.viewfinderView.setTipColor(
                    activity.getResources().getColor(R.color.mlkit_icr_tips_color));
        }
        // Cleared last, after the normal tip is back, so showSideError can replace the tip again.
        activity.tipPending = false;
    }
}
