/*
 * Robolectric tests for the comment thread screen, reached the way a user reaches it: from a row
 * on the all-comments screen. openThread opens that screen, finds the row by its text, taps its
 * reply button and builds the activity from the intent that tap started. The tests then post a
 * reply, check the saved comment's parent id, addressee and notice, and praise a reply, for a
 * product comment and for a store review. Comments to reply to are created beforehand through the
 * helpers of the all-comments and store-review tests.
 */
package com.calmevio.baiteji.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailsActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /** Opens the thread of the row with this content, from the all-comments screen of the item. */
    private CommentDetailsActivity openThread(String type, String typeId, String intentType, String content) {
        // The intentType passed here decides whether the list and thread show store-review
        // features such as stars.
        AllEvaluationActivity all = AllEvaluationActivityTest.open(type, typeId, intentType);
        RecyclerView list = all.findViewById(R.id.AllEvaluation_XRecyclerView);
        TestSupport.waitFor(() -> AllEvaluationActivityTest.row(list, content) != null);
        TestSupport.click(AllEvaluationActivityTest.row(list, content).findViewById(R.id.AllEvaluationAdapter_LeavingAMessage));
        // Starting the thread is recorded by Robolectric instead of launching, so the recorded
        // intent is built into a real activity here.
        Intent intent = org.robolectric.Shadows.shadowOf(all).getNextStartedActivity();
        CommentDetailsActivity activity = Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Finds a laid-out reply row by its text; rows outside the current layout are not found.
     */
    private View reply(RecyclerView list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.CommentDetailsAdapter_CommentatorContent);
            if (text != null && text.getText().toString().equals(content)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void repliesToTheCommentAndPraisesAReply() throws Exception {
        // The parent comment is written by one user and the reply by another, so the reply has an
        // addressee different from its author.
        TestSupport.login("zhangsan");
        AllEvaluationActivityTest.post("speciality", "6", "麻辣鲜香");
        TestSupport.login("lisi");
        CommentDetailsActivity activity = openThread("speciality", "6", "产品", "麻辣鲜香");
        // The thread header shows the name of the parent comment's author.
        assertEquals("张三", ((TextView) activity.findViewById(R.id.CommentDetailsActivity_CommentatorName)).getText().toString());
        ((EditText) activity.findViewById(R.id.CommentDetailsActivity_LastInputEditText)).setText("同意");
        TestSupport.click(activity.findViewById(R.id.CommentDetailsActivity_InputComplete));
        RecyclerView list = activity.findViewById(R.id.CommentDetailsActivity_XRecyclerView);
        TestSupport.waitFor(() -> reply(list, "同意") != null);
        JsonObject saved = backend.table("comments").stream().filter(c -> c.get("content").getAsString().equals("同意")).findFirst().get();
        // The reply is stored as a child of the thread: its pid equals the pid the activity was
        // opened with.
        assertEquals(activity.pid, saved.get("pid").getAsString());
        // The reply is addressed to the parent comment's author, the account with id 1.
        assertEquals("1", saved.get("toUserId").getAsString());
        // That author gets a notice whose sourceType is comment, carrying the reply's text.
        assertTrue(backend.table("notices").stream().anyMatch(n -> n.get("userId").getAsString().equals("1")
                && n.get("sourceType").getAsString().equals("comment") && n.get("content").getAsString().equals("同意")));

        TestSupport.click(reply(list, "同意").findViewById(R.id.CommentDetailsAdapter_giveTheThumbsUp));
        // Reads the praise count on the stored reply record itself, which the backend updates when
        // the reply is praised.
        TestSupport.waitFor(() -> saved.get("praises").getAsInt() == 1);
    }

    @Test
    public void aStoreReviewThreadShowsItsStarsAndTakesReplies() throws Exception {
        TestSupport.login("zhangsan");
        // Seeds a three-star review on store 12 as the logged-in user.
        StoreDetailsSaveActivityTest.review("12", 3, "一般般");
        CommentDetailsActivity activity = openThread("shopReview", "12", "门店", "一般般");
        // A thread opened in store mode shows the parent review's rating bar.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.CommentDetailsActivity_XLHRatingBar).getVisibility());
        ((EditText) activity.findViewById(R.id.CommentDetailsActivity_LastInputEditText)).setText("谢谢评价");
        TestSupport.click(activity.findViewById(R.id.CommentDetailsActivity_InputComplete));
        RecyclerView list = activity.findViewById(R.id.CommentDetailsActivity_XRecyclerView);
        TestSupport.waitFor(() -> reply(list, "谢谢评价") != null);
        // Replies in a store-review thread are saved with type shop, not shopReview, and with the
        // thread's pid.
        assertTrue(backend.table("comments").stream().anyMatch(c -> c.get("content").getAsString().equals("谢谢评价")
                && c.get("type").getAsString().equals("shop") && c.get("pid").getAsString().equals(activity.pid)));
    }
}
