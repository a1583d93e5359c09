/*
 * Tests the collection, comments and footprint lists for a new user created by MyListsSupport.
 * Each test first acts on a details page so that the backend holds a row for that user: a
 * favourite, a comment, a review or a visit. It then opens the list, checks the row, and taps it
 * to see which details screen starts with which id. Finally it deletes in manage mode until the
 * empty view shows. The helpers open screens with string extras and settle, count the user's rows
 * per table, and check the next started intent.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.details.AllEvaluationActivity;
import com.calmevio.baiteji.activity.details.ProductDetailsActivity;
import com.calmevio.baiteji.activity.details.SpecialtyDetailsActivity;
import com.calmevio.baiteji.activity.details.StoreDetailsSaveActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** 我的收藏, 我的评论 and 我的足迹 show what the user did on the details pages, open them, and delete. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityListsTest {

    private Backend backend;
    /**
     * The id of the user created in setUp; mine counts only rows with this userId.
     */
    private String user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
        user = MyListsSupport.newUser(backend);
    }

    /**
     * extras alternate key and value, and the loop steps by two; settling lets each screen's first
     * async load finish before it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.settle();
        return a;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Counts the rows of a table owned by the test user, so counts from seeded data do not
     * interfere.
     */
    private long mine(String table) {
        return backend.table(table).stream().filter(r -> r.get("userId").getAsString().equals(user)).count();
    }

    /** Opens the specialty's page and waits until it shows. */
    private SpecialtyDetailsActivity viewSpecialty(String id) {
        // Waits for the name to appear because the page fills in asynchronously.
        SpecialtyDetailsActivity page = open(SpecialtyDetailsActivity.class, "SpecialtyDetailsId", id, "type", "首页");
        TestSupport.waitFor(() -> !text(page.findViewById(R.id.SpecialtyDetailsActivity_specialtyName)).isEmpty());
        return page;
    }

    /** Comments 酱香浓郁 on product 4 on its evaluation page and waits until it is stored. */
    private void commentOnProduct4() {
        AllEvaluationActivity all = open(AllEvaluationActivity.class, "typeId", "4", "type", "product", "IntentType", "产品");
        ((TextView) all.findViewById(R.id.AllEvaluationActivity_LastInputEditText)).setText("酱香浓郁");
        TestSupport.click(all.findViewById(R.id.AllEvaluationActivity_InputComplete));
        // A count of exactly 1 proves the comment was stored once for this user.
        TestSupport.waitFor(() -> mine("comments") == 1);
    }

    /**
     * Takes the next started intent, then checks its target class and the id extra, so each call
     * sees only the next intent.
     */
    private static void tapped(Activity list, Class<?> page, String key, String id) {
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra(key));
    }

    @Test
    public void myCollectionShowsAFavouriteMadeOnItsPageAndOpensIt() {
        SpecialtyDetailsActivity page = viewSpecialty("3");
        TestSupport.click(page.findViewById(R.id.SpecialtyDetailsActivity_Collection));
        // Tapping the collection button on the details page stores one favourite for the user.
        TestSupport.waitFor(() -> mine("favorites") == 1);

        MyCollectionActivity a = open(MyCollectionActivity.class);
        RecyclerView list = a.findViewById(R.id.MyCollectionActivity_Recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("福州茉莉花茶", text(MyListsSupport.row(list, 0).findViewById(R.id.MyCollectionAdapter_specialityTextName)));
        MyListsSupport.row(list, 0).performClick();
        tapped(a, SpecialtyDetailsActivity.class, "SpecialtyDetailsId", "3");
    }

    @Test
    public void myCollectionUnfavouritesTheTickedRows() {
        TestSupport.click(viewSpecialty("4").findViewById(R.id.SpecialtyDetailsActivity_Collection));
        TestSupport.waitFor(() -> mine("favorites") == 1);
        // Records the specialty's favourite counter so the deletion can be checked to lower it by
        // exactly one.
        int favorites = backend.find("specialties", "4").get("favorites").getAsInt();
        MyCollectionActivity a = open(MyCollectionActivity.class);
        RecyclerView list = a.findViewById(R.id.MyCollectionActivity_Recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Switches the list into manage mode, in which a tap on a row ticks it.
        TestSupport.click(a.findViewById(R.id.MyCollectionActivity_Administration));

        // nothing ticked: a toast, and no popup left blocking the screen
        TestSupport.click(a.findViewById(R.id.MyCollectionActivity_CheckBoxDeleat));
        assertEquals("请选择要删除的条目", ShadowToast.getTextOfLatestToast());
        // popupWindow is a field of the activity, read directly; the check passes if it is null or
        // not showing.
        assertFalse(a.popupWindow != null && a.popupWindow.isShowing());

        MyListsSupport.row(list, 0).performClick();
        TestSupport.click(a.findViewById(R.id.MyCollectionActivity_CheckBoxDeleat));
        TestSupport.waitFor(() -> a.findViewById(R.id.MyCollectionActivity_NoData).getVisibility() == View.VISIBLE);
        assertEquals(0, mine("favorites"));
        // Deleting the favourite also lowers the specialty's counter: the recorded value minus 1.
        assertEquals(favorites - 1, backend.find("specialties", "4").get("favorites").getAsInt());
    }

    @Test
    public void myCollectionUnticksSelectAllAfterDeletingEverythingShown() {
        // Inserts 11 favourites straight into the table with increasing createTime; the list first
        // shows 10 of them, so one is left over.
        for (int i = 1; i <= 11; i++) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("id", backend.nextId("favorites"));
            favorite.addProperty("userId", user);
            favorite.addProperty("type", "speciality");
            favorite.addProperty("typeId", String.valueOf(i));
            favorite.addProperty("createTime", 1700000000000L + i);
            backend.table("favorites").add(favorite);
        }
        MyCollectionActivity a = open(MyCollectionActivity.class);
        RecyclerView list = a.findViewById(R.id.MyCollectionActivity_Recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        TestSupport.click(a.findViewById(R.id.MyCollectionActivity_Administration));
        CheckBox all = a.findViewById(R.id.MyCollectionActivity_CheckBox);
        TestSupport.click(all);
        TestSupport.click(a.findViewById(R.id.MyCollectionActivity_CheckBoxDeleat));
        // After the delete, manage mode ends and the leftover favourite is shown; neither the
        // select-all box nor that row's box may stay ticked.
        TestSupport.waitFor(() -> text(a.findViewById(R.id.MyCollectionActivity_AdministrationText)).equals("管理")
                && list.getAdapter().getItemCount() > 0);
        assertFalse(all.isChecked());
        assertFalse(((CheckBox) MyListsSupport.row(list, 0).findViewById(R.id.MyCollectionAdapter_CheckBox)).isChecked());
    }

    @Test
    public void myCommentsShowsACommentMadeOnAProductOpensItAndDeletesIt() {
        commentOnProduct4();

        // The row name comes from the UserName extra; HeadPortrait is left empty.
        MyCommentsActivity a = open(MyCommentsActivity.class, "HeadPortrait", "", "UserName", "我自己");
        // Switches to the product tab, where the comment on product 4 is listed.
        TestSupport.click(a.findViewById(R.id.MyCommentsActivity_Product));
        RecyclerView list = a.findViewById(R.id.MyCommentsActivity_Recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = MyListsSupport.row(list, 0);
        assertEquals("酱香浓郁", text(row.findViewById(R.id.MyCommentsAdapter_Content)));
        assertEquals("我自己", text(row.findViewById(R.id.MyCommentsAdapter_Name)));
        // The row shows product 4's name as stored in the backend.
        assertEquals(text(row.findViewById(R.id.MyCommentsAdapter_SpecialtyName)), backend.find("products", "4").get("name").getAsString());
        row.findViewById(R.id.MyCommentsAdapter_LinearView).performClick();
        tapped(a, ProductDetailsActivity.class, "ProductDetailsId", "4");

        TestSupport.click(a.findViewById(R.id.MyCommentsActivity_Administration));
        // In manage mode the same tap ticks the row instead of opening the page.
        MyListsSupport.row(list, 0).findViewById(R.id.MyCommentsAdapter_LinearView).performClick();
        TestSupport.click(a.findViewById(R.id.MyCommentsActivity_CheckBoxDeleat));
        TestSupport.waitFor(() -> a.findViewById(R.id.MyCommentsActivity_NoData).getVisibility() == View.VISIBLE);
        assertEquals(0, mine("comments"));
    }

    @Test
    public void myCommentsDropsALateReplyForTheTabLeftBehind() {
        commentOnProduct4();

        MyCommentsActivity a = open(MyCommentsActivity.class, "HeadPortrait", "", "UserName", "我自己");
        // the product list is answered only after the tap back to specialties
        TestSupport.click(a.findViewById(R.id.MyCommentsActivity_Product));
        // The reply to the product tab arrives only after this switch, and it must not fill the
        // specialty tab.
        TestSupport.click(a.findViewById(R.id.MyCommentsActivity_Specialty));
        TestSupport.settle();
        // a.list is the activity's backing list, which must stay empty after the late reply.
        assertEquals(0, a.list.size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.MyCommentsActivity_NoData).getVisibility());
    }

    @Test
    public void myCommentsShowsAStoreReviewWithItsStarsAndDeletesIt() {
        StoreDetailsSaveActivity save = open(StoreDetailsSaveActivity.class, "type", "shop", "typeId", "2");
        // The rating bar's first child holds the star views; index 3 is the fourth star, which
        // gives four stars.
        ViewGroup stars = (ViewGroup) ((ViewGroup) save.findViewById(R.id.StoreDetailsSaveActivity_XLHRatingBar)).getChildAt(0);
        stars.getChildAt(3).performClick();
        ((TextView) save.findViewById(R.id.StoreDetailsSaveActivity_LastInputEditText)).setText("店员热情");
        // On this screen the Administration button submits the review with its stars and text.
        TestSupport.click(save.findViewById(R.id.StoreDetailsSaveActivity_Administration));
        TestSupport.waitFor(() -> mine("reviews") == 1);

        MyCommentsActivity a = open(MyCommentsActivity.class, "HeadPortrait", "", "UserName", "我自己");
        TestSupport.click(a.findViewById(R.id.MyCommentsActivity_Store));
        RecyclerView list = a.findViewById(R.id.MyCommentsActivity_Recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.click(a.findViewById(R.id.MyCommentsActivity_Administration));
        View row = MyListsSupport.row(list, 0);
        assertEquals("店员热情", text(row.findViewById(R.id.MyCommentsAdapter_Content)));
        // rebinding the row (manage mode) keeps one row of stars, four of them selected
        ViewGroup bar = row.findViewById(R.id.MyCommentsAdapter_XLHRatingBar);
        assertEquals(1, bar.getChildCount());
        ViewGroup shown = (ViewGroup) bar.getChildAt(0);
        // Star index 3 is selected and index 4 is not, which matches the four stars given.
        assertTrue(shown.getChildAt(3).isSelected());
        assertFalse(shown.getChildAt(4).isSelected());

        row.findViewById(R.id.MyCommentsAdapter_LinearView).performClick();
        TestSupport.click(a.findViewById(R.id.MyCommentsActivity_CheckBoxDeleat));
        TestSupport.waitFor(() -> a.findViewById(R.id.MyCommentsActivity_NoData).getVisibility() == View.VISIBLE);
        assertEquals(0, mine("reviews"));
    }

    @Test
    public void myFootprintShowsAViewedPageOpensItAndDeletesTheTickedRows() {
        // Opening a product details page stores one footprint for the user.
        ProductDetailsActivity page = open(ProductDetailsActivity.class, "ProductDetailsId", "5");
        TestSupport.waitFor(() -> !text(page.findViewById(R.id.ProductDetailsActivity_specialtyName)).isEmpty());
        assertEquals(1, mine("footprints"));

        MyFootprintActivity a = open(MyFootprintActivity.class);
        // Switches to the product tab, where the visited product is listed.
        TestSupport.click(a.findViewById(R.id.MyFootprintActivity_Product));
        RecyclerView list = a.findViewById(R.id.MyFootprintActivity_Recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Footprint rows use the collection adapter's name view id.
        assertEquals(backend.find("products", "5").get("name").getAsString(),
                text(MyListsSupport.row(list, 0).findViewById(R.id.MyCollectionAdapter_productTextName)));
        MyListsSupport.row(list, 0).performClick();
        tapped(a, ProductDetailsActivity.class, "ProductDetailsId", "5");

        TestSupport.click(a.findViewById(R.id.MyFootprintActivity_Administration));
        // The select-all box ticks every row, so the delete removes the one footprint.
        TestSupport.click(a.findViewById(R.id.MyFootprintActivity_CheckBox));
        TestSupport.click(a.findViewById(R.id.MyFootprintActivity_CheckBoxDeleat));
        TestSupport.waitFor(() -> a.findViewById(R.id.MyFootprintActivity_NoData).getVisibility() == View.VISIBLE);
        assertEquals(0, mine("footprints"));
    }
}
