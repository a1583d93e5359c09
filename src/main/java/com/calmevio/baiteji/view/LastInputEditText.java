/*
 * An EditText whose cursor is moved back to the end of its text whenever it lands elsewhere.
 */
package com.calmevio.baiteji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 光标总在文字末尾的输入框
 */
public class LastInputEditText extends EditText {

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a bare cursor is moved, never a range selection, and because setSelection calls
        // back here with selEnd equal to the length, the second call does nothing.
        if (selStart == selEnd && getText() != null && selEnd != getText().length()) {
            setSelection(getText().length());
        }
    }
}
