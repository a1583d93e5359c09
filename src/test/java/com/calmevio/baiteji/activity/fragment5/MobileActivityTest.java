/*
 * Walks the two-step mobile change. The screen shows the number passed in. A code sent to that
 * number and entered reveals the new-number section. A code sent to the new number and entered
 * then finishes the screen and updates the user's mobile.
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

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MobileActivityTest {

    @Test
    public void theOldNumberIsProvedBySmsThenTheNewOneIsSet() throws Exception {
        Backend b = TestSupport.setUp();
        JsonObject user = TestSupport.login("lisi");
        String old = user.get("mobile").getAsString();
        // Keeps every digit after the first three and puts 139 in front, giving a different number
        // of the same length.
        String fresh = "139" + old.substring(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileActivity.class).putExtra("mobile", old);
        MobileActivity activity = Robolectric.buildActivity(MobileActivity.class, intent).setup().get();
        assertEquals(old, ((TextView) activity.findViewById(R.id.MobileActivity_OldPhone)).getText().toString());

        TestSupport.click(activity.findViewById(R.id.MobileActivity_OldPhoneCodeFS));
        // MOBILE codes are kept per number, so the old and new numbers each get their own code.
        TestSupport.waitFor(() -> b.lastSmsCode(old, "MOBILE") != null);
        ((TextView) activity.findViewById(R.id.MobileActivity_OldPhoneCodeText)).setText(b.lastSmsCode(old, "MOBILE"));
        TestSupport.click(activity.findViewById(R.id.MobileActivity_OldPhoneCode));
        // The new-number section appears only after the old number's code is accepted.
        TestSupport.waitFor(() -> activity.findViewById(R.id.MobileActivity_NewPhoneLinear).getVisibility() == View.VISIBLE);

        ((TextView) activity.findViewById(R.id.MobileActivity_NewPhone)).setText(fresh);
        TestSupport.click(activity.findViewById(R.id.MobileActivity_NewPhoneCodeFS));
        TestSupport.waitFor(() -> b.lastSmsCode(fresh, "MOBILE") != null);
        ((TextView) activity.findViewById(R.id.MobileActivity_NewPhoneCodeText)).setText(b.lastSmsCode(fresh, "MOBILE"));
        // Submitting the new number's code finishes the screen.
        TestSupport.click(activity.findViewById(R.id.MobileActivity_NewPhoneCode));
        TestSupport.waitFor(activity::isFinishing);
        // user is the live object from login, so it holds the new number as soon as the backend
        // writes it.
        assertEquals(fresh, user.get("mobile").getAsString());
    }
}
