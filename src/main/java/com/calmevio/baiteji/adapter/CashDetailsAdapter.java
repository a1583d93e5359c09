/*
 * Binds a list of cash records to RecyclerView rows inflated from cashdetails_adapter. On each
 * bind a row gets the record's description, its formatted time and its signed income. The list is
 * held by reference, so the caller changes rows by mutating it and notifying the adapter. A title
 * section inside the row layout is shown on the first row only, so the whole list reads as one
 * titled block.
 */
package com.calmevio.baiteji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.ListQueryCashRecordBean;

import java.text.ParseException;
import java.util.List;

public class CashDetailsAdapter extends RecyclerView.Adapter<CashDetailsAdapter.Holder> {
    Context context;
    List<ListQueryCashRecordBean.DataBean.ListBean.ListBeans> list;

    public CashDetailsAdapter(Context context, List <ListQueryCashRecordBean.DataBean.ListBean.ListBeans> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cashdetails_adapter,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        // The title strip sits inside every row layout, and holders are recycled, so it must be
        // set explicitly both ways; otherwise a holder reused from the first row would keep
        // showing its title further down.
        if (position == 0){
            holder.CashDetailsAdapter_Title.setVisibility(View.VISIBLE);
        }else {
            holder.CashDetailsAdapter_Title.setVisibility(View.GONE);
        }
        holder.CashDetailsAdapter_Content.setText(list.get(position).getDescription()+"");
        // If the time fails to parse, the time view is cleared.
        try {
            holder.CashDetailsAdapter_Time.setText(Configs.getdatatime(list.get(position).getCreateTime()+""));
        } catch (ParseException e) {
            holder.CashDetailsAdapter_Time.setText("");
            e.printStackTrace();
        }
        // A positive income gets an explicit plus sign, e.g. 5 shows as +5, while zero and
        // negative values print unchanged, e.g. -3 stays -3.
        if (list.get(position).getIncome().intValue()>0){
            holder.CashDetailsAdapter_num.setText("+"+list.get(position).getIncome());
        }else {
            holder.CashDetailsAdapter_num.setText(""+list.get(position).getIncome());
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four row views once per inflated layout, so binding never searches the view
     * tree again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView CashDetailsAdapter_Content,CashDetailsAdapter_Time,CashDetailsAdapter_num;
        LinearLayout CashDetailsAdapter_Title;
        public Holder(View view) {
            super(view);

            CashDetailsAdapter_Title = (LinearLayout)view.findViewById(R.id.CashDetailsAdapter_Title);
            CashDetailsAdapter_Content = (TextView) view.findViewById(R.id.CashDetailsAdapter_Content);
            CashDetailsAdapter_Time = (TextView) view.findViewById(R.id.CashDetailsAdapter_Time);
            CashDetailsAdapter_num = (TextView) view.findViewById(R.id.CashDetailsAdapter_num);

        }
    }

    OnItemClickListener listener;

    public interface OnItemClickListener{
        void callBack(int position);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }


}
