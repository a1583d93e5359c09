/*
 * Shows the user's created entries as a paged list of ten rows, filtered by one of four tabs, and
 * lets the user tick rows and remove them; every list request sends createStatus 1. The first
 * load, each tab click and pull-to-refresh set page to 1, clear the shared list and send a GET,
 * and VMyEstablish merges the result into the list, while load-more raises page and appends.
 * Management mode shows the checkbox bar, and its delete button sends one POST per ticked row.
 * pendingRemovals counts those POSTs so that VRemoveSpeciality reloads page 1 only after the
 * batch's last reply, and only if at least one removal succeeded. The list, page and filter fields
 * are shared state that every request builder reads.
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
 * 我的建设
 */
public class MyEstablishActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VMyEstablish, ContractInterface.VRemoveSpeciality {

    /**
     * ButterKnife fills each annotated field from the layout's view id. setcCreate uses these
     * views at once, so binding has to happen before it runs.
     */
    @BindView(R.id.MyEstablishActivity_Finish)
    LinearLayout MyEstablishActivityFinish;

    @BindView(R.id.MyEstablishActivity_Administration)
    LinearLayout MyEstablishActivityAdministration;

    @BindView(R.id.MyEstablishActivity_AdministrationText)
    TextView MyEstablishActivityAdministrationText;

    @BindView(R.id.MyEstablishActivity_Whole)
    RelativeLayout MyEstablishActivityWhole;

    @BindView(R.id.MyEstablishActivity_WholeTextView)
    TextView MyEstablishActivityWholeTextView;

    @BindView(R.id.MyEstablishActivity_WholeView)
    View MyEstablishActivityWholeView;

    @BindView(R.id.MyEstablishActivity_Passed)
    RelativeLayout MyEstablishActivityPassed;

    @BindView(R.id.MyEstablishActivity_PassedTextView)
    TextView MyEstablishActivityPassedTextView;

    @BindView(R.id.MyEstablishActivity_PassedView)
    View MyEstablishActivityPassedView;

    @BindView(R.id.MyEstablishActivity_Returned)
    RelativeLayout MyEstablishActivityReturned;

    @BindView(R.id.MyEstablishActivity_ReturnedTextView)
    TextView MyEstablishActivityReturnedTextView;

    @BindView(R.id.MyEstablishActivity_ReturnedView)
    View MyEstablishActivityReturnedView;

    @BindView(R.id.MyEstablishActivity_ToBeReviewed)
    RelativeLayout MyEstablishActivityToBeReviewed;

    @BindView(R.id.MyEstablishActivity_ToBeReviewedTextView)
    TextView MyEstablishActivityToBeReviewedTextView;

    @BindView(R.id.MyEstablishActivity_ToBeReviewedView)
    View MyEstablishActivityToBeReviewedView;

    @BindView(R.id.MyEstablishActivity_Recycler)
    XRecyclerView MyEstablishActivityRecycler;

    @BindView(R.id.MyEstablishActivity_CheckBoxLinear)
    RelativeLayout MyEstablishActivityCheckBoxLinear;

    @BindView(R.id.MyEstablishActivity_CheckBox)
    CheckBox MyEstablishActivityCheckBox;

    @BindView(R.id.MyEstablishActivity_CheckBoxDeleat)
    TextView MyEstablishActivityCheckBoxDeleat;

    @BindView(R.id.MyEstablishActivity_NoData)
    LinearLayout MyEstablishActivityNoData;

    @BindView(R.id.MyEstablishActivity_CheckBoxLin)
    LinearLayout MyEstablishActivityCheckBoxLin;


    /**
     * Sends every request here. It is created at the start of setcCreate, so nothing may send
     * before that.
     */
    ContractInterface.PMultiplexing pMultiplexing;

    /**
     * Rows shown by the adapter. The adapter is given this same instance, so each change here has
     * to be followed by notifyDataSetChanged to show on screen. Rows are unique by getId, because
     * VMyEstablish skips any incoming row whose id is already present.
     */
    List<MyEstablishBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Rows picked for the current removal batch. It is rebuilt from the ticked rows on each delete
     * click and cleared when a successful batch triggers its reload.
     */
    List<MyEstablishBean.DataBean.ListBean> Deletelist = new ArrayList<>();

