/*
 * Binds category entries to grid cells, each showing a rounded image loaded with Glide and the
 * entry's name. Rows are recycled through a holder kept in the view tag, so views are looked up
 * only when a cell is first inflated. Taps on a cell's image container report the cell position to
 * the listener from setListener, which has to be set before the first tap.
 */
package com.calmevio.baiteji.adapter.fragment2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.SearchReturnBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

public class Fragment2HomeItemAdapter extends BaseAdapter {
    private Context context;

    private List<SearchReturnBean.DataBean.ListBean> subList;

    /**
     * Receives the position of the tapped cell, and stays null until setListener is called.
     */
    OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Fragment2HomeItemAdapter(Context context, List<SearchReturnBean.DataBean.ListBean> subList) {
        this.context = context;
        this.subList = subList;
    }

    @Override
    public int getCount() {

        // A null list is treated as empty, so the grid shows no cells instead of failing.
        if (subList != null) {
            return subList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return subList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private static class ViewHold {
        private CustomRoundAngleImageView item_home_image;
        private TextView item_home_text;
        private LinearLayout Fragment2HomeItemAdapter_image_ll_grid;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        if (convertView == null) {
            // Only new cells are inflated and looked up; the holder stored as the tag lets
            // recycled cells skip findViewById.
            convertView = View.inflate(context, R.layout.fragment2_itemhomecategory_adapter, null);
            holder = new ViewHold();
            holder.item_home_image = (CustomRoundAngleImageView) convertView.findViewById(R.id.Fragment2HomeItemAdapter_image);
            holder.item_home_text = (TextView) convertView.findViewById(R.id.Fragment2HomeItemAdapter_text);
            holder.Fragment2HomeItemAdapter_image_ll_grid = (LinearLayout) convertView.findViewById(R.id.Fragment2HomeItemAdapter_image_ll_grid);
            convertView.setTag(holder);
        } else {

            holder = (ViewHold) convertView.getTag();
        }
        // Relative image paths are resolved against the server base URL
        if (subList.get(position).getImageUrl().indexOf("http")!=-1){
            // Any URL containing "http" anywhere, not just at the start, is loaded unchanged.
            Glide.with(context).load(subList.get(position).getImageUrl()).into(holder.item_home_image);
        }else {
            // For example, an image path of "img/a.png" becomes Configs.getUrl() followed by
            // "img/a.png".
            Glide.with(context).load(Configs.getUrl() + subList.get(position).getImageUrl()).into(holder.item_home_image);
        }

        holder.item_home_text.setText(subList.get(position).getName());
        // The click listener is set again on each bind, so a recycled cell reports its current
        // position rather than the one it was created for.
        holder.Fragment2HomeItemAdapter_image_ll_grid.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                listener.onItemClick(position);
            }

        });

        return convertView;
    }
}
