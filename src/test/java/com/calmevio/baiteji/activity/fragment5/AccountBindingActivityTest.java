/*
 * Checks binding and unbinding on the account-binding list. A system property supplies the openid
 * that sign-in returns. Tapping the second row's button stores that id on the logged-in user and
 * relabels the button, and a second tap clears the id again.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountBindingActivityTest {

    @After
    public void signOut() {
        // The property is process-wide, so it is cleared after each test to keep it out of later
        // tests.
        System.clearProperty("umeng.openid");
    }

    /**
     * Finds the auth button inside a visible list row; row 1 is the second row.
     */
    private static TextView button(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.auth_button);
    }

    @Test
    public void weChatIsBoundThroughSignInThenUnbound() throws Exception {
        TestSupport.setUp();
        JsonObject user = TestSupport.login("lisi");
        System.setProperty("umeng.openid", "wx-open-" + user.get("id").getAsString());
        AccountBindingActivity activity = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        TestSupport.settle();
        ListView list = activity.findViewById(R.id.AccountBindingActivity_List);
        // Rows exist only after layout, so the test settles first and then waits for both
        // children.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        assertEquals("微信", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("授权", button(list, 1).getText().toString());

        button(list, 1).performClick();
        TestSupport.waitFor(() -> button(list, 1).getText().toString().equals("删除授权"));
        // user is the live object returned by login, so it shows the backend's write without a new
        // read.
        assertEquals("wx-open-" + user.get("id").getAsString(), user.get("wxOpenId").getAsString());

        button(list, 1).performClick();
        TestSupport.waitFor(() -> button(list, 1).getText().toString().equals("授权"));
        // Unbinding leaves the field as an empty string instead of removing it.
        assertEquals("", user.get("wxOpenId").getAsString());
    }
}
