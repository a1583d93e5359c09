/*
 * Connects a MessageListActivity to the views of its layout. The two-argument constructor looks up
 * each view by resource id under a root view and stores it in the matching activity field.
 * unbind() later sets those fields back to null. The binding must be built after the activity's
 * content view exists, because every lookup is required. unbind() may succeed only once per
 * binding.
 */
package com.calmevio.baiteji.activity.fragment1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private MessageListActivity target;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's content
   * can be found.
   */
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, throws an exception whose
    // message names the field in the quoted text, instead of leaving the field null.
    target.MessageActivityRectcler = Utils.findRequiredViewAsType(source, R.id.MessageActivity_Rectcler, "field 'MessageActivityRectcler'", XRecyclerView.class);
    target.MessageActivityFinish = Utils.findRequiredViewAsType(source, R.id.MessageActivity_finish, "field 'MessageActivityFinish'", LinearLayout.class);
    target.MessageActivityText = Utils.findRequiredViewAsType(source, R.id.MessageActivity_Text, "field 'MessageActivityText'", TextView.class);
    target.MessageActivityMessageTextView = Utils.findRequiredViewAsType(source, R.id.MessageActivity_MessageTextView, "field 'MessageActivityMessageTextView'", TextView.class);
    // Fields bound with findRequiredView are typed as plain View, so only the presence of the id
    // is checked, not the class.
    target.MessageActivityMessageView = Utils.findRequiredView(source, R.id.MessageActivity_MessageView, "field 'MessageActivityMessageView'");
    target.MessageActivityMessage = Utils.findRequiredViewAsType(source, R.id.MessageActivity_Message, "field 'MessageActivityMessage'", RelativeLayout.class);
    target.MessageActivityGiveTheThumbsUpdTextView = Utils.findRequiredViewAsType(source, R.id.MessageActivity_GiveTheThumbsUpdTextView, "field 'MessageActivityGiveTheThumbsUpdTextView'", TextView.class);
    target.MessageActivityGiveTheThumbsUpdView = Utils.findRequiredView(source, R.id.MessageActivity_GiveTheThumbsUpdView, "field 'MessageActivityGiveTheThumbsUpdView'");
    target.MessageActivityGiveTheThumbsUpd = Utils.findRequiredViewAsType(source, R.id.MessageActivity_GiveTheThumbsUpd, "field 'MessageActivityGiveTheThumbsUpd'", RelativeLayout.class);
    target.MyCollectionActivityCommentTextView = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_CommentTextView, "field 'MyCollectionActivityCommentTextView'", TextView.class);
    target.MyCollectionActivityCommentView = Utils.findRequiredView(source, R.id.MyCollectionActivity_CommentView, "field 'MyCollectionActivityCommentView'");
    target.MyCollectionActivityComment = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_Comment, "field 'MyCollectionActivityComment'", RelativeLayout.class);
    target.MessageActivityNoData = Utils.findRequiredViewAsType(source, R.id.MessageActivity_NoData, "field 'MessageActivityNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the activity no longer holds any of the bound views, so code using
    // these fields must run before unbind.
    target.MessageActivityRectcler = null;
    target.MessageActivityFinish = null;
    target.MessageActivityText = null;
    target.MessageActivityMessageTextView = null;
    target.MessageActivityMessageView = null;
    target.MessageActivityMessage = null;
    target.MessageActivityGiveTheThumbsUpdTextView = null;
    target.MessageActivityGiveTheThumbsUpdView = null;
    target.MessageActivityGiveTheThumbsUpd = null;
    target.MyCollectionActivityCommentTextView = null;
    target.MyCollectionActivityCommentView = null;
    target.MyCollectionActivityComment = null;
    target.MessageActivityNoData = null;
  }
}
