/*
 * Runs the three password flows end to end against the backend. The helpers type into fields
 * directly, click, and read the Intent each screen starts. Each test builds the next activity from
 * that Intent, so extras such as "type" and "mobile" pass from screen to screen. The SMS flows
 * share codeThenNewPassword, which reads the code the backend recorded for the number. Each test
 * ends by checking where the flow lands and that the new password works or is stored.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.activity.login_registration.LogeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The password screens: reset by SMS when logged out, change by SMS or by the old password when logged in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Created fresh for each test; it records the SMS codes sent and holds the users whose
     * passwords change.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the Intent the click started, or null if it started none; getNextStartedActivity
     * also removes it from the queue.
     */
    private static Intent tap(Activity activity, int id) {
        TestSupport.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Used where the next screen starts only after a backend reply: peek waits without consuming,
     * then the Intent is taken.
     */
    private static Intent waitForNext(Activity activity) {
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Steps 2 and 3 of CellPhoneNumberActivity: the code sent to the mobile, then the new password twice. */
    private Intent codeThenNewPassword(CellPhoneNumberActivity activity, String mobile, String password) {
        TestSupport.waitFor(() -> activity.findViewById(R.id.CellPhoneNumberActivity2).getVisibility() == View.VISIBLE);
        ViewGroup code = activity.findViewById(R.id.CellPhoneNumberActivity2_verifyCodeView);
        ((TextView) code.getChildAt(0)).setText(backend.lastSmsCode(mobile, "PASSWORD"));
        TestSupport.click(activity.findViewById(R.id.CellPhoneNumberActivity2_NextStep));
        TestSupport.waitFor(() -> activity.findViewById(R.id.CellPhoneNumberActivity3).getVisibility() == View.VISIBLE);
        // Step 3's password fields carry PersonalDataActivity ids.
        type(activity, R.id.PersonalDataActivity_NewPassword, password);
        type(activity, R.id.PersonalDataActivity_ConfirmNewPassword, password);
        TestSupport.click(activity.findViewById(R.id.CellPhoneNumberActivity3_ConfirModification));
        return waitForNext(activity);
    }

    @Test
    public void aForgottenPasswordIsResetBySms() {
        LogeActivity login = Robolectric.setupActivity(LogeActivity.class);
        // The forget-password link's Intent opens the reset screen, as it would in the app.
        CellPhoneNumberActivity activity = Robolectric.buildActivity(CellPhoneNumberActivity.class,
                tap(login, R.id.Loge_ForgetPassword)).setup().get();
        type(activity, R.id.CellPhoneNumberActivity1_PhoneText1, "13800000002");
        TestSupport.click(activity.findViewById(R.id.CellPhoneNumberActivity1_GetVerificationCode));
        Intent next = codeThenNewPassword(activity, "13800000002", "lisi-new");
        // A reset started from login returns to the login screen with type 首页.
        assertEquals(LogeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("首页", next.getStringExtra("type"));
        LogeActivity again = Robolectric.buildActivity(LogeActivity.class, next).setup().get();
        type(again, R.id.Loge_Account, "lisi");
        type(again, R.id.Loge_Password, "lisi-new");
        ((CheckBox) again.findViewById(R.id.loge_check)).setChecked(true);
        TestSupport.click(again.findViewById(R.id.Loge_Button));
        // Reaching ShowActivity shows the new password was accepted at login.
        assertEquals(ShowActivity.class.getName(), waitForNext(again).getComponent().getClassName());
    }

    @Test
    public void loggedInThePasswordChangesBySms() throws Exception {
        TestSupport.login("lisi");
        ChangePasswordActivity choice = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent().putExtra("mobile", "13800000002")).setup().get();
        Intent sms = tap(choice, R.id.ChangePasswordActivity_MobileNumberVerification);
        // Logged in, the SMS choice passes type 登录后, and the phone field is filled from the mobile
        // extra instead of being typed.
        assertEquals("登录后", sms.getStringExtra("type"));
        CellPhoneNumberActivity activity = Robolectric.buildActivity(CellPhoneNumberActivity.class, sms).setup().get();
        assertEquals("13800000002", ((TextView) activity.findViewById(R.id.CellPhoneNumberActivity1_PhoneText)).getText().toString());
        TestSupport.click(activity.findViewById(R.id.CellPhoneNumberActivity1_GetVerificationCode));
        Intent next = codeThenNewPassword(activity, "13800000002", "lisi-2nd");
        // After a logged-in change the type is 我的 rather than 首页, and the user found by name holds
        // the new password.
        assertEquals("我的", next.getStringExtra("type"));
        assertEquals("lisi-2nd", backend.findBy("users", "name", "lisi").get("password").getAsString());
    }

    @Test
    public void loggedInThePasswordChangesWithTheOldOne() throws Exception {
        JsonObject user = TestSupport.login("zhangsan");
        ChangePasswordActivity choice = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent().putExtra("mobile", "13800000001")).setup().get();
        OldPasswordActivity activity = Robolectric.buildActivity(OldPasswordActivity.class,
                tap(choice, R.id.ChangePasswordActivity_OldPasswordAuthentication)).setup().get();
        // The old password typed is the seeded one for the logged-in user.
        type(activity, R.id.OldPasswordActivity_OldPassword, "123456");
        type(activity, R.id.OldPasswordActivity_NewPassword, "abcdefg");
        type(activity, R.id.OldPasswordActivity_ConfirmNewPassword, "abcdefg");
        TestSupport.click(activity.findViewById(R.id.OldPasswordActivity_ConfirModification));
        Intent next = waitForNext(activity);
        assertEquals(LogeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("我的", next.getStringExtra("type"));
        // Checked on the user object that login returned.
        assertEquals("abcdefg", user.get("password").getAsString());
    }
}
