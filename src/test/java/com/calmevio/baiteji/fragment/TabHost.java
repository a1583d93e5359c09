package com.calmevio.baiteji.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;
import com.calmevio.baiteji.activity.ShowActivity;

import org.robolectric.Robolectric;

/** Opens a tab of ShowActivity with its bottom-bar button, as a person would. */
final class TabHost {

    static FragmentActivity host(int button) {
        FragmentActivity activity = Robolectric.setupActivity(ShowActivity.class);
        TestSupport.click(activity.findViewById(button));
        TestSupport.settle();
        return activity;
    }

    /** The tab's fragment: page 1 特产, 2 门店. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, int page) {
        return (T) ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager_show)).getAdapter()).getItem(page);
    }

    /** The screen the fragment started next (past the permission prompt ShowActivity opens at start), or null. */
    static Intent started(FragmentActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** A finger drag over the view by dy pixels (negative: upwards). */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
