/*
 * Fills a RecyclerView with reviews. For each row it loads the reviewer's round avatar, name,
 * formatted time, text, like count, like state and comment count from
 * AllEvaluationBean.DataBean.ListBean. IntentType, fixed at construction, decides whether rows
 * also show a star rating. Taps are not handled here but passed out through OnItemClickListener:
 * the like area reports through onItemClick and the message area through onItemClick1, so
 * setListener must be called before the first tap.
 */
package com.calmevio.baiteji.adapter.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.AllEvaluationBean;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.text.ParseException;
import java.util.List;

/**
 * 所有评价
 */
public class AllEvaluationAdapter extends RecyclerView.Adapter<AllEvaluationAdapter.ViewHolder> {
    Context context;
    /**
     * Compared against "门店" on every bind, so it must not be null.
     */
    String IntentType;
    List<AllEvaluationBean.DataBean.ListBean>list;

    public AllEvaluationAdapter(List<AllEvaluationBean.DataBean.ListBean>list, Context context, String IntentType) {
        this.list = list;
        this.context = context;
        this.IntentType = IntentType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.allevaluation_adapter,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position){

        // The divider view separates a row from the one above it, so the first row hides it; both
        // branches are needed because holders are recycled.
        if (position == 0){
            holder.AllEvaluationAdapter_View.setVisibility(View.GONE);
        }else {
            holder.AllEvaluationAdapter_View.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(list.get(position).getUserImageUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2)
                .into(holder.AllEvaluationAdapter_CommentatorImage);
        holder.AllEvaluationAdapter_CommentatorName.setText(list.get(position).getUserNickname()+"");
        // Configs.getdatatime declares ParseException; on failure the time view is left blank
        // instead of showing the raw value.
        try {
            holder.AllEvaluationAdapter_CommentatorTime.setText(Configs.getdatatime(list.get(position).getCreateTime()+""));
        } catch (ParseException e) {
            holder.AllEvaluationAdapter_CommentatorTime.setText("");
            e.printStackTrace();
        }
        holder.AllEvaluationAdapter_CommentatorContent.setText(list.get(position).getContent()+"");
        holder.AllEvaluationAdapter_NumberOfLikes.setText(list.get(position).getPraises()+"");
        // The icon is set from the current praise status on each bind, so a recycled holder never
        // keeps the previous row's like state.
        if (list.get(position).getPraiseStatus()){
            holder.AllEvaluationAdapter_giveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
        }else {
            holder.AllEvaluationAdapter_giveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
        }

        // The listener is replaced on each bind, so the captured position matches the row this
        // holder now shows.
        holder.AllEvaluationAdapter_giveTheThumbsUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position,list.get(position).getType());
            }
        });

        // A null or empty comment count shows as 0; otherwise the value is shown as it is.
        if (!TextUtils.isEmpty(list.get(position).getComments())){
            holder.AllEvaluationAdapter_LeavingAMessageNum.setText(""+list.get(position).getComments());
        }else {
            holder.AllEvaluationAdapter_LeavingAMessageNum.setText("0");
        }
        holder.AllEvaluationAdapter_LeavingAMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick1(position,"查看评价详情");
            }
        });

        // For store reviews, a read-only five-star bar is built on each bind and added inside the
        // layout's own bar, whose stars are set to zero. removeAllViews first drops the bar added
        // by an earlier bind, which would otherwise pile up in a reused holder. The score is
        // parsed from its string form, e.g. a score printing as 4 gives 4.0f and 3.5 gives 3.5f.
        // For any other IntentType both rating views are hidden.
        if (IntentType.equals("门店")){
            holder.AllEvaluationAdapter_XLHRatingBar.setVisibility(View.VISIBLE);
            holder.AllEvaluationAdapter_XLHRatingBarTextView.setVisibility(View.GONE);
            holder.AllEvaluationAdapter_XLHRatingBar.setNumStars(0);
            holder.AllEvaluationAdapter_XLHRatingBar.removeAllViews();
            XLHRatingBar xlhRatingBar = new XLHRatingBar(context);
            xlhRatingBar.setNumStars(5);
            xlhRatingBar.setEnabled(false);
            xlhRatingBar.setRating(Float.parseFloat(list.get(position).getScore()+""));
            // The child bar draws its stars with the class named here, given as a fully qualified
            // name.
            xlhRatingBar.setRatingViewClassName("com.calmevio.baiteji.view.MyRatingView");
            holder.AllEvaluationAdapter_XLHRatingBar.addView(xlhRatingBar);
        }else {
            holder.AllEvaluationAdapter_XLHRatingBar.setVisibility(View.GONE);
            holder.AllEvaluationAdapter_XLHRatingBarTextView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views, found once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView AllEvaluationAdapter_CommentatorImage,AllEvaluationAdapter_giveTheThumbsUpImage;
        TextView AllEvaluationAdapter_CommentatorName,AllEvaluationAdapter_CommentatorTime,AllEvaluationAdapter_CommentatorContent,AllEvaluationAdapter_NumberOfLikes,AllEvaluationAdapter_LeavingAMessageNum,
                AllEvaluationAdapter_XLHRatingBarTextView;
        LinearLayout AllEvaluationAdapter_giveTheThumbsUp,AllEvaluationAdapter_LeavingAMessage;
        View AllEvaluationAdapter_View;
        XLHRatingBar AllEvaluationAdapter_XLHRatingBar;

        public ViewHolder(View view) {
            super(view);
            AllEvaluationAdapter_View = view.findViewById(R.id.AllEvaluationAdapter_View);
            AllEvaluationAdapter_CommentatorImage = (ImageView)view.findViewById(R.id.AllEvaluationAdapter_CommentatorImage);
            AllEvaluationAdapter_CommentatorName = (TextView)view.findViewById(R.id.AllEvaluationAdapter_CommentatorName);
            AllEvaluationAdapter_CommentatorTime = (TextView)view.findViewById(R.id.AllEvaluationAdapter_CommentatorTime);
            AllEvaluationAdapter_CommentatorContent = (TextView)view.findViewById(R.id.AllEvaluationAdapter_CommentatorContent);
            AllEvaluationAdapter_giveTheThumbsUp = (LinearLayout)view.findViewById(R.id.AllEvaluationAdapter_giveTheThumbsUp);
            AllEvaluationAdapter_giveTheThumbsUpImage = (ImageView)view.findViewById(R.id.AllEvaluationAdapter_giveTheThumbsUpImage);
            AllEvaluationAdapter_NumberOfLikes = (TextView)view.findViewById(R.id.AllEvaluationAdapter_NumberOfLikes);
            AllEvaluationAdapter_LeavingAMessageNum = (TextView)view.findViewById(R.id.AllEvaluationAdapter_LeavingAMessageNum);
            AllEvaluationAdapter_LeavingAMessage = (LinearLayout) view.findViewById(R.id.AllEvaluationAdapter_LeavingAMessage);
            AllEvaluationAdapter_XLHRatingBar = (XLHRatingBar)view.findViewById(R.id.AllEvaluationAdapter_XLHRatingBar);
            AllEvaluationAdapter_XLHRatingBarTextView = (TextView)view.findViewById(R.id.AllEvaluationAdapter_XLHRatingBarTextView);
        }

    }


    OnItemClickListener listener;

    /**
     * onItemClick gets the position and the review's type after a tap on the like area;
     * onItemClick1 gets the position and a fixed label after a tap on the message area.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, String type);
        void onItemClick1(int position, String IntentType);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
