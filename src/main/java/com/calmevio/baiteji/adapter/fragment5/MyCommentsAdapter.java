/*
 * Binds the user's own comments to RecyclerView rows. Each row shows an avatar and name that are
 * the same for every row, the comment text with an expand/collapse link, an optional quoted parent
 * comment, a creation time and the commented item. For type "shop" the item is drawn as a star
 * rating; for other types it gets category and area rows. Edit mode is a flag read from the first
 * list element, and while it is on each row shows a checkbox whose state is written back into that
 * row's bean. Selection changes and taps are reported through OnItemClickListener, and getType
 * must be called before any row is bound.
 */
package com.calmevio.baiteji.adapter.fragment5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.MyCommentsBean;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.text.ParseException;
import java.util.List;

/**
 * The list is stored as passed, not copied, so check flags written by the bind callbacks land in
 * the caller's own beans.
 */
@SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
public class MyCommentsAdapter extends RecyclerView.Adapter<MyCommentsAdapter.Holder> {
    Context context;
    List<MyCommentsBean.DataBean.ListBean> list;
    // onBindViewHolder compares this with "shop" without a null check, so it has to be set through
    // getType before the first bind.
    String type;// 查看我的评论的不同类型，用来判断那个是 商铺评分

    // Avatar source and display name drawn on every row; they are per adapter, not per comment.
    String HeadPortrait;
    String UserName;

    public MyCommentsAdapter(Context context, List<MyCommentsBean.DataBean.ListBean> list, String HeadPortrait, String UserName) {
        this.list = list;
        this.context = context;
        this.HeadPortrait = HeadPortrait;
        this.UserName = UserName;
    }

