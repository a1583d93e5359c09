// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder): keeps the
// settings and builds the OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;
    private int textColor = 0xFF000000;
    private int textSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    // The wheels here draw their own dividers.
    public OptionsPickerBuilder setDividerColor(int color) {
        // The color is ignored here, whereas Android-PickerView's builder applies it to the
        // dividers of its wheels.
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        textSize = sp;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, title, textColor, textSize);
    }
}
