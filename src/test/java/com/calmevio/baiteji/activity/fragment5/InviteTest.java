/*
 * Covers invites: the invite screen, the friends list and the merchant sign-up QR code. The invite
 * screen shows the code, the number of invited people and their points. It shares a text
 * containing the download path through a chooser, and it opens the friends list. The friends list
 * shows the invited user and the totals. The merchant screen's QR image is decoded with ZXing and
 * checked against the expected link prefix. The screens are opened with the helpers from
 * PointsCashTest.
 */
package com.calmevio.baiteji.activity.fragment5;

import static com.calmevio.baiteji.TestSupport.click;
import static com.calmevio.baiteji.TestSupport.login;
import static com.calmevio.baiteji.TestSupport.waitFor;
import static com.calmevio.baiteji.activity.fragment5.PointsCashTest.open;
import static com.calmevio.baiteji.activity.fragment5.PointsCashTest.popup;
import static com.calmevio.baiteji.activity.fragment5.PointsCashTest.row;
import static com.calmevio.baiteji.activity.fragment5.PointsCashTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite code, invited friends, and the merchant sign-up QR code. zhangsan (code ZS0001) invited lisi. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test; the merchant test does not log in.
        TestSupport.setUp();
    }

    @Test
    public void inviteFriendsShowsTheCodeAndTheInvitedAndSharesTheApp() throws Exception {
        login("zhangsan");
        InviteFriendsActivity a = open(InviteFriendsActivity.class, null);
        // The code and the count fill in asynchronously, so the test waits for both.
        waitFor(() -> text(a, R.id.InviteFriendsActivity_MyInvitationCode).equals("我的邀请码: ZS0001")
                && text(a, R.id.InviteFriendsActivity_NumberOfPeople).equals("1人"));
        assertEquals("50分", text(a, R.id.InviteFriendsActivity_IntegralNum));
        click(a.findViewById(R.id.InviteFriendsActivity_InviteNow));
        // Choosing a share target starts a system chooser.
        click(popup(R.id.btmBtnWeixin).findViewById(R.id.btmBtnWeixin));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The shared text is on the intent wrapped in EXTRA_INTENT, not on the chooser itself.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("/h5/app-download"));
        click(a.findViewById(R.id.InviteFriendsActivity_GoToSee));
        assertEquals(FriendsListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void friendsListShowsTheInvitedWithTheirPoints() throws Exception {
        login("zhangsan");
        FriendsListActivity a = open(FriendsListActivity.class, null);
        View first = row(a.findViewById(R.id.FriendsListActivity_RecyclerView), 1, 0);
        assertEquals("李四", text(first, R.id.FriendsListAdapter_name));
        // One invited friend with 50 points matches the totals checked below.
        assertEquals("50 分", text(first, R.id.FriendsListAdapter_integral));
        // The screen totals are one friend and 50 points.
        assertEquals("1 个", text(a, R.id.FriendsListActivity_InvitedFriendsTextView));
        assertEquals("50 分", text(a, R.id.FriendsListActivity_PointsReceivedTextView));
    }

    @Test
    public void merchantSettlementShowsTheQrCodeOfTheSignUpLink() throws Exception {
        // No login is needed, since the QR code comes from a fixed link.
        MerchantSettlementActivity a = open(MerchantSettlementActivity.class, null);
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.MerchantSettlementActivity_image)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row with a stride equal to the width,
        // which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white; decode throws if no QR code is
        // found, which fails the test.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded link is the assertion message, so a mismatch shows what was encoded.
        assertTrue(link, link.startsWith("https://qm.qq.com/cgi-bin/qm/qr?k="));
    }
}
