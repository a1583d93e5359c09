/*
 * Shows a paged, tab-filtered list of entries fetched from btj/shop/getShopUserEdit/ and lets
 * selected entries be deleted, one POST each, through btj/shop/delete/. setcCreate wires the click
 * handlers, the adapter and the presenter, then asks for page 1 of the current filter. Tab clicks,
 * pull-to-refresh, load-more and a finished delete batch all send the same four parameters built
 * from appAllStatus, auditStatus and page, each naming VgetShopUserEdit as its callback. That
 * method appends only entries whose id is not yet listed. VShopDelete counts the delete replies
 * down and reloads the current tab once the batch has answered with at least one success.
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
import com.calmevio.baiteji.adapter.fragment5.MyAdvertisedStoresAdapter;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.GetShopUserEditBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAdvertisedStoresActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VgetShopUserEdit, ContractInterface.VShopDelete {

    /**
     * ButterKnife fills these view fields from the ids in the layout that getLayout returns.
     */
    @BindView(R.id.MyAdvertisedStoresActivity_Finish)
    LinearLayout MyAdvertisedStoresActivityFinish;
    @BindView(R.id.MyAdvertisedStoresActivity_Whole)
    RelativeLayout MyAdvertisedStoresActivityWhole;
    @BindView(R.id.MyAdvertisedStoresActivity_ToBeReviewed)
    RelativeLayout MyAdvertisedStoresActivityToBeReviewed;
    @BindView(R.id.MyAdvertisedStoresActivity_Passed)
    RelativeLayout MyAdvertisedStoresActivityPassed;
    @BindView(R.id.MyAdvertisedStoresActivity_Returned)
    RelativeLayout MyAdvertisedStoresActivityReturned;
    @BindView(R.id.MyAdvertisedStoresActivity_Administration)
    LinearLayout MyAdvertisedStoresActivityAdministration;
    /**
     * Each tab has a text view, recoloured when its tab is chosen, and an underline view that is
     * shown only for the chosen tab.
     */
    @BindView(R.id.MyAdvertisedStoresActivity_PassedView)
    View MyAdvertisedStoresActivityPassedView;
    @BindView(R.id.MyAdvertisedStoresActivity_ToBeReviewedTextView)
    TextView MyAdvertisedStoresActivityToBeReviewedTextView;
    @BindView(R.id.MyAdvertisedStoresActivity_ToBeReviewedView)
    View MyAdvertisedStoresActivityToBeReviewedView;
    @BindView(R.id.MyAdvertisedStoresActivity_ReturnedView)
    View MyAdvertisedStoresActivityReturnedView;
    @BindView(R.id.MyAdvertisedStoresActivity_WholeView)
    View MyAdvertisedStoresActivityWholeView;
    @BindView(R.id.MyAdvertisedStoresActivity_WholeTextView)
    TextView MyAdvertisedStoresActivityWholeTextView;
    @BindView(R.id.MyAdvertisedStoresActivity_PassedTextView)
    TextView MyAdvertisedStoresActivityPassedTextView;
    @BindView(R.id.MyAdvertisedStoresActivity_ReturnedTextView)
    TextView MyAdvertisedStoresActivityReturnedTextView;
    @BindView(R.id.MyAdvertisedStoresActivity_Recycler)
    XRecyclerView MyAdvertisedStoresActivityRecycler;
    @BindView(R.id.MyAdvertisedStoresActivity_AdministrationText)
    TextView MyAdvertisedStoresActivityAdministrationText;
    @BindView(R.id.MyAdvertisedStoresActivity_CheckBoxLinear)
    RelativeLayout MyAdvertisedStoresActivityCheckBoxLinear;
    @BindView(R.id.MyAdvertisedStoresActivity_NoData)
    LinearLayout MyAdvertisedStoresActivityNoData;
    @BindView(R.id.MyAdvertisedStoresActivity_CheckBox)
    CheckBox MyAdvertisedStoresActivityCheckBox;
    @BindView(R.id.MyAdvertisedStoresActivity_CheckBoxDeleat)
    TextView MyAdvertisedStoresActivityCheckBoxDeleat;
    @BindView(R.id.MyAdvertisedStoresActivity_CheckBoxLin)
    LinearLayout MyAdvertisedStoresActivityCheckBoxLin;


    /**
     * Entries on screen, in server order with later pages appended after earlier ones. It is
     * passed to the adapter in setcCreate and changed in place, with notifyDataSetChanged called
     * after changes.
     */
    List<GetShopUserEditBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Rebuilt from list on each delete click, and cleared again when the batch ends in a reload.
     */
    List<GetShopUserEditBean.DataBean.ListBean> Deletelist = new ArrayList<>();
    MyAdvertisedStoresAdapter myAdvertisedStoresAdapter;
    /**
     * Sends every network request. Pmultiplexing takes the parameters, the endpoint path, a string
     * matching the callback method's name and the HTTP method.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * One-based page number sent as pageNum. It is reset to 1 by tab clicks, refresh and a
     * finished delete batch, raised by load-more, and stepped back after an error reply.
     */
    int page = 1;
    /**
     * Holds the last-item marker once a batch has sent its final request. It is not cleared
     * afterwards, so on later batches the reload in VShopDelete depends on the count alone.
     */
    String DeleteSelect = "";
    /**
     * Number of delete requests in the current batch still awaiting a response, successful or not.
     */
    int DeleteCount = 0;
    /**
     * Set once any delete request of the current batch has succeeded.
     */
    boolean DeleteSucceeded = false;

    /**
     * Wires the screen and sends the first list request, so the presenter is created before
     * anything that sends a request.
     */
    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter<>(this);
        MyAdvertisedStoresActivityFinish.setOnClickListener(this);
        MyAdvertisedStoresActivityAdministration.setOnClickListener(this);
        MyAdvertisedStoresActivityWhole.setOnClickListener(this);
        MyAdvertisedStoresActivityPassed.setOnClickListener(this);
        MyAdvertisedStoresActivityReturned.setOnClickListener(this);
        MyAdvertisedStoresActivityToBeReviewed.setOnClickListener(this);
        MyAdvertisedStoresActivityCheckBoxDeleat.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyAdvertisedStoresActivityRecycler.setLayoutManager(manager);
        // The adapter gets the shared list, so tab changes, paging and deletes all work on the
        // data it shows.
        myAdvertisedStoresAdapter = new MyAdvertisedStoresAdapter(this, list);
        MyAdvertisedStoresActivityRecycler.setAdapter(myAdvertisedStoresAdapter);
        // The adapter reports item taps here. Only a report whose Selection is the selected marker
        // string updates the select-all box; other values are ignored.
        myAdvertisedStoresAdapter.setListener(new MyAdvertisedStoresAdapter.OnItemClickListener() {
            @Override
            public void callBack(int position, String Selection) {
                if (Selection.equals("选中")) {
                    // Starts true, so an empty list leaves the box checked. The box ends checked
                    // only when every entry is checked: with three entries, one of them unchecked,
                    // the loop breaks at that entry and the box stays unchecked.
                    boolean key = true;
                    for (GetShopUserEditBean.DataBean.ListBean lst : list) {
                        if (lst.getCheck() == false) {
                            key = false;
                            MyAdvertisedStoresActivityCheckBox.setChecked(false);
                            break;
                        }
                    }
                    // Applies the scan result. When the loop broke, this repeats the false already
                    // set above.
                    MyAdvertisedStoresActivityCheckBox.setChecked(key);

                }
            }
        });
        // Listens to clicks, not check changes, so the setChecked calls made in code do not spread
        // to the entries. Only a user tap copies the box's new state to every entry.
        MyAdvertisedStoresActivityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(MyAdvertisedStoresActivityCheckBox.isChecked());
                }
                myAdvertisedStoresAdapter.notifyDataSetChanged();
            }
        });
        // Both handlers send the current tab's filter. VgetShopUserEdit ends the refresh and
        // loading indicators when the reply comes.
        MyAdvertisedStoresActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets page to 1 and requests the first page again.
                page = 1;
                // The list is not cleared on refresh, so shown entries stay and only page-1
                // entries with new ids are appended.
                Map<String, Object> params = new HashMap<>();
                params.put("appAllStatus", appAllStatus);
                params.put("auditStatus", auditStatus + "");
                params.put("pageNum", page + "");
                params.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(params, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
            }

            @Override
            public void onLoadMore() {
                // Raised before the reply arrives. An error reply steps it back, so the same page
                // is asked for again. An empty page is not stepped back.
                page++;
                Map<String, Object> params = new HashMap<>();
                params.put("appAllStatus", appAllStatus);
                params.put("auditStatus", auditStatus + "");
                params.put("pageNum", page + "");
                params.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(params, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
            }
        });
        // The filter fields start as the all tab, so the first request asks for page 1 of
        // everything with an empty auditStatus.
        Map<String, Object> params = new HashMap<>();
        params.put("appAllStatus", appAllStatus);
        params.put("auditStatus", auditStatus + "");
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        pMultiplexing.Pmultiplexing(params, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_advertised_stores;
    }

    String ClickType = "全部";
    /**
     * Sent as auditStatus: empty for the all tab, and "1", "2" or "3" for the to-be-reviewed,
     * passed and returned tabs.
     */
    String auditStatus = "";
    /**
     * True only while the all tab is selected; sent with every list request.
     */
    boolean appAllStatus = true;/*  判断是否查询全部*/

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Builds the batch from entries that are both checked and report getHasEdit true.
            // Checked entries without that flag are skipped without notice.
            case R.id.MyAdvertisedStoresActivity_CheckBoxDeleat:
                Deletelist.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCheck() && list.get(i).getHasEdit()) {
                        Deletelist.add(list.get(i));
                    }
                }
                if (Deletelist.size() > 0) {
                    // VShopDelete counts this down once per reply. With three entries it falls 3,
                    // 2, 1, 0, and only a reply that brings it to 0 or below can trigger the
                    // reload.
                    DeleteCount = Deletelist.size();
                    DeleteSucceeded = false;
                    for (int i = 0; i < Deletelist.size(); i++) {
                        // The marker is set before the last request goes out. VShopDelete needs it
                        // together with the count reaching zero.
                        if (i == Deletelist.size() - 1) {
                            DeleteSelect = "最后一条";
                        }
                        Map<String, Object> params = new HashMap<>();
                        // Each request carries its entry's id as a string. Completion is tracked
                        // by the count, not by which request answered.
                        params.put("id", Deletelist.get(i).getId() + "");
                        pMultiplexing.Pmultiplexing(params, "btj/shop/delete/", "VShopDelete", "POST");
                    }
                } else {
                    // Nothing is sent when no entry qualifies; a toast asks the user to choose
                    // entries.
                    Toast.makeText(MyAdvertisedStoresActivity.this, "请选择要删除的条目", Toast.LENGTH_SHORT).show();
                }

                break;
            // Toggles management mode by comparing the label with the management text. Entering
            // shows the select-all and delete bar and sets the edit flag on the first entry only.
            // Leaving reverses both. An empty list skips the flag.
            case R.id.MyAdvertisedStoresActivity_Administration:
                if (MyAdvertisedStoresActivityAdministrationText.getText().equals("管理")) {
                    MyAdvertisedStoresActivityAdministrationText.setText("完成");
                    MyAdvertisedStoresActivityCheckBoxLinear.setVisibility(View.VISIBLE);
                    if (list.size() > 0) {
                        list.get(0).setEdit(true);
                    }
                } else {
                    MyAdvertisedStoresActivityAdministrationText.setText("管理");
                    MyAdvertisedStoresActivityCheckBoxLinear.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        list.get(0).setEdit(false);
                    }
                }
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                break;
            case R.id.MyAdvertisedStoresActivity_Finish:
                finish();
                break;
            // Every tab click takes the same steps. It sets the filter fields, resets page to 1
            // and leaves management mode. It marks the chosen tab with the accent colour and its
            // underline, turns the others black with hidden underlines, clears the list and
            // requests page 1. The all, to-be-reviewed and passed tabs hide the management button.
            case R.id.MyAdvertisedStoresActivity_Whole:
                ClickType = "全部";
                auditStatus = "";
                appAllStatus = true;
                page = 1;
                MyAdvertisedStoresActivityAdministrationText.setText("管理");
                MyAdvertisedStoresActivityAdministration.setVisibility(View.GONE);
                MyAdvertisedStoresActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                MyAdvertisedStoresActivityWholeTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.fFFFF9900));
                MyAdvertisedStoresActivityWholeView.setVisibility(View.VISIBLE);
                MyAdvertisedStoresActivityPassedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityPassedView.setVisibility(View.GONE);
                MyAdvertisedStoresActivityReturnedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityReturnedView.setVisibility(View.GONE);
                MyAdvertisedStoresActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityToBeReviewedView.setVisibility(View.GONE);
                // Emptied before the request, so the reply's id check starts from nothing and the
                // whole first page is shown.
                list.clear();
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                Map<String, Object> params = new HashMap<>();
                params.put("appAllStatus", appAllStatus);
                params.put("auditStatus", auditStatus + "");
                params.put("pageNum", page + "");
                params.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(params, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
                break;
            // Same steps as the all tab, with auditStatus "1" and appAllStatus false.
            case R.id.MyAdvertisedStoresActivity_ToBeReviewed:
                ClickType = "待审核";
                auditStatus = "1";
                appAllStatus = false;
                page = 1;
                MyAdvertisedStoresActivityAdministration.setVisibility(View.GONE);
                MyAdvertisedStoresActivityAdministrationText.setText("管理");
                MyAdvertisedStoresActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                MyAdvertisedStoresActivityWholeTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityWholeView.setVisibility(View.GONE);
                MyAdvertisedStoresActivityPassedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityPassedView.setVisibility(View.GONE);
                MyAdvertisedStoresActivityReturnedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityReturnedView.setVisibility(View.GONE);
                MyAdvertisedStoresActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.fFFFF9900));
                MyAdvertisedStoresActivityToBeReviewedView.setVisibility(View.VISIBLE);
                list.clear();
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                Map<String, Object> toBeReviewedMap = new HashMap<>();
                toBeReviewedMap.put("appAllStatus", appAllStatus);
                toBeReviewedMap.put("auditStatus", auditStatus + "");
                toBeReviewedMap.put("pageNum", page + "");
                toBeReviewedMap.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(toBeReviewedMap, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
                break;
            // Same steps with auditStatus "2". The management button is hidden before appAllStatus
            // is set, an order that makes no difference here.
            case R.id.MyAdvertisedStoresActivity_Passed:
                ClickType = "已通过";
                auditStatus = "2";
                MyAdvertisedStoresActivityAdministration.setVisibility(View.GONE);
                appAllStatus = false;
                page = 1;
                MyAdvertisedStoresActivityAdministrationText.setText("管理");
                MyAdvertisedStoresActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                MyAdvertisedStoresActivityWholeTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityWholeView.setVisibility(View.GONE);
                MyAdvertisedStoresActivityPassedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.fFFFF9900));
                MyAdvertisedStoresActivityPassedView.setVisibility(View.VISIBLE);
                MyAdvertisedStoresActivityReturnedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityReturnedView.setVisibility(View.GONE);
                MyAdvertisedStoresActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityToBeReviewedView.setVisibility(View.GONE);
                list.clear();
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                Map<String, Object> PassedMap = new HashMap<>();
                PassedMap.put("appAllStatus", appAllStatus);
                PassedMap.put("auditStatus", auditStatus + "");
                PassedMap.put("pageNum", page + "");
                PassedMap.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(PassedMap, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
                break;
            // Same steps with auditStatus "3". This is the one tab that makes the management
            // button visible.
            case R.id.MyAdvertisedStoresActivity_Returned:
                ClickType = "已退回";
                auditStatus = "3";
                appAllStatus = false;
                page = 1;
                MyAdvertisedStoresActivityAdministration.setVisibility(View.VISIBLE);
                MyAdvertisedStoresActivityAdministrationText.setText("管理");
                MyAdvertisedStoresActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                MyAdvertisedStoresActivityWholeTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityWholeView.setVisibility(View.GONE);
                MyAdvertisedStoresActivityPassedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityPassedView.setVisibility(View.GONE);
                MyAdvertisedStoresActivityReturnedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.fFFFF9900));
                MyAdvertisedStoresActivityReturnedView.setVisibility(View.VISIBLE);
                MyAdvertisedStoresActivityToBeReviewedTextView.setTextColor(ContextCompat.getColor(MyAdvertisedStoresActivity.this, R.color.black));
                MyAdvertisedStoresActivityToBeReviewedView.setVisibility(View.GONE);
                list.clear();
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                Map<String, Object> ReturnedMap = new HashMap<>();
                ReturnedMap.put("appAllStatus", appAllStatus);
                ReturnedMap.put("auditStatus", auditStatus + "");
                ReturnedMap.put("pageNum", page + "");
                ReturnedMap.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(ReturnedMap, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
                break;
        }
    }

    /**
     * Handles each list reply. The refresh and load-more indicators are ended before anything
     * else, whatever the outcome.
     */
    @Override
    public void VgetShopUserEdit(GetShopUserEditBean bean) {
        MyAdvertisedStoresActivityRecycler.loadMoreComplete();
        MyAdvertisedStoresActivityRecycler.refreshComplete();
        // Code 0 is the success path; any other code goes to the error branch.
        if (bean.getCode() == 0) {
            if (bean.getData().getList().size() > 0) {
                MyAdvertisedStoresActivityNoData.setVisibility(View.GONE);
                MyAdvertisedStoresActivityRecycler.setVisibility(View.VISIBLE);
                // Entries before oldSize were shown before this reply. The check-state loops below
                // touch only the ones appended now.
                int oldSize = list.size();
                // Appends each reply entry whose id, compared with equals, is not already listed.
                // If the list holds ids 4 and 7 and the reply brings 7 and 9, only 9 is appended,
                // oldSize is 2 and the new entry sits at index 2.
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    boolean key = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId().equals(bean.getData().getList().get(i).getId())) {
                            key = true;
                        }
                    }
                    if (!key) {
                        list.add(bean.getData().getList().get(i));
                    }
                }
                // After every successful non-empty load, newly added items take their check state
                // from the select-all box. Items already shown keep theirs.
                if (MyAdvertisedStoresActivityCheckBox.isChecked()) {
                    for (int i = oldSize; i < list.size(); i++) {
                        list.get(i).setCheck(true);
                    }
                } else {
                    for (int i = oldSize; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                }
                myAdvertisedStoresAdapter.notifyDataSetChanged();
            } else {
                // An empty reply while entries are shown is treated as the end of the data and a
                // toast says so. With nothing shown, the no-data view replaces the list.
                if (list.size() > 0) {
                    Toast.makeText(MyAdvertisedStoresActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    MyAdvertisedStoresActivityNoData.setVisibility(View.VISIBLE);
                    MyAdvertisedStoresActivityRecycler.setVisibility(View.GONE);
                }
            }
        } else {
            // The server's message is shown and page is stepped back, never below 1. If page 3
            // fails, page becomes 2, and the next load-more asks for page 3 again.
            Toast.makeText(MyAdvertisedStoresActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * Each call accounts for one reply of the current delete batch, through the shared count and
     * success flag.
     */
    @Override
    public void VShopDelete(CollectionBean bean) {
        // Counted down before the code is checked, so failed replies also move the batch toward
        // its end. If every reply fails, DeleteSucceeded stays false, no reload happens and the
        // checked entries stay on screen.
        DeleteCount--;
        if (bean.getCode() == 0) {
            DeleteSucceeded = true;
        } else {
            // A failed delete shows the message and does not count as a success.
            Toast.makeText(MyAdvertisedStoresActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (DeleteSucceeded) {
            // The list is refreshed only once DeleteSelect holds the last-item marker, every
            // request of the batch has answered and any of them succeeded. Earlier replies do
            // nothing here.
            if (!TextUtils.isEmpty(DeleteSelect) && DeleteSelect.equals("最后一条") && DeleteCount <= 0) {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                // After the last reply, paging restarts at 1, management mode is left and the
                // current tab is reloaded.
                page = 1;
                MyAdvertisedStoresActivityAdministrationText.setText("管理");
                MyAdvertisedStoresActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                // Entries, batch and select-all box are all reset before the reload. The reply
                // fills an empty list, and its entries come in unchecked because the box is now
                // unchecked.
                list.clear();
                Deletelist.clear();
                MyAdvertisedStoresActivityCheckBox.setChecked(false);
                myAdvertisedStoresAdapter.notifyDataSetChanged();
                // Reloads page 1 with the auditStatus and appAllStatus in force when the batch
                // finishes.
                Map<String, Object> params = new HashMap<>();
                params.put("appAllStatus", appAllStatus);
                params.put("auditStatus", auditStatus + "");
                params.put("pageNum", page + "");
                params.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(params, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
            }
        }

    }






}
