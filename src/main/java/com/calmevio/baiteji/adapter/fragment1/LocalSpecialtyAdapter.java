/*
 * Binds local specialty entries into card rows showing an image, a name, a category, an area name,
 * culture text, and the names of the first brand and first shop. An image path containing http is
 * loaded as is, and any other path is prefixed with Configs.getUrl(). The culture text is fixed at
 * two lines when either the brand or the shop is missing. Otherwise it returns to the line limits
 * the holder read from the layout when it was created. Taps on the row container report the
 * position to a listener registered through setListener.
 */
package com.calmevio.baiteji.adapter.fragment1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.LocalSpecialtyBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

//本地特产Adapter 本地特产集合（单个）
public class LocalSpecialtyAdapter extends RecyclerView.Adapter<LocalSpecialtyAdapter.Holder> {
    String type;
    OnItemClickListener listener;
    Context context;
    /**
     * This is the list object the caller passed in. Every bind reads the entry at its position,
     * and getItemCount returns its size.
     */
    List<LocalSpecialtyBean.DataBean.ListBean> list;
    double div = 0.00;

    public LocalSpecialtyAdapter(Context context, List<LocalSpecialtyBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.localspecialty_adapter, parent, false);
        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        //分割线
        if (list.size() - 1 == position) {
            // The divider is hidden only under the last row. With a single entry, position 0 is
            // also the last and has no divider.
            holder.LocalSpecialtyAdapter_specialityView.setVisibility(View.GONE);
        } else {
            holder.LocalSpecialtyAdapter_specialityView.setVisibility(View.VISIBLE);
        }
        //图片
        if (list.get(position).getImage().indexOf("http") != -1) {
            // indexOf finds http anywhere in the string, so both http and https addresses load
            // unchanged. A failed load shows ic_launcher.
            Glide.with(context).load(list.get(position).getImage()).error(R.drawable.ic_launcher).into(holder.LocalSpecialtyAdapter_specialityImage);
        } else {
            // A relative path such as upload/a.jpg is appended directly to Configs.getUrl(), with
            // no separator added here.
            Glide.with(context).load(Configs.getUrl() + list.get(position).getImage()).error(R.drawable.ic_launcher).into(holder.LocalSpecialtyAdapter_specialityImage);
        }

        //标题名字
        holder.LocalSpecialtyAdapter_specialityTextName.setText(list.get(position).getName() + "");

        //标签名字=====分类
        holder.LocalSpecialtyAdapter_specialityCategoryName.setText(list.get(position).getCategoryName() + "");

        //地点名字----地区
        holder.LocalSpecialtyAdapter_specialityAreaName.setText(list.get(position).getAreaName() + "");

