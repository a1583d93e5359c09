/*
 * Shows the signed-in user's own comments in three tabs (speciality and product comments from one
 * endpoint, shop reviews from another), with paging, a manage mode with select-all and batch
 * delete, and taps that open comment or item details. Every list request goes through a fresh
 * MyPresenter wrapped in ListReply, which drops replies made stale by a later tab switch before
 * they reach VMyComments or VUserReviewLists. Those handlers append rows to the shared list,
 * skipping ids already shown. Delete requests go through pMultiplexing, whose view is the activity
 * itself, and the batch counters decide when the last reply reloads page one.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.details.CommentDetailsActivity;
import com.calmevio.baiteji.activity.details.ProductDetailsActivity;
import com.calmevio.baiteji.activity.details.SpecialtyDetailsActivity;
import com.calmevio.baiteji.adapter.fragment5.MyCommentsAdapter;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.MyCommentsBean;
import com.calmevio.baiteji.bean.UserReviewList;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view for list and delete replies and as the click listener for the
 * header, tabs and delete button; list, page, type and tabSwitches are shared by the handlers and
 * must stay in step.
 */
public class MyCommentsActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VMyComments, ContractInterface.VMyCommentsDelete, ContractInterface.VUserReviewLists, ContractInterface.DeleteReview {
    @BindView(R.id.MyCommentsActivity_Finish)
    LinearLayout MyCommentsActivityFinish;
    @BindView(R.id.MyCommentsActivity_Administration)
    LinearLayout MyCommentsActivityAdministration;
    @BindView(R.id.MyCommentsActivity_AdministrationText)
    TextView MyCommentsActivityAdministrationText;
    @BindView(R.id.MyCommentsActivity_Specialty)
    RelativeLayout MyCommentsActivitySpecialty;
    @BindView(R.id.MyCommentsActivity_SpecialtyTextView)
    TextView MyCommentsActivitySpecialtyTextView;
    @BindView(R.id.MyCommentsActivity_SpecialtyView)
    View MyCommentsActivitySpecialtyView;
    @BindView(R.id.MyCommentsActivity_Product)
    RelativeLayout MyCommentsActivityProduct;
    @BindView(R.id.MyCommentsActivity_ProductTextView)
    TextView MyCommentsActivityProductTextView;
    @BindView(R.id.MyCommentsActivity_ProductView)
    View MyCommentsActivityProductView;
    @BindView(R.id.MyCommentsActivity_Store)
    RelativeLayout MyCommentsActivityStore;
    @BindView(R.id.MyCommentsActivity_StoreTextView)
    TextView MyCommentsActivityStoreTextView;
    @BindView(R.id.MyCommentsActivity_StoreView)
    View MyCommentsActivityStoreView;
    @BindView(R.id.MyCommentsActivity_Recycler)
    XRecyclerView MyCommentsActivityRecycler;
    @BindView(R.id.MyCommentsActivity_CheckBoxLin)
    LinearLayout MyCommentsActivityCheckBoxLin;
    @BindView(R.id.MyCommentsActivity_CheckBox)
    CheckBox MyCommentsActivityCheckBox;
    @BindView(R.id.MyCommentsActivity_CheckBoxDeleat)
    TextView MyCommentsActivityCheckBoxDeleat;
    @BindView(R.id.MyCommentsActivity_CheckBoxLinear)
    RelativeLayout MyCommentsActivityCheckBoxLinear;
    @BindView(R.id.MyCommentsActivity_NoData)
    LinearLayout MyCommentsActivityNoData;
    /**
     * Presenter bound to this activity and used only for delete requests, so delete replies are
     * never filtered by tab.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Avatar and name from the launching intent, handed to the adapter once in setcCreate; null if
     * the extras are absent.
     */
    String HeadPortrait;
    String UserName;
    /**
     * Holds the same list instance the activity mutates, so every change to list must be followed
     * by a notify call to redraw.
     */
    MyCommentsAdapter myCommentsAdapter;
    /**
     * Rows of the current tab only; tab switches, refresh and a finished delete batch clear it
     * before asking for page one.
     */
    List<MyCommentsBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Rows checked when the delete button was pressed, rebuilt on each press.
     */
    List<MyCommentsBean.DataBean.ListBean> Deletelist = new ArrayList<>();
    /**
     * One-based page of the current tab; load more increments it before the request and a failed
     * list reply steps it back, never below 1.
     */
    int page = 1;
    /**
     * Tab key sent as the "type" parameter for the comment endpoint; "shop" instead selects the
     * review endpoint, which takes no type.
     */
    String type = "speciality";
    /**
     * Counts tab switches. A list reply is shown only if no switch came after its request, so a
     * late reply for the tab left behind is dropped.
     */
    int tabSwitches;
    /**
     * Becomes "最后一条" while a delete batch is sent; the delete handlers reload only when it holds
     * that value, and each list reply empties it again.
     */
    String DeleteSelect = "";
    /**
     * Delete replies still awaited in the current batch.
     */
    int DeletePending = 0;
    /**
     * Set once any delete of the current batch has succeeded, so the batch still ends with a
     * reload when its last reply is a failure.
     */
    boolean DeleteSucceeded = false;
    @Override
    public int getLayout() {
        return R.layout.activity_my_comments;
    }

