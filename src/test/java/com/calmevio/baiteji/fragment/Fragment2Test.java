/*
 * Tests the specialties tab, which is pager page 1 of ShowActivity, opened through its bottom-bar
 * button by TabHost. setUp waits for the fragment's first list, so every test starts from a loaded
 * page. Tests read the fragment's fields list, listType1, page and isgoods directly, alongside the
 * views. One test installs its own handler for btj/search/list to control when a reply arrives.
 */
package com.calmevio.baiteji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.details.SpecialtyDetailsActivity;
import com.calmevio.baiteji.activity.fragment1.AddressActivity;
import com.calmevio.baiteji.activity.fragment1.SearchActivity;
import com.calmevio.baiteji.bean.SearchReturnBean;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {
    private Backend backend;
    private Fragment2 fragment;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
        activity = TabHost.host(R.id.radioBtn2);
        fragment = TabHost.fragment(activity, 1);
        TestSupport.waitFor(() -> !fragment.list.isEmpty());
    }

    private GridView grid() {
        ListView home = activity.findViewById(R.id.fragment2_home);
        // The grid sits inside the first row of the home ListView, so it can only be found once
        // that row is laid out.
        return (GridView) home.getChildAt(0).findViewById(R.id.gridView);
    }

    @Test
    public void showsTheCategoriesAndPagesTheChosenOnesSpecialties() {
        RecyclerView tabs = activity.findViewById(R.id.Fragment2_TasteClassification);
        // Three top-level taste tabs are expected, and the side menu's first entry must be 腊味熟食.
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals("腊味熟食", ((TextView) ((ListView) activity.findViewById(R.id.fragment2_menu)).getChildAt(0)
                .findViewById(R.id.Fragment2NewMenuAdapter_name_item_name)).getText().toString());
        // Clearing first means the wait below can only pass on the reply for the tapped tab, not
        // on the list already loaded.
        fragment.list.clear();
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Fragment2TasteClassIfIcationAdapter_Text).performClick();
        // A full first page is ten rows, and 茶叶 is the first sub-category of the chosen tab.
        TestSupport.waitFor(() -> fragment.list.size() == 10);
        assertEquals("茶叶", fragment.listType1.get(0).getName());
        ListView home = activity.findViewById(R.id.fragment2_home);
        // Scrolling to the bottom lets the upward drag count as a load-more pull.
        home.scrollListBy(10000);
        TabHost.drag(activity.findViewById(R.id.fragment2_PullToRefreshView), -400);
        // Page two adds two rows, making twelve. The set below proves that no id repeats across
        // the pages.
        TestSupport.waitFor(() -> fragment.list.size() == 12);
        Set<String> ids = new HashSet<>();
        for (SearchReturnBean.DataBean.ListBean row : fragment.list) {
            ids.add(row.getId());
        }
        assertEquals(12, ids.size());
        TabHost.drag(activity.findViewById(R.id.fragment2_PullToRefreshView), -400);
        // A third pull finds nothing more: isgoods turns false, page stays at 3 and the grid still
        // shows 12 items.
        TestSupport.waitFor(() -> !fragment.isgoods);
        assertEquals(3, fragment.page);
        assertEquals(12, grid().getAdapter().getCount());
    }

    @Test
    public void aLateReplyForTheTabLeftBehindIsNotShown() throws Exception {
        // arrived tells the test that the request for category 7 reached the backend. answered
        // holds that reply back until the next tab has been tapped.
        CountDownLatch arrived = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        backend.route("btj/search/list", r -> {
            String category = r.param("categoryId", "");
            // Only this category's request blocks, for up to ten seconds. Every reply is a single
            // row whose id and name are the category id.
            if (category.equals("7")) { // 茶叶, the first sub-category of the second tab
                arrived.countDown();
                answered.await(10, TimeUnit.SECONDS);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", category);
            row.addProperty("name", category);
            row.addProperty("imageUrl", backend.base() + "files/placeholder.png");
            return Backend.page(Collections.singletonList(row), 1, 10);
        });
        RecyclerView tabs = activity.findViewById(R.id.Fragment2_TasteClassification);
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Fragment2TasteClassIfIcationAdapter_Text).performClick();
        // The first tab's request is now held open inside the route handler.
        assertTrue(arrived.await(10, TimeUnit.SECONDS));
        TestSupport.waitFor(() -> tabs.findViewHolderForAdapterPosition(2) != null);
        // The next tab is tapped while the earlier reply is still pending. The final assert
        // expects its category id to be 10.
        tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Fragment2TasteClassIfIcationAdapter_Text).performClick();
        // Releasing the held reply makes it arrive after the newer request was sent. Only the
        // newer tab's single row, id 10, may end up in the list.
        answered.countDown();
        TestSupport.settle();
        assertEquals(1, fragment.list.size());
        assertEquals("10", fragment.list.get(0).getId());
    }

    @Test
    public void aTapOpensTheSpecialty() {
        TestSupport.waitFor(() -> grid().getChildCount() > 0);
        TestSupport.click(grid().getChildAt(0));
        Intent intent = TabHost.started(activity);
        assertEquals(SpecialtyDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("分类特产", intent.getStringExtra("type"));
        // The opened id must match the first row of the fragment's list.
        assertEquals(fragment.list.get(0).getId(), intent.getStringExtra("SpecialtyDetailsId"));
    }

    @Test
    public void theAreaComesFromLocationOrTheCityPicker() {
        TextView label = activity.findViewById(R.id.Fragment2_Address_Text);
        // Once the location lookup answers, the id 12 is stored under listLocalStringID, and only
        // then is the label checked.
        TestSupport.waitFor(() -> "12".equals(SharedPreferencesUtils.getParam(activity, "listLocalStringID", "")));
        assertEquals("北京市", label.getText().toString());
        TestSupport.click(activity.findViewById(R.id.Fragment2_Address));
        Intent picker = TabHost.started(activity);
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("北京市", picker.getStringExtra("AddressT"));
        // Returning 厦门市 with id 32 updates both the label and the stored id within this call, so
        // no wait is needed.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("address_text", "厦门市").putExtra("address_id", "32"));
        assertEquals("厦门市", label.getText().toString());
        assertEquals("32", SharedPreferencesUtils.getParam(activity, "listLocalStringID", ""));
    }

    @Test
    public void searchAsksForLoginFirst() throws Exception {
        TestSupport.click(activity.findViewById(R.id.Fragment2_Search_Linear));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // The popup is closed before login. After login the same tap is expected to start
        // SearchActivity with SearchType 特产.
        popup.dismiss();
        TestSupport.login("zhangsan");
        TestSupport.click(activity.findViewById(R.id.Fragment2_Search_Linear));
        Intent search = TabHost.started(activity);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("特产", search.getStringExtra("SearchType"));
    }
}
