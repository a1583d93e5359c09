/*
 * Robolectric tests for the store detail screen, opened with a StoreDetailsID extra and awaited
 * until its list is non-empty. The activity controller is kept so one test can send the screen
 * through stop and restart and check the reload. Tests cover the address and star rating, the
 * product list and description, the comments button that opens the review writer when no review
 * exists and all reviews when one does, praise and favourite counters and status, and the
 * product-search link. Reviews are seeded through the store-review test's helper.
 */
package com.calmevio.baiteji.activity.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.fragment1.SearchResultsReturnActivity;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailsActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /**
     * Set by open and used after it to drive lifecycle steps on the same activity.
     */
    private ActivityController<StoreDetailsActivity> controller;

    private StoreDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("StoreDetailsID", id);
        // setup runs create, start and resume; the controller is kept before get so the lifecycle
        // can be driven later.
        controller = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup();
        TestSupport.settle();
        StoreDetailsActivity activity = controller.get();
        TestSupport.waitFor(() -> !activity.list.isEmpty());
        return activity;
    }

    private String text(StoreDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoreWithItsStarsAndProductsAndOffersAReviewWhenThereIsNone() throws Exception {
        TestSupport.login("lisi");
        StoreDetailsActivity activity = open("1");
        assertEquals("京味坊前门店", text(activity, R.id.StoreDetailsActivity_specialtyName));
        assertEquals("前门大街 18 号", text(activity, R.id.StoreDetailsActivity_AddressName));
        // The bar view wraps an inner rating bar, which holds the star views.
        XLHRatingBar bar = activity.findViewById(R.id.StoreDetailsActivity_XLHRatingBar);
        // The inner bar has five stars, and the fifth, index 4, is selected for store 1's rating.
        assertEquals(5, ((XLHRatingBar) bar.getChildAt(0)).getChildCount());
        assertEquals(true, ((XLHRatingBar) bar.getChildAt(0)).getChildAt(4).isSelected());
        // back from another screen the page reloads and still shows one row of stars
        Object shown = activity.list.get(0);
        // Running pause, stop, restart, start and resume returns to the screen the way coming back
        // from another screen would.
        controller.pause().stop().restart().start().resume();
        TestSupport.settle();
        // A different object at index 0 shows the store data was fetched again on return.
        TestSupport.waitFor(() -> activity.list.get(0) != shown);
        assertEquals(1, bar.getChildCount());
        RecyclerView products = activity.findViewById(R.id.StoreDetailsActivity_ItsProductsRecycler);
        // Store 1 is seeded with one product.
        TestSupport.waitFor(() -> products.getAdapter().getItemCount() == 1);
        TestSupport.waitFor(() -> text(activity, R.id.StoreDetailsActivity_WebBiew).length() > 0);

        // With no review by this user on store 1, the comments button opens the review writer for
        // that store.
        TestSupport.click(activity.findViewById(R.id.StoreDetailsActivity_Comments_Clickqb));
        Intent write = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailsSaveActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1", write.getStringExtra("typeId"));
    }

    @Test
    public void showsTheUsersReviewAndOpensAllReviews() throws Exception {
        TestSupport.login("zhangsan");
        StoreDetailsSaveActivityTest.review("8", 5, "牌坊街必去");
        // Store 8 has a five-star review from this user, posted before the screen opens.
        StoreDetailsActivity activity = open("8");
        TestSupport.waitFor(() -> text(activity, R.id.StoreDetailsActivity_CommentatorContent).equals("牌坊街必去"));
        assertEquals("张三", text(activity, R.id.StoreDetailsActivity_CommentatorName));
        // With a review present, the same button opens all reviews, flagged with the store
        // IntentType value.
        TestSupport.click(activity.findViewById(R.id.StoreDetailsActivity_Comments_Clickqb));
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllEvaluationActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("门店", all.getStringExtra("IntentType"));
    }

    @Test
    public void praiseAndFavouriteToggle() throws Exception {
        TestSupport.login("lisi");
        StoreDetailsActivity activity = open("3");
        int praises = backend.find("stores", "3").get("praises").getAsInt();
        int favorites = backend.find("stores", "3").get("favorites").getAsInt();
        TestSupport.click(activity.findViewById(R.id.StoreDetailsActivity_giveTheThumbsUp));
        TestSupport.waitFor(() -> backend.find("stores", "3").get("praises").getAsInt() == praises + 1);
        TestSupport.click(activity.findViewById(R.id.StoreDetailsActivity_Collection));
        TestSupport.waitFor(() -> backend.find("stores", "3").get("favorites").getAsInt() == favorites + 1);
        // The activity's own loaded entry must show praise as set after the click, not only the
        // backend counter.
        assertEquals(true, activity.list.get(0).getPraiseStatus());
    }

    @Test
    public void opensTheStoresProductSearch() {
        StoreDetailsActivity activity = open("2");
        TestSupport.click(activity.findViewById(R.id.StoreDetailsActivity_ProductList));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsReturnActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("门店详情", search.getStringExtra("Type"));
        // The store id travels under the BrandDetailsId extra key, and the Name extra joins two
        // names with a slash.
        assertEquals("2", search.getStringExtra("BrandDetailsId"));
        assertEquals("京味坊/京味坊三里屯店", search.getStringExtra("Name"));
        // Store 2 has no reviews, so the newest-review block stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.StoreDetailsActivity_CommentatorLinearLayout).getVisibility());
    }
}
