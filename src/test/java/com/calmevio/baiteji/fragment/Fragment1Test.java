/*
 * Exercises the home tab of ShowActivity against the test backend: the banner, the recommended
 * grid, the located city's local list and its paging, the city picker, the login gate on search
 * and messages, and a QR scan that ends in a backend authorization record. open() must run before
 * the view helpers, since they all read the activity field it fills. pick() and answerPermissions
 * feed results back through Robolectric's shadow instead of running the other screens.
 * answerPermissions and frame are static so Fragment5Test can reuse them.
 */
package com.calmevio.baiteji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.activity.fragment1.AddressActivity;
import com.calmevio.baiteji.activity.fragment1.MessageListActivity;
import com.calmevio.baiteji.activity.fragment1.SearchActivity;
import com.calmevio.baiteji.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class Fragment1Test {
    /**
     * Kept so that tests can read what the app wrote, such as the qrAuths table.
     */
    private Backend backend;
    private ShowActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
    }

    /**
     * Waits for three things in one condition: the located city label, at least five local rows
     * and all eight recommended tiles. settle then lets pending work finish before any test
     * asserts.
     */
    private void open() {
        activity = Robolectric.setupActivity(ShowActivity.class);
        // the label shows once the location's region lookup has answered, which reloads the local list
        TestSupport.waitFor(() -> text(R.id.Fragment1_Address_Text).equals("北京市") && local().getAdapter().getItemCount() >= 5
                && ((GridView) activity.findViewById(R.id.RecommendedSpecialty_GridView)).getCount() == 8);
        TestSupport.settle();
    }

    /** Picks a city in AddressActivity, as a person would. */
    private void pick(String city, String id) {
        TestSupport.click(activity.findViewById(R.id.Fragment1_Address));
        // Takes the picker launch queued by the click. The asserts check that the current city is
        // handed to the picker as AddressT.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("北京市", picker.intent.getStringExtra("AddressT"));
        // Delivers the result the picker would return, with the city name under address_text and
        // its id under address_id.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("address_text", city).putExtra("address_id", id));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView local() {
        return activity.findViewById(R.id.LocalSpecialty_XRecycler);
    }

    /**
     * findViewByPosition only returns rows that are laid out. For a row off screen it returns
     * null, and the chained call throws a NullPointerException.
     */
    private String localName(int row) {
        return ((TextView) local().getLayoutManager().findViewByPosition(row).findViewById(R.id.LocalSpecialtyAdapter_specialityTextName)).getText().toString();
    }

    /**
     * Pops the queue of started activities, so each call returns the next launch in order, or null
     * when none is left.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheBannerTheRecommendedAndTheLocatedCitysSpecialties() {
        open();
        assertEquals(5, local().getAdapter().getItemCount()); // no row twice
        // The first row must be the first specialty of the located city.
        assertEquals("北京烤鸭", localName(0));
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        // Clicking the first banner page must open that banner's specialty, which the test expects
        // to have id 13.
        banner.getChildAt(0).performClick();
        assertEquals("13", started().getStringExtra("SpecialtyDetailsId"));
        GridView grid = activity.findViewById(R.id.RecommendedSpecialty_GridView);
        grid.getChildAt(0).findViewById(R.id.RecommendedSpecialtyAdapter_Relative).performClick();
        assertEquals("1", started().getStringExtra("SpecialtyDetailsId"));
        // The recommended section's header switches the bottom pager to page 1 instead of starting
        // a screen.
        activity.findViewById(R.id.RecommendedSpecialty_LinearLayout).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_show)).getCurrentItem());
    }

    @Test
    public void aFooterPullLoadsTheNextPage() {
        open();
        pick("北京市", "12");
        // Re-picking the located city, then requiring exactly the five-row first page before the
        // list is paged.
        TestSupport.waitFor(() -> local().getAdapter().getItemCount() == 5);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the list is laid out
        ((ScrollView) activity.findViewById(R.id.LocalSpecialty_XRecycler).getParent().getParent()).scrollTo(0, 100000);
        TabHost.drag(activity.findViewById(R.id.fragment1_PullToRefreshView), -400);
        // The second page adds two rows, so the count goes from 5 to 7 and row 6 is the last one
        // added.
        TestSupport.waitFor(() -> local().getAdapter().getItemCount() == 7);
        assertEquals("京味酱菜", localName(6));
    }

    @Test
    public void aPickedCityReplacesTheLocalList() {
        open();
        pick("成都市", "17");
        // The list is replaced, not extended: only the two rows of the picked city remain.
        TestSupport.waitFor(() -> local().getAdapter().getItemCount() == 2);
        assertEquals("成都市", text(R.id.Fragment1_Address_Text));
        assertEquals("郫县豆瓣", localName(0));
        assertEquals("蜀绣", localName(1));
        // started again while the location still reports 北京市: the picked city and its list stay
        activity = Robolectric.setupActivity(ShowActivity.class);
        // A non-empty label plus two rows shows that the restart read the picked city and not the
        // location.
        TestSupport.waitFor(() -> text(R.id.Fragment1_Address_Text).length() > 0 && local().getAdapter().getItemCount() == 2);
        TestSupport.settle();
        assertEquals("成都市", text(R.id.Fragment1_Address_Text));
        assertEquals(2, local().getAdapter().getItemCount());
    }

    @Test
    public void searchAndMessagesNeedALogin() throws Exception {
        open();
        // While logged out, the search box opens a popup instead of starting SearchActivity.
        TestSupport.click(activity.findViewById(R.id.patientedittext_fragment1));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        TestSupport.login("zhangsan");
        // After login the same tap must start SearchActivity, with SearchType set to 特产.
        TestSupport.click(activity.findViewById(R.id.patientedittext_fragment1));
        Intent search = started();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("特产", search.getStringExtra("SearchType"));
        TestSupport.click(activity.findViewById(R.id.Fragment1_News));
        assertEquals(MessageListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aScannedQrCodeIsConfirmedForTheUser() throws Exception {
        // Logs in before open(), so the scan is credited to the logged-in user, whose id the last
        // assert expects to be 1.
        TestSupport.login("zhangsan");
        open();
        answerPermissions(activity, PackageManager.PERMISSION_DENIED); // the ones asked at start
        // The scan button first asks for the camera. The shadow application is given the
        // permission before the prompt is answered as granted, so a permission check made after
        // the answer also passes.
        TestSupport.click(activity.findViewById(R.id.Fragment1_Scan));
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        // With the permission granted, the fragment starts the scanner for a result and puts a
        // prompt text in the type extra.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("请将二维码放入取景框内", scan.getStringExtra("type"));

        // The capture screen is built from the very intent the fragment launched.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        SurfaceView preview = capture.findViewById(R.id.CaptureActivity_Preview);
        // Robolectric's fake surface does not fire its callbacks on its own. Each registered
        // callback is told the surface exists, so the capture screen goes on as if its preview
        // were ready.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The camera is read from the private field named camera, so renaming that field breaks
        // this test.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        // Feeds one synthetic preview frame encoding qr-web-7 to the camera's preview callback.
        shadowOf(camera).invokePreviewCallback(frame(camera, "qr-web-7"));
        // Hands the scanner's result code and intent back to the home screen, as the system would
        // after the scanner finishes.
        shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        TestSupport.waitFor(() -> "扫码授权成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first qrAuths row must hold the scanned id and the logged-in user's id.
        assertEquals("qr-web-7", backend.table("qrAuths").get(0).get("qrid").getAsString());
        assertEquals("1", backend.table("qrAuths").get(0).get("userId").getAsString());
    }

    /** Answers the system's permission prompt that the activity opened last, as a person would. */
    static void answerPermissions(Activity activity, int answer) {
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Skips other queued launches until it reaches the permission prompt, and those skipped
        // intents are consumed. If no prompt is queued, the next call returns null and reading its
        // intent throws.
        while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt.getAction())) {
            prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        // Every requested permission gets the same answer, so a mixed grant cannot be expressed
        // here.
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, answer);
        // The extras use the platform's permission-request keys, and receiveResult delivers them
        // as the answer to that prompt.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** A preview frame (its luminance plane) showing the QR code of the text. */
    static byte[] frame(Camera camera, String text) throws Exception {
        // The QR image is square with the preview height as its side, and it is drawn at the left
        // edge of the frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // YUV 4:2:0 size: a width×height luminance plane followed by half as many chroma bytes,
        // which stay zero. For a 640×480 preview that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become 0 and every other pixel becomes 255, including the columns
                // right of the code. At 640×480, x from 480 to 639 is white.
                frame[y * size.width + x] = (byte) (x < code.getWidth() && code.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }
}
