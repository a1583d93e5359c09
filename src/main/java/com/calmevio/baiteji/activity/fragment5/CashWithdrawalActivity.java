/*
 * Runs a cash-withdrawal screen. On start it fetches the user's cash balance and the list of
 * withdrawal amounts, and lets the user pick one of four amount tiers. Tapping redeem first asks
 * for the real-name audit state. An approved user gets a bottom sheet to enter an account and send
 * the withdrawal, while an unverified or rejected user is led through a phone SMS check to the
 * real-name screen. All server calls go through pMultiplexing, and the replies are handled in the
 * V-methods of this class, which update the fields they share: list and TotalAmount from the two
 * start-up replies, CashAmount from tier taps, and mobiles and Phone for the SMS flow.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.ExchangeCashBean;
import com.calmevio.baiteji.bean.GetUserMobileBean;
import com.calmevio.baiteji.bean.ListCashConstantBean;
import com.calmevio.baiteji.bean.ListQueryCashRecordBean;
import com.calmevio.baiteji.bean.getUserAuthBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.BottomPushPop;
import com.calmevio.baiteji.utile.CountDownUtil;
import com.calmevio.baiteji.view.LastInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each ContractInterface view interface adds one reply callback. The presenter is given this
 * activity in setcCreate, so it can hand replies for the requests below to these methods.
 */
public class CashWithdrawalActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VgetUserAuth, ContractInterface.VListQueryCashRecord, ContractInterface.VExchangeCash, ContractInterface.VGetUserMobile, ContractInterface.VNewSms, ContractInterface.VCheckSmsCode, ContractInterface.VgetUserSmsCode, ContractInterface.VListCashConstant {
    /**
     * Views bound by ButterKnife. The four RelativeLayout rows act as tier buttons, and each
     * ImageView beside them marks which tier is picked.
     */
    @BindView(R.id.CashWithdrawalActivity_finish)
    LinearLayout CashWithdrawalActivityFinish;
    @BindView(R.id.CashWithdrawalActivity1_Money)
    TextView CashWithdrawalActivity1Money;
    @BindView(R.id.CashWithdrawalActivity2_Money)
    TextView CashWithdrawalActivity2Money;
    @BindView(R.id.CashWithdrawalActivity3_Money)
    TextView CashWithdrawalActivity3Money;
    @BindView(R.id.CashWithdrawalActivity4_Money)
    TextView CashWithdrawalActivity4Money;
    @BindView(R.id.CashWithdrawalActivity_TotalAmount)
    TextView CashWithdrawalActivityTotalAmount;
    @BindView(R.id.CashWithdrawalActivity_PointsDetails)
    TextView CashWithdrawalActivityPointsDetails;
    @BindView(R.id.CashWithdrawalActivity100_Image)
    ImageView CashWithdrawalActivity100Image;
    @BindView(R.id.CashWithdrawalActivity1)
    RelativeLayout CashWithdrawalActivity1;
    @BindView(R.id.CashWithdrawalActivity200_Image)
    ImageView CashWithdrawalActivity200Image;
    @BindView(R.id.CashWithdrawalActivity2)
    RelativeLayout CashWithdrawalActivity2;
    @BindView(R.id.CashWithdrawalActivity300_Image)
    ImageView CashWithdrawalActivity300Image;
    @BindView(R.id.CashWithdrawalActivity3)
    RelativeLayout CashWithdrawalActivity3;
    @BindView(R.id.CashWithdrawalActivity400_Image)
    ImageView CashWithdrawalActivity400Image;
    @BindView(R.id.CashWithdrawalActivity4)
    RelativeLayout CashWithdrawalActivity4;
    @BindView(R.id.CashWithdrawalActivity_RedeemNow)
    TextView CashWithdrawalActivityRedeemNow;
    @BindView(R.id.CashWithdrawalActivity_LinearLayout)
    LinearLayout CashWithdrawalActivityLinearLayout;
    /**
     * One presenter shared by every request in this class, including those sent from the dialogs
     * and bottom sheets. It is created in setcCreate before any listener is registered, so every
     * click handler finds it set.
     */
    ContractInterface.PMultiplexing pMultiplexing;

