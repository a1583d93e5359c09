/*
 * Tests the results screen in each of the ways it is opened: specialties, stores or a brand's
 * products, plus sorting and the area drawer. open fills the same extras the search screen sends,
 * with a fixed brand name and an empty image URL. It then waits until either the activity's list
 * has rows or the no-data view is shown. names reads the loaded rows from the activity's list
 * field, and tapRow clicks a laid-out row and returns the intent it started.
 */
package com.calmevio.baiteji.activity.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.details.ProductDetailsActivity;
import com.calmevio.baiteji.activity.details.SpecialtyDetailsActivity;
import com.calmevio.baiteji.activity.details.StoreDetailsActivity;
import com.calmevio.baiteji.bean.Fragment4Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsReturnActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /** Opens the results as the search screen does, and waits for the first answer. */
    static SearchResultsReturnActivity open(String word, String searchType, String type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultsReturnActivity.class)
                .putExtra("SearchContent", word).putExtra("SearchType", searchType).putExtra("Type", type)
                .putExtra("BrandDetailsId", id).putExtra("Name", "京味坊").putExtra("ImageUrl", "");
        SearchResultsReturnActivity activity = Robolectric.buildActivity(SearchResultsReturnActivity.class, intent).setup().get();
        TestSupport.settle();
        // Either outcome ends the wait, so open also returns for an empty result; tests that need
        // rows check the list themselves.
        TestSupport.waitFor(() -> !activity.list.isEmpty() || activity.findViewById(R.id.SearchResultsReturnActivity_NoData).isShown());
        return activity;
    }

    private List<String> names(SearchResultsReturnActivity activity) {
        List<String> names = new ArrayList<>();
        // Reads activity.list directly, so names come in the order the screen received them.
        for (Fragment4Bean.DataBean.ListBean row : activity.list) {
            names.add(row.getName());
        }
        return names;
    }

    private Intent tapRow(SearchResultsReturnActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.SearchResultsReturnActivity_XRecyclerView);
        // position is a child index among the views already laid out, so the wait requires that
        // many children.
        TestSupport.waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void findsSpecialtiesRecordsTheWordAndOpensOne() throws Exception {
        TestSupport.login("zhangsan");
        SearchResultsReturnActivity activity = open("龙井", "特产", "产品", "");
        assertEquals(List.of("西湖龙井"), names(activity));
        // A logged-in search records the word against the user's id, "1" for this account.
        assertTrue(backend.table("searchHistory").stream().anyMatch(h -> h.get("userId").getAsString().equals("1")
                && h.get("word").getAsString().equals("龙井")));
        Intent details = tapRow(activity, 0);
        assertEquals(SpecialtyDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 0 opens the specialty screen with the row's id in "SpecialtyDetailsId".
        assertEquals("1", details.getStringExtra("SpecialtyDetailsId"));
    }

    @Test
    public void sortsByPraises() {
        SearchResultsReturnActivity activity = open("茶", "特产", "产品", "");
        // After the praise sort, the loop checks that each neighbouring pair does not increase in
        // praises, so ties pass.
        TestSupport.click(activity.findViewById(R.id.SearchResultsReturnActivity_PraiseQuantity));
        TestSupport.waitFor(() -> !activity.list.isEmpty());
        for (int i = 1; i < activity.list.size(); i++) {
            assertTrue(activity.list.get(i - 1).getPraises() >= activity.list.get(i).getPraises());
        }
    }

    @Test
    public void theAreaDrawerFiltersByTheChosenCity() {
        // An empty word with no area chosen gives a broad list, which the drawer then narrows.
        SearchResultsReturnActivity activity = open("", "特产", "产品", "");
        TestSupport.click(activity.findViewById(R.id.SearchResultsReturnActivity_SearchAddress));
        GridView provinces = activity.findViewById(R.id.SearchResultsReturnActivity_ProvinceGridView);
        // Nine provinces are expected; the cell for position 4 is built with getView and clicked,
        // and the first of its three cities is chosen below.
        TestSupport.waitFor(() -> provinces.getAdapter().getCount() == 9);
        provinces.getAdapter().getView(4, null, provinces).performClick();
        GridView cities = activity.findViewById(R.id.SearchResultsReturnActivity_UrbanGridView);
        TestSupport.waitFor(() -> cities.getAdapter().getCount() == 3);
        cities.getAdapter().getView(0, null, cities).performClick();
        activity.findViewById(R.id.SearchResultsReturnActivity_DrawerLayoutDetermine).performClick();
        TestSupport.waitFor(() -> !activity.list.isEmpty());
        assertEquals(List.of("西湖龙井"), names(activity));
        // Confirming must narrow the results to one specialty and close the drawer on the right.
        assertTrue(!((DrawerLayout) activity.findViewById(R.id.SearchResultsReturnActivity_DrawerLayout)).isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void findsStoresAndOpensOne() {
        // Store search passes "门店" as both the search type and the type; three stores must match,
        // in this order.
        SearchResultsReturnActivity activity = open("茗香园", "门店", "门店", "");
        assertEquals(List.of("茗香园中关村店", "茗香园西湖店", "茗香园泉州店"), names(activity));
        Intent details = tapRow(activity, 1);
        assertEquals(StoreDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 1 is the second store, id "4", passed as "StoreDetailsID".
        assertEquals("4", details.getStringExtra("StoreDetailsID"));
    }

    @Test
    public void listsABrandsProductsUnderItsNameAndOpensOne() {
        // Brand mode uses an empty word, the type "品牌详情" and brand id "1"; the header shows the
        // Name extra that open always sends.
        SearchResultsReturnActivity activity = open("", "产品", "品牌详情", "1");
        assertEquals("京味坊", ((TextView) activity.findViewById(R.id.SearchResultsReturnActivity_TypesName)).getText().toString());
        assertEquals(List.of("京味坊烤鸭礼盒", "京八件礼盒"), names(activity));
        Intent details = tapRow(activity, 1);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Products open the product screen with "ProductDetailsId"; the brand's second product has
        // id "2".
        assertEquals("2", details.getStringExtra("ProductDetailsId"));
    }
}
