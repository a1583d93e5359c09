/*
 * Binds the finish button, the content TextView and the title TextView of a MessageDetailsActivity
 * by id and clears them in unbind(). The one-argument constructor searches the window's decor
 * view, and unbind() may run only once.
 */
package com.calmevio.baiteji.activity.fragment1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // The decor view spans the whole window, so the layout must be set before this binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    target.MessageDetailsActivityFinish = Utils.findRequiredViewAsType(source, R.id.MessageDetailsActivity_finish, "field 'MessageDetailsActivityFinish'", LinearLayout.class);
    target.MessageDetailsActivityWebView = Utils.findRequiredViewAsType(source, R.id.MessageDetailsActivity_WebView, "field 'MessageDetailsActivityWebView'", TextView.class);
    target.MessageDetailsActivityTitleTextView = Utils.findRequiredViewAsType(source, R.id.MessageDetailsActivity_TitleTextView, "field 'MessageDetailsActivityTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MessageDetailsActivityFinish = null;
    target.MessageDetailsActivityWebView = null;
    target.MessageDetailsActivityTitleTextView = null;
  }
}
