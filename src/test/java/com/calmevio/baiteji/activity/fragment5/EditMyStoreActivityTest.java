/*
 * Tests editing seeded store 13. With its detail blanked, the form still shows the region and
 * title, and submitting writes the name, audit status, area and address into the live row. A
 * second test types double quotes into the description. It parses the stored detail back and
 * checks that they come through as plain text.
 */
package com.calmevio.baiteji.activity.fragment5;

import static com.calmevio.baiteji.TestSupport.click;
import static com.calmevio.baiteji.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditMyStoreActivityTest {

    @Test
    public void editsAStoreWithARegionButNoDetailAndSubmitsIt() throws Exception {
        Backend backend = TestSupport.setUp();
        TestSupport.login("zhangsan");
        JsonObject store = backend.find("stores", "13");
        // Blanking detail checks that the form still loads; the wait below expects the description
        // to start with 草稿 even then.
        store.addProperty("detail", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMyStoreActivity.class).putExtra("id", "13");
        EditMyStoreActivity a = Robolectric.buildActivity(EditMyStoreActivity.class, intent).setup().get();
        TestSupport.settle();
        EditText description = a.findViewById(R.id.EditMyStoreActivity_ProductDescription);
        waitFor(() -> description.getText().toString().startsWith("草稿"));
        assertEquals("东城区", ((TextView) a.findViewById(R.id.EditMyStoreActivity_AddressText)).getText().toString());
        EditText title = a.findViewById(R.id.EditMyStoreActivity_Title);
        assertEquals("我的小店", title.getText().toString());
        title.setText("我的特产小店");
        description.setText("开张了");

        click(a.findViewById(R.id.EditMyStoreActivity_Submit));
        waitFor(a::isFinishing);
        // This success toast differs from the one on the edit-draft screen.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我的特产小店", store.get("name").getAsString());
        // As with drafts, a submit sets auditStatus to 2.
        assertEquals(2, store.get("auditStatus").getAsInt());
        // Area and address keep their seeded values because only the title and description were
        // edited.
        assertEquals("36", store.get("areaId").getAsString());
        assertEquals("东四北大街 1 号", store.get("address").getAsString());
    }

    @Test
    public void quotesTypedInTheDescriptionAreStoredAsText() throws Exception {
        Backend backend = TestSupport.setUp();
        TestSupport.login("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMyStoreActivity.class).putExtra("id", "13");
        EditMyStoreActivity a = Robolectric.buildActivity(EditMyStoreActivity.class, intent).setup().get();
        TestSupport.settle();
        EditText description = a.findViewById(R.id.EditMyStoreActivity_ProductDescription);
        waitFor(() -> description.getText().toString().startsWith("草稿"));
        // Embedded double quotes must survive being written into the detail JSON; the assertion
        // below parses it back.
        description.setText("老\"字号\"");

        click(a.findViewById(R.id.EditMyStoreActivity_Submit));
        waitFor(a::isFinishing);
        // detail is a JSON array of nodes, and the typed text sits in the text field of the first
        // child of the first node.
        JsonArray detail = JsonParser.parseString(backend.find("stores", "13").get("detail").getAsString()).getAsJsonArray();
        assertEquals("老\"字号\"", detail.get(0).getAsJsonObject().getAsJsonArray("children")
                .get(0).getAsJsonObject().get("text").getAsString());
    }
}
