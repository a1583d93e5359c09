/*
 * Shows a paged list of comments or reviews for one item, lets a logged-in user like or unlike an
 * entry, opens an entry's detail screen, and either posts a new comment or sends the user to a
 * review-writing screen. The IntentType extra picks the mode. "门店" fetches reviews from
 * btj/review/list/, answered through VUserReviewList; any other value fetches comments from
 * btj/common/comment/, answered through VAllEvaluation. Every request goes through the presenter
 * with a tag that names the callback, and every result is merged into the one list backing the
 * adapter. The page, posetion and popupWindow fields are shared between the click handlers and the
 * callbacks, so each callback depends on the value set by the action that triggered it.
 */
package com.calmevio.baiteji.activity.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.details.AllEvaluationAdapter;
import com.calmevio.baiteji.bean.AllEvaluationBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.UserReviewListBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.utile.ToastUtile;
import com.calmevio.baiteji.view.LastInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements four contract view callbacks, one per request tag sent below (VAllEvaluation,
 * TheThumbsUp, VCommentSave, VUserReviewList); the presenter calls back into this activity with
 * the parsed bean.
 */
public class AllEvaluationActivity extends BaseActivity implements ContractInterface.VAllEvaluation, ContractInterface.VTheThumbsUp, ContractInterface.VCommentSave, ContractInterface.VUserReviewList {
    @BindView(R.id.AllEvaluation_finish)
    LinearLayout AllEvaluationFinish;
    @BindView(R.id.AllEvaluation_XRecyclerView)
    XRecyclerView AllEvaluationXRecyclerView;
    @BindView(R.id.AllEvaluation_NoData)
    LinearLayout AllEvaluationNoData;
    @BindView(R.id.AllEvaluationActivity_LinearLayout)
    RelativeLayout AllEvaluationActivityLinearLayout;
    @BindView(R.id.AllEvaluationActivity_NumberOfLikes)
    TextView AllEvaluationActivityNumberOfLikes;
    @BindView(R.id.AllEvaluationActivity_giveTheThumbsUpAndLeavingAMessage)
    RelativeLayout AllEvaluationActivityGiveTheThumbsUpAndLeavingAMessage;
    @BindView(R.id.AllEvaluationActivity_InputComplete)
    TextView AllEvaluationActivityInputComplete;
    @BindView(R.id.AllEvaluationActivity_LastInputEditText)
    LastInputEditText AllEvaluationActivityLastInputEditText;
    @BindView(R.id.AllEvaluationActivity_LastInputEditText_LinearLayout)
    LinearLayout AllEvaluationActivityLastInputEditTextLinearLayout;
    @BindView(R.id.AllEvaluationActivity_TextView)
    TextView AllEvaluationActivityTextView;
    /**
     * Sends every request; the third argument is the tag that selects which callback on this
     * activity receives the reply, and the fourth is the HTTP method.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * 1-based page number sent as pageNum. onLoadMore raises it, while refresh, onStart and a
     * successful comment save reset it to 1. A page that comes back empty steps it back by one, so
     * the next load-more asks for the same page again.
     */
    int page =1;
    /**
     * Single data source of the adapter in both modes; review entries are converted into this bean
     * type in VUserReviewList. The callbacks keep ids unique by skipping any id already present.
     */
    List<AllEvaluationBean.DataBean.ListBean> list = new ArrayList<>();
    AllEvaluationAdapter allEvaluationAdapter;
    /**
     * Index of the entry whose like was last toggled; VTheThumbsUp flips only the entry at this
     * index, so it must still point at the same entry when the reply arrives.
     */
    int posetion =0;
    /**
     * Progress popup shown while a comment is submitted; while it is showing, dispatchTouchEvent
     * swallows every touch on the activity.
     */
    PopupWindow popupWindow;
    /**
     * Kept so the keyboard layout listener is created and registered only once, however many times
     * the input is touched.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Read from the intent extras in setcCreate and reused by every request and every intent
     * started from here.
     */
    String type,IntentType,typeId;
    @Override
    public int getLayout() {
        return R.layout.activity_all_evaluation;
    }

