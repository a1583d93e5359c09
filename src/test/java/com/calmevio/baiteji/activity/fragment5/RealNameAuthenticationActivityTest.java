/*
 * Robolectric tests of the real-name authentication screen and the card capture page it starts,
 * with ID card frames drawn for that page's camera. open() starts the screen for the bound mobile,
 * and capture() taps a card side and builds the capture page from the resulting intent. show()
 * feeds preview frames carrying a QR code of the card fields, and scan() chains these and waits
 * for the loading popup to close. Tests then check the auth row the backend stored, the user's
 * audit flag, toasts and permission requests, with native graphics mode set for the class.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.mlplugin.card.icr.cn.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameAuthenticationActivityTest {
    /**
     * Card fields as key=value lines; show() encodes this text into the QR code drawn in each
     * frame.
     */
    private static final String FRONT = "side=FRONT\nname=李四\nsex=男\nnation=汉\nidNum=110105199202020022";
    private static final String BACK = "side=BACK\nauthority=北京市公安局朝阳分局\nvalidDate=2020.01.01-2040.01.01";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.setUp();
        TestSupport.login("lisi");
    }

    /**
     * Waits for the phone row to become visible as the sign that the screen has finished loading.
     */
    private RealNameAuthenticationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameAuthenticationActivity.class)
                .putExtra("mobile", "13800000002");
        RealNameAuthenticationActivity a = Robolectric.buildActivity(RealNameAuthenticationActivity.class, intent).setup().get();
        TestSupport.settle();
        TestSupport.waitFor(() -> a.RealNameAuthenticationActivityPhone1.getVisibility() == View.VISIBLE);
        return a;
    }

    /** Taps a card side and opens the capture page it starts, its camera showing the preview. */
    private ActivityController<CaptureActivity> capture(RealNameAuthenticationActivity a, int side) {
        a.findViewById(side).performClick();
        ActivityController<CaptureActivity> c = Robolectric.buildActivity(CaptureActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        // surfaceCreated is called by hand on the preview holder so the page opens its camera,
        // which show() then reads.
        SurfaceView preview = c.get().findViewById(com.huawei.hms.mlplugin.card.icr.cn.R.id.IDpreview_view);
        c.get().surfaceCreated(preview.getHolder());
        return c;
    }

    /** Shows the camera a picture (a QR code with the card's fields, or none) until the page closes or n frames. */
    private void show(ActivityController<CaptureActivity> c, String card, int n) throws Exception {
        // Reads the page's private cameraManager and its camera field by reflection, so these
        // field names must match that class.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(c.get(), "cameraManager"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full-size luma plane followed by interleaved chroma at quarter size, so 3/2
        // bytes per pixel; a 640 by 480 preview needs 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Chroma 128 is neutral and luma 235 is near white, giving a plain white frame.
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, size.width * size.height, (byte) 235);
        if (card != null) {
            // 160 by 160 pixels, encoded as UTF-8 so the Chinese field values survive.
            BitMatrix qr = new QRCodeWriter().encode(card, BarcodeFormat.QR_CODE, 160, 160,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < 160; y++) {
                for (int x = 0; x < 160; x++) {
                    if (qr.get(x, y)) {
                        // Dark modules become luma 16, drawn centred; for a 640 by 480 preview the
                        // code's top-left pixel sits at x 240, y 160.
                        nv21[(size.height / 2 - 80 + y) * size.width + size.width / 2 - 80 + x] = 16;
                    }
                }
            }
        }
        // Stops once the page is finishing so no frame reaches a closing page, and n caps the
        // frames sent.
        for (int i = 0; i < n && !c.get().isFinishing(); i++) {
            shadowOf(camera).invokePreviewCallback(nv21);
            // The sleep and an always-true waitFor give the capture page time between frames.
            Thread.sleep(30);
            TestSupport.waitFor(() -> true);
        }
    }

    /**
     * Fails unless 100 frames are enough for the page to finish, then destroys it and waits until
     * the screen's loading popup has closed.
     */
    private void scan(RealNameAuthenticationActivity a, int side, String card) throws Exception {
        ActivityController<CaptureActivity> c = capture(a, side);
        show(c, card, 100);
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        TestSupport.waitFor(() -> !a.popupWindow.isShowing());
    }

    @Test
    public void scanningBothSidesUploadsThemAndSubmitsTheRequest() throws Exception {
        // Front then back; the agreement box must be ticked before the submit button sends the
        // request.
        RealNameAuthenticationActivity a = open();
        scan(a, R.id.IDCard_image_front, FRONT);
        scan(a, R.id.IDCard_image_back, BACK);
        a.RealNameAuthenticationActivityCheck.setChecked(true);
        a.RealNameAuthenticationActivityButton.performClick();
        TestSupport.waitFor(a::isFinishing);

        // Both image fields must hold URLs under the backend's files path, and the user's audit
        // flag becomes 1 after submission.
        List<JsonObject> auths = backend.table("auths");
        JsonObject auth = auths.get(auths.size() - 1);
        assertEquals("李四", auth.get("userRealName").getAsString());
        assertEquals("110105199202020022", auth.get("userIdCard").getAsString());
        assertEquals("13800000002", auth.get("mobile").getAsString());
        assertTrue(auth.get("userIdCardImageA").getAsString().startsWith(backend.base() + "files/"));
        assertTrue(auth.get("userIdCardImageB").getAsString().startsWith(backend.base() + "files/"));
        assertEquals(1, backend.findBy("users", "name", "lisi").get("audit").getAsInt());
    }

    @Test
    public void aPictureWithoutACardKeepsScanning() throws Exception {
        RealNameAuthenticationActivity a = open();
        ActivityController<CaptureActivity> c = capture(a, R.id.IDCard_image_front);
        // Five blank frames leave the page open; the card frames then finish it and the screen
        // takes the ID number.
        show(c, null, 5);
        assertFalse(c.get().isFinishing());
        show(c, FRONT, 100);
        assertTrue(c.get().isFinishing());
        assertEquals("110105199202020022", a.userIdCard);
        c.pause().stop().destroy();
        TestSupport.waitFor(() -> !a.popupWindow.isShowing());
    }

    @Test
    public void aFailedUploadClosesTheLoadingPopup() throws Exception {
        // Every image upload throws, so scan() returning shows the loading popup still closes
        // after a failed upload.
        backend.route("btj/uploadWalterImage", r -> {
            throw Backend.fail("上传失败");
        });
        RealNameAuthenticationActivity a = open();
        scan(a, R.id.IDCard_image_front, FRONT);
        assertFalse(a.popupWindow.isShowing());
    }

    @Test
    public void cancellingTheCaptureTellsTheUser() {
        RealNameAuthenticationActivity a = open();
        ActivityController<CaptureActivity> c = capture(a, R.id.IDCard_image_back);
        // Backing out of the capture page shows the cancel toast.
        c.get().onBackPressed();
        assertEquals("您已取消识别", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
    }

    @Test
    public void aTypedNameIsSubmittedWithTheBoundMobile() {
        RealNameAuthenticationActivity a = open();
        a.RealNameAuthenticationActivityName.setText("李四");
        // The typed-name path uses the second button and submits an empty ID number with the
        // mobile from the intent.
        a.RealNameAuthenticationActivityButton1.performClick();
        TestSupport.waitFor(a::isFinishing);
        List<JsonObject> auths = backend.table("auths");
        JsonObject auth = auths.get(auths.size() - 1);
        assertEquals("李四", auth.get("userRealName").getAsString());
        assertEquals("13800000002", auth.get("mobile").getAsString());
        assertEquals("", auth.get("userIdCard").getAsString());
    }

    @Test
    public void asksForTheCameraEvenWhenContactsAreAllowed() {
        // Only contacts is granted beforehand, yet the screen's last permission request must still
        // include the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        RealNameAuthenticationActivity a = open();
        assertNotNull(shadowOf(a).getLastRequestedPermission());
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
    }
}
