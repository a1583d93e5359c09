/*
 * Drives the new-store screen under Robolectric against the in-process backend. setUp logs a user
 * in, opens the screen and adds one picture, after which the grid holds two cells. The first test
 * fills the form and checks that a save without a region stops at a toast. It then picks the first
 * region, saves again and checks the stored store row. The second test holds the upload route open
 * with two latches to show that the grid keeps its cells until the upload replies.
 */
package com.calmevio.baiteji.activity.fragment3;

import static com.calmevio.baiteji.TestSupport.click;
import static com.calmevio.baiteji.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NewStoreActivityTest {

    /**
     * Returned by TestSupport.setUp; the tests use it to read stored rows and to replace the
     * upload route.
     */
    private Backend backend;
    private NewStoreActivity a;
    private GridView grid;

    /** Opens the screen logged in and picks one picture. */
    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
        TestSupport.login("zhangsan");
        a = Robolectric.buildActivity(NewStoreActivity.class).setup().get();
        grid = a.findViewById(R.id.NewStoreActivity_GridLayout);
        CreateSupport.pickPictures(a, grid, 1);
        // The adapter count reaches 2 only after the picked picture has been handled, so every
        // test starts from a two-cell grid.
        waitFor(() -> grid.getAdapter().getCount() == 2);
    }

    @Test
    public void savesAStoreAsADraft() throws Exception {
        ((EditText) a.findViewById(R.id.NewStoreActivity_Title)).setText("稻香村小店");
        ((EditText) a.findViewById(R.id.NewStoreActivity_BriefIntroduction)).setText("糕点铺");
        click(a.findViewById(R.id.NewStoreActivity_Preservation));
        // This save comes before a region is chosen, so the screen must stop at this toast and
        // stay open.
        assertEquals("请选择门店所属地区", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.NewStoreActivity_Address));
        // Takes the first entry of the region dialog; the later areaName assertion depends on
        // which region is listed first.
        CreateSupport.takeFirstChoice(ShadowDialog.getLatestDialog());
        ((EditText) a.findViewById(R.id.NewStoreActivity_DetailedAddress)).setText("前门大街 1 号");
        ((EditText) a.findViewById(R.id.NewStoreActivity_ProductDescription)).setText("老字号");

        click(a.findViewById(R.id.NewStoreActivity_Preservation));
        waitFor(a::isFinishing);
        assertEquals("门店录入成功", ShadowToast.getTextOfLatestToast());
        // The screen sets result code 1 when it finishes after a successful save.
        assertEquals(1, shadowOf(a).getResultCode());
        JsonObject s = backend.findBy("stores", "name", "稻香村小店");
        assertEquals("1", s.get("userId").getAsString());
        // A store saved here is stored with auditStatus 0, while the edit tests expect 2 after a
        // submit.
        assertEquals(0, s.get("auditStatus").getAsInt());
        assertEquals("东城区", s.get("areaName").getAsString());
        assertEquals("前门大街 1 号", s.get("address").getAsString());
        // The cover image field must equal the first entry of the store's image list.
        assertEquals(s.get("image"), s.getAsJsonArray("shopImageList").get(0));
    }

    @Test
    public void theGridKeepsItsPicturesUntilTheNewOnesAreUploaded() throws Exception {
        // arrived tells the test that the upload request reached the route; uploaded holds the
        // route's reply back for up to 10 seconds.
        CountDownLatch arrived = new CountDownLatch(1);
        CountDownLatch uploaded = new CountDownLatch(1);
        backend.route("btj/uploadUserImage", r -> {
            arrived.countDown();
            uploaded.await(10, TimeUnit.SECONDS);
            // Replies only after the test releases the latch, with a file saved in the backend.
            return backend.saveFile("shop.png", new byte[]{1});
        });
        CreateSupport.pickPictures(a, grid, 2);
        assertTrue(arrived.await(10, TimeUnit.SECONDS));
        // While the upload is still pending, the grid still shows the two cells from setUp.
        assertEquals(2, grid.getAdapter().getCount());
        uploaded.countDown();
        // Once the route has replied, the grid ends with three cells.
        waitFor(() -> grid.getAdapter().getCount() == 3);
    }
}
