package com.calmevio.baiteji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.fragment3.NewSpecialtyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theBottomBarSwitchesTheTabs() throws Exception {
        TestSupport.login("zhangsan");
        ShowActivity activity = Robolectric.setupActivity(ShowActivity.class);
        TestSupport.settle();
        ViewPager pager = activity.findViewById(R.id.viewpager_show);
        // The buttons are tapped in the order of pages 1, 2, 3 and then back to 0, which matches
        // (i + 1) % 4: radioBtn2 gives 1 and radioBtn1 gives 0.
        int[] buttons = {R.id.radioBtn2, R.id.radioBtn4, R.id.radioBtn5, R.id.radioBtn1};
        int[] labels = {R.id.radioBtn2_TextView, R.id.radioBtn4_TextView, R.id.radioBtn5_TextView, R.id.radioBtn1_TextView};
        for (int i = 0; i < buttons.length; i++) {
            TestSupport.click(activity.findViewById(buttons[i]));
            TestSupport.settle(); // each tab shows what it loaded before the next is chosen
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            // The label of the chosen tab must take the colour fFFFF9900.
            assertEquals(ContextCompat.getColor(activity, R.color.fFFFF9900), ((TextView) activity.findViewById(labels[i])).getCurrentTextColor());
        }
    }

    @Test
    public void plusAsksForLoginThenOffersANewSpecialtyOrStore() throws Exception {
        ShowActivity activity = Robolectric.setupActivity(ShowActivity.class);
        TestSupport.settle();
        // No user is logged in yet, so the tap must show the login prompt rather than the menu.
        TestSupport.click(activity.findViewById(R.id.radioBtn3));
        assertTrue(popup().isShowing());
        assertEquals("请登录您的账号", ((TextView) popup().getContentView().findViewById(R.id.ConfigsPopuwindow_Message)).getText().toString());
        popup().dismiss();

        // Login happens with the screen already open, so the check the test expects is made when
        // the button is tapped.
        TestSupport.login("zhangsan");
        TestSupport.click(activity.findViewById(R.id.radioBtn3));
        TestSupport.click(popup().getContentView().findViewById(R.id.menuBottomShowSelect_SpecialtyLinearLayout));
        // The new-specialty page must be started for a result, not with a plain start.
        assertEquals(NewSpecialtyActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
