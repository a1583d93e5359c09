/*
 * Robolectric test of the full-screen image viewer. The viewer opens at the tapped image given by
 * position and shows a counter of current over total. It closes when an image is tapped.
 */
package com.calmevio.baiteji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calmevio.baiteji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewActivityTest {

    @Test
    public void showsTheImagesFromTheTappedOneAndClosesOnATap() {
        Bundle bundle = new Bundle();
        // Position is passed as a string; "1" is the second image, so the pager opens at item 1
        // and the counter reads 2/3, position plus one over the list size.
        bundle.putString("position", "1");
        // The list mixes two URLs and a bare file name; the test checks only paging and counting,
        // not what the images show.
        bundle.putStringArrayList("list", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "c.png")));
        bundle.putString("type", "本地");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomImageViewActivity.class).putExtras(bundle);
        ZoomImageViewActivity activity = Robolectric.buildActivity(ZoomImageViewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.ZoomImageViewActivity_ViewPager);
        TextView number = activity.findViewById(R.id.ZoomImageViewActivity_Number);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", number.getText().toString());
        // Moving the pager must update the counter, here to 3/3 for the last of three images.
        pager.setCurrentItem(2);
        assertEquals("3/3", number.getText().toString());
        // Child 0 is a page the pager has already created; a tap on it must finish the activity.
        pager.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