    int CashAmount = 0; //提现金额
    int TotalAmount = 0; //可用金额
    String Phone = "";//输入的手机号
    String mobiles = "";//手机号

    @Override
    public void setcCreate() {
        // The presenter must exist before the two start-up requests and before the listeners
        // below. The cash-record reply sets TotalAmount and the constant reply fills list; neither
        // reply depends on the other.
        pMultiplexing = new MyPresenter<>(this);
        //查询现金记录
        pMultiplexing.Pmultiplexing(null, "btj/userCash/listQueryCashRecord/", "VListQueryCashRecord", "GET");
        //提现金额档位
        pMultiplexing.Pmultiplexing(null, "btj/userCash/listCashConstant/", "VListCashConstant", "GET");
        // All seven views share this activity as their listener, and onClick tells them apart by
        // view id.
        CashWithdrawalActivityFinish.setOnClickListener(this);
        CashWithdrawalActivityPointsDetails.setOnClickListener(this);
        CashWithdrawalActivity1.setOnClickListener(this);
        CashWithdrawalActivity2.setOnClickListener(this);
        CashWithdrawalActivity3.setOnClickListener(this);
        CashWithdrawalActivity4.setOnClickListener(this);
        CashWithdrawalActivityRedeemNow.setOnClickListener(this);
    }

    /**
     * Withdrawal amount tiers from VListCashConstant, kept in server order. Indices 0 to 3 back
     * the four tier rows, and the list stays empty until that reply arrives.
     */
    List<Integer> list = new ArrayList<>();
    /**
     * Withdrawal sheet opened by doShared for an approved user. VExchangeCash, VCheckSmsCode and
     * the sheet's own close icon dismiss it.
     */
    private BottomPushPop mPop;
    /**
     * SMS verification sheet opened by VGetUserMobile. Each such reply builds a new sheet and
     * replaces this reference, and VExchangeCash and VCheckSmsCode dismiss it.
     */
    private BottomPushPop mPops;

