/*
 * Presents a whole category grid as one list row, so a scrolling list can host the grid. Each
 * getView call builds a fresh Fragment2HomeItemAdapter over xiangxiList, attaches it to the row's
 * grid and forwards the grid's cell taps to this adapter's own listener. newCateGoryList is not
 * rendered and is only returned from getItem.
 */
package com.calmevio.baiteji.adapter.fragment2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.SearchReturnBean;
import com.calmevio.baiteji.view.GridViewForScrollView;

import java.util.List;

public class Fragment2NewHomeAdapter extends BaseAdapter {
    private Context context;
    private List<SearchReturnBean.DataBean.ListBean> newCateGoryList;
    /**
     * Entries shown as the cells of the embedded grid.
     */
    private List<SearchReturnBean.DataBean.ListBean> xiangxiList;

    OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Fragment2NewHomeAdapter(Context context, List<SearchReturnBean.DataBean.ListBean> newCateGoryList,
                                   List<SearchReturnBean.DataBean.ListBean> xiangxiList) {
        this.context = context;
        this.newCateGoryList = newCateGoryList;
        this.xiangxiList = xiangxiList;
    }

    @Override
    public int getCount() {
        // A single row hosts the whole grid
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // The single row stands for the whole list
        return newCateGoryList;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Caches the grid view, so a recycled row skips the lookup.
     */
    private static class ViewHold {
        private GridViewForScrollView gridView;


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.fragment2_newitemhome_adapter, null);
            holder = new ViewHold();
            holder.gridView = (GridViewForScrollView) convertView.findViewById(R.id.gridView);

            convertView.setTag(holder);
        } else {

            holder = (ViewHold) convertView.getTag();
        }


        try {
            // A new inner adapter is made on every bind, so the cells always reflect xiangxiList
            // as it is when the row is drawn.
            Fragment2HomeItemAdapter adapter = new Fragment2HomeItemAdapter(context, xiangxiList);
            holder.gridView.setAdapter(adapter);
            adapter.setListener(new Fragment2HomeItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position passed on is the cell index within xiangxiList, not this
                    // adapter's single row, which is always 0.
                    listener.onItemClick(position);
                }
            });

        } catch (Exception e) {
            // A failure while wiring the grid is only logged; the row is still returned, possibly
            // with no adapter attached.
            e.printStackTrace();
        }

        return convertView;
    }
}
