/*
 * Tests the account-security screen with two seeded users. The first test adds a bound id to
 * zhangsan, waits for the screen to fill in, and checks that each row starts the right screen with
 * the right extras. The other two tests log in as lisi, open the real-name sheet, ask the backend
 * for an SMS code, enter it and submit. They then check that the real-name screen receives a
 * mobile: the account's own number, or the typed number when the account has none.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    /**
     * Kept so that passTheSmsCheck can read the code the backend issued.
     */
    private Backend backend;
    /**
     * Assigned by a test or by openRealNameSheet; text and tap read it, so they work only after it
     * is set.
     */
    private AccountSecurityActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view, then takes the next started intent from the shadow, which also removes it
     * from the queue.
     */
    private Intent tap(int id) {
        TestSupport.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheAccountsStateAndOpensEachRow() throws Exception {
        // Adding wxOpenId to the live user object makes the screen show the matching bound-account
        // row.
        TestSupport.login("zhangsan").addProperty("wxOpenId", "wx-zhangsan");
        activity = Robolectric.setupActivity(AccountSecurityActivity.class);
        TestSupport.settle();
        // The three fields fill in asynchronously after the account loads, so the test waits for
        // all of them together.
        TestSupport.waitFor(() -> text(R.id.AccountSecurityActivity_RealNameAuthenticationText).equals("已实名")
                && activity.findViewById(R.id.AccountSecurityActivity_ThirdPartyAccountBinding_WeiXin).getVisibility() == View.VISIBLE
                && text(R.id.AccountSecurityActivity_MobileText).equals("13800000001"));
        assertEquals("zhangsan@example.com", text(R.id.AccountSecurityActivity_EmailText));
        // Only the bound third-party row is visible; the other one stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.AccountSecurityActivity_ThirdPartyAccountBinding_QQ).getVisibility());
        assertEquals("13800000001", tap(R.id.AccountSecurityActivity_Mobile).getStringExtra("mobile"));
        assertEquals("zhangsan@example.com", tap(R.id.AccountSecurityActivity_Email).getStringExtra("email"));
        // The change-password screen also gets the account's mobile as an extra.
        Intent password = tap(R.id.AccountSecurityActivity_ChangePassword);
        assertEquals(ChangePasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("13800000001", password.getStringExtra("mobile"));
        assertEquals(AccountBindingActivity.class.getName(), tap(R.id.AccountSecurityActivity_ThirdPartyAccountBinding).getComponent().getClassName());
    }

    @Test
    public void anSmsCheckLeadsToTheRealNameCheck() throws Exception {
        TestSupport.login("lisi");
        View sheet = openRealNameSheet();
        // The sheet pre-fills its phone view with the account's mobile.
        assertEquals("13800000002", ((TextView) sheet.findViewById(R.id.AccountSecurityActivityBottom_PhoneEditTextView)).getText().toString());
        Intent realName = passTheSmsCheck(sheet, "13800000002");
        assertEquals(RealNameAuthenticationActivity.class.getName(), realName.getComponent().getClassName());
        assertEquals("13800000002", realName.getStringExtra("mobile"));
    }

    @Test
    public void withoutABoundMobileTheRealNameCheckGetsTheVerifiedNumber() throws Exception {
        // Removing mobile from the live user leaves the sheet without a number, so the test must
        // type one.
        TestSupport.login("lisi").remove("mobile");
        View sheet = openRealNameSheet();
        ((TextView) sheet.findViewById(R.id.AccountSecurityActivityBottom_PhoneEdit)).setText("13900000009");
        Intent realName = passTheSmsCheck(sheet, "13900000009");
        assertEquals(RealNameAuthenticationActivity.class.getName(), realName.getComponent().getClassName());
        // The mobile passed on is the number that the code was sent to and checked against.
        assertEquals("13900000009", realName.getStringExtra("mobile"));
    }

    /** Opens the screen and taps the unverified real-name row, which shows the SMS check sheet. */
    private View openRealNameSheet() {
        activity = Robolectric.setupActivity(AccountSecurityActivity.class);
        TestSupport.settle();
        // Waits for the unverified label, so the tap acts on the loaded account state.
        TestSupport.waitFor(() -> text(R.id.AccountSecurityActivity_RealNameAuthenticationText).equals("未实名"));
        TestSupport.click(activity.findViewById(R.id.AccountSecurityActivity_RealNameAuthentication));
        // The sheet is a PopupWindow, which the application's shadow records; the latest one is
        // used.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Asks for a code for mobile, enters it and submits; returns the screen that opens. */
    private Intent passTheSmsCheck(View sheet, String mobile) {
        TestSupport.click(sheet.findViewById(R.id.AccountSecurityActivityBottom_fsCode));
        // Codes are looked up by number and purpose, here COMMON, while the mobile-change test
        // uses MOBILE.
        TestSupport.waitFor(() -> backend.lastSmsCode(mobile, "COMMON") != null);
        ((TextView) sheet.findViewById(R.id.AccountSecurityActivityBottom_CodEdit)).setText(backend.lastSmsCode(mobile, "COMMON"));
        TestSupport.click(sheet.findViewById(R.id.AccountSecurityActivityBottom_Button));
        // The wait peeks so that it does not use up the intent; the next line then takes it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
