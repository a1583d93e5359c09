/*
 * Lets the user change the password by entering the old one and the new one twice. The confirm
 * button checks the three fields in order and stops with a toast at the first empty one or at a
 * mismatch. Otherwise it posts both passwords through the presenter to
 * btj/userInfoUpdate/updateOldPassword/. The reply arrives in VUpdateOldPassword, which on success
 * sends the user to the login screen and closes this one.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.login_registration.LogeActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.view.LastInputEditText;

import java.util.HashMap;
import java.util.Map;

public class OldPasswordActivity extends BaseActivity implements ContractInterface.VUpdateOldPassword {
    @BindView(R.id.OldPasswordActivity_Finish)
    LinearLayout OldPasswordActivityFinish;
    @BindView(R.id.OldPasswordActivity_OldPassword)
    LastInputEditText OldPasswordActivityOldPassword;
    @BindView(R.id.OldPasswordActivity_NewPassword)
    LastInputEditText OldPasswordActivityNewPassword;
    @BindView(R.id.OldPasswordActivity_ConfirmNewPassword)
    LastInputEditText OldPasswordActivityConfirmNewPassword;
    @BindView(R.id.OldPasswordActivity_ConfirModification)
    TextView OldPasswordActivityConfirModification;
    ContractInterface.PMultiplexing pMultiplexing;

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter<>(this);
        OldPasswordActivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        OldPasswordActivityConfirModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty rejects only empty text, so a field holding just spaces passes
                // these checks.
                if (!TextUtils.isEmpty(OldPasswordActivityOldPassword.getText().toString())){
                    if (!TextUtils.isEmpty(OldPasswordActivityNewPassword.getText().toString())){
                        if (!TextUtils.isEmpty(OldPasswordActivityConfirmNewPassword.getText().toString())){
                            LogUtil.e(OldPasswordActivityNewPassword.getText().toString().equals(OldPasswordActivityConfirmNewPassword.getText().toString())+"------");
                            // Exact, case-sensitive comparison of the two new entries. Because
                            // they match, the confirm field's text is what is sent as newPassword.
                            if (OldPasswordActivityNewPassword.getText().toString().equals(OldPasswordActivityConfirmNewPassword.getText().toString())){
                                Map<String, Object> map = new HashMap<>();
                                map.put("newPassword",OldPasswordActivityConfirmNewPassword.getText().toString());
                                map.put("oldPassword",OldPasswordActivityOldPassword.getText().toString());
                                pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/updateOldPassword/","OldPassword","POST");
                            }else {
                                Toast.makeText(OldPasswordActivity.this,"两次密码不一致,请重新输入",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(OldPasswordActivity.this,"请再次输入新密码",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(OldPasswordActivity.this,"请输入新密码",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(OldPasswordActivity.this,"请输入旧密码",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void VUpdateOldPassword(CollectionBean collectionBean) {
        // Code 0 is success: the user is told to log in again, LogeActivity opens with type "我的",
        // and finish removes this screen so back does not return to it. Any other code shows the
        // server message and leaves the entered text in place.
        if (collectionBean.getCode()==0){
            Toast.makeText(OldPasswordActivity.this,"密码修改完成,请重新登录",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(OldPasswordActivity.this,LogeActivity.class);
            intent.putExtra("type","我的");
            startActivity(intent);
            finish();
        }else {
            Toast.makeText(OldPasswordActivity.this,collectionBean.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_old_password;
    }
}
