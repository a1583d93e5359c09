// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView where a pull down at
// the top calls onRefresh, and scrolling to the last item calls onLoadMore once until
// loadMoreComplete().
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loadingMore && !refreshing && loadingListener != null && lastItemShown()) {
                    loadingMore = true;
                    loadingListener.onLoadMore();
                }
            }
        });
    }

    private boolean lastItemShown() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        return count > 0 && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == count - 1;
    }

    // A drag of 60dp downwards that ends while the list is at its top counts as a pull to refresh.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !canScrollVertically(-1)
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density
                && !refreshing && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }
}
