/*
 * Lists the user's created edit entries with server-side paging and filters them by four
 * audit-status tabs. Entries can also be batch-deleted from an edit mode. Each tab click,
 * pull-to-refresh, load-more and delete-reload builds a query map and hands it to one presenter,
 * and results come back through VMyEstablish and VRemoveSpeciality. The adapter is built on the
 * same list instance, so every clear or append on it must be followed by notifyDataSetChanged. The
 * tab fields ClickType, auditStatus, appAllStatus and page are shared by all request paths, and
 * each tab click rewrites them before its request is sent.
 */
package com.calmevio.baiteji.activity.fragment5;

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
import com.calmevio.baiteji.adapter.fragment5.MyEstablishAdapter;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.MyEstablishBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance acts as the click listener for every tab and button, and as the view for both
 * presenter callbacks, so it holds all paging, filter and delete state itself.
 */
public class ParticipateInEditingActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VMyEstablish, ContractInterface.VRemoveSpeciality {
    @BindView(R.id.ParticipateInEditingActivity_NoData)
    LinearLayout ParticipateInEditingActivityNoData;
    @BindView(R.id.ParticipateInEditingActivity_Finish)
    LinearLayout ParticipateInEditingActivityFinish;
    @BindView(R.id.ParticipateInEditingActivity_Administration)
    LinearLayout ParticipateInEditingActivityAdministration;
    @BindView(R.id.ParticipateInEditingActivity_CheckBox)
    CheckBox ParticipateInEditingActivityCheckBox;
    @BindView(R.id.ParticipateInEditingActivity_CheckBoxDeleat)
    TextView ParticipateInEditingActivityCheckBoxDeleat;
    @BindView(R.id.ParticipateInEditingActivity_CheckBoxLin)
    LinearLayout ParticipateInEditingActivityCheckBoxLin;
    /**
     * A single presenter serves both list loading and deletion; each call passes a parameter map,
     * an endpoint path, a tag string and an HTTP method.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    @BindView(R.id.ParticipateInEditingActivity_AdministrationText)
    TextView ParticipateInEditingActivityAdministrationText;
    @BindView(R.id.ParticipateInEditingActivity_CheckBoxLinear)
    RelativeLayout ParticipateInEditingActivityCheckBoxLinear;
    MyEstablishAdapter myEstablishAdapter;
    @BindView(R.id.ParticipateInEditingActivity_Recycler)
    XRecyclerView ParticipateInEditingActivityRecycler;
    @BindView(R.id.ParticipateInEditingActivity_Whole)
    RelativeLayout ParticipateInEditingActivityWhole;
    @BindView(R.id.ParticipateInEditingActivity_WholeTextView)
    TextView ParticipateInEditingActivityWholeTextView;
    @BindView(R.id.ParticipateInEditingActivity_WholeView)
    View ParticipateInEditingActivityWholeView;
    @BindView(R.id.ParticipateInEditingActivity_Passed)
    RelativeLayout ParticipateInEditingActivityPassed;
    @BindView(R.id.ParticipateInEditingActivity_PassedTextView)
    TextView ParticipateInEditingActivityPassedTextView;
    @BindView(R.id.ParticipateInEditingActivity_PassedView)
    View ParticipateInEditingActivityPassedView;
    @BindView(R.id.ParticipateInEditingActivity_Returned)
    RelativeLayout ParticipateInEditingActivityReturned;
    @BindView(R.id.ParticipateInEditingActivity_ReturnedTextView)
    TextView ParticipateInEditingActivityReturnedTextView;
    @BindView(R.id.ParticipateInEditingActivity_ReturnedView)
    View ParticipateInEditingActivityReturnedView;
    @BindView(R.id.ParticipateInEditingActivity_ToBeReviewed)
    RelativeLayout ParticipateInEditingActivityToBeReviewed;
    @BindView(R.id.ParticipateInEditingActivity_ToBeReviewedTextView)
    TextView ParticipateInEditingActivityToBeReviewedTextView;
    @BindView(R.id.ParticipateInEditingActivity_ToBeReviewedView)
    View ParticipateInEditingActivityToBeReviewedView;

    /**
     * Backing rows for the adapter. It is only cleared and appended to, never reassigned, because
     * the adapter was given this exact instance in setcCreate.
     */
    List<MyEstablishBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * One-based page number sent as pageNum; page size is fixed at "10" in every request.
     */
    int page = 1;

