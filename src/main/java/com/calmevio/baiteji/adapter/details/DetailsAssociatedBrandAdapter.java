/*
 * Shows associated brands as rows with a name and an image loaded by Glide, and reports row taps
 * by position to a listener set through setListener. The list and context come in through the
 * constructor, and each bind reads the entry at its position for the text and the image address.
 */
package com.calmevio.baiteji.adapter.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.DetailsAssociatedBrandBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

//详情 关联品牌
public class DetailsAssociatedBrandAdapter extends RecyclerView.Adapter<DetailsAssociatedBrandAdapter.Holder> {
    Context context;
    /**
     * This is the list object the caller passed in, read by position on each bind. The caller's
     * changes appear after a RecyclerView notify call.
     */
    List<DetailsAssociatedBrandBean.DataBean> list;
    OnItemClickListener listener;

    public DetailsAssociatedBrandAdapter(Context context, List<DetailsAssociatedBrandBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.detailsassociatedbrand_adapter, parent, false);
        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.DetailsAssociatedBrandAdapter_Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. The listener field is read when the
                // row is tapped, so setListener must run before any tap.
                listener.onItemClick(position);
            }
        });
        holder.DetailsAssociatedBrandAdapter_Text.setText(list.get(position).getName());
        String image = list.get(position).getImage();
        // The image string goes to Glide unchanged, with no base prefix, so it must already be a
        // loadable address.
        Glide.with(context).load(image).into(holder.DetailsAssociatedBrandAdapter_Image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Finds the row container, the name text and the rounded image view once for each inflated
     * row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout DetailsAssociatedBrandAdapter_Linear;
        TextView DetailsAssociatedBrandAdapter_Text;
        CustomRoundAngleImageView DetailsAssociatedBrandAdapter_Image;

        public Holder(@NonNull View inflate) {
            super(inflate);
            DetailsAssociatedBrandAdapter_Linear = inflate.findViewById(R.id.DetailsAssociatedBrandAdapter_Linear);
            DetailsAssociatedBrandAdapter_Text = inflate.findViewById(R.id.DetailsAssociatedBrandAdapter_Text);
            DetailsAssociatedBrandAdapter_Image = inflate.findViewById(R.id.DetailsAssociatedBrandAdapter_Image);
        }
    }
}
