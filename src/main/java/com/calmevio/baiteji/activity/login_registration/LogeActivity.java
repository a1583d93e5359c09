/*
 * Runs the login screen, which offers account-and-password login, phone-and-SMS-code login, and
 * WeChat or QQ login through UMSharePlatform. setcCreate wires the tabs, fields and buttons to
 * this activity, and onClick checks the input and sends requests through the presenter. The
 * responses come back through VLogin, VNewSms and VThirdPartyLogin, which save the token and user
 * id in SharedPreferences and then open the next page. ClickType records which form is active, and
 * the "type" extra from the launching intent decides which page a success or a back press returns
 * to. While a third-party login is pending, a static PopupWindow shows a loading GIF over a dimmed
 * window.
 */
package com.calmevio.baiteji.activity.login_registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.activity.WebActivity;
import com.calmevio.baiteji.activity.details.BrandDetailsActivity;
import com.calmevio.baiteji.activity.details.ProductDetailsActivity;
import com.calmevio.baiteji.activity.details.SpecialtyDetailsActivity;
import com.calmevio.baiteji.activity.details.StoreDetailsActivity;
import com.calmevio.baiteji.activity.fragment5.CellPhoneNumberActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.LogeBean;
import com.calmevio.baiteji.bean.ThirdPartyLoginBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.CountDownUtil;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.utile.ToastUtile;
import com.calmevio.baiteji.utile.UMSharePlatform;
import com.calmevio.baiteji.view.LastInputEditText;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

//登录
public class LogeActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VLogin, ContractInterface.VNewSms, ContractInterface.VThirdPartyLogin {
    @BindView(R.id.Loge_QQ)
    ImageView LogeQQ;
    @BindView(R.id.Loge_WechatLogin)
    ImageView LogeWechatLogin;
    @BindView(R.id.Loge_fuwuxiey)
    TextView LogeFuwuxiey;
    @BindView(R.id.Loge_yinsizhengce)
    TextView LogeYinsizhengce;
    @BindView(R.id.loge_check)
    CheckBox logeCheck;
    @BindView(R.id.Loge_fsCode)
    TextView LogeFsCode;
    @BindView(R.id.Loge_AccountImage)
    ImageView LogeAccountImage;
    @BindView(R.id.Loge_Account)
    LastInputEditText LogeAccount;
    @BindView(R.id.loge_pwd_wj)
    RelativeLayout logePwdWj;
    @BindView(R.id.Linear_AccountPassword)
    LinearLayout LinearAccountPassword;
    @BindView(R.id.Loge_PasswordImage)
    ImageView LogePasswordImage;
    @BindView(R.id.Loge_Password)
    LastInputEditText LogePassword;
    @BindView(R.id.Loge_PhoneImage)
    ImageView LogePhoneImage;
    @BindView(R.id.Loge_Phone)
    LastInputEditText LogePhone;
    @BindView(R.id.Loge_Code)
    LastInputEditText LogeCode;
    @BindView(R.id.Loge_Button)
    Button LogeButton;
    @BindView(R.id.Loge_NewUserRegistration)
    TextView LogeNewUserRegistration;
    @BindView(R.id.Loge_ForgetPassword)
    TextView LogeForgetPassword;
    @BindView(R.id.Linear_PhoneCode)
    LinearLayout LinearPhoneCode;
    @BindView(R.id.Loge_SMSVerificationCode_Text)
    TextView LogeSMSVerificationCodeText;
    @BindView(R.id.Loge_SMSVerificationCode_View)
    View LogeSMSVerificationCodeView;
    @BindView(R.id.Loge_SMSVerificationCode)
    RelativeLayout LogeSMSVerificationCode;
    @BindView(R.id.Loge_AccountPassword_Text)
    TextView LogeAccountPasswordText;
    @BindView(R.id.Loge_AccountPassword_View)
    View LogeAccountPasswordView;
    @BindView(R.id.Loge_AccountPassword)
    RelativeLayout LogeAccountPassword;
    @BindView(R.id.Loge_RelativeLayout)
    RelativeLayout LogeRelativeLayout;
    Context mContext;
    /**
     * Presenter built in setcCreate with this activity as its view; every network request on this
     * screen goes through its Pmultiplexing call.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Static so that the static getpopupwindow can reach it; getpopupwindow dismisses any earlier
     * instance first, so at most one loading popup is open at a time.
     */
    private static PopupWindow popupWindow;
    /**
     * Either "账号密码" or "手机验证码". It chooses which fields the login button reads and how VLogin
     * routes a success; the default matches the password form that is shown first.
     */
    String ClickType = "账号密码";
    /**
     * Copied from the "type" extra in setcCreate and may be null; VLogin and onKeyDown use it to
     * pick the page to return to.
     */
    String selectTYpe = "";
    /**
     * Read from the "details" extra only when selectTYpe contains "详情", then passed on as the
     * details page id.
     */
    String details = "";
    /**
     * State of the password eye icon, either "隐藏" or "显示"; it starts hidden, so the first tap
     * reveals the password.
     */
    String types = "隐藏";

