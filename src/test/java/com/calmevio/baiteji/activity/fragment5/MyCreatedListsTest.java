/*
 * Drives three list screens of the user's own records against the test backend: specialties they
 * created, specialties they helped edit, and their stores. setUp logs in a freshly added user, so
 * each list holds only the rows a test inserts. specialty() and the store copies add those rows
 * with a chosen audit status, owner and createTime. Each test waits for the list to load and
 * checks the shown names and their newest-first order. It then clears the 已退回 tab through
 * deleteReturned and checks what the backend kept.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** 我的建设, 参与编辑 and 我的门店: what the user made, by audit tab; the 已退回 tab deletes. */
@RunWith(RobolectricTestRunner.class)
public class MyCreatedListsTest {

    /**
     * Built by TestSupport.setUp for each test; tests add rows to its tables and read them back
     * after the screens act.
     */
    private Backend backend;
    /**
     * Id of the user added in setUp; rows tied to this id are the ones the screens should list.
     */
    private String user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
        // A new user owns none of the seeded rows, so the item counts waited for below depend only
        // on what each test adds.
        user = MyListsSupport.newUser(backend);
    }

    /** A specialty of this user (created, or helped edit) with the audit status. */
    private JsonObject specialty(String name, int auditStatus, boolean created) {
        // Specialty 1 is the template, so the new row carries every field the screens read;
        // deepCopy leaves the seeded row unchanged.
        JsonObject s = backend.find("specialties", "1").deepCopy();
        String id = backend.nextId("specialties");
        s.addProperty("id", id);
        s.addProperty("specialityCode", "SPT" + id);
        s.addProperty("name", name);
        // A row this user did not create gets creator "1" and lists the user in joinIds instead;
        // 参与编辑 shows such rows and 我的建设 hides them.
        s.addProperty("creatorId", created ? user : "1");
        JsonArray join = new JsonArray();
        if (!created) {
            join.add(user);
        }
        s.add("joinIds", join);
        s.addProperty("auditStatus", auditStatus);
        // createTime equals the numeric id, so a row added later is newer, e.g. 退回的特产 is added
        // after 待审的特产 and is listed above it.
        s.addProperty("createTime", Long.parseLong(id));
        backend.table("specialties").add(s);
        return s;
    }

    /** Opens the screen, then its 已退回 tab, manage mode, ticks the one row and deletes it. */
    private void deleteReturned(Activity a, String screen, RecyclerView list) {
        TestSupport.click(a.findViewById(id(screen + "_Returned")));
        // Exactly one row is expected on this tab, which also checks that it holds only the
        // auditStatus 3 row the test made.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View manage = a.findViewById(id(screen + "_Administration"));
        // The manage control must be visible on this tab before it can switch the rows to ticking.
        assertEquals(View.VISIBLE, manage.getVisibility());
        TestSupport.click(manage);
        // In manage mode a row click ticks the row rather than opening it.
        MyListsSupport.row(list, 0).performClick();
        TestSupport.click(a.findViewById(id(screen + "_CheckBoxDeleat")));
    }

    /**
     * Looks up a view id by its resource name, so deleteReturned can build the ids of all three
     * screens from one prefix; getIdentifier gives 0 when no id has that name.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.calmevio.baiteji");
    }

    @Test
    public void myEstablishShowsWhatIMadeAndRemovesAReturnedOne() {
        // Only the pending and returned rows of this user are expected in the list; the draft
        // (status 0) and the row the user only helped edit are left out.
        specialty("待审的特产", 1, true);
        JsonObject returned = specialty("退回的特产", 3, true);
        specialty("草稿特产", 0, true);
        specialty("别人的特产", 3, false);
        MyEstablishActivity a = Robolectric.buildActivity(MyEstablishActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = a.findViewById(R.id.MyEstablishActivity_Recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[退回的特产, 待审的特产]", MyListsSupport.names(list, R.id.MyEstablishAdapter_TextName).toString());

        deleteReturned(a, "MyEstablishActivity", list);
        // NoData shows once the single returned row is gone from the tab.
        TestSupport.waitFor(() -> a.findViewById(R.id.MyEstablishActivity_NoData).getVisibility() == View.VISIBLE);
        // On this screen deleting removes the specialty from the backend.
        assertNull(backend.find("specialties", returned.get("id").getAsString()));
    }

    @Test
    public void participateShowsWhatIHelpedEditAndDropsAReturnedOne() {
        // The helped-edit row is listed, but the row this user created is not, although both are
        // returned.
        JsonObject returned = specialty("帮改的特产", 3, false);
        specialty("我建的特产", 3, true);
        ParticipateInEditingActivity a = Robolectric.buildActivity(ParticipateInEditingActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = a.findViewById(R.id.ParticipateInEditingActivity_Recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[帮改的特产]", MyListsSupport.names(list, R.id.MyEstablishAdapter_TextName).toString());

        deleteReturned(a, "ParticipateInEditingActivity", list);
        TestSupport.waitFor(() -> a.findViewById(R.id.ParticipateInEditingActivity_NoData).getVisibility() == View.VISIBLE);
        // Here the specialty stays in the backend and the user is dropped from its joinIds
        // instead, read off the object the test added to the table.
        assertNotNull(backend.find("specialties", returned.get("id").getAsString()));
        assertEquals(0, returned.getAsJsonArray("joinIds").size());
    }

    @Test
    public void myStoresShowsMyStoresAndDeletesAReturnedOne() {
        // Store 1 is copied as this user's store, keeping its seeded audit status; it is expected
        // as the second row.
        JsonObject passed = backend.find("stores", "1").deepCopy();
        passed.addProperty("id", backend.nextId("stores"));
        passed.addProperty("userId", user);
        passed.addProperty("name", "开着的店");
        backend.table("stores").add(passed);
        // The returned store is given auditStatus 3, hasEdit true and a createTime one above the
        // other store's, so it is listed first.
        JsonObject returned = passed.deepCopy();
        returned.addProperty("id", backend.nextId("stores"));
        returned.addProperty("name", "退回的店");
        returned.addProperty("auditStatus", 3);
        returned.addProperty("hasEdit", true);
        returned.addProperty("createTime", passed.get("createTime").getAsLong() + 1);
        backend.table("stores").add(returned);
        MyAdvertisedStoresActivity a = Robolectric.buildActivity(MyAdvertisedStoresActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = a.findViewById(R.id.MyAdvertisedStoresActivity_Recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[退回的店, 开着的店]", MyListsSupport.names(list, R.id.MyAdvertisedStoresAdapter_TextName).toString());

        deleteReturned(a, "MyAdvertisedStoresActivity", list);
        TestSupport.waitFor(() -> a.findViewById(R.id.MyAdvertisedStoresActivity_NoData).getVisibility() == View.VISIBLE);
        assertNull(backend.find("stores", returned.get("id").getAsString()));
        // Only the returned store is deleted; the user's other store stays.
        assertNotNull(backend.find("stores", passed.get("id").getAsString()));
    }
}
