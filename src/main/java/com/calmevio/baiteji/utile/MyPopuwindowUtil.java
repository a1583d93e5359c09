package com.calmevio.baiteji.utile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.login_registration.LogeActivity;

/**
 * “请登录”弹窗：立即登录打开登录界面（type 为发起页面），取消时通知 onClickListen
 */
public class MyPopuwindowUtil {
    private PopupWindow popupWindow;
    private Activity activity;
    private View view;
    private String type;
    private onClickListen listen;

    public MyPopuwindowUtil(PopupWindow popupWindow, Activity activity, View view, String type) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.view = view;
        this.type = type;
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setListen(onClickListen listen) {
        this.listen = listen;
    }

    public void getpopuwind(String msg) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View popView = View.inflate(activity, R.layout.configs_popuwindow_loge, null);
        ((TextView) popView.findViewById(R.id.ConfigsPopuwindow_Message)).setText(msg);
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow = window;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Configs.backgroundAlpha(1f, activity);
            }
        });
        popView.findViewById(R.id.ConfigsPopuwindow_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                if (listen != null) {
                    listen.onfinish();
                }
            }
        });
        popView.findViewById(R.id.ConfigsPopuwindow_Loge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                activity.startActivity(new Intent(activity, LogeActivity.class).putExtra("type", type));
                activity.finish();
            }
        });
        Configs.backgroundAlpha(0.6f, activity);
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public interface onClickListen {
        void onfinish();
    }
}
