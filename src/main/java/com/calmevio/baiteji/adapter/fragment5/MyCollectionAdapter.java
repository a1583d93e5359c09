/*
 * Shows a list of collected entries in a RecyclerView, one row layout per entry, where each row
 * holds four sections (speciality, brand, shop, product) and only the one matching the entry's
 * type string is made visible. The first entry's edit flag switches the whole list between two
 * modes: a selection mode, in which rows show a checkbox and tapping toggles the entry's check
 * flag, and a normal mode, in which tapping just reports the position. Checkbox and row clicks
 * both write into the shared entry list given to the constructor, then notify the optional
 * OnItemClickListener with the position and a state string.
 */
package com.calmevio.baiteji.adapter.fragment5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.MyCollectionBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.Holder> {

    /**
     * Stored by reference as passed in, so check flags written by the click handlers land in the
     * caller's own list, where the caller can read which entries are selected.
     */
    List<MyCollectionBean.DataBean.ListBean> list;
    Context context;

    /**
     * Binding reads index 0 for the edit flag, which holds because rows are only bound while
     * getItemCount, the list size, is above zero; context serves both for inflating rows and as
     * the Glide request context.
     */
    public MyCollectionAdapter(Context context, List<MyCollectionBean.DataBean.ListBean> list){
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the row itself, while passing
        // parent still lets the root's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.mycollection_adapter,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Edit mode is one list-wide flag kept on the first entry, so every row shows or hides its
        // checkbox together; the same flag on other entries is never read here.
        if (list.get(0).getEdit()){
            holder.MyCollectionAdapter_CheckBox.setVisibility(View.VISIBLE);
        }else {
            holder.MyCollectionAdapter_CheckBox.setVisibility(View.GONE);
        }

        // drop the listener of a recycled holder so it does not fire for its old position
        holder.MyCollectionAdapter_CheckBox.setOnCheckedChangeListener(null);
        // Restores this entry's own check state while no listener is attached, so the recycled
        // checkbox neither keeps the previous entry's state nor reports this restore as a user
        // change.
        holder.MyCollectionAdapter_CheckBox.setChecked(list.get(position).getCheck());

        holder.MyCollectionAdapter_CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Skips a captured position that is no longer in the list: if the holder was bound
                // at position 2 and the list later shrank to 2 entries, 1 >= 2 is false and the
                // change is ignored instead of throwing.
                if (list.size() - 1 >= position){
                    list.get(position).setCheck(b);
                    if (listener != null){
                        listener.callBack(position,"选中");
                    }
                }
            }
        });

        holder.MyCollectionAdapter_LinearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode a tap anywhere on the row toggles both the model flag and the
                // checkbox; setChecked also runs the change listener set above, which writes the
                // same flag to the entry.
                if (list.get(0).getEdit()){
                    if (holder.MyCollectionAdapter_CheckBox.isChecked()){
                        list.get(position).setCheck(false);
                        holder.MyCollectionAdapter_CheckBox.setChecked(false);
                    }else {
                        list.get(position).setCheck(true);
                        holder.MyCollectionAdapter_CheckBox.setChecked(true);
                    }
                    if (listener != null){
                        listener.callBack(position,"选中");
                    }
                }else {
                    // Outside edit mode the tap is reported with "未选中" instead of "选中", so the
                    // state string tells the listener which mode the tap came from.
                    if (listener != null){
                        listener.callBack(position,"未选中");
                    }
                }
            }
        });

        // One of the four sections is shown per row and the other three are set GONE explicitly,
        // because a recycled holder may still show the section of its previous entry; the type
        // match is exact and case-sensitive.
        if (list.get(position).getType().equals("speciality")){
            holder.MyCollectionAdapter_speciality.setVisibility(View.VISIBLE);

            holder.MyCollectionAdapter_brand.setVisibility(View.GONE);
            holder.MyCollectionAdapter_shop.setVisibility(View.GONE);
            holder.MyCollectionAdapter_product.setVisibility(View.GONE);
            // The view under the section is hidden for the last entry only: with 3 entries,
            // position 2 gives 3 - 1 == 2 and hides it, while positions 0 and 1 keep it visible.
            if (list.size() - 1 == position){
                holder.MyCollectionAdapter_specialityView.setVisibility(View.GONE);
            }else {
                holder.MyCollectionAdapter_specialityView.setVisibility(View.VISIBLE);
            }
            // Glide loads the image asynchronously into the rounded view; loading into the same
            // target again on recycling replaces the earlier request for that view.
            Glide.with(context).load(list.get(position).getImage()).into(holder.MyCollectionAdapter_specialityImage);
            // Concatenating with an empty string turns a null name or introduction into the text
            // "null" rather than throwing.
            holder.MyCollectionAdapter_specialityTextName.setText(""+list.get(position).getName());
            holder.MyCollectionAdapter_specialityBriefIntroduction.setText(""+list.get(position).getIntroduction());
            
        }else if (list.get(position).getType().equals("brand")){
            holder.MyCollectionAdapter_speciality.setVisibility(View.GONE);

            holder.MyCollectionAdapter_brand.setVisibility(View.VISIBLE);

            holder.MyCollectionAdapter_shop.setVisibility(View.GONE);
            holder.MyCollectionAdapter_product.setVisibility(View.GONE);
            if (list.size() - 1 == position){
                holder.MyCollectionAdapter_brandView.setVisibility(View.GONE);
            }else {
                holder.MyCollectionAdapter_brandView.setVisibility(View.VISIBLE);
            }
            // Brand rows fill the same fields as speciality rows; only the introduction's text
            // view is named content here.
            Glide.with(context).load(list.get(position).getImage()).into(holder.MyCollectionAdapter_brandImage);
            holder.MyCollectionAdapter_brandTextName.setText(""+list.get(position).getName());
            holder.MyCollectionAdapter_brandContent.setText(""+list.get(position).getIntroduction());
        }else if (list.get(position).getType().equals("shop")){
            holder.MyCollectionAdapter_speciality.setVisibility(View.GONE);
            holder.MyCollectionAdapter_brand.setVisibility(View.GONE);

            holder.MyCollectionAdapter_shop.setVisibility(View.VISIBLE);

            holder.MyCollectionAdapter_product.setVisibility(View.GONE);
            if (list.size() - 1 == position){
                holder.MyCollectionAdapter_shopView.setVisibility(View.GONE);
            }else {
                holder.MyCollectionAdapter_shopView.setVisibility(View.VISIBLE);
            }
            Glide.with(context).load(list.get(position).getImage()).into(holder.MyCollectionAdapter_shopImage);
            holder.MyCollectionAdapter_shopTextName.setText(""+list.get(position).getName());
            holder.MyCollectionAdapter_shopIntroduction.setText(""+list.get(position).getIntroduction());
        }else if (list.get(position).getType().equals("product")){
            holder.MyCollectionAdapter_speciality.setVisibility(View.GONE);
            holder.MyCollectionAdapter_brand.setVisibility(View.GONE);
            holder.MyCollectionAdapter_shop.setVisibility(View.GONE);

            holder.MyCollectionAdapter_product.setVisibility(View.VISIBLE);

            if (list.size() - 1 == position){
                holder.MyCollectionAdapter_productView.setVisibility(View.GONE);
            }else {
                holder.MyCollectionAdapter_productView.setVisibility(View.VISIBLE);
            }
            Glide.with(context).load(list.get(position).getImage()).into(holder.MyCollectionAdapter_productImage);
            holder.MyCollectionAdapter_productTextName.setText(""+list.get(position).getName());
            holder.MyCollectionAdapter_productIntroduction.setText(""+list.get(position).getIntroduction());
        }
    }

    /**
     * Row count reads the shared list directly, so after the caller changes the list the adapter
     * must be notified for the rows to update.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every view once when the holder is created so binding never repeats findViewById;
     * all ids come from the mycollection_adapter layout.
     */
    public class Holder extends RecyclerView.ViewHolder{
        LinearLayout MyCollectionAdapter_LinearView;//整个 线性布局
        CheckBox MyCollectionAdapter_CheckBox;//checkBox

        //特产
        LinearLayout MyCollectionAdapter_speciality;
        CustomRoundAngleImageView MyCollectionAdapter_specialityImage;
        TextView MyCollectionAdapter_specialityTextName;
        TextView MyCollectionAdapter_specialityBriefIntroduction;
        View MyCollectionAdapter_specialityView;

        //品牌
        LinearLayout MyCollectionAdapter_brand;
        CustomRoundAngleImageView MyCollectionAdapter_brandImage;
        TextView MyCollectionAdapter_brandTextName;
        TextView MyCollectionAdapter_brandContent;
        View MyCollectionAdapter_brandView;

        //店铺
        LinearLayout MyCollectionAdapter_shop;
        CustomRoundAngleImageView MyCollectionAdapter_shopImage;
        TextView MyCollectionAdapter_shopTextName;
        TextView MyCollectionAdapter_shopIntroduction;
        View MyCollectionAdapter_shopView;

        //产品
        LinearLayout MyCollectionAdapter_product;
        CustomRoundAngleImageView MyCollectionAdapter_productImage;
        TextView MyCollectionAdapter_productTextName;
        TextView MyCollectionAdapter_productIntroduction;
        View MyCollectionAdapter_productView;

        public Holder(View itemView) {
            super(itemView);
            this.MyCollectionAdapter_LinearView = (LinearLayout) itemView.findViewById(R.id.MyCollectionAdapter_LinearView);
            this.MyCollectionAdapter_CheckBox = (CheckBox) itemView.findViewById(R.id.MyCollectionAdapter_CheckBox);

            this.MyCollectionAdapter_speciality = (LinearLayout) itemView.findViewById(R.id.MyCollectionAdapter_speciality);
            this.MyCollectionAdapter_specialityImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.MyCollectionAdapter_specialityImage);
            this.MyCollectionAdapter_specialityTextName = (TextView) itemView.findViewById(R.id.MyCollectionAdapter_specialityTextName);
            this.MyCollectionAdapter_specialityBriefIntroduction = (TextView) itemView.findViewById(R.id.MyCollectionAdapter_specialityBriefIntroduction);
            // The trailing view of each section is kept as a plain View since binding only changes
            // its visibility.
            this.MyCollectionAdapter_specialityView = itemView.findViewById(R.id.MyCollectionAdapter_specialityView);

            this.MyCollectionAdapter_brand = (LinearLayout) itemView.findViewById(R.id.MyCollectionAdapter_brand);
            this.MyCollectionAdapter_brandImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.MyCollectionAdapter_brandImage);
            this.MyCollectionAdapter_brandTextName = (TextView) itemView.findViewById(R.id.MyCollectionAdapter_brandTextName);
            this.MyCollectionAdapter_brandContent = (TextView) itemView.findViewById(R.id.MyCollectionAdapter_brandContent);
            this.MyCollectionAdapter_brandView = itemView.findViewById(R.id.MyCollectionAdapter_brandView);

            this.MyCollectionAdapter_shop = (LinearLayout) itemView.findViewById(R.id.MyCollectionAdapter_shop);
            this.MyCollectionAdapter_shopImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.MyCollectionAdapter_shopImage);
            this.MyCollectionAdapter_shopTextName = (TextView) itemView.findViewById(R.id.MyCollectionAdapter_shopTextName);
            this.MyCollectionAdapter_shopIntroduction = (TextView) itemView.findViewById(R.id.MyCollectionAdapter_shopIntroduction);
            this.MyCollectionAdapter_shopView = itemView.findViewById(R.id.MyCollectionAdapter_shopView);

            this.MyCollectionAdapter_product = (LinearLayout) itemView.findViewById(R.id.MyCollectionAdapter_product);
            this.MyCollectionAdapter_productImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.MyCollectionAdapter_productImage);
            this.MyCollectionAdapter_productTextName = (TextView) itemView.findViewById(R.id.MyCollectionAdapter_productTextName);
            this.MyCollectionAdapter_productIntroduction = (TextView) itemView.findViewById(R.id.MyCollectionAdapter_productIntroduction);
            this.MyCollectionAdapter_productView = itemView.findViewById(R.id.MyCollectionAdapter_productView);

        }
    }

    /**
     * Optional: every callback site checks it for null, so rows still work with no listener set.
     */
    OnItemClickListener listener;

    /**
     * May be set before or after rows are bound, because the handlers read this field when they
     * fire, not when they are created.
     */
    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * position is the adapter position captured at bind time; state is "选中" for a checkbox change
     * or an edit-mode tap, and "未选中" for a tap outside edit mode.
     */
    public interface OnItemClickListener{
        void callBack(int position,String state);
    }
}
