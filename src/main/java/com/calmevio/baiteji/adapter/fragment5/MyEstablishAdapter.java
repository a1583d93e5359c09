/*
 * Binds a list of created entries into RecyclerView rows, each showing an image, name, category,
 * area and introduction. A checkbox appears on every row when the first element's edit flag is
 * set. Selection is kept in each element's check flag. Both the checkbox and a tap on the row
 * write that flag, then report the position and a tag string to the registered
 * OnItemClickListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.MyEstablishBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.List;

public class MyEstablishAdapter extends RecyclerView.Adapter<MyEstablishAdapter.Holder> {
    Context context;
    /**
     * Rows are read straight from this list on every bind, so its size is the item count and its
     * first element carries the edit-mode flag for all rows.
     */
    List<MyEstablishBean.DataBean.ListBean> list;
    /**
     * Stays null until setListener is called; the checkbox path checks for null before reporting.
     */
    OnItemClickListener listener;
    public MyEstablishAdapter(Context context, List<MyEstablishBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // the parent still lets the XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.myestablish_adapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Edit mode is one list-wide switch read from element 0, so turning it on means setting
        // that element's flag and rebinding; the list is non-empty whenever a row is bound.
        if (list.get(0).getEdit()) {
            holder.MyEstablishAdapter_CheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.MyEstablishAdapter_CheckBox.setVisibility(View.GONE);
        }

        // Detach the listener of a recycled holder so it does not update the previous item
        holder.MyEstablishAdapter_CheckBox.setOnCheckedChangeListener(null);
        // Restores this row's stored selection, so a recycled holder does not keep the previous
        // item's tick.
        holder.MyEstablishAdapter_CheckBox.setChecked(list.get(position).getCheck());

        holder.MyEstablishAdapter_CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is captured at bind time; this bound check skips the write if the
                // list has since shrunk, e.g. after a cut from 5 to 3 items a stale position 4
                // fails 2 >= 4.
                if (list.size() - 1 >= position) {
                    list.get(position).setCheck(isChecked);
                    if (listener != null) {
                        listener.callBack(position, "选中");
                    }
                }
            }
        });

        holder.MyEstablishAdapter_LinearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap toggles the row's selection; outside it the tap only reports
                // the position with the "未选择" tag.
                if (list.get(0).getEdit()) {
                    if (holder.MyEstablishAdapter_CheckBox.isChecked()) {
                        list.get(position).setCheck(false);
                        // setChecked also fires the checkbox listener attached above, which writes
                        // the same flag and reports the position before the report below runs.
                        holder.MyEstablishAdapter_CheckBox.setChecked(false);
                    } else {
                        list.get(position).setCheck(true);
                        holder.MyEstablishAdapter_CheckBox.setChecked(true);
                    }
                    if (listener != null) {
                        listener.callBack(position, "选中");
                    }
                } else {
                    listener.callBack(position, "未选择");
                }

            }
        });


        // Hides the divider under the last row only; with 3 items, position 2 gets GONE while
        // positions 0 and 1 stay VISIBLE.
        if (list.size() - 1 == position) {
            holder.MyEstablishAdapter_View.setVisibility(View.GONE);
        } else {
            holder.MyEstablishAdapter_View.setVisibility(View.VISIBLE);
        }
        // Glide loads the image asynchronously into the rounded image view and ties the request to
        // the given context.
        Glide.with(context).load(list.get(position).getImage()).into(holder.MyEstablishAdapter_Image);
        // Concatenating with an empty string shows a null field as the text "null" instead of
        // throwing.
        holder.MyEstablishAdapter_TextName.setText("" + list.get(position).getName());
        holder.MyEstablishAdapter_categoryName.setText("" + list.get(position).getCategoryName());
        holder.MyEstablishAdapter_areaName.setText("" + list.get(position).getAreaName());
        holder.MyEstablishAdapter_BriefIntroduction.setText("" + list.get(position).getIntroduction());

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder and its element-0 lookup are never
        // reached.
        return list.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the adapter position and a tag string naming the action that produced the event.
     */
    public interface OnItemClickListener {
        public void callBack(int i, String s);
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse these references.
     */
    public class Holder extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView MyEstablishAdapter_Image;
        TextView MyEstablishAdapter_TextName;
        TextView MyEstablishAdapter_categoryName;
        TextView MyEstablishAdapter_areaName;
        TextView MyEstablishAdapter_BriefIntroduction;
        View MyEstablishAdapter_View;
        LinearLayout MyEstablishAdapter_LinearView;
        CheckBox MyEstablishAdapter_CheckBox;

        public Holder(@NonNull View itemView) {
            super(itemView);
            MyEstablishAdapter_Image = itemView.findViewById(R.id.MyEstablishAdapter_Image);
            MyEstablishAdapter_TextName = itemView.findViewById(R.id.MyEstablishAdapter_TextName);
            MyEstablishAdapter_categoryName = itemView.findViewById(R.id.MyEstablishAdapter_categoryName);
            MyEstablishAdapter_areaName = itemView.findViewById(R.id.MyEstablishAdapter_areaName);
            MyEstablishAdapter_BriefIntroduction = itemView.findViewById(R.id.MyEstablishAdapter_BriefIntroduction);
            MyEstablishAdapter_View = itemView.findViewById(R.id.MyEstablishAdapter_View);
            MyEstablishAdapter_LinearView = itemView.findViewById(R.id.MyEstablishAdapter_LinearView);
            MyEstablishAdapter_CheckBox = itemView.findViewById(R.id.MyEstablishAdapter_CheckBox);

        }
    }
}
