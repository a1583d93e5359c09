/*
 * A single number-input field, capped at six characters, that reports after every edit whether the
 * code is complete. The field is built and watched in the constructor. After each change,
 * inputComplete is called when the text is exactly six characters long and invalidContent
 * otherwise, so deleting a digit from a full code reports invalid again. getEditContent reads the
 * current text at any time.
 */
package com.calmevio.baiteji.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 短信验证码输入框：输满 6 位时通知 inputComplete，否则 invalidContent
 */
public class VerifyCodeView extends LinearLayout {
    private static final int LENGTH = 6;
    private EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter refuses characters past six, so the text never exceeds LENGTH and the
        // equality test below is met exactly at six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setGravity(Gravity.CENTER);
        // Letter spacing is in ems, so 1 puts one font-size of space between the digits.
        editText.setLetterSpacing(1f);
        editText.setHint("请输入6位验证码");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made while no listener is set are not reported, and a listener set later
                // hears only about later changes.
                if (inputCompleteListener == null) {
                    return;
                }
                // Only the length is compared; the characters themselves are not checked here.
                if (s.length() == LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
