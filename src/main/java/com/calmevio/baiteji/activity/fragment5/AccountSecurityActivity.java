/*
 * Account security screen: it shows the user's mobile, email, real-name status and which of QQ and
 * WeChat are bound, and opens the matching child screens. onStart requests user detail,
 * authentication state and bind status each time the screen appears, and the callbacks fill in the
 * texts and icons. They also store mobile and email so they can be passed to the child screens.
 * Tapping the real-name row fetches the user's mobile, and VGetUserMobile opens the
 * BottomPopShared sheet to send and check an SMS code. When the code checks out, VCheckSmsCode
 * opens the real-name screen. The fields mobiles and Phone are shared between the sheet and these
 * callbacks and decide which endpoints the sheet uses.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.calmevio.baiteji.bean.BindStatusBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.GetUserMobileBean;
import com.calmevio.baiteji.bean.UserDetailBean;
import com.calmevio.baiteji.bean.getUserAuthBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.BottomPushPop;
import com.calmevio.baiteji.utile.CountDownUtil;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.view.LastInputEditText;

import java.util.HashMap;
import java.util.Map;

public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VbindStatus, ContractInterface.VUserDetail, ContractInterface.VGetUserMobile, ContractInterface.VgetUserSmsCode, ContractInterface.VNewSms, ContractInterface.VCheckSmsCode, ContractInterface.VgetUserAuth {
    @BindView(R.id.AccountSecurityActivity_Finish)
    LinearLayout AccountSecurityActivityFinish;
    @BindView(R.id.AccountSecurityActivity_Mobile)
    RelativeLayout AccountSecurityActivityMobile;
    @BindView(R.id.AccountSecurityActivity_Email)
    RelativeLayout AccountSecurityActivityEmail;
    @BindView(R.id.AccountSecurityActivity_ChangePassword)
    RelativeLayout AccountSecurityActivityChangePassword;
    @BindView(R.id.AccountSecurityActivity_RealNameAuthentication)
    RelativeLayout AccountSecurityActivityRealNameAuthentication;
    @BindView(R.id.AccountSecurityActivity_ThirdPartyAccountBinding)
    RelativeLayout AccountSecurityActivityThirdPartyAccountBinding;
    @BindView(R.id.AccountSecurityActivity_MobileText)
    TextView AccountSecurityActivityMobileText;
    @BindView(R.id.AccountSecurityActivity_EmailText)
    TextView AccountSecurityActivityEmailText;
    @BindView(R.id.AccountSecurityActivity_RealNameAuthenticationText)
    TextView AccountSecurityActivityRealNameAuthenticationText;
    @BindView(R.id.AccountSecurityActivity_ThirdPartyAccountBinding_WeiXin)
    ImageView AccountSecurityActivityThirdPartyAccountBindingWeiXin;
    @BindView(R.id.AccountSecurityActivity_ThirdPartyAccountBinding_QQ)
    ImageView AccountSecurityActivityThirdPartyAccountBindingQQ;
    @BindView(R.id.AccountSecurityActivity_LinearLayout)
    LinearLayout AccountSecurityActivityLinearLayout;
    /**
     * Set by VGetUserMobile each time the sheet opens; VCheckSmsCode dismisses it after a
     * successful check.
     */
    private BottomPushPop mPop;
    /**
     * The number typed into the sheet when no mobile is bound; it is written on send and on
     * submit, and VCheckSmsCode reads it.
     */
    String Phone = "";
    /**
     * Empty means no bound mobile was reported; the sheet then asks for a number and uses the
     * endpoints that take one.
     */
    String mobiles = "";
    /**
     * Filled only by a successful VUserDetail; until then these stay null.
     */
    String mobile;
    String email;
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Handed to Configs.getpopuwindow for the login prompt; VCheckSmsCode dismisses it only when
     * it is not null.
     */
    PopupWindow popupWindow;

    @Override
    public int getLayout() {
        return R.layout.activity_account_security;
    }

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter(this);
        AccountSecurityActivityFinish.setOnClickListener(this);
        AccountSecurityActivityMobile.setOnClickListener(this);
        AccountSecurityActivityEmail.setOnClickListener(this);
        AccountSecurityActivityChangePassword.setOnClickListener(this);
        // The real-name row gets its listener in VgetUserAuth, based on the review state, not
        // here.
        AccountSecurityActivityThirdPartyAccountBinding.setOnClickListener(this);


    }

    /**
     * Reloads detail, authentication and binding state every time the screen returns, so changes made in
     * the child screens show up.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pMultiplexing.Pmultiplexing(null, "btj/userCenter/detail/", "UserDetail", "GET");
        pMultiplexing.Pmultiplexing(null, "btj/userAuth/getUserAuth/", "VgetUserAuth", "GET");
        pMultiplexing.Pmultiplexing(null, "btj/userCenter/bindStatus/", "bindStatus", "GET");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.AccountSecurityActivity_Finish:
                finish();
                break;
            case R.id.AccountSecurityActivity_Mobile:
                Intent intent = new Intent(AccountSecurityActivity.this, MobileActivity.class);
                // Concatenating with an empty string turns a null mobile into the text "null" in
                // the extra.
                intent.putExtra("mobile", "" + mobile);
                startActivity(intent);
                break;
            case R.id.AccountSecurityActivity_Email:
                Intent intents = new Intent(AccountSecurityActivity.this, EmailActivity.class);
                intents.putExtra("email", "" + email);
                startActivity(intents);
                break;
            case R.id.AccountSecurityActivity_ChangePassword:
                Intent intentc = new Intent(AccountSecurityActivity.this, ChangePasswordActivity.class);
                intentc.putExtra("mobile", "" + mobile);
                startActivity(intentc);
                break;
            case R.id.AccountSecurityActivity_RealNameAuthentication:
                // The reply goes to VGetUserMobile, which opens the verification sheet.
                pMultiplexing.Pmultiplexing(null, "btj/userCenter/getUserMobile", "VGetUserMobile", "GET");
                break;
            case R.id.AccountSecurityActivity_ThirdPartyAccountBinding:
                Intent intents2 = new Intent(AccountSecurityActivity.this, AccountBindingActivity.class);
                // Both extras are empty strings.
                intents2.putExtra("Weixin", "");
                intents2.putExtra("QQ", "");
                startActivity(intents2);
                break;
            default:
                break;
        }
    }

    @Override
    public void VbindStatus(BindStatusBean bean) {
        // A non-zero code is ignored here, so the icons keep whatever visibility they had.
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                // Only the entries "QQ" and "WX" are matched; other login ways are skipped, and a
                // platform missing from the data leaves its icon as it was.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).getLoginWay().equals("QQ")) {
                        if (bean.getData().get(i).getBindStatus() == 1) {
                            AccountSecurityActivityThirdPartyAccountBindingQQ.setVisibility(View.VISIBLE);
                        } else {
                            AccountSecurityActivityThirdPartyAccountBindingQQ.setVisibility(View.GONE);
                        }
                    } else if (bean.getData().get(i).getLoginWay().equals("WX")) {
                        if (bean.getData().get(i).getBindStatus() == 1) {
                            AccountSecurityActivityThirdPartyAccountBindingWeiXin.setVisibility(View.VISIBLE);
                        } else {
                            AccountSecurityActivityThirdPartyAccountBindingWeiXin.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void VUserDetail(UserDetailBean bean) {
        if (bean.getCode() == 0) {
            // Kept for the intents opened from onClick and for the verification sheet.
            email = bean.getData().getEmail();
            mobile = bean.getData().getMobile();
            AccountSecurityActivityMobileText.setText(mobile);
            AccountSecurityActivityEmailText.setText(email);

        } else {
            // Any failed detail reply is treated as logged out: the saved login key and user id
            // are blanked and a login prompt pops up.
            SharedPreferencesUtils.setParam(AccountSecurityActivity.this, "LoginKet", "");
            SharedPreferencesUtils.setParam(AccountSecurityActivity.this, "LoginUserId", "");
            Configs.getpopuwindow(popupWindow, AccountSecurityActivity.this, AccountSecurityActivityLinearLayout, "请登录您的账号", "首页");
        }
    }

    @Override
    public void VGetUserMobile(GetUserMobileBean bean) {
        if (bean.getCode() == 0) {
            // Both branches build and show the same sheet; only mobiles differs, and it is set
            // first because the sheet reads it to choose its layout and endpoints.
            if (bean.getData().getMobileBind()) {
                mobiles = bean.getData().getMobile();
                mPop = new BottomPopShared(AccountSecurityActivity.this);
                mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPop.show(this);
            } else {
                mobiles = "";
                mPop = new BottomPopShared(AccountSecurityActivity.this);
                mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPop.show(this);
            }
        }
    }

    @Override
    public void VgetUserSmsCode(CollectionBean bean) {
        // Only failures are reported; on success the countdown started by the sheet is the only
        // feedback.
        if (bean.getCode() != 0) {
            Toast.makeText(AccountSecurityActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VNewSms(CollectionBean bean) {
        if (bean.getCode() != 0) {
            Toast.makeText(AccountSecurityActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VCheckSmsCode(CollectionBean bean) {
        // The login prompt, if it was shown, is dismissed whatever the result.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (bean.getCode() == 0) {

            mPop.dismiss();
            Intent intentr = new Intent(AccountSecurityActivity.this, RealNameAuthenticationActivity.class);
            // Passes the number typed into the sheet when none is bound, otherwise the mobile from
            // user detail.
            intentr.putExtra("mobile", TextUtils.isEmpty(mobiles) ? Phone : mobile);
            startActivity(intentr);

        } else {
            Toast.makeText(AccountSecurityActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VgetUserAuth(getUserAuthBean bean) {
        if (bean.getCode() == 0) {
            // The shown texts map audit 2 to verified, 0 to not verified, 1 to in review and 3 to
            // review failed; any other value changes nothing.
            if (bean.getData().getAudit() == 2) {
                // A verified state leaves the row's listener as it was, so if the first load
                // returns 2 the row has no click handler.
                AccountSecurityActivityRealNameAuthenticationText.setText("已实名");
            } else if (bean.getData().getAudit() == 0) {
                AccountSecurityActivityRealNameAuthenticationText.setText("未实名");
                // The listener is removed only when a later onStart reports the review in
                // progress.
                AccountSecurityActivityRealNameAuthentication.setOnClickListener(this);
            } else if (bean.getData().getAudit() == 1) {
                AccountSecurityActivityRealNameAuthenticationText.setText("审核中");
                AccountSecurityActivityRealNameAuthentication.setOnClickListener(null);
                Toast.makeText(AccountSecurityActivity.this, "审核中,请耐心等待", Toast.LENGTH_SHORT).show();
            } else if (bean.getData().getAudit() == 3) {
                AccountSecurityActivityRealNameAuthenticationText.setText("审核失败");
                // A failed review keeps the row tappable so the user can verify again.
                AccountSecurityActivityRealNameAuthentication.setOnClickListener(this);
            }
        } else {

            // On a non-zero code the status text and listener keep their previous values.
            Toast.makeText(AccountSecurityActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bottom sheet for the SMS check that comes before real-name authentication; it carries no
     * data of its own and reads mobiles, mobile and Phone from the activity.
     */
    private class BottomPopShared extends BottomPushPop<Void> {

        public BottomPopShared(Context context) {
            // No data object is passed, which fits the Void type argument.
            super(context, null);

        }

        @Override
        protected View generateCustomView(Void aVoid) {
            View inflate = View.inflate(context, R.layout.accountsecurity_bottom, null);
            LastInputEditText AccountSecurityActivityBottom_PhoneEdit = inflate.findViewById(R.id.AccountSecurityActivityBottom_PhoneEdit);
            TextView AccountSecurityActivityBottom_PhoneEditTextView = inflate.findViewById(R.id.AccountSecurityActivityBottom_PhoneEditTextView);
            LastInputEditText AccountSecurityActivityBottom_CodEdit = inflate.findViewById(R.id.AccountSecurityActivityBottom_CodEdit);
            TextView AccountSecurityActivityBottom_fsCode = inflate.findViewById(R.id.AccountSecurityActivityBottom_fsCode);
            Button AccountSecurityActivityBottom_Button = inflate.findViewById(R.id.AccountSecurityActivityBottom_Button);

            // With no bound mobile the editable number field is shown; otherwise a read-only text
            // shows mobile from user detail.
            if (TextUtils.isEmpty(mobiles)) {
                AccountSecurityActivityBottom_PhoneEditTextView.setVisibility(View.GONE);
                AccountSecurityActivityBottom_PhoneEdit.setVisibility(View.VISIBLE);
            } else {
                AccountSecurityActivityBottom_PhoneEditTextView.setVisibility(View.VISIBLE);
                AccountSecurityActivityBottom_PhoneEdit.setVisibility(View.GONE);
                AccountSecurityActivityBottom_PhoneEditTextView.setText(mobile);
            }
            AccountSecurityActivityBottom_fsCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a bound mobile the code goes to the typed number through
                    // btj/code/sms/; with one, getUserSmsCode is called without a number.
                    if (TextUtils.isEmpty(mobiles)) {
                        if (AccountSecurityActivityBottom_PhoneEdit.getText().toString().length() <= 0) {
                            Toast.makeText(AccountSecurityActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Stored at send time so the number is known even if the check reply comes
                        // back first.
                        Phone = AccountSecurityActivityBottom_PhoneEdit.getText().toString();

                        Map map = new HashMap();
                        map.put("mobile", AccountSecurityActivityBottom_PhoneEdit.getText().toString());
                        map.put("smsType", "COMMON");
                        pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");

                        // Counts down for 1000 * 60 = 60000 ms, which is 60 seconds, and hands
                        // CountDownUtil a listener that repeats the same request.
                        new CountDownUtil(AccountSecurityActivityBottom_fsCode).setCountDownMillis(1000 * 60)
                                .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The field is read again because the user may have
                                        // changed or cleared it after the first send.
                                        if (AccountSecurityActivityBottom_PhoneEdit.getText().toString().length() <= 0) {
                                            Toast.makeText(AccountSecurityActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        Map map = new HashMap();
                                        map.put("mobile", AccountSecurityActivityBottom_PhoneEdit.getText().toString());
                                        map.put("smsType", "COMMON");
                                        pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                                    }
                                })
                                .start();
                    } else {
                        Map map = new HashMap();
                        map.put("smsType", "COMMON");
                        pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/getUserSmsCode/", "getUserSmsCode", "GET");

                        new CountDownUtil(AccountSecurityActivityBottom_fsCode).setCountDownMillis(1000 * 60)
                                .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map map = new HashMap();
                                        map.put("smsType", "COMMON");
                                        pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/getUserSmsCode/", "getUserSmsCode", "GET");
                                    }
                                })
                                .start();
                    }
                }
            });
            AccountSecurityActivityBottom_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches require a code; the unbound branch also requires a typed
                    // number and posts both to btj/login/checkSmsCode/.
                    if (TextUtils.isEmpty(mobiles)) {
                        if (AccountSecurityActivityBottom_PhoneEdit.getText().toString().length() <= 0) {
                            Toast.makeText(AccountSecurityActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (AccountSecurityActivityBottom_CodEdit.getText().toString().length() <= 0) {
                            Toast.makeText(AccountSecurityActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Phone is overwritten with the number actually submitted, so a number
                        // edited after sending is the one VCheckSmsCode passes on.
                        Phone = AccountSecurityActivityBottom_PhoneEdit.getText().toString();
                        Map map = new HashMap();
                        map.put("mobile", "" + AccountSecurityActivityBottom_PhoneEdit.getText().toString());
                        map.put("smsCode", AccountSecurityActivityBottom_CodEdit.getText().toString());
                        map.put("smsType", "COMMON");
                        pMultiplexing.Pmultiplexing(map, "btj/login/checkSmsCode/", "VCheckSmsCode", "POST");
                    } else {
                        // With a bound mobile the shown text is checked instead, so an empty
                        // mobile from user detail stops the submit here.
                        if (AccountSecurityActivityBottom_PhoneEditTextView.getText().toString().length() <= 0) {
                            Toast.makeText(AccountSecurityActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (AccountSecurityActivityBottom_CodEdit.getText().toString().length() <= 0) {
                            Toast.makeText(AccountSecurityActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Map map = new HashMap();
                        map.put("smsCode", AccountSecurityActivityBottom_CodEdit.getText().toString());
                        map.put("smsType", "COMMON");
                        // Only the code is posted; the number is taken from the bound account
                        // rather than from the sheet.
                        pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/checkSmsCode/", "VCheckSmsCode", "POST");
                    }
                }
            });
            // The inflated view becomes the sheet's content, with all listeners already attached.
            return inflate;
        }
    }
}
