/*
 * Binds category entries to RecyclerView chips whose look depends on each entry's click flag.
 * Flagged entries get the highlighted background and white text, and the rest get the plain
 * background and black text. The adapter keeps no selection of its own, so the caller changes the
 * flags in the list and notifies the adapter to restyle. Taps on a chip report its bound position
 * to the listener from setListener.
 */
package com.calmevio.baiteji.adapter.fragment2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.GetCategoryTreeBean;

import java.util.List;

public class Fragment2TasteClassIfIcationAdapter extends RecyclerView.Adapter<Fragment2TasteClassIfIcationAdapter.Holder> {
    List<GetCategoryTreeBean.DataBean> list;
    double div;
    Context context;
    String type;

    public Fragment2TasteClassIfIcationAdapter(Context context, List<GetCategoryTreeBean.DataBean> list) {
        this.list = list;

        this.context = context;
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment2tasteclassification_adapter, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Both states are applied on every bind, so a recycled holder never keeps the previous
        // entry's style.
        if (list.get(position).getClick()){
            holder.Fragment2TasteClassIfIcationAdapter_Text.setBackgroundResource(R.drawable.loge_btn_background);
            holder.Fragment2TasteClassIfIcationAdapter_Text.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else {
            holder.Fragment2TasteClassIfIcationAdapter_Text.setBackgroundResource(R.drawable.fragment2_tasteclassifcation1);
            holder.Fragment2TasteClassIfIcationAdapter_Text.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // Concatenation turns the name into text, so a null name shows as the word null instead of
        // throwing.
        holder.Fragment2TasteClassIfIcationAdapter_Text.setText("" + list.get(position).getName());
        holder.Fragment2TasteClassIfIcationAdapter_Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports the position captured at bind time; the listener must be set before the
                // first tap.
                listener.onItemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {

        return list.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        TextView Fragment2TasteClassIfIcationAdapter_Text;

        public Holder(View itemView) {
            super(itemView);
            Fragment2TasteClassIfIcationAdapter_Text = itemView.findViewById(R.id.Fragment2TasteClassIfIcationAdapter_Text);

        }
    }


    OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
