/*
 * Walks the store drafts screen for a seeded logged-in user. The one seeded draft, store 13, is
 * listed, and its continue-editing button opens EditMyStoreActivity with the store id. Manage mode
 * then ticks the store and deletes it, so the backend loses store 13 and the NoData view shows.
 */
package com.calmevio.baiteji.activity.fragment5;

import static com.calmevio.baiteji.TestSupport.click;
import static com.calmevio.baiteji.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyStoreDraftActivityTest {

    @Test
    public void listsMyStoreDraftsOpensOneAndDeletesIt() throws Exception {
        Backend backend = TestSupport.setUp();
        TestSupport.login("zhangsan");
        MyStoreDraftActivity a = Robolectric.buildActivity(MyStoreDraftActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = a.findViewById(R.id.MyStoreDraftActivity_Recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("我的小店"), MyListsSupport.names(list, R.id.MyStoreActivityAdapter_specialityTextName));
        // The continue-editing button inside the row is tapped; the row itself is clicked later,
        // in manage mode, to tick it.
        MyListsSupport.row(list, 0).findViewById(R.id.MyStoreActivityAdapter_continueEditing).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(EditMyStoreActivity.class.getName(), started.getComponent().getClassName());
        // The store's backend id travels in the "id" extra.
        assertEquals("13", started.getStringExtra("id"));

        click(a.findViewById(R.id.MyStoreDraftActivity_AdministrationText));
        MyListsSupport.row(list, 0).performClick();
        click(a.findViewById(R.id.MyStoreDraftActivity_CheckBoxDeleat));
        waitFor(() -> a.findViewById(R.id.MyStoreDraftActivity_NoData).getVisibility() == View.VISIBLE);
        assertNull(backend.find("stores", "13"));
    }
}