    @Override
    public void setcCreate() {
        // The presenter must exist before the initial request at the end of this method, and
        // before any click or loading callback can fire.
        pMultiplexing = new MyPresenter<>(this);
        ParticipateInEditingActivityFinish.setOnClickListener(this);
        ParticipateInEditingActivityAdministration.setOnClickListener(this);
        ParticipateInEditingActivityWhole.setOnClickListener(this);
        ParticipateInEditingActivityPassed.setOnClickListener(this);
        ParticipateInEditingActivityReturned.setOnClickListener(this);
        ParticipateInEditingActivityToBeReviewed.setOnClickListener(this);
        ParticipateInEditingActivityCheckBoxDeleat.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ParticipateInEditingActivityRecycler.setLayoutManager(manager);
        // The adapter receives the shared list, so later in-place changes show up after
        // notifyDataSetChanged without passing a new list.
        myEstablishAdapter = new MyEstablishAdapter(this, list);
        ParticipateInEditingActivityRecycler.setAdapter(myEstablishAdapter);

        myEstablishAdapter.setListener(new MyEstablishAdapter.OnItemClickListener() {
            @Override
            public void callBack(int position, String obj) {
                // Only the "选中" event is handled: after a row toggles, the select-all box is
                // recomputed from all rows.
                if (obj.equals("选中")) {
                    // Starts true and drops to false at the first unchecked row; with an empty
                    // list the loop does nothing and the box ends up checked.
                    boolean istrue = true;
                    for (MyEstablishBean.DataBean.ListBean listBean : list) {
                        if (!listBean.getCheck()) {
                            ParticipateInEditingActivityCheckBox.setChecked(false);
                            istrue = false;
                            break;
                        }
                    }
                    ParticipateInEditingActivityCheckBox.setChecked(istrue);
                }
            }
        });
        ParticipateInEditingActivityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the select-all box's new state onto every loaded row, then one
                // notifyDataSetChanged redraws them all.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(ParticipateInEditingActivityCheckBox.isChecked());
                }
                myEstablishAdapter.notifyDataSetChanged();
            }
        });

        // Pull-to-refresh and load-more both reuse the current tab state, so they must run after a
        // tab click has updated ClickType, auditStatus and appAllStatus.
        ParticipateInEditingActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The "全部" branch differs only in sending an empty auditStatus. Paging restarts
                // at page 1, edit mode is left and the shown rows are cleared before the request.
                page = 1;
                ParticipateInEditingActivityAdministrationText.setText("管理");
                ParticipateInEditingActivityCheckBoxLinear.setVisibility(View.GONE);
                ParticipateInEditingActivityCheckBox.setChecked(false);
                list.clear();
                myEstablishAdapter.notifyDataSetChanged();
                if (ClickType.equals("全部")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("createStatus", "0");
                    map.put("auditStatus", "");
                    map.put("pageNum", page + "");
                    map.put("pageSize", "10");
                    map.put("appAllStatus", appAllStatus);
                    pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("createStatus", "0");
                    map.put("auditStatus", auditStatus + "");
                    map.put("pageNum", page + "");
                    map.put("pageSize", "10");
                    map.put("appAllStatus", appAllStatus);
                    pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                }
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request is sent; if the server answers with a non-zero code,
                // VMyEstablish steps it back so the next load-more asks for the same page again.
                page++;
                if (ClickType.equals("全部")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("createStatus", "0");
                    map.put("auditStatus", "");
                    map.put("pageNum", page + "");
                    map.put("pageSize", "10");
                    map.put("appAllStatus", appAllStatus);
                    pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("createStatus", "0");
                    map.put("auditStatus", auditStatus + "");
                    map.put("pageNum", page + "");
                    map.put("pageSize", "10");
                    map.put("appAllStatus", appAllStatus);
                    pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                }
            }
        });
        // First load matches the defaults of the "全部" tab: page 1, empty auditStatus and
        // appAllStatus true. This works because the field initializers have already run when
        // setcCreate is called.
        Map<String, Object> map = new HashMap<>();
        map.put("createStatus", "0");
        map.put("auditStatus", "");
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("appAllStatus", appAllStatus);
        pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_participate_in_editing;
    }

    /**
     * Snapshot of the checked rows at the moment delete is tapped; it is rebuilt on every tap.
     */
    List<MyEstablishBean.DataBean.ListBean> Deletelist = new ArrayList<>();
    /**
     * Set to "最后一条" once the last delete of a batch is queued, and cleared only when the reload in
     * VRemoveSpeciality runs.
     */
    String DeleteSelect = "";
    /**
     * Count of delete responses still expected for the current batch; each VRemoveSpeciality call
     * lowers it by one.
     */
    int DeletePending = 0;
    /**
     * Becomes true if any response in the batch reports code 0, and is reset at the start of each
     * batch.
     */
    boolean DeleteSucceeded = false;
    /**
     * Selects the refresh and load-more branch: "全部" sends an empty auditStatus, and any other
     * value sends the numeric auditStatus.
     */
    String ClickType = "全部";
    /**
     * Filter code set by the tabs: 1 for "待审核", 2 for "已通过", 3 for "已退回". The "全部" tab leaves the
     * last value in place but does not send it.
     */
    int auditStatus = 0;
    /**
     * True only on the "全部" tab; every other tab sets it to false before requesting.
     */
    boolean appAllStatus = true;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab case runs the same sequence: set the tab fields, clear the rows, reset
            // paging and edit mode, recolor the four tab labels and indicators, then request page
            // 1.
            case R.id.ParticipateInEditingActivity_Passed:
                ClickType = "已通过";
                list.clear();
                page = 1;
                appAllStatus = false;
                ParticipateInEditingActivityAdministrationText.setText("管理");
                // The manage button is hidden here; among the tabs, only "已退回" makes it visible,
                // so deleting can only start from that tab.
                ParticipateInEditingActivityAdministration.setVisibility(View.GONE);
                ParticipateInEditingActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myEstablishAdapter.notifyDataSetChanged();
                // Must be assigned before the map below is built, because the map reads
                // auditStatus when the request is created.
                auditStatus = 2;
                ParticipateInEditingActivityWholeTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityWholeView.setVisibility(View.GONE);
                // The selected tab gets the highlight color and a visible indicator, and the other
                // three get black text and hidden indicators.
                ParticipateInEditingActivityPassedTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                ParticipateInEditingActivityPassedView.setVisibility(View.VISIBLE);
                ParticipateInEditingActivityReturnedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityReturnedView.setVisibility(View.GONE);
                ParticipateInEditingActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityToBeReviewedView.setVisibility(View.GONE);


                // Unlike the "全部" request, the status tabs send auditStatus as the number
                // converted to a string.
                Map<String, Object> map = new HashMap<>();
                map.put("createStatus", "0");
                map.put("pageNum", page + "");
                map.put("auditStatus", auditStatus + "");
                map.put("pageSize", "10");
                map.put("appAllStatus", appAllStatus);
                pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                break;
            case R.id.ParticipateInEditingActivity_Returned:
                // Rows are cleared before the request, so stale rows from another tab are never
                // merged with the new tab's results by the id check in VMyEstablish.
                ClickType = "已退回";
                list.clear();
                appAllStatus = false;
                page = 1;
                ParticipateInEditingActivityAdministrationText.setText("管理");
                // Showing the manage button here is what lets returned entries be selected and
                // deleted.
                ParticipateInEditingActivityAdministration.setVisibility(View.VISIBLE);
                ParticipateInEditingActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myEstablishAdapter.notifyDataSetChanged();
                auditStatus = 3;
                ParticipateInEditingActivityWholeTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityWholeView.setVisibility(View.GONE);
                ParticipateInEditingActivityPassedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityPassedView.setVisibility(View.GONE);
                ParticipateInEditingActivityReturnedTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                ParticipateInEditingActivityReturnedView.setVisibility(View.VISIBLE);
                ParticipateInEditingActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityToBeReviewedView.setVisibility(View.GONE);

                Map<String, Object> map1 = new HashMap<>();
                map1.put("createStatus", "0");
                map1.put("pageNum", page + "");
                map1.put("auditStatus", auditStatus + "");
                map1.put("pageSize", "10");
                map1.put("appAllStatus", appAllStatus);
                pMultiplexing.Pmultiplexing(map1, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                break;
            case R.id.ParticipateInEditingActivity_ToBeReviewed:
                ClickType = "待审核";
                // This case sets auditStatus at the top rather than after the view updates; both
                // placements come before the map is built.
                auditStatus = 1;
                list.clear();
                page = 1;
                appAllStatus = false;
                ParticipateInEditingActivityAdministrationText.setText("管理");
                ParticipateInEditingActivityAdministration.setVisibility(View.GONE);
                ParticipateInEditingActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myEstablishAdapter.notifyDataSetChanged();
                ParticipateInEditingActivityWholeTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityWholeView.setVisibility(View.GONE);
                ParticipateInEditingActivityPassedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityPassedView.setVisibility(View.GONE);
                ParticipateInEditingActivityReturnedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityReturnedView.setVisibility(View.GONE);
                ParticipateInEditingActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                ParticipateInEditingActivityToBeReviewedView.setVisibility(View.VISIBLE);

                Map<String, Object> map2 = new HashMap<>();
                map2.put("createStatus", "0");
                map2.put("pageNum", page + "");
                map2.put("auditStatus", auditStatus + "");
                map2.put("pageSize", "10");
                map2.put("appAllStatus", appAllStatus);
                pMultiplexing.Pmultiplexing(map2, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                break;
            case R.id.ParticipateInEditingActivity_Whole:
                // Restores the state the screen starts with and sends an empty auditStatus, so the
                // server is not filtered by the last status code.
                ClickType = "全部";
                list.clear();
                page = 1;
                appAllStatus = true;
                ParticipateInEditingActivityAdministration.setVisibility(View.GONE);
                ParticipateInEditingActivityAdministrationText.setText("管理");
                ParticipateInEditingActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myEstablishAdapter.notifyDataSetChanged();
                ParticipateInEditingActivityWholeTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                ParticipateInEditingActivityWholeView.setVisibility(View.VISIBLE);
                ParticipateInEditingActivityPassedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityPassedView.setVisibility(View.GONE);
                ParticipateInEditingActivityReturnedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityReturnedView.setVisibility(View.GONE);
                ParticipateInEditingActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                ParticipateInEditingActivityToBeReviewedView.setVisibility(View.GONE);

                Map<String, Object> map3 = new HashMap<>();
                map3.put("createStatus", "0");
                map3.put("auditStatus", "");
                map3.put("pageNum", page + "");
                map3.put("pageSize", "10");
                map3.put("appAllStatus", appAllStatus);
                pMultiplexing.Pmultiplexing(map3, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                break;
            case R.id.ParticipateInEditingActivity_Finish:
                // Closes the screen without any pending-delete bookkeeping; responses that arrive
                // later update fields of a finished activity.
                finish();
                break;
            case R.id.ParticipateInEditingActivity_Administration:
                // The label text itself is the mode flag: "管理" means browsing, so a tap switches
                // to "完成" and shows the select-all bar.
                if (ParticipateInEditingActivityAdministrationText.getText().equals("管理")) {
                    ParticipateInEditingActivityAdministrationText.setText("完成");
                    ParticipateInEditingActivityCheckBoxLinear.setVisibility(View.VISIBLE);
                    if (list.size() > 0){
                        // The edit flag is set only on the first row; the guard avoids an index
                        // error when the list is empty.
                        list.get(0).setEdit(true);
                    }
                    myEstablishAdapter.notifyDataSetChanged();
                } else {
                    ParticipateInEditingActivityAdministrationText.setText("管理");
                    ParticipateInEditingActivityCheckBoxLinear.setVisibility(View.GONE);
                    if (list.size() > 0){
                        list.get(0).setEdit(false);
                    }
                    myEstablishAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ParticipateInEditingActivity_CheckBoxDeleat:
                // Builds the delete batch from rows whose check flag is set, in list order.
                Deletelist.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCheck()) {
                        Deletelist.add(list.get(i));
                    }
                }

                // Both counters are reset before any request goes out. An empty selection sends
                // nothing and leaves DeleteSelect unchanged, so no reload follows.
                DeletePending = Deletelist.size();
                DeleteSucceeded = false;
                for (int i = 0; i < Deletelist.size(); i++) {
                    // mark the batch so the final response to arrive can reload the list
                    if (i == Deletelist.size() - 1) {
                        DeleteSelect = "最后一条";
                    }
                    Map<String, Object> deleteMap = new HashMap<>();
                    // One POST per checked row, carrying only that row's id converted to a string.
                    deleteMap.put("id", Deletelist.get(i).getId() + "");
                    pMultiplexing.Pmultiplexing(deleteMap, "btj/userCenter/removeSpeciality/", "VRemoveSpeciality", "POST");
                }
                break;
        }
    }

    @Override
    public void VMyEstablish(MyEstablishBean myEstablishBean) {
        // Both loading indicators are stopped on every response, since this callback cannot tell
        // whether a refresh or a load-more started it.
        ParticipateInEditingActivityRecycler.loadMoreComplete();
        ParticipateInEditingActivityRecycler.refreshComplete();
        // Code 0 is the success path; any other code shows the server message instead of touching
        // the rows.
        if (myEstablishBean.getCode() == 0) {
            if (myEstablishBean.getData().getList().size() > 0) {
                ParticipateInEditingActivityNoData.setVisibility(View.GONE);
                ParticipateInEditingActivityRecycler.setVisibility(View.VISIBLE);
                // New items are merged into the current list by id, and duplicates are skipped. A
                // page that overlaps rows already shown therefore adds nothing twice. The check
                // scans the whole list for each incoming item.
                int oldSize = list.size();
                for (int i = 0; i < myEstablishBean.getData().getList().size(); i++) {
                    boolean isTrue = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId().equals(myEstablishBean.getData().getList().get(i).getId())) {
                            isTrue = true;
                        }
                    }
                    if (isTrue == false) {
                        list.add(myEstablishBean.getData().getList().get(i));
                    }
                }

                // Only rows from the newly loaded page take the current select-all state. If
                // select-all is ticked when page 2 arrives, its ten rows come in already checked.
                for (int i = oldSize; i < list.size(); i++) {
                    if (ParticipateInEditingActivityCheckBox.isChecked()) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                myEstablishAdapter.notifyDataSetChanged();
            } else {
                // An empty page means the end of data when rows are already shown, and it means an
                // empty result when nothing is shown, so the placeholder replaces the list.
                if (list.size() > 0) {
                    Toast.makeText(ParticipateInEditingActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    ParticipateInEditingActivityNoData.setVisibility(View.VISIBLE);
                    ParticipateInEditingActivityRecycler.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(ParticipateInEditingActivity.this, myEstablishBean.getMessage(), Toast.LENGTH_SHORT).show();
            // Undoes the increment from onLoadMore. For example, if page 3 fails, page returns to
            // 2 and the next load-more asks for 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
        }


    }

    /**
     * Only a response while DeleteSelect holds "最后一条" and no other delete is still outstanding
     * triggers the reload, and only if any delete of the batch succeeded. That reload
     * leaves edit mode, resets paging and clears the list before fetching page 1 again with the
     * current auditStatus and appAllStatus. Failed responses also show the server message.
     */
    @Override
    public void VRemoveSpeciality(CollectionBean collectionBean) {
        // Decremented before the result is checked, so failed responses also count toward
        // finishing the batch.
        DeletePending--;
        if (collectionBean.getCode() == 0) {
            DeleteSucceeded = true;
        } else {
            Toast.makeText(ParticipateInEditingActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Trace for three deletes where the first fails: pending goes 2, 1, 0, and success turns
        // true on the second response. The third response finds pending 0 and the marker set, so
        // it reloads. If all three fail, there is no reload and the marker stays set.
        if (DeleteSucceeded) {
            if (!TextUtils.isEmpty(DeleteSelect)) {
                if (DeleteSelect.equals("最后一条") && DeletePending <= 0) {
                    DeleteSelect = "";
                    // Clearing select-all first means rows from the reload arrive unchecked
                    // through the per-page loop in VMyEstablish.
                    ParticipateInEditingActivityCheckBox.setChecked(false);
                    Toast.makeText(ParticipateInEditingActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    ParticipateInEditingActivityCheckBoxLinear.setVisibility(View.GONE);
                    if (list.size() > 0){
                        list.get(0).setEdit(false);
                    }
                    myEstablishAdapter.notifyDataSetChanged();
                    // Paging and rows are reset here and not only in VMyEstablish, because the
                    // merge there would keep rows whose ids were just deleted.
                    page = 1;
                    list.clear();
                    myEstablishAdapter.notifyDataSetChanged();
                    ParticipateInEditingActivityAdministrationText.setText("管理");
                    Map<String, Object> map3 = new HashMap<>();
                    map3.put("createStatus", "0");
                    map3.put("auditStatus", auditStatus + "");
                    // Always requests page 1, matching the page reset just above, whatever page
                    // the user had reached.
                    map3.put("pageNum", "1");
                    map3.put("pageSize", "10");
                    map3.put("appAllStatus", appAllStatus);
                    pMultiplexing.Pmultiplexing(map3, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                }
            }
        }
    }
}
