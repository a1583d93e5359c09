/*
 * Checks the drafts screen of a seeded logged-in user. Its one seeded draft is listed, and a tap
 * opens EditMyDraftActivity with the draft's specialityCode. Manage mode then ticks and deletes
 * the draft in the backend. The second test checks that a tick follows its data row, not the row
 * view, when a holder is rebound to another position.
 */
package com.calmevio.baiteji.activity.fragment5;

import static com.calmevio.baiteji.TestSupport.click;
import static com.calmevio.baiteji.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.adapter.fragment5.MyDraftActivityAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MySpecialtyActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
        TestSupport.login("zhangsan");
    }

    /**
     * Builds and starts the screen, lets pending work run, then waits until the adapter holds the
     * expected row count, so callers start from a loaded list.
     */
    private MySpecialtyActivity open(int rows) {
        MySpecialtyActivity a = Robolectric.buildActivity(MySpecialtyActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = a.findViewById(R.id.MyDraftActivity_Recycler);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return a;
    }

    @Test
    public void listsMyDraftsOpensOneAndRemovesIt() {
        MySpecialtyActivity a = open(1);
        RecyclerView list = a.findViewById(R.id.MyDraftActivity_Recycler);
        assertEquals(List.of("潮州牛肉丸"), MyListsSupport.names(list, R.id.MyDraftActivityAdapter_specialityTextName));
        MyListsSupport.row(list, 0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(EditMyDraftActivity.class.getName(), started.getComponent().getClassName());
        // The editor receives the specialityCode SP0028 in the "id" extra, not the backend id 28.
        assertEquals("SP0028", started.getStringExtra("id"));

        click(a.findViewById(R.id.MyDraftActivity_AdministrationText));
        MyListsSupport.row(list, 0).performClick();
        click(a.findViewById(R.id.MyDraftActivity_CheckBoxDeleat));
        waitFor(() -> a.findViewById(R.id.MyDraftActivity_NoData).getVisibility() == View.VISIBLE);
        assertNull(backend.find("specialties", "28"));
    }

    @Test
    public void aTickStaysOnItsRowWhenTheRowViewIsReused() {
        // The second draft copies draft 28 with id 30 and createTime 0, so it is older and is
        // listed as the second row.
        JsonObject second = backend.find("specialties", "28").deepCopy();
        second.addProperty("id", "30");
        second.addProperty("specialityCode", "SP0030");
        second.addProperty("createTime", 0);
        backend.table("specialties").add(second);
        MySpecialtyActivity a = open(2);
        RecyclerView list = a.findViewById(R.id.MyDraftActivity_Recycler);
        click(a.findViewById(R.id.MyDraftActivity_AdministrationText));
        // Ticks row 0, which is draft 28.
        MyListsSupport.row(list, 0).performClick();
        // the first row's view shows the second row, as when the list scrolls
        ((MyDraftActivityAdapter) list.getAdapter()).onBindViewHolder(
                (MyDraftActivityAdapter.Holder) list.findViewHolderForAdapterPosition(0), 1);
        // Draft 28 must be deleted and draft 30 kept; the opposite would mean the tick went with
        // the rebound view.
        click(a.findViewById(R.id.MyDraftActivity_CheckBoxDeleat));
        waitFor(() -> backend.find("specialties", "28") == null);
        assertNotNull(backend.find("specialties", "30"));
    }
}