    MyEstablishAdapter myEstablishAdapter;

    /**
     * 1-based number of the last page requested. Load-more raises it before sending, and
     * VMyEstablish lowers it again when a page past the first fails. For example, a failed page 3
     * leaves 2, and the next load-more asks for 3 again.
     */
    int page = 1;

    /**
     * Batch marker that is either empty or "最后一条" once the delete loop has sent its last request.
     * VRemoveSpeciality reloads only while it holds that value, and every list reply in
     * VMyEstablish clears it.
     */
    String DeleteSelect = "";

    /**
     * Removal replies the current batch still owes. It is set to the batch size and counted down
     * once per reply, never below 0. With three ticked rows it goes 3, 2, 1, 0, and only the reply
     * that brings it to 0 can trigger the reload.
     */
    int pendingRemovals = 0;

    /**
     * Set once any removal of the current batch has succeeded, so the batch ends with a reload
     * even when its last reply is a failure.
     */
    boolean removedAny = false;

    String ClickType = "全部";

    /**
     * Filter sent as auditStatus: empty for the all tab, "2" for passed, "3" for returned and "1"
     * for to be reviewed.
     */
    String auditStatus = "";
    /**
     * True only on the all tab. It is put into the map as a Boolean, while the other parameters
     * are strings.
     */
    boolean appAllStatus = true;

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter<>(this);

        // Each of these listeners goes to onClick, which picks its action by view id.
        MyEstablishActivityFinish.setOnClickListener(this);
        MyEstablishActivityAdministration.setOnClickListener(this);
        MyEstablishActivityWhole.setOnClickListener(this);
        MyEstablishActivityPassed.setOnClickListener(this);
        MyEstablishActivityReturned.setOnClickListener(this);
        MyEstablishActivityToBeReviewed.setOnClickListener(this);
        MyEstablishActivityCheckBoxDeleat.setOnClickListener(this);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyEstablishActivityRecycler.setLayoutManager(manager);
        // The adapter keeps the same list object, so later clear and add calls followed by
        // notifyDataSetChanged update the rows shown.
        myEstablishAdapter = new MyEstablishAdapter(this, list);
        MyEstablishActivityRecycler.setAdapter(myEstablishAdapter);
        myEstablishAdapter.setListener(new MyEstablishAdapter.OnItemClickListener() {
            @Override
            public void callBack(int pos, String whatNeed) {
                // After a row's tick changes, the select-all box is checked only when every row is
                // ticked, and one unticked row clears it. An empty list leaves it checked, because
                // the loop finds no unticked row.
                if (whatNeed.equals("选中")) {
                    boolean xuangzhong = true;
                    for (MyEstablishBean.DataBean.ListBean bean : list) {
                        if (!bean.getCheck()) {
                            MyEstablishActivityCheckBox.setChecked(false);
                            xuangzhong = false;
                            break;
                        }
                    }
                    MyEstablishActivityCheckBox.setChecked(xuangzhong);
                }
            }
        });

        MyEstablishActivityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the box's new state to every row, so select-all and clear-all share this
                // path. Rows loaded later take the same state in VMyEstablish.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(MyEstablishActivityCheckBox.isChecked());
                }
                myEstablishAdapter.notifyDataSetChanged();
            }
        });

        MyEstablishActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and leaves management mode: the label returns to 管理,
                // the checkbox bar hides, and select-all is unchecked so the reloaded rows arrive
                // unticked.
                page = 1;
                MyEstablishActivityAdministrationText.setText("管理");
                MyEstablishActivityCheckBoxLinear.setVisibility(View.GONE);
                MyEstablishActivityCheckBox.setChecked(false);
                list.clear();
                myEstablishAdapter.notifyDataSetChanged();
                Map<String, Object> map = new HashMap<>();
                map.put("createStatus", "1");
                // Same query as the first load, but it keeps the current tab's filter.
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                map.put("auditStatus", auditStatus);
                map.put("appAllStatus", appAllStatus);

                pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
            }

            @Override
            public void onLoadMore() {
                // page is raised before sending. If the reply fails, VMyEstablish undoes the
                // raise, but an empty page keeps the raised value.
                page++;
                Map<String, Object> map = new HashMap<>();
                map.put("createStatus", "1");
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                map.put("auditStatus", auditStatus);
                map.put("appAllStatus", appAllStatus);
                pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
            }
        });


        // First load asks for page 1 with the all-tab filter, which matches the fields' initial
        // values.
        Map<String, Object> map = new HashMap<>();
        map.put("createStatus", "1");
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("auditStatus", auditStatus);
        map.put("appAllStatus", appAllStatus);
        pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_establish;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MyEstablishActivity_Finish:
                finish();
                break;
            case R.id.MyEstablishActivity_Administration:
                // Switches management mode by the label text: 管理 enters it and shows the checkbox
                // bar, and any other text leaves it. Only the first row's edit flag is set or
                // cleared, and the size check avoids calling get(0) on an empty list.
                if (MyEstablishActivityAdministrationText.getText().equals("管理")) {
                    MyEstablishActivityAdministrationText.setText("完成");
                    MyEstablishActivityCheckBoxLinear.setVisibility(View.VISIBLE);
                    if (list.size()>0){
                        list.get(0).setEdit(true);
                    }
                    myEstablishAdapter.notifyDataSetChanged();
                } else {
                    MyEstablishActivityAdministrationText.setText("管理");
                    MyEstablishActivityCheckBoxLinear.setVisibility(View.GONE);
                    if (list.size()>0){
                        list.get(0).setEdit(false);
                    }
                    myEstablishAdapter.notifyDataSetChanged();
                }
                break;
            // Each tab case runs the same steps. It sets the filter fields, resets page to 1 and
            // leaves management mode. Then it colors only this tab's label with fFFFF9900, shows
            // only its underline view, clears the list and requests page 1. The all tab also hides
            // the management button.
            case R.id.MyEstablishActivity_Whole:
                ClickType = "全部";
                auditStatus = "";
                appAllStatus = true;
                page = 1;
                MyEstablishActivityAdministrationText.setText("管理");
                MyEstablishActivityAdministration.setVisibility(View.GONE);
                MyEstablishActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size()>0){
                    list.get(0).setEdit(false);
                }
                myEstablishAdapter.notifyDataSetChanged();

                MyEstablishActivityWholeTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyEstablishActivityWholeView.setVisibility(View.VISIBLE);

                MyEstablishActivityPassedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityPassedView.setVisibility(View.GONE);

                MyEstablishActivityReturnedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityReturnedView.setVisibility(View.GONE);

                MyEstablishActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityToBeReviewedView.setVisibility(View.GONE);

                list.clear();
                myEstablishAdapter.notifyDataSetChanged();
                Map<String, Object> map = new HashMap<>();
                map.put("createStatus", "1");
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                map.put("auditStatus", auditStatus);
                map.put("appAllStatus", appAllStatus);
                pMultiplexing.Pmultiplexing(map, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                break;
            // Passed tab uses auditStatus 2 and hides the management button.
            case R.id.MyEstablishActivity_Passed:
                ClickType = "已通过";
                auditStatus = "2";
                MyEstablishActivityAdministration.setVisibility(View.GONE);
                appAllStatus = false;
                page = 1;
                MyEstablishActivityAdministrationText.setText("管理");
                MyEstablishActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size()>0){
                    list.get(0).setEdit(false);
                }
                myEstablishAdapter.notifyDataSetChanged();

                MyEstablishActivityWholeTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityWholeView.setVisibility(View.GONE);

                MyEstablishActivityPassedTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyEstablishActivityPassedView.setVisibility(View.VISIBLE);

                MyEstablishActivityReturnedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityReturnedView.setVisibility(View.GONE);

                MyEstablishActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityToBeReviewedView.setVisibility(View.GONE);

                list.clear();
                myEstablishAdapter.notifyDataSetChanged();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("createStatus", "1");
                map1.put("pageNum", "" + page);
                map1.put("pageSize", "10");
                map1.put("auditStatus", auditStatus);
                map1.put("appAllStatus", appAllStatus);
                pMultiplexing.Pmultiplexing(map1, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");

                break;
            // Returned tab uses auditStatus 3. This is the only case that makes the management
            // button visible.
            case R.id.MyEstablishActivity_Returned:
                ClickType = "已退回";
                auditStatus = "3";
                appAllStatus = false;
                page = 1;
                MyEstablishActivityAdministration.setVisibility(View.VISIBLE);
                MyEstablishActivityAdministrationText.setText("管理");
                MyEstablishActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size()>0){
                    list.get(0).setEdit(false);
                }
                myEstablishAdapter.notifyDataSetChanged();

                MyEstablishActivityWholeTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityWholeView.setVisibility(View.GONE);

                MyEstablishActivityPassedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityPassedView.setVisibility(View.GONE);

                MyEstablishActivityReturnedTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyEstablishActivityReturnedView.setVisibility(View.VISIBLE);

                MyEstablishActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityToBeReviewedView.setVisibility(View.GONE);

                list.clear();
                myEstablishAdapter.notifyDataSetChanged();
                Map<String, Object> map2 = new HashMap<>();
                map2.put("createStatus", "1");
                map2.put("pageNum", "" + page);
                map2.put("pageSize", "10");
                map2.put("auditStatus", auditStatus);
                map2.put("appAllStatus", appAllStatus);

                pMultiplexing.Pmultiplexing(map2, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
                break;
            // To-be-reviewed tab uses auditStatus 1 and hides the management button.
            case R.id.MyEstablishActivity_ToBeReviewed:
                ClickType = "待审核";
                auditStatus = "1";
                appAllStatus = false;
                page = 1;
                MyEstablishActivityAdministration.setVisibility(View.GONE);
                MyEstablishActivityAdministrationText.setText("管理");
                MyEstablishActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size()>0){
                    list.get(0).setEdit(false);
                }
                myEstablishAdapter.notifyDataSetChanged();

                MyEstablishActivityWholeTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityWholeView.setVisibility(View.GONE);

                MyEstablishActivityPassedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityPassedView.setVisibility(View.GONE);

                MyEstablishActivityReturnedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyEstablishActivityReturnedView.setVisibility(View.GONE);

                MyEstablishActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyEstablishActivityToBeReviewedView.setVisibility(View.VISIBLE);

                list.clear();
                myEstablishAdapter.notifyDataSetChanged();
                Map<String, Object> map3 = new HashMap<>();
                map3.put("createStatus", "1");
                map3.put("pageNum", "" + page);
                map3.put("pageSize", "10");
                map3.put("auditStatus", auditStatus);
                map3.put("appAllStatus", appAllStatus);
                pMultiplexing.Pmultiplexing(map3, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");

                break;
            case R.id.MyEstablishActivity_CheckBoxDeleat:
                // Rebuilds the batch from the rows ticked now. If none are ticked, nothing is sent
                // and a toast asks the user to choose.
                Deletelist.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCheck()) {
                        Deletelist.add(list.get(i));
                    }
                }
                if (Deletelist.size() > 0) {
                    // The counter and success flag are reset before any request goes out, so
                    // replies from this batch never see values left by an earlier one.
                    pendingRemovals = Deletelist.size();
                    removedAny = false;
                    for (int i = 0; i < Deletelist.size(); i++) {
                        // mark the batch; the reload waits until every reply has arrived
                        if (i == Deletelist.size() - 1) {
                            DeleteSelect = "最后一条";
                        }
                        Map<String, Object> map4 = new HashMap<>();
                        // Removal is keyed by getSpecialityCode, not by the getId that
                        // de-duplicates the list.
                        map4.put("id", "" + Deletelist.get(i).getSpecialityCode());
                        // One POST per row, so three ticked rows mean three requests and three
                        // replies to VRemoveSpeciality.
                        pMultiplexing.Pmultiplexing(map4, "btj/userCenter/removeSpeciality/", "VRemoveSpeciality", "POST");
                    }
                } else {
                    Toast.makeText(this, "请选择要删除的条目", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void VMyEstablish(MyEstablishBean bean) {
        // Both loading indicators are stopped on every reply, success or not. This handler serves
        // refresh, load-more, tab switches and post-removal reloads alike.
        MyEstablishActivityRecycler.loadMoreComplete();
        MyEstablishActivityRecycler.refreshComplete();
        DeleteSelect = "";
        // A code of 0 counts as success; any other code is treated as a failure.
        if (bean.getCode() == 0) {
            if (bean.getData().getList().size() > 0) {
                MyEstablishActivityNoData.setVisibility(View.GONE);
                MyEstablishActivityRecycler.setVisibility(View.VISIBLE);
                // Rows before oldSize were already shown, and rows from oldSize on are the ones
                // added by this reply.
                int oldSize = list.size();
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    boolean isRepetition = false;
                    // Each incoming row is checked against every shown row. A row whose getId
                    // equals a shown row's id is dropped, so overlapping pages do not create
                    // duplicates.
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId().equals(bean.getData().getList().get(i).getId())) {
                            isRepetition = true;
                        }
                    }
                    if (!isRepetition) {
                        list.add(bean.getData().getList().get(i));
                    }
                }
                // Only newly loaded rows are set to the select-all box's state, so individual ticks
                // on rows already shown are kept.
                for (int i = oldSize; i < list.size(); i++) {
                    if (MyEstablishActivityCheckBox.isChecked()) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                myEstablishAdapter.notifyDataSetChanged();
            } else {
                // An empty page while rows are already shown means the end was reached, so only a
                // toast appears. With no rows shown, the empty-state view replaces the list.
                if (list.size() > 0) {
                    Toast.makeText(MyEstablishActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    MyEstablishActivityNoData.setVisibility(View.VISIBLE);
                    MyEstablishActivityRecycler.setVisibility(View.GONE);
                }
            }
        } else if (page > 1) {
            // Undoes the raise from load-more so the next load-more asks for the failed page
            // again. A failed first page leaves page at 1.
            page--;
        }
    }

    @Override
    public void VRemoveSpeciality(CollectionBean bean) {
        // Counts this reply whatever its outcome. The floor at 0 keeps a reply that arrives
        // outside a batch from pushing the counter negative.
        if (pendingRemovals > 0) {
            pendingRemovals--;
        }
        // A failed removal shows the server's message but does not stop the batch; the remaining
        // replies still count down.
        if (bean.getCode() == 0) {
            removedAny = true;
        } else {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The reload needs at least one success in the batch, no replies still owed and the
        // last-request marker. If every removal fails, the list stays as it is and the ticks are
        // kept.
        if (removedAny) {
            if (pendingRemovals == 0 && !TextUtils.isEmpty(DeleteSelect) && DeleteSelect.equals("最后一条")) {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                MyEstablishActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size()>0){
                    list.get(0).setEdit(false);
                }
                // Full reset to page 1: it clears the rows, the batch and select-all and leaves
                // management mode. Then it requests page 1 with the current tab's filter.
                page = 1;
                list.clear();
                Deletelist.clear();
                MyEstablishActivityCheckBox.setChecked(false);
                myEstablishAdapter.notifyDataSetChanged();
                MyEstablishActivityAdministrationText.setText("管理");
                Map<String, Object> map4 = new HashMap<>();
                map4.put("createStatus", "1");
                map4.put("pageNum", "1");
                map4.put("pageSize", "10");
                map4.put("auditStatus", auditStatus);
                map4.put("appAllStatus", appAllStatus);
                pMultiplexing.Pmultiplexing(map4, "btj/userCenter/userCreateEdit/", "MyEstablish", "GET");
            }
        }
    }
}
