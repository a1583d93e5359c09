/*
 * Robolectric tests for the specialty detail screen, opened with a SpecialtyDetailsId extra and a
 * fixed type extra, and awaited until its lists field is set. They check the displayed fields, the
 * newest comment, linked brands and stores, the recorded footprint and the banner that opens a
 * zoom screen. They also cover praise and favourite toggles with the creator notice, a logged-out
 * praise that only shows a login prompt, sharing through the share sheet, and the link to all
 * comments. commentBy writes a comment straight into the backend so a screen can show comments by
 * a different user, and footprint searches the footprints table.
 */
package com.calmevio.baiteji.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.ZoomImageViewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SpecialtyDetailsActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /**
     * lists becomes non-null once the specialty has loaded, so waiting on it lets later steps read
     * bound fields.
     */
    private SpecialtyDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialtyDetailsActivity.class)
                .putExtra("SpecialtyDetailsId", id).putExtra("type", "首页");
        SpecialtyDetailsActivity activity = Robolectric.buildActivity(SpecialtyDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        TestSupport.waitFor(() -> activity.lists != null);
        return activity;
    }

    private String text(SpecialtyDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Another user's comment on the specialty, as the comment endpoint would keep it. */
    private void commentBy(String userId, String specialtyId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", backend.nextId("comments"));
        c.addProperty("userId", userId);
        // The current time makes this the newest comment of the specialty, so the screen shows it
        // as the latest.
        c.addProperty("createTime", System.currentTimeMillis());
        c.addProperty("type", "speciality");
        c.addProperty("typeId", specialtyId);
        c.addProperty("pid", "");
        c.addProperty("content", content);
        // Starts praises at zero, as a freshly created comment would have.
        c.addProperty("praises", 0);
        backend.table("comments").add(c);
        JsonObject sp = backend.find("specialties", specialtyId);
        // Reads the current count and writes it back plus one, for example 2 becomes 3.
        sp.addProperty("comments", sp.get("comments").getAsInt() + 1);
    }

    @Test
    public void showsTheSpecialtyItsNewestCommentAndRelationsRecordsTheViewAndZoomsTheBanner() throws Exception {
        TestSupport.login("lisi");
        // The comment is written by user 1 while another user views, so the commentator name
        // differs from the viewer.
        commentBy("1", "13", "皮脆肉嫩");
        SpecialtyDetailsActivity activity = open("13");
        assertEquals("北京烤鸭", text(activity, R.id.SpecialtyDetailsActivity_specialtyName));
        assertEquals("张三", text(activity, R.id.SpecialtyDetailsActivity_creatorName));
        TestSupport.waitFor(() -> text(activity, R.id.SpecialtyDetailsActivity_CommentatorContent).equals("皮脆肉嫩"));
        assertEquals("张三", text(activity, R.id.SpecialtyDetailsActivity_CommentatorName));
        RecyclerView brands = activity.findViewById(R.id.SpecialtyDetailsActivity_AssociatedBrandRecycler);
        RecyclerView stores = activity.findViewById(R.id.SpecialtyDetailsActivity_AssociatedStoresRecycler);
        // Specialty 13 is seeded with one linked brand and two linked stores.
        TestSupport.waitFor(() -> brands.getAdapter().getItemCount() == 1 && stores.getAdapter().getItemCount() == 2);
        TestSupport.waitFor(() -> text(activity, R.id.SpecialtyDetailsActivity_WebBiew).length() > 0);
        // The footprint belongs to the viewing user, id 2, not to the specialty's creator.
        assertNotNull(footprint("2", "speciality", "13"));

        // The banner's first child is taken as its pager, whose pages appear once the images are
        // bound.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.SpecialtyDetailsActivity_Banner)).getChildAt(0);
        TestSupport.waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomImageViewActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen receives all of the specialty's banner images, two for specialty 13, as
        // a string list.
        assertEquals(2, zoom.getStringArrayListExtra("list").size());
    }

    /**
     * Returns the first footprint matching user, type and typeId, or null when none exists.
     */
    private JsonObject footprint(String userId, String type, String typeId) {
        for (JsonObject f : backend.table("footprints")) {
            if (f.get("userId").getAsString().equals(userId) && f.get("type").getAsString().equals(type)
                    && f.get("typeId").getAsString().equals(typeId)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void praiseAndFavouriteToggleAndTellTheCreator() throws Exception {
        TestSupport.login("lisi");
        SpecialtyDetailsActivity activity = open("1");
        int praises = backend.find("specialties", "1").get("praises").getAsInt();
        TestSupport.click(activity.findViewById(R.id.SpecialtyDetailsActivity_giveTheThumbsUp));
        TestSupport.waitFor(() -> backend.find("specialties", "1").get("praises").getAsInt() == praises + 1);
        // Praising notifies the specialty's creator, id 1, with types praises and the specialty id
        // as sourceId.
        assertTrue(backend.table("notices").stream().anyMatch(n -> n.get("userId").getAsString().equals("1")
                && n.get("types").getAsString().equals("praises") && n.get("sourceId").getAsString().equals("1")));
        // A second tap on praise undoes it, bringing the counter back to its value before the
        // first tap.
        TestSupport.click(activity.findViewById(R.id.SpecialtyDetailsActivity_giveTheThumbsUp));
        TestSupport.waitFor(() -> backend.find("specialties", "1").get("praises").getAsInt() == praises);

        int favorites = backend.find("specialties", "1").get("favorites").getAsInt();
        TestSupport.click(activity.findViewById(R.id.SpecialtyDetailsActivity_Collection));
        TestSupport.waitFor(() -> backend.find("specialties", "1").get("favorites").getAsInt() == favorites + 1);
        // The favourite row is stored for the viewing user, id 2, with the specialty type and id.
        assertTrue(backend.table("favorites").stream().anyMatch(f -> f.get("userId").getAsString().equals("2")
                && f.get("type").getAsString().equals("speciality") && f.get("typeId").getAsString().equals("1")));
    }

    @Test
    public void loggedOutPraiseAsksToLogIn() {
        // No login step: the screen is used logged out.
        SpecialtyDetailsActivity activity = open("1");
        int praises = backend.find("specialties", "1").get("praises").getAsInt();
        TestSupport.click(activity.findViewById(R.id.SpecialtyDetailsActivity_giveTheThumbsUp));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The prompt popup holds the login message, and the praise counter stays as it was.
        assertEquals("请登录您的账号", ((TextView) popup.getContentView().findViewById(R.id.ConfigsPopuwindow_Message)).getText());
        assertEquals(praises, backend.find("specialties", "1").get("praises").getAsInt());
    }

    @Test
    public void sharesTheSpecialtyLink() throws Exception {
        TestSupport.login("lisi");
        SpecialtyDetailsActivity activity = open("13");
        TestSupport.click(activity.findViewById(R.id.SpecialtyDetailsActivity_Share));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share sheet's btmBtnWeixin button sends the same shared text through a chooser.
        sheet.getContentView().findViewById(R.id.btmBtnWeixin).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("北京烤鸭"));
        // The shared text ends with the specialty's web path carrying its id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/h5/spe?id=13"));
    }

    @Test
    public void opensAllCommentsOfTheSpecialty() throws Exception {
        TestSupport.login("lisi");
        SpecialtyDetailsActivity activity = open("13");
        TestSupport.click(activity.findViewById(R.id.SpecialtyDetailsActivity_Comments_Clickqb));
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllEvaluationActivity.class.getName(), all.getComponent().getClassName());
        // All comments are opened with type speciality and the specialty id.
        assertEquals("speciality", all.getStringExtra("type"));
        assertEquals("13", all.getStringExtra("typeId"));
    }
}
