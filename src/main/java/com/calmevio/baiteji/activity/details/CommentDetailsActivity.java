/*
 * Shows one comment with its reply thread, loads the replies page by page, lets a signed-in user
 * like or unlike a reply and posts new replies. setcCreate reads the comment from the launching
 * intent, fills the header, wires the list and input bar, and asks for page 1. Each request
 * carries a tag that matches one of the three view callbacks below, which merge pages, flip a like
 * or reload after a save. The list field, the page counter and posetion are the state these steps
 * share. Touching the input bar installs a layout listener that pads the screen above the soft
 * keyboard.
 */
package com.calmevio.baiteji.activity.details;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.details.CommentDetailsAdapter;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.CommenChildBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.BottomPushPop;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.utile.ToastUtile;
import com.calmevio.baiteji.view.LastInputEditText;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements one view callback for each request kind this screen sends: reply pages, like updates
 * and reply saves.
 */
public class CommentDetailsActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VCommentChild, ContractInterface.VTheThumbsUp, ContractInterface.VCommentSave {

    @BindView(R.id.CommentDetailsActivity_finish)
    LinearLayout CommentDetailsActivityFinish;
    @BindView(R.id.CommentDetailsActivity_XLHRatingBar)
    XLHRatingBar CommentDetailsActivityXLHRatingBar;
    @BindView(R.id.CommentDetailsActivity_XLHRatingBarTextView)
    TextView CommentDetailsActivityXLHRatingBarTextView;

    @BindView(R.id.CommentDetailsActivity_CommentatorImage)
    ImageView CommentDetailsActivityCommentatorImage;
    @BindView(R.id.CommentDetailsActivity_CommentatorName)
    TextView CommentDetailsActivityCommentatorName;
    @BindView(R.id.CommentDetailsActivity_CommentatorTime)
    TextView CommentDetailsActivityCommentatorTime;
    @BindView(R.id.CommentDetailsActivity_CommentatorContent)
    TextView CommentDetailsActivityCommentatorContent;

    @BindView(R.id.CommentDetailsActivity_XRecyclerView)
    XRecyclerView CommentDetailsActivityXRecyclerView;

    @BindView(R.id.CommentDetailsActivity_LastInputEditText)
    LastInputEditText CommentDetailsActivityLastInputEditText;
    @BindView(R.id.CommentDetailsActivity_InputComplete)
    TextView CommentDetailsActivityInputComplete;
    @BindView(R.id.CommentDetailsActivity_LinearLayout)
    LinearLayout CommentDetailsActivityLinearLayout;
    @BindView(R.id.CommentDetailsActivity_RelativeLayout)
    RelativeLayout CommentDetailsActivityRelativeLayout;
    /**
     * Handed to Configs.getpopuwindow when a like is tapped without a login.
     */
    PopupWindow popupWindow;
    /**
     * Copied from the launching intent in setcCreate; pid, type, typeId and UserId are reused as
     * request parameters for every page load and reply save.
     */
    String UserNickname;
    String Content;
    String CreateTime;
    String UserImageUrl;
    String type;
    String typeId;
    String pid;
    String comments;
    String Praises;
    String UserId;
    /**
     * Sends every request; its answers come back through the VCommentChild, VTheThumbsUp and
     * VCommentSave callbacks.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Rows shown by the adapter; paging appends to it, the like callback rebuilds it and a save or
     * refresh empties it.
     */
    List<CommenChildBean.DataBean.ListBean> list = new ArrayList<>();
    CommentDetailsAdapter commentDetailsAdapter;
    /**
     * Number of the last page asked for; refresh and save reset it to 1, load-more raises it, and
     * an empty answer steps it back down.
     */
    int page = 1;
    /**
     * Index of the reply whose like was tapped last; VTheThumbsUp flips the like state of this row
     * only.
     */
    int posetion = 0;
    private BottomPushPop mPop;
    /**
     * The one layout listener currently on the decor view, kept so the next keyboard opening can
     * remove it before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Name put after the reply prefix in the bottom popup header; empty unless assigned.
     */
    String Respondent = "";
    /**
     * The value "门店" selects store mode: the rating is shown and replies are saved with type
     * "shop".
     */
    String IntentType;
    String Score;

    @Override
    public int getLayout() {
        return R.layout.activity_comment_details;
    }

