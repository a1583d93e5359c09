/*
 * Shows a friends list in a RecyclerView where each row, inflated from friendslist_adapter, gets a
 * round avatar, a nickname and an income figure from the matching FriendsListBean.DataBean. The
 * rows are filled on every bind from the list the caller passed in, which the adapter reads by
 * reference.
 */
package com.calmevio.baiteji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.FriendsListBean;

import java.util.List;

public class FriendsListAdapter extends RecyclerView.Adapter<FriendsListAdapter.Holder> {
    Context context;
    List<FriendsListBean.DataBean> list;

    public FriendsListAdapter(Context context,List<FriendsListBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.friendslist_adapter,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Glide crops the avatar to a circle and shows ic_launcher2 if the image fails to load, so
        // a bad or missing URL still leaves a picture in the row.
        Glide.with(context)
                .load(list.get(position).getImageUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2)
                .into(holder.FriendsListAdapter_image);
        holder.FriendsListAdapter_name.setText(list.get(position).getNickName()+"");
        // The income is followed by a space and the 分 unit, e.g. 120 shows as "120 分".
        holder.FriendsListAdapter_integral.setText(list.get(position).getIncome()+" 分");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three row views, found once per inflated layout.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView FriendsListAdapter_image;
        TextView FriendsListAdapter_name,FriendsListAdapter_integral;
        public Holder(View view) {
            super(view);

            FriendsListAdapter_image = (ImageView)view.findViewById(R.id.FriendsListAdapter_image);
            FriendsListAdapter_name = (TextView)view.findViewById(R.id.FriendsListAdapter_name);
            FriendsListAdapter_integral = (TextView)view.findViewById(R.id.FriendsListAdapter_integral);

        }
    }

    OnItemClickListener listener;

    /**
     * Callback that takes a row position and a type string; setListener stores it in listener.
     */
    public interface OnItemClickListener{
        void callBack(int position,String IntentType);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
