/*
 * Covers the daily check-in screen for zhangsan. Once the data has loaded, signing in shows a
 * reward popup, and closing it raises the points shown from 500 to 505. A second sign-in on the
 * same day only shows a toast, and the stored score stays at 505. The test then checks the
 * create-specialty shortcut and the invite share, using the open, popup and text helpers from
 * PointsCashTest.
 */
package com.calmevio.baiteji.activity.fragment5;

import static com.calmevio.baiteji.TestSupport.click;
import static com.calmevio.baiteji.TestSupport.login;
import static com.calmevio.baiteji.TestSupport.waitFor;
import static com.calmevio.baiteji.activity.fragment5.PointsCashTest.open;
import static com.calmevio.baiteji.activity.fragment5.PointsCashTest.popup;
import static com.calmevio.baiteji.activity.fragment5.PointsCashTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.fragment3.NewSpecialtyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Daily sign-in; zhangsan has 500 points, 20 yuan and the invite code ZS0001. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @Test
    public void signingInAddsTheDaysPointsOnceADay() throws Exception {
        Backend backend = TestSupport.setUp();
        login("zhangsan");
        CheckInAndGetPointsActivity a = open(CheckInAndGetPointsActivity.class, null);
        // The button label and the invitation code both come from the async load, so the test
        // waits for both.
        waitFor(() -> text(a, R.id.CheckInAndGetPointsActivity_SignIn).equals("去签到")
                && text(a, R.id.CheckInAndGetPointsActivity_MyInvitationCode).equals("我的邀请码: ZS0001"));
        assertEquals("500", text(a, R.id.CheckInAndGetPointsActivity_MyPoints));
        assertEquals("20", text(a, R.id.CheckInAndGetPointsActivity_CashIncome));
        click(a.findViewById(R.id.CheckInAndGetPointsActivity_SignIn));
        View reward = popup(R.id.CheckInAndGetPointsActivityPopupwind_qvxiao);
        // The popup states the day's reward, which is the difference between 500 and 505.
        assertEquals("+5 积分", text(reward, R.id.CheckInAndGetPointsActivityPopupwind_text));
        click(reward.findViewById(R.id.CheckInAndGetPointsActivityPopupwind_qvxiao));
        // 500 plus 5 gives 505; the total on screen updates after the popup is closed.
        waitFor(() -> text(a, R.id.CheckInAndGetPointsActivity_MyPoints).equals("505"));
        click(a.findViewById(R.id.CheckInAndGetPointsActivity_SignIn));
        waitFor(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the backend row, not just the label, to prove the second tap added nothing.
        assertEquals(505, backend.findBy("users", "name", "zhangsan").get("score").getAsInt());

        click(a.findViewById(R.id.CheckInAndGetPointsActivity_CreateSpecialty));
        // The shortcut starts the new-specialty screen.
        assertEquals(NewSpecialtyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.CheckInAndGetPointsActivity_Invite));
        click(popup(R.id.btmBtnQQ).findViewById(R.id.btmBtnQQ));
        // Choosing a target in the share popup starts a system chooser rather than a named app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }
}
