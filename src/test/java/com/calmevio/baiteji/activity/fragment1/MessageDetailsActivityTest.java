/*
 * Opens the detail screen for notice "3" as a logged-in user and checks both the text it shows and
 * the read record left in the backend. The body view is read as a TextView whose text is the
 * title, a blank line and then the notice body.
 */
package com.calmevio.baiteji.activity.fragment1;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
public class MessageDetailsActivityTest {

    @Test
    public void showsTheNoticeAndMarksItRead() throws Exception {
        Backend b = TestSupport.setUp();
        JsonObject user = TestSupport.login("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailsActivity.class).putExtra("id", "3");
        MessageDetailsActivity activity = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        TextView content = activity.findViewById(R.id.MessageDetailsActivity_WebView);
        // Non-empty body text is the sign the notice has loaded.
        TestSupport.waitFor(() -> content.getText().length() > 0);
        assertEquals("特产上新：云南普洱", ((TextView) activity.findViewById(R.id.MessageDetailsActivity_TitleTextView)).getText().toString());
        assertEquals("特产上新：云南普洱\n\n这是第 3 条系统通知的正文。", content.getText().toString().trim());

        // The last noticeReads entry is taken as the one this visit wrote; it must carry the id of
        // the user from login and notice id "3".
        JsonObject read = b.table("noticeReads").get(b.table("noticeReads").size() - 1);
        assertEquals(user.get("id"), read.get("userId"));
        assertEquals("3", read.get("noticeId").getAsString());
    }
}
