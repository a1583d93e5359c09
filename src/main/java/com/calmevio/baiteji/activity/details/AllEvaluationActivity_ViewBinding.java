/*
 * Binds the views of the all-comments screen into AllEvaluationActivity's fields by id, and clears
 * them again. Each lookup goes through Utils.findRequiredViewAsType, which throws with a message
 * naming the field if the id is missing from the source view or the view has a different class.
 * unbind may run only once: it clears target first and throws IllegalStateException on a second
 * call. It then nulls every field, so the activity stops holding the views.
 */
package com.calmevio.baiteji.activity.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AllEvaluationActivity_ViewBinding implements Unbinder {
  private AllEvaluationActivity target;

  public AllEvaluationActivity_ViewBinding(AllEvaluationActivity target) {
    // ButterKnife.bind(activity) reaches this constructor. BaseActivity calls bind right after
    // setContentView, when all the ids already exist in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllEvaluationActivity_ViewBinding(AllEvaluationActivity target, View source) {
    this.target = target;

    // Each assignment writes straight into a field of the activity, so those fields must not be
    // private. The quoted text is used only in the error message.
    target.AllEvaluationFinish = Utils.findRequiredViewAsType(source, R.id.AllEvaluation_finish, "field 'AllEvaluationFinish'", LinearLayout.class);
    target.AllEvaluationXRecyclerView = Utils.findRequiredViewAsType(source, R.id.AllEvaluation_XRecyclerView, "field 'AllEvaluationXRecyclerView'", XRecyclerView.class);
    target.AllEvaluationNoData = Utils.findRequiredViewAsType(source, R.id.AllEvaluation_NoData, "field 'AllEvaluationNoData'", LinearLayout.class);
    target.AllEvaluationActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.AllEvaluationActivity_LinearLayout, "field 'AllEvaluationActivityLinearLayout'", RelativeLayout.class);
    target.AllEvaluationActivityNumberOfLikes = Utils.findRequiredViewAsType(source, R.id.AllEvaluationActivity_NumberOfLikes, "field 'AllEvaluationActivityNumberOfLikes'", TextView.class);
    target.AllEvaluationActivityGiveTheThumbsUpAndLeavingAMessage = Utils.findRequiredViewAsType(source, R.id.AllEvaluationActivity_giveTheThumbsUpAndLeavingAMessage, "field 'AllEvaluationActivityGiveTheThumbsUpAndLeavingAMessage'", RelativeLayout.class);
    target.AllEvaluationActivityInputComplete = Utils.findRequiredViewAsType(source, R.id.AllEvaluationActivity_InputComplete, "field 'AllEvaluationActivityInputComplete'", TextView.class);
    target.AllEvaluationActivityLastInputEditText = Utils.findRequiredViewAsType(source, R.id.AllEvaluationActivity_LastInputEditText, "field 'AllEvaluationActivityLastInputEditText'", LastInputEditText.class);
    target.AllEvaluationActivityLastInputEditTextLinearLayout = Utils.findRequiredViewAsType(source, R.id.AllEvaluationActivity_LastInputEditText_LinearLayout, "field 'AllEvaluationActivityLastInputEditTextLinearLayout'", LinearLayout.class);
    target.AllEvaluationActivityTextView = Utils.findRequiredViewAsType(source, R.id.AllEvaluationActivity_TextView, "field 'AllEvaluationActivityTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AllEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at once instead of running
    // twice.
    this.target = null;

    // From here on the activity's view fields are null, and any code that touches them after
    // unbind sees null.
    target.AllEvaluationFinish = null;
    target.AllEvaluationXRecyclerView = null;
    target.AllEvaluationNoData = null;
    target.AllEvaluationActivityLinearLayout = null;
    target.AllEvaluationActivityNumberOfLikes = null;
    target.AllEvaluationActivityGiveTheThumbsUpAndLeavingAMessage = null;
    target.AllEvaluationActivityInputComplete = null;
    target.AllEvaluationActivityLastInputEditText = null;
    target.AllEvaluationActivityLastInputEditTextLinearLayout = null;
    target.AllEvaluationActivityTextView = null;
  }
}
