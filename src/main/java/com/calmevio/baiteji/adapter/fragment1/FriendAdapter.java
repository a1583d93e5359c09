/*
 * Lists users as rows showing their address text, grouped under letter headers taken from each
 * user's start value. A row shows a header only when it is the first in the list whose start value
 * matches its own, ignoring case, so users with equal start values must sit next to each other.
 * Row taps go through Configs.Utils.isFastClick before reaching the listener. Binding the last row
 * also calls the listener's onItemClick1 directly, so setListener must run before the first bind.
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

import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.UsersBean;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with its argument.
     */
    List<UsersBean> users = new ArrayList<>();
    LayoutInflater inflater;
    OnItemClickListener listener;

    public FriendAdapter(List<UsersBean> users, Context context) {
        this.users = users;
        this.context = context;
        // The inflater is created once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the root layout_* attributes of friend_item apply.
        View view = inflater.inflate(R.layout.friend_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final UsersBean usersBean = users.get(position);
        holder.address_adapter_text.setText(usersBean.getAddress() + "");
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only when isFastClick returns true. The label marks a tap
                // on the whole row.
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(position, "条目点击");

                }
            }
        });
        // show the letter header only on the first entry of each group
        if (position == getPosition(usersBean.getStart())) {
            // Example: for start values A, a, B, positions 0 and 2 show headers, while position 1
            // hides its header because the case-insensitive scan finds index 0 first.
            holder.address_adapter_letterlayout.setVisibility(View.VISIBLE);
            holder.addresss_adapter_letter.setText(usersBean.getStart());

        } else {
            // Both branches set visibility, so a recycled row never keeps a stale header.
            holder.address_adapter_letterlayout.setVisibility(View.GONE);
        }
        if (position == users.size() - 1) {
            // This fires on every bind of the last row, including rebinds after scrolling back.
            listener.onItemClick1(position);
        }


    }

    /**
     * Scans from index 0 for the first user whose start value equals str, ignoring case, and
     * returns -1 when none match. No position equals -1, so the header stays hidden. The scan runs
     * on every bind and costs time in proportion to the list size.
     */
    private int getPosition(String str) {
        for (int j = 0; j < getItemCount(); j++) {
            String FirstName = users.get(j).getStart();
            if (FirstName.equalsIgnoreCase(str)) {
                return j;
            }
        }
        return -1;


    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int pos);

        void onItemClick(int pos, String str);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView address_adapter_text;
        LinearLayout address_adapter_letterlayout;
        LinearLayout address_adapter_layout;
        View view;
        TextView addresss_adapter_letter;

        //initView

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row view is kept so the bind can attach the tap handler to it.
            this.view = itemView;
            address_adapter_letterlayout = itemView.findViewById(R.id.address_adapter_letterlayout);
            address_adapter_text = itemView.findViewById(R.id.address_adapter_text);
            address_adapter_layout = itemView.findViewById(R.id.address_adapter_layout);
            addresss_adapter_letter = itemView.findViewById(R.id.addresss_adapter_letter);
        }
    }
}