    @Override
    public int getLayout() {
        return R.layout.activity_loge;
    }

    /**
     * Reads the launch type, creates the presenter and registers this activity as the click
     * listener for the tabs, the send-code text, both agreement links, the login button and the
     * social buttons. It also adds the clear buttons and the show/hide toggle for the fields.
     */
    @Override
    public void setcCreate() {
        mContext = this;
        selectTYpe = getIntent().getStringExtra("type");
        pMultiplexing = new MyPresenter(this);
        LogeAccountPassword.setOnClickListener(this);
        LogeSMSVerificationCode.setOnClickListener(this);
        LogeFsCode.setOnClickListener(this);
        LogeYinsizhengce.setOnClickListener(this);
        LogeFuwuxiey.setOnClickListener(this);
        LogeNewUserRegistration.setOnClickListener(this);
        LogeForgetPassword.setOnClickListener(this);
        LogeButton.setOnClickListener(this);
        LogeWechatLogin.setOnClickListener(this);
        LogeQQ.setOnClickListener(this);
        LogeAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {
                // The clear icon is visible only while the field has text; deleting the last
                // character gives length 0 and hides it again.
                if (seq.length() > 0) {
                    LogeAccountImage.setVisibility(View.VISIBLE);
                } else {
                    LogeAccountImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        LogeAccountImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires the watcher above with an empty sequence, so the clear icon
                // hides itself without extra code.
                LogeAccount.setText("");
            }
        });
        LogePasswordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between the two states on each tap; the drawable and the transformation
                // method always change together, so the icon matches what the field shows.
                if (types.equals("显示")) {
                    types = "隐藏";
                    LogePasswordImage.setBackgroundResource(R.drawable.loge_passwordhide);
                    //眼睛闭上时为PasswordTransformationMethod()即隐藏输入密码
                    LogePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    types = "显示";
                    LogePasswordImage.setBackgroundResource(R.drawable.loge_passwordshow);
                    //眼睛睁开时为HideReturnsTransformationMethod,密码就会显示
                    LogePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

            }
        });
        LogePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {
                // Same rule as the account field: the phone clear icon shows only for non-empty
                // input.
                if (seq.length() > 0) {
                    LogePhoneImage.setVisibility(View.VISIBLE);
                } else {
                    LogePhoneImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        LogePhoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogePhone.setText("");
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Most cases run only when Configs.Utils.isFastClick() returns true, so a rejected tap
        // does nothing and shows no message; the forgot-password, registration and social cases
        // have no such guard.
        switch (view.getId()) {
            case R.id.Loge_AccountPassword:
                // Shows the password form and hides the SMS form. ClickType is set here because
                // the login button and VLogin read it later.
                if (Configs.Utils.isFastClick()) {
                    ClickType = "账号密码";
                    LogeAccountPasswordText.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                    LogeAccountPasswordView.setBackgroundColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                    LogeSMSVerificationCodeText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    LogeSMSVerificationCodeView.setVisibility(View.GONE);
                    LogeAccountPasswordView.setVisibility(View.VISIBLE);
                    LinearAccountPassword.setVisibility(View.VISIBLE);
                    LinearPhoneCode.setVisibility(View.GONE);

                }
                break;
            case R.id.Loge_SMSVerificationCode:
                // Mirror of the tab above: SMS text and underline turn highlighted, the password
                // underline hides, and only the phone/code form stays visible.
                if (Configs.Utils.isFastClick()) {
                    ClickType = "手机验证码";
                    LogeAccountPasswordText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    LogeAccountPasswordView.setVisibility(View.GONE);
                    LogeSMSVerificationCodeText.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                    LogeSMSVerificationCodeView.setBackgroundColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                    LogeSMSVerificationCodeView.setVisibility(View.VISIBLE);
                    LinearAccountPassword.setVisibility(View.GONE);
                    LinearPhoneCode.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.Loge_ForgetPassword://忘记密码、设置密码
                // The forgot-password page opens with an empty mobile and the "未登录" marker, since
                // no user is known yet.
                Intent intent = new Intent(LogeActivity.this, CellPhoneNumberActivity.class);
                intent.putExtra("mobile", "");
                intent.putExtra("type", "未登录");
                startActivity(intent);
                break;
            case R.id.Loge_NewUserRegistration://新用户注册
                startActivity(new Intent(LogeActivity.this, RegistrationActivity.class));
                break;
            case R.id.Loge_fsCode:
                if (Configs.Utils.isFastClick()) {
                    // Only emptiness is checked, so any non-empty phone text is sent. An empty
                    // field shows a toast and starts no countdown.
                    if (LogePhone.getText().toString().length() > 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", LogePhone.getText().toString());
                        map.put("smsType", "LOGIN");
                        // The "NewSms" request's reply reaches VNewSms, which stays silent on
                        // success and shows the server message on any non-zero code.
                        pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                        // The first code request is sent at once. The countdown then runs for
                        // 60000 ms (60 s). Its listener re-sends the request with whatever the
                        // phone field holds at that moment, after repeating the length check
                        // above.
                        new CountDownUtil(LogeFsCode).setCountDownMillis(60000)
                                .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (LogePhone.getText().toString().length() == 0) {
                                            ToastUtile.CONTENTToast(LogeActivity.this, "请输入手机号", Gravity.CENTER);
                                            return;
                                        }
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("mobile", LogePhone.getText().toString());
                                        map.put("smsType", "LOGIN");
                                        pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                                    }
                                }).start();
                    } else {
                        ToastUtile.CONTENTToast(this, "请输入手机号", Gravity.CENTER);
                    }
                }
                break;
            case R.id.Loge_Button:
                if (Configs.Utils.isFastClick()) {
                    // Checks run in a fixed order: agreement checkbox, then the fields of the
                    // active form. The first failing check shows its toast and no request is sent.
                    if (logeCheck.isChecked()) {
                        if (ClickType.equals("账号密码")) {
                            if (!TextUtils.isEmpty(LogeAccount.getText())) {
                                if (!TextUtils.isEmpty(LogePassword.getText())) {
                                    Map<String, Object> map = new HashMap<>();
                                    // Prefixing "" turns the editable text into a plain String for
                                    // the request map.
                                    map.put("username", "" + LogeAccount.getText().toString());
                                    map.put("password", "" + LogePassword.getText().toString());
                                    pMultiplexing.Pmultiplexing(map, "btj/login", "Login", "POST1");
                                } else {
                                    Toast.makeText(LogeActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(LogeActivity.this, "请输入账号", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // In SMS mode both the phone and the code must be non-empty; the code
                            // field is not compared with the countdown or the earlier request.
                            if (!TextUtils.isEmpty(LogePhone.getText())) {
                                if (!TextUtils.isEmpty(LogeCode.getText())) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("mobile", "" + LogePhone.getText().toString());
                                    map.put("smsCode", "" + LogeCode.getText().toString());
                                    map.put("smsType", "LOGIN");
                                    // Uses a different endpoint from password login but the same
                                    // "Login" tag, so both end in VLogin, which tells them apart
                                    // by ClickType.
                                    pMultiplexing.Pmultiplexing(map, "btj/auth/mobile", "Login", "POST1");
                                } else {
                                    Toast.makeText(LogeActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(LogeActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(LogeActivity.this, "请阅读并勾选协议通知", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.Loge_WechatLogin:
                // Dims the window to 0.6 and shows the loading popup before handing off to WeChat.
                // Both are undone either in the one-argument callback or in VThirdPartyLogin.
                backgroundAlpha(0.6f);
                getpopupwindow(this, LogeRelativeLayout, "请稍后……");
                // In the two-argument getLoginData, the openId and access token obtained from the
                // platform are sent to the third-party auth endpoint; thirdCode is sent as the
                // literal text "null". The one-argument overload only restores the background and
                // closes the popup.
                UMSharePlatform.loginThirdParty(this, SHARE_MEDIA.WEIXIN, new UMSharePlatform.LoginSuccessCallback() {
                    @Override
                    public void getLoginData(String openId, String accessToken) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("accessToken", "" + accessToken);
                        map.put("thirdMark", "WX");
                        map.put("openId", "" + openId);
                        map.put("thirdCode", "null");
                        pMultiplexing.Pmultiplexing(map, "btj/auth/third", "VThirdPartyLogin", "POST1");
                    }

                    @Override
                    public void getLoginData(String string) {
                        backgroundAlpha(1f);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                break;
            case R.id.Loge_QQ:
                // Same flow as WeChat; only the SHARE_MEDIA value and the thirdMark "QQ" differ.
                backgroundAlpha(0.6f);
                getpopupwindow(this, LogeRelativeLayout, "请稍后……");
                UMSharePlatform.loginThirdParty(this, SHARE_MEDIA.QQ, new UMSharePlatform.LoginSuccessCallback() {
                    @Override
                    public void getLoginData(String openId, String accessToken) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("accessToken", "" + accessToken);
                        map.put("thirdMark", "QQ");
                        map.put("openId", "" + openId);
                        map.put("thirdCode", "null");
                        pMultiplexing.Pmultiplexing(map, "btj/auth/third", "VThirdPartyLogin", "POST1");
                    }

                    @Override
                    public void getLoginData(String string) {
                        backgroundAlpha(1f);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                break;
            case R.id.Loge_fuwuxiey:
                if (Configs.Utils.isFastClick()) {
                    // WebActivity receives a label in "LinkUrl" rather than an address; the label
                    // is what tells it which agreement to show.
                    Intent intent1 = new Intent(this, WebActivity.class);
                    intent1.putExtra("LinkUrl", "用户协议");
                    startActivity(intent1);
                }
                break;
            case R.id.Loge_yinsizhengce:
                if (Configs.Utils.isFastClick()) {
                    Intent intent2 = new Intent(this, WebActivity.class);
                    intent2.putExtra("LinkUrl", "隐私协议");
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * Inflates the loading layout, plays the lodings GIF through Glide, sets the title and shows
     * the popup centred over the given view at a fixed 300 by 300 pixels. It is focusable and not
     * dismissed by outside touches, so it stays until code dismisses it.
     */
    public static void getpopupwindow(Activity activity, View viewl, String title) {
        // Clearing any earlier popup keeps repeated taps on the social buttons from stacking
        // several windows.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // 用于PopupWindow的View
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.successpopupwindow, null, false);
        TextView text = contentView.findViewById(R.id.successpopupwindow1_text);
        ImageView lodImage = contentView.findViewById(R.id.successpopupwindow1_image);
        Glide.with(activity)
                .asGif()
                .load(R.drawable.lodings)
                .into(lodImage);
        text.setText(title);
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度
        popupWindow = new PopupWindow(contentView, 300, 300);
        // 显示PopupWindow，其中：
        // 第一个参数是PopupWindow的父View，第二个参数是PopupWindow相对父View的位置，
        // 第三个和第四个参数是PopupWindow相对父View的偏移位置
        popupWindow.showAtLocation(viewl, Gravity.CENTER, 0, 0);
        // 设置PopupWindow是否能响应外部点击事件
        //点击外部是否消失
        popupWindow.setOutsideTouchable(false);
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setFocusable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK gets the authorization result through this activity's result, so the
        // WeChat and QQ login callbacks depend on this forwarding.
        UMShareAPI.get(LogeActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup window is not left attached to a finished
        // activity. Nulling the static field keeps a later call from touching this stale popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
        // Releases the Umeng SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(LogeActivity.this).release();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the Umeng SDK save its own state together with the activity's, next to the normal
        // Android saving.
        UMShareAPI.get(LogeActivity.this).onSaveInstanceState(outState);
    }

    /**
     * Handles both password and SMS login. A code of 0 means success: the token goes under
     * "LoginKet" and the user id under "LoginUserId". Any other code only shows the server message
     * and leaves the screen open.
     */
    @Override
    public void VLogin(LogeBean bean) {
        if (bean.getCode() == 0) {
            SharedPreferencesUtils.setParam(this, "LoginKet", bean.getData().getToken());
            SharedPreferencesUtils.setParam(this, "LoginUserId", "" + bean.getData().getUserData().getId());

            // Only SMS login checks completeStatus. If the profile is incomplete, it sets the
            // "PhondCodes" flag and opens ImproveDataActivity with the entered phone and the
            // "登录页面" origin marker. If it is complete, the main ShowActivity opens.
            if (ClickType.equals("手机验证码")) {
                if (!bean.getData().getCompleteStatus()) {
                    SharedPreferencesUtils.setParam(this, "PhondCodes", "已登录");
                    Intent intent = new Intent(this, ImproveDataActivity.class);
                    intent.putExtra("Type", "登录页面");//用来判断从哪个页面发起的
                    intent.putExtra("Phone", "" + LogePhone.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(this, ShowActivity.class));
                    finish();
                }
            } else {
                // Account-password login returns to the page named by selectTYpe. "我的" opens
                // ShowActivity with PatientType 3. Any value containing "详情" opens a details
                // page with the "details" extra. Everything else opens ShowActivity.
                if (!TextUtils.isEmpty(selectTYpe) && selectTYpe.equals("我的")) {
                    Intent intent = new Intent(this, ShowActivity.class);
                    intent.putExtra("PatientType", 3);
                    startActivity(intent);
                    finish();
                } else if (selectTYpe != null && selectTYpe.indexOf("详情") != -1) {
                    details = getIntent().getStringExtra("details");
                    if (selectTYpe.equals("门店详情")) {
                        Intent intent = new Intent(this, StoreDetailsActivity.class);
                        intent.putExtra("StoreDetailsID", details);
                        startActivity(intent);
                        finish();
                    } else if (selectTYpe.equals("特产详情")) {
                        Intent intent = new Intent(this, SpecialtyDetailsActivity.class);
                        intent.putExtra("type", "登录");
                        intent.putExtra("SpecialtyDetailsId", details);
                        startActivity(intent);
                        finish();
                    } else if (selectTYpe.equals("品牌详情")) {
                        Intent intent = new Intent(this, BrandDetailsActivity.class);
                        intent.putExtra("BrandDetailsId", details);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, ProductDetailsActivity.class);
                        intent.putExtra("ProductDetailsId", details);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    startActivity(new Intent(this, ShowActivity.class));
                    finish();
                }
            }
        } else {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press runs the same routing by selectTYpe as a password-login success and returns
        // true, so the default back handling does not also run. Key-up events and other keys go to
        // the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {  //如果[返回键]按下
            if (!TextUtils.isEmpty(selectTYpe) && selectTYpe.equals("我的")) {
                Intent intent = new Intent(this, ShowActivity.class);
                intent.putExtra("PatientType", 3);
                startActivity(intent);
                finish();
            } else if (selectTYpe != null && selectTYpe.indexOf("详情") != -1) {
                details = getIntent().getStringExtra("details");
                if (selectTYpe.equals("门店详情")) {
                    Intent intent = new Intent(this, StoreDetailsActivity.class);
                    intent.putExtra("StoreDetailsID", details);
                    startActivity(intent);
                    finish();
                } else if (selectTYpe.equals("特产详情")) {
                    Intent intent = new Intent(this, SpecialtyDetailsActivity.class);
                    intent.putExtra("type", "登录");
                    intent.putExtra("SpecialtyDetailsId", details);
                    startActivity(intent);
                    finish();
                } else if (selectTYpe.equals("品牌详情")) {
                    Intent intent = new Intent(this, BrandDetailsActivity.class);
                    intent.putExtra("BrandDetailsId", details);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, ProductDetailsActivity.class);
                    intent.putExtra("ProductDetailsId", details);
                    startActivity(intent);
                    finish();
                }
            } else {
                startActivity(new Intent(this, ShowActivity.class));
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Reply to the send-code request; success gives no message, because the countdown already
     * shows that a code was sent.
     */
    @Override
    public void VNewSms(CollectionBean bean) {
        if (bean.getCode() != 0) {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void VThirdPartyLogin(ThirdPartyLoginBean bean) {
        // The dim and popup are cleared before the code is checked, so a failed third-party login
        // also restores the screen. On failure nothing else happens and no message is shown.
        backgroundAlpha(1f);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (bean.getCode() == 0) {
            SharedPreferencesUtils.setParam(this, "LoginKet", bean.getData().getToken());
            SharedPreferencesUtils.setParam(this, "LoginUserId", "" + bean.getData().getUserData().getId());
            // A completed profile goes straight to ShowActivity. Otherwise ImproveDataActivity
            // opens with the phone field's text, which is empty unless the user typed into the SMS
            // form.
            if (bean.getData().getCompleteStatus()) {//判断是否填写资料
                startActivity(new Intent(this, ShowActivity.class));
                finish();
            } else {
                Intent intent = new Intent(this, ImproveDataActivity.class);
                intent.putExtra("Phone", "" + LogePhone.getText().toString());
                startActivity(intent);
                finish();
            }
        }
    }

    //显示背景为半透明效果
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.6 dims it behind the loading popup and
        // 1 restores it fully.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
