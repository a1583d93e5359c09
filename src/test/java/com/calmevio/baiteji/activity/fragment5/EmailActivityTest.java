/*
 * Follows the change-email screen. It shows the email passed in, a correct password for lisi
 * reveals the new-email section, and confirming a new address finishes the screen and stores the
 * address on the user.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmailActivityTest {

    @Test
    public void theRightPasswordOpensTheNewEmailForm() throws Exception {
        TestSupport.setUp();
        JsonObject user = TestSupport.login("lisi");
        // The old address comes from the intent extra, not from the user record.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailActivity.class).putExtra("email", "old@example.com");
        EmailActivity activity = Robolectric.buildActivity(EmailActivity.class, intent).setup().get();
        assertEquals("old@example.com", ((TextView) activity.findViewById(R.id.EmailActivity_OldEmail)).getText().toString());

        ((TextView) activity.findViewById(R.id.EmailActivityEditPwd_LastInputEditText)).setText("654321");
        TestSupport.click(activity.findViewById(R.id.EmailActivityEditPwd_OldPhoneCode));
        // The section appears after an async check, so the test waits on its visibility.
        TestSupport.waitFor(() -> activity.findViewById(R.id.EmailActivity_OldEmailLinear).getVisibility() == View.VISIBLE);

        ((TextView) activity.findViewById(R.id.EmailActivity_NewEmail)).setText("new@example.com");
        TestSupport.click(activity.findViewById(R.id.EmailActivity_NewEmailQR));
        TestSupport.waitFor(activity::isFinishing);
        // user is the live object from login, so the new address is read directly from it.
        assertEquals("new@example.com", user.get("email").getAsString());
    }
}