    /**
     * Wires views and listeners, then issues the first request for page 1 of the speciality tab,
     * which matches the initial value of type.
     */
    @Override
    public void setcCreate() {
        Intent intent = getIntent();
        HeadPortrait = intent.getStringExtra("HeadPortrait");
        UserName = intent.getStringExtra("UserName");
        pMultiplexing = new MyPresenter<>(this);
        MyCommentsActivityFinish.setOnClickListener(this);
        MyCommentsActivityAdministration.setOnClickListener(this);
        MyCommentsActivitySpecialty.setOnClickListener(this);
        MyCommentsActivityProduct.setOnClickListener(this);
        MyCommentsActivityStore.setOnClickListener(this);
        MyCommentsActivityCheckBoxDeleat.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyCommentsActivityRecycler.setLayoutManager(manager);
        // The adapter gets list by reference, not a copy, so the activity owns the rows and the
        // adapter only draws them.
        myCommentsAdapter = new MyCommentsAdapter(this, list, HeadPortrait, UserName);
        MyCommentsActivityRecycler.setAdapter(myCommentsAdapter);
        myCommentsAdapter.setListener(new MyCommentsAdapter.OnItemClickListener() {
            @Override
            public void callBack(int position, String str) {
                // "选中" marks a row checkbox toggle: the header checkbox is checked only if every
                // row is checked; with an empty list b stays true and the header ends up checked.
                if (str.equals("选中")) {
                    boolean b = true;
                    for (MyCommentsBean.DataBean.ListBean Bean : list) {
                        if (!(Bean.getCheck())) {
                            MyCommentsActivityCheckBox.setChecked(false);
                            b = false;
                            break;
                        }
                    }
                    MyCommentsActivityCheckBox.setChecked(b);
                    return;
                }
                // Any other callback opens the comment detail screen for the tapped row, passing
                // its parent author data, content, time, id and comment type; comment and praise
                // counts are sent as "0".
                Intent intent = new Intent(MyCommentsActivity.this, CommentDetailsActivity.class);
                intent.putExtra("UserNickname", list.get(position).getUserCommentParentVO().getUserNickname());
                intent.putExtra("Content", list.get(position).getContent());
                intent.putExtra("CreateTime", list.get(position).getCreateTime());
                intent.putExtra("UserImageUrl", list.get(position).getUserCommentParentVO().getImage());
                intent.putExtra("pid", list.get(position).getId());
                intent.putExtra("comments", "0");
                intent.putExtra("Praises", "0");
                intent.putExtra("type", list.get(position).getUserCommentTypeVO().getType());
                intent.putExtra("typeId", list.get(position).getUserCommentTypeVO().getTypeId());
                intent.putExtra("UserId", "" + list.get(position).getUserCommentParentVO().getUserId());
                startActivity(intent);
            }

            // Opens the commented item itself; only "product" and "speciality" rows navigate, any
            // other type, such as shop rows, does nothing.
            @Override
            public void ClickSelect(int position) {
                switch (list.get(position).getUserCommentTypeVO().getType()) {
                    case "product":
                        Intent intent = new Intent(MyCommentsActivity.this, ProductDetailsActivity.class);
                        intent.putExtra("ProductDetailsId", "" + list.get(position).getUserCommentTypeVO().getTypeId());
                        intent.putExtra("CommentsId", "" + list.get(position).getId());
                        startActivity(intent);
                        break;
                    case "speciality":
                        Intent intent1 = new Intent(MyCommentsActivity.this, SpecialtyDetailsActivity.class);
                        intent1.putExtra("type", "特产评论");
                        intent1.putExtra("SpecialtyDetailsId", "" + list.get(position).getUserCommentTypeVO().getTypeId());
                        intent1.putExtra("CommentsId", "" + list.get(position).getId());
                        startActivity(intent1);
                        break;
                }
            }
        });
        MyCommentsActivityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the header checkbox state onto every loaded row, so select-all covers
                // only rows already loaded, not later pages on the server.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(MyCommentsActivityCheckBox.isChecked());
                }
                myCommentsAdapter.notifyDataSetChanged();
            }
        });
        // Pull-to-refresh and load more both pick the endpoint from type, as the tabs do; neither
        // increments tabSwitches, so a reply from an earlier request on the same tab is still
        // applied.
        MyCommentsActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh leaves manage mode, empties the list and requests page 1 again.
                page = 1;
                MyCommentsActivityAdministrationText.setText("管理");
                MyCommentsActivityCheckBoxLinear.setVisibility(View.GONE);
                MyCommentsActivityCheckBox.setChecked(false);
                list.clear();
                myCommentsAdapter.notifyDataSetChanged();
                // Shop reviews use their own endpoint without a type parameter; the other two tabs
                // share the comment endpoint and differ only by type.
                if (type.equals("shop")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageNum", page + "");
                    map.put("pageSize", "10");
                    new MyPresenter<>(new ListReply()).Pmultiplexing(map, "btj/review/userReviewList/", "VUserReviewLists", "GET");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageNum", page + "");
                    map.put("pageSize", "10");
                    map.put("type", type);
                    new MyPresenter<>(new ListReply()).Pmultiplexing(map, "btj/userCenter/comment/", "MyComments", "GET");
                }
            }

            @Override
            public void onLoadMore() {
                // Page is advanced before the reply arrives; for example from page 2, a request
                // for page 3 that fails sets page back to 2 in the reply handler, so the next load
                // more asks for page 3 again.
                page++;
                if (type.equals("shop")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageNum", page + "");
                    map.put("pageSize", "10");
                    new MyPresenter<>(new ListReply()).Pmultiplexing(map, "btj/review/userReviewList/", "VUserReviewLists", "GET");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageNum", page + "");
                    map.put("pageSize", "10");
                    map.put("type", type);
                    new MyPresenter<>(new ListReply()).Pmultiplexing(map, "btj/userCenter/comment/", "MyComments", "GET");
                }
            }
        });
        // The first load is wrapped in ListReply like every other list request, so leaving the tab
        // before it returns discards it.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("type", type);
        new MyPresenter<>(new ListReply()).Pmultiplexing(map, "btj/userCenter/comment/", "MyComments", "GET");
    }

    /**
     * Handles the back button, the manage toggle, the three tabs and the delete button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MyCommentsActivity_Finish:
                finish();
                break;
            case R.id.MyCommentsActivity_Administration:
                // The label text doubles as the mode flag: "管理" means browse mode and "完成" means
                // manage mode, so every code path that leaves manage mode writes "管理" back.
                if (MyCommentsActivityAdministrationText.getText().equals("管理")) {
                    MyCommentsActivityAdministrationText.setText("完成");
                    MyCommentsActivityCheckBoxLinear.setVisibility(View.VISIBLE);
                    // Manage mode is stored only in the first row's edit flag; with no rows there
                    // is nothing to set and the bottom bar is still shown.
                    if (list.size() > 0) {
                        list.get(0).setEdit(true);
                    }
                    myCommentsAdapter.notifyDataSetChanged();
                } else {
                    MyCommentsActivityAdministrationText.setText("管理");
                    MyCommentsActivityCheckBoxLinear.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        list.get(0).setEdit(false);
                    }
                    myCommentsAdapter.notifyDataSetChanged();
                }
                break;
            // Each tab branch leaves manage mode, unchecks select-all, highlights its own label
            // and underline, clears the list and requests page 1.
            case R.id.MyCommentsActivity_Specialty:
                type = "speciality";
                page = 1;
                // Bumped before the request, so any ListReply built earlier now holds an older
                // count. For example, switching from speciality to product makes it 1, and a
                // speciality reply built at 0 is dropped.
                tabSwitches++;
                MyCommentsActivityAdministrationText.setText("管理");
                MyCommentsActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myCommentsAdapter.notifyDataSetChanged();
                MyCommentsActivityCheckBox.setChecked(false);
                MyCommentsActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyCommentsActivitySpecialtyView.setVisibility(View.VISIBLE);
                MyCommentsActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCommentsActivityProductView.setVisibility(View.GONE);
                MyCommentsActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCommentsActivityStoreView.setVisibility(View.GONE);
                // Clearing before the new request keeps rows of the old tab from mixing with the
                // new tab's rows, since the handlers only append.
                list.clear();
                myCommentsAdapter.notifyDataSetChanged();
                Map<String, Object> map = new HashMap<>();
                map.put("pageNum", "1");
                map.put("pageSize", "10");
                map.put("type", type);
                new MyPresenter<>(new ListReply()).Pmultiplexing(map, "btj/userCenter/comment/", "MyComments", "GET");
                break;
            case R.id.MyCommentsActivity_Product:
                type = "product";
                page = 1;
                tabSwitches++;
                MyCommentsActivityAdministrationText.setText("管理");
                MyCommentsActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myCommentsAdapter.notifyDataSetChanged();
                MyCommentsActivityCheckBox.setChecked(false);
                MyCommentsActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCommentsActivitySpecialtyView.setVisibility(View.GONE);
                MyCommentsActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyCommentsActivityProductView.setVisibility(View.VISIBLE);
                MyCommentsActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCommentsActivityStoreView.setVisibility(View.GONE);
                list.clear();
                myCommentsAdapter.notifyDataSetChanged();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("pageNum", "1");
                map1.put("pageSize", "10");
                map1.put("type", type);
                new MyPresenter<>(new ListReply()).Pmultiplexing(map1, "btj/userCenter/comment/", "MyComments", "GET");
                break;
            case R.id.MyCommentsActivity_Store:
                type = "shop";
                page = 1;
                tabSwitches++;
                MyCommentsActivityAdministrationText.setText("管理");
                MyCommentsActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myCommentsAdapter.notifyDataSetChanged();
                MyCommentsActivityCheckBox.setChecked(false);
                MyCommentsActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCommentsActivitySpecialtyView.setVisibility(View.GONE);
                MyCommentsActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCommentsActivityProductView.setVisibility(View.GONE);
                MyCommentsActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyCommentsActivityStoreView.setVisibility(View.VISIBLE);
                list.clear();
                myCommentsAdapter.notifyDataSetChanged();
                Map<String, Object> map2 = new HashMap<>();
                map2.put("pageNum", "1");
                map2.put("pageSize", "10");
                // Shop reviews are requested without a type key, unlike the two comment tabs.
                new MyPresenter<>(new ListReply()).Pmultiplexing(map2, "btj/review/userReviewList/", "VUserReviewLists", "GET");
                break;
            case R.id.MyCommentsActivity_CheckBoxDeleat:
                // Collects checked rows from the loaded list; nothing is removed locally, the list
                // is replaced by a reload when the batch ends.
                Deletelist.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCheck()) {
                        Deletelist.add(list.get(i));
                    }
                }
                if (Deletelist.size() > 0) {
                    // Arms the batch: DeletePending equals the number of requests about to be
                    // sent, and DeleteSucceeded is reset so an earlier batch cannot trigger this
                    // one's reload.
                    DeletePending = Deletelist.size();
                    DeleteSucceeded = false;
                    for (int i = 0; i < Deletelist.size(); i++) {
                        // The marker is set during the loop, on the final index, so it is already
                        // non-empty by the time the loop finishes sending.
                        if (i == Deletelist.size() - 1) {
                            DeleteSelect = "最后一条";
                        }
                        // Shop reviews are deleted with the fixed type "shop" on the review
                        // endpoint; other rows send their own comment type to the comment
                        // endpoint.
                        if (type.equals("shop")) {
                            Map<String, Object> map3 = new HashMap<>();
                            map3.put("id", "" + Deletelist.get(i).getId());
                            map3.put("type", "shop");
                            map3.put("typeId", "" + Deletelist.get(i).getUserCommentTypeVO().getTypeId());
                            pMultiplexing.Pmultiplexing(map3, "btj/review/delete/", "DeleteReview", "POST");
                        } else {
                            Map<String, Object> map3 = new HashMap<>();
                            map3.put("id", "" + Deletelist.get(i).getId());
                            map3.put("type", "" + Deletelist.get(i).getUserCommentTypeVO().getType());
                            map3.put("typeId", "" + Deletelist.get(i).getUserCommentTypeVO().getTypeId());
                            pMultiplexing.Pmultiplexing(map3, "btj/common/comment/delete/", "DeleteComment", "POST");
                        }
                    }
                } else {
                    // Pressing delete with no row checked sends nothing and leaves the counters
                    // untouched.
                    Toast.makeText(MyCommentsActivity.this, "请选择删除条目", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Reply for the two comment tabs; it stops both the refresh and load more indicators before
     * looking at the result, so they end even when the call fails.
     */
    @Override
    public void VMyComments(MyCommentsBean myCommentsBean) {
        MyCommentsActivityRecycler.loadMoreComplete();
        MyCommentsActivityRecycler.refreshComplete();
        // Emptying the marker means a delete reply that lands after this list reply finds it empty
        // and does not reload.
        DeleteSelect = "";
        if (myCommentsBean.getCode() == 0) {
            // An empty page shows the no-data view only when nothing is loaded yet; otherwise it
            // just reports that there is no more data.
            if (myCommentsBean.getData().getList().size() > 0) {
                MyCommentsActivityNoData.setVisibility(View.GONE);
                MyCommentsActivityRecycler.setVisibility(View.VISIBLE);
                for (int i = 0; i < myCommentsBean.getData().getList().size(); i++) {
                    // New rows take the header checkbox state for both edit and check, so with
                    // select-all on, rows from a later page arrive already selected.
                    if (MyCommentsActivityCheckBox.isChecked()) {
                        myCommentsBean.getData().getList().get(i).setEdit(true);
                        myCommentsBean.getData().getList().get(i).setCheck(true);
                    } else {
                        myCommentsBean.getData().getList().get(i).setEdit(false);
                        myCommentsBean.getData().getList().get(i).setCheck(false);
                    }
                    // Linear scan by id against all loaded rows; a row already present is skipped,
                    // so a page that overlaps earlier rows adds no duplicates.
                    boolean Screen2 = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId().equals(myCommentsBean.getData().getList().get(i).getId())) {
                            Screen2 = true;
                        }
                    }
                    if (!Screen2) {
                        list.add(myCommentsBean.getData().getList().get(i));
                    }
                }
                // The adapter is told the current tab after each successful append, before the
                // redraw.
                myCommentsAdapter.getType(type);
                myCommentsAdapter.notifyDataSetChanged();
            } else {
                if (list.size() > 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    MyCommentsActivityNoData.setVisibility(View.VISIBLE);
                    MyCommentsActivityRecycler.setVisibility(View.GONE);
                }
            }
        } else {
            // On failure the server message is shown and a load more page is rolled back; page 1
            // stays 1.
            Toast.makeText(MyCommentsActivity.this, myCommentsBean.getMessage(), Toast.LENGTH_SHORT).show();
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * Reply for one comment delete. Each reply counts down DeletePending; the reload runs only
     * once every reply is in, the marker is set and at least one delete succeeded. For example,
     * with 3 selected and replies success, fail, success, the third reply gets pending 0 and
     * reloads; if all 3 fail, no reload happens and manage mode stays on.
     */
    @Override
    public void VMyCommentsDelete(CollectionBean bean) {
        DeletePending--;
        if (bean.getCode() == 0) {
            DeleteSucceeded = true;
        } else {
            Toast.makeText(MyCommentsActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // A failed reply still counts down, so a batch whose last reply fails still reloads if an
        // earlier one succeeded.
        if (DeleteSucceeded) {
            if (!TextUtils.isEmpty(DeleteSelect)) {
                if (DeleteSelect.equals("最后一条") && DeletePending <= 0) {
                    Toast.makeText(MyCommentsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // Resets paging and leaves manage mode before clearing the list, then requests
                    // page 1 of the comment endpoint with the current type.
                    page = 1;
                    MyCommentsActivityCheckBox.setChecked(false);
                    MyCommentsActivityAdministrationText.setText("管理");
                    MyCommentsActivityCheckBoxLinear.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        list.get(0).setEdit(false);
                    }
                    myCommentsAdapter.notifyDataSetChanged();
                    list.clear();
                    myCommentsAdapter.notifyDataSetChanged();
                    Toast.makeText(MyCommentsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // The reload goes through ListReply, so switching tabs while it is in flight
                    // discards it.
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("pageNum", "1");
                    map2.put("pageSize", "10");
                    map2.put("type", type);
                    new MyPresenter<>(new ListReply()).Pmultiplexing(map2, "btj/userCenter/comment/", "MyComments", "GET");
                }
            }
        }
    }

    /**
     * Reply for the shop tab. It stops the indicators, then converts each new review into the
     * comment row type so the adapter, select-all and delete code handle all tabs with one element
     * type.
     */
    @Override
    public void VUserReviewLists(UserReviewList shop) {
        MyCommentsActivityRecycler.loadMoreComplete();
        MyCommentsActivityRecycler.refreshComplete();
        // Clears the delete marker for the same reason as in VMyComments.
        DeleteSelect = "";
        if (shop.getCode() == 0) {
            if (shop.getData().getList().size() > 0) {
                MyCommentsActivityNoData.setVisibility(View.GONE);
                MyCommentsActivityRecycler.setVisibility(View.VISIBLE);
                for (int i = 0; i < shop.getData().getList().size(); i++) {
                    boolean Screen2 = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId().equals(shop.getData().getList().get(i).getId())) {
                            Screen2 = true;
                        }
                    }
                    // Duplicates are skipped by id before conversion, as in VMyComments.
                    if (!Screen2) {
                        if (MyCommentsActivityCheckBox.isChecked()) {
                            // Only content, time, id, type info and score are copied; the parent
                            // author object is not set on these rows. Check and edit follow the
                            // header checkbox, as for comment rows.
                            MyCommentsBean.DataBean.ListBean bean = new MyCommentsBean.DataBean.ListBean();
                            bean.setCheck(true);
                            bean.setEdit(true);
                            bean.setContent(shop.getData().getList().get(i).getContent());
                            bean.setCreateTime(shop.getData().getList().get(i).getCreateTime());
                            bean.setId(shop.getData().getList().get(i).getId());
                            bean.setUserCommentTypeVO(shop.getData().getList().get(i).getUserCommentTypeVO());
                            bean.setScore(shop.getData().getList().get(i).getScore());
                            list.add(bean);
                        } else {
                            MyCommentsBean.DataBean.ListBean bean = new MyCommentsBean.DataBean.ListBean();
                            bean.setCheck(false);
                            bean.setEdit(false);
                            bean.setContent(shop.getData().getList().get(i).getContent());
                            bean.setCreateTime(shop.getData().getList().get(i).getCreateTime());
                            bean.setId(shop.getData().getList().get(i).getId());
                            bean.setUserCommentTypeVO(shop.getData().getList().get(i).getUserCommentTypeVO());
                            bean.setScore(shop.getData().getList().get(i).getScore());
                            list.add(bean);
                        }
                    }
                }
                myCommentsAdapter.getType(type);
                myCommentsAdapter.notifyDataSetChanged();
            } else {
                if (list.size() > 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    MyCommentsActivityNoData.setVisibility(View.VISIBLE);
                    MyCommentsActivityRecycler.setVisibility(View.GONE);
                }
            }
        } else {
            // Same failure handling as VMyComments: show the message and roll back a load more
            // page.
            Toast.makeText(MyCommentsActivity.this, shop.getMessage(), Toast.LENGTH_SHORT).show();
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * Reply for one shop review delete, using the same countdown and success rule as
     * VMyCommentsDelete.
     */
    @Override
    public void DeleteReview(CollectionBean bean) {
        DeletePending--;
        if (bean.getCode() == 0) {
            DeleteSucceeded = true;
        } else {
            Toast.makeText(MyCommentsActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (DeleteSucceeded) {
            if (!TextUtils.isEmpty(DeleteSelect)) {
                if (DeleteSelect.equals("最后一条") && DeletePending <= 0) {
                    Toast.makeText(MyCommentsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    page = 1;
                    MyCommentsActivityCheckBox.setChecked(false);
                    MyCommentsActivityAdministrationText.setText("管理");
                    MyCommentsActivityCheckBoxLinear.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        list.get(0).setEdit(false);
                    }
                    myCommentsAdapter.notifyDataSetChanged();
                    Toast.makeText(MyCommentsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    list.clear();
                    myCommentsAdapter.notifyDataSetChanged();
                    // When a shop batch ends, page 1 is requested from the review endpoint without
                    // a type, matching the shop tab's own request.
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("pageNum", "1");
                    map2.put("pageSize", "10");
                    new MyPresenter<>(new ListReply()).Pmultiplexing(map2, "btj/review/userReviewList/", "VUserReviewLists", "GET");
                }
            }
        }
    }

    /** Passes a list reply on unless the tab was switched after its request. */
    private class ListReply implements ContractInterface.VMyComments, ContractInterface.VUserReviewLists {
        /**
         * Captured when the request is issued, because the field initializer runs as ListReply is
         * constructed right before the call.
         */
        final int tab = tabSwitches;

        @Override
        public void VMyComments(MyCommentsBean myCommentsBean) {
            // A reply passes only if no tab switch happened since its request; otherwise it is
            // dropped without touching the list, the page or the indicators.
            if (tab == tabSwitches) {
                MyCommentsActivity.this.VMyComments(myCommentsBean);
            }
        }

        @Override
        public void VUserReviewLists(UserReviewList shop) {
            if (tab == tabSwitches) {
                MyCommentsActivity.this.VUserReviewLists(shop);
            }
        }
    }
}
