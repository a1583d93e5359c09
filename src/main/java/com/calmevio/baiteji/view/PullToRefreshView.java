/*
 * Wraps one content view in a vertical LinearLayout and turns a drag past its top or bottom into a
 * refresh or load-more request. Inflation puts a hidden header label above the content and a
 * hidden footer label below it. onInterceptTouchEvent takes the drag once the content cannot
 * scroll further that way; onTouchEvent fires a listener on release after a long enough pull. The
 * shown label marks a running request until the caller hides it with the matching complete method.
 */
package com.calmevio.baiteji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载：内容（布局里的子控件）到顶时下拉，通知 OnHeaderRefreshListener；
 * 到底时上拉，通知 OnFooterRefreshListener。完成后调用 onHeaderRefreshComplete / onFooterRefreshComplete
 */
public class PullToRefreshView extends LinearLayout {
    /**
     * How far a finger must move before the drag is taken from the content.
     */
    private final int touchSlop;
    /**
     * Pull needed at release to fire a listener: 60 dp, 180 px at density 3.
     */
    private final int pullDistance;
    /**
     * Raw screen Y of the last ACTION_DOWN, recorded during interception and read by both touch
     * methods.
     */
    private float downY;
    private TextView header;
    private TextView footer;
    private View content;
    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterRefreshListener onFooterRefreshListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the labels are added; after addView(header, 0) index 0 would be the header.
        content = getChildAt(0);
        header = state("正在刷新…");
        footer = state("正在加载…");
        addView(header, 0);
        addView(footer);
    }

    private TextView state(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 20, 0, 20);
        view.setVisibility(GONE);
        return view;
    }

    /**
     * Both touch methods ignore new pulls while this holds.
     */
    private boolean refreshing() {
        return header.getVisibility() == VISIBLE || footer.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing()) {
            float dy = ev.getRawY() - downY;
            // With a 24 px slop, a 30 px downward move with the content at its top is intercepted;
            // the same move mid-list stays with the content.
            return dy > touchSlop && !content.canScrollVertically(-1)
                    || dy < -touchSlop && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the release decides. dy counts from the down point, so a 200 px pull against a 180
        // px threshold fires the header listener.
        if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing()) {
            float dy = ev.getRawY() - downY;
            if (dy >= pullDistance && !content.canScrollVertically(-1) && onHeaderRefreshListener != null) {
                header.setVisibility(VISIBLE);
                onHeaderRefreshListener.onHeaderRefresh(this);
            } else if (dy <= -pullDistance && !content.canScrollVertically(1) && onFooterRefreshListener != null) {
                footer.setVisibility(VISIBLE);
                onFooterRefreshListener.onFooterRefresh(this);
            }
        }
        // Consuming every event keeps the gesture coming here until ACTION_UP.
        return true;
    }

    /**
     * Until this is called the header stays visible and further pulls are ignored.
     */
    public void onHeaderRefreshComplete() {
        header.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        footer.setVisibility(GONE);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        onFooterRefreshListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
