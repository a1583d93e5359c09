/*
 * Runs a three-step password change confirmed by an SMS code, with three stacked panels, of which
 * the server callbacks keep one visible: step 1 asks for a code, step 2 checks the code the user
 * typed, and step 3 sends the new password. The "type" intent extra picks the endpoints. "未登录"
 * sends the mobile number to the btj/code/sms/ and btj/login/ paths, and any other value calls
 * btj/userInfoUpdate/ paths without a number. Every request goes through one presenter, and each
 * result comes back as a CollectionBean through the view callbacks. The fields mobile, type and
 * the stored code are shared across all steps, so step 3 reuses the code entered in step 2.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.login_registration.LogeActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.CountDownUtil;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.view.LastInputEditText;
import com.calmevio.baiteji.view.VerifyCodeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号码认证
 */
public class CellPhoneNumberActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VNewSms, ContractInterface.VupdatePassword, ContractInterface.VForgetPassword,ContractInterface.VgetUserSmsCode, ContractInterface.VCheckSmsCode {
    @BindView(R.id.CellPhoneNumberActivity_Finish)
    LinearLayout CellPhoneNumberActivityFinish;
    @BindView(R.id.CellPhoneNumberActivity1_PhoneText)
    TextView CellPhoneNumberActivity1PhoneText;
    @BindView(R.id.CellPhoneNumberActivity1_GetVerificationCode)
    TextView CellPhoneNumberActivity1GetVerificationCode;
    @BindView(R.id.CellPhoneNumberActivity1)
    LinearLayout CellPhoneNumberActivity1;
    @BindView(R.id.CellPhoneNumberActivity2_PhoneText)
    TextView CellPhoneNumberActivity2PhoneText;
    @BindView(R.id.CellPhoneNumberActivity2_verifyCodeView)
    VerifyCodeView CellPhoneNumberActivity2VerifyCodeView;
    @BindView(R.id.CellPhoneNumberActivity2_NextStep)
    TextView CellPhoneNumberActivity2NextStep;
    @BindView(R.id.CellPhoneNumberActivity2_CountDown)
    TextView CellPhoneNumberActivity2CountDown;
    @BindView(R.id.CellPhoneNumberActivity2)
    LinearLayout CellPhoneNumberActivity2;
    @BindView(R.id.PersonalDataActivity_NewPassword)
    LastInputEditText PersonalDataActivityNewPassword;
    @BindView(R.id.PersonalDataActivity_ConfirmNewPassword)
    LastInputEditText PersonalDataActivityConfirmNewPassword;
    @BindView(R.id.CellPhoneNumberActivity3_ConfirModification)
    TextView CellPhoneNumberActivity3ConfirModification;
    @BindView(R.id.CellPhoneNumberActivity3)
    LinearLayout CellPhoneNumberActivity3;
    @BindView(R.id.CellPhoneNumberActivity1_PhoneText1)
    LastInputEditText CellPhoneNumberActivity1PhoneText1;
    @BindView(R.id.CellPhoneNumberActivity_LinearLayout)
    LinearLayout CellPhoneNumberActivityLinearLayout;


    /**
     * Only declared here; nothing in this class reads or assigns it.
     */
    PopupWindow popupWindow;
    /**
     * Created in setcCreate with this activity as its view. Every request passes a parameter map,
     * a relative path, a tag string and an HTTP method.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Starts as the "mobile" intent extra and is replaced by the typed number on a step-1 click
     * when that field is not blank. It stays null if neither gives a value.
     */
    String mobile;
    /**
     * Verification code from step 2. It stays "" until the code view reports complete input, so
     * "next step" shows a toast before then. Step 3 sends it again as mobileCode.
     */
    String CellPhoneNumberActivity2Editext = "";
    /**
     * Text of the editable phone field, captured on each step-1 click.
     */
    String CellPhoneNumberActivity1PhoneTextString="";
    /**
     * Compared with "未登录" in every branch that builds a request.
     */
    String type = "";

    @Override
    public int getLayout() {
        return R.layout.activity_cell_phone_number;
    }

