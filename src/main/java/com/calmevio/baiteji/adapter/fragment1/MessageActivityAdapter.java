/*
 * Binds a message list in a RecyclerView from one of two sources handed to the constructor: system
 * messages in list, or praise and comment notices in getNoticePageList. getItemCount uses list
 * whenever it has rows and otherwise the notice list. onBindViewHolder picks the row layout the
 * same way, checking list first and then the notice at the same position. Each item view holds
 * three sections, and each bind shows one and hides the other two. Taps on the visible section
 * pass the adapter position to the listener given through setListener, which must be set before
 * any row is tapped.
 */
package com.calmevio.baiteji.adapter.fragment1;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.GetNoticePageBean;
import com.calmevio.baiteji.bean.MessageListBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.text.ParseException;
import java.util.List;

/**
 * 消息dpt
 */

public class MessageActivityAdapter extends RecyclerView.Adapter<MessageActivityAdapter.Holder> {

    /**
     * System message rows; when this list is non-empty it alone sets the item count and every row
     * is read from it.
     */
    List<MessageListBean.DataBean.ListBean> list;
    Context context;
    String type;
    /**
     * Praise and comment notices; read only when list is empty or a list row's type is not
     * "system".
     */
    List<GetNoticePageBean.DataBean.ListBean> getNoticePageList;
    OnItemClickListener listener;

