/*
 * Drives a settings screen: navigation rows open other activities, a cache row clears local cache
 * after a short countdown, and a logout row asks for confirmation before calling the server.
 * Clicks on bound views go to one onClick switch. A main-thread Handler runs the cache countdown,
 * and two PopupWindow fields hold the loading popup and the confirmation popup. Logout goes
 * through the presenter and finishes in VLogout; on success the stored login key is cleared and
 * ShowActivity opens. Touches are swallowed while the confirmation popup shows, and onDestroy
 * stops the countdown and dismisses the loading popup.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.DataCleanManager;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;

public class SetUpImageActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VLogout {
    @BindView(R.id.SetUpImageActivity_Finish)
    LinearLayout SetUpImageActivityFinish;
    @BindView(R.id.SetUpImageActivity_PersonalData)
    RelativeLayout SetUpImageActivityPersonalData;
    @BindView(R.id.SetUpImageActivity_AccountSecurity)
    RelativeLayout SetUpImageActivityAccountSecurity;
    @BindView(R.id.SetUpImageActivity_PushMessageImage)
    Switch SetUpImageActivityPushMessageImage;
    @BindView(R.id.SetUpImageActivity_PushMessage)
    RelativeLayout SetUpImageActivityPushMessage;
    @BindView(R.id.SetUpImageActivity_EliminateCacheText)
    TextView SetUpImageActivityEliminateCacheText;
    @BindView(R.id.SetUpImageActivity_EliminateCache)
    RelativeLayout SetUpImageActivityEliminateCache;
    @BindView(R.id.SetUpImageActivity_AboutUs)
    RelativeLayout SetUpImageActivityAboutUs;
    @BindView(R.id.SetUpImageActivity_LogOut)
    TextView SetUpImageActivityLogOut;
    @BindView(R.id.SetUpImageActivity_LinearLayout)
    LinearLayout SetUpImageActivityLinearLayout;
    /**
     * Confirmation popup for logout; dispatchTouchEvent checks this field to block touches while
     * it shows.
     */
    PopupWindow popupWindow;
    /**
     * Loading popup shown during cache clearing; dismissed by the countdown handler and in
     * onDestroy.
     */
    PopupWindow popupWindow1;
    /**
     * Presenter that sends the logout request; VLogout handles the reply.
     */
    ContractInterface.PMultiplexing pMultiplexing;

    @Override
    public int getLayout() {
        return R.layout.activity_set_up_image;
    }

    @Override
    public void setcCreate() {
        // The presenter is created before any click can fire, since the logout confirm button
        // calls it.
        pMultiplexing = new MyPresenter<>(this);
        SetUpImageActivityFinish.setOnClickListener(this);
        SetUpImageActivityPersonalData.setOnClickListener(this);
        SetUpImageActivityAccountSecurity.setOnClickListener(this);
        SetUpImageActivityEliminateCache.setOnClickListener(this);
        SetUpImageActivityAboutUs.setOnClickListener(this);
        SetUpImageActivityLogOut.setOnClickListener(this);
        SetUpImageActivityPushMessageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The current cache size decides whether its label shows: a size string of "0K" hides it,
        // and anything else is displayed. If the size lookup throws, the label keeps its layout
        // state.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(SetUpImageActivity.this);
            if (totalCacheSize.equals("0K")) {
                SetUpImageActivityEliminateCacheText.setVisibility(View.GONE);
            } else {
                SetUpImageActivityEliminateCacheText.setVisibility(View.VISIBLE);
                SetUpImageActivityEliminateCacheText.setText(totalCacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.SetUpImageActivity_Finish:
                finish();
                break;
            case R.id.SetUpImageActivity_PersonalData:
                // Navigation runs only when Configs.Utils.isFastClick returns true; otherwise the
                // click is ignored.
                if (Configs.Utils.isFastClick()) {
                    Intent pintent = new Intent(SetUpImageActivity.this, PersonalDataActivity.class);
                    pintent.putExtra("Type", "我的");
                    startActivity(pintent);
                }
                break;
            case R.id.SetUpImageActivity_AccountSecurity:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(SetUpImageActivity.this, AccountSecurityActivity.class));
                }
                break;
            case R.id.SetUpImageActivity_EliminateCache:
                if (Configs.Utils.isFastClick()) {
                    // Any pending message is dropped and time is reset to 3, so repeated clicks
                    // restart a single countdown instead of running two; the first tick comes
                    // after 1000 ms.
                    getpopupwindow(this, SetUpImageActivityLinearLayout, "清除中");
                    handler.removeMessages(0);
                    time = 3;
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            case R.id.SetUpImageActivity_AboutUs:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(SetUpImageActivity.this, AboutUsActivity.class));
                }
                break;
            case R.id.SetUpImageActivity_LogOut:
                // Logout is not gated by isFastClick; it only opens the confirmation popup.
                getpopuwind1("是否退出登录?", SetUpImageActivityLinearLayout);
                break;
        }
    }

    /**
     * Seconds left in the cache countdown; reset to 3 on each start and again after clearing.
     */
    private int time = 3;
    // Counts down once per second, then clears the cache and refreshes the size label
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Worked example: starting at 3, the first tick makes 2 and reschedules, and the
            // second makes 1 and reschedules. The third makes 0 and clears, so clearing happens
            // about 3 seconds after the click.
            time--;
            if (time == 0) {
                // After clearing, the size is read again. Only a "0K" result shows the completion
                // toast and hides the label; otherwise the remaining size is shown.
                DataCleanManager.clearAllCache(SetUpImageActivity.this);
                try {
                    String totalCacheSize = DataCleanManager.getTotalCacheSize(SetUpImageActivity.this);
                    if (totalCacheSize.equals("0K")) {
                        Toast.makeText(SetUpImageActivity.this, "清除完成", Toast.LENGTH_SHORT).show();
                        SetUpImageActivityEliminateCacheText.setVisibility(View.GONE);
                        if (popupWindow1 != null) {
                            popupWindow1.dismiss();
                        }
                    } else {
                        SetUpImageActivityEliminateCacheText.setVisibility(View.VISIBLE);
                        SetUpImageActivityEliminateCacheText.setText(totalCacheSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loading popup is closed whether or not the size reached "0K" or the lookup
                // threw.
                if (popupWindow1 != null) {
                    popupWindow1.dismiss();
                }
                // Resetting here, with return skipping the reschedule, ends the countdown and
                // leaves time ready for the next run.
                time = 3;
                return;
            }
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping queued messages stops a pending tick from clearing the cache and touching views
        // after the activity is destroyed. Dismissing the popup keeps its window from outliving
        // the activity.
        handler.removeCallbacksAndMessages(null);
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Replaces any earlier loading popup so only one is on screen. It then shows a 300 by 300
     * pixel popup, with an animated GIF and the given text, centred over view.
     */
    public void getpopupwindow(Activity mContext, View view, String text) {
        if (null != popupWindow1) {
            popupWindow1.dismiss();
            popupWindow1 = null;
        }
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View root = mLayoutInflater.inflate(R.layout.successpopupwindow, null);
        TextView s1 = root.findViewById(R.id.successpopupwindow1_text);
        ImageView successpopupwindow1_image = root.findViewById(R.id.successpopupwindow1_image);
        Glide.with(this).asGif().load(R.drawable.lodings).into(successpopupwindow1_image);
        s1.setText(text);
        popupWindow1 = new PopupWindow(root, 300, 300);
        popupWindow1.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow1.setOutsideTouchable(false);
        popupWindow1.setFocusable(true);
        setComparePop(popupWindow);
    }

    /**
     * Builds the logout confirmation popup at full width and dims the window to 0.6 alpha while it
     * shows. Full alpha comes back when the popup is dismissed. Cancel just closes it; confirm
     * closes it and posts the logout request.
     */
    public void getpopuwind1(String s, final View view) {
        if (null != popupWindow) {
            popupWindow = null;
        }
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View root = mLayoutInflater.inflate(R.layout.popupwindow_layout, null);
        TextView quxiao = root.findViewById(R.id.popupwind_qvxiao);
        TextView queding = root.findViewById(R.id.popupwind_queding);
        TextView text = root.findViewById(R.id.popupwind_text);
        text.setText(s);
        backgroundAlpha(0.6f);
        popupWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // The dismiss listener restores alpha however the popup closes, not only through the two
        // buttons.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        setComparePop(popupWindow);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
                // No form fields are sent, since the map is null; VLogout handles the reply.
                pMultiplexing.Pmultiplexing(null, "btj/logout", "VLogout", "POST");
            }
        });
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Returning false while the confirmation popup shows keeps touches from reaching the
     * activity's views; otherwise events are dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Changes the whole window's alpha, from 0 to 1, and applies it by writing the attributes
     * back.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

    /**
     * Success is decided by comparing the message text exactly with the expected logout string. On
     * a match, the saved "LoginKet" value is emptied, ShowActivity starts and this screen closes.
     * Otherwise the server message is shown.
     */
    @Override
    public void VLogout(CollectionBean bean) {
        if (bean.getMessage().equals("用户登出成功")) {
            SharedPreferencesUtils.setParam(SetUpImageActivity.this, "LoginKet", "");
            startActivity(new Intent(SetUpImageActivity.this, ShowActivity.class));
            finish();
        } else {
            Toast.makeText(SetUpImageActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
