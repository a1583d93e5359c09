/*
 * Robolectric tests of the settings screen, run with a user logged in. Its rows start the profile,
 * security and about pages, and its cache row shows the cache directory's size and clears it.
 * Log-out needs a confirmation before it clears the login and returns to ShowActivity.
 */
package com.calmevio.baiteji.activity.fragment5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.ShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SetUpImageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.login("zhangsan");
    }

    /**
     * Class name of the component the intent targets; a null intent, as when no activity was
     * started, fails here.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void itsRowsOpenProfileSecurityAndAbout() {
        SetUpImageActivity activity = Robolectric.setupActivity(SetUpImageActivity.class);
        TestSupport.click(activity.findViewById(R.id.SetUpImageActivity_PersonalData));
        // The profile page gets a Type extra naming the tab it came from.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), name(profile));
        assertEquals("我的", profile.getStringExtra("Type"));
        TestSupport.click(activity.findViewById(R.id.SetUpImageActivity_AccountSecurity));
        assertEquals(AccountSecurityActivity.class.getName(), name(shadowOf(activity).getNextStartedActivity()));
        TestSupport.click(activity.findViewById(R.id.SetUpImageActivity_AboutUs));
        // The about page is built from the started intent to check the app name and version it
        // shows.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("baiteji", ((TextView) about.findViewById(R.id.AboutUsActivity_Name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.AboutUsActivity_Version)).getText().toString());
    }

    @Test
    public void theCacheIsShownAndCleared() throws Exception {
        // A 2048-byte file in the cache directory reads as 2.0KB, that is 2048 / 1024.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache");
        Files.write(cached.toPath(), new byte[2048]);
        SetUpImageActivity activity = Robolectric.setupActivity(SetUpImageActivity.class);
        TextView size = activity.findViewById(R.id.SetUpImageActivity_EliminateCacheText);
        assertEquals("2.0KB", size.getText().toString());
        TestSupport.click(activity.findViewById(R.id.SetUpImageActivity_EliminateCache));
        // Clearing finishes on the main looper within 3 seconds of simulated time, after which the
        // size text is hidden and the file is gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, size.getVisibility());
        assertEquals(false, cached.exists());
    }

    @Test
    public void logOutAfterConfirming() {
        SetUpImageActivity activity = Robolectric.setupActivity(SetUpImageActivity.class);
        TestSupport.click(activity.findViewById(R.id.SetUpImageActivity_LogOut));
        // The confirm dialog is the latest popup window shown, and tapping its confirm button logs
        // out.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("是否退出登录?", ((TextView) confirm.getContentView().findViewById(R.id.popupwind_text)).getText().toString());
        TestSupport.click(confirm.getContentView().findViewById(R.id.popupwind_queding));
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ShowActivity.class.getName(), name(shadowOf(activity).getNextStartedActivity()));
        // An empty login value means no one is logged in.
        assertEquals("", Configs.isisLoge());
    }
}
