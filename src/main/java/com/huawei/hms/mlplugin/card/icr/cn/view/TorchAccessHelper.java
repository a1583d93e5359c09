/*
 * Exposes a host view's painted icons to accessibility services as virtual children, using each
 * icon's position in virtualViews as its virtual view id. Id 0 is presented as a torch switch that
 * flips the camera torch, id 1 records status -2 on the capture singleton and closes the Activity,
 * and id 2 only logs. An accessibility click first sends a clicked event, and these effects run
 * when that event is populated. The caller must fill context, cameraManager and virtualViews
 * before the helper is used.
 */
package com.huawei.hms.mlplugin.card.icr.cn.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Switch;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;

import java.util.ArrayList;
import java.util.List;

public class TorchAccessHelper extends ExploreByTouchHelper {

    public Context context;
    public CameraManager cameraManager;

    /**
     * List position is the virtual view id used by every callback here, and ids 0, 1 and 2 have
     * fixed roles below, so the order icons are added in matters.
     */
    public List<OverlayIcon> virtualViews = new ArrayList<>();

    public TorchAccessHelper(View host) {
        super(host);
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        // Returns the first icon whose bounds contain the point, so where bounds overlap the lower
        // id wins; coordinates are truncated, e.g. x 10.9 is tested as 10.
        for (int i = 0; i < virtualViews.size(); i++) {
            if (virtualViews.get(i).bounds.contains((int) x, (int) y)) {
                return i;
            }
        }
        return INVALID_ID;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        // Every icon is reported visible, as ids 0 through size minus one.
        int count = virtualViews.size();
        for (int i = 0; i < count; i++) {
            virtualViewIds.add(i);
        }
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        switch (action) {
            // The click action has no effect of its own; it sends a clicked event, and the torch
            // toggle or Activity finish happens in onPopulateEventForVirtualView when that event
            // is filled in.
            case AccessibilityNodeInfoCompat.ACTION_CLICK:
                sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_CLICKED);
                return true;
            default:
                // Returning false reports any other action as not handled.
                return false;
        }
    }

    @Override
    protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        // The name is set before the type switch, so every event type carries it, not only clicks.
        event.setContentDescription(virtualViews.get(virtualViewId).name);
        switch (event.getEventType()) {
            case AccessibilityEvent.TYPE_VIEW_CLICKED:
                Log.i("VirtualViewExplore", "VirtualViewExploreByTouchHelper TYPE_VIEW_CLICKED is on"
                    + " virtualViewId: " + virtualViewId);
                if (virtualViewId == 0) {
                    if (cameraManager != null) {
                        // Any status other than "torch", including null, switches the torch on;
                        // "torch" switches it off.
                        if ("torch".equals(cameraManager.getTorchStatus())) {
                            cameraManager.setTorchStatus("off");
                        } else {
                            cameraManager.setTorchStatus("torch");
                        }
                    }
                }
                if (virtualViewId == 1) {
                    // With a non-Activity context, such as an application context, this click does
                    // nothing.
                    if (context instanceof Activity) {
                        // The status is set and onCardDectected called before finish, so the
                        // singleton already holds -2 when that callback runs.
                        MLCnIcrCapture.getInstance().setStatus(-2);
                        MLCnIcrCapture.getInstance().onCardDectected();
                        ((Activity) context).finish();
                    }
                }
                if (virtualViewId == 2) {
                    Log.i("VirtualViewExplore", "tipsText is on");
                }
                break;
            default:
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        OverlayIcon view = virtualViews.get(virtualViewId);
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        node.setBoundsInParent(view.bounds);
        // Id 0 is a checkable Switch whose checked state mirrors whether the torch status is
        // "torch"; both branches set the same description, so only the checked state tells on from
        // off.
        if (virtualViewId == 0) {
            node.setClassName(Switch.class.getName());
            node.setCheckable(true);
            if ("torch".equals(cameraManager.getTorchStatus())) {
                node.setContentDescription("闪光灯");
                node.setChecked(true);
            } else {
                node.setContentDescription("闪光灯");
                node.setChecked(false);
            }
        } else {
            // Ids other than 0 are described by their icon name.
            node.setContentDescription(view.name);
        }
    }
}
