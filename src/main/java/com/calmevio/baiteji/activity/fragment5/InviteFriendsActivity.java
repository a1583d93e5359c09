/*
 * Shows the signed-in user's invitation code and a summary of invited friends, and lets the user
 * share an app download page. setcCreate builds a MyPresenter and sends two requests, whose
 * results arrive through VGetInviteCode and VListInvite; each callback updates only its own
 * labels, so neither depends on the order of replies. Tapping invite opens a bottom share popup
 * whose MenuListener shares to the chosen channel, or asks the user to log in when no login value
 * is present. While the login popupWindow is showing, all touches to the activity are dropped.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.bean.FriendsListBean;
import com.calmevio.baiteji.bean.GetInviteCodeBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.share.WxShareUtils;
import com.calmevio.baiteji.utile.BottomPushPop;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VGetInviteCode, ContractInterface.VListInvite {

    @BindView(R.id.InviteFriendsActivity_Finish)
    LinearLayout InviteFriendsActivityFinish;
    @BindView(R.id.InviteFriendsActivity_MyInvitationCode)
    TextView InviteFriendsActivityMyInvitationCode;
    @BindView(R.id.InviteFriendsActivity_InviteNow)
    TextView InviteFriendsActivityInviteNow;
    @BindView(R.id.InviteFriendsActivity_NumberOfPeople)
    TextView InviteFriendsActivityNumberOfPeople;
    @BindView(R.id.InviteFriendsActivity_IntegralNum)
    TextView InviteFriendsActivityIntegralNum;
    @BindView(R.id.InviteFriendsActivity_GoToSee)
    TextView InviteFriendsActivityGoToSee;
    @BindView(R.id.InviteFriendsActivity_ScrollView)
    ScrollView InviteFriendsActivityScrollView;
    /**
     * Presenter that carries both requests and calls back into this activity through the two view
     * interfaces it implements.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Holds the code from the last successful invite-code reply and stays empty until then.
     */
    String MyInvitationCode="";
    private BottomPushPop mPop;
    /**
     * Replaced as a whole on each non-empty friends reply, so its size is the invited count shown
     * on screen.
     */
    List<FriendsListBean.DataBean> list = new ArrayList<FriendsListBean.DataBean>();
    PopupWindow popupWindow;
    @Override
    public int getLayout() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void setcCreate() {
        // The presenter has to exist before the two requests, because both go through it.
        pMultiplexing = new MyPresenter(this);
        pMultiplexing.Pmultiplexing(null, "btj/userScore/getInviteCode", "VGetInviteCode", "POST");
        pMultiplexing.Pmultiplexing(null, "btj/userCenter/listInvite/", "VListInvite", "GET");


        InviteFriendsActivityFinish.setOnClickListener(this);
        InviteFriendsActivityInviteNow.setOnClickListener(this);
        InviteFriendsActivityGoToSee.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.InviteFriendsActivity_Finish:
                finish();
                break;
            case R.id.InviteFriendsActivity_InviteNow:
                // A non-empty value from Configs.isisLoge counts as logged in, and an empty one
                // sends the user to the login prompt.
                if (!TextUtils.isEmpty(Configs.isisLoge())){
                    // The share popup opens only when isFastClick returns true, so the check
                    // decides whether this tap is acted on.
                    if (Configs.Utils.isFastClick()) {
                        doShared();
                    }
                }else {
                    // Stored login key and user id are cleared before prompting, so the saved
                    // session matches the logged-out state.
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, InviteFriendsActivityScrollView,"请登录您的账号","产品详情");
                }
                break;
            case R.id.InviteFriendsActivity_GoToSee:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(this, FriendsListActivity.class));
                }
                break;
        }
    }

    @Override
    public void VGetInviteCode(GetInviteCodeBean getInviteCodeBean) {
        // A code of 0 means success; any other code shows the server message and leaves the label
        // unchanged.
        if (getInviteCodeBean.getCode() == 0) {
            MyInvitationCode=getInviteCodeBean.getData().getCode();
            InviteFriendsActivityMyInvitationCode.setText("我的邀请码: " + getInviteCodeBean.getData().getCode());
        } else {
            Toast.makeText(this, getInviteCodeBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    private void doShared() {

        // A new popup is built on every tap and replaces mPop, which is the instance MenuListener
        // later dismisses.
        mPop = new BottomPopShared(this);

        mPop.show(this);

    }

    @Override
    public void VListInvite(FriendsListBean friendsListBean) {
        if (friendsListBean.getCode()==0){
            // An empty list leaves both summary labels with their layout text.
            if (friendsListBean.getData().size()>0){
                list.clear();
                list.addAll(friendsListBean.getData());
                InviteFriendsActivityNumberOfPeople.setText(list.size()+"人");
                // Sums each friend's income into points, for example incomes 10 and 25 show "2人"
                // and "35分".
                int Integral = 0;
                for (int i = 0; i < list.size(); i++) {
                    Integral+=list.get(i).getIncome();
                }
                InviteFriendsActivityIntegralNum.setText(Integral+"分");
            }
        }else {
            Toast.makeText(this, friendsListBean.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the three share buttons; only the SHARE_MEDIA target differs between cases, and the
     * link, title, text and icon are the same.
     */
    private  final class MenuListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Dismissed first, so the popup closes even if the tapped id matches no case.
            mPop.dismiss();

            switch (v.getId()) {
                case R.id.btmBtnWeixinQuan:
                    WxShareUtils.shareWeb(InviteFriendsActivity.this, "http://www.shop.example/h5/app-download", "百特集-特产中国_美食_特产_特产地图", "百特集是汇聚全国各地的特产平台, 隶属于示例信息科技有限公司。致力于采用科技手段,帮助用户迅速快捷地访追地方特产。 用户可以通过百特集平台采用图文形式宣传家乡特产,宏扬家乡文化,为家乡贡献一份力量,让心中的乡愁幻化作一枚枚“邮票\"传递给更多的人。", "", R.drawable.ic_launcher3, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.btmBtnWeixin:
                    WxShareUtils.shareWeb(InviteFriendsActivity.this, "http://www.shop.example/h5/app-download", "百特集-特产中国_美食_特产_特产地图", "百特集是汇聚全国各地的特产平台, 隶属于示例信息科技有限公司。致力于采用科技手段,帮助用户迅速快捷地访追地方特产。 用户可以通过百特集平台采用图文形式宣传家乡特产,宏扬家乡文化,为家乡贡献一份力量,让心中的乡愁幻化作一枚枚“邮票\"传递给更多的人。", "", R.drawable.ic_launcher3, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.btmBtnQQ:
                    WxShareUtils.shareWeb(InviteFriendsActivity.this, "http://www.shop.example/h5/app-download", "百特集-特产中国_美食_特产_特产地图", "百特集是汇聚全国各地的特产平台, 隶属于示例信息科技有限公司。致力于采用科技手段,帮助用户迅速快捷地访追地方特产。 用户可以通过百特集平台采用图文形式宣传家乡特产,宏扬家乡文化,为家乡贡献一份力量,让心中的乡愁幻化作一枚枚“邮票\"传递给更多的人。", "", R.drawable.ic_launcher3, SHARE_MEDIA.QQ);
                    break;
            }
        }
    }

    /**
     * Passes null as data, so generateCustomView always gets a null Void and builds a fixed menu.
     */
    private class BottomPopShared extends BottomPushPop<Void>{

        public BottomPopShared(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            // Each button gets its own MenuListener, which holds no state and acts only on the
            // clicked view's id.
            View customView = View.inflate(context, R.layout.menu_bottom_shared, null);
            //初始化点击事件
            customView.findViewById(R.id.btmBtnWeixin).setOnClickListener(new MenuListener());
            customView.findViewById(R.id.btmBtnWeixinQuan).setOnClickListener(new MenuListener());
            customView.findViewById(R.id.btmBtnQQ).setOnClickListener(new MenuListener());
            return customView;
        }
    }
    /**
     * The only place in this class that assigns popupWindow, which dispatchTouchEvent checks.
     */
    public void setComparePop(PopupWindow popupWindow){
        this.popupWindow=popupWindow;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super stops the event from reaching any view, so the
        // page beneath a showing popup cannot be tapped or scrolled.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Writes bgAlpha into the window attributes and applies them; 1f is fully opaque and 0.5f
        // makes the whole window half transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
