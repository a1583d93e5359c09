/*
 * Binds a list of comment entries into RecyclerView rows, each showing a round-cropped avatar, a
 * nickname, a formatted time, the text and a like icon chosen from the entry's praise status. The
 * caller supplies the list and context, then registers an OnItemClickListener through setListener.
 * The adapter only reports taps with the row position and leaves the like and reply actions to the
 * listener. Row views are looked up once per ViewHolder and reused across binds, so each bind sets
 * every view state again.
 */
package com.calmevio.baiteji.adapter.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.CommenChildBean;

import java.text.ParseException;
import java.util.List;

public class CommentDetailsAdapter extends RecyclerView.Adapter<CommentDetailsAdapter.ViewHolder> {
    Context context;
    /**
     * Entries are read by position on every bind. This is the same list object the caller passed
     * in, so changes the caller makes show only after a RecyclerView notify call.
     */
    List<CommenChildBean.DataBean.ListBean> list;
    /**
     * The click handlers read this field at tap time, so it must be set before the user can tap a
     * row.
     */
    CommentDetailsAdapter.OnItemClickListener listener;

    public CommentDetailsAdapter(List<CommenChildBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public CommentDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.commentdetails_adapter, parent, false);
        CommentDetailsAdapter.ViewHolder viewHolder = new CommentDetailsAdapter.ViewHolder(inflate);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(
            @NonNull final CommentDetailsAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //分割线
        if (position == 0) {
            // Only the first row hides the divider. Both branches set visibility because a
            // recycled holder may still carry the other state.
            holder.CommentDetailsAdapter_View.setVisibility(View.GONE);
        }else {
            holder.CommentDetailsAdapter_View.setVisibility(View.VISIBLE);
        }

        //评论人头像
        RequestOptions requestOptions2 = RequestOptions.bitmapTransform(new CircleCrop());
        // Glide crops the avatar to a circle through the bitmap transform and shows ic_launcher2
        // when the load fails.
        Glide.with(context).load(list.get(position).getUserImageUrl()).apply(requestOptions2).
                error(R.drawable.ic_launcher2).into(holder.CommentDetailsAdapter_CommentatorImage);

        //评论人名字
        holder.CommentDetailsAdapter_CommentatorName.setText(list.get(position).getUserNickname() + "");

        //评论时间
        try {
            // createTime is turned into a string before formatting. On ParseException the time
            // view is cleared in this bind.
            String strTime = Configs.getdatatime(list.get(position).getCreateTime() + "");
            holder.CommentDetailsAdapter_CommentatorTime.setText(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.CommentDetailsAdapter_CommentatorTime.setText("");
        }

        //评论内容
        holder.CommentDetailsAdapter_CommentatorContent.setText(list.get(position).getContent() + "");

        //是否点赞
        if (list.get(position).getPraiseStatus() == true) {
            // Both branches swap the view's background, so a recycled row never keeps the previous
            // entry's like icon.
            holder.CommentDetailsAdapter_giveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
        } else {
            holder.CommentDetailsAdapter_giveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
        }
        //点赞
        holder.CommentDetailsAdapter_giveTheThumbsUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position captured in this bind, together with the
                // fixed label for the like action.
                listener.onItemClick(position, "点赞");
            }
        });
        //回复评论
        holder.CommentDetailsAdapter_LinearLayout.setOnClickListener(new View.OnClickListener() {
            // A tap anywhere on the row container asks the listener to reply to the comment at
            // this position.
            @Override
            public void onClick(View v) {
                //回复评论
                listener.ReplyToComments(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list, so an empty list shows no rows.
        return list.size();
    }

    /**
     * This replaces any earlier listener. Existing click handlers read the field when tapped, so
     * the new listener applies to rows already on screen too.
     */
    public void setListener(CommentDetailsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick handles the like button with a label, and ReplyToComments handles taps on the
     * row container. Both get the position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, String msg);

        void ReplyToComments(int pos);
    }

    /**
     * Holds the row's child views, found once when the row is inflated so binds skip repeated
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout CommentDetailsAdapter_LinearLayout;
        View CommentDetailsAdapter_View;//分割线
        ImageView CommentDetailsAdapter_CommentatorImage;//评论人头像
        TextView CommentDetailsAdapter_CommentatorName;//评论人姓名
        TextView CommentDetailsAdapter_CommentatorTime;//评论时间
        LinearLayout CommentDetailsAdapter_giveTheThumbsUp;//点赞
        ImageView CommentDetailsAdapter_giveTheThumbsUpImage;//是否点赞
        TextView CommentDetailsAdapter_CommentatorContent;//评论内容

        public ViewHolder(View inflate) {
            super(inflate);
            CommentDetailsAdapter_LinearLayout = inflate.findViewById(R.id.CommentDetailsAdapter_LinearLayout);
            CommentDetailsAdapter_View = inflate.findViewById(R.id.CommentDetailsAdapter_View);
            CommentDetailsAdapter_CommentatorImage = inflate.findViewById(R.id.CommentDetailsAdapter_CommentatorImage);
            CommentDetailsAdapter_CommentatorName = inflate.findViewById(R.id.CommentDetailsAdapter_CommentatorName);
            CommentDetailsAdapter_CommentatorTime = inflate.findViewById(R.id.CommentDetailsAdapter_CommentatorTime);
            CommentDetailsAdapter_giveTheThumbsUp = inflate.findViewById(R.id.CommentDetailsAdapter_giveTheThumbsUp);
            CommentDetailsAdapter_giveTheThumbsUpImage = inflate.findViewById(R.id.CommentDetailsAdapter_giveTheThumbsUpImage);
            CommentDetailsAdapter_CommentatorContent = inflate.findViewById(R.id.CommentDetailsAdapter_CommentatorContent);
        }
    }
}
