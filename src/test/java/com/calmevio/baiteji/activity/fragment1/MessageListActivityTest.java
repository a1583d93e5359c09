package com.calmevio.baiteji.activity.fragment1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.fragment5.FreshUser;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void systemNoticesComeTenAPageAndOpenTheirDetails() throws Exception {
        FreshUser.login();
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.MessageActivity_Rectcler);
        TextView title = activity.findViewById(R.id.MessageActivity_Text);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && title.getText().toString().equals("消息(12)"));
        assertEquals("评论功能升级", text(list, 0, R.id.MessageActivityAdapter_SystemNotificationTitle));
        assertEquals("未读", text(list, 0, R.id.MessageActivityAdapter_SystemNotificationMessageState));

        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);

        list.scrollToPosition(0);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TestSupport.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.MessageActivityAdapter_SystemNotification));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("id"));
    }

    @Test
    public void praiseAndCommentTabsShowTheNoticesOnTheUsersItems() throws Exception {
        Backend b = TestSupport.setUp();
        JsonObject user = FreshUser.login();
        notice(b, user, "praises", "1");
        notice(b, user, "comment", "2");
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.MessageActivity_Rectcler);
        TextView title = activity.findViewById(R.id.MessageActivity_Text);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && title.getText().toString().equals("消息(14)"));

        TestSupport.click(activity.findViewById(R.id.MessageActivity_GiveTheThumbsUpd));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("张三赞了你", text(list, 0, R.id.MessageActivityAdapter_GiveTheThumbsUpdName));
        assertEquals("西湖龙井", text(list, 0, R.id.MessageActivityAdapter_GiveTheThumbsUpdTextName));

        TestSupport.click(activity.findViewById(R.id.MyCollectionActivity_Comment));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.MessageActivityAdapter_CommentLayout).isShown());
        assertEquals("张三评论了你", text(list, 0, R.id.MessageActivityAdapter_CommentName));
    }

    /** A praise or comment by zhangsan on specialty 1, as the details area records it for its owner. */
    private static void notice(Backend b, JsonObject owner, String type, String id) {
        JsonObject n = new JsonObject();
        n.addProperty("id", "m" + owner.get("id").getAsString() + id);
        n.add("userId", owner.get("id"));
        n.addProperty("type", type);
        n.addProperty("notifierId", "1");
        n.addProperty("sourceTable", "specialties");
        n.addProperty("sourceId", "1");
        n.addProperty("createTime", System.currentTimeMillis());
        b.table("notices").add(n);
    }
}