    /**
     * IntentType and type must be present in the intent, because equals is called on them
     * directly. When IntentType is "门店", Score must be present too.
     */
    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter(this);
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeId");
        UserNickname = getIntent().getStringExtra("UserNickname");
        Content = getIntent().getStringExtra("Content");
        CreateTime = getIntent().getStringExtra("CreateTime");
        UserImageUrl = getIntent().getStringExtra("UserImageUrl");
        pid = getIntent().getStringExtra("pid");
        comments = getIntent().getStringExtra("comments");
        Praises = getIntent().getStringExtra("Praises");
        UserId = getIntent().getStringExtra("UserId");

        IntentType = getIntent().getStringExtra("IntentType");

        if (IntentType.equals("门店")) {
            Score = getIntent().getStringExtra("Score");
            // A score of "0" shows the text view instead of stars.
            if (Score.equals("0")) {
                CommentDetailsActivityXLHRatingBar.setVisibility(View.GONE);
                CommentDetailsActivityXLHRatingBarTextView.setVisibility(View.VISIBLE);
            } else {
                CommentDetailsActivityXLHRatingBar.setVisibility(View.VISIBLE);
                CommentDetailsActivityXLHRatingBarTextView.setVisibility(View.GONE);
                // The bound bar gets zero stars of its own and acts only as a holder for a new,
                // disabled five-star bar. That bar is drawn with the app's rating view class. For
                // example, Score "4.5" parses to 4.5f.
                CommentDetailsActivityXLHRatingBar.setNumStars(0);
                final XLHRatingBar xlhRatingBar = new XLHRatingBar(CommentDetailsActivity.this);
                xlhRatingBar.setNumStars(5);
                xlhRatingBar.setEnabled(false);
                xlhRatingBar.setRating(Float.parseFloat(Score + ""));
                xlhRatingBar.setRatingViewClassName("com.calmevio.baiteji.view.MyRatingView");
                CommentDetailsActivityXLHRatingBar.addView(xlhRatingBar);
            }
        } else {
            // Outside store mode, both the stars and the score text are hidden.
            CommentDetailsActivityXLHRatingBar.setVisibility(View.GONE);
            CommentDetailsActivityXLHRatingBarTextView.setVisibility(View.GONE);
        }

        CommentDetailsActivityFinish.setOnClickListener(this);
        CommentDetailsActivityInputComplete.setOnClickListener(this);
        // Draws the avatar as a circle and falls back to the launcher icon if loading fails.
        Glide.with(CommentDetailsActivity.this).load(UserImageUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2).into(CommentDetailsActivityCommentatorImage);
        CommentDetailsActivityCommentatorName.setText(UserNickname + "");

