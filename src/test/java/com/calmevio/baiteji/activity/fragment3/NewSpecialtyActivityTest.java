/*
 * Fills in the new-specialty form end to end as the logged-in user and checks the stored record.
 * Pictures come from CreateSupport.pickPictures. The category and region wheels take their first
 * entries through CreateSupport.takeFirstChoice. The first toolbar button bolds a selection in the
 * rich description. Submit must be refused before any picture is chosen, then succeed, finish with
 * result code 1 and leave a specialties row whose fields are checked one by one.
 */
package com.calmevio.baiteji.activity.fragment3;

import static com.calmevio.baiteji.TestSupport.click;
import static com.calmevio.baiteji.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NewSpecialtyActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
        // Every test here needs a login, so it happens in setup; this account becomes creator "1".
        TestSupport.login("zhangsan");
    }

    @Test
    public void submitsASpecialtyWithItsPicturesCategoryRegionAndBoldDescription() throws Exception {
        NewSpecialtyActivity a = Robolectric.buildActivity(NewSpecialtyActivity.class).setup().get();
        click(a.findViewById(R.id.NewSpecialtyActivity_Submit));
        // With nothing filled in, the picture check is the first one hit.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        GridView grid = a.findViewById(R.id.NewSpecialtyActivity_GridLayout);
        CreateSupport.pickPictures(a, grid, 2);
        // Two picked pictures plus the trailing add cell make three grid cells.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        ((EditText) a.findViewById(R.id.NewSpecialtyActivity_Title)).setText("桂花糕");
        ((EditText) a.findViewById(R.id.NewSpecialtyActivity_BriefIntroduction)).setText("香甜软糯");
        ((EditText) a.findViewById(R.id.NewSpecialtyActivity_CulturalIntroduction)).setText("中秋时节的点心");
        click(a.findViewById(R.id.NewSpecialtyActivity_Category));
        // takeFirstChoice gets the dialog shown before the tap so it can tell when the picker's
        // own dialog has appeared.
        CreateSupport.takeFirstChoice(ShadowDialog.getLatestDialog());
        assertEquals("腊味熟食", ((TextView) a.findViewById(R.id.NewSpecialtyActivity_CategoryText)).getText().toString());
        click(a.findViewById(R.id.NewSpecialtyActivity_Address));
        CreateSupport.takeFirstChoice(ShadowDialog.getLatestDialog());
        // The region text joins province, city and district with commas; only the district is
        // stored as areaName.
        assertEquals("北京市,北京市,东城区", ((TextView) a.findViewById(R.id.NewSpecialtyActivity_AddressText)).getText().toString());
        EditText description = a.findViewById(R.id.NewSpecialtyActivity_ProductDescription);
        description.setText("sweet osmanthus\ncake");
        // Selecting characters 0 to 5 covers "sweet", which the bold button then wraps.
        description.setSelection(0, 5);
        // the toolbar on the screen: its first button is bold
        ((ViewGroup) a.findViewById(R.id.NewSpecialtyActivity_WMToolContainer)).getChildAt(0).performClick();

        click(a.findViewById(R.id.NewSpecialtyActivity_Submit));
        waitFor(a::isFinishing);
        // Success finishes with result code 1, which is RESULT_FIRST_USER, not RESULT_OK.
        assertEquals(1, shadowOf(a).getResultCode());
        JsonObject s = backend.findBy("specialties", "name", "桂花糕");
        assertEquals("1", s.get("creatorId").getAsString());
        // A new specialty is stored with auditStatus 2.
        assertEquals(2, s.get("auditStatus").getAsInt());
        assertEquals("腊味熟食", s.get("categoryName").getAsString());
        assertEquals("东城区", s.get("areaName").getAsString());
        assertEquals(2, s.getAsJsonArray("imageList").size());
        // The cover image is a URL under the backend's files path, so the pictures were uploaded
        // before the record was saved.
        assertTrue(s.get("image").getAsString().startsWith(backend.base() + "files/"));
        // showContent holds HTML, where the bold selection becomes a b element.
        assertTrue(s.get("showContent").getAsString(), s.get("showContent").getAsString().contains("<b>sweet</b> osmanthus"));
        // the line break travels escaped inside the JSON text, as JSON requires
        String detail = s.get("detail").getAsString();
        assertFalse(detail, detail.contains("\n"));
        // detail parses as a JSON array of blocks; the first block's first child holds the plain
        // text, line break included.
        assertEquals("sweet osmanthus\ncake", JsonParser.parseString(detail).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("children").get(0).getAsJsonObject().get("text").getAsString());
    }
}
