/*
 * Tests the message list. The system tab pages notices ten at a time, a pull from the top reloads
 * page one, and tapping a row starts the detail screen with the notice id. The praise and comment
 * tabs show notices added straight into the backend by notice. text scrolls a position into view
 * and reads one of its text views. The title counts all of the user's notices, so the two added
 * notices raise it from 12 to 14.
 */
package com.calmevio.baiteji.activity.fragment1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    /**
     * RecyclerView only has holders for bound rows, so the position is scrolled to first and the
     * read waits until a holder for it exists.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void systemNoticesComeTenAPageAndOpenTheirDetails() throws Exception {
        TestSupport.setUp();
        TestSupport.login("lisi");
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.MessageActivity_Rectcler);
        TextView title = activity.findViewById(R.id.MessageActivity_Text);
        // The first page holds 10 rows while the title says 12, so two notices are left for the
        // next page.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && title.getText().toString().equals("消息(12)"));
        // Row 0 of the first page is expected to be unread.
        assertEquals("评论功能升级", text(list, 0, R.id.MessageActivityAdapter_SystemNotificationTitle));
        assertEquals("未读", text(list, 0, R.id.MessageActivityAdapter_SystemNotificationMessageState));

        // Scrolling far past the end reaches the bottom and loads page two, which brings the count
        // to 12.
        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // a pull down from the top loads page 1 again
        list.scrollToPosition(0);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && !list.canScrollVertically(-1));
        long now = SystemClock.uptimeMillis();
        // The down at y 10 and the up at y 200, a tenth of a second apart, form the pull-down; the
        // wait above ensures the list can no longer scroll up before it starts.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 200, 0));
        // A refresh replaces the list with page one again, so the count drops from 12 back to 10.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        TestSupport.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.MessageActivityAdapter_SystemNotification));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 after the reload is notice "12", which is passed to the detail screen as the "id"
        // extra.
        assertEquals("12", next.getStringExtra("id"));
    }

    @Test
    public void praiseAndCommentTabsShowTheNoticesOnTheUsersItems() throws Exception {
        Backend b = TestSupport.setUp();
        JsonObject user = TestSupport.login("lisi");
        // One praise with id "1" and one comment with id "2" are added before the screen opens, so
        // the first load already counts them.
        notice(b, user, "praises", "1");
        notice(b, user, "comment", "2");
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.MessageActivity_Rectcler);
        TextView title = activity.findViewById(R.id.MessageActivity_Text);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && title.getText().toString().equals("消息(14)"));

        TestSupport.click(activity.findViewById(R.id.MessageActivity_GiveTheThumbsUpd));
        // The praise tab shows only praise notices, here just the one added above.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("张三赞了你的特产", text(list, 0, R.id.MessageActivityAdapter_GiveTheThumbsUpdName));
        assertEquals("西湖龙井", text(list, 0, R.id.MessageActivityAdapter_GiveTheThumbsUpdTextName));

        TestSupport.click(activity.findViewById(R.id.MyCollectionActivity_Comment));
        // Waiting for the comment layout to be shown, not just for a holder, ensures row 0 is
        // bound as a comment row before its texts are read.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.MessageActivityAdapter_CommentLayout).isShown());
        assertEquals("张三评论了你的特产", text(list, 0, R.id.MessageActivityAdapter_CommentName));
        // For a comment, the text shown is the source's introduction, which notice sets to the
        // comment text.
        assertEquals("好喝", text(list, 0, R.id.MessageActivityAdapter_CommentatorContent));
    }

    /** A praise or comment by zhangsan on the user's specialty, as the details area records it for its owner. */
    private static void notice(Backend b, JsonObject owner, String types, String id) {
        // The notice takes the owner's own id element, so it matches the user however the backend
        // typed that id.
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.add("userId", owner.get("id"));
        n.addProperty("types", types);
        n.addProperty("createTime", System.currentTimeMillis());
        n.addProperty("read", false);
        JsonObject notifier = new JsonObject();
        notifier.addProperty("nickName", "张三");
        // The action wording depends on the kind; the name plus this action is the line the tab
        // tests expect to see.
        notifier.addProperty("action", types.equals("praises") ? "赞了你的特产" : "评论了你的特产");
        n.add("notifierVO", notifier);
        JsonObject source = new JsonObject();
        source.addProperty("name", "西湖龙井");
        source.addProperty("title", "西湖龙井");
        source.addProperty("introduction", types.equals("praises") ? "扁平光滑、色绿香郁的绿茶。" : "好喝");
        n.add("sourceVO", source);
        // The row is appended straight to the notices table, so the screen's next request sees it.
        b.table("notices").add(n);
    }
}