    @Override
    public void setcCreate() {
        // The presenter receives this activity as its view, which is how replies reach the V*
        // callbacks.
        pMultiplexing = new MyPresenter<>(this);
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeId");
        IntentType = getIntent().getStringExtra("IntentType");
        AllEvaluationFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // In "门店" mode a plain TextView stands in for the input and opens the review screen; in
        // the other mode the inline edit text is shown and comments are posted from here.
        if (IntentType.equals("门店")){
            AllEvaluationActivityTextView.setVisibility(View.VISIBLE);
            AllEvaluationActivityLastInputEditText.setVisibility(View.GONE);
        }else {
            AllEvaluationActivityTextView.setVisibility(View.GONE);
            AllEvaluationActivityLastInputEditText.setVisibility(View.VISIBLE);

        }
//        --加载数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        AllEvaluationXRecyclerView.setLayoutManager(linearLayoutManager);
        allEvaluationAdapter = new AllEvaluationAdapter(list, this,IntentType);
        AllEvaluationXRecyclerView.setAdapter(allEvaluationAdapter);
        // onItemClick toggles the like on an entry; onItemClick1 opens that entry's detail screen.
        allEvaluationAdapter.setListener(new AllEvaluationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int po, String type) { posetion=po;
                // A non-empty value from Configs.isisLoge counts as logged in; otherwise the
                // stored login key and user id are cleared and a login prompt popup is shown.
                if (!TextUtils.isEmpty(Configs.isisLoge())){
                    if (IntentType.equals("门店")){
                        // The request sends the opposite of the current praiseStatus as the string
                        // "true" or "false". Store mode uses the type "shopReview"; the other mode
                        // appends "Comment" to the type extra, so a type of video becomes
                        // videoComment.
                        if(list.get(po).getPraiseStatus()){//已赞
                            Map<String, Object> objectHashMap = new HashMap<>();
                            objectHashMap.put("praiseStatus", "false");
                            objectHashMap.put("type", "shopReview");
                            objectHashMap.put("typeId", list.get(po).getId());
                            pMultiplexing.Pmultiplexing(objectHashMap, "/btj/common/praise/update", "TheThumbsUp", "POST");
                        }else {//未赞
                            Map<String, Object> objectHashMap = new HashMap<>();
                            objectHashMap.put("praiseStatus", "true");
                            objectHashMap.put("type", "shopReview");
                            objectHashMap.put("typeId", list.get(po).getId());
                            pMultiplexing.Pmultiplexing(objectHashMap, "/btj/common/praise/update", "TheThumbsUp", "POST");
                        }
                    }else {
                        if(list.get(po).getPraiseStatus()){//已赞
                            Map<String, Object> objectHashMap = new HashMap<>();
                            objectHashMap.put("praiseStatus", "false");
                            objectHashMap.put("type", type + "Comment");
                            objectHashMap.put("typeId", list.get(po).getId());
                            pMultiplexing.Pmultiplexing(objectHashMap, "/btj/common/praise/update", "TheThumbsUp", "POST");
                        }else {//未赞
                            Map<String, Object> objectHashMap = new HashMap<>();
                            objectHashMap.put("praiseStatus", "true");
                            objectHashMap.put("type", type + "Comment");
                            objectHashMap.put("typeId", list.get(po).getId());
                            pMultiplexing.Pmultiplexing(objectHashMap, "/btj/common/praise/update", "TheThumbsUp", "POST");
                        }
                    }
                }else{
                // 清除登录信息并提示登录
                SharedPreferencesUtils.setParam(AllEvaluationActivity.this, "LoginKet", "");
                SharedPreferencesUtils.setParam(AllEvaluationActivity.this, "LoginUserId", "");
                Configs.getpopuwindow(popupWindow, AllEvaluationActivity.this, AllEvaluationActivityLinearLayout, "请登录您的账号","全部评论");
            }
            }

            @Override
            public void onItemClick1(int posetion, String type) {
                // Passes the entry's fields as extras, turning numbers into strings with +"".
                // Store mode sends the type "shopReviewComment", while the other mode forwards the
                // type extra unchanged, without the Comment suffix used by the like request.
                if (IntentType.equals("门店")){
                    Intent intent= new Intent(AllEvaluationActivity.this,CommentDetailsActivity.class);
                    intent.putExtra("UserNickname",list.get(posetion).getUserNickname());//用户
                    intent.putExtra("Content",list.get(posetion).getContent());//评论
                    intent.putExtra("CreateTime",list.get(posetion).getCreateTime());//时间
                    intent.putExtra("UserImageUrl",list.get(posetion).getUserImageUrl());//头像
                    intent.putExtra("pid",list.get(posetion).getId());
                    intent.putExtra("comments",list.get(posetion).getComments()+"");
                    intent.putExtra("Praises",list.get(posetion).getPraises()+"");
                    intent.putExtra("type","shopReviewComment");
                    intent.putExtra("typeId",typeId);
                    intent.putExtra("UserId",list.get(posetion).getUserId()+"");
                    intent.putExtra("IntentType",IntentType);
                    intent.putExtra("Score",list.get(posetion).getScore()+"");
                    startActivity(intent);//子评论
                }else {
                    Intent intent= new Intent(AllEvaluationActivity.this,CommentDetailsActivity.class);
                    intent.putExtra("UserNickname",list.get(posetion).getUserNickname());//用户
                    intent.putExtra("Content",list.get(posetion).getContent());//评论
                    intent.putExtra("CreateTime",list.get(posetion).getCreateTime());//时间
                    intent.putExtra("UserImageUrl",list.get(posetion).getUserImageUrl());//头像
                    intent.putExtra("pid",list.get(posetion).getId());
                    intent.putExtra("comments",list.get(posetion).getComments()+"");
                    intent.putExtra("Praises",list.get(posetion).getPraises()+"");
                    intent.putExtra("type",AllEvaluationActivity.this.type);
                    intent.putExtra("typeId",typeId);
                    intent.putExtra("UserId",list.get(posetion).getUserId()+"");
                    intent.putExtra("IntentType",IntentType);
                    intent.putExtra("Score",list.get(posetion).getScore()+"");
                    startActivity(intent);//子评论
                }

            }
        });

        //添加事件
        AllEvaluationXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The page is reset and the list cleared before the request so that the first page
                // replaces the old rows; otherwise the id check in the callbacks would keep stale
                // entries.
                page=1;
                list.clear();
                allEvaluationAdapter.notifyDataSetChanged();
                if (IntentType.equals("门店")){
                    Map<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put("type", "shop");
                    objectHashMap.put("typeId", typeId);
                    // pageNum and pageSize are sent as strings, and the page size is fixed at 20.
                    objectHashMap.put("pageNum", "" + page);
                    objectHashMap.put("pageSize", "20");
                    pMultiplexing.Pmultiplexing(objectHashMap, "btj/review/list/", "VUserReviewList", "GET");
                }else {
                    Map<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put("type", type);
                    objectHashMap.put("typeId", typeId);
                    objectHashMap.put("pageNum", "" + page);
                    objectHashMap.put("pageSize", "20");
                    pMultiplexing.Pmultiplexing(objectHashMap, "btj/common/comment/", "VAllEvaluation", "GET");
                }

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; if that page comes back empty, the
                // callback lowers it again.
                page++;
                if (IntentType.equals("门店")){
                    Map<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put("type", "shop");
                    objectHashMap.put("typeId", typeId);
                    objectHashMap.put("pageNum", "" + page);
                    objectHashMap.put("pageSize", "20");
                    pMultiplexing.Pmultiplexing(objectHashMap, "btj/review/list/", "VUserReviewList", "GET");
                }else {
                    Map<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put("type", type);
                    objectHashMap.put("typeId", typeId);
                    objectHashMap.put("pageNum", "" + page);
                    objectHashMap.put("pageSize", "20");
                    pMultiplexing.Pmultiplexing(objectHashMap, "btj/common/comment/", "VAllEvaluation", "GET");
                }

            }
        });

        // Tapping the input container only opens the review screen in store mode; in the other
        // mode this listener does nothing and the edit text handles its own touches.
        AllEvaluationActivityLastInputEditTextLinearLayout .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IntentType.equals("门店")){
                    Intent intent = new Intent(AllEvaluationActivity.this, StoreDetailsSaveActivity.class);
                    intent.putExtra("type", "shop");
                    intent.putExtra("typeId", ""+typeId);
                    startActivity(intent);
                }
            }
        });
        AllEvaluationActivityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllEvaluationActivity.this, StoreDetailsSaveActivity.class);
                intent.putExtra("type", "shop");
                intent.putExtra("typeId", ""+typeId);
                startActivity(intent);
            }
        });


        // 实时监听用户的输入信息
        AllEvaluationActivityLastInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            // Any text shows the submit button and clearing the text hides it; the like/message
            // bar is hidden in both cases.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    AllEvaluationActivityGiveTheThumbsUpAndLeavingAMessage.setVisibility(View.GONE);
                    AllEvaluationActivityInputComplete.setVisibility(View.VISIBLE);
                }else{
                    AllEvaluationActivityGiveTheThumbsUpAndLeavingAMessage.setVisibility(View.GONE);
                    AllEvaluationActivityInputComplete.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Dims the window to 0.6 and shows the progress popup before sending. VCommentSave
        // restores full alpha and dismisses the popup, but it is only reached through the
        // comment-posting branch.
        AllEvaluationActivityInputComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(0.6f);
                 getpopupwindow(AllEvaluationActivity.this, AllEvaluationActivityLinearLayout, "评价提交中……");
                if (IntentType.equals("门店")){
                    Intent intent = new Intent(AllEvaluationActivity.this, StoreDetailsSaveActivity.class);
                    intent.putExtra("type", "shop");
                    intent.putExtra("typeId", ""+typeId);
                    startActivity(intent);
                }else {
                    Map<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put("content", "" + AllEvaluationActivityLastInputEditText.getText().toString());
                    objectHashMap.put("pid", "");
                    objectHashMap.put("type", type);
                    objectHashMap.put("typeId", typeId +"");
                    pMultiplexing.Pmultiplexing(objectHashMap, "btj/common/comment/save/", "VCommentSave", "POST");
                }


                // The input is cleared right after the request is queued, which fires
                // onTextChanged with empty text and hides the submit button again.
                AllEvaluationActivityLastInputEditText.setText("");
            }
        });
        // On ACTION_DOWN the edit text is made focusable, takes focus and the keyboard is
        // requested. Returning false leaves the edit text's own touch handling, such as cursor
        // placement, in place.
        AllEvaluationActivityLastInputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN){
                    AllEvaluationActivityLastInputEditText.setFocusable(true);
                    AllEvaluationActivityLastInputEditText.setFocusableInTouchMode(true);
                    AllEvaluationActivityLastInputEditText.requestFocus();
                    showInputManager(AllEvaluationActivityLastInputEditTextLinearLayout, AllEvaluationActivityLastInputEditText);
                }
                return false;
            }
        });
    }

    /**
     * Dismisses any earlier popup first so only one exists at a time. It then inflates the popup
     * layout with an animated GIF loaded by Glide and shows it 300×300 px, centered over parent.
     * Touch blocking in dispatchTouchEvent depends on this popup being stored in the field.
     */
    public void getpopupwindow(Activity mContext, View parent, String s) {//等待加载
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.successpopupwindow, null);
        TextView textView = view.findViewById(R.id.successpopupwindow1_text);
        ImageView popupwindow_editmessages_success = (ImageView) view.findViewById(R.id.successpopupwindow1_image);

        Glide.with(AllEvaluationActivity.this).asGif().load(R.drawable.lodings)
                .into(popupwindow_editmessages_success);
        textView.setText(s);
        popupWindow = new PopupWindow(view,300,300);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
    }

    //显示键盘
    private void showInputManager(LinearLayout contentLayout, EditText editText) {
        View rootView = getWindow().getDecorView();
        View activityRootView = findViewById(android.R.id.content);
        //设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        //从而方便我们计算软件盘的高度
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //监听视图变化，获取键盘显示的高度
        if (globalLayoutListener == null) {
            globalLayoutListener = getGlobalLayoutListener(rootView, activityRootView, editText);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        //获取输入框焦点并弹出键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(contentLayout, InputMethodManager.SHOW_IMPLICIT);
    }

    //获取视图监听
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View rootView, final View activityRootView, final EditText editText) {
        // Runs on every layout pass of the decor view. It pads the bottom of the content root by
        // the keyboard's covered height, so the input bar sits above the keyboard.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //  r will be populated with the coordinates of your view that area still visible.
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                DisplayMetrics dm = rootView.getContext().getResources().getDisplayMetrics();
                // Screen height plus a third of the input bar height, minus the bottom of the
                // visible frame. For example, with heightPixels 2000, a bar 150 high and r.bottom
                // 1200 while the keyboard is up, the bottom padding becomes 2000 + 50 − 1200 =
                // 850. With the keyboard closed, heightPixels equals r.bottom and the padding is 0.
                int heightDiff = dm.heightPixels == r.bottom ? 0 : dm.heightPixels + AllEvaluationActivityLastInputEditTextLinearLayout.getHeight()/3 - r.bottom;
                // setPadding is only called when the value actually changes, because each call
                // requests a new layout, which would run this listener again.
                if (heightDiff != 0) {
                    if (activityRootView.getPaddingBottom() != heightDiff) {
                        activityRootView.setPadding(0, 0, 0, heightDiff);
                    }
                } else {
                    if (activityRootView.getPaddingBottom() != 0) {
                        activityRootView.setPadding(0, 0, 0, 0);
                    }
                }

                // Focus is pushed back to the edit text after every layout pass, so it keeps focus
                // while the keyboard opens or closes.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        };
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (list.size()>0){
            list.clear();
            allEvaluationAdapter.notifyDataSetChanged();
        }
        page=1;
        if (IntentType.equals("门店")){
            Map<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("type", "shop");
            objectHashMap.put("typeId", typeId);
            objectHashMap.put("pageNum", "" + page);
            objectHashMap.put("pageSize", "20");
            pMultiplexing.Pmultiplexing(objectHashMap, "btj/review/list/", "VUserReviewList", "GET");
        }else {
            Map<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("type", type);
            objectHashMap.put("typeId", typeId);
            objectHashMap.put("pageNum", "" + page);
            objectHashMap.put("pageSize", "20");
            pMultiplexing.Pmultiplexing(objectHashMap, "btj/common/comment/", "VAllEvaluation", "GET");
        }

    }

    @Override
    public void VAllEvaluation(AllEvaluationBean allEvaluationBean) {
        AllEvaluationXRecyclerView.refreshComplete();
        AllEvaluationXRecyclerView.loadMoreComplete();
        if (allEvaluationBean.getCode() == 0) {
            if (allEvaluationBean.getData().getList().size() > 0) {
                AllEvaluationNoData.setVisibility(View.GONE);
                AllEvaluationXRecyclerView.setVisibility(View.VISIBLE);
                // New entries are appended unless their id is already listed. For example, with
                // ids 1 and 2 shown and a page returning 2 and 3, only 3 is added.
                for (int i = 0; i < allEvaluationBean.getData().getList().size(); i++) {
                    boolean b = false;
                   for ( int i1=0;i1<list.size();i1++){
                       if (list.get(i1).getId().equals(allEvaluationBean.getData().getList().get(i).getId())){
                           b=true;
                       }
                   }
                   if (!b){//不重复添加
                      list.add(allEvaluationBean.getData().getList().get(i));
                   }

                }
                allEvaluationAdapter.notifyDataSetChanged();
                if (list.size()>0){
                    // The likes counter shows the praise count of the first entry in the list.
                    AllEvaluationActivityNumberOfLikes.setText(""+list.get(0).getPraises());
                }else {
                    AllEvaluationActivityGiveTheThumbsUpAndLeavingAMessage.setVisibility(View.GONE);
                    AllEvaluationActivityInputComplete.setVisibility(View.VISIBLE);
                }
            } else {
               // An empty page shows a toast if entries are already listed; otherwise the no-data
               // view replaces the list.
               if (list.size()>0){
                   Toast.makeText(this, "没有更多评价了", Toast.LENGTH_SHORT).show();
               }else{

                   AllEvaluationNoData.setVisibility(View.VISIBLE);
                   AllEvaluationXRecyclerView.setVisibility(View.GONE);
               }
                // The page is stepped back so a later load-more retries it. For example,
                // onLoadMore moves to page 3, page 3 is empty, and page returns to 2. An empty
                // first page drops it to 0, so the next load-more asks for page 1 again.
                if (page > 0) {
                    page--;
                }
            }

        }else {
            Toast.makeText(this, allEvaluationBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VTheThumbsUp(CollectionBean collectionBean) {
        if(collectionBean.getCode()==0){
            AllEvaluationBean.DataBean.ListBean[] ListBean= new AllEvaluationBean.DataBean.ListBean[list.size()];
            for ( int i=0;i<list.size();i++){
                AllEvaluationBean.DataBean.ListBean listBean = new AllEvaluationBean.DataBean.ListBean();

                listBean.setId(list.get(i).getId());
                listBean.setTypeId(list.get(i).getTypeId());
                listBean.setType(list.get(i).getType());
                listBean.setUserId(list.get(i).getUserId());//用户编号
                listBean.setUserImageUrl(list.get(i).getUserImageUrl());//用户头像

                listBean.setUserNickname(list.get(i).getUserNickname());//用户名
                listBean.setContent(list.get(i).getContent());//评论
                listBean.setComments(list.get(i).getComments());//评论总数
                listBean.setScore(list.get(i).getScore());//评分
                if (i==posetion){//执行点赞和取消点赞
                    listBean.setPraiseStatus(!list.get(i).getPraiseStatus());//点赞状态
                    if (!list.get(i).getPraiseStatus()){
                        listBean.setPraises(list.get(i).getPraises()+1);//点赞数量
                    }else {
                        listBean.setPraises(list.get(i).getPraises()-1);//点赞数量
                    }
                }else {
                    listBean.setPraises(list.get(i).getPraises());//点赞数量
                    listBean.setPraiseStatus(list.get(i).getPraiseStatus());//点赞状态
                }

                listBean.setHasDelete(list.get(i).getHasDelete());
                listBean.setCreateTime(list.get(i).getCreateTime());//创建时间
                listBean.setCommentChildVOList(list.get(i).getCommentChildVOList());//子评论
                ListBean [i]= listBean;

            }
            // The list object itself is kept and only its contents are swapped, so the adapter
            // built on it in setcCreate sees the rebuilt entries.
            list.clear();
            list.addAll(Arrays.asList(ListBean));
            allEvaluationAdapter.notifyDataSetChanged();
        }else{
            ToastUtile.CONTENTToast(this, collectionBean.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void VCommentSave(CollectionBean collectionBean) {
        backgroundAlpha(1f);
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
        Configs.hideInput(this);
        if (collectionBean.getCode()==0){
            Configs.hideInput(this);
            page=1;
            Map<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("type", type);
            objectHashMap.put("typeId", typeId);
            objectHashMap.put("pageNum", "" + 1);
            objectHashMap.put("pageSize", "20");
            pMultiplexing.Pmultiplexing(objectHashMap, "btj/common/comment/", "VAllEvaluation", "GET");
        }else {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Sets the whole window's alpha: 1 is fully opaque, and 0.6 dims the activity behind the
     * progress popup.
     */
    public void backgroundAlpha (float bgAlpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Stores the popup in the field that dispatchTouchEvent and VCommentSave read.
     */
    public void  setComparePop(PopupWindow  popupWindow1 ) {
        this.popupWindow =  popupWindow1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow!=null && popupWindow.isShowing()){//就屏蔽点击事件
            return false;
        }else {
            return super.dispatchTouchEvent(ev);
        }

    }

    @Override
    public void VUserReviewList(UserReviewListBean userReviewListBean) {
        AllEvaluationXRecyclerView.refreshComplete();
        AllEvaluationXRecyclerView.loadMoreComplete();
        if (userReviewListBean.getCode() == 0) {
            if (userReviewListBean.getData().getList().size() > 0) {
                AllEvaluationNoData.setVisibility(View.GONE);
                AllEvaluationXRecyclerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < userReviewListBean.getData().getList().size(); i++) {
                    boolean b = false;
                    for ( int i1=0;i1<list.size();i1++){
                        if (list.get(i1).getId().equals(userReviewListBean.getData().getList().get(i).getId())){
                            b=true;
                        }
                    }
                    if (!b){//不重复添加
                        AllEvaluationBean.DataBean.ListBean listBean = new AllEvaluationBean.DataBean.ListBean();
                        listBean.setId(userReviewListBean.getData().getList().get(i).getId());
                        listBean.setTypeId(userReviewListBean.getData().getList().get(i).getTypeId());
                        listBean.setType(userReviewListBean.getData().getList().get(i).getType());
                        listBean.setUserId(userReviewListBean.getData().getList().get(i).getUserId());
                        listBean.setUserImageUrl(userReviewListBean.getData().getList().get(i).getUserImageUrl());
                        listBean.setUserNickname(userReviewListBean.getData().getList().get(i).getUserNickname());
                        listBean.setContent(userReviewListBean.getData().getList().get(i).getContent());
                        listBean.setComments(userReviewListBean.getData().getList().get(i).getComments());
                        listBean.setPraises(userReviewListBean.getData().getList().get(i).getPraises());
                        listBean.setPraiseStatus(userReviewListBean.getData().getList().get(i).getPraiseStatus());
                        listBean.setHasDelete(userReviewListBean.getData().getList().get(i).getHasDelete());
                        listBean.setCreateTime(userReviewListBean.getData().getList().get(i).getCreateTime());
                        listBean.setScore(userReviewListBean.getData().getList().get(i).getScore());

                        list.add(listBean);
                    }

                }
                allEvaluationAdapter.notifyDataSetChanged();
                // The likes counter shows the praise count of the first listed review.
                if (list.size()>0){
                    AllEvaluationActivityNumberOfLikes.setText(""+list.get(0).getPraises());
                }else {
                    AllEvaluationActivityGiveTheThumbsUpAndLeavingAMessage.setVisibility(View.GONE);
                    AllEvaluationActivityInputComplete.setVisibility(View.VISIBLE);
                }
            } else {
                if (list.size()>0){
                    Toast.makeText(this, "没有更多评价了", Toast.LENGTH_SHORT).show();
                }else{

                    AllEvaluationNoData.setVisibility(View.VISIBLE);
                    AllEvaluationXRecyclerView.setVisibility(View.GONE);
                }
                // As in VAllEvaluation, an empty page lowers the page so the next load-more asks
                // for it again.
                if (page > 0) {
                    page--;
                }
            }

        }else {
            Toast.makeText(this, userReviewListBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
