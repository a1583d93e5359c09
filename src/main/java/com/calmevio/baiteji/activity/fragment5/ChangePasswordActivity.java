/*
 * Shows two password-change options and a back button, all wired in setcCreate. The
 * phone-verification option opens CellPhoneNumberActivity with the "mobile" extra and type "登录后",
 * so the logged-in endpoints are used. If no number was passed in, it shows a toast instead. The
 * old-password option opens OldPasswordActivity with no extras.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.ChangePasswordActivity_Finish)
    LinearLayout ChangePasswordActivityFinish;
    @BindView(R.id.ChangePasswordActivity_MobileNumberVerification)
    RelativeLayout ChangePasswordActivityMobileNumberVerification;
    @BindView(R.id.ChangePasswordActivity_OldPasswordAuthentication)
    RelativeLayout ChangePasswordActivityOldPasswordAuthentication;




    /**
     * The "mobile" intent extra, read once in setcCreate. It is null or empty when no number is
     * bound.
     */
    String mobile;
    @Override
    public int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public void setcCreate() {
        mobile=getIntent().getStringExtra("mobile");

        ChangePasswordActivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ChangePasswordActivityMobileNumberVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CellPhoneNumberActivity is only opened with a number, so it starts with the
                // read-only number shown.
                if (!TextUtils.isEmpty(mobile)) {
                    Intent intent = new Intent(ChangePasswordActivity.this, CellPhoneNumberActivity.class);
                    intent.putExtra("mobile", mobile);
                    // Any value other than "未登录" takes the logged-in branches.
                    intent.putExtra("type", "登录后");
                    startActivity(intent);
                }else{
                    Toast.makeText(ChangePasswordActivity.this, "请绑定手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ChangePasswordActivityOldPasswordAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent( ChangePasswordActivity.this,OldPasswordActivity.class);
                startActivity(intent);
            }
        });
    }
}
