/*
 * Robolectric tests of the profile completion screen reached after signing up with a mobile.
 * open() logs the incomplete user in by storing a backend login token under LoginKet, then starts
 * the screen with that mobile. fillIn() types the form and the SMS code the backend recorded. One
 * test checks the full save and the invite reward; the other checks that a registration tapped
 * mid-upload waits for the avatar URL.
 */
package com.calmevio.baiteji.activity.login_registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ImproveDataActivityTest {

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static ImproveDataActivity open(Backend backend) {
        JsonObject user = backend.findBy("users", "mobile", "13800000003");
        // The screen reads its session from this preference, so it must be set before the activity
        // is built.
        SharedPreferencesUtils.setParam(Configs.context, "LoginKet", backend.login(user));
        return Robolectric.buildActivity(ImproveDataActivity.class,
                new Intent().putExtra("Phone", "13800000003")).setup().get();
    }

    /** Fills in the form with the code that the SMS brought. */
    private static void fillIn(Backend backend, ImproveDataActivity activity) {
        type(activity, R.id.ImproveDataActivity_UserNameEdit, "wangwu");
        type(activity, R.id.ImproveDataActivity_NicknameEdit, "王五");
        type(activity, R.id.ImproveDataActivity_PassWordEdit, "wangwu1");
        // Sends the code, then reads it from the backend's record for this mobile and the COMMON
        // purpose.
        TestSupport.click(activity.findViewById(R.id.ImproveDataActivity_fsCode));
        TestSupport.waitFor(() -> backend.lastSmsCode("13800000003", "COMMON") != null);
        type(activity, R.id.ImproveDataActivity_CodEdit, backend.lastSmsCode("13800000003", "COMMON"));
        // The invite code credits the inviting account, which the first test checks as a score
        // rise.
        type(activity, R.id.ImproveDataActivity_InvitationCode, "ZS0001");
    }

    @Test
    public void theProfileIsCompletedWithAvatarCodeAndInvite() throws Exception {
        Backend backend = TestSupport.setUp();
        JsonObject user = backend.findBy("users", "mobile", "13800000003");
        ImproveDataActivity activity = open(backend);
        assertEquals("13800000003", ((TextView) activity.findViewById(R.id.ImproveDataActivity_PhoneEdit)).getText().toString());

        TestSupport.pickPicture(activity, R.id.ImproveDataActivity_headPortrait);
        // Waits for the avatar upload to fill ImageUrl before the form is sent.
        TestSupport.waitFor(() -> !activity.ImageUrl.isEmpty());

        fillIn(backend, activity);
        TestSupport.click(activity.findViewById(R.id.ImproveDataActivity_Button));
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(ShowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wangwu", user.get("name").getAsString());
        assertEquals("王五", user.get("nickName").getAsString());
        assertTrue(user.get("completeStatus").getAsBoolean());
        assertTrue(user.get("imageUrl").getAsString().startsWith(backend.base() + "files/"));
        // The inviter's score goes from the seeded 500 points to 550, a 50-point reward.
        assertEquals(550, backend.findBy("users", "name", "zhangsan").get("score").getAsInt());
    }

    @Test
    public void aRegistrationTappedWhileTheAvatarUploadsWaitsForTheNewImage() throws Exception {
        Backend backend = TestSupport.setUp();
        CountDownLatch uploaded = new CountDownLatch(1);
        // Holds the avatar upload on the latch until after the registration tap; the reply is a
        // saved file named me.png.
        backend.route("btj/uploadUserImage", r -> {
            uploaded.await(10, TimeUnit.SECONDS);
            return backend.saveFile("me.png", new byte[]{1});
        });
        ImproveDataActivity activity = open(backend);
        // The form, SMS code included, is filled before the picture is picked.
        fillIn(backend, activity);
        TestSupport.pickPicture(activity, R.id.ImproveDataActivity_headPortrait); // the stand-in answers nothing else until this upload is let through
        TestSupport.click(activity.findViewById(R.id.ImproveDataActivity_Button));
        uploaded.countDown();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The saved URL ends with the uploaded file's name, so registration waited for the new
        // upload's result.
        assertTrue(backend.findBy("users", "mobile", "13800000003").get("imageUrl").getAsString().endsWith("_me.png"));
    }
}
