/*
 * Robolectric test that a user name can be changed only once: a successful change closes the
 * screen, and reopening it hides the edit form and shows the other layout instead.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserNameActivityTest {

    @Test
    public void theNameChangesOnceThenTheFormStaysShut() throws Exception {
        TestSupport.setUp();
        // login returns the user's stored row, so after the change this same object holds the new
        // name.
        JsonObject user = TestSupport.login("lisi");
        // Prefixing the current name gives a value that differs from it.
        String name = "new" + user.get("name").getAsString();
        UserNameActivity activity = Robolectric.buildActivity(UserNameActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.findViewById(R.id.UserNameActivity_NewUserName_LinearLayout).getVisibility() == View.VISIBLE);
        ((TextView) activity.findViewById(R.id.UserNameActivity_NewUserName)).setText(name);
        TestSupport.click(activity.findViewById(R.id.EmailActivity_NewUserNameQR));
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("用户名修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(name, user.get("name").getAsString());

        // A second visit must show the layout for an already-changed name and keep the form
        // hidden.
        UserNameActivity again = Robolectric.buildActivity(UserNameActivity.class).setup().get();
        TestSupport.waitFor(() -> again.findViewById(R.id.UserNameActivity_RelativeLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.UserNameActivity_NewUserName_LinearLayout).getVisibility());
    }
}
