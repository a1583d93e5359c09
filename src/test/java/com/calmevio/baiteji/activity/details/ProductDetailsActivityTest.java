/*
 * Robolectric tests for the product detail screen, opened with a ProductDetailsId extra and
 * awaited until dataBeanList is filled. They cover the empty-comment state, the newest comment
 * after one is posted, the buy link sent to an external app, praise and favourite with their
 * status on reopening, and sharing. sharedToQq drives the share popup and returns the text placed
 * in the chooser's inner intent, including for a product whose image list is emptied. Login and
 * posting go through TestSupport and the all-comments helper before the screen opens.
 */
package com.calmevio.baiteji.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /**
     * Waits on dataBeanList because the product fields are bound only after it is filled.
     */
    private ProductDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("ProductDetailsId", id);
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        TestSupport.waitFor(() -> !activity.dataBeanList.isEmpty());
        return activity;
    }

    private String text(ProductDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAProductWithoutCommentsAndItsBuyLink() throws Exception {
        ProductDetailsActivity activity = open("3");
        // The long description loads after the main fields, so its text is awaited before the
        // other checks.
        TestSupport.waitFor(() -> text(activity, R.id.ProductDetailsActivity_WebBiew).length() > 0);
        assertEquals("普洱七子饼茶 357g", text(activity, R.id.ProductDetailsActivity_specialtyName));
        // With no comments the count label shows a placeholder text and the newest-comment block
        // is hidden.
        assertEquals("暂无评价", text(activity, R.id.ProductDetailsActivity_Comments));
        assertEquals(View.GONE, activity.findViewById(R.id.ProductDetailsActivity_CommentatorLinearLayout).getVisibility());
        // The buy label shows the shop name stored for product 3.
        assertEquals("拼多多", text(activity, R.id.ProductDetailsActivity_ToBuyText));
    }

    @Test
    public void showsItsNewestCommentAfterOneIsPosted() throws Exception {
        TestSupport.login("zhangsan");
        // The comment is posted before the product screen opens, so the screen's first load
        // already includes it.
        AllEvaluationActivityTest.post("product", "4", "很香");
        ProductDetailsActivity activity = open("4");
        // The count label wraps the comment count, here 1, in its own format.
        assertEquals("(1)条", text(activity, R.id.ProductDetailsActivity_Comments));
        TestSupport.waitFor(() -> text(activity, R.id.ProductDetailsActivity_CommentatorContent).equals("很香"));
        assertEquals("张三", text(activity, R.id.ProductDetailsActivity_CommentatorName));
    }

    @Test
    public void buyOpensTheShopAppOfItsLink() {
        ProductDetailsActivity activity = open("1");
        TestSupport.click(activity.findViewById(R.id.ProductDetailsActivity_ToBuy));
        String uri = shadowOf(activity).getNextStartedActivity().getData().toString();
        // Product 1's buy action starts an intent whose data uses an app URI scheme and carries
        // the skuId 1001 as a percent-encoded JSON pair; the URI itself is the assertion message.
        assertTrue(uri, uri.startsWith("openapp.jdmobile://") && uri.contains("%22skuId%22:%221001%22"));
    }

    @Test
    public void praiseAndFavouriteToggle() throws Exception {
        TestSupport.login("lisi");
        ProductDetailsActivity activity = open("2");
        int praises = backend.find("products", "2").get("praises").getAsInt();
        TestSupport.click(activity.findViewById(R.id.ProductDetailsActivity_giveTheThumbsUp));
        TestSupport.waitFor(() -> backend.find("products", "2").get("praises").getAsInt() == praises + 1);
        // Favourites are read after praise finishes, so the baseline is taken from the current
        // record.
        int favorites = backend.find("products", "2").get("favorites").getAsInt();
        TestSupport.click(activity.findViewById(R.id.ProductDetailsActivity_Collection));
        TestSupport.waitFor(() -> backend.find("products", "2").get("favorites").getAsInt() == favorites + 1);
        // A second, fresh activity reloads the product and must report both praise and favourite
        // as set for this user.
        ProductDetailsActivity again = open("2");
        assertTrue(again.dataBeanList.get(0).getPraisesStatus() && again.dataBeanList.get(0).getFavoritesStatus());
    }

    @Test
    public void sharesAndOpensAllCommentsWhenLoggedIn() throws Exception {
        TestSupport.login("lisi");
        ProductDetailsActivity activity = open("2");
        assertTrue(sharedToQq(activity).startsWith("京八件礼盒"));
        // Opening all comments passes the item type product and its id to the next screen.
        TestSupport.click(activity.findViewById(R.id.ProductDetailsActivity_Comments_Clickqb));
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals("product", all.getStringExtra("type"));
        assertEquals("2", all.getStringExtra("typeId"));
    }

    @Test
    public void aProductWithoutPicturesCanBeShared() throws Exception {
        // Replacing imageList with an empty array leaves the product with no pictures; sharing
        // must still produce the same text.
        backend.find("products", "2").add("imageList", new JsonArray());
        TestSupport.login("lisi");
        ProductDetailsActivity activity = open("2");
        assertTrue(sharedToQq(activity).startsWith("京八件礼盒"));
    }

    /** Taps share, then QQ in the share sheet; returns the text handed to the chooser. */
    private static String sharedToQq(ProductDetailsActivity activity) {
        // The share popup is the latest PopupWindow the application shadow recorded.
        TestSupport.click(activity.findViewById(R.id.ProductDetailsActivity_Share));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.btmBtnQQ).performClick();
        // Sharing starts a chooser; the real send intent is the chooser's EXTRA_INTENT, whose
        // EXTRA_TEXT holds the shared text.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
