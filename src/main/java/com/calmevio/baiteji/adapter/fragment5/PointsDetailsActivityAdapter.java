/*
 * Renders a list of points records into RecyclerView rows, showing a description, a formatted
 * creation time and a signed income amount. A header block is shown only above the first row. Time
 * text comes from Configs.getdatatime; if it throws ParseException, the time field is left empty.
 */
package com.calmevio.baiteji.adapter.fragment5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.ListQueryScoreRecordBean;

import java.text.ParseException;
import java.util.List;

public class PointsDetailsActivityAdapter extends RecyclerView.Adapter<PointsDetailsActivityAdapter.Holder> {
    Context context;
    /**
     * Rows are read straight from this list; its size is the row count.
     */
    List<ListQueryScoreRecordBean.DataBean.ListBean.ListBeans> list;
    OnItemClickListener listener;
    public PointsDetailsActivityAdapter(Context context, List<ListQueryScoreRecordBean.DataBean.ListBean.ListBeans> list) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pointsdetailsactivity_adapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Only the first row shows the title block, so the header appears once at the top;
        // recycled rows must hide it again, which the else branch does.
        if (position == 0) {
            holder.PointsDetailsActivityAdapter_Title.setVisibility(View.VISIBLE);
        } else {
            holder.PointsDetailsActivityAdapter_Title.setVisibility(View.GONE);
        }

        // An empty-string prefix turns any value, including null, into text, so a missing
        // description shows as "null".
        holder.PointsDetailsActivityAdapter_Content.setText(""+list.get(position).getDescription());

        // getdatatime throws ParseException on a time it cannot read. The time text is then
        // cleared.
        try {
            holder.PointsDetailsActivityAdapter_Time.setText(Configs.getdatatime(""+list.get(position).getCreateTime()));
        } catch (ParseException e) {
            holder.PointsDetailsActivityAdapter_Time.setText("");
            // The stack trace is printed and the row still binds its other fields.
            e.printStackTrace();
        }

        // Only positive amounts get an explicit plus sign; 5 shows "+5", 0 shows "0", and -3 keeps
        // its own minus as "-3".
        if (list.get(position).getIncome() > 0) {
            holder.PointsDetailsActivityAdapter_num.setText("+"+list.get(position).getIncome());
        } else {
            holder.PointsDetailsActivityAdapter_num.setText(""+list.get(position).getIncome());
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        /**
         * Receives only the row position, with no tag string.
         */
        public void callBack(int i);
    }


    /**
     * Looks up the header, description, time and amount views once per inflated row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout PointsDetailsActivityAdapter_Title;
        TextView PointsDetailsActivityAdapter_Content;
        TextView PointsDetailsActivityAdapter_Time;
        TextView PointsDetailsActivityAdapter_num;

        public Holder(@NonNull View itemView) {
            super(itemView);
            PointsDetailsActivityAdapter_Title = itemView.findViewById(R.id.PointsDetailsActivityAdapter_Title);
            PointsDetailsActivityAdapter_Content = itemView.findViewById(R.id.PointsDetailsActivityAdapter_Content);
            PointsDetailsActivityAdapter_Time = itemView.findViewById(R.id.PointsDetailsActivityAdapter_Time);
            PointsDetailsActivityAdapter_num = itemView.findViewById(R.id.PointsDetailsActivityAdapter_num);
        }
    }
}
