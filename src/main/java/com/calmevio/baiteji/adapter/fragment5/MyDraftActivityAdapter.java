/*
 * Lists the user's draft entries in a RecyclerView, showing image, name, category, area and
 * introduction, with null fields shown as empty text. As in the comments list, edit mode is read
 * from the first element; while it is on, each row's checkbox and row tap update that row's check
 * flag. Every event goes to one callBack with a string tag: "选中" for selection, "未选中" for a tap
 * outside edit mode, and "继续编辑" from the edit button. The divider view is hidden on the last row
 * only.
 */
package com.calmevio.baiteji.adapter.fragment5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.MyEstablishBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

/**
 * The list is held by reference, so check flags set here are read back by whoever owns the list.
 */
public class MyDraftActivityAdapter extends RecyclerView.Adapter<MyDraftActivityAdapter.Holder> {
    Context context;
    List<MyEstablishBean.DataBean.ListBean> list;

    public MyDraftActivityAdapter(Context context, List<MyEstablishBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mydraftactivity_adapter, parent, false);
        return new Holder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position1) {
        int position = position1;
        // 是否处于编辑选中状态
        if (list.get(0).getEdit()) {
            holder.MyDraftActivityAdapter_CheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.MyDraftActivityAdapter_CheckBox.setVisibility(View.GONE);
        }
        // Detaching first keeps setChecked from triggering the listener left on this recycled
        // holder by another row.
        holder.MyDraftActivityAdapter_CheckBox.setOnCheckedChangeListener(null);
        holder.MyDraftActivityAdapter_CheckBox.setChecked(list.get(position).getCheck());
        holder.MyDraftActivityAdapter_CheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Guards against a list that shrank after this row was bound, since the position is
            // captured in the lambda.
            if (list.size() - 1 >= position) {
                list.get(position).setCheck(isChecked);

                if (listener != null) {
                    listener.callBack(position, "选中");
                }
            }
        });

        // In edit mode a tap toggles the row's check flag and box. Otherwise it only reports the
        // tap with the "未选中" tag.
        holder.MyDraftActivityAdapter_LinearView.setOnClickListener(view -> {
            if (list.get(0).getEdit()) {
                if (holder.MyDraftActivityAdapter_CheckBox.isChecked()) {
                    list.get(position).setCheck(false);
                    holder.MyDraftActivityAdapter_CheckBox.setChecked(false);
                } else {
                    list.get(position).setCheck(true);
                    holder.MyDraftActivityAdapter_CheckBox.setChecked(true);
                }
                if (listener != null) {
                    listener.callBack(position, "选中");
                }
            } else {
                if (listener != null) {
                    listener.callBack(position, "未选中");
                }
            }
        });
        // Only the last row hides its divider, so there is no separator under the final draft.
        if ((list.size() - 1) == position) {
            holder.MyDraftActivityAdapter_specialityView.setVisibility(View.GONE);
        } else {
            holder.MyDraftActivityAdapter_specialityView.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(list.get(position).getImage()).into(holder.MyDraftActivityAdapter_specialityImage);
        // A field that is not filled in yet is shown as empty text.
        holder.MyDraftActivityAdapter_specialityTextName.setText(textOf(list.get(position).getName()));
        holder.MyDraftActivityAdapter_specialityCategoryName.setText(textOf(list.get(position).getCategoryName()));
        holder.MyDraftActivityAdapter_specialityAreaName.setText(textOf(list.get(position).getAreaName()));
        holder.MyDraftActivityAdapter_specialityBriefIntroduction.setText(textOf(list.get(position).getIntroduction()));
        // This click calls the listener without a null check, so setListener must have been called
        // before a draft can be reopened.
        holder.MyDraftActivityAdapter_continueEditing.setOnClickListener(view -> {
            // 继续编辑
            listener.callBack(position, "继续编辑");
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Turns any field into display text: null gives "", and other values use String.valueOf, so an
     * Integer 3 gives "3".
     */
    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout MyDraftActivityAdapter_LinearView;
        CheckBox MyDraftActivityAdapter_CheckBox;
        CustomRoundAngleImageView MyDraftActivityAdapter_specialityImage;
        TextView MyDraftActivityAdapter_specialityTextName;
        TextView MyDraftActivityAdapter_specialityBriefIntroduction;
        TextView MyDraftActivityAdapter_specialityCategoryName;
        TextView MyDraftActivityAdapter_specialityAreaName;
        ImageView MyDraftActivityAdapter_continueEditing;
        View MyDraftActivityAdapter_specialityView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            MyDraftActivityAdapter_LinearView = itemView.findViewById(R.id.MyDraftActivityAdapter_LinearView);
            MyDraftActivityAdapter_CheckBox = itemView.findViewById(R.id.MyDraftActivityAdapter_CheckBox);
            MyDraftActivityAdapter_specialityImage = itemView.findViewById(R.id.MyDraftActivityAdapter_specialityImage);
            MyDraftActivityAdapter_specialityTextName = itemView.findViewById(R.id.MyDraftActivityAdapter_specialityTextName);
            MyDraftActivityAdapter_specialityBriefIntroduction = itemView.findViewById(R.id.MyDraftActivityAdapter_specialityBriefIntroduction);
            MyDraftActivityAdapter_specialityCategoryName = itemView.findViewById(R.id.MyDraftActivityAdapter_specialityCategoryName);
            MyDraftActivityAdapter_specialityAreaName = itemView.findViewById(R.id.MyDraftActivityAdapter_specialityAreaName);
            MyDraftActivityAdapter_continueEditing = itemView.findViewById(R.id.MyDraftActivityAdapter_continueEditing);
            MyDraftActivityAdapter_specialityView = itemView.findViewById(R.id.MyDraftActivityAdapter_specialityView);
        }
    }

    /**
     * Set through setListener; the callBack tag tells the caller which action happened.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void callBack(int position, String callback);
    }

    public void setListener(OnItemClickListener li) {
        listener = li;
    }

}
