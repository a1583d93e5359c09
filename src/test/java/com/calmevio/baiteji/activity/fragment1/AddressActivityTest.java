/*
 * Checks the city picker in one test. It opens with the city from the "AddressT" extra shown as
 * current and lists 24 rows. A synthetic touch on the letter side bar scrolls the list. Tapping a
 * row returns that city to the caller, which is read through the activity's shadow.
 */
package com.calmevio.baiteji.activity.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Test
    public void theSideBarJumpsToALetterAndATapReturnsThatCity() throws Exception {
        TestSupport.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("AddressT", "北京市");
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.address_activity_userlist);
        // All 24 rows must be in the adapter and at least one laid out before the header and row
        // positions can be checked.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 24 && list.getChildCount() > 0);
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.address_activity_look)).getText().toString());

        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Row 19 is not laid out at first, so its appearance later proves the side bar moved the
        // list.
        assertNull(layout.findViewByPosition(19));
        // the letter X, 24th of the 27 on the side bar
        View sideBar = activity.findViewById(R.id.address_activity_sidebar);
        // The bar is treated as 27 equal slots: a y of height × 23.5 / 27 falls in the middle of
        // slot index 23, the 24th letter, X. Only ACTION_DOWN is sent, so the jump has to happen
        // on the down event.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, sideBar.getWidth() / 2f, sideBar.getHeight() * 23.5f / 27, 0));
        TestSupport.waitFor(() -> layout.findViewByPosition(19) != null && layout.findViewByPosition(19).isShown());
        View first = layout.findViewByPosition(19);
        // Row 19 is the first row under X, so it carries the letter header as well as its city.
        assertEquals("X", ((TextView) first.findViewById(R.id.addresss_adapter_letter)).getText().toString());
        assertEquals("厦门市", ((TextView) first.findViewById(R.id.address_adapter_text)).getText().toString());

        TestSupport.click(first);
        assertTrue(activity.isFinishing());
        // A tap finishes with RESULT_OK and puts both the city name and its id, "32" for this
        // city, in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("厦门市", shadowOf(activity).getResultIntent().getStringExtra("address_text"));
        assertEquals("32", shadowOf(activity).getResultIntent().getStringExtra("address_id"));
    }
}
