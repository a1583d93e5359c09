// Stand-in for XLHRatingBar (com.xingliuhua.xlhratingbar): a row of star views built from the class
// named by setRatingViewClassName (a View with a (Context) constructor). Stars up to the rating are
// selected; while enabled, a tap on a star sets the rating to it and calls the listener.
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(float rating, int numStars);
    }

    private final List<View> stars = new ArrayList<>();
    private int numStars;
    private float rating;
    private String ratingViewClassName;
    private OnRatingChangeListener listener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        build();
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).setSelected(i < Math.round(rating));
        }
    }

    public void setRatingViewClassName(String className) {
        ratingViewClassName = className;
        build();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    // Replaces all of the bar's children, so it holds only the stars the last setNumStars built.
    private void build() {
        removeAllViews();
        stars.clear();
        if (ratingViewClassName == null) {
            return;
        }
        for (int i = 0; i < numStars; i++) {
            final View star;
            try {
                star = (View) Class.forName(ratingViewClassName).getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(ratingViewClassName, e);
            }
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEnabled()) {
                        setRating(count);
                        if (listener != null) {
                            listener.onChange(count, numStars);
                        }
                    }
                }
            });
            stars.add(star);
            addView(star);
        }
        setRating(rating);
    }
}
