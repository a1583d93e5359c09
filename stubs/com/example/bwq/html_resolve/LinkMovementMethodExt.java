// Stand-in for LinkMovementMethodExt (com.example.bwq.html_resolve): a LinkMovementMethod that, on a
// tap on a span of the given class, posts what=1 with the tapped image's source URL to the Handler.
package com.example.bwq.html_resolve;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementMethodExt extends LinkMovementMethod {

    private final Handler handler;
    private final Class<?> spanClass;

    private LinkMovementMethodExt(Handler handler, Class<?> spanClass) {
        this.handler = handler;
        this.spanClass = spanClass;
    }

    public static LinkMovementMethodExt getInstance(Handler handler, Class<?> spanClass) {
        return new LinkMovementMethodExt(handler, spanClass);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (event.getAction() == MotionEvent.ACTION_UP && layout != null) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            Object[] spans = buffer.getSpans(offset, offset, spanClass);
            if (spans.length > 0) {
                if (spans[0] instanceof ImageSpan) {
                    handler.obtainMessage(1, ((ImageSpan) spans[0]).getSource()).sendToTarget();
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
