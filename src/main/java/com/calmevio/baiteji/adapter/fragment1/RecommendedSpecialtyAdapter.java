/*
 * Fills an AdapterView with recommended specialty items, each showing an image, a name and an area
 * name. getView reuses recycled rows through a ViewHolder kept in the view's tag and loads the
 * image with Glide. Taps on a row are reported by position to the listener set through
 * setListener.
 */
package com.calmevio.baiteji.adapter.fragment1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.RecommendedSpecialtyBean;

import java.util.List;

/**
 * 推荐特产dpt
 */

public class RecommendedSpecialtyAdapter extends BaseAdapter {
    Context mContext;
    List<RecommendedSpecialtyBean.DataBean.ListBean> list;
    OnItemClickListener listener;

    public RecommendedSpecialtyAdapter(Context mContext, List<RecommendedSpecialtyBean.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * A null list counts as empty, so the view shows no rows instead of failing.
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
     * The position itself serves as the id, so ids do not stay with an item if the list is
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is given; otherwise
        // the holder saved in its tag is reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops any layout params set on the layout's root
            // element.
            convertView = inflater.inflate(R.layout.recommendedspecialty_adapter, null);
            holder = new ViewHolder();
            holder.RecommendedSpecialtyAdapter_Relative = convertView.findViewById(R.id.RecommendedSpecialtyAdapter_Relative);
            holder.RecommendedSpecialtyAdapter_Image = convertView.findViewById(R.id.RecommendedSpecialtyAdapter_Image);
            holder.RecommendedSpecialtyAdapter_name = convertView.findViewById(R.id.RecommendedSpecialtyAdapter_name);
            holder.RecommendedSpecialtyAdapter_address = convertView.findViewById(R.id.RecommendedSpecialtyAdapter_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.RecommendedSpecialtyAdapter_address.setText(list.get(position).getAreaName());
        holder.RecommendedSpecialtyAdapter_name.setText(list.get(position).getName());
        if (list.get(position).getImage().indexOf("http") != -1) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));

            Glide.with(mContext).load(list.get(position).getImage())
                    .thumbnail(Glide.with(holder.RecommendedSpecialtyAdapter_Image).load(R.drawable.loading_01))
                    .apply(options)
                    .into(holder.RecommendedSpecialtyAdapter_Image);
        } else {
            // relative image path, prefix the server address
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
            Glide.with(mContext).load(Configs.getUrl() + list.get(position).getImage())
                    .thumbnail(Glide.with(holder.RecommendedSpecialtyAdapter_Image).load(R.drawable.loading_01))
                    .apply(options)
                    .into(holder.RecommendedSpecialtyAdapter_Image);

        }
        // Set on every call so the captured position follows the row being shown. The listener is
        // called without a null check, so setListener must run first.
        holder.RecommendedSpecialtyAdapter_Relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });


        return convertView;
    }

    class ViewHolder {
        public LinearLayout RecommendedSpecialtyAdapter_Relative;
        public ImageView RecommendedSpecialtyAdapter_Image;
        public TextView RecommendedSpecialtyAdapter_name;
        public TextView RecommendedSpecialtyAdapter_address;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }

}
