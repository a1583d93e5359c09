/*
 * Shows the signed-in user's profile page: avatar, nickname, score total and cash total, plus
 * entries that open other screens. Data comes through a presenter. loadData and onStart each send
 * three GET requests with distinct name arguments, and the answers come back through VUserDetail,
 * VListQueryScoreRecord and VListQueryCashRecord, which fill the bound views. Click listeners are
 * attached only after a user-detail reply with code 0, so the entries stay inert until then; a
 * non-zero code clears the stored login values and shows a login prompt. The scan entry needs a
 * token and camera permission, then starts a capture screen for a result and posts the scanned id
 * with the stored user id; VQRAuth shows the reply as a toast.
 */
package com.calmevio.baiteji.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.activity.fragment1.MessageListActivity;
import com.calmevio.baiteji.activity.fragment5.CashWithdrawalActivity;
import com.calmevio.baiteji.activity.fragment5.CheckInAndGetPointsActivity;
import com.calmevio.baiteji.activity.fragment5.FriendsListActivity;
import com.calmevio.baiteji.activity.fragment5.InviteFriendsActivity;
import com.calmevio.baiteji.activity.fragment5.MyAdvertisedStoresActivity;
import com.calmevio.baiteji.activity.fragment5.MyCollectionActivity;
import com.calmevio.baiteji.activity.fragment5.MyCommentsActivity;
import com.calmevio.baiteji.activity.fragment5.MyEstablishActivity;
import com.calmevio.baiteji.activity.fragment5.MyFootprintActivity;
import com.calmevio.baiteji.activity.fragment5.MySpecialtyActivity;
import com.calmevio.baiteji.activity.fragment5.MyStoreDraftActivity;
import com.calmevio.baiteji.activity.fragment5.ParticipateInEditingActivity;
import com.calmevio.baiteji.activity.fragment5.PersonalDataActivity;
import com.calmevio.baiteji.activity.fragment5.PointExchangeActivity;
import com.calmevio.baiteji.activity.fragment5.SetUpImageActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.ListQueryCashRecordBean;
import com.calmevio.baiteji.bean.ListQueryScoreRecordBean;
import com.calmevio.baiteji.bean.UserDetailBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.share.WxShareUtils;
import com.calmevio.baiteji.utile.BottomPushPop;
import com.calmevio.baiteji.utile.DeviceIdUtil;
import com.calmevio.baiteji.utile.MyPopuwindowUtil;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.zxing.android.CaptureActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for every menu entry and as the view for four presenter callbacks.
 * The ButterKnife-bound fields below are usable only between bind in onCreateView and unbind in
 * onDestroyView.
 */
