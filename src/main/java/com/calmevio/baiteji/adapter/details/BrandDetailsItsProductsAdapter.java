/*
 * Lists a brand's products in a RecyclerView; each row, inflated from
 * branddetailsitsproducts_adapter, shows the product's name and image from
 * BrandDetailsItsProductsBean.DataBean. Row taps go out through OnItemClickListener with the row
 * position, and the adapter does no navigation itself. The holder of the list maps the position
 * back to a product, and setListener must be called before the first tap. The list is read by
 * reference, so changes to it need a notify call on the adapter.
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
import com.calmevio.baiteji.bean.BrandDetailsItsProductsBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

/**
 * 品牌下的商品
 */
public class BrandDetailsItsProductsAdapter extends RecyclerView.Adapter<BrandDetailsItsProductsAdapter.Holder> {
    Context context;
    List<BrandDetailsItsProductsBean.DataBean> list;

    public BrandDetailsItsProductsAdapter(Context context, List<BrandDetailsItsProductsBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.branddetailsitsproducts_adapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Re-attached on every bind, so a reused holder reports the position of the product it
        // shows now, not the one it showed before.
        holder.BrandDetailsItsProductsAdapter_Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        holder.BrandDetailsItsProductsAdapter_Text.setText(list.get(position).getName());
        // Glide ties the load to context, and no transform or error image is applied here.
        Glide.with(context)
                .load(list.get(position).getImage())
                .into(holder.BrandDetailsItsProductsAdapter_Image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the three row views, found once when the layout is inflated.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout BrandDetailsItsProductsAdapter_Linear;
        TextView BrandDetailsItsProductsAdapter_Text;
        CustomRoundAngleImageView BrandDetailsItsProductsAdapter_Image;

        public Holder(View view) {
            super(view);
            BrandDetailsItsProductsAdapter_Linear = (LinearLayout) view.findViewById(R.id.BrandDetailsItsProductsAdapter_Linear);
            BrandDetailsItsProductsAdapter_Text = (TextView) view.findViewById(R.id.BrandDetailsItsProductsAdapter_Text);
            BrandDetailsItsProductsAdapter_Image = (CustomRoundAngleImageView) view.findViewById(R.id.BrandDetailsItsProductsAdapter_Image);
        }
    }

    BrandDetailsItsProductsAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(BrandDetailsItsProductsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
