/*
 * Draws 27 index labels, A to Z then #, stacked evenly over the view's height, and turns the y
 * position of a touch into one of them. onTouchEvent maps a press or drag to an index and clamps
 * it. It then marks the index through setScaleItemCount, which also redraws, and reports it to the
 * callback set by setOnStrSelectCallBack. The marked index in selected is shared by touch handling
 * and onDraw, so a caller can also mark a letter without a touch.
 */
package com.calmevio.baiteji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条 A–Z、#：按下或滑到一个字母时回调它；setScaleItemCount 标出第几个字母
 */
public class SideBar extends View {

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISideBarSelectCallBack callBack;
    /**
     * -1 marks no letter, so onDraw draws every label grey until one is chosen.
     */
    private int selected = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the label size follows the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    /** 标出第 index 个字母 */
    public void setScaleItemCount(int index) {
        selected = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal slot; a height of 540 px gives 20 px per label.
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? 0xFFFF9900 : Color.GRAY);
            // The baseline sits at 0.7 of the slot: with 20 px slots, label 0 is drawn at y 14,
            // label 1 at 34.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The touch's share of the height picks the slot: y 275 of a 540 px view gives 275 /
            // 540 * 27 = 13.75, cut to 13, which is "N".
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            // A drag above the top or below the bottom gives a negative index or one past the end;
            // clamping keeps it inside the array.
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // During a drag the callback fires only on entering a new label, while a fresh press
            // fires even on the label already marked.
            if (index != selected || action == MotionEvent.ACTION_DOWN) {
                setScaleItemCount(index);
                if (callBack != null) {
                    callBack.onSelectStr(index, LETTERS[index]);
                }
            }
        }
        // Returning true claims the whole gesture, so the view keeps receiving the MOVE events of
        // a drag.
        return true;
    }
}
