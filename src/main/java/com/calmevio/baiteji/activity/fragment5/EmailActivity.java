/*
 * Lets the user change the account email in two server round-trips through the shared presenter:
 * first the entered password is checked, then a new address is submitted. setcCreate reads the
 * current address from the launching intent, creates the presenter and attaches the click
 * handlers. Each handler posts a parameter map to a relative endpoint, and the reply comes back in
 * the callback whose name is passed along with it. Code 0 counts as success in both callbacks, and
 * any other code shows the server's message as a toast. A passed check swaps the password panel
 * for the email panel, and a successful update closes the screen.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.view.LastInputEditText;

import java.util.HashMap;
import java.util.Map;

public class EmailActivity extends BaseActivity implements ContractInterface.VUpdateEmail, ContractInterface.VCheckUserPassword {


    @BindView(R.id.EmailActivity_Finish)
    LinearLayout EmailActivityFinish;
    @BindView(R.id.EmailActivity_OldEmail)
    TextView EmailActivityOldEmail;
    @BindView(R.id.EmailActivity_NewEmail)
    LastInputEditText EmailActivityNewEmail;
    @BindView(R.id.EmailActivity_NewEmailQR)
    TextView EmailActivityNewEmailQR;
    @BindView(R.id.EmailActivityEditPwd_LastInputEditText)
    LastInputEditText EmailActivityEditPwdLastInputEditText;
    @BindView(R.id.EmailActivityEditPwd_OldPhoneCode)
    TextView EmailActivityEditPwdOldPhoneCode;
    @BindView(R.id.EmailActivity_EditPwd)
    LinearLayout EmailActivityEditPwd;
    @BindView(R.id.EmailActivity_OldEmailLinear)
    LinearLayout EmailActivityOldEmailLinear;
    /**
     * Current address taken from the "email" intent extra. It is only displayed and never sent.
     */
    String email;
    /**
     * Presenter created in setcCreate before the click handlers are attached, so the handlers can
     * rely on it being set.
     */
    ContractInterface.PMultiplexing pMultiplexing;

    @Override
    public void setcCreate() {
        email = getIntent().getStringExtra("email");
        pMultiplexing = new MyPresenter(this);

        EmailActivityOldEmail.setText(email);

        EmailActivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        //验证密码
        EmailActivityEditPwdOldPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is sent as typed. An empty field goes out as an empty string, and
                // the server's code decides the outcome.
                Map<String, Object> params = new HashMap<>();
                params.put("password", EmailActivityEditPwdLastInputEditText.getText().toString());
                // The third argument matches the name of the callback this class implements for
                // the reply, VCheckUserPassword here.
                pMultiplexing.Pmultiplexing(params, "btj/userInfoUpdate/checkUserPassword/", "VCheckUserPassword", "POST");
            }
        });
        //修改邮箱
        EmailActivityNewEmailQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("newEmail", EmailActivityNewEmail.getText().toString());
                pMultiplexing.Pmultiplexing(params, "btj/userInfoUpdate/updateEmail/", "VUpdateEmail", "POST");
            }
        });

    }

    @Override
    public void VUpdateEmail(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            finish();

        } else {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VCheckUserPassword(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            // Success reveals the email panel and hides the password panel.
            EmailActivityEditPwd.setVisibility(View.GONE);
            EmailActivityOldEmailLinear.setVisibility(View.VISIBLE);

        } else {
            // Failure restores the password panel explicitly. A failed check after an earlier
            // success therefore still returns the screen to the password step.
            EmailActivityEditPwd.setVisibility(View.VISIBLE);
            EmailActivityOldEmailLinear.setVisibility(View.GONE);
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_email;
    }

}
