/*
 * Butter Knife binding that fills the activity's seven view fields from the layout by id and
 * clears them again on unbind. Each lookup fails with an exception naming the field if the id is
 * missing or the view has another type, so layout and field types have to stay in step.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // With no view given, the window's decor view is the root searched for all ids.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        this.target = target;

        target.InviteFriendsActivityFinish = Utils.findRequiredViewAsType(source, R.id.InviteFriendsActivity_Finish, "field 'InviteFriendsActivityFinish'", LinearLayout.class);
        target.InviteFriendsActivityMyInvitationCode = Utils.findRequiredViewAsType(source, R.id.InviteFriendsActivity_MyInvitationCode, "field 'InviteFriendsActivityMyInvitationCode'", TextView.class);
        target.InviteFriendsActivityInviteNow = Utils.findRequiredViewAsType(source, R.id.InviteFriendsActivity_InviteNow, "field 'InviteFriendsActivityInviteNow'", TextView.class);
        target.InviteFriendsActivityNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.InviteFriendsActivity_NumberOfPeople, "field 'InviteFriendsActivityNumberOfPeople'", TextView.class);
        target.InviteFriendsActivityIntegralNum = Utils.findRequiredViewAsType(source, R.id.InviteFriendsActivity_IntegralNum, "field 'InviteFriendsActivityIntegralNum'", TextView.class);
        target.InviteFriendsActivityGoToSee = Utils.findRequiredViewAsType(source, R.id.InviteFriendsActivity_GoToSee, "field 'InviteFriendsActivityGoToSee'", TextView.class);
        target.InviteFriendsActivityScrollView = Utils.findRequiredViewAsType(source, R.id.InviteFriendsActivity_ScrollView, "field 'InviteFriendsActivityScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // unbind works once; a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding keeps no reference to the activity.
        this.target = null;

        target.InviteFriendsActivityFinish = null;
        target.InviteFriendsActivityMyInvitationCode = null;
        target.InviteFriendsActivityInviteNow = null;
        target.InviteFriendsActivityNumberOfPeople = null;
        target.InviteFriendsActivityIntegralNum = null;
        target.InviteFriendsActivityGoToSee = null;
        target.InviteFriendsActivityScrollView = null;
    }
}
