/*
 * Tests the stores tab, which is pager page 2 of ShowActivity: a first page of ten stores, two
 * more loaded by scrolling, sorting by praises and by favourites, the right-hand filter drawer
 * with its province and city grids, and the search box. setUp waits for exactly ten stores. The
 * helpers and asserts read the fragment's list and ProvinceList fields directly, so those field
 * names are part of what the tests depend on.
 */
package com.calmevio.baiteji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.details.StoreDetailsActivity;
import com.calmevio.baiteji.activity.fragment1.SearchResultsReturnActivity;
import com.calmevio.baiteji.bean.StoreListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Fragment4Test {
    private Fragment4 fragment;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        activity = TabHost.host(R.id.radioBtn4);
        fragment = TabHost.fragment(activity, 2);
        // Ten rows is one full page, the same count the sort test waits for after each reload.
        TestSupport.waitFor(() -> fragment.list.size() == 10);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (StoreListBean.DataBean.ListBean row : fragment.list) {
            names.add(row.getName());
        }
        return names;
    }

    @Test
    public void listsStoresLoadsMoreAndOpensOne() {
        RecyclerView stores = activity.findViewById(R.id.fragment4_XRecyclerView);
        // Scrolling far past the end of the list loads the next page, which brings the total to
        // twelve stores.
        stores.scrollBy(0, 100000);
        TestSupport.waitFor(() -> fragment.list.size() == 12);
        // Back at the top, row 0 must be bound again before its product view can be clicked.
        stores.scrollToPosition(0);
        TestSupport.waitFor(() -> stores.findViewHolderForAdapterPosition(0) != null);
        TestSupport.click(stores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Fragment4Adapter_product));
        Intent details = TabHost.started(activity);
        assertEquals(StoreDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen must receive the id of the first store in the fragment's list.
        assertEquals(fragment.list.get(0).getId(), details.getStringExtra("StoreDetailsID"));
    }

    @Test
    public void sortsByPraisesAndByFavourites() {
        TestSupport.click(activity.findViewById(R.id.fragment4_PraiseQuantity));
        TestSupport.waitFor(() -> fragment.list.size() == 10);
        for (int i = 1; i < fragment.list.size(); i++) {
            // Each neighbouring pair must be in non-increasing order. Concatenating with an empty
            // string turns the getter's value into a String whatever its type, and parseInt throws
            // if that text is not a whole number.
            assertTrue(Integer.parseInt("" + fragment.list.get(i - 1).getPraises()) >= Integer.parseInt("" + fragment.list.get(i).getPraises()));
        }
        TestSupport.click(activity.findViewById(R.id.fragment4_CollectionVolume));
        TestSupport.waitFor(() -> fragment.list.size() == 10);
        for (int i = 1; i < fragment.list.size(); i++) {
            assertTrue(Integer.parseInt("" + fragment.list.get(i - 1).getFavorites()) >= Integer.parseInt("" + fragment.list.get(i).getFavorites()));
        }
    }

    @Test
    public void theDrawerFiltersByProvinceAndCity() {
        TestSupport.click(activity.findViewById(R.id.Fragment4_Screen));
        DrawerLayout drawer = activity.findViewById(R.id.SearchResultsReturnActivity_DrawerLayout);
        GridView provinces = activity.findViewById(R.id.SearchResultsReturnActivity_ProvinceGridView);
        // The province grid starts folded to nine entries, and the expansion button shows all ten.
        TestSupport.waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 9);
        TestSupport.click(activity.findViewById(R.id.SearchResultsReturnActivity_ProvinceExpansion));
        TestSupport.waitFor(() -> provinces.getAdapter().getCount() == 10);
        // Clicks a freshly built item view for entry 4. The asserts require only that entry to be
        // marked selected, with entry 0 cleared.
        provinces.getAdapter().getView(4, null, provinces).performClick();
        assertTrue(fragment.ProvinceList.get(4).getProvince());
        assertFalse(fragment.ProvinceList.get(0).getProvince());
        GridView cities = activity.findViewById(R.id.SearchResultsReturnActivity_UrbanGridView);
        // The chosen province loads three cities, and the first one is picked.
        TestSupport.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3);
        cities.getAdapter().getView(0, null, cities).performClick();
        // Cleared so the wait below passes only on the filtered reply.
        fragment.list.clear();
        TestSupport.click(activity.findViewById(R.id.SearchResultsReturnActivity_DrawerLayoutDetermine));
        TestSupport.waitFor(() -> !fragment.list.isEmpty());
        // The filter leaves a single store, and confirming also closes the drawer.
        assertEquals(List.of("茗香园西湖店"), names());
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void theSearchBoxOpensStoreResults() {
        ((EditText) activity.findViewById(R.id.Fragment4_edittext)).setText("茗香园");
        // The search button passes the typed text and the type 门店 to the results screen.
        TestSupport.click(activity.findViewById(R.id.Fragment4_Sousuo));
        Intent results = TabHost.started(activity);
        assertEquals(SearchResultsReturnActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("茗香园", results.getStringExtra("SearchContent"));
        assertEquals("门店", results.getStringExtra("SearchType"));
    }
}
