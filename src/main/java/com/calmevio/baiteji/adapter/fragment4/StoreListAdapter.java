/*
 * Shows store entries in RecyclerView rows using the same fragment4_adapter layout and view ids as
 * the product list. Each row gets a Glide-loaded image, name, introduction, and favorite and
 * praise counts with suffix text. The bottom separator is hidden on the last row. The list is kept
 * by reference and row taps go to OnItemClickListener by index. That listener is called without a
 * null check, so it has to be set through setListener before rows can be tapped.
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
import com.calmevio.baiteji.bean.StoreListBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.Holder>{
    /**
     * Held by reference rather than copied. Changes made by the caller appear only after a notify
     * call triggers a rebind.
     */
    List<StoreListBean.DataBean.ListBean> list;
    Context context;
    StoreListAdapter.OnItemClickListener listener;
    public interface OnItemClickListener{
        void callBack(int position);
    }
    public StoreListAdapter(Context context, List<StoreListBean.DataBean.ListBean> list) {
        this.list=list;
        this.context=context;
    }
    /**
     * Field names and ids match the product adapter because both inflate the same row layout.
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
    public StoreListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // given so the layout's size params take effect.
        View view= LayoutInflater.from(context).inflate(R.layout.fragment4_adapter,parent,false);
        return new StoreListAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreListAdapter.Holder holder, final int position) {
        // Hides the separator only at index size minus one: with 3 stores, only position 2 hides
        // it. The else branch restores visibility on holders recycled from a former last row.
        if(list.size()-1==position){
            holder.Fragment4Adapter_productView.setVisibility(View.GONE);
        }else{
            holder.Fragment4Adapter_productView.setVisibility(View.VISIBLE);
        }

        // Glide ties the load to the context and places it into the row's rounded image view,
        // replacing whatever a recycled holder showed before.
        Glide.with(context)
                .load(list.get(position).getImage())
                .into(holder.Fragment4Adapter_productImage);
        holder.Fragment4Adapter_productTextName.setText(""+list.get(position).getName());
        // Numbers are shown with a text suffix, so a praises value of 7 becomes 7人点赞.
        holder.Fragment4Adapter_productNumberOfCollections.setText(list.get(position).getFavorites()+"人收藏");
        holder.Fragment4Adapter_productNumberOfLikes.setText(list.get(position).getPraises()+"人点赞");
        holder.Fragment4Adapter_productIntroduction.setText(""+list.get(position).getIntroduction());

        holder.Fragment4Adapter_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index passed out is the final position captured at bind time.
                listener.callBack(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count equals the list size. An empty list yields no rows, so onBindViewHolder is
        // never called on it.
        return list.size();
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