        // If Configs.getdatatime throws ParseException, the error is printed and the time view
        // keeps its layout text.
        try {
            CommentDetailsActivityCommentatorTime.setText(Configs.getdatatime(CreateTime + ""));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        CommentDetailsActivityCommentatorContent.setText(Content);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        CommentDetailsActivityXRecyclerView.setLayoutManager(linearLayoutManager);
        commentDetailsAdapter = new CommentDetailsAdapter(list, CommentDetailsActivity.this);
        CommentDetailsActivityXRecyclerView.setAdapter(commentDetailsAdapter);
        // A tap on a reply's like sends the opposite of its current praiseStatus. The row itself
        // changes only when VTheThumbsUp gets a success, so posetion is stored first. A second tap
        // before the answer arrives overwrites posetion.
        commentDetailsAdapter.setListener(new CommentDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int posetions, String userid) {
                posetion = posetions;
                // A non-empty value from Configs.isisLoge counts as signed in.
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    if (list.get(posetions).getPraiseStatus()) {
                        //取消点赞
                        Map map = new HashMap();
                        map.put("praiseStatus", "false");
                        map.put("type", "specialityComment");
                        map.put("typeId", "" + list.get(posetions).getId());
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    } else {
                        //点赞
                        Map map = new HashMap();
                        map.put("praiseStatus", "true");
                        map.put("type", "specialityComment");
                        map.put("typeId", "" + list.get(posetions).getId());
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    }
                } else {
                    // Without a login, the stored login key and user id are set to empty and a
                    // login prompt popup is shown.
                    SharedPreferencesUtils.setParam(CommentDetailsActivity.this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(CommentDetailsActivity.this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, CommentDetailsActivity.this, CommentDetailsActivityRelativeLayout, "请登录您的账号", "全部评论");
                }
            }

            @Override
            public void ReplyToComments(int posetions) {
            }
        });
        CommentDetailsActivityXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 with the loaded rows dropped, so replies added
                // since show up.
                page = 1;
                list.clear();
                commentDetailsAdapter.notifyDataSetChanged();
                // The type "shopReviewComment" is sent to the server as "shop"; any other type is
                // passed through unchanged. The same mapping appears in the initial load and in
                // the save reload.
                if (type.equals("shopReviewComment")) {
                    Map map = new HashMap();
                    map.put("pid", "" + pid);
                    map.put("type", "shop");
                    map.put("typeId", "" + typeId);
                    // The page number goes in as an int here, while the initial load and the save
                    // reload use the string "1".
                    map.put("pageNum", page);
                    map.put("pageSize", "10");
                    pMultiplexing.Pmultiplexing(map, "btj/common/commentChild/", "VCommentChild", "GET");
                } else {
                    Map map = new HashMap();
                    map.put("pid", "" + pid);
                    map.put("type", "" + type);
                    map.put("typeId", "" + typeId);
                    map.put("pageNum", page);
                    map.put("pageSize", "10");
                    pMultiplexing.Pmultiplexing(map, "btj/common/commentChild/", "VCommentChild", "GET");
                }
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request. If that page comes back empty,
                // VCommentChild lowers it again. For example, page 3 returns nothing, page falls
                // back to 2, and the next load-more asks for 3 again.
                page++;
                if (type.equals("shopReviewComment")) {
                    Map map = new HashMap();
                    map.put("pid", "" + pid);
                    map.put("type", "shop");
                    map.put("typeId", "" + typeId);
                    map.put("pageNum", page);
                    map.put("pageSize", "10");
                    pMultiplexing.Pmultiplexing(map, "btj/common/commentChild/", "VCommentChild", "GET");
                } else {
                    Map map = new HashMap();
                    map.put("pid", "" + pid);
                    map.put("type", "" + type);
                    map.put("typeId", "" + typeId);
                    map.put("pageNum", page);
                    map.put("pageSize", "10");
                    pMultiplexing.Pmultiplexing(map, "btj/common/commentChild/", "VCommentChild", "GET");
                }
            }
        });
        // First load of page 1 with the same parameters a refresh uses; page is already 1 from its
        // initialiser.
        if (type.equals("shopReviewComment")) {
            Map map = new HashMap();
            map.put("pid", "" + pid);
            map.put("type", "shop");
            map.put("typeId", "" + typeId);
            map.put("pageNum", "1");
            map.put("pageSize", "10");
            pMultiplexing.Pmultiplexing(map, "btj/common/commentChild/", "VCommentChild", "GET");
        } else {
            Map map = new HashMap();
            map.put("pid", "" + pid);
            map.put("type", "" + type);
            map.put("typeId", "" + typeId);
            map.put("pageNum", "1");
            map.put("pageSize", "10");
            pMultiplexing.Pmultiplexing(map, "btj/common/commentChild/", "VCommentChild", "GET");
        }

        //设置输入法遮不住输入框
        CommentDetailsActivityLastInputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press, the container takes focus and the keyboard opens. Returning false lets
                // the EditText still handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    CommentDetailsActivityLinearLayout.setFocusable(true);
                    CommentDetailsActivityLinearLayout.setFocusableInTouchMode(true);
                    CommentDetailsActivityLinearLayout.requestFocus();
                    showInputManager(CommentDetailsActivityLinearLayout, CommentDetailsActivityLastInputEditText);
                }
                return false;
            }
        });
    }

    /**
     * Switches the window to resize for the keyboard, replaces the layout listener, then asks the
     * input method to show the keyboard for the container layout.
     */
    private void showInputManager(LinearLayout Layout, EditText editText) {
        final LinearLayout editTexts = Layout;
        final View contentView = findViewById(android.R.id.content);
        final View decorView = getWindow().getDecorView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = getGlobalLayoutListener(decorView, contentView, editText);
        // Removing the old listener first keeps one listener on the decor view, however many times
        // the input is touched.
        if (mGlobalLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        mGlobalLayoutListener = onGlobalLayoutListener;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editTexts, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Builds the listener but does not attach it; showInputManager attaches it and keeps it in
     * mGlobalLayoutListener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView, final EditText editTexts) {
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // The visible display frame ends at the top of the keyboard while the keyboard is
                // open, so its bottom is compared with the full screen height.
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom;
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                if (height != displayHeight) {
                    height += CommentDetailsActivityLinearLayout.getHeight() / 3;
                }
                // While the keyboard is open, keyboard height is the screen height plus a third of
                // the input bar's height, minus the bottom of the visible frame. Example:
                // heightPixels 1920, bar 150 px and visible bottom 1100 give 1920 + 50 - 1100 = 870
                // px of padding. Padding is cleared when the screen height equals the visible bottom.
                int keyboardHeight = height - displayHeight;
                // Pad the content by the keyboard height so the input bar stays visible
                if (keyboardHeight != 0) {
                    // Padding is set only when it differs, so a layout pass that finds the same
                    // height does not trigger another layout.
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        contentView.setPadding(0, 0, 0, keyboardHeight);
                    }
                } else if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
                // Focus moves back to the EditText on every layout pass, because the touch handler
                // gave it to the container.
                editTexts.setFocusable(true);
                editTexts.setFocusableInTouchMode(true);
                editTexts.requestFocus();
            }
        };
        return onGlobalLayoutListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the input text as a reply to the comment author (UserId) under parent pid. The
            // type is "shop" in store mode and the raw type otherwise. The box is emptied as soon
            // as the request is sent, not when the answer arrives.
            case R.id.CommentDetailsActivity_InputComplete:
                if (IntentType.equals("门店")) {
                    Map map = new HashMap();
                    map.put("content", CommentDetailsActivityLastInputEditText.getText().toString());
                    map.put("pid", "" + pid);
                    map.put("toUserId", "" + UserId);
                    map.put("type", "shop");
                    map.put("typeId", "" + typeId);
                    pMultiplexing.Pmultiplexing(map, "btj/common/comment/save/", "VCommentSave", "POST");
                    CommentDetailsActivityLastInputEditText.setText("");
                } else {
                    Map map = new HashMap();
                    map.put("content", CommentDetailsActivityLastInputEditText.getText().toString());
                    map.put("pid", "" + pid);
                    map.put("toUserId", "" + UserId);
                    map.put("type", type);
                    map.put("typeId", "" + typeId);
                    pMultiplexing.Pmultiplexing(map, "btj/common/comment/save/", "VCommentSave", "POST");
                    CommentDetailsActivityLastInputEditText.setText("");
                }
                break;
            // The back area closes the screen.
            case R.id.CommentDetailsActivity_finish:
                finish();
                break;
        }
    }

    /**
     * Both the refresh and the load-more spinners are stopped first, so whichever one started this
     * request ends. When the code is not 0, nothing else happens.
     */
    @Override
    public void VCommentChild(CommenChildBean commentChildBean) {
        CommentDetailsActivityXRecyclerView.refreshComplete();
        CommentDetailsActivityXRecyclerView.loadMoreComplete();
        if (commentChildBean.getCode() == 0) {
            if (commentChildBean.getData().getList().size() > 0) {
                // Rows are merged by id, and an incoming row whose id is already in the list is
                // skipped. For example, with ids 1 to 10 shown and a page of 9 to 12, only 11 and
                // 12 are added. Each incoming row is checked against the whole list.
                for (int i = 0; i < commentChildBean.getData().getList().size(); i++) {
                    boolean has = false;
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        if (list.get(i2).getId().equals(commentChildBean.getData().getList().get(i).getId())) {
                            has = true;
                        }
                    }
                    if (!has) {
                        list.add(commentChildBean.getData().getList().get(i));
                    }
                }
                commentDetailsAdapter.notifyDataSetChanged();
            } else {
                // An empty page with rows already shown means the end has been reached. The toast
                // appears and the page counter undoes the raise from load-more. An empty first
                // page shows the no-reviews toast instead.
                if (list.size() > 0) {
                    Toast.makeText(CommentDetailsActivity.this, "没有更多评价了", Toast.LENGTH_SHORT).show();
                    // The guard keeps the counter from going below zero.
                    if (page > 0) {
                        page = page - 1;
                    }
                } else {
                    Toast.makeText(CommentDetailsActivity.this, "暂无评价", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * On success every row is copied into a new bean. Only praiseStatus changes, and only at
     * posetion. All other copied fields, Praises included, keep their values.
     */
    @Override
    public void VTheThumbsUp(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            CommenChildBean.DataBean.ListBean[] lists = new CommenChildBean.DataBean.ListBean[list.size()];
            for (int i = 0; i < list.size(); i++) {
                CommenChildBean.DataBean.ListBean ListBean = new CommenChildBean.DataBean.ListBean();
                ListBean.setId(list.get(i).getId());
                ListBean.setTypeId(list.get(i).getTypeId());
                ListBean.setType(list.get(i).getType());
                ListBean.setUserId(list.get(i).getUserId());
                ListBean.setUserImageUrl(list.get(i).getUserImageUrl());
                ListBean.setUserNickname(list.get(i).getUserNickname());
                ListBean.setContent(list.get(i).getContent());
                ListBean.setPraises(list.get(i).getPraises());
                if (i == posetion) {
                    ListBean.setPraiseStatus(!list.get(i).getPraiseStatus());
                } else {
                    ListBean.setPraiseStatus(list.get(i).getPraiseStatus());
                }
                ListBean.setHasDelete(list.get(i).getHasDelete());
                ListBean.setCreateTime(list.get(i).getCreateTime());
                lists[i] = ListBean;
            }
            // Refills the same list object that was handed to the adapter's constructor, rather
            // than assigning a new list to the field.
            list.clear();
            list.addAll(Arrays.asList(lists));
            commentDetailsAdapter.notifyDataSetChanged();
        } else {
            // On failure the server message is shown centred and the list is left unchanged.
            ToastUtile.CONTENTToast(CommentDetailsActivity.this, collectionBean.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void VCommentSave(CollectionBean collectionBean) {
        // The list is emptied and page 1 is reloaded whether or not the save succeeded. The
        // adapter is notified of the emptied list now and again when that reload answers.
        list.clear();
        commentDetailsAdapter.notifyDataSetChanged();
        page = 1;
        // Asks for page 1 with the same parameters as the initial load.
        if (type.equals("shopReviewComment")) {
            Map map = new HashMap();
            map.put("pid", "" + pid);
            map.put("type", "shop");
            map.put("typeId", "" + typeId);
            map.put("pageNum", "1");
            map.put("pageSize", "10");
            pMultiplexing.Pmultiplexing(map, "btj/common/commentChild/", "VCommentChild", "GET");
        } else {
            Map map = new HashMap();
            map.put("pid", "" + pid);
            map.put("type", "" + type);
            map.put("typeId", "" + typeId);
            map.put("pageNum", "1");
            map.put("pageSize", "10");
            pMultiplexing.Pmultiplexing(map, "btj/common/commentChild/", "VCommentChild", "GET");
        }

        // After the reload is sent, a failure shows the server message. A success hides the
        // keyboard and confirms.
        if (collectionBean.getCode() != 0) {
            Toast.makeText(CommentDetailsActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Configs.hideInput(CommentDetailsActivity.this);
            Toast.makeText(CommentDetailsActivity.this, "评价完成", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bottom popup for replying to a given reply. pids becomes the parent id and ids the user
     * being answered.
     */
    private class BottomPopShared extends BottomPushPop<Void> {

        String pids;
        String ids;

        public BottomPopShared(Context context, String pid, String ids) {
            // No item is passed to the base popup, so generateCustomView gets a null Void.
            super(context, null);
            pids = pid;
            this.ids = ids;
        }

        @Override
        protected View generateCustomView(Void item) {
            View popView = View.inflate(context, R.layout.commentdetailsactivity_bottom_pop, null);
            // The three views are looked up in the inflated popup layout, not in the activity.
            TextView CommentDetailsActivityBottomPopShared_Respondent = popView.findViewById(R.id.CommentDetailsActivityBottomPopShared_Respondent);
            TextView CommentDetailsActivityBottomPopShared_InputComplete = popView.findViewById(R.id.CommentDetailsActivityBottomPopShared_InputComplete);
            TextView CommentDetailsActivityBottomPopShared_LastInputEditText = popView.findViewById(R.id.CommentDetailsActivityBottomPopShared_LastInputEditText);
            CommentDetailsActivityBottomPopShared_Respondent.setText("回复 " + Respondent);
            // The send listener is attached only when the input already holds text at the moment
            // the view is built. Otherwise a toast asks for reply content and the send view gets
            // no listener.
            if (!TextUtils.isEmpty(CommentDetailsActivityBottomPopShared_LastInputEditText.getText().toString())) {
                CommentDetailsActivityBottomPopShared_InputComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the reply with the raw type, unlike the input bar, which maps
                        // store mode to "shop". The answer goes to VCommentSave, which empties and
                        // reloads the thread.
                        Map map = new HashMap();
                        map.put("content", CommentDetailsActivityBottomPopShared_LastInputEditText.getText().toString());
                        map.put("pid", "" + pids);
                        map.put("toUserId", "" + ids);
                        map.put("type", type);
                        map.put("typeId", typeId);
                        pMultiplexing.Pmultiplexing(map, "btj/common/comment/save/", "VCommentSave", "POST");
                        CommentDetailsActivityBottomPopShared_LastInputEditText.setText("");
                    }
                });
            } else {
                Toast.makeText(CommentDetailsActivity.this, "请输入回复内容", Toast.LENGTH_SHORT).show();
            }
            return popView;
        }
    }
}
