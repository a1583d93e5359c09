/*
 * Drives the registration screen under Robolectric against the backend returned by
 * TestSupport.setUp. A number the backend already holds is refused with a toast. A new number then
 * gets a code, the code is typed in, and the screen moves on to ImproveDataActivity. The closing
 * asserts tie the UI flow to backend state: the stored user's id must equal the id saved in shared
 * preferences under LoginUserId.
 */
package com.calmevio.baiteji.activity.login_registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Test
    public void aNewNumberRegistersWithItsSmsCode() throws Exception {
        Backend backend = TestSupport.setUp();
        RegistrationActivity activity = Robolectric.setupActivity(RegistrationActivity.class);
        TextView phone = activity.findViewById(R.id.RegistrationActivity_InputPhone);
        phone.setText("13800000001");
        TestSupport.click(activity.findViewById(R.id.RegistrationActivity_GetVerificationCode));
        // The first number counts as already registered, so the only visible effect is the toast
        // saying so. waitFor polls because the reply arrives later.
        TestSupport.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        phone.setText("13900000009");
        TestSupport.click(activity.findViewById(R.id.RegistrationActivity_GetVerificationCode));
        // The code-entry row becoming visible is the sign that the backend accepted the new number
        // and sent a code.
        TestSupport.waitFor(() -> activity.findViewById(R.id.RegistrationActivity_EnterVerificationCodeLinear).getVisibility() == View.VISIBLE);
        ViewGroup code = activity.findViewById(R.id.RegistrationActivity_verifyCodeView);
        ((TextView) code.getChildAt(0)).setText(backend.lastSmsCode("13900000009", "REGISTER"));
        TestSupport.click(activity.findViewById(R.id.RegistrationActivity_EnterVerificationCode));
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImproveDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000009", next.getStringExtra("Phone"));
        JsonObject user = backend.findBy("users", "mobile", "13900000009");
        // The empty default makes the assert fail when no id was saved.
        assertEquals(user.get("id").getAsString(), SharedPreferencesUtils.getParam(activity, "LoginUserId", ""));
    }
}
