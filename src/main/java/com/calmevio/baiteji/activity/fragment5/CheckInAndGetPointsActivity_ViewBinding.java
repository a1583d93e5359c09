/*
 * Connects the eight view fields of CheckInAndGetPointsActivity to the views with matching ids,
 * and releases them again. The constructors fill every field in one pass and stop with an
 * exception if any view is missing or of the wrong type. unbind sets each field back to null, and
 * only its first call succeeds.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class CheckInAndGetPointsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first, so a second unbind throws.
     */
    private CheckInAndGetPointsActivity target;

    public CheckInAndGetPointsActivity_ViewBinding(CheckInAndGetPointsActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public CheckInAndGetPointsActivity_ViewBinding(CheckInAndGetPointsActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's type and throws an IllegalStateException naming the
        // quoted field if the id is absent or the view has another type.
        target.CheckInAndGetPointsActivityFinish = Utils.findRequiredViewAsType(source, R.id.CheckInAndGetPointsActivity_finish, "field 'CheckInAndGetPointsActivityFinish'", LinearLayout.class);
        target.CheckInAndGetPointsActivityMyPoints = Utils.findRequiredViewAsType(source, R.id.CheckInAndGetPointsActivity_MyPoints, "field 'CheckInAndGetPointsActivityMyPoints'", TextView.class);
        target.CheckInAndGetPointsActivityCashIncome = Utils.findRequiredViewAsType(source, R.id.CheckInAndGetPointsActivity_CashIncome, "field 'CheckInAndGetPointsActivityCashIncome'", TextView.class);
        target.CheckInAndGetPointsActivitySignIn = Utils.findRequiredViewAsType(source, R.id.CheckInAndGetPointsActivity_SignIn, "field 'CheckInAndGetPointsActivitySignIn'", TextView.class);
        target.CheckInAndGetPointsActivityCreateSpecialty = Utils.findRequiredViewAsType(source, R.id.CheckInAndGetPointsActivity_CreateSpecialty, "field 'CheckInAndGetPointsActivityCreateSpecialty'", TextView.class);
        target.CheckInAndGetPointsActivityMyInvitationCode = Utils.findRequiredViewAsType(source, R.id.CheckInAndGetPointsActivity_MyInvitationCode, "field 'CheckInAndGetPointsActivityMyInvitationCode'", TextView.class);
        target.CheckInAndGetPointsActivityInvite = Utils.findRequiredViewAsType(source, R.id.CheckInAndGetPointsActivity_Invite, "field 'CheckInAndGetPointsActivityInvite'", TextView.class);
        target.CheckInAndGetPointsActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.CheckInAndGetPointsActivity_LinearLayout, "field 'CheckInAndGetPointsActivityLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheckInAndGetPointsActivity target = this.target;
        // Guards against a repeated unbind once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.CheckInAndGetPointsActivityFinish = null;
        target.CheckInAndGetPointsActivityMyPoints = null;
        target.CheckInAndGetPointsActivityCashIncome = null;
        target.CheckInAndGetPointsActivitySignIn = null;
        target.CheckInAndGetPointsActivityCreateSpecialty = null;
        target.CheckInAndGetPointsActivityMyInvitationCode = null;
        target.CheckInAndGetPointsActivityInvite = null;
        target.CheckInAndGetPointsActivityLinearLayout = null;
    }
}