    @Override
    public void setcCreate() {
        // Must be read before any click or callback, since every branch calls type.equals.
        type = getIntent().getStringExtra("type");

        pMultiplexing = new MyPresenter<>(this);
        mobile = getIntent().getStringExtra("mobile");
        // A number passed in is shown read-only and the editable field is hidden. Without one, the
        // user types the number and the label below is set again when a code is requested.
        if (!TextUtils.isEmpty(mobile)) {
            CellPhoneNumberActivity1PhoneText.setText(mobile);
            CellPhoneNumberActivity1PhoneText1.setVisibility(View.GONE);
            CellPhoneNumberActivity1PhoneText.setVisibility(View.VISIBLE);
            CellPhoneNumberActivity2PhoneText.setText("已经发送" + mobile);
        }else{
            CellPhoneNumberActivity1PhoneText1.setVisibility(View.VISIBLE);
            CellPhoneNumberActivity1PhoneText.setVisibility(View.GONE);
            CellPhoneNumberActivity2PhoneText.setText("已经发送" + CellPhoneNumberActivity1PhoneText1.getText().toString());
        }
        CellPhoneNumberActivityFinish.setOnClickListener(this);
        CellPhoneNumberActivity1GetVerificationCode.setOnClickListener(this);

        // Only inputComplete stores the code. invalidContent does nothing, so a code stored
        // earlier is kept.
        CellPhoneNumberActivity2VerifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                CellPhoneNumberActivity2Editext = CellPhoneNumberActivity2VerifyCodeView.getEditContent();
                LogUtil.e(CellPhoneNumberActivity2Editext);
            }

