// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a dialog with
// one, two or three linked wheels; 确定 hands the chosen indexes to the OnOptionsSelectListener.
// An item shows its IPickerViewData text, or else its toString().
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int textColor;
    private final int textSize;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> items1;
    private List<?> items2;
    private List<?> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textColor, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public void setPicker(List<?> options1, List<?> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<?> options2, List<?> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(context);
        int count = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setTextColor(textColor);
            wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill();
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill();
        // The wheels are NumberPickers in an AlertDialog here, while Android-PickerView slides its
        // own wheel panel up from the bottom of the screen.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The View handed on is the row of wheels. Android-PickerView passes the
                        // view given to show(View), which is null after a plain show().
                        listener.onOptionsSelect(value(0), value(1), value(2), row);
                    }
                })
                .show();
    }

    // Gives each wheel the children of what the wheels before it show.
    private void fill() {
        setItems(wheels[0], items1);
        if (wheels[1] != null) {
            setItems(wheels[1], (List<?>) at(items2, value(0)));
        }
        if (wheels[2] != null) {
            setItems(wheels[2], (List<?>) at((List<?>) at(items3, value(0)), value(1)));
        }
    }

    private static Object at(List<?> list, int i) {
        return list != null && i < list.size() ? list.get(i) : null;
    }

    private void setItems(NumberPicker wheel, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
    }

    private int value(int wheel) {
        return wheels[wheel] == null ? 0 : wheels[wheel].getValue();
    }
}