    /**
     * Both lists are stored by reference, not copied, so changes the caller makes to them appear
     * on the next bind.
     */
    public MessageActivityAdapter(Context context, List<MessageListBean.DataBean.ListBean> list, String type,
                                  List<GetNoticePageBean.DataBean.ListBean> getNoticePageList
    ) {
        this.list = list;
        this.context = context;
        this.type = type;
        this.getNoticePageList = getNoticePageList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets its layout params, but with attachToRoot false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.messageactivity_adapter, parent, false);
        return new Holder(view);
    }

    /**
     * Row choice, traced: with a list of 3 system items, positions 0 to 2 take the system branch
     * and position 2 also shows the end marker; with list empty and 4 notices, each position reads
     * getNoticePageList and branches on its types value. A notice whose types is neither "praises"
     * nor "comment" matches no branch, so its recycled holder keeps the sections and text the
     * previous bind left.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The end marker follows list only: when rows come from the notice list, list.size() - 1
        // is -1, which no position equals, so the marker stays hidden. Both branches set
        // visibility because recycled holders keep their last state.
        if ((list.size() - 1) == position) {
            holder.MessageAdapter_IsItTheLastOne.setVisibility(View.VISIBLE);
        } else {
            holder.MessageAdapter_IsItTheLastOne.setVisibility(View.GONE);
        }
        // The size check stops list.get from being called when only the notice list has rows; with
        // an empty list the bind falls through to the notice branches.
        if (list.size() > 0 && list.get(position).getType().equals("system")) {//系统通知
            holder.MessageActivityAdapter_SystemNotification.setVisibility(View.VISIBLE);
            holder.MessageActivityAdapter_GiveTheThumbsUpdLinearLayout.setVisibility(View.GONE);
            holder.MessageActivityAdapter_CommentLayout.setVisibility(View.GONE);
            // A new listener is set on every bind so the captured position matches the row this
            // recycled holder currently shows.
            holder.MessageActivityAdapter_SystemNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            // Appending "" turns a null title into the text "null" instead of passing null to
            // setText.
            holder.MessageActivityAdapter_SystemNotificationTitle.setText(list.get(position).getTitle() + "");
            // If parsing fails, the time view is cleared.
            try {
                holder.MessageActivityAdapter_SystemNotificationtime.setText(Configs.getdatatime(list.get(position).getCreateTime() + ""));
            } catch (ParseException e) {
                holder.MessageActivityAdapter_SystemNotificationtime.setText("");
                e.printStackTrace();
            }

            // Introductions longer than 60 characters are cut to their first 59 plus "……". For
            // example, a 75-character text shows 59 characters and the marks, while one of exactly
            // 60 is shown whole.
            if (list.get(position).getIntroduction().length() > 60) {
                String s = list.get(position).getIntroduction().substring(0, 59);
                holder.MessageActivityAdapter_SystemNotificationMessage.setText(s + "……");

            } else {
                holder.MessageActivityAdapter_SystemNotificationMessage.setText(list.get(position).getIntroduction());
            }
            // Only a view value of 1 counts as read: gray "已读" label with the dot image hidden.
            // Any other value, such as 0, gives the red "未读" label with the dot shown.
            if (list.get(position).getView() == 1) {
                holder.MessageActivityAdapter_SystemNotificationMessageState.setText("已读");
                holder.MessageActivityAdapter_SystemNotificationMessageStateImage.setVisibility(View.GONE);
                holder.MessageActivityAdapter_SystemNotificationMessageState.setTextColor(ContextCompat.getColor(context, R.color.f6B6B6B));

            } else {
                holder.MessageActivityAdapter_SystemNotificationMessageState.setText("未读");
                holder.MessageActivityAdapter_SystemNotificationMessageStateImage.setVisibility(View.VISIBLE);
                holder.MessageActivityAdapter_SystemNotificationMessageState.setTextColor(ContextCompat.getColor(context, R.color.fF80000));
            }


        } else if (getNoticePageList.get(position).getTypes().equals("praises")) {//点赞
            // Praise notices: avatar, who did what, and a card for the praised item.
            holder.MessageActivityAdapter_SystemNotification.setVisibility(View.GONE);
            holder.MessageActivityAdapter_GiveTheThumbsUpdLinearLayout.setVisibility(View.VISIBLE);
            holder.MessageActivityAdapter_CommentLayout.setVisibility(View.GONE);

            holder.MessageActivityAdapter_GiveTheThumbsUpdLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            // The avatar is circle-cropped by Glide; the header text is the nickname and action
            // joined with no separator.
            Glide.with(context).load(getNoticePageList.get(position).getNotifierVO().getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.MessageActivityAdapter_GiveTheThumbsUpdImageUrl);
            holder.MessageActivityAdapter_GiveTheThumbsUpdName.setText(getNoticePageList.get(position).getNotifierVO().getNickName() + getNoticePageList.get(position).getNotifierVO().getAction());

            Glide.with(context).load(getNoticePageList.get(position).getSourceVO().getImage()).into(holder.MessageActivityAdapter_GiveTheThumbsUpdImage);
            holder.MessageActivityAdapter_GiveTheThumbsUpdTextName.setText(getNoticePageList.get(position).getSourceVO().getName());
            // Category and area appear together only when the area name is non-empty. The category
            // name is not checked, so an empty category with a set area still shows the row.
            if (!TextUtils.isEmpty(getNoticePageList.get(position).getSourceVO().getAreaName())) {
                holder.MessageActivityAdapter_GiveTheThumbsUpdLinear.setVisibility(View.VISIBLE);
                holder.MessageActivityAdapter_GiveTheThumbsUpdCategoryName.setText(getNoticePageList.get(position).getSourceVO().getCategoryName());
                holder.MessageActivityAdapter_GiveTheThumbsUpdAreaName.setText(getNoticePageList.get(position).getSourceVO().getAreaName());
            } else {
                holder.MessageActivityAdapter_GiveTheThumbsUpdLinear.setVisibility(View.GONE);
            }
            holder.MessageActivityAdapter_GiveTheThumbsUpdBriefIntroduction.setText(getNoticePageList.get(position).getSourceVO().getIntroduction());

        } else if (getNoticePageList.get(position).getTypes().equals("comment")) {//评论

            // Comment notices read the source's title, not its name as the praise card does, and
            // add a time line formatted from the notice's createTime.
            holder.MessageActivityAdapter_SystemNotification.setVisibility(View.GONE);
            holder.MessageActivityAdapter_GiveTheThumbsUpdLinearLayout.setVisibility(View.GONE);
            holder.MessageActivityAdapter_CommentLayout.setVisibility(View.VISIBLE);
            holder.MessageActivityAdapter_CommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            Glide.with(context).load(getNoticePageList.get(position).getNotifierVO().getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.MessageActivityAdapter_CommentImageUrl);
            holder.MessageActivityAdapter_CommentName.setText(getNoticePageList.get(position).getNotifierVO().getNickName() + getNoticePageList.get(position).getNotifierVO().getAction());

            Glide.with(context).load(getNoticePageList.get(position).getSourceVO().getImage()).into(holder.MessageActivityAdapter_CommentatorImage);
            holder.MessageActivityAdapter_CommentatorName.setText(getNoticePageList.get(position).getSourceVO().getTitle());
            try {
                // As with system rows, a failed parse clears the time text.
                holder.MessageActivityAdapter_CommentatorTime.setText(Configs.getdatatime(getNoticePageList.get(position).getCreateTime() + ""));
            } catch (ParseException e) {
                holder.MessageActivityAdapter_CommentatorTime.setText("");
                e.printStackTrace();
            }
            holder.MessageActivityAdapter_CommentatorContent.setText(getNoticePageList.get(position).getSourceVO().getIntroduction());


        }


    }

    /**
     * The count comes from list whenever it has any rows, even if the notice list also has some.
     * The notice list counts only when list is empty: sizes 0 and 5 give 5, while 3 and 5 give 3.
     */
    @Override
    public int getItemCount() {
        if (list.size() > 0) {
            return list.size();
        } else if (getNoticePageList.size() > 0) {
            return getNoticePageList.size();
        } else {
            return 0;
        }


    }

    /**
     * Caches the views of all three sections, looked up once per inflated row, so binding only
     * sets content and visibility.
     */
    public class Holder extends RecyclerView.ViewHolder {
        RelativeLayout MessageActivityAdapter_SystemNotification;
        ImageView MessageActivityAdapter_SystemNotificationMessageStateImage;
        TextView MessageActivityAdapter_SystemNotificationTitle;
        TextView MessageActivityAdapter_SystemNotificationtime;
        TextView MessageActivityAdapter_SystemNotificationMessage;
        TextView MessageActivityAdapter_SystemNotificationMessageState;
        LinearLayout MessageActivityAdapter_GiveTheThumbsUpdLinearLayout;
        ImageView MessageActivityAdapter_GiveTheThumbsUpdImageUrl;
        TextView MessageActivityAdapter_GiveTheThumbsUpdName;
        CustomRoundAngleImageView MessageActivityAdapter_GiveTheThumbsUpdImage;
        TextView MessageActivityAdapter_GiveTheThumbsUpdTextName;
        LinearLayout MessageActivityAdapter_GiveTheThumbsUpdLinear;
        TextView MessageActivityAdapter_GiveTheThumbsUpdCategoryName;
        TextView MessageActivityAdapter_GiveTheThumbsUpdAreaName;
        TextView MessageActivityAdapter_GiveTheThumbsUpdBriefIntroduction;
        LinearLayout MessageActivityAdapter_CommentLayout;
        ImageView MessageActivityAdapter_CommentImageUrl;
        TextView MessageActivityAdapter_CommentName;
        ImageView MessageActivityAdapter_CommentatorImage;
        TextView MessageActivityAdapter_CommentatorName;
        TextView MessageActivityAdapter_CommentatorTime;
        TextView MessageActivityAdapter_CommentatorContent;
        TextView MessageAdapter_IsItTheLastOne;

        public Holder(@NonNull View itemView) {
            super(itemView);
            MessageActivityAdapter_SystemNotificationMessageStateImage = itemView.findViewById(R.id.MessageActivityAdapter_SystemNotificationMessageStateImage);
            MessageActivityAdapter_SystemNotificationTitle = itemView.findViewById(R.id.MessageActivityAdapter_SystemNotificationTitle);
            MessageActivityAdapter_SystemNotificationtime = itemView.findViewById(R.id.MessageActivityAdapter_SystemNotificationtime);
            MessageActivityAdapter_SystemNotificationMessage = itemView.findViewById(R.id.MessageActivityAdapter_SystemNotificationMessage);
            MessageActivityAdapter_SystemNotificationMessageState = itemView.findViewById(R.id.MessageActivityAdapter_SystemNotificationMessageState);
            MessageAdapter_IsItTheLastOne = itemView.findViewById(R.id.MessageAdapter_IsItTheLastOne);
            MessageActivityAdapter_SystemNotification = itemView.findViewById(R.id.MessageActivityAdapter_SystemNotification);
            MessageActivityAdapter_GiveTheThumbsUpdLinearLayout = itemView.findViewById(R.id.MessageActivityAdapter_GiveTheThumbsUpdLinearLayout);
            MessageActivityAdapter_GiveTheThumbsUpdImageUrl = itemView.findViewById(R.id.MessageActivityAdapter_GiveTheThumbsUpdImageUrl);
            MessageActivityAdapter_GiveTheThumbsUpdName = itemView.findViewById(R.id.MessageActivityAdapter_GiveTheThumbsUpdName);
            MessageActivityAdapter_GiveTheThumbsUpdImage = itemView.findViewById(R.id.MessageActivityAdapter_GiveTheThumbsUpdImage);
            MessageActivityAdapter_GiveTheThumbsUpdTextName = itemView.findViewById(R.id.MessageActivityAdapter_GiveTheThumbsUpdTextName);
            MessageActivityAdapter_GiveTheThumbsUpdLinear = itemView.findViewById(R.id.MessageActivityAdapter_GiveTheThumbsUpdLinear);
            MessageActivityAdapter_GiveTheThumbsUpdCategoryName = itemView.findViewById(R.id.MessageActivityAdapter_GiveTheThumbsUpdCategoryName);
            MessageActivityAdapter_GiveTheThumbsUpdAreaName = itemView.findViewById(R.id.MessageActivityAdapter_GiveTheThumbsUpdAreaName);
            MessageActivityAdapter_GiveTheThumbsUpdBriefIntroduction = itemView.findViewById(R.id.MessageActivityAdapter_GiveTheThumbsUpdBriefIntroduction);
            MessageActivityAdapter_CommentLayout = itemView.findViewById(R.id.MessageActivityAdapter_CommentLayout);
            MessageActivityAdapter_CommentImageUrl = itemView.findViewById(R.id.MessageActivityAdapter_CommentImageUrl);
            MessageActivityAdapter_CommentName = itemView.findViewById(R.id.MessageActivityAdapter_CommentName);
            MessageActivityAdapter_CommentatorImage = itemView.findViewById(R.id.MessageActivityAdapter_CommentatorImage);
            MessageActivityAdapter_CommentatorName = itemView.findViewById(R.id.MessageActivityAdapter_CommentatorName);
            MessageActivityAdapter_CommentatorTime = itemView.findViewById(R.id.MessageActivityAdapter_CommentatorTime);
            MessageActivityAdapter_CommentatorContent = itemView.findViewById(R.id.MessageActivityAdapter_CommentatorContent);
        }
    }

    /**
     * Receives the adapter position of a tapped row; the caller must map it back to whichever list
     * is in use.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The click handlers call listener without a null check, so this must run before any row can
     * be tapped.
     */
    public void setListener(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }

}