            @Override
            public void invalidContent() {

            }
        });

        CellPhoneNumberActivity2NextStep.setOnClickListener(this);



        CellPhoneNumberActivity3ConfirModification.setOnClickListener(this);


    }

    /**
     * One handler for the back button, the step-1 request button, the step-2 next button and the
     * step-3 confirm button, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CellPhoneNumberActivity_Finish:
                finish();
                break;
            case R.id.CellPhoneNumberActivity1_GetVerificationCode:
                CellPhoneNumberActivity1PhoneTextString=CellPhoneNumberActivity1PhoneText1.getText().toString();
                // A blank editable field leaves mobile as it was, so a number from the intent is
                // used.
                if (!TextUtils.isEmpty(CellPhoneNumberActivity1PhoneTextString)) {
                    mobile = CellPhoneNumberActivity1PhoneTextString;
                    CellPhoneNumberActivity2PhoneText.setText("已经发送" + mobile);
                }
                // The logged-out request names the number to text. The other branch sends only
                // smsType, and the server picks the recipient.
                if (type.equals("未登录")){
                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("smsType", "PASSWORD");
                    pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                }else{
                    Map<String, Object> map = new HashMap<>();
                    map.put("smsType", "PASSWORD");
                    pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/getUserSmsCode/", "getUserSmsCode", "GET");
                }




                break;
            case R.id.CellPhoneNumberActivity2_NextStep:
                // An empty string means the code view has not reported a complete code yet.
                if (!TextUtils.isEmpty(CellPhoneNumberActivity2Editext)) {
                    if (type.equals("未登录")){
                        Map map = new HashMap();
                        // Uses mobile, which holds the number typed in step 1 or the one passed in
                        // the intent.
                        map.put("mobile", "" + mobile);
                        map.put("smsCode", CellPhoneNumberActivity2Editext);
                        map.put("smsType", "PASSWORD");
                        // The logged-out check sends mobile, smsCode and smsType. The other branch
                        // sends only the code and type.
                        pMultiplexing.Pmultiplexing(map, "btj/login/checkSmsCode/", "VCheckSmsCode", "POST");
                    }else{
                        Map<String, Object> map = new HashMap<>();
                        map.put("smsCode", CellPhoneNumberActivity2Editext);
                        map.put("smsType", "PASSWORD");
                        pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/checkSmsCode/", "VCheckSmsCode", "POST");
                    }



                } else {
                    Toast.makeText(CellPhoneNumberActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.CellPhoneNumberActivity3_ConfirModification:
                String PersonalDataActivityNewPasswordString = PersonalDataActivityNewPassword.getText().toString();

                // Only the first field's length is checked here, and the second must match it
                // exactly. For example, "abc12" (5 characters) gets the length toast. "abc123"
                // typed twice passes, and "abc123" with "abc124" gets the mismatch toast.
                if (PersonalDataActivityNewPassword.getText().length() >= 6) {
                    if (PersonalDataActivityNewPasswordString.equals(PersonalDataActivityConfirmNewPassword.getText().toString())) {
                        if (type.equals("未登录")){
                            Map map = new HashMap();
                            map.put("mobile", mobile);
                            // The code checked in step 2 is sent again here, because this request
                            // does not rely on the earlier check alone.
                            map.put("mobileCode", CellPhoneNumberActivity2Editext);
                            // The confirm field is sent; the equality check above makes it the
                            // same text as the new-password field.
                            map.put("newPassword", PersonalDataActivityConfirmNewPassword.getText().toString());
                            pMultiplexing.Pmultiplexing(map, "btj/login/forgetPassword/", "VForgetPassword", "POST");
                        }else{
                            Map<String, Object> map = new HashMap<>();
                            map.put("mobileCode", CellPhoneNumberActivity2Editext);
                            map.put("newPassword", PersonalDataActivityConfirmNewPassword.getText().toString());
                            pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/updatePassword/", "updatePassword", "POST");
                        }



                    } else {
                        Toast.makeText(this, "两次密码不一致,请重新输入", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "密码长度为6-20个字节", Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }

    /**
     * A code of 0 means success: step 2 is shown and a 60000 ms (60 s) countdown starts on the
     * countdown TextView. Any other code shows the server's message and stays on the current
     * panel.
     */
    @Override
    public void VNewSms(final CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            CellPhoneNumberActivity1.setVisibility(View.GONE);
            CellPhoneNumberActivity2.setVisibility(View.VISIBLE);
            CellPhoneNumberActivity3.setVisibility(View.GONE);
            CountDownUtil countDownUtils = new CountDownUtil(CellPhoneNumberActivity2CountDown);
            countDownUtils.setCountDownMillis(60000)
                    .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (type.equals("未登录")){
                                Map<String, Object> map = new HashMap<>();
                                map.put("mobile", mobile);
                                map.put("smsType", "PASSWORD");
                                pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                            }else{
                                Map<String, Object> map = new HashMap<>();
                                map.put("smsType", "PASSWORD");
                                pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/getUserSmsCode/", "getUserSmsCode", "GET");
                            }



                        }
                    }).start();
        } else {
            Toast.makeText(CellPhoneNumberActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success the user is sent to LogeActivity with type "我的" and this screen finishes. On
     * failure the server message is shown.
     */
    @Override
    public void VupdatePassword(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            Toast.makeText(CellPhoneNumberActivity.this, "密码修改完成,请重新登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, LogeActivity.class);
            intent.putExtra("type", "我的");
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(CellPhoneNumberActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the logged-in code request the same way as VNewSms: show step 2 and start the 60 s
     * countdown, whose click sends the request again.
     */
    @Override
    public void VgetUserSmsCode(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            CellPhoneNumberActivity1.setVisibility(View.GONE);
            CellPhoneNumberActivity2.setVisibility(View.VISIBLE);
            CellPhoneNumberActivity3.setVisibility(View.GONE);
            CountDownUtil countDownUtils = new CountDownUtil(CellPhoneNumberActivity2CountDown);
            countDownUtils.setCountDownMillis(60000)
                    .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (type.equals("未登录")){
                                Map<String, Object> map = new HashMap<>();
                                map.put("mobile", mobile);
                                map.put("smsType", "PASSWORD");
                                pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                            }else{
                                Map<String, Object> map = new HashMap<>();
                                map.put("smsType", "PASSWORD");
                                pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/getUserSmsCode/", "getUserSmsCode", "GET");
                            }



                        }
                    }).start();
        } else {
            Toast.makeText(CellPhoneNumberActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as VupdatePassword, but LogeActivity gets type "首页".
     */
    @Override
    public void VForgetPassword(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            Toast.makeText(CellPhoneNumberActivity.this, "密码修改完成,请重新登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, LogeActivity.class);
            intent.putExtra("type", "首页");
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(CellPhoneNumberActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Step 3 appears only after the server accepts the code. On failure the user stays on step 2
     * and can edit the code.
     */
    @Override
    public void VCheckSmsCode(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            CellPhoneNumberActivity1.setVisibility(View.GONE);
            CellPhoneNumberActivity2.setVisibility(View.GONE);
            CellPhoneNumberActivity3.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(CellPhoneNumberActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
