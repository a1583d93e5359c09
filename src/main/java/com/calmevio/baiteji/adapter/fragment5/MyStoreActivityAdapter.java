/*
 * Binds a list of shop entries into RecyclerView rows, each showing an image, a name and an
 * introduction, plus an icon for continuing to edit. A checkbox appears on every row when the
 * first element's edit flag is set. Each element's check flag holds its selection, written by both
 * the checkbox and a tap on the row. Every interaction ends in a call to the registered
 * OnItemClickListener with the position and a tag string telling the caller which action happened.
 */
package com.calmevio.baiteji.adapter.fragment5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.GetShopUserEditBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

public class MyStoreActivityAdapter extends RecyclerView.Adapter<MyStoreActivityAdapter.Holder> {
    Context context;
    /**
     * Read directly on every bind; its size sets the row count and element 0 holds the edit-mode
     * flag for the whole list.
     */
    List<GetShopUserEditBean.DataBean.ListBean> list;
    /**
     * Null until setListener is called; the checkbox path and both row-tap branches check it
     * before calling.
     */
    OnItemClickListener listener;

    public MyStoreActivityAdapter(Context context, List<GetShopUserEditBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.mystoreactivity_adapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        // Edit mode applies to all rows at once and comes from element 0, so changing it needs a
        // rebind of the visible rows.
        if (list.get(0).getEdit()) {
            holder.MyStoreActivityAdapter_CheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.MyStoreActivityAdapter_CheckBox.setVisibility(View.GONE);
        }
        // Detach the listener of a recycled holder so it does not update the previous item
        holder.MyStoreActivityAdapter_CheckBox.setOnCheckedChangeListener(null);
        // Applied while no listener is attached, so restoring a recycled row's tick does not write
        // back or report.
        holder.MyStoreActivityAdapter_CheckBox.setChecked(list.get(position).getCheck());

        holder.MyStoreActivityAdapter_CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Guards against a position captured before the list shrank; with 2 items left, a
                // stale position 3 fails 1 >= 3 and nothing is written.
                if (list.size() - 1 >= position) {
                    list.get(position).setCheck(isChecked);
                    if (listener != null) {
                        listener.callBack(position, "选中");
                    }
                }
            }
        });

        holder.MyStoreActivityAdapter_LinearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode turns a tap into a selection toggle reported as "选中"; otherwise the
                // tap is reported as "未选中" with nothing changed.
                if (list.get(0).getEdit()){
                    if (holder.MyStoreActivityAdapter_CheckBox.isChecked()) {
                        list.get(position).setCheck(false);
                        // Calling setChecked triggers the checkbox listener set above, which
                        // stores the same flag and reports too, so a tap in edit mode produces
                        // that report as well as the one after this branch.
                        holder.MyStoreActivityAdapter_CheckBox.setChecked(false);
                    } else {
                        list.get(position).setCheck(true);
                        holder.MyStoreActivityAdapter_CheckBox.setChecked(true);
                    }
                    if (listener != null) {
                        listener.callBack(position, "选中");
                    }
                }else {
                    if (listener != null) {
                        listener.callBack(position, "未选中");
                    }
                }

            }
        });

        // The divider view is hidden only under the final row; for a list of 4, position 3 hides
        // it and positions 0 to 2 show it.
        if (list.size() - 1 == position) {
            holder.MyStoreActivityAdapter_specialityView.setVisibility(View.GONE);
        } else {
            holder.MyStoreActivityAdapter_specialityView.setVisibility(View.VISIBLE);
        }
        // Glide fetches the image asynchronously and places it in the rounded image view when it
        // arrives.
        Glide.with(context).load(list.get(position).getImage()).into(holder.MyStoreActivityAdapter_specialityImage);
        // A null field is shown as empty text.
        holder.MyStoreActivityAdapter_specialityTextName.setText(list.get(position).getName() == null ? "" : list.get(position).getName());
        holder.MyStoreActivityAdapter_StoreBriefIntroduction.setText(list.get(position).getIntroduction() == null ? "" : list.get(position).getIntroduction());
        // The icon reports the "继续编辑" tag with the row position, independent of edit mode.
        holder.MyStoreActivityAdapter_continueEditing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.callBack(position, "继续编辑");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero items means no bind call, so the element-0 read in onBindViewHolder never runs on
        // an empty list.
        return list.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Takes the row position and a tag string identifying the action.
     */
    public interface OnItemClickListener {
        public void callBack(int i, String s);
    }


    /**
     * Caches the row's child views once at inflation so each bind can reuse them.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout MyStoreActivityAdapter_LinearView;
        CheckBox MyStoreActivityAdapter_CheckBox;
        CustomRoundAngleImageView MyStoreActivityAdapter_specialityImage;
        TextView MyStoreActivityAdapter_specialityTextName;
        TextView MyStoreActivityAdapter_StoreBriefIntroduction;
        ImageView MyStoreActivityAdapter_continueEditing;
        View MyStoreActivityAdapter_specialityView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            MyStoreActivityAdapter_LinearView = itemView.findViewById(R.id.MyStoreActivityAdapter_LinearView);
            MyStoreActivityAdapter_CheckBox = itemView.findViewById(R.id.MyStoreActivityAdapter_CheckBox);
            MyStoreActivityAdapter_specialityImage = itemView.findViewById(R.id.MyStoreActivityAdapter_specialityImage);
            MyStoreActivityAdapter_specialityTextName = itemView.findViewById(R.id.MyStoreActivityAdapter_specialityTextName);
            MyStoreActivityAdapter_StoreBriefIntroduction = itemView.findViewById(R.id.MyStoreActivityAdapter_StoreBriefIntroduction);
            MyStoreActivityAdapter_continueEditing = itemView.findViewById(R.id.MyStoreActivityAdapter_continueEditing);
            MyStoreActivityAdapter_specialityView = itemView.findViewById(R.id.MyStoreActivityAdapter_specialityView);
        }
    }
}
