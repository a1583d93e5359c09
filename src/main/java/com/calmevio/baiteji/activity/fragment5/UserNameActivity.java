/*
 * Lets the user change their user name only when the server allows it. On creation it asks the
 * server, through the presenter, whether a change is allowed. The reply in
 * VCheckUserNameUpdateTime switches between the current-name panel and the new-name input.
 * Submitting posts the entered name, and VUpdateUserName closes the screen on success or shows the
 * server's message. The modify-name view only gets its click listener when the check reply allows
 * editing.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.UpdateUserNameBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.view.LastInputEditText;

import java.util.HashMap;
import java.util.Map;

public class UserNameActivity extends BaseActivity implements ContractInterface.VCheckUserNameUpdateTime, View.OnClickListener, ContractInterface.VUpdateUserName {
    @BindView(R.id.UserNameActivity_Finish)
    LinearLayout UserNameActivityFinish;
    @BindView(R.id.UserNameActivity_RelativeLayout)
    RelativeLayout UserNameActivityRelativeLayout;
    @BindView(R.id.UserNameActivity_ModifyUserName)
    TextView UserNameActivityModifyUserName;
    @BindView(R.id.UserNameActivity_NewUserName_LinearLayout)
    LinearLayout UserNameActivityNewUserNameLinearLayout;
    @BindView(R.id.UserNameActivity_NewUserName)
    LastInputEditText UserNameActivityNewUserName;
    @BindView(R.id.EmailActivity_NewUserNameQR)
    TextView EmailActivityNewUserNameQR;
    /**
     * Presenter for both the update-time check and the rename request.
     */
    ContractInterface.PMultiplexing pMultiplexing;

    @Override
    public int getLayout() {
        return R.layout.activity_user_name;
    }

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter<>(this);
        // The check is sent before the listeners are set; until its reply arrives, the modify-name
        // view has no click listener.
        pMultiplexing.Pmultiplexing(null, "btj/userInfoUpdate/checkUserNameUpdateTime/", "checkUserNameUpdateTime", "GET");
        UserNameActivityFinish.setOnClickListener(this);
        EmailActivityNewUserNameQR.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.UserNameActivity_Finish:
                finish();
                break;
            // Reached only after VCheckUserNameUpdateTime registered this listener, which it does
            // only for a code of 0.
            case R.id.UserNameActivity_ModifyUserName:
                UserNameActivityRelativeLayout.setVisibility(View.GONE);
                UserNameActivityNewUserNameLinearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.EmailActivity_NewUserNameQR:
                // An empty field shows a prompt and sends nothing; whitespace-only text is not
                // empty and is sent.
                if (!TextUtils.isEmpty(UserNameActivityNewUserName.getText().toString())) {
                    Map<String, String> stringStringMap = new HashMap<>();
                    // The request body holds a single "name" entry with the input text.
                    stringStringMap.put("name", "" + UserNameActivityNewUserName.getText().toString());
                    pMultiplexing.Pmultiplexing(stringStringMap, "btj/userInfoUpdate/updateUserName/", "VUpdateUserName", "POST");
                } else {
                    Toast.makeText(UserNameActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void VCheckUserNameUpdateTime(CollectionBean collectionBean) {
        // Code 0 opens the input directly and enables the modify view. Any other code removes that
        // listener and keeps the input hidden.
        if (collectionBean.getCode() == 0) {
            UserNameActivityModifyUserName.setOnClickListener(this);
            UserNameActivityRelativeLayout.setVisibility(View.GONE);
            UserNameActivityNewUserNameLinearLayout.setVisibility(View.VISIBLE);
        } else {
            UserNameActivityModifyUserName.setOnClickListener(null);
            UserNameActivityRelativeLayout.setVisibility(View.VISIBLE);
            UserNameActivityNewUserNameLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void VUpdateUserName(UpdateUserNameBean updateUserNameBean) {
        // Code 0 means the rename succeeded and the screen closes. Otherwise the server's message
        // is toasted and the input stays for another try.
        if (updateUserNameBean.getCode() == 0) {
            Toast.makeText(UserNameActivity.this, "用户名修改成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(UserNameActivity.this, updateUserNameBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