    // Despite its name this is a setter; it only stores the type used by the next binds.
    public void getType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mycomments_adapter, parent, false);
        return new Holder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position1) {
        int position = position1;
        // Only the first row hides the top spacer view, so the gap appears between rows and not
        // above the list.
        if (position == 0) {
            holder.MyCommentsAdapter_View.setVisibility(View.GONE);
        } else {
            holder.MyCommentsAdapter_View.setVisibility(View.VISIBLE);
        }
        // 是否处于选中状态
        try {
            // Edit mode is kept on element 0 for the whole list. Any exception here, such as an
            // empty list, falls back to hiding the checkbox.
            if (list.get(0).getEdit()) {
                holder.MyCommentsAdapter_CheckBox.setVisibility(View.VISIBLE);
            } else {
                holder.MyCommentsAdapter_CheckBox.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.MyCommentsAdapter_CheckBox.setVisibility(View.GONE);
        }
        // The old listener is detached before restoring the stored check state; otherwise
        // setChecked on a recycled holder would fire the listener of the row it last showed.
        holder.MyCommentsAdapter_CheckBox.setOnCheckedChangeListener(null);
        holder.MyCommentsAdapter_CheckBox.setChecked(list.get(position).getCheck());
        holder.MyCommentsAdapter_CheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position is captured at bind time, so this guard skips the write when the list
            // has since shrunk below it.
            if (list.size() - 1 >= position) {
                list.get(position).setCheck(isChecked);
                if (listener != null) {
                    listener.callBack(position, "选中");
                }
            }
        });

        // In edit mode a row tap flips both the bean flag and the checkbox and reports "选中".
        // Outside edit mode the tap goes to ClickSelect with the row position.
        holder.MyCommentsAdapter_LinearView.setOnClickListener(view -> {
            if (list.get(0).getEdit()) {
                if (holder.MyCommentsAdapter_CheckBox.isChecked()) {
                    list.get(position).setCheck(false);
                    holder.MyCommentsAdapter_CheckBox.setChecked(false);
                } else {
                    list.get(position).setCheck(true);
                    holder.MyCommentsAdapter_CheckBox.setChecked(true);
                }
                if (listener != null) {
                    listener.callBack(position, "选中");
                }
            } else {
                listener.ClickSelect(position);
            }
        });
        Glide.with(context).load(HeadPortrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2).into(holder.MyCommentsAdapter_Image);
        holder.MyCommentsAdapter_Name.setText(UserName);
        // The reply layout is used only when a parent comment exists and its content is not empty.
        // Its quoted text is reset to the collapsed view with the expand label, because the holder
        // may come back expanded from an earlier row.
        if (list.get(position).getUserCommentParentVO() != null && !list.get(position).getUserCommentParentVO().getContent().equals("")) {
            holder.MyCommentsAdapter_MyCommentsName.setVisibility(View.VISIBLE);
            holder.MyCommentsAdapter_MyCommentsName1.setVisibility(View.VISIBLE);
            holder.MyCommentsAdapter_Content.setVisibility(View.VISIBLE);
            holder.MyCommentsAdapter_MyCommentsName1.setText(list.get(position).getUserCommentParentVO().getUserNickname());
            holder.MyCommentsAdapter_Comment.setVisibility(View.VISIBLE);
            holder.MyCommentsAdapter_CommentName.setText(list.get(position).getUserCommentParentVO().getUserNickname() + ":");
            holder.MyCommentsAdapter_CommentContent.setText(list.get(position).getUserCommentParentVO().getContent());
            holder.MyCommentsAdapter_CommentContent1.setText(list.get(position).getUserCommentParentVO().getContent());
            holder.MyCommentsAdapter_CommentContent1.setVisibility(View.GONE);
            holder.MyCommentsAdapter_CommentContent.setVisibility(View.VISIBLE);
            holder.MyCommentsAdapter_CommentexpandAll.setText("展开全部");
        } else {
            holder.MyCommentsAdapter_MyCommentsName.setVisibility(View.GONE);
            holder.MyCommentsAdapter_MyCommentsName1.setVisibility(View.GONE);
            holder.MyCommentsAdapter_Content.setVisibility(View.VISIBLE);
            holder.MyCommentsAdapter_Comment.setVisibility(View.GONE);
            // Both branches end with the same content binding below; this branch only sets it
            // first.
            holder.MyCommentsAdapter_Content.setText(list.get(position).getContent());
        }
        try {
            // If parsing fails, the time view is cleared.
            holder.MyCommentsAdapter_Time.setText(Configs.getdatatime("" + list.get(position).getCreateTime()));
        } catch (ParseException e) {
            holder.MyCommentsAdapter_Time.setText("");
            e.printStackTrace();
        }
        // The main text is reset to the collapsed view, the "展开全部" label and the orange color on
        // every bind, because a recycled holder may still show the expanded state of another
        // comment.
        holder.MyCommentsAdapter_Content.setText(list.get(position).getContent());
        holder.MyCommentsAdapter_Content1.setText(list.get(position).getContent());
        holder.MyCommentsAdapter_Content1.setVisibility(View.GONE);
        holder.MyCommentsAdapter_Content.setVisibility(View.VISIBLE);
        holder.MyCommentsAdapter_expandAll.setText("展开全部");
        holder.MyCommentsAdapter_expandAll.setTextColor(ContextCompat.getColor(context, R.color.fFFFF9900));
        // The line count is only known after layout, so visibility of the expand link is decided
        // in a one-shot global layout callback.
        holder.MyCommentsAdapter_Content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The link shows only when the collapsed text lays out at exactly five lines; four
                // lines or fewer hide it. The listener then removes itself so it runs once per
                // bind.
                if (holder.MyCommentsAdapter_Content.getLineCount() == 5) {
                    holder.MyCommentsAdapter_expandAll.setVisibility(View.VISIBLE);
                } else {
                    holder.MyCommentsAdapter_expandAll.setVisibility(View.GONE);
                }
                holder.MyCommentsAdapter_Content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The link's current text is the toggle state. While it reads "展开全部", a click swaps to the
        // full-text view and to "收起全部" in grey; a second click swaps back.
        holder.MyCommentsAdapter_expandAll.setOnClickListener(view -> {
            if (holder.MyCommentsAdapter_expandAll.getText().equals("展开全部")) {
                holder.MyCommentsAdapter_Content1.setVisibility(View.VISIBLE);
                holder.MyCommentsAdapter_Content.setVisibility(View.GONE);
                holder.MyCommentsAdapter_expandAll.setText("收起全部");
                holder.MyCommentsAdapter_expandAll.setTextColor(ContextCompat.getColor(context, R.color.f999999));
            } else {
                holder.MyCommentsAdapter_Content1.setVisibility(View.GONE);
                holder.MyCommentsAdapter_Content.setVisibility(View.VISIBLE);
                holder.MyCommentsAdapter_expandAll.setText("展开全部");
                holder.MyCommentsAdapter_expandAll.setTextColor(ContextCompat.getColor(context, R.color.fFFFF9900));
            }
        });


        // Same toggle for the quoted parent comment, but with no color change.
        holder.MyCommentsAdapter_CommentexpandAll.setOnClickListener(view -> {
            if (holder.MyCommentsAdapter_CommentexpandAll.getText().equals("展开全部")) {
                holder.MyCommentsAdapter_CommentContent1.setVisibility(View.VISIBLE);
                holder.MyCommentsAdapter_CommentContent.setVisibility(View.GONE);
                holder.MyCommentsAdapter_CommentexpandAll.setText("收起全部");
            } else {
                holder.MyCommentsAdapter_CommentContent1.setVisibility(View.GONE);
                holder.MyCommentsAdapter_CommentContent.setVisibility(View.VISIBLE);
                holder.MyCommentsAdapter_CommentexpandAll.setText("展开全部");
            }
        });
        // The commented item's image and name come from the bean's type object, which is read here
        // without a null check.
        Glide.with(context).load(list.get(position).getUserCommentTypeVO().getImage()).error(R.drawable.ic_launcher).into(holder.MyCommentsAdapter_SpecialtyImage);
        holder.MyCommentsAdapter_SpecialtyName.setText(list.get(position).getUserCommentTypeVO().getName());
        // Shop comments show a rating and hide the category and area rows. All other types hide
        // the rating and show each of those rows only when its text is present.
        if (type.equals("shop")) {
            holder.MyCommentsAdapter_XLHRatingBar.setVisibility(View.VISIBLE);
            holder.MyCommentsAdapter_SpecialtyCategoryNameLinear.setVisibility(View.GONE);
            holder.MyCommentsAdapter_SpecialtyAreaNameLinear.setVisibility(View.GONE);
            // Instead of rating the layout's bar directly, its own stars are set to zero and a new
            // disabled five-star bar, drawn with the app's rating view class, is added inside it.
            holder.MyCommentsAdapter_XLHRatingBar.setNumStars(0);
            XLHRatingBar xlhRatingBar1 = new XLHRatingBar(context);
            xlhRatingBar1.setNumStars(5);
            xlhRatingBar1.setEnabled(false);
            // The score goes through a string before parsing: a score of 4 becomes "4" and then
            // 4.0f. A null score becomes "null", which parseFloat rejects with
            // NumberFormatException.
            xlhRatingBar1.setRating(Float.parseFloat("" + list.get(position).getScore()));
            xlhRatingBar1.setRatingViewClassName("com.calmevio.baiteji.view.MyRatingView");
            holder.MyCommentsAdapter_XLHRatingBar.addView(xlhRatingBar1);
        } else {
            holder.MyCommentsAdapter_XLHRatingBar.setVisibility(View.GONE);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the row.
            if (!TextUtils.isEmpty(list.get(position).getUserCommentTypeVO().getCategoryName())) {
                holder.MyCommentsAdapter_SpecialtyCategoryNameLinear.setVisibility(View.VISIBLE);
                holder.MyCommentsAdapter_SpecialtyCategoryName.setText(list.get(position).getUserCommentTypeVO().getCategoryName());
            } else {
                holder.MyCommentsAdapter_SpecialtyCategoryNameLinear.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(list.get(position).getUserCommentTypeVO().getAreaName())) {
                holder.MyCommentsAdapter_SpecialtyAreaNameLinear.setVisibility(View.VISIBLE);
                holder.MyCommentsAdapter_SpecialtyAreaName.setText(list.get(position).getUserCommentTypeVO().getAreaName());
            } else {
                holder.MyCommentsAdapter_SpecialtyAreaNameLinear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Looks up every row view once per inflated layout, so binds only set content and visibility.
    public class Holder extends RecyclerView.ViewHolder {
        View MyCommentsAdapter_View;// 顶部空view
        LinearLayout MyCommentsAdapter_LinearView;
        CheckBox MyCommentsAdapter_CheckBox;
        TextView MyCommentsAdapter_Name;
        ImageView MyCommentsAdapter_Image;
        TextView MyCommentsAdapter_Time;
        TextView MyCommentsAdapter_Content;
        TextView MyCommentsAdapter_expandAll;
        TextView MyCommentsAdapter_Content1;
        LinearLayout MyCommentsAdapter_Namexinxi;
        LinearLayout MyCommentsAdapter_Comment;
        CustomRoundAngleImageView MyCommentsAdapter_SpecialtyImage;
        TextView MyCommentsAdapter_SpecialtyName;
        TextView MyCommentsAdapter_SpecialtyCategoryName;
        TextView MyCommentsAdapter_SpecialtyAreaName;
        TextView MyCommentsAdapter_CommentName;
        TextView MyCommentsAdapter_CommentContent;
        TextView MyCommentsAdapter_CommentContent1;
        LinearLayout MyCommentsAdapter_SpecialtyCategoryNameLinear;
        LinearLayout MyCommentsAdapter_SpecialtyAreaNameLinear;
        TextView MyCommentsAdapter_CommentexpandAll;
        TextView MyCommentsAdapter_MyCommentsName;
        TextView MyCommentsAdapter_MyCommentsName1;
        XLHRatingBar MyCommentsAdapter_XLHRatingBar;

        public Holder(@NonNull View itemView) {
            super(itemView);
            MyCommentsAdapter_View = itemView.findViewById(R.id.MyCommentsAdapter_View);
            MyCommentsAdapter_Name = itemView.findViewById(R.id.MyCommentsAdapter_Name);
            MyCommentsAdapter_LinearView = itemView.findViewById(R.id.MyCommentsAdapter_LinearView);
            MyCommentsAdapter_MyCommentsName = itemView.findViewById(R.id.MyCommentsAdapter_MyCommentsName);
            MyCommentsAdapter_MyCommentsName1 = itemView.findViewById(R.id.MyCommentsAdapter_MyCommentsName1);
            MyCommentsAdapter_CheckBox = itemView.findViewById(R.id.MyCommentsAdapter_CheckBox);
            MyCommentsAdapter_Image = itemView.findViewById(R.id.MyCommentsAdapter_Image);
            MyCommentsAdapter_Time = itemView.findViewById(R.id.MyCommentsAdapter_Time);
            MyCommentsAdapter_Content = itemView.findViewById(R.id.MyCommentsAdapter_Content);
            MyCommentsAdapter_expandAll = itemView.findViewById(R.id.MyCommentsAdapter_expandAll);
            MyCommentsAdapter_Content1 = itemView.findViewById(R.id.MyCommentsAdapter_Content1);
            MyCommentsAdapter_Namexinxi = itemView.findViewById(R.id.MyCommentsAdapter_Namexinxi);
            MyCommentsAdapter_Comment = itemView.findViewById(R.id.MyCommentsAdapter_Comment);
            MyCommentsAdapter_SpecialtyImage = itemView.findViewById(R.id.MyCommentsAdapter_SpecialtyImage);
            MyCommentsAdapter_SpecialtyName = itemView.findViewById(R.id.MyCommentsAdapter_SpecialtyName);
            MyCommentsAdapter_SpecialtyCategoryName = itemView.findViewById(R.id.MyCommentsAdapter_SpecialtyCategoryName);
            MyCommentsAdapter_SpecialtyAreaName = itemView.findViewById(R.id.MyCommentsAdapter_SpecialtyAreaName);
            MyCommentsAdapter_CommentName = itemView.findViewById(R.id.MyCommentsAdapter_CommentName);
            MyCommentsAdapter_CommentContent = itemView.findViewById(R.id.MyCommentsAdapter_CommentContent);
            MyCommentsAdapter_SpecialtyCategoryNameLinear = itemView.findViewById(R.id.MyCommentsAdapter_SpecialtyCategoryNameLinear);
            MyCommentsAdapter_SpecialtyAreaNameLinear = itemView.findViewById(R.id.MyCommentsAdapter_SpecialtyAreaNameLinear);
            MyCommentsAdapter_CommentContent1 = itemView.findViewById(R.id.MyCommentsAdapter_CommentContent1);
            MyCommentsAdapter_CommentexpandAll = itemView.findViewById(R.id.MyCommentsAdapter_CommentexpandAll);
            MyCommentsAdapter_XLHRatingBar = itemView.findViewById(R.id.MyCommentsAdapter_XLHRatingBar);
        }
    }

    // May stay null; most callbacks check for that, but the tap outside edit mode calls
    // ClickSelect directly.
    OnItemClickListener listener;

    // callBack receives the row position and the tag "选中" for selection changes; ClickSelect
    // receives a normal row tap outside edit mode.
    public interface OnItemClickListener {
        void callBack(int position, String callback);

        void ClickSelect(int position);
    }

    public void setListener(OnItemClickListener li) {
        listener = li;
    }

}
