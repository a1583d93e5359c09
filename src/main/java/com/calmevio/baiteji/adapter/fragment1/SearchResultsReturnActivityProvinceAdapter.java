/*
 * Lists provinces or cities as selectable chips, with the mode chosen by the type string given to
 * the constructor: "省级" uses each item's province flag and "城市" its urban flag. A tap reports the
 * position to the listener and marks that item's flag true on the bean. getView paints a row as
 * selected or not from the same flag, so a new highlight appears once the row is bound again. This
 * adapter only ever sets flags and never clears them.
 */
package com.calmevio.baiteji.adapter.fragment1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.AddressSelectBean;

import java.util.List;

/**
 * 省级/城市 address 的dp
 */

public class SearchResultsReturnActivityProvinceAdapter extends BaseAdapter {
    Context mContext;
    List<AddressSelectBean.DataBean> list;
    OnItemClickListener listener;
    /**
     * Compared with equals, so it must be non-null. A value other than the two modes gives rows
     * with no click marking and no highlight styling.
     */
    String type;

    public SearchResultsReturnActivityProvinceAdapter(Context mContext, List<AddressSelectBean.DataBean> list, String type) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.searchresultsreturnactivityprovince_adapter, null);
            holder = new ViewHolder();
            holder.SearchResultsReturnActivityProvinceAdapter_Text = convertView.findViewById(R.id.SearchResultsReturnActivityProvinceAdapter_Text);
            holder.SearchResultsReturnActivityProvinceAdapter_LinearLayout = convertView.findViewById(R.id.SearchResultsReturnActivityProvinceAdapter_LinearLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Appending "" makes a null name show as the text "null".
        holder.SearchResultsReturnActivityProvinceAdapter_Text.setText(list.get(position).getName() + "");

        holder.SearchResultsReturnActivityProvinceAdapter_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flag is set, so code inside it still sees the item
                // as unselected. It is called without a null check, so setListener must come
                // first.
                listener.onItemClick(position);
                if (type.equals("省级")) {
                    list.get(position).setProvince(true);

                } else if (type.equals("城市")) {
                    list.get(position).setUrban(true);

                }
            }
        });
        // Both the selected and unselected branches set the background and the text color, so a
        // recycled view never keeps the previous row's highlight. For example, a selected province
        // shows the bg1 drawable with white text, and any other shows the plain drawable with
        // 333333 text.
        if (type.equals("省级")) {
            if (list.get(position).getProvince()) {
                holder.SearchResultsReturnActivityProvinceAdapter_LinearLayout.setBackgroundResource(R.drawable.navufation_ebook_header_bg1);
                holder.SearchResultsReturnActivityProvinceAdapter_Text.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.SearchResultsReturnActivityProvinceAdapter_LinearLayout.setBackgroundResource(R.drawable.navufation_ebook_header_bg);
                holder.SearchResultsReturnActivityProvinceAdapter_Text.setTextColor(ContextCompat.getColor(mContext, R.color.f333333));

            }
        } else if (type.equals("城市")) {
            if (list.get(position).getUrban()) {
                holder.SearchResultsReturnActivityProvinceAdapter_LinearLayout.setBackgroundResource(R.drawable.navufation_ebook_header_bg1);
                holder.SearchResultsReturnActivityProvinceAdapter_Text.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.SearchResultsReturnActivityProvinceAdapter_LinearLayout.setBackgroundResource(R.drawable.navufation_ebook_header_bg);
                holder.SearchResultsReturnActivityProvinceAdapter_Text.setTextColor(ContextCompat.getColor(mContext, R.color.f333333));
            }
        }


        return convertView;
    }

    class ViewHolder {
        LinearLayout SearchResultsReturnActivityProvinceAdapter_LinearLayout;
        TextView SearchResultsReturnActivityProvinceAdapter_Text;

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }

}
