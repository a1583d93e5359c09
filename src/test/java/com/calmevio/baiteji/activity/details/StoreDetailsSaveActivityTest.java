/*
 * Drives the store review screen under Robolectric and checks its validation toasts and what ends
 * up in the backend's reviews and notices tables. open builds the activity with type "shop" and
 * the store id as typeId. tapStar clicks one star of the rating bar. review chains open, a star,
 * the text and the submit button, then waits until the screen finishes. open and review are
 * package-visible statics, so other tests can write a review through the real screen.
 */
package com.calmevio.baiteji.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailsSaveActivityTest {

    /**
     * The Backend returned by TestSupport.setUp before each test; assertions read its tables
     * directly instead of going through any screen.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /**
     * The "type" extra "shop" and the "typeId" extra together name the kind and id of the item
     * being reviewed; settle is called after setup and before the activity is handed back.
     */
    static StoreDetailsSaveActivity open(String storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsSaveActivity.class)
                .putExtra("type", "shop").putExtra("typeId", storeId);
        StoreDetailsSaveActivity activity = Robolectric.buildActivity(StoreDetailsSaveActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * The rating bar's first child is itself a ViewGroup with one view per star, so star counts
     * from 1: tapStar(activity, 3) clicks child index 2.
     */
    static void tapStar(StoreDetailsSaveActivity activity, int star) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.StoreDetailsSaveActivity_XLHRatingBar)).getChildAt(0);
        bar.getChildAt(star - 1).performClick();
    }

    /** Writes a review of the store through the review screen, as the logged-in user. */
    static StoreDetailsSaveActivity review(String storeId, int stars, String content) {
        StoreDetailsSaveActivity activity = open(storeId);
        tapStar(activity, stars);
        ((EditText) activity.findViewById(R.id.StoreDetailsSaveActivity_LastInputEditText)).setText(content);
        TestSupport.click(activity.findViewById(R.id.StoreDetailsSaveActivity_Administration));
        // The test only continues once the activity is finishing, which is taken as the sign that
        // the save went through.
        TestSupport.waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void starsAndTextAreBothRequired() throws Exception {
        TestSupport.login("lisi");
        StoreDetailsSaveActivity activity = open("10");
        // The first press has neither star nor text and must stop at the score check; the second,
        // after three stars, must stop at the text check, so stars are checked before text.
        TestSupport.click(activity.findViewById(R.id.StoreDetailsSaveActivity_Administration));
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        tapStar(activity, 3);
        TestSupport.click(activity.findViewById(R.id.StoreDetailsSaveActivity_Administration));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After both refusals the screen must still be open and no review for store 10 may exist.
        assertTrue(backend.table("reviews").stream().noneMatch(v -> v.get("typeId").getAsString().equals("10")));
    }

    @Test
    public void savesTheReviewWithItsStars() throws Exception {
        TestSupport.login("zhangsan");
        review("11", 4, "苗家风味");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // userId "1" is the id the backend gives the account logged in above.
        assertTrue(backend.table("reviews").stream().anyMatch(v -> v.get("typeId").getAsString().equals("11")
                && v.get("score").getAsInt() == 4 && v.get("content").getAsString().equals("苗家风味")
                && v.get("userId").getAsString().equals("1")));
        // Saving a review must also leave a notice for user "2" whose source is this shop, id 11.
        assertTrue(backend.table("notices").stream().anyMatch(n -> n.get("userId").getAsString().equals("2")
                && n.get("sourceType").getAsString().equals("shop") && n.get("sourceId").getAsString().equals("11")));
    }

    @Test
    public void aStoreWithoutPicturesCanBeReviewed() throws Exception {
        // Store 10's shopImageList is replaced with an empty array before the screen opens, so the
        // screen must load and save for a store with no pictures.
        backend.find("stores", "10").add("shopImageList", new JsonArray());
        TestSupport.login("lisi");
        review("10", 4, "不错");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.table("reviews").stream().anyMatch(v -> v.get("typeId").getAsString().equals("10")
                && v.get("score").getAsInt() == 4 && v.get("content").getAsString().equals("不错")));
    }
}
