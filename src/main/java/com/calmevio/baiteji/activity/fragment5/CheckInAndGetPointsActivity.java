/*
 * Shows the user's points, cash income and invite code, and lets them sign in for points, open the
 * specialty-creation screen or share an app download page. On setup the presenter sends four
 * requests, and their parsed results come back through the matching V* callbacks, which fill the
 * text views or toast the server message. The sign-in button gets its click listener only when the
 * sign-check callback reports a status other than 0 or 1. A successful sign-in dims the window and
 * opens a centred popup showing the points gained. Closing that popup restores brightness and
 * requests the score record again so the total refreshes, and while the popup shows, touches on
 * the activity are dropped.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.fragment3.NewSpecialtyActivity;
import com.calmevio.baiteji.bean.AddSignBean;
import com.calmevio.baiteji.bean.CheckSignBean;
import com.calmevio.baiteji.bean.GetInviteCodeBean;
import com.calmevio.baiteji.bean.ListQueryCashRecordBean;
import com.calmevio.baiteji.bean.ListQueryScoreRecordBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.share.WxShareUtils;
import com.calmevio.baiteji.utile.BottomPushPop;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Acts as the view for five presenter callbacks. Each callback treats code 0 as success and
 * otherwise shows the response message in a short toast.
 */
public class CheckInAndGetPointsActivity extends BaseActivity implements View.OnClickListener,
        ContractInterface.VAddSign, ContractInterface.VListQueryScoreRecord, ContractInterface.VListQueryCashRecord
        , ContractInterface.VGetInviteCode, ContractInterface.VCheckSign {

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null until binding has run.
     */
    @BindView(R.id.CheckInAndGetPointsActivity_finish)
    LinearLayout CheckInAndGetPointsActivityFinish;
    @BindView(R.id.CheckInAndGetPointsActivity_MyPoints)
    TextView CheckInAndGetPointsActivityMyPoints;
    @BindView(R.id.CheckInAndGetPointsActivity_CashIncome)
    TextView CheckInAndGetPointsActivityCashIncome;
    /**
     * Has no click listener at first; VCheckSign attaches this activity as its listener only for a
     * status other than 0 or 1.
     */
    @BindView(R.id.CheckInAndGetPointsActivity_SignIn)
    TextView CheckInAndGetPointsActivitySignIn;
    @BindView(R.id.CheckInAndGetPointsActivity_CreateSpecialty)
    TextView CheckInAndGetPointsActivityCreateSpecialty;
    @BindView(R.id.CheckInAndGetPointsActivity_MyInvitationCode)
    TextView CheckInAndGetPointsActivityMyInvitationCode;
    @BindView(R.id.CheckInAndGetPointsActivity_Invite)
    TextView CheckInAndGetPointsActivityInvite;
    @BindView(R.id.CheckInAndGetPointsActivity_LinearLayout)
    LinearLayout CheckInAndGetPointsActivityLinearLayout;

    /**
     * Holds the share sheet from the latest doShared call; MenuListener dismisses it, so it must
     * be set before any sheet button can be tapped.
     */
    private BottomPushPop mPop;
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * The sign-in result popup currently or last shown; dispatchTouchEvent checks it, and it is
     * also handed to Configs.getpopuwindow for the login prompt.
     */
    PopupWindow popupWindow;
    /**
     * Replaced by the code from a successful invite-code response; stays empty when that request
     * fails.
     */
    String MyInvitationCode ="";
    @Override
    public void setcCreate() {
        // The presenter has to exist before the four requests below and before any click handler
        // uses it.
        pMultiplexing = new MyPresenter(this);

        CheckInAndGetPointsActivityFinish.setOnClickListener(this);
        CheckInAndGetPointsActivityCreateSpecialty.setOnClickListener(this);
        CheckInAndGetPointsActivityInvite.setOnClickListener(this);

        // Each request carries no parameters and names the callback on this activity that receives
        // its result, e.g. "VCheckSign" for the sign-status check.
        pMultiplexing.Pmultiplexing(null, "btj/userScore/checkSign/", "VCheckSign",
                "GET");
        pMultiplexing.Pmultiplexing(null, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord",
                "GET");
        pMultiplexing.Pmultiplexing(null, "btj/userCash/listQueryCashRecord/", "VListQueryCashRecord",
                "GET");
        pMultiplexing.Pmultiplexing(null, "btj/userScore/getInviteCode", "VGetInviteCode",
                "POST");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CheckInAndGetPointsActivity_finish:
                finish();
                break;
            case R.id.CheckInAndGetPointsActivity_SignIn:
                // The sign-in request is sent only when Configs.Utils.isFastClick() returns true.
                if (Configs.Utils.isFastClick()){
                    pMultiplexing.Pmultiplexing(null, "btj/userScore/addSign/", "VAddSign",
                            "POST");
                }

                break;
            case R.id.CheckInAndGetPointsActivity_CreateSpecialty:
                startActivity(new Intent(CheckInAndGetPointsActivity.this, NewSpecialtyActivity.class));
                break;
            case R.id.CheckInAndGetPointsActivity_Invite:
                // TextUtils.isEmpty is true for both null and "", so a null or empty value from
                // Configs.isisLoge() clears the stored login key and user id and shows the login
                // prompt instead of sharing.
                if (!TextUtils.isEmpty(Configs.isisLoge())){
                    if(Configs.Utils.isFastClick())
                    doShared();
                }else {
                    SharedPreferencesUtils.setParam(CheckInAndGetPointsActivity.this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(CheckInAndGetPointsActivity.this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, CheckInAndGetPointsActivity.this, CheckInAndGetPointsActivityLinearLayout, "请登录您的账号", "产品详情");
                }

                break;

        }
    }
    private void doShared() {
        // A new sheet is built on every share tap and kept in mPop so that MenuListener can
        // dismiss it.
        mPop = new BottomPopShared(this);
        mPop.show(CheckInAndGetPointsActivity.this);

    }
    @Override
    public void VAddSign(AddSignBean addSignBean) {
        // On success the window is dimmed to 0.6 alpha before the popup opens; for example, a data
        // num of 5 gives the popup text "+5 积分".
        if (addSignBean.getCode() == 0) {
            backgroundAlpha(0.6f);
            getpopupwindow(this, CheckInAndGetPointsActivityLinearLayout, "+" + addSignBean.getData().getNum() + " " + "积分");
        } else {
            Toast.makeText(CheckInAndGetPointsActivity.this, addSignBean.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void VListQueryScoreRecord(ListQueryScoreRecordBean listQueryScoreRecordBean) {
        if (listQueryScoreRecordBean.getCode() == 0) {

            // Concatenating with an empty string hands setText a string, so a numeric total is
            // shown as text rather than being taken as a resource id.
            CheckInAndGetPointsActivityMyPoints.setText("" + listQueryScoreRecordBean.getData().getTotalScore());
        } else {
            Toast.makeText(CheckInAndGetPointsActivity.this, listQueryScoreRecordBean.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void VListQueryCashRecord(ListQueryCashRecordBean listQueryCashRecordBean) {
        if (listQueryCashRecordBean.getCode() == 0) {

            CheckInAndGetPointsActivityCashIncome.setText("" + listQueryCashRecordBean.getData().getTotalCash() + "");
        } else {
            Toast.makeText(CheckInAndGetPointsActivity.this, listQueryCashRecordBean.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void VGetInviteCode(GetInviteCodeBean getInviteCodeBean) {
        if (getInviteCodeBean.getCode() == 0) {
            // Keeps the code in a field as well as showing it with its label.
            MyInvitationCode=getInviteCodeBean.getData().getCode();
            CheckInAndGetPointsActivityMyInvitationCode.setText("我的邀请码: " + getInviteCodeBean.getData().getCode());
        } else {
            Toast.makeText(CheckInAndGetPointsActivity.this, getInviteCodeBean.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields from the content view; a missing or mistyped view
        // makes it throw.
        ButterKnife.bind(this);
    }

    /**
     * A share sheet with no data item: null is passed as its Void data, and its view holds three
     * buttons that each get their own MenuListener.
     */
    private class BottomPopShared extends BottomPushPop<Void> {

        public BottomPopShared(Context context){
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View view = View.inflate(context, R.layout.menu_bottom_shared, null);
            view.findViewById(R.id.btmBtnWeixin).setOnClickListener(new MenuListener());
            view.findViewById(R.id.btmBtnWeixinQuan).setOnClickListener(new MenuListener());
            view.findViewById(R.id.btmBtnQQ).setOnClickListener(new MenuListener());
            return view;
        }
    }

    private final class MenuListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The sheet closes before sharing starts, whichever button was tapped; an unmatched id
            // only closes it.
            mPop.dismiss();
            switch(v.getId()){
                case R.id.btmBtnWeixin:
                    // All three targets share the same page, title, description and launcher icon;
                    // only the SHARE_MEDIA value differs.
                    WxShareUtils.shareWeb(CheckInAndGetPointsActivity.this, "http://www.specialty-share.example/h5/app-download", "乡味汇-特产中国_美食_特产_特产地图", "乡味汇是汇聚全国各地的特产平台, 隶属于某示例企业。致力于采用科技手段,帮助用户迅速快捷地访追地方特产。 用户可以通过乡味汇平台采用图文形式宣传家乡特产,宏扬家乡文化,为家乡贡献一份力量,让心中的乡愁幻化作一枚枚“邮票\"传递给更多的人。","", R.drawable.ic_launcher3, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.btmBtnWeixinQuan:
                    WxShareUtils.shareWeb(CheckInAndGetPointsActivity.this, "http://www.specialty-share.example/h5/app-download", "乡味汇-特产中国_美食_特产_特产地图", "乡味汇是汇聚全国各地的特产平台, 隶属于某示例企业。致力于采用科技手段,帮助用户迅速快捷地访追地方特产。 用户可以通过乡味汇平台采用图文形式宣传家乡特产,宏扬家乡文化,为家乡贡献一份力量,让心中的乡愁幻化作一枚枚“邮票\"传递给更多的人。","", R.drawable.ic_launcher3, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.btmBtnQQ:
                    WxShareUtils.shareWeb(CheckInAndGetPointsActivity.this, "http://www.specialty-share.example/h5/app-download", "乡味汇-特产中国_美食_特产_特产地图", "乡味汇是汇聚全国各地的特产平台, 隶属于某示例企业。致力于采用科技手段,帮助用户迅速快捷地访追地方特产。 用户可以通过乡味汇平台采用图文形式宣传家乡特产,宏扬家乡文化,为家乡贡献一份力量,让心中的乡愁幻化作一枚枚“邮票\"传递给更多的人。","", R.drawable.ic_launcher3, SHARE_MEDIA.QQ);
                    break;
            }
        }

    }


    @Override
    public void VCheckSign(CheckSignBean checkSignBean) {
        if (checkSignBean.getCode() == 0) {
            // Status 0 means sign-in is switched off: a toast says so, and the button gets the
            // inactive background and black text but no listener.
            if(checkSignBean.getData().getStatus() == 0){
                Toast.makeText(
                        CheckInAndGetPointsActivity.this,
                        "签到功能关闭",
                        Toast.LENGTH_SHORT)
                        .show();
                CheckInAndGetPointsActivitySignIn.setBackgroundResource(R.drawable.activity_checkinandgetpointsbg);
                CheckInAndGetPointsActivitySignIn.setTextColor(ContextCompat.getColor(CheckInAndGetPointsActivity.this,R.color.black));
            } else if(checkSignBean.getData().getStatus() == 1){
                CheckInAndGetPointsActivitySignIn.setBackgroundResource(R.drawable.activity_checkinandgetpointsbg);
                CheckInAndGetPointsActivitySignIn.setTextColor(ContextCompat.getColor(CheckInAndGetPointsActivity.this,R.color.black));
                CheckInAndGetPointsActivitySignIn.setText("已签到");
            }else{
                CheckInAndGetPointsActivitySignIn.setOnClickListener(this);
                CheckInAndGetPointsActivitySignIn.setBackgroundResource(R.drawable.loge_btn_background);
                CheckInAndGetPointsActivitySignIn.setTextColor(ContextCompat.getColor(CheckInAndGetPointsActivity.this,R.color.white));
                CheckInAndGetPointsActivitySignIn.setText("去签到");
            }


        } else {
            Toast.makeText(CheckInAndGetPointsActivity.this, checkSignBean.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
    public void getpopupwindow(Activity context, final View view, String text) {
        // Any earlier popup is closed and dropped first, so the field refers to just the popup
        // about to be built.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.activity_checkinandgetpoints_popuwindow, null);

        TextView CheckInAndGetPointsActivityPopupwind_text = (TextView) popView.findViewById(R.id.CheckInAndGetPointsActivityPopupwind_text);
        TextView CheckInAndGetPointsActivityPopupwind_qvxiao = (TextView) popView.findViewById(R.id.CheckInAndGetPointsActivityPopupwind_qvxiao);

        CheckInAndGetPointsActivityPopupwind_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Brightness is restored before dismissing; the dismiss listener sets the same
                // value again.
                backgroundAlpha(1.0f);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Requesting the score record again lets VListQueryScoreRecord show the total
                // including the points just added.
                pMultiplexing.Pmultiplexing(null, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord",
                        "GET");
            }
        });
        CheckInAndGetPointsActivityPopupwind_text.setText(text);
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside do not close it; being focusable, it takes key events such as back, which
        // dismisses it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Covers dismissal by the back key as well as by the cancel button, so the window does not
        // stay dimmed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        setComparePop(popupWindow);
    }

    /**
     * Replaces the held popup with the one given; dispatchTouchEvent checks this field, and the
     * next getpopupwindow call closes it.
     */
    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;

    }

    // Swallow touches on the activity while the popup is visible
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means none of the activity's views see the event,
        // while the popup's own window still gets its touches.
        if (popupWindow != null && popupWindow.isShowing()) {

            return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Changes the alpha of the whole activity window rather than a single view: 1.0 is fully
     * opaque, and 0.6 dims it while the popup shows.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_check_in_and_get_points;
    }
}
