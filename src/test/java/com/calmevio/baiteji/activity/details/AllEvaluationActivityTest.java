/*
 * Robolectric tests for the all-comments screen, which lists, pages, praises and posts comments on
 * one item chosen by the type, typeId and IntentType extras. Each test seeds the shared in-memory
 * backend through TestSupport.setUp, drives the activity through its views, then checks both the
 * rendered rows and the backend tables. The static helpers open, row and post are also called from
 * the other detail-screen tests, so changing their signatures or extras affects those files too.
 * Results arrive asynchronously, so assertions on the list come after TestSupport.waitFor rather
 * than straight after a click.
 */
package com.calmevio.baiteji.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class AllEvaluationActivityTest {

    /**
     * Handle on the seeded backend from setUp, used to read tables after each action and to insert
     * rows before opening a screen.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /**
     * Builds the launch intent with the three extras the screen reads and runs it through setup,
     * so it is created, started and resumed before settle lets queued work finish.
     */
    static AllEvaluationActivity open(String type, String typeId, String intentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllEvaluationActivity.class)
                .putExtra("type", type).putExtra("typeId", typeId).putExtra("IntentType", intentType);
        AllEvaluationActivity activity = Robolectric.buildActivity(AllEvaluationActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /** The row of the list showing this content (laid out), or null. */
    static View row(RecyclerView list, String content) {
        // Only looks at children currently attached to the RecyclerView, so a row scrolled out of
        // layout is reported as null even if the adapter holds it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.AllEvaluationAdapter_CommentatorContent);
            if (text != null && text.getText().toString().equals(content)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Writes a comment on the item through its all-comments screen, as the logged-in user. */
    static AllEvaluationActivity post(String type, String typeId, String content) {
        // Posting goes through the same IntentType value for every item type passed in.
        AllEvaluationActivity activity = open(type, typeId, "产品");
        ((EditText) activity.findViewById(R.id.AllEvaluationActivity_LastInputEditText)).setText(content);
        TestSupport.click(activity.findViewById(R.id.AllEvaluationActivity_InputComplete));
        RecyclerView list = activity.findViewById(R.id.AllEvaluation_XRecyclerView);
        // Waits until the new text appears as a laid-out row, which means the post round-trip and
        // the list refresh both finished before the caller goes on.
        TestSupport.waitFor(() -> row(list, content) != null);
        return activity;
    }

    @Test
    public void postsACommentThatShowsInTheListAndTellsTheCreator() throws Exception {
        TestSupport.login("lisi");
        post("speciality", "3", "清香回甘");
        // The saved comment must carry the item's type and typeId exactly as passed in the intent.
        assertTrue(backend.table("comments").stream().anyMatch(c -> c.get("content").getAsString().equals("清香回甘")
                && c.get("type").getAsString().equals("speciality") && c.get("typeId").getAsString().equals("3")));
        // Commenting notifies the item's creator: for speciality 3 that is the account with id 1,
        // even though the poster is a different user.
        assertTrue(backend.table("notices").stream().anyMatch(n -> n.get("userId").getAsString().equals("1")
                && n.get("types").getAsString().equals("comment") && n.get("content").getAsString().equals("清香回甘")));
    }

    @Test
    public void praisesARowAndOpensItsThread() throws Exception {
        TestSupport.login("zhangsan");
        AllEvaluationActivity activity = post("speciality", "5", "味道正宗");
        RecyclerView list = activity.findViewById(R.id.AllEvaluation_XRecyclerView);
        // Praising is done on the row found by content, not by position, so other seeded comments
        // do not shift the target.
        TestSupport.click(row(list, "味道正宗").findViewById(R.id.AllEvaluationAdapter_giveTheThumbsUp));
        // The row is looked up again on each check because a rebound list can replace the view
        // found before the click.
        TestSupport.waitFor(() -> ((TextView) row(list, "味道正宗").findViewById(R.id.AllEvaluationAdapter_NumberOfLikes)).getText().toString().equals("1"));
        JsonObject comment = backend.table("comments").stream().filter(c -> c.get("content").getAsString().equals("味道正宗")).findFirst().get();
        assertEquals(1, comment.get("praises").getAsInt());

        TestSupport.click(row(list, "味道正宗").findViewById(R.id.AllEvaluationAdapter_LeavingAMessage));
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailsActivity.class.getName(), thread.getComponent().getClassName());
        // The thread screen is keyed by the comment's backend id passed as pid, together with the
        // item type and the commenter's user id.
        assertEquals(comment.get("id").getAsString(), thread.getStringExtra("pid"));
        assertEquals("speciality", thread.getStringExtra("type"));
        assertEquals("1", thread.getStringExtra("UserId"));
    }

    @Test
    public void loadsTheNextPageOfTwentyOnScroll() throws Exception {
        // Seeds 21 comments, one more than the page size, so exactly one comment is left for the
        // second page.
        for (int i = 0; i < 21; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", backend.nextId("comments"));
            c.addProperty("userId", "1");
            // Each createTime is one millisecond newer than the previous one: entry 0 is the
            // oldest at 1700000000000 and entry 20 the newest.
            c.addProperty("createTime", 1700000000000L + i);
            c.addProperty("type", "product");
            c.addProperty("typeId", "5");
            c.addProperty("pid", "");
            c.addProperty("content", "第" + i + "条");
            backend.table("comments").add(c);
        }
        AllEvaluationActivity activity = open("product", "5", "产品");
        // The first page holds twenty entries, the newest ones (entries 20 down to 1).
        TestSupport.waitFor(() -> activity.list.size() == 20);
        RecyclerView list = activity.findViewById(R.id.AllEvaluation_XRecyclerView);
        // Scrolling far past the end triggers loading of the next page.
        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> activity.list.size() == 21);
        // After paging the oldest entry, created with i = 0, lands at index 20, which shows the
        // list is ordered newest first and the second page was appended.
        assertEquals("第0条", activity.list.get(20).getContent());
    }

    @Test
    public void storeModeListsReviewsWithStarsAndWritesANewOne() throws Exception {
        TestSupport.login("lisi");
        // Seeds a store review with four stars on store 9 through the store-review test's helper,
        // logged in as the current user.
        StoreDetailsSaveActivityTest.review("9", 4, "环境不错");
        AllEvaluationActivity activity = open("shopReview", "9", "门店");
        RecyclerView list = activity.findViewById(R.id.AllEvaluation_XRecyclerView);
        TestSupport.waitFor(() -> row(list, "环境不错") != null);
        // In store mode each row shows its star rating bar.
        assertEquals(View.VISIBLE, row(list, "环境不错").findViewById(R.id.AllEvaluationAdapter_XLHRatingBar).getVisibility());
        // In store mode the header text opens the review-writing screen for the same store id
        // rather than using the inline input.
        TestSupport.click(activity.findViewById(R.id.AllEvaluationActivity_TextView));
        Intent write = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailsSaveActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("9", write.getStringExtra("typeId"));
    }
}