        //简单介绍----人文传说
        holder.LocalSpecialtyAdapter_specialityBriefIntroduction.setText(list.get(position).getCulture() + "");
        holder.LocalSpecialtyAdapter_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. The listener field is read when the
                // row is tapped.
                listener.onItemClick(position);
            }
        });
        //品牌
        if (list.get(position).getBrandVO().size() > 0) {
            // Only the first brand's name is shown, even when there are several. getBrandVO must
            // not return null, because size is called on it directly.
            holder.LocalSpecialtyAdapter_brandLinearLayout.setVisibility(View.VISIBLE);
            holder.LocalSpecialtyAdapter_brandText.setText(list.get(position).getBrandVO().get(0).getName());
        } else {
            holder.LocalSpecialtyAdapter_brandLinearLayout.setVisibility(View.GONE);
        }
        //商家
        if (list.get(position).getShopVO().size() > 0) {
            holder.LocalSpecialtyAdapter_storeLinearLayout.setVisibility(View.VISIBLE);
            // Shops follow the same rule: the first shop's name is shown, and the block hides when
            // the list is empty.
            holder.LocalSpecialtyAdapter_storeText.setText(list.get(position).getShopVO().get(0).getName());
        } else {
            holder.LocalSpecialtyAdapter_storeLinearLayout.setVisibility(View.GONE);
        }
        //品牌或商家缺一时，简介显示两行
        if (list.get(position).getBrandVO().size() <= 0 || list.get(position).getShopVO().size() <= 0) {
            // Two lines here. In other cases the layout's line limits are restored.
            holder.LocalSpecialtyAdapter_specialityBriefIntroduction.setLines(2);
        } else {
            // setLines sets both minimum and maximum to the same count, so both saved limits are
            // restored here. Without this, a recycled row that once had two lines would keep them.
            holder.LocalSpecialtyAdapter_specialityBriefIntroduction.setMinLines(holder.briefIntroductionMinLines);
            holder.LocalSpecialtyAdapter_specialityBriefIntroduction.setMaxLines(holder.briefIntroductionMaxLines);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout LocalSpecialtyAdapter_LinearLayout;
        CustomRoundAngleImageView LocalSpecialtyAdapter_specialityImage;//特产图片
        TextView LocalSpecialtyAdapter_specialityTextName;//特产名字
        TextView LocalSpecialtyAdapter_specialityCategoryName;//特产标签_名字
        TextView LocalSpecialtyAdapter_specialityAreaName;//地点_名字
        TextView LocalSpecialtyAdapter_specialityBriefIntroduction;//简单介绍_名字
        View LocalSpecialtyAdapter_specialityView;//==================隔断
        TextView LocalSpecialtyAdapter_brandText;//品牌
        TextView LocalSpecialtyAdapter_storeText;//商家
        LinearLayout LocalSpecialtyAdapter_brandLinearLayout;//品牌线性布局
        LinearLayout LocalSpecialtyAdapter_storeLinearLayout;//商家线性布局
        /**
         * These are the line limits of the inflated layout, captured before any bind changes them.
         * They undo setLines(2) on rows that show both a brand and a shop.
         */
        int briefIntroductionMinLines;
        int briefIntroductionMaxLines;

        public Holder(View inflate) {
            super(inflate);
            LocalSpecialtyAdapter_LinearLayout = inflate.findViewById(R.id.LocalSpecialtyAdapter_LinearLayout);
            LocalSpecialtyAdapter_specialityImage = inflate.findViewById(R.id.LocalSpecialtyAdapter_specialityImage);
            LocalSpecialtyAdapter_specialityTextName = inflate.findViewById(R.id.LocalSpecialtyAdapter_specialityTextName);
            LocalSpecialtyAdapter_specialityCategoryName = inflate.findViewById(R.id.LocalSpecialtyAdapter_specialityCategoryName);
            LocalSpecialtyAdapter_specialityAreaName = inflate.findViewById(R.id.LocalSpecialtyAdapter_specialityAreaName);
            LocalSpecialtyAdapter_specialityBriefIntroduction = inflate.findViewById(R.id.LocalSpecialtyAdapter_specialityBriefIntroduction);
            // They are read right after the lookup, while the view still holds the values from its
            // layout.
            briefIntroductionMinLines = LocalSpecialtyAdapter_specialityBriefIntroduction.getMinLines();
            briefIntroductionMaxLines = LocalSpecialtyAdapter_specialityBriefIntroduction.getMaxLines();
            LocalSpecialtyAdapter_specialityView = inflate.findViewById(R.id.LocalSpecialtyAdapter_specialityView);
            LocalSpecialtyAdapter_brandText = inflate.findViewById(R.id.LocalSpecialtyAdapter_brandText);
            LocalSpecialtyAdapter_storeText = inflate.findViewById(R.id.LocalSpecialtyAdapter_storeText);
            LocalSpecialtyAdapter_brandLinearLayout = inflate.findViewById(R.id.LocalSpecialtyAdapter_brandLinearLayout);
            LocalSpecialtyAdapter_storeLinearLayout = inflate.findViewById(R.id.LocalSpecialtyAdapter_storeLinearLayout);
        }
    }
}
