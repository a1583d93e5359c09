/*
 * Opens the edit-draft screen for seeded specialty 28 after blanking its detail, so the form has
 * to load without it. The test checks the title, category and region shown, adds a picture,
 * changes the title, and bolds part of the description with the first toolbar button. After the
 * submit it checks the fields written back to the live draft object.
 */
package com.calmevio.baiteji.activity.fragment5;

import static com.calmevio.baiteji.TestSupport.click;
import static com.calmevio.baiteji.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.fragment3.CreateSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditMyDraftActivityTest {

    @Test
    public void editsADraftWithARegionButNoDetailAndSubmitsIt() throws Exception {
        Backend backend = TestSupport.setUp();
        TestSupport.login("zhangsan");
        // find returns the live row, so the later assertions read what the submit wrote into it.
        JsonObject draft = backend.find("specialties", "28");
        draft.addProperty("detail", "");
        // The extra carries the id SP0028, while the backend row is found as 28.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMyDraftActivity.class).putExtra("id", "SP0028");
        EditMyDraftActivity a = Robolectric.buildActivity(EditMyDraftActivity.class, intent).setup().get();
        TestSupport.settle();
        EditText description = a.findViewById(R.id.EditMyDraftActivity_ProductDescription);
        // The description fills in asynchronously; with detail blank, its text is expected to
        // start with the product name.
        waitFor(() -> description.getText().toString().startsWith("潮州牛肉丸"));
        EditText title = a.findViewById(R.id.EditMyDraftActivity_Title);
        assertEquals("潮州牛肉丸", title.getText().toString());
        assertEquals("腊味熟食", ((TextView) a.findViewById(R.id.EditMyDraftActivity_CategoryText)).getText().toString());
        assertEquals("潮州市", ((TextView) a.findViewById(R.id.EditMyDraftActivity_AddressText)).getText().toString());

        GridView grid = a.findViewById(R.id.EditMyDraftActivity_GridLayout);
        CreateSupport.pickPictures(a, grid, 1);
        // One more picture brings the grid to three cells; the stored imageList later has two
        // entries.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        title.setText("潮州手打牛肉丸");
        description.setText("beef balls");
        // Selects characters 0 to 4, the word "beef", so the first toolbar button wraps exactly
        // that word in b tags.
        description.setSelection(0, 4);
        ((ViewGroup) a.findViewById(R.id.EditMyDraftActivity_WMToolContainer)).getChildAt(0).performClick();
        click(a.findViewById(R.id.EditMyDraftActivity_Submit));
        waitFor(a::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("潮州手打牛肉丸", draft.get("name").getAsString());
        // A submit sets auditStatus to 2, and area 16 and category 4 stay as loaded.
        assertEquals(2, draft.get("auditStatus").getAsInt());
        assertEquals("16", draft.get("areaId").getAsString());
        assertEquals("4", draft.get("categoryId").getAsString());
        assertEquals(2, draft.getAsJsonArray("imageList").size());
        assertTrue(draft.get("showContent").getAsString().contains("<b>beef</b> balls"));
    }
}
