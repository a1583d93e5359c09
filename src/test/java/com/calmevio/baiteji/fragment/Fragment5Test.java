/*
 * Tests the 我的 tab of ShowActivity, first logged out and then logged in. Logged out, the tab's
 * popup leads to the login screen, with an extra that names this tab. Logged in, the tab shows the
 * user's name and two totals from the backend, and each row starts its own screen. The camera scan
 * reuses Fragment1Test's permission helper to get past the prompts.
 */
package com.calmevio.baiteji.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.activity.fragment5.MyCommentsActivity;
import com.calmevio.baiteji.activity.fragment5.PersonalDataActivity;
import com.calmevio.baiteji.activity.fragment5.SetUpImageActivity;
import com.calmevio.baiteji.activity.login_registration.LogeActivity;
import com.calmevio.baiteji.zxing.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Fragment5Test {
    private ShowActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        TestSupport.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutItAsksForTheLogin() {
        activity = Robolectric.setupActivity(ShowActivity.class);
        TestSupport.click(activity.findViewById(R.id.radioBtn5));
        // Keeps the popup current right after the tap. The wait passes only when a newer one
        // replaces it, and that newer popup holds the login entry used below.
        PopupWindow asked = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != asked);
        TestSupport.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.click(popup.getContentView().findViewById(R.id.ConfigsPopuwindow_Loge));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogeActivity.class.getName(), login.getComponent().getClassName());
        // The type extra 我的 names the tab that asked for the login.
        assertEquals("我的", login.getStringExtra("type"));
    }

    @Test
    public void loggedInItShowsTheUserAndTheirTotalsAndOpensEachRow() throws Exception {
        TestSupport.login("zhangsan");
        activity = Robolectric.setupActivity(ShowActivity.class);
        TestSupport.click(activity.findViewById(R.id.radioBtn5));
        // Name, the balance 500 and the cash amount 20元 are awaited in one condition. settle then
        // lets remaining work finish before the rows are tapped.
        TestSupport.waitFor(() -> text(R.id.fragment5_textname).equals("张三") && text(R.id.fragment5_IntegralBalanceText).equals("500")
                && text(R.id.fragment5_CashAmountText).equals("20元"));
        TestSupport.settle();
        assertEquals(SetUpImageActivity.class.getName(), tap(R.id.Fragment5_SetUpImage).getComponent().getClassName());
        Intent profile = tap(R.id.fragment5_PersonalData1);
        assertEquals(PersonalDataActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("我的", profile.getStringExtra("Type"));
        Intent comments = tap(R.id.fragment5_MyComments);
        assertEquals(MyCommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comments screen receives the user's display name as UserName.
        assertEquals("张三", comments.getStringExtra("UserName"));

        Fragment1Test.answerPermissions(activity, PackageManager.PERMISSION_DENIED); // the ones asked at start
        // The scan button asks for the camera first. Once the permission is granted and the prompt
        // answered, the fragment starts CaptureActivity for a result.
        TestSupport.click(activity.findViewById(R.id.Fragment5_Scan));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Fragment1Test.answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
