/*
 * Binds product entries into RecyclerView rows built from the fragment4_adapter layout. Each row
 * shows a Glide-loaded image, a name, an introduction, and favorite and praise counts with suffix
 * text. The separator view is hidden on the last row. The list is kept by reference, so its owner
 * must call the RecyclerView notify methods after changing it. Row taps are reported by index
 * through OnItemClickListener, which is called without a null check, so setListener must run
 * before the first tap.
 */
package com.calmevio.baiteji.adapter.fragment4;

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
import com.calmevio.baiteji.bean.Fragment4Bean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

public class Fragment4Adapter extends RecyclerView.Adapter<Fragment4Adapter.Holder>{
    /**
     * Same list object the caller passed in. The constructor does not copy it, so outside edits
     * show up on the next bind.
     */
    List<Fragment4Bean.DataBean.ListBean> list;
    Context context;
    OnItemClickListener listener;

    public Fragment4Adapter(Context context, List<Fragment4Bean.DataBean.ListBean> list) {
        this.list=list;
        this.context=context;
    }

    /**
     * Looks up each row view once per inflated row, so rebinding a recycled holder does not search
     * the view tree again.
     */
    public class Holder extends RecyclerView.ViewHolder{
        LinearLayout Fragment4Adapter_product;//视图
        CustomRoundAngleImageView Fragment4Adapter_productImage;//商品图片
        TextView Fragment4Adapter_productTextName;//商品名称
        TextView Fragment4Adapter_productIntroduction;//简介
        TextView Fragment4Adapter_productNumberOfCollections;//收藏数
        TextView Fragment4Adapter_productNumberOfLikes;//点赞数
        View Fragment4Adapter_productView;
        public Holder(@NonNull View itemView) {
            super(itemView);
            Fragment4Adapter_product=itemView.findViewById(R.id.Fragment4Adapter_product);
            Fragment4Adapter_productImage=itemView.findViewById(R.id.Fragment4Adapter_productImage);
            Fragment4Adapter_productTextName=itemView.findViewById(R.id.Fragment4Adapter_productTextName);
            Fragment4Adapter_productIntroduction=itemView.findViewById(R.id.Fragment4Adapter_productIntroduction);
            Fragment4Adapter_productNumberOfCollections=itemView.findViewById(R.id.Fragment4Adapter_productNumberOfCollections);
            Fragment4Adapter_productNumberOfLikes=itemView.findViewById(R.id.Fragment4Adapter_productNumberOfLikes);
            Fragment4Adapter_productView=itemView.findViewById(R.id.Fragment4Adapter_productView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the XML layout params apply while leaving
        // the adding of the view to RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.fragment4_adapter,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // Only the final row loses its separator: with 5 items, position 4 is hidden and 0 to 3
        // are shown. The else branch is needed because a recycled holder may still carry GONE from
        // an earlier last-row bind.
        if(list.size()-1==position){
            holder.Fragment4Adapter_productView.setVisibility(View.GONE);
        }else{
            holder.Fragment4Adapter_productView.setVisibility(View.VISIBLE);
        }

        Glide.with(context)
                .load(list.get(position).getImage())
                .into(holder.Fragment4Adapter_productImage);
        // String concatenation turns the value into text, so a null name would appear as the word
        // null rather than failing.
        holder.Fragment4Adapter_productTextName.setText(""+list.get(position).getName());
        // The count is followed by a fixed suffix, so a favorites value of 12 is shown as 12人收藏.
        holder.Fragment4Adapter_productNumberOfCollections.setText(list.get(position).getFavorites()+"人收藏");
        holder.Fragment4Adapter_productNumberOfLikes.setText(list.get(position).getPraises()+"人点赞");
        holder.Fragment4Adapter_productIntroduction.setText(""+list.get(position).getIntroduction());

        holder.Fragment4Adapter_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, not the holder's current
                // adapter position.
                listener.callBack(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows no rows and binds
        // nothing.
        return list.size();
    }

    public interface OnItemClickListener{
        void callBack(int position);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