public class Fragment5 extends Fragment implements View.OnClickListener, ContractInterface.VUserDetail, ContractInterface.VQRAuth,
        ContractInterface.VListQueryScoreRecord, ContractInterface.VListQueryCashRecord {

    @BindView(R.id.Fragment5_SetUpImage)
    ImageView Fragment5SetUpImage;
    @BindView(R.id.fragment5_img)
    ImageView fragment5Img;
    @BindView(R.id.fragment5_textname)
    TextView fragment5Textname;
    @BindView(R.id.fragment5_PersonalData1)
    LinearLayout fragment5PersonalData1;
    @BindView(R.id.Fragment5_Scan)
    ImageView Fragment5Scan;
    @BindView(R.id.fragment5_MyEstablish)
    LinearLayout fragment5MyEstablish;
    @BindView(R.id.fragment5_ParticipateInEditing)
    LinearLayout fragment5ParticipateInEditing;
    @BindView(R.id.fragment5_MyComments)
    LinearLayout fragment5MyComments;
    @BindView(R.id.fragment5_MyCollection)
    LinearLayout fragment5MyCollection;
    @BindView(R.id.fragment5_MyStoreDraft)
    LinearLayout fragment5MyStoreDraft;
    @BindView(R.id.fragment5_MySpecialtyDraft)
    LinearLayout fragment5MySpecialtyDraft;
    @BindView(R.id.fragment5_NotificationMessage)
    LinearLayout fragment5NotificationMessage;
    @BindView(R.id.fragment5_MyFootprint)
    LinearLayout fragment5MyFootprint;
    @BindView(R.id.fragment5_PointExchange)
    LinearLayout fragment5PointExchange;
    @BindView(R.id.fragment5_CheckInAndGetPoints)
    LinearLayout fragment5CheckInAndGetPoints;
    @BindView(R.id.fragment5_CashWithdrawal)
    LinearLayout fragment5CashWithdrawal;
    @BindView(R.id.fragment5_InviteFriends)
    LinearLayout fragment5InviteFriends;
    @BindView(R.id.fragment5_FriendsList)
    LinearLayout fragment5FriendsList;
    @BindView(R.id.fragment5_MyAdvertisedStores)
    LinearLayout fragment5MyAdvertisedStores;
    @BindView(R.id.fragment5_IntegralBalanceText)
    TextView fragment5IntegralBalanceText;
    @BindView(R.id.fragment5_CashAmountText)
    TextView fragment5CashAmountText;
    @BindView(R.id.fragment5_linear)
    LinearLayout fragment5Linear;
    @BindView(R.id.relative1)
    ScrollView relative1;
    /**
     * Holds the share sheet built in doShared, so MenuListener can dismiss it before sharing.
     */
    private BottomPushPop mPop;
    /**
     * Handed to the login-prompt helpers, and dismissed in the prompt's finish callback when it is
     * not null.
     */
    PopupWindow popupWindow;
    /**
     * Created in loadData or onStart, whichever runs first. onStart and onActivityResult reuse it
     * for later requests.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    Unbinder unbinder;
    /**
     * Starts empty and is filled from DeviceIdUtil.getAndroidId only when the request with
     * REQUEST_READ_PHONE_STATE is granted.
     */
    String IMEI = "";
    /**
     * Matched in onRequestPermissionsResult; the camera request uses the literal 1020 instead.
     */
    private final static int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Request code for the capture screen; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE = 222;
    /**
     * Together with isUIVisible, gates lazyLoad. Both must be true for a load, and both are reset
     * afterwards, so each view/visibility pair triggers only one load.
     */
    private boolean isViewCreated;

    private boolean isUIVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout params are not resolved against the
        // container and nothing is attached here; the fragment manager attaches the returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout5, null);
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        // Covers the case where the visibility hint arrived before the view existed; lazyLoad
        // loads only if isUIVisible is already true.
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView. In that case lazyLoad does nothing because
        // isViewCreated is false, and the later call in onCreateView performs the load.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Trace: a hint of true comes first, so isUIVisible is true but there is no load. onCreateView
     * then sets isViewCreated, loadData runs and both flags reset. A later hint of true sets only
     * isUIVisible, so no second load happens until a new view is created.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * Replaces any earlier presenter with a fresh one, then sends the user-detail, score and cash
     * queries, each with a null parameter map.
     */
    private void loadData() {
        //获取用户详情
        pMultiplexing = new MyPresenter<>(this);
        pMultiplexing.Pmultiplexing(null, "btj/userCenter/detail/", "UserDetail", "GET");
        //查询积分
        pMultiplexing.Pmultiplexing(null, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord", "GET");
        //查询提现
        pMultiplexing.Pmultiplexing(null, "btj/userCash/listQueryCashRecord/", "VListQueryCashRecord", "GET");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null. The callbacks test a view for null first,
        // because a reply can arrive after this point.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to this fragment, so all three queries repeat and refresh
        // the page after a sub-screen closes. The else branch creates the presenter when no
        // earlier load did.
        if (pMultiplexing != null) {
            pMultiplexing.Pmultiplexing(null, "btj/userCenter/detail/", "UserDetail", "GET");
            //查询积分
            pMultiplexing.Pmultiplexing(null, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord", "GET");
            //查询提现
            pMultiplexing.Pmultiplexing(null, "btj/userCash/listQueryCashRecord/", "VListQueryCashRecord", "GET");
        } else {
            pMultiplexing = new MyPresenter<>(this);
            pMultiplexing.Pmultiplexing(null, "btj/userCenter/detail/", "UserDetail", "GET");
            //查询积分
            pMultiplexing.Pmultiplexing(null, "btj/userScore/listQueryScoreRecord/", "VListQueryScoreRecord", "GET");
            //查询提现
            pMultiplexing.Pmultiplexing(null, "btj/userCash/listQueryCashRecord/", "VListQueryCashRecord", "GET");
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id. These listeners exist only after a successful
        // user-detail reply.
        switch (v.getId()) {
            //设置
            case R.id.Fragment5_SetUpImage:
                // The settings screen opens only when Configs.Utils.isFastClick returns true; most
                // entries below share this guard.
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), SetUpImageActivity.class));
                }
                break;
            //个人资料
            case R.id.fragment5_PersonalData1:
                // Unlike most entries, this one has no isFastClick guard. It passes a fixed "Type"
                // extra to the personal data screen.
                Intent intent = new Intent(getActivity(), PersonalDataActivity.class);
                intent.putExtra("Type", "我的");
                startActivity(intent);
                break;
            //扫一扫
            case R.id.Fragment5_Scan:
                // TextUtils.isEmpty treats both null and an empty string as logged out, and that
                // sends control to the else branch.
                String Token = Configs.isisLoge();
                if (!TextUtils.isEmpty(Token)) {
                    //判断 有没有得到用户授权
                    if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Asks for the camera with request code 1020. onRequestPermissionsResult
                        // then starts the scanner if the user grants it, so the scan continues
                        // after the dialog.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1020);
                    } else {
                        //扫描二维码
                        Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
                        // Passes a prompt string under the key "type" and waits for a result under
                        // REQUEST_CODE.
                        intent1.putExtra("type", "请将二维码放入取景框内");
                        startActivityForResult(intent1, REQUEST_CODE);
                    }
                } else {
                    // Logged out: clears the stored login key and user id, resets the avatar to
                    // the default drawable and blanks the name, then shows a login prompt over the
                    // scroll view.
                    SharedPreferencesUtils.setParam(getActivity(), "LoginKet", "");
                    SharedPreferencesUtils.setParam(getActivity(), "LoginUserId", "");
                    Glide.with(getContext()).load(R.drawable.ic_launcher2)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fragment5Img);
                    fragment5Textname.setText("");
                    Configs.getpopuwindow(popupWindow, getActivity(), relative1, "请登录您的账号", "首页");
                }
                break;
            //我的入住
            case R.id.fragment5_MyEstablish:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), MyEstablishActivity.class));
                }
                break;
            //参与编辑
            case R.id.fragment5_ParticipateInEditing:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), ParticipateInEditingActivity.class));
                }
                break;
            //我的评论
            case R.id.fragment5_MyComments:
                if (Configs.Utils.isFastClick()) {
                    Intent intent1 = new Intent(getActivity(), MyCommentsActivity.class);
                    // list is set by a successful VUserDetail, the same step that attaches this
                    // listener, so it is filled by the time this runs. The "" + turns a null field
                    // into the text "null".
                    intent1.putExtra("HeadPortrait", "" + list.getImageUrl());
                    intent1.putExtra("UserName", "" + list.getNickName());
                    startActivity(intent1);
                }
                break;
            //我的收藏
            case R.id.fragment5_MyCollection:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                }
                break;
            //我的特产草稿
            case R.id.fragment5_MySpecialtyDraft:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), MySpecialtyActivity.class));
                }
                break;
            //商铺草稿
            case R.id.fragment5_MyStoreDraft:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), MyStoreDraftActivity.class));
                }
                break;
            //通知消息
            case R.id.fragment5_NotificationMessage:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), MessageListActivity.class));
                }
                break;
            //我的足迹
            case R.id.fragment5_MyFootprint:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), MyFootprintActivity.class));
                }
                break;
            //积分兑换
            case R.id.fragment5_PointExchange:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), PointExchangeActivity.class));
                }
                break;
            //签到获取积分
            case R.id.fragment5_CheckInAndGetPoints:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), CheckInAndGetPointsActivity.class));
                }
                break;
            //提现
            case R.id.fragment5_CashWithdrawal:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), CashWithdrawalActivity.class));
                }
                break;
            //邀请好友
            case R.id.fragment5_InviteFriends:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                }
                break;
            //好友列表
            case R.id.fragment5_FriendsList:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), FriendsListActivity.class));
                }
                break;
            //我的入驻的商铺
            case R.id.fragment5_MyAdvertisedStores:
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), MyAdvertisedStoresActivity.class));
                }
                break;

        }
    }

    /**
     * Profile data from the latest successful detail reply; read when the comments entry is
     * clicked.
     */
    UserDetailBean.DataBean list;

    @Override
    public void VUserDetail(UserDetailBean userDetailBean) {
        // The reply may arrive after onDestroyView has unbound the views, so the method stops when
        // the avatar view is gone.
        if (fragment5Img == null) {
            return;
        }
        // A code of 0 counts as success. Any other code is handled as a lost login in the else
        // branch.
        if (userDetailBean.getCode() == 0) {
            list = userDetailBean.getData();
            // Loads the avatar URL with a circle crop and falls back to the default drawable if
            // the load fails.
            Glide.with(getContext()).load(userDetailBean.getData().getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.ic_launcher2).into(fragment5Img);
            fragment5Textname.setText(userDetailBean.getData().getNickName() + "");
            // Attaches this fragment as the listener for every entry, which makes the page
            // clickable. Each successful reply sets the same listener again, and that is harmless.
            // An exception is printed rather than thrown.
            try {
                Fragment5SetUpImage.setOnClickListener(this);
                fragment5PersonalData1.setOnClickListener(this);
                Fragment5Scan.setOnClickListener(this);
                fragment5MyEstablish.setOnClickListener(this);
                fragment5ParticipateInEditing.setOnClickListener(this);
                fragment5MyComments.setOnClickListener(this);
                fragment5MyCollection.setOnClickListener(this);
                fragment5MySpecialtyDraft.setOnClickListener(this);
                fragment5NotificationMessage.setOnClickListener(this);
                fragment5MyFootprint.setOnClickListener(this);
                fragment5CheckInAndGetPoints.setOnClickListener(this);
                fragment5CashWithdrawal.setOnClickListener(this);
                fragment5PointExchange.setOnClickListener(this);
                fragment5InviteFriends.setOnClickListener(this);
                fragment5FriendsList.setOnClickListener(this);
                fragment5MyAdvertisedStores.setOnClickListener(this);
                fragment5MyStoreDraft.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Failure path: clears the same stored values as the logged-out scan branch, then
            // shows a login prompt through MyPopuwindowUtil, whose finish callback dismisses
            // popupWindow if it is set.
            SharedPreferencesUtils.setParam(getActivity(), "LoginKet", "");
            SharedPreferencesUtils.setParam(getActivity(), "LoginUserId", "");
            Glide.with(getContext()).load(R.drawable.ic_launcher2)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fragment5Img);
            fragment5Textname.setText("");
            MyPopuwindowUtil myPopuwindowUtil = new MyPopuwindowUtil(popupWindow, getActivity(), relative1, "我的");
            myPopuwindowUtil.setComparePop(popupWindow);
            myPopuwindowUtil.getpopuwind("请登录您的账号");
            myPopuwindowUtil.setListen(new MyPopuwindowUtil.onClickListen() {
                @Override
                public void onfinish() {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                }
            });
        }

    }

    //请求权限的回调
    //两次申请权限的返回结果调的都是同一个方法，那么如果要区分是哪次申请的权限，就得通过requestCode来区别了
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both permission requests arrive here, so requestCode tells them apart: 1 is the phone
        // state request and 1020 is the camera request from the scan entry.
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                // grantResults is empty when the request is cancelled, so the length check comes
                // before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    IMEI = DeviceIdUtil.getAndroidId(getActivity());
                }

                break;
            case 1020:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.putExtra("type", "请将二维码放入取景框内");
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Toast.makeText(getActivity(), "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's result is handled; a wrong request code or a non-OK result is
        // ignored.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == getActivity().RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The capture screen returns the scanned text under "qr_scan_result".
                    String qrcode = bundle.getString("qr_scan_result");
                    // Despite its name, token holds the stored user id, and it is an empty string
                    // when none is stored.
                    String token = (String) SharedPreferencesUtils.getParam(getActivity(), "LoginUserId", "");
                    Map<String, Object> map = new HashMap<>();
                    map.put("qrid", qrcode);
                    map.put("userId", token);
                    // Posts the scanned id and user id. The reply comes back through VQRAuth.
                    pMultiplexing.Pmultiplexing(map, "btj/login/QRAuth/", "VQRAuth", "POST");
                }
            }
        }
    }

    /**
     * The one loading popup currently shown by getpopupwindow.
     */
    PopupWindow popupWindow1;

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole host window: 0.5f makes it half transparent, and 1f restores
        // it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 显示popupwindow
     */
    public void getpopupwindow(Activity mContext, View rootview, String Data) {
        // The old popup is dismissed and dropped before a new popup is built.
        if (popupWindow1 != null) {
            // Dismisses and drops the previous popup, so at most one is ever on screen.
            popupWindow1.dismiss();
            popupWindow1 = null;
        }
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.successpopupwindow, null);


        TextView popupwindow_Text1 = (TextView) popupView.findViewById(R.id.successpopupwindow1_text);
        ImageView popupwindow_Image1 = (ImageView) popupView.findViewById(R.id.successpopupwindow1_image);
        // Plays the loading drawable as an animated GIF next to the given message.
        Glide.with(getContext()).asGif().load(R.drawable.lodings).into(popupwindow_Image1);
        popupwindow_Text1.setText(Data);

        // Fixed size of 300 by 300 pixels.
        popupWindow1 = new PopupWindow(popupView, 300, 300);
        // Shown centred on rootview's window, with outside touches not dismissing it and focus
        // enabled. The host activity, which must be a ShowActivity for the cast to succeed, then
        // receives the popup through setComparePop.
        popupWindow1.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        //点击外部popueWindow不消失
        popupWindow1.setOutsideTouchable(false);
        popupWindow1.setFocusable(true);
        ((ShowActivity) getActivity()).setComparePop(popupWindow1);
    }

    @Override
    public void VQRAuth(CollectionBean bean) {
        // Shows the server message whatever the reply code is.
        Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the sheet in mPop before showing it, because MenuListener dismisses it through that
     * field.
     */
    private void doShared() {
        mPop = new BottomPopShared(getActivity());
        mPop.show(getActivity());
    }

    /**
     * Bottom sheet with no item data: the Void type and the null argument mean generateCustomView
     * receives nothing and builds a fixed share menu.
     */
    private class BottomPopShared extends BottomPushPop<Void> {
        public BottomPopShared(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void itemList) {
            View contentView = View.inflate(context, R.layout.menu_bottom_shared, null);
            // Each of the three buttons gets its own MenuListener, and all of them dispatch on the
            // clicked view's id.
            contentView.findViewById(R.id.btmBtnWeixin).setOnClickListener(new MenuListener());
            contentView.findViewById(R.id.btmBtnWeixinQuan).setOnClickListener(new MenuListener());
            contentView.findViewById(R.id.btmBtnQQ).setOnClickListener(new MenuListener());
            return contentView;
        }
    }

    /**
     * Closes the sheet, then shares the same web page with the same title, text and thumbnail.
     * Only the target platform differs between the three buttons.
     */
    private final class MenuListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mPop.dismiss();
            switch (v.getId()) {
                case R.id.btmBtnWeixin:
                    WxShareUtils.shareWeb(getActivity(), "http://www.app-share.example/h5/app-download", "百特集-特产中国_美食_特产_特产地图", "百特集是汇聚全国各地的特产平台, 隶属于样例网络服务公司。致力于采用科技手段,帮助用户迅速快捷地访追地方特产。 用户可以通过百特集平台采用图文形式宣传家乡特产,宏扬家乡文化,为家乡贡献一份力量,让心中的乡愁幻化作一枚枚“邮票\"传递给更多的人。", "", R.drawable.ic_launcher3, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.btmBtnWeixinQuan:
                    WxShareUtils.shareWeb(getActivity(), "http://www.app-share.example/h5/app-download", "百特集-特产中国_美食_特产_特产地图", "百特集是汇聚全国各地的特产平台, 隶属于样例网络服务公司。致力于采用科技手段,帮助用户迅速快捷地访追地方特产。 用户可以通过百特集平台采用图文形式宣传家乡特产,宏扬家乡文化,为家乡贡献一份力量,让心中的乡愁幻化作一枚枚“邮票\"传递给更多的人。", "", R.drawable.ic_launcher3, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.btmBtnQQ:
                    WxShareUtils.shareWeb(getActivity(), "http://www.app-share.example/h5/app-download", "百特集-特产中国_美食_特产_特产地图", "百特集是汇聚全国各地的特产平台, 隶属于样例网络服务公司。致力于采用科技手段,帮助用户迅速快捷地访追地方特产。 用户可以通过百特集平台采用图文形式宣传家乡特产,宏扬家乡文化,为家乡贡献一份力量,让心中的乡愁幻化作一枚枚“邮票\"传递给更多的人。", "", R.drawable.ic_launcher3, SHARE_MEDIA.QQ);
                    break;
            }
        }
    }

    /**
     * 积分余额
     */
    @Override
    public void VListQueryScoreRecord(ListQueryScoreRecordBean listQueryScoreRecordBean) {
        // The score reply may arrive after the views are unbound; in that case it is dropped.
        if (fragment5IntegralBalanceText == null) {
            return;
        }
        if (listQueryScoreRecordBean.getCode() == 0) {
            // On code 0, shows the total score as text. Any other code shows the server message as
            // a toast.
            fragment5IntegralBalanceText.setText(listQueryScoreRecordBean.getData().getTotalScore() + "");
        } else {
            Toast.makeText(getActivity(), listQueryScoreRecordBean.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 提现现金数
     */
    @Override
    public void VListQueryCashRecord(ListQueryCashRecordBean listQueryCashRecordBean) {
        // Same guard as the score callback, for the cash view.
        if (fragment5CashAmountText == null) {
            return;
        }
        if (listQueryCashRecordBean.getCode() == 0) {
            // Shows the total cash with the currency character appended, so a total of 12.5 is
            // displayed as "12.5元".
            fragment5CashAmountText.setText(listQueryCashRecordBean.getData().getTotalCash() + "元");
        } else {
            Toast.makeText(getActivity(), listQueryCashRecordBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
