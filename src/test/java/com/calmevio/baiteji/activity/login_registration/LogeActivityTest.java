/*
 * Robolectric tests of the login screen: account and password, SMS code and openid sign-in, the
 * agreement checkbox and link, and the tab underline. Each test starts the screen with the intent
 * a calling page would send. It then checks where the next started intent goes, the stored
 * LoginUserId, and whether Configs reports a login. The openid sign-in reads a system property,
 * which signOut clears after each test.
 */
package com.calmevio.baiteji.activity.login_registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.activity.WebActivity;
import com.calmevio.baiteji.activity.details.BrandDetailsActivity;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LogeActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    @After
    public void signOut() {
        // Clears the openid set by the sign-in test so it does not carry into later tests in the
        // same JVM.
        System.clearProperty("umeng.openid");
    }

    /**
     * Does not settle, so callers that need backend replies wait through waitForNext.
     */
    private static LogeActivity open(Intent intent) {
        return Robolectric.buildActivity(LogeActivity.class, intent).setup().get();
    }

    private static Intent waitForNext(LogeActivity activity) {
        // Peeks until an intent appears, then consumes it so a later getNextStartedActivity sees
        // only newer ones.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void passwordLoginAskedOnTheMyTabReturnsToIt() {
        // what 我的's login popup opens (Fragment5Test follows that popup)
        LogeActivity activity = open(new Intent().putExtra("type", "我的"));
        ((TextView) activity.findViewById(R.id.Loge_Account)).setText("zhangsan");
        ((TextView) activity.findViewById(R.id.Loge_Password)).setText("123456");
        TestSupport.click(activity.findViewById(R.id.Loge_Button));
        // Without the agreement box ticked the login is refused with a toast and nothing is
        // started.
        assertEquals("请阅读并勾选协议通知", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.loge_check)).setChecked(true);
        TestSupport.click(activity.findViewById(R.id.Loge_Button));
        Intent next = waitForNext(activity);
        // Login stores the user id, 1 for this account, and Configs then reports a non-empty
        // login.
        assertEquals("1", SharedPreferencesUtils.getParam(activity, "LoginUserId", ""));
        assertEquals(false, Configs.isisLoge().isEmpty());
        ShowActivity back = Robolectric.buildActivity(ShowActivity.class, next).setup().get();
        // Building ShowActivity from the started intent puts its pager on page 3, the tab the
        // login was asked from.
        assertEquals(3, ((ViewPager) back.findViewById(R.id.viewpager_show)).getCurrentItem());
    }

    @Test
    public void loginAskedOnABrandPageReturnsToThatBrand() {
        Intent brand = new Intent(RuntimeEnvironment.getApplication(), BrandDetailsActivity.class).putExtra("BrandDetailsId", "2");
        BrandDetailsActivity page = Robolectric.buildActivity(BrandDetailsActivity.class, brand).setup().get();
        TestSupport.settle();
        // Waits for the brand name so the page has loaded before the collect tap, which asks a
        // logged-out user to log in through a popup.
        TestSupport.waitFor(() -> ((TextView) page.findViewById(R.id.BrandDetailsActivity_BrandName)).length() > 0);
        TestSupport.click(page.findViewById(R.id.BrandDetailsActivity_Collection));
        TestSupport.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ConfigsPopuwindow_Loge));
        LogeActivity activity = open(shadowOf(page).getNextStartedActivity());
        ((TextView) activity.findViewById(R.id.Loge_Account)).setText("lisi");
        ((TextView) activity.findViewById(R.id.Loge_Password)).setText("654321");
        ((CheckBox) activity.findViewById(R.id.loge_check)).setChecked(true);
        TestSupport.click(activity.findViewById(R.id.Loge_Button));
        Intent next = waitForNext(activity);
        // The next intent goes back to the brand page with the same BrandDetailsId.
        assertEquals(BrandDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("BrandDetailsId"));
    }

    @Test
    public void smsLoginOfAnIncompleteUserGoesToImproveData() {
        LogeActivity activity = open(new Intent());
        // Switches to SMS mode; the code is read from the backend for this mobile with the LOGIN
        // purpose.
        TestSupport.click(activity.findViewById(R.id.Loge_SMSVerificationCode));
        ((TextView) activity.findViewById(R.id.Loge_Phone)).setText("13800000003");
        TestSupport.click(activity.findViewById(R.id.Loge_fsCode));
        TestSupport.waitFor(() -> backend.lastSmsCode("13800000003", "LOGIN") != null);
        ((TextView) activity.findViewById(R.id.Loge_Code)).setText(backend.lastSmsCode("13800000003", "LOGIN"));
        ((CheckBox) activity.findViewById(R.id.loge_check)).setChecked(true);
        TestSupport.click(activity.findViewById(R.id.Loge_Button));
        Intent next = waitForNext(activity);
        // This account's profile is incomplete, so login leads to the completion screen with the
        // mobile passed as Phone and user id 3 stored.
        assertEquals(ImproveDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000003", next.getStringExtra("Phone"));
        assertEquals("3", SharedPreferencesUtils.getParam(activity, "LoginUserId", ""));
    }

    @Test
    public void switchingLoginModeMovesTheTabUnderline() {
        LogeActivity activity = open(new Intent());
        View password = activity.findViewById(R.id.Loge_AccountPassword_View);
        View sms = activity.findViewById(R.id.Loge_SMSVerificationCode_View);
        // Each mode tab shows its own underline and hides the other's.
        TestSupport.click(activity.findViewById(R.id.Loge_SMSVerificationCode));
        assertEquals(View.VISIBLE, sms.getVisibility());
        assertEquals(View.GONE, password.getVisibility());
        TestSupport.click(activity.findViewById(R.id.Loge_AccountPassword));
        assertEquals(View.VISIBLE, password.getVisibility());
        assertEquals(View.GONE, sms.getVisibility());
    }

    @Test
    public void weChatSignInCreatesTheUserThenAsksForTheProfile() {
        // A new openid creates a user row holding it, and that row's id is stored as the logged-in
        // id before the profile screen opens.
        System.setProperty("umeng.openid", "wx-new");
        LogeActivity activity = open(new Intent());
        TestSupport.click(activity.findViewById(R.id.Loge_WechatLogin));
        Intent next = waitForNext(activity);
        assertEquals(ImproveDataActivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = backend.findBy("users", "wxOpenId", "wx-new");
        assertEquals(user.get("id").getAsString(), SharedPreferencesUtils.getParam(activity, "LoginUserId", ""));
        assertEquals(false, Configs.isisLoge().isEmpty());
    }

    @Test
    public void theAgreementLinkOpensItsPage() {
        LogeActivity activity = open(new Intent());
        TestSupport.click(activity.findViewById(R.id.Loge_fuwuxiey));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The link opens the web page with its LinkUrl extra, and only one activity is started.
        assertEquals("用户协议", next.getStringExtra("LinkUrl"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
