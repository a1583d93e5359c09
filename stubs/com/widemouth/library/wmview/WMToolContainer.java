// Stand-in for WMToolContainer (com.widemouth.library.wmview): a row of buttons (bold, italic,
// underline) that turn the style on or off for the selected text of its WMEditText.
package com.widemouth.library.wmview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class WMToolContainer extends LinearLayout {

    private WMEditText editText;

    public WMToolContainer(Context context) {
        this(context, null);
    }

    public WMToolContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = {"B", "I", "U"};
        for (int i = 0; i < labels.length; i++) {
            final int style = i;
            Button button = new Button(context);
            button.setText(labels[i]);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(style);
                }
            });
            addView(button);
        }
    }

    void setEditText(WMEditText editText) {
        this.editText = editText;
    }

    // style: 0 bold, 1 italic, 2 underline.
    private void toggle(int style) {
        if (editText == null || editText.getSelectionStart() >= editText.getSelectionEnd()) {
            return;
        }
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        boolean had = false;
        for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
            if (styleOf(span) == style && text.getSpanEnd(span) > start && text.getSpanStart(span) < end) {
                text.removeSpan(span);
                had = true;
            }
        }
        if (!had) {
            Object span = style == 2 ? new UnderlineSpan() : new StyleSpan(style == 0 ? Typeface.BOLD : Typeface.ITALIC);
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private static int styleOf(CharacterStyle span) {
        if (span instanceof UnderlineSpan) {
            return 2;
        }
        if (span instanceof StyleSpan) {
            int s = ((StyleSpan) span).getStyle();
            return s == Typeface.BOLD ? 0 : s == Typeface.ITALIC ? 1 : -1;
        }
        return -1;
    }
}
