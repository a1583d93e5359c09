/*
 * Runs a phone-number registration screen: check the number, send an SMS code, then sign in with
 * that code. Tapping the get-code button sends a mobile check; on success the VCheckMobile
 * callback requests the SMS, and on success VNewSms swaps the input panel for the code panel and
 * starts a resend countdown. Tapping the confirm button posts the phone and the entered code, and
 * VLogin stores the returned token and user id, then opens either a profile screen or the main
 * screen. Every request goes through the one presenter created in setcCreate, and a non-zero
 * result code shows the server message as a toast.
 */
package com.calmevio.baiteji.activity.login_registration;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.LogeBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.CountDownUtil;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.view.LastInputEditText;
import com.calmevio.baiteji.view.VerifyCodeView;

import java.util.HashMap;
import java.util.Map;

public class RegistrationActivity extends BaseActivity implements ContractInterface.VCheckMobile, View.OnClickListener,
        ContractInterface.VNewSms,ContractInterface.VLogin {

    /**
     * Shared presenter for every request. It is null until setcCreate runs, so both click paths
     * and all callbacks depend on setcCreate having been called first.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    @BindView(R.id.RegistrationActivity_InputPhone)
    LastInputEditText RegistrationActivityInputPhone;
    @BindView(R.id.RegistrationActivity_GetVerificationCode)
    Button RegistrationActivityGetVerificationCode;
    @BindView(R.id.RegistrationActivity_GetVerificationCodeLinear)
    LinearLayout RegistrationActivityGetVerificationCodeLinear;
    @BindView(R.id.RegistrationActivity_EnterVerificationCodePhone)
    TextView RegistrationActivityEnterVerificationCodePhone;
    @BindView(R.id.RegistrationActivity_verifyCodeView)
    VerifyCodeView RegistrationActivityVerifyCodeView;
    @BindView(R.id.RegistrationActivity_EnterVerificationCode)
    Button RegistrationActivityEnterVerificationCode;
    @BindView(R.id.RegistrationActivity_EnterVerificationCodeLinear)
    LinearLayout RegistrationActivityEnterVerificationCodeLinear;
    @BindView(R.id.RegistrationActivity_EnterVerificationCodeText)
    TextView RegistrationActivityEnterVerificationCodeText;
    /**
     * Last code read from the verify-code view. It is overwritten on each confirm tap and only
     * read within that same tap.
     */
    String smsCode = "";


    @Override
    public int getLayout() {
        return R.layout.activity_registration;
    }


    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter(this);

        RegistrationActivityGetVerificationCode.setOnClickListener(this);
        RegistrationActivityEnterVerificationCode.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Both branches validate locally first and call the presenter only when input is
        // non-empty; empty input shows a toast and sends nothing.
        switch (v.getId()) {
            case R.id.RegistrationActivity_GetVerificationCode:
                if (!TextUtils.isEmpty(RegistrationActivityInputPhone.getText().toString())) {
                    // The phone text is appended raw to the path, so 12345 gives
                    // btj/login/checkMobile/12345. No trimming or format check is done, so any
                    // non-empty text, spaces included, is sent.
                    pMultiplexing.Pmultiplexing(null, "btj/login/checkMobile/" + RegistrationActivityInputPhone.getText(), "CheckMobile", "GET");
                } else {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.RegistrationActivity_EnterVerificationCode:
                // Only the phone field is checked here, not whether a code was ever requested.
                if (!TextUtils.isEmpty(RegistrationActivityInputPhone.getText())) {
                    smsCode = RegistrationActivityVerifyCodeView.getEditContent().toString();
                    if (!TextUtils.isEmpty(smsCode)) {


                        Map map = new HashMap();
                        map.put("mobile", RegistrationActivityInputPhone.getText().toString() + "");
                        map.put("smsType", "REGISTER");
                        map.put("smsCode", smsCode + "");

                        // Sends the same mobile and smsType REGISTER pair used when the code was
                        // requested, together with the entered code.
                        pMultiplexing.Pmultiplexing(map, "btj/auth/mobile", "Login", "POST1");


                    } else {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();

                }

                break;

        }
    }

    @Override
    public void VCheckMobile(CollectionBean bean) {
        // A code of 0 lets the SMS request go out. That request reads the phone field again at
        // callback time, so an edit made between the two calls sends the SMS to the edited number.
        if (bean.getCode() == 0) {
            Map map = new HashMap();
            map.put("mobile", RegistrationActivityInputPhone.getText().toString());
            map.put("smsType", "REGISTER");

            pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");



        } else {

            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void VLogin(LogeBean bean) {


        // Token and user id are saved before branching, so both destinations start with them
        // stored. The id is turned into a string by appending "".
        if (bean.getCode() == 0) {
            SharedPreferencesUtils.setParam(this, "LoginKet", bean.getData().getToken());
            SharedPreferencesUtils.setParam(this, "LoginUserId", bean.getData().getUserData().getId() + "");
            // A false completeStatus leads to ImproveDataActivity with Phone and Type extras; true
            // leads straight to ShowActivity. Both branches finish this screen, so Back does not
            // return to it.
            if (!bean.getData().getCompleteStatus()) {

                SharedPreferencesUtils.setParam(this, "PhondCodes", "已登录");
                Intent intent = new Intent(this, ImproveDataActivity.class);
                intent.putExtra("Phone", RegistrationActivityInputPhone.getText().toString() + "");
                intent.putExtra("Type","登录页面");
                startActivity(intent);
                finish();

            } else {
                Intent intent = new Intent(this, ShowActivity.class);
                startActivity(intent);
                finish();
            }

        } else {

            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();


        }


    }

    @Override
    public void VNewSms(CollectionBean bean) {
        // Each success, including a resend started from the countdown's click listener, builds and
        // starts a new CountDownUtil on the same TextView. 60 * 1000 gives a 60000 ms countdown.
        if (bean.getCode() == 0) {
            RegistrationActivityGetVerificationCodeLinear.setVisibility(View.GONE);
            RegistrationActivityEnterVerificationCodeLinear.setVisibility(View.VISIBLE);

            CountDownUtil countDownUtil = new CountDownUtil(RegistrationActivityEnterVerificationCodeText)
                    .setCountDownMillis(60 * 1000)
                    .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //倒计时结束后点击文字，重新请求验证码
                            Map map = new HashMap();
                            map.put("mobile", RegistrationActivityInputPhone.getText().toString());
                            map.put("smsType", "REGISTER");


                            pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");


                        }
                    });
            countDownUtil.start();

        } else {

            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



}