    @Override
    public void onClick(View v) {
        // Each of the four tier cases shows only the picked tier's mark image and hides the other
        // three, so exactly one mark is visible after any tap that passes its size check.
        switch (v.getId()) {
            case R.id.CashWithdrawalActivity_finish://关闭
                finish();
                break;
            case R.id.CashWithdrawalActivity_PointsDetails://现金明细
                Intent intent = new Intent(CashWithdrawalActivity.this, CashDetailsActivity.class);
                intent.putExtra("type", "现金");
                startActivity(intent);
                break;
            case R.id.CashWithdrawalActivity1:
                // Each tier tap reads its own index of list. A tap before VListCashConstant has
                // filled that index is ignored. The picked value stays in CashAmount until another
                // tier is tapped.
                if (list.size() < 1) break;
                CashAmount = list.get(0);
                CashWithdrawalActivity100Image.setVisibility(View.VISIBLE);
                CashWithdrawalActivity200Image.setVisibility(View.GONE);
                CashWithdrawalActivity300Image.setVisibility(View.GONE);
                CashWithdrawalActivity400Image.setVisibility(View.GONE);
                break;
            case R.id.CashWithdrawalActivity2:
                if (list.size() < 2) break;
                CashAmount = list.get(1);
                CashWithdrawalActivity100Image.setVisibility(View.GONE);
                CashWithdrawalActivity200Image.setVisibility(View.VISIBLE);
                CashWithdrawalActivity300Image.setVisibility(View.GONE);
                CashWithdrawalActivity400Image.setVisibility(View.GONE);
                break;
            case R.id.CashWithdrawalActivity3:
                if (list.size() < 3) break;
                CashAmount = list.get(2);
                CashWithdrawalActivity100Image.setVisibility(View.GONE);
                CashWithdrawalActivity200Image.setVisibility(View.GONE);
                CashWithdrawalActivity300Image.setVisibility(View.VISIBLE);
                CashWithdrawalActivity400Image.setVisibility(View.GONE);
                break;
            case R.id.CashWithdrawalActivity4:
                if (list.size() < 4) break;
                CashAmount = list.get(3);
                CashWithdrawalActivity100Image.setVisibility(View.GONE);
                CashWithdrawalActivity200Image.setVisibility(View.GONE);
                CashWithdrawalActivity300Image.setVisibility(View.GONE);
                CashWithdrawalActivity400Image.setVisibility(View.VISIBLE);
                break;
            case R.id.CashWithdrawalActivity_RedeemNow://立即兑换
                // Redeem does not withdraw directly. It only asks for the real-name audit state,
                // and VgetUserAuth decides which dialog or sheet follows. The request is sent only
                // when isFastClick returns true, which guards against repeated taps.
                if (Configs.Utils.isFastClick()) {//判断是否重复点击
                    //实名认证
                    pMultiplexing.Pmultiplexing(null, "btj/userAuth/getUserAuth/", "VgetUserAuth", "GET");
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cash_withdrawal;
    }

    /**
     * The one centered dialog currently tracked. Both builder methods overwrite it,
     * dispatchTouchEvent checks whether it is showing, and VCheckSmsCode dismisses it.
     */
    PopupWindow popupWindow;

    /**
     * Shows a one-button message dialog centered over parent. Callers dim the window with
     * backgroundAlpha(0.6f) before calling, and the button and the dismiss listener set opacity
     * back to 1.0f. The type argument selects what the button does after closing.
     */
    public void getpopupwindow(Activity mContext, View parent, String message, String type) {
        // The earlier dialog is dismissed first, so it is not left on screen once the field points
        // at the new one.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // Inflated with a null root because the view's parent is the PopupWindow created below,
        // not any view of the activity.
        View menu = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_pointexchange_popuwindow, null);
        TextView zhifubao = menu.findViewById(R.id.PointExchangeActivityPopupwind_qvxiao);
        TextView PointExchangeActivityPopupwind_ContentText = menu.findViewById(R.id.PointExchangeActivityPopupwind_ContentText);
        PointExchangeActivityPopupwind_ContentText.setText(message);
        // The dialog's single button sets the alpha back, closes the dialog and, depending on
        // type, reloads the cash record.
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1.0f);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Only type "积分" reloads the cash record on close; other types such as "审核" just
                // close.
                if (type.equals("积分")) {
                    pMultiplexing.Pmultiplexing(null, "btj/userCash/listQueryCashRecord/", "VListQueryCashRecord", "GET");
                }
            }
        });
        // Full screen width and content height. Outside touches do not close it, so it ends
        // through its button or through the back key that a focusable popup receives.
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        // 设置PopupWindow能否获得焦点
        popupWindow.setFocusable(true);
        // Runs on every dismissal, including those not made through the button, so the dim set by
        // the caller is lifted whichever way the dialog closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // Gravity.CENTER with zero offsets centers the dialog in the window that holds parent.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Keeps popupWindow pointing at this dialog for dispatchTouchEvent and VCheckSmsCode.
        setComparePop(popupWindow);
    }

    /**
     * Two-button confirm dialog shown for unverified or rejected users. Cancel only closes it.
     * Confirm closes it and asks for the user's bound mobile, and the reply in VGetUserMobile
     * opens the SMS sheet. The same single-dialog and dimming rules apply as in getpopupwindow.
     */
    public void getpopupwindow1(Activity mContext, View parent, String message) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View menu = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_pointexchange_popuwindow1, null);
        TextView PointExchangeActivityPopupwind1_qvxiao = menu.findViewById(R.id.PointExchangeActivityPopupwind1_qvxiao);
        TextView PointExchangeActivityPopupwind1_queding = menu.findViewById(R.id.PointExchangeActivityPopupwind1_queding);
        TextView PointExchangeActivityPopupwind1_ContentText = menu.findViewById(R.id.PointExchangeActivityPopupwind1_ContentText);
        PointExchangeActivityPopupwind1_ContentText.setText(message);
        PointExchangeActivityPopupwind1_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1.0f);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        PointExchangeActivityPopupwind1_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the bound-mobile request is sent; VGetUserMobile
                // then opens the SMS sheet on a successful reply.
                backgroundAlpha(1.0f);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                //实名认证
                pMultiplexing.Pmultiplexing(null, "btj/userCenter/getUserMobile", "VGetUserMobile", "GET");
            }
        });
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        // 设置PopupWindow能否获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        setComparePop(popupWindow);
    }

    /**
     * Points popupWindow at the given dialog. Both builders call it after showing, so the field
     * matches the dialog on screen.
     */
    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * While the tracked dialog is showing, returning false drops every touch before it reaches the
     * activity's views, so the tiers and redeem cannot be tapped behind the dim. The dialog sits
     * in its own popup window and still receives its own touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */

    public void backgroundAlpha(float bgAlpha) {
        // Sets the window alpha: 0.6f dims the screen behind a dialog and 1.0f restores it. The
        // change takes effect only through setAttributes; editing lp alone changes nothing on
        // screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 实名认证
     *
     * @param getUserAuthBean
     */
    @Override
    public void VgetUserAuth(getUserAuthBean getUserAuthBean) {
        // A non-zero code shows the server message and opens nothing. On code 0, the audit value
        // picks the next step. A value of 2 opens the withdrawal sheet, 0 and 3 open the confirm
        // dialog that leads to SMS verification, and 1 shows the waiting notice. Any other value
        // does nothing.
        if (getUserAuthBean.getCode() == 0) {
            if (getUserAuthBean.getData().getAudit() == 2) {
                doShared();
            } else if (getUserAuthBean.getData().getAudit() == 0) {
                // Each branch that is not approved dims the window before showing its dialog, and
                // that dialog's button or dismiss listener sets alpha back to 1.0f.
                backgroundAlpha(0.6f);
                getpopupwindow1(this, CashWithdrawalActivityLinearLayout, "未认证，是否实名认证");
            } else if (getUserAuthBean.getData().getAudit() == 1) {
                backgroundAlpha(0.6f);
                // Type "审核" makes the close button only dismiss, without reloading the cash
                // record.
                getpopupwindow(this, CashWithdrawalActivityLinearLayout, "正在审核中,请联系客服人员或耐心等待一段时间……", "审核");
            } else if (getUserAuthBean.getData().getAudit() == 3) {
                backgroundAlpha(0.6f);
                getpopupwindow1(this, CashWithdrawalActivityLinearLayout, "实名认证失败，请重新认证");
            }
        } else {
            Toast.makeText(this, getUserAuthBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 立即提现弹窗
     */
    private void doShared() {
        // A new sheet is built on each approved redeem, and it reads CashAmount when its view is
        // generated. A tier picked after that does not change the open sheet. With no tier tapped,
        // CashAmount is still 0, so the sheet shows 0.
        mPop = new BottomPopShared(this);
        mPop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPop.show(this);
    }

    /**
     * 立即提现
     *
     * @param exchangeCashBean
     */
    @Override
    public void VExchangeCash(ExchangeCashBean exchangeCashBean) {
        // Both sheets are closed whatever the outcome, so retrying a failed withdrawal takes a new
        // redeem tap. Code 0 only shows a waiting notice; TotalAmount and the shown balance are
        // not refreshed here.
        if (mPops != null) {
            mPops.dismiss();
        }
        if (mPop != null) {
            mPop.dismiss();
        }
        if (exchangeCashBean.getCode() == 0) {
            Toast.makeText(this, "请等待两到三个工作日", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, exchangeCashBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取用户绑定信息
     *
     * @param getUserMobileBean
     */
    @Override
    public void VGetUserMobile(GetUserMobileBean getUserMobileBean) {
        // A non-zero code does nothing and opens no sheet. On code 0, mobiles is set before the
        // sheet is built, because BottomPopShareds reads it to choose between showing the bound
        // number and asking for one.
        if (getUserMobileBean.getCode() == 0) {
            if (getUserMobileBean.getData().getMobileBind()) {
                mobiles = getUserMobileBean.getData().getMobile();
                mPops = new BottomPopShareds(CashWithdrawalActivity.this);
                mPops.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                mPops.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPops.show(this);
            } else {
                // Cleared so that a number from an earlier reply is not reused. VCheckSmsCode then
                // falls back to the typed Phone.
                mobiles = "";
                mPops = new BottomPopShareds(CashWithdrawalActivity.this);
                mPops.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                mPops.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPops.show(this);
            }
        }
    }

    @Override
    public void VgetUserSmsCode(CollectionBean collectionBean) {
        // Only a failure shows the server message. On success nothing changes, and the countdown
        // started at tap time keeps running in either case.
        if (collectionBean.getCode() == 0) {
        } else {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 金额
     *
     * @param listCashConstantBean
     */
    @Override
    public void VListCashConstant(ListCashConstantBean listCashConstantBean) {
        // The reply data must hold at least four amounts, because the labels read indices 0 to 3.
        // Clearing first keeps list in server order with no leftover tiers. A non-zero code leaves
        // list and the labels unchanged, so tier taps stay ignored.
        if (listCashConstantBean.getCode() == 0) {
            list.clear();
            list.addAll(listCashConstantBean.getData());
            // Each label shows its amount with the 元 suffix; for example, 100 becomes "100元".
            CashWithdrawalActivity1Money.setText(String.valueOf(list.get(0)) + "元");
            CashWithdrawalActivity2Money.setText(String.valueOf(list.get(1)) + "元");
            CashWithdrawalActivity3Money.setText(String.valueOf(list.get(2)) + "元");
            CashWithdrawalActivity4Money.setText(String.valueOf(list.get(3)) + "元");
        }
    }

    @Override
    public void VNewSms(CollectionBean collectionBean) {
        // Reply to the SMS request for a typed number. Only a failure is shown to the user.
        if (collectionBean.getCode() == 0) {
        } else {
            Toast.makeText(CashWithdrawalActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 验证手机号码
     *
     * @param collectionBean
     */
    @Override
    public void VCheckSmsCode(CollectionBean collectionBean) {
        // Every open popup is closed before the result is handled. On success mobiles is passed
        // on, or Phone when the account had no bound mobile, since VGetUserMobile cleared it.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (mPops != null) {
            mPops.dismiss();
        }
        if (mPop != null) {
            mPop.dismiss();
        }
        if (collectionBean.getCode() == 0) {
            // On success the real-name screen opens, with the verified number under the key
            // "mobile".
            Intent intent = new Intent(CashWithdrawalActivity.this, RealNameAuthenticationActivity.class);
            intent.putExtra("mobile", TextUtils.isEmpty(mobiles) ? Phone : mobiles);
            startActivity(intent);
        } else {
            Toast.makeText(CashWithdrawalActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 弹窗
     */
    private class BottomPopShared extends BottomPushPop<Void> {
        /**
         * No data object is passed. generateCustomView reads CashAmount and the activity's fields
         * instead.
         */
        public BottomPopShared(Context context) {
            super(context,null);
        }

        @Override
        protected View generateCustomView(Void data) {
            // Builds the withdrawal sheet: an amount label, an account field, a submit view and a
            // close icon.
            View view = View.inflate(context, R.layout.cashwithdrawalactivity_bottom_menu, null);
            TextView CashWithdrawalActivity_BottomPopuwindow_ImmediateWithdrawal = view.findViewById(R.id.CashWithdrawalActivity_BottomPopuwindow_ImmediateWithdrawal);
            LastInputEditText CashWithdrawalActivity_BottomPopuwindow_zfbPhone = view.findViewById(R.id.CashWithdrawalActivity_BottomPopuwindow_zfbPhone);
            TextView CashWithdrawalActivity_BottomPopuwindow_WithdrawalAmountNum = view.findViewById(R.id.CashWithdrawalActivity_BottomPopuwindow_WithdrawalAmountNum);
            ImageView CashWithdrawalActivity_BottomPopuwindowFinish = view.findViewById(R.id.CashWithdrawalActivity_BottomPopuwindowFinish);
            LinearLayout CashWithdrawalActivity_LinearLayout = view.findViewById(R.id.CashWithdrawalActivity_LinearLayout);
            // CashAmount + "" turns the int into text; for example, 200 becomes "200".
            CashWithdrawalActivity_BottomPopuwindow_WithdrawalAmountNum.setText(CashAmount + "");
            CashWithdrawalActivity_BottomPopuwindow_ImmediateWithdrawal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only emptiness of the account is checked; the text is sent as typed, and num
                    // goes as a string. The balance check is local against TotalAmount. A
                    // shortfall opens the "积分" dialog, and closing that dialog reloads the cash
                    // record.
                    if (!TextUtils.isEmpty(CashWithdrawalActivity_BottomPopuwindow_zfbPhone.getText().toString())) {
                        if (TotalAmount >= CashAmount) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("account", CashWithdrawalActivity_BottomPopuwindow_zfbPhone.getText().toString());
                            map.put("num", CashAmount + "");
                            // The reply goes to VExchangeCash, which closes this sheet. Example:
                            // with TotalAmount 250, CashAmount 200 sends num "200", while
                            // CashAmount 300 opens the insufficient-balance dialog instead.
                            pMultiplexing.Pmultiplexing(map, "btj/userCash/exchangeCash/", "VExchangeCash", "POST");
                        } else {
                            backgroundAlpha(0.6f);
                            getpopupwindow(CashWithdrawalActivity.this, CashWithdrawalActivityLinearLayout, "余额不足,请尝试提现其他金额。", "积分");
                        }
                    } else {
                        Toast.makeText(CashWithdrawalActivity.this, "请输入支付宝账户", Toast.LENGTH_SHORT).show();
                    }
                }

            });
            CashWithdrawalActivity_BottomPopuwindowFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes through the mPop field, which doShared pointed at this sheet.
                    mPop.dismiss();
                }
            });
            return view;
        }
    }

    /**
     * 弹窗手机号码验证
     */
    private class BottomPopShareds extends BottomPushPop<Void> {
        /**
         * The SMS sheet's layout depends on mobiles as VGetUserMobile set it just before building
         * the sheet.
         */
        public BottomPopShareds(Context context) {
            super(context,null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View view = View.inflate(context, R.layout.accountsecurity_bottom, null);
            LastInputEditText AccountSecurityActivityBottom_PhoneEdit = view.findViewById(R.id.AccountSecurityActivityBottom_PhoneEdit);
            TextView AccountSecurityActivityBottom_PhoneEditTextView = view.findViewById(R.id.AccountSecurityActivityBottom_PhoneEditTextView);
            LastInputEditText AccountSecurityActivityBottom_CodEdit = view.findViewById(R.id.AccountSecurityActivityBottom_CodEdit);
            TextView AccountSecurityActivityBottom_fsCode = view.findViewById(R.id.AccountSecurityActivityBottom_fsCode);
            Button AccountSecurityActivityBottom_Button = view.findViewById(R.id.AccountSecurityActivityBottom_Button);
            LinearLayout AccountSecurityActivityBottom_LinearLayout = view.findViewById(R.id.AccountSecurityActivityBottom_LinearLayout);
            // A bound mobile is shown read-only and the edit field is hidden; otherwise the edit
            // field is shown so the user can type a number. The send and submit handlers below
            // branch on mobiles the same way, so they must stay in step with this choice.
            if (!TextUtils.isEmpty(mobiles)) {
                AccountSecurityActivityBottom_PhoneEditTextView.setVisibility(View.VISIBLE);
                AccountSecurityActivityBottom_PhoneEdit.setVisibility(View.GONE);
                AccountSecurityActivityBottom_PhoneEditTextView.setText(mobiles);
            } else {
                AccountSecurityActivityBottom_PhoneEditTextView.setVisibility(View.GONE);
                AccountSecurityActivityBottom_PhoneEdit.setVisibility(View.VISIBLE);
            }
            AccountSecurityActivityBottom_fsCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bound case: the request carries only smsType COMMON and no number.
                    if (!TextUtils.isEmpty(mobiles)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("smsType", "COMMON");
                        pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/getUserSmsCode/", "getUserSmsCode", "GET");
                        // 验证码倒计时
                        CountDownUtil util = new CountDownUtil(AccountSecurityActivityBottom_fsCode);
                        // CountDownUtil runs a 60000 ms (60 s) countdown on the send view with the
                        // two given colors. The listener passed to it sends the same code request
                        // again when invoked.
                        util.setCountDownMillis(60000L)//倒计时时长
                                .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd) //设置时/按钮颜色
                                .setOnClickListener(new View.OnClickListener() { //设置时的回调
                                    public void onClick(View v) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("smsType", "COMMON");
                                        pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/getUserSmsCode/", "getUserSmsCode", "GET");
                                    }
                                }).start();
                    } else {
                        // Unbound case: any non-empty text is accepted without a format check. It
                        // is stored in Phone and sent with the SMS request.
                        if (AccountSecurityActivityBottom_PhoneEdit.getText().toString().length() > 0) {
                            Phone = AccountSecurityActivityBottom_PhoneEdit.getText().toString();
                            Map<String, Object> map = new HashMap<>();
                            map.put("mobile", AccountSecurityActivityBottom_PhoneEdit.getText().toString());
                            map.put("smsType", "COMMON");
                            pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                            // 验证码倒计时
                            CountDownUtil util = new CountDownUtil(AccountSecurityActivityBottom_fsCode);
                            util.setCountDownMillis(60000L)//倒计时时长
                                    .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd) //设置时/按钮颜色
                                    .setOnClickListener(new View.OnClickListener() { //设置时的回调
                                        public void onClick(View v) {
                                            // The resend listener reads the field again, so an
                                            // edited number gets the new code. It rejects an empty
                                            // field but does not update Phone, which the submit
                                            // handler sets again.
                                            if (AccountSecurityActivityBottom_PhoneEdit.getText().toString().length() == 0) {
                                                Toast.makeText(CashWithdrawalActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("mobile", AccountSecurityActivityBottom_PhoneEdit.getText().toString());
                                            map.put("smsType", "COMMON");
                                            pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                                        }
                                    }).start();
                        } else {
                            Toast.makeText(CashWithdrawalActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            AccountSecurityActivityBottom_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit requires a code and, in the bound case, the shown number, and then
                    // posts the code for checking. Bound and unbound users use different
                    // endpoints, and only the unbound request carries the mobile. Both replies go
                    // to VCheckSmsCode.
                    if (!TextUtils.isEmpty(mobiles)) {
                        if (AccountSecurityActivityBottom_PhoneEditTextView.getText().toString().length() > 0) {
                            if (AccountSecurityActivityBottom_CodEdit.getText().toString().length() > 0) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("smsCode", AccountSecurityActivityBottom_CodEdit.getText().toString());
                                map.put("smsType", "COMMON");
                                pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/checkSmsCode/", "VCheckSmsCode", "POST");
                            } else {
                                Toast.makeText(CashWithdrawalActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CashWithdrawalActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (AccountSecurityActivityBottom_PhoneEdit.getText().toString().length() > 0) {
                            if (AccountSecurityActivityBottom_CodEdit.getText().toString().length() > 0) {
                                // Phone is set again here, so VCheckSmsCode passes on the number
                                // that was checked even if it was edited after the code was sent.
                                Phone = AccountSecurityActivityBottom_PhoneEdit.getText().toString();
                                Map<String, Object> map = new HashMap<>();
                                map.put("mobile", AccountSecurityActivityBottom_PhoneEdit.getText().toString() + "");
                                map.put("smsCode", AccountSecurityActivityBottom_CodEdit.getText().toString());
                                map.put("smsType", "COMMON");
                                pMultiplexing.Pmultiplexing(map, "btj/login/checkSmsCode/", "VCheckSmsCode", "POST");
                            } else {
                                Toast.makeText(CashWithdrawalActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CashWithdrawalActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            return view;
        }
    }

    /**
     * 立即兑换
     *
     * @param CashAmount
     */
    private void getRedeemNow(String account, int CashAmount) {
        // Sends a withdrawal only for the four fixed amounts 100, 200, 300 and 400, with num as
        // the matching fixed string. Any other amount, such as 150 or 0, matches no case and does
        // nothing. The CashAmount parameter shadows the field, so the check uses the value passed
        // in.
        switch (CashAmount) {
            case 100:
                // Same local balance check as the withdrawal sheet. Example: TotalAmount 150 with
                // amount 200 fails and opens the "积分" dialog, whose close reloads the cash record.
                if (TotalAmount >= CashAmount) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("account", account);
                    map.put("num", "100");
                    pMultiplexing.Pmultiplexing(map, "btj/userCash/exchangeCash/", "VExchangeCash", "POST");
                } else {
                    backgroundAlpha(0.6f);
                    getpopupwindow(this, CashWithdrawalActivityLinearLayout, "余额不足,请尝试提现其他金额。", "积分");
                }
                break;
            case 200:
                if (TotalAmount >= CashAmount) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("account", account);
                    map.put("num", "200");
                    pMultiplexing.Pmultiplexing(map, "btj/userCash/exchangeCash/", "VExchangeCash", "POST");
                } else {
                    backgroundAlpha(0.6f);
                    getpopupwindow(this, CashWithdrawalActivityLinearLayout, "余额不足,请尝试提现其他金额。", "积分");
                }
                break;
            case 300:
                if (TotalAmount >= CashAmount) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("account", account);
                    map.put("num", "300");
                    pMultiplexing.Pmultiplexing(map, "btj/userCash/exchangeCash/", "VExchangeCash", "POST");
                } else {
                    backgroundAlpha(0.6f);
                    getpopupwindow(this, CashWithdrawalActivityLinearLayout, "余额不足,请尝试提现其他金额。", "积分");
                }
                break;
            case 400:
                if (TotalAmount >= CashAmount) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("account", account);
                    map.put("num", "400");
                    pMultiplexing.Pmultiplexing(map, "btj/userCash/exchangeCash/", "VExchangeCash", "POST");
                } else {
                    backgroundAlpha(0.6f);
                    getpopupwindow(this, CashWithdrawalActivityLinearLayout, "余额不足,请尝试提现其他金额。", "积分");
                }
                break;
        }
    }


    /**
     * 现金记录
     *
     * @param listQueryCashRecordBean
     */
    @Override
    public void VListQueryCashRecord(ListQueryCashRecordBean listQueryCashRecordBean) {
        // On code 0, the total cash becomes both TotalAmount, which the local balance checks use,
        // and the shown balance. A failure keeps the previous TotalAmount, which starts at 0, so
        // before any successful reply only an amount of 0 passes the check.
        if (listQueryCashRecordBean.getCode() == 0) {
            TotalAmount = listQueryCashRecordBean.getData().getTotalCash();
            CashWithdrawalActivityTotalAmount.setText(listQueryCashRecordBean.getData().getTotalCash() + "");
        } else {
            Toast.makeText(this, listQueryCashRecordBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
