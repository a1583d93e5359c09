/*
 * Robolectric tests for the brand detail screen, opened with a BrandDetailsId extra. open waits
 * until the activity's list is filled, so every test begins once the brand has loaded. The tests
 * check the brand's texts, its store and product lists and the footprint record, then exercise
 * praise, favourite and the product-search link against the backend. A final case opens an id the
 * backend lacks and checks that praise and favourite leave the tables untouched and the screen
 * open.
 */
package com.calmevio.baiteji.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.fragment1.SearchResultsReturnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BrandDetailsActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /**
     * Runs the activity to resumed, lets queued work run, then waits for the brand list to be
     * non-empty; later steps read fields of the loaded brand.
     */
    private BrandDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailsActivity.class).putExtra("BrandDetailsId", id);
        BrandDetailsActivity activity = Robolectric.buildActivity(BrandDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        TestSupport.waitFor(() -> !activity.list.isEmpty());
        return activity;
    }

    /**
     * Reads the displayed text of a TextView by resource id, for comparing against seeded values.
     */
    private String text(BrandDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBrandItsSurveyAndItsStoresAndProducts() throws Exception {
        TestSupport.login("zhangsan");
        BrandDetailsActivity activity = open("1");
        assertEquals("京味坊", text(activity, R.id.BrandDetailsActivity_BrandName));
        assertEquals("老北京风味的烤鸭与糕点老字号。", text(activity, R.id.BrandDetailsActivity_BrandContent));
        // The survey text loads separately from the name and summary, so it is awaited and matched
        // by a leading fragment.
        TestSupport.waitFor(() -> text(activity, R.id.BrandDetailsActivity_WebBiew).contains("京味坊：老北京风味"));
        RecyclerView stores = activity.findViewById(R.id.BrandDetailsActivity_ItStoresRecycler);
        RecyclerView products = activity.findViewById(R.id.BrandDetailsActivity_ItsProductsRecycler);
        // Brand 1 is seeded with two stores and two products; both adapters must reach those
        // counts.
        TestSupport.waitFor(() -> stores.getAdapter().getItemCount() == 2 && products.getAdapter().getItemCount() == 2);
        // Viewing a brand while logged in records a footprint with type brand for the viewer, the
        // account with id 1.
        assertNotNull(backend.table("footprints").stream().filter(f -> f.get("type").getAsString().equals("brand")
                && f.get("typeId").getAsString().equals("1") && f.get("userId").getAsString().equals("1")).findFirst().orElse(null));
    }

    @Test
    public void praiseAndFavouriteToggle() throws Exception {
        TestSupport.login("lisi");
        BrandDetailsActivity activity = open("4");
        // Counters are read before clicking so the test checks an increase of one whatever the
        // seed values are.
        int praises = backend.find("brands", "4").get("praises").getAsInt();
        int favorites = backend.find("brands", "4").get("favorites").getAsInt();
        TestSupport.click(activity.findViewById(R.id.BrandDetailsActivity_giveTheThumbsUp));
        TestSupport.waitFor(() -> backend.find("brands", "4").get("praises").getAsInt() == praises + 1);
        // Favouriting is checked after praise finishes, so the two requests do not overlap.
        TestSupport.click(activity.findViewById(R.id.BrandDetailsActivity_Collection));
        TestSupport.waitFor(() -> backend.find("brands", "4").get("favorites").getAsInt() == favorites + 1);
    }

    @Test
    public void opensTheBrandsProductSearch() {
        BrandDetailsActivity activity = open("3");
        TestSupport.click(activity.findViewById(R.id.BrandDetailsActivity_ProductList));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsReturnActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives a Type marker, the brand id and the brand name as extras.
        assertEquals("品牌详情", search.getStringExtra("Type"));
        assertEquals("3", search.getStringExtra("BrandDetailsId"));
        assertEquals("滇茶庄", search.getStringExtra("Name"));
    }

    @Test
    public void praiseAndFavouriteOfABrandThatFailedToLoadDoNothing() throws Exception {
        TestSupport.login("lisi");
        // Id 999 is not in the seeded brands, so loading fails and the activity's list stays
        // empty; open is not used because it would wait forever for the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailsActivity.class).putExtra("BrandDetailsId", "999");
        BrandDetailsActivity activity = Robolectric.buildActivity(BrandDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        TestSupport.click(activity.findViewById(R.id.BrandDetailsActivity_giveTheThumbsUp));
        TestSupport.click(activity.findViewById(R.id.BrandDetailsActivity_Collection));
        TestSupport.settle();
        // The clicks must neither crash the screen nor close it.
        assertFalse(activity.isFinishing());
        // No praise or favourite row of type brand may be written for a brand that never loaded.
        assertTrue(backend.table("praises").stream().noneMatch(p -> p.get("type").getAsString().equals("brand")));
        assertTrue(backend.table("favorites").stream().noneMatch(f -> f.get("type").getAsString().equals("brand")));
    }
}
