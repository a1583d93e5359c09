/*
 * Runs a two-step phone-number change screen. When the launching intent carries a current number,
 * the old-number panel shows first: the user requests an SMS code for that number and submits it
 * to the check endpoint, and VCheckSmsCode switches to the new-number panel when the result code
 * is zero. Without a current number, the new-number panel shows at once. There the user requests a
 * code for the new number and submits the number with the code, and VUpdateMobile closes the
 * screen on a zero code. All requests go through the one presenter in pMultiplexing, and each
 * callback shows the server message when the code is non-zero.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.CountDownUtil;
import com.calmevio.baiteji.view.LastInputEditText;

import java.util.HashMap;
import java.util.Map;

public class MobileActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VgetUserSmsCode, ContractInterface.VNewSms, ContractInterface.VUpdateMobile
        , ContractInterface.VCheckSmsCode {
    @BindView(R.id.MobileActivity_Finish)
    LinearLayout MobileActivityFinish;
    @BindView(R.id.MobileActivity_OldPhone)
    TextView MobileActivityOldPhone;
    @BindView(R.id.MobileActivity_OldPhoneCodeText)
    LastInputEditText MobileActivityOldPhoneCodeText;
    @BindView(R.id.MobileActivity_OldPhoneCodeFS)
    TextView MobileActivityOldPhoneCodeFS;
    @BindView(R.id.MobileActivity_OldPhoneCode)
    TextView MobileActivityOldPhoneCode;
    @BindView(R.id.MobileActivity_OldPhoneLinear)
    LinearLayout MobileActivityOldPhoneLinear;
    @BindView(R.id.MobileActivity_NewPhone)
    LastInputEditText MobileActivityNewPhone;
    @BindView(R.id.MobileActivity_NewPhoneCodeText)
    LastInputEditText MobileActivityNewPhoneCodeText;
    @BindView(R.id.MobileActivity_NewPhoneCodeFS)
    TextView MobileActivityNewPhoneCodeFS;
    @BindView(R.id.MobileActivity_NewPhoneCode)
    TextView MobileActivityNewPhoneCode;
    @BindView(R.id.MobileActivity_NewPhoneLinear)
    LinearLayout MobileActivityNewPhoneLinear;
    /**
     * Shared presenter for all four requests; it is created in setcCreate, so every click handler
     * relies on that having run first.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Current number from the intent extra "mobile"; it only decides which panel shows first and
     * is never sent, since the old-number SMS and check requests carry no number.
     */
    String mobile;

    /**
     * Builds the presenter, then picks the starting panel: a non-empty extra shows the old-number
     * panel, otherwise the new-number panel (TextUtils.isEmpty treats null and "" alike). In both
     * cases exactly one panel is visible.
     */
    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter<>(this);
        mobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(mobile)) {
            MobileActivityOldPhone.setText(mobile);
            MobileActivityOldPhoneLinear.setVisibility(View.VISIBLE);
            MobileActivityNewPhoneLinear.setVisibility(View.GONE);
        } else {
            MobileActivityOldPhoneLinear.setVisibility(View.GONE);
            MobileActivityNewPhoneLinear.setVisibility(View.VISIBLE);
        }
        MobileActivityFinish.setOnClickListener(this);
        MobileActivityOldPhoneCode.setOnClickListener(this);
        MobileActivityNewPhoneCode.setOnClickListener(this);
        MobileActivityOldPhoneCodeFS.setOnClickListener(this);
        MobileActivityNewPhoneCodeFS.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mobile;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MobileActivity_Finish:
                finish();
                break;
            case R.id.MobileActivity_NewPhoneCode:
                // Submission goes ahead only when Configs.Utils.isFastClick() returns true;
                // otherwise the tap is dropped without a message.
                if (Configs.Utils.isFastClick()) {
                    if (!TextUtils.isEmpty(MobileActivityNewPhone.getText().toString())) {
                        if (!TextUtils.isEmpty(MobileActivityNewPhoneCodeText.getText().toString())) {
                            // Sends the new number, its code and smsType MOBILE as a POST. The
                            // number is checked before the code, so with both fields empty the
                            // user is asked for the number.
                            Map<String, Object> map = new HashMap<>();
                            map.put("mobile", MobileActivityNewPhone.getText().toString());
                            map.put("smsCode", MobileActivityNewPhoneCodeText.getText().toString());
                            map.put("smsType", "MOBILE");
                            pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/updateMobile/", "VUpdateMobile", "POST");
                        } else {
                            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "请输入新手机号码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.MobileActivity_NewPhoneCodeFS:
                if (Configs.Utils.isFastClick()) {
                    if (!TextUtils.isEmpty(MobileActivityNewPhone.getText().toString())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", MobileActivityNewPhone.getText().toString());
                        map.put("smsType", "MOBILE");
                        // Requests a code for the typed new number, then starts a 60000 ms (60 s)
                        // countdown on the send button itself.
                        pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                        new CountDownUtil(MobileActivityNewPhoneCodeFS)
                                .setCountDownMillis(60000)
                                .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(MobileActivityNewPhone.getText().toString())) {
                                            Toast.makeText(MobileActivity.this, "请输入新手机号码", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("mobile", MobileActivityNewPhone.getText().toString());
                                        map.put("smsType", "MOBILE");
                                        pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                                    }
                                })
                                .start();
                    } else {
                        Toast.makeText(this, "请输入新手机号码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.MobileActivity_OldPhoneCode:
                // Submits the code for the current number to the check endpoint; unlike the
                // new-number path there is no click guard, and an empty field sends nothing and
                // shows no toast.
                if (!TextUtils.isEmpty(MobileActivityOldPhoneCodeText.getText().toString())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("smsCode", MobileActivityOldPhoneCodeText.getText().toString());
                    map.put("smsType", "MOBILE");
                    pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/checkSmsCode/", "VCheckSmsCode", "POST");
                }
                break;
            case R.id.MobileActivity_OldPhoneCodeFS:
                // Requests a code for the current number with only smsType, since no number is
                // part of this request.
                Map<String, Object> map = new HashMap<>();
                map.put("smsType", "MOBILE");
                pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/getUserSmsCode/", "getUserSmsCode", "GET");
                // Same 60 s countdown as the new-number send button; its listener repeats this
                // exact request with no field check, because it uses no typed input.
                new CountDownUtil(MobileActivityOldPhoneCodeFS)
                        .setCountDownMillis(60000)
                        .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("smsType", "MOBILE");
                                pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/getUserSmsCode/", "getUserSmsCode", "GET");
                            }
                        })
                        .start();
                break;
        }
    }

    /**
     * A zero code means nothing is shown; any other code shows the server message. VNewSms below
     * handles the new-number send the same way.
     */
    @Override
    public void VgetUserSmsCode(CollectionBean collectionBean) {
        if (collectionBean.getCode() != 0) {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VNewSms(CollectionBean collectionBean) {
        if (collectionBean.getCode() != 0) {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success closes the screen at once with no confirmation; failure leaves both fields filled so
     * the user can correct them and resubmit.
     */
    @Override
    public void VUpdateMobile(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            finish();
        } else {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A zero code moves the user from the old-number panel to the new-number panel; when the
     * screen opened with a current number, this is the only way the new panel appears.
     */
    @Override
    public void VCheckSmsCode(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            MobileActivityOldPhoneLinear.setVisibility(View.GONE);
            MobileActivityNewPhoneLinear.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
