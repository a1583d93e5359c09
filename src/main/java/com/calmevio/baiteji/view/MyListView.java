package com.calmevio.baiteji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The specialty list of the 特产 tab. Its callers set it View.VISIBLE while there are items and
 * View.GONE while the no-data view shows in its place.
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
