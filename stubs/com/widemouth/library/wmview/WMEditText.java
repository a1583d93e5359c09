// Stand-in for WMEditText (com.widemouth.library.wmview): an EditText whose styles are set by the
// buttons of a WMToolContainer and whose text and styles getHtml() gives as HTML.
package com.widemouth.library.wmview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.EditText;

public class WMEditText extends EditText {

    public WMEditText(Context context) {
        super(context);
    }

    public WMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithToolContainer(WMToolContainer toolContainer) {
        toolContainer.setEditText(this);
    }

    public String getHtml() {
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
