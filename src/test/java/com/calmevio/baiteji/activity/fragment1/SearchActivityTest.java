/*
 * Tests the search screen opened with the "SearchType" extra "特产". Hot words and the user's
 * history appear as chips, and a history chip fills the search box. History can be cleared through
 * a confirm popup, and the search button starts the results screen. History is seeded by first
 * opening the results screen through SearchResultsReturnActivityTest.open, which records the
 * searched word for the logged-in user.
 */
package com.calmevio.baiteji.activity.fragment1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    private SearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("SearchType", "特产");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    @Test
    public void showsHotWordsAndTheUsersHistoryAsChipsThatFillTheBox() throws Exception {
        TestSupport.login("lisi");
        // Searching for 腊肉 first gives the user a history entry to show.
        SearchResultsReturnActivityTest.open("腊肉", "特产", "产品", "");
        SearchActivity activity = open();
        ViewGroup history = activity.findViewById(R.id.search_shippactivity_zjsousuo);
        ViewGroup hot = activity.findViewById(R.id.search_shippactivity_sousuofx);
        // Six hot-word chips are expected; the history group only needs at least one.
        TestSupport.waitFor(() -> hot.getChildCount() == 6 && history.getChildCount() > 0);
        assertEquals("龙井", ((TextView) hot.getChildAt(0)).getText().toString());
        // Each history chip is a ViewGroup whose first child holds the word; clicking the chip
        // itself, not its text, fills the box.
        ViewGroup chip = (ViewGroup) history.getChildAt(0);
        assertEquals("腊肉", ((TextView) chip.getChildAt(0)).getText().toString());
        chip.performClick();
        assertEquals("腊肉", ((EditText) activity.findViewById(R.id.search_shippactivity_edittext)).getText().toString());
        // After the fill, the action button must read 搜索.
        assertEquals("搜索", ((TextView) activity.findViewById(R.id.search_shippactivity_sousuo)).getText().toString());
    }

    @Test
    public void clearsTheHistoryChipsAfterConfirming() throws Exception {
        TestSupport.login("lisi");
        SearchResultsReturnActivityTest.open("普洱", "特产", "产品", "");
        SearchActivity activity = open();
        ViewGroup history = activity.findViewById(R.id.search_shippactivity_zjsousuo);
        TestSupport.waitFor(() -> history.getChildCount() > 0);
        // Delete only opens a confirm popup; the confirm button clears the chips, and they are
        // already gone when the click returns.
        activity.findViewById(R.id.search_shippactivity_delete).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("是否清除全部记录", ((TextView) popup.getContentView().findViewById(R.id.popupwind_text)).getText().toString());
        TestSupport.click(popup.getContentView().findViewById(R.id.popupwind_queding));
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void searchesTheTypedWord() {
        // No user is logged in here; typing and searching work without one.
        SearchActivity activity = open();
        ((EditText) activity.findViewById(R.id.search_shippactivity_edittext)).setText("茶");
        TestSupport.click(activity.findViewById(R.id.search_shippactivity_sousuo));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsReturnActivity.class.getName(), results.getComponent().getClassName());
        // Both the typed word and the search type from the opening intent are passed on to the
        // results screen.
        assertEquals("茶", results.getStringExtra("SearchContent"));
        assertEquals("特产", results.getStringExtra("SearchType"));
    }
}
