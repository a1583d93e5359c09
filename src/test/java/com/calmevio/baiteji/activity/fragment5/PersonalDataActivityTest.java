/*
 * Exercises the profile editor of a logged-in user. open() starts the screen with Type 我的 and
 * waits until both profile replies have filled the fields. pick() finds the NumberPicker wheels in
 * the newest AlertDialog and confirms a choice. One test holds the avatar upload open with a latch
 * to check that saving waits for it. The other edits every field, saves, checks the user row in
 * the backend and reopens the screen to see the saved values.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PersonalDataActivity open() {
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent().putExtra("Type", "我的")).setup().get();
        // An empty residence text means the first profile reply has not been shown yet.
        TestSupport.waitFor(() -> !text(activity, R.id.PersonalDataActivity_HabitualResidenceText).isEmpty());
        // the profile is asked for twice (setcCreate and onStart): let the second reply land too
        TestSupport.settle();
        return activity;
    }

    /** Turns the picker's wheels to these rows and confirms. */
    private static void pick(int... rows) {
        // The newest AlertDialog is the picker the caller's click just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in view-tree order, so rows[0] turns the first wheel and rows[1]
        // the second; wheels beyond rows keep their value.
        find(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posted to the main thread, so the screen text is
        // updated before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first walk; a NumberPicker's own children are not searched.
     */
    private static void find(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void aSaveTappedWhileTheAvatarUploadsWaitsForTheNewImage() throws Exception {
        Backend backend = TestSupport.setUp();
        JsonObject user = TestSupport.login("zhangsan");
        CountDownLatch uploaded = new CountDownLatch(1);
        // The upload reply is held until the latch opens or 10 seconds pass, so Finish is tapped
        // while the new avatar is still uploading.
        backend.route("btj/uploadUserImage", r -> {
            uploaded.await(10, TimeUnit.SECONDS);
            return backend.saveFile("me.png", new byte[]{1});
        });
        PersonalDataActivity activity = open();
        TestSupport.pickPicture(activity, R.id.PersonalDataActivity_headPortrait);
        activity.findViewById(R.id.PersonalDataActivity_Finish).performClick();
        // Released only after Finish, so the saved url can only be the new one if the save waited
        // for the upload.
        uploaded.countDown();
        TestSupport.waitFor(activity::isFinishing);
        // The saved url ends with the uploaded file name, _me.png, not the old avatar's.
        assertTrue(user.get("imageUrl").getAsString().endsWith("_me.png"));
    }

    @Test
    public void theProfileIsEditedSavedAndShownAgain() throws Exception {
        Backend backend = TestSupport.setUp();
        JsonObject user = TestSupport.login("zhangsan");
        PersonalDataActivity activity = open();
        assertEquals("张三", text(activity, R.id.PersonalDataActivity_NicknameEdit));
        assertEquals("男", text(activity, R.id.PersonalDataActivity_SexText));
        assertEquals("1990-01-01", text(activity, R.id.PersonalDataActivity_BirthdayText));
        assertEquals("北京市,朝阳区", text(activity, R.id.PersonalDataActivity_HabitualResidenceText));

        String oldImage = activity.ImageUrl;
        TestSupport.pickPicture(activity, R.id.PersonalDataActivity_headPortrait);
        // Waits for the upload to replace ImageUrl before anything is saved.
        TestSupport.waitFor(() -> !activity.ImageUrl.equals(oldImage));

        ((TextView) activity.findViewById(R.id.PersonalDataActivity_NicknameEdit)).setText("小张");
        activity.findViewById(R.id.PersonalDataActivity_Sex).performClick();
        // Sex wheel row 1 is saved as sex 0 and shown as 女 after reopening.
        pick(1);
        activity.findViewById(R.id.PersonalDataActivity_Birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 4 is May: the date is shown and saved as 2000-05-20.
        date.updateDate(2000, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.findViewById(R.id.PersonalDataActivity_HabitualResidence).performClick();
        // DatePickerDialog is itself an AlertDialog, so pick would find the date dialog until the
        // residence picker has opened.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != date);
        // The three wheels choose the residence; row 2 of the last gives 海淀区, and right after
        // picking the text joins all three wheel names.
        pick(0, 0, 2);
        assertEquals("北京市,北京市,海淀区", text(activity, R.id.PersonalDataActivity_HabitualResidenceText));
        activity.findViewById(R.id.PersonalDataActivity_Finish).performClick();
        TestSupport.waitFor(activity::isFinishing);

        assertEquals("小张", user.get("nickName").getAsString());
        assertEquals(0, user.get("sex").getAsInt());
        // birthDate is the epoch millis of midnight on the picked day in the default time zone,
        // the same zone SimpleDateFormat uses here.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2000-05-20").getTime(), user.get("birthDate").getAsLong());
        // The chosen district is saved as residenceId 38.
        assertEquals("38", user.get("residenceId").getAsString());
        // The uploaded image is served from the backend's files/ path.
        assertTrue(user.get("imageUrl").getAsString().startsWith(backend.base() + "files/"));
        PersonalDataActivity again = open();
        assertEquals("小张", text(again, R.id.PersonalDataActivity_NicknameEdit));
        assertEquals("女", text(again, R.id.PersonalDataActivity_SexText));
        assertEquals("2000-05-20", text(again, R.id.PersonalDataActivity_BirthdayText));
        // After reloading, the residence reads 北京市,海淀区, without the repeated 北京市 the picker
        // showed.
        assertEquals("北京市,海淀区", text(again, R.id.PersonalDataActivity_HabitualResidenceText));

        again.findViewById(R.id.PersonalDataActivity_UserName).performClick();
        // The user name row opens UserNameActivity.
        assertEquals(UserNameActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
