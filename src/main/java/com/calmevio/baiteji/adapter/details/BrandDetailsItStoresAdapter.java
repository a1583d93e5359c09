/*
 * Shows a brand's stores as RecyclerView rows inflated from branddetailsitstores_adapter, each
 * with a name and an image taken from BrandDetailsItStoresBean.DataBean. A tap anywhere on a row's
 * outer layout is passed to the OnItemClickListener with that row's position. The screen holding
 * this adapter must therefore call setListener before rows can be tapped, and it looks the store
 * up in its own list by that position.
 */
package com.calmevio.baiteji.adapter.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.BrandDetailsItStoresBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

/**
 * 品牌下的门店
 */
public class BrandDetailsItStoresAdapter extends RecyclerView.Adapter<BrandDetailsItStoresAdapter.Holder>{
    Context context;
    List<BrandDetailsItStoresBean.DataBean> list;
    public BrandDetailsItStoresAdapter(Context context, List<BrandDetailsItStoresBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.branddetailsitstores_adapter,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        // Set on each bind rather than once in the holder, so the captured position follows the
        // row this recycled holder now shows.
        holder.BrandDetailsItStoresAdapter_Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        holder.BrandDetailsItStoresAdapter_Text.setText(list.get(position).getName());
        // Glide loads the image straight into the rounded view; unlike the avatar adapters, no
        // error image is given here.
        Glide.with(context)
                .load(list.get(position).getImage())
                .into(holder.BrandDetailsItStoresAdapter_Image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row views, looked up once per inflated layout.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout BrandDetailsItStoresAdapter_Linear;
        TextView BrandDetailsItStoresAdapter_Text;
        CustomRoundAngleImageView BrandDetailsItStoresAdapter_Image;
        public Holder(View view) {
            super(view);
            BrandDetailsItStoresAdapter_Linear= (LinearLayout)view.findViewById(R.id.BrandDetailsItStoresAdapter_Linear);
            BrandDetailsItStoresAdapter_Text= (TextView) view.findViewById(R.id.BrandDetailsItStoresAdapter_Text);
            BrandDetailsItStoresAdapter_Image= (CustomRoundAngleImageView)view.findViewById(R.id.BrandDetailsItStoresAdapter_Image);
        }
    }

    OnItemClickListener listener;

    /**
     * Receives only the tapped row's position.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
