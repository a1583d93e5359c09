/*
 * Shows a paged list of the user's shop entries, fetched with auditStatus "0" and ten per page,
 * and lets the user tick entries and delete them. Every list request goes through the presenter to
 * btj/shop/getShopUserEdit/, and its reply lands in VgetShopUserEdit, which appends unseen items
 * to the list the adapter draws. The delete button sends one POST per ticked item, and VShopDelete
 * counts the replies down before resetting the screen and reloading. The page counter, the
 * select-all checkbox and the "管理"/"完成" label are shared state that refresh, the post-delete
 * reload and mode switches reset together.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.fragment5.MyStoreActivityAdapter;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.GetShopUserEditBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for both presenter callbacks, list and delete, and as the click listener for
 * the back, management and delete views.
 */
public class MyStoreDraftActivity extends BaseActivity implements ContractInterface.VgetShopUserEdit, View.OnClickListener, ContractInterface.VShopDelete {
    @BindView(R.id.MyStoreDraftActivity_Finish)
    LinearLayout MyStoreDraftActivityFinish;
    @BindView(R.id.MyStoreDraftActivity_AdministrationText)
    TextView MyStoreDraftActivityAdministrationText;
    @BindView(R.id.MyStoreDraftActivity_Recycler)
    XRecyclerView MyStoreDraftActivityRecycler;
    @BindView(R.id.MyStoreDraftActivity_NoData)
    LinearLayout MyStoreDraftActivityNoData;
    @BindView(R.id.MyStoreDraftActivity_CheckBox)
    CheckBox MyStoreDraftActivityCheckBox;
    @BindView(R.id.MyStoreDraftActivity_CheckBoxLin)
    LinearLayout MyStoreDraftActivityCheckBoxLin;
    @BindView(R.id.MyStoreDraftActivity_CheckBoxDeleat)
    TextView MyStoreDraftActivityCheckBoxDeleat;
    @BindView(R.id.MyStoreDraftActivity_CheckBoxLinear)
    RelativeLayout MyStoreDraftActivityCheckBoxLinear;
    /**
     * The same list object is passed to the adapter in setcCreate, and this class follows each
     * change to it with notifyDataSetChanged so the rows match.
     */
    List<GetShopUserEditBean.DataBean.ListBean> list = new ArrayList<>();
    MyStoreActivityAdapter myStoreActivityAdapter;
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * The last page number requested. onLoadMore advances it, a failed load takes it back, and
     * onResume and a finished delete reset it to 1.
     */
    int page = 1;
    /**
     * Items of the current delete batch; VShopDelete drops one entry per reply, so its size is the
     * number of replies still awaited.
     */
    List<GetShopUserEditBean.DataBean.ListBean> Deletelist = new ArrayList<>();
    /**
     * Holds "最后一条" once the last request of a delete batch has been sent, and is emptied again
     * when the batch reloads.
     */
    String DeleteSelect = "";
    /**
     * Set once any delete request of the current batch has succeeded.
     */
    boolean deletedAny = false;

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter<>(this);
        MyStoreDraftActivityFinish.setOnClickListener(this);
        MyStoreDraftActivityAdministrationText.setOnClickListener(this);
        MyStoreDraftActivityCheckBoxDeleat.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        MyStoreDraftActivityRecycler.setLayoutManager(linearLayoutManager);
        myStoreActivityAdapter = new MyStoreActivityAdapter(this,list);
        MyStoreDraftActivityRecycler.setAdapter(myStoreActivityAdapter);
        // The adapter reports either a tick change, with msg "选中", or a tap, where id is used as
        // an index into list.
        myStoreActivityAdapter.setListener(new MyStoreActivityAdapter.OnItemClickListener() {
            @Override
            public void callBack(int id, String msg) {
                if (msg.equals("选中")){
                    // Recomputes select-all: one unticked item unchecks it, and it ends checked
                    // only if every item is ticked; with an empty list the loop does nothing and
                    // it ends checked.
                    boolean b =true;
                    for (GetShopUserEditBean.DataBean.ListBean collectionList : list){
                        if (!collectionList.getCheck()){
                            MyStoreDraftActivityCheckBox.setChecked(false);
                            b = false;
                            break;
                        }
                    }
                    if (b){
                        MyStoreDraftActivityCheckBox.setChecked(true);
                    }
                }else {
                    // Opens the editor with the tapped item's id passed as the string extra "id".
                    Intent intent = new Intent(MyStoreDraftActivity.this,EditMyStoreActivity.class);
                    intent.putExtra("id",list.get(id).getId()+"");
                    startActivity(intent);
                }
            }
        });
        MyStoreDraftActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh leaves management mode, clears select-all and the list, then
                // asks for page 1 again.
                page = 1;
                MyStoreDraftActivityAdministrationText.setText("管理");
                MyStoreDraftActivityCheckBoxLinear.setVisibility(View.GONE);
                MyStoreDraftActivityCheckBox.setChecked(false);
                list.clear();
                myStoreActivityAdapter.notifyDataSetChanged();
                Map<String, Object> map = new HashMap<>();
                map.put("auditStatus", "0");
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page. If that request fails, VgetShopUserEdit steps page back,
                // so a failed page 3 leaves page at 2 and the next pull asks for 3 again.
                page++;
                Map<String, Object> map = new HashMap<>();
                map.put("auditStatus", "0");
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
            }
        });
        // Initial load of page 1. onResume also clears and requests page 1, and VgetShopUserEdit
        // skips ids already in list, so overlapping replies add no duplicate rows.
        Map<String, Object> map = new HashMap<>();
        map.put("auditStatus", "0");
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        pMultiplexing.Pmultiplexing(map, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
        MyStoreDraftActivityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the checkbox's new state onto every loaded item; items loaded later get
                // it from VgetShopUserEdit.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(MyStoreDraftActivityCheckBox.isChecked());
                }
                myStoreActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears the list and rebuilds it from page 1, so returning from another
        // screen shows the server's current entries. The presenter is created here if it is still
        // null.
        if (pMultiplexing != null){
            list.clear();
            myStoreActivityAdapter.notifyDataSetChanged();
            page = 1;
            Map<String, Object> map = new HashMap<>();
            map.put("auditStatus", "0");
            map.put("pageNum", page + "");
            map.put("pageSize", "10");
            pMultiplexing.Pmultiplexing(map, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
        }else {
            pMultiplexing = new MyPresenter<>(this);
            list.clear();
            myStoreActivityAdapter.notifyDataSetChanged();
            page = 1;
            Map<String, Object> map = new HashMap<>();
            map.put("auditStatus", "0");
            map.put("pageNum", page + "");
            map.put("pageSize", "10");
            pMultiplexing.Pmultiplexing(map, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
        }
    }

    @Override
    public void VgetShopUserEdit(GetShopUserEditBean getShopUserEditBean) {
        // The same callback answers refresh, load-more and the plain page-1 loads, so both
        // XRecyclerView spinners are stopped on every reply.
        MyStoreDraftActivityRecycler.loadMoreComplete();
        MyStoreDraftActivityRecycler.refreshComplete();
        if (getShopUserEditBean.getCode() == 0) {
            if (getShopUserEditBean.getData().getList().size() > 0) {
                MyStoreDraftActivityNoData.setVisibility(View.GONE);
                MyStoreDraftActivityRecycler.setVisibility(View.VISIBLE);
                int oldSize = list.size();
                // Appends each returned item whose id is not yet in list. For example, if list
                // holds 10 and a page of 10 repeats 2 of them, 8 are added at indices 10 to 17.
                for (int j = 0; j < getShopUserEditBean.getData().getList().size(); j++) {
                    boolean done = false;
                    for (int x = 0; x < list.size(); x++) {
                        if (list.get(x).getId().equals(getShopUserEditBean.getData().getList().get(j).getId())) {
                            done = true;
                        }
                    }
                    if (done == false) {
                        list.add(getShopUserEditBean.getData().getList().get(j));
                    }
                }
                // Only newly added items take the select-all state, so individual ticks on items
                // already shown are kept when a page arrives.
                if (MyStoreDraftActivityCheckBox.isChecked()) {
                    for (int i = oldSize; i < list.size(); i++) {
                        list.get(i).setCheck(true);
                    }
                } else {
                    for (int i = oldSize; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                }
                myStoreActivityAdapter.notifyDataSetChanged();
            } else {
                // An empty page means the end of the data when items are already shown, and brings
                // up the no-data view only when the list is empty.
                if (list.size() > 0) {
                    Toast.makeText(MyStoreDraftActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    MyStoreDraftActivityNoData.setVisibility(View.VISIBLE);
                    MyStoreDraftActivityRecycler.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(MyStoreDraftActivity.this, getShopUserEditBean.getMessage(), Toast.LENGTH_SHORT).show();
            // A failed reply undoes the onLoadMore increment; page never drops below 1 here.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MyStoreDraftActivity_Finish:
                finish();
                break;
            case R.id.MyStoreDraftActivity_AdministrationText:
                // The label text doubles as the mode flag, with "管理" for normal mode and "完成" for
                // management mode. The edit flag is stored only on the first item.
                if (MyStoreDraftActivityAdministrationText.getText().equals("管理")) {
                    MyStoreDraftActivityAdministrationText.setText("完成");
                    MyStoreDraftActivityCheckBoxLinear.setVisibility(View.VISIBLE);
                    if (list.size() > 0) {
                        list.get(0).setEdit(true);
                    }
                    myStoreActivityAdapter.notifyDataSetChanged();
                } else {
                    MyStoreDraftActivityAdministrationText.setText("管理");
                    MyStoreDraftActivityCheckBoxLinear.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        list.get(0).setEdit(false);
                    }
                    myStoreActivityAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.MyStoreDraftActivity_CheckBoxDeleat:
                // Collects the ticked items into a fresh batch and clears the success flag before
                // any request goes out.
                Deletelist.clear();
                deletedAny = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCheck()) {
                        Deletelist.add(list.get(i));
                    }
                }
                // One POST per item is sent without waiting for replies. With no ticked items
                // nothing is sent, so no reply arrives and nothing reloads.
                for (int i = 0; i < Deletelist.size(); i++) {
                    // the last reply to arrive reloads, if any delete succeeded
                    if (i == Deletelist.size() - 1) {
                        DeleteSelect = "最后一条";
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", Deletelist.get(i).getId() + "");
                    pMultiplexing.Pmultiplexing(map, "btj/shop/delete/", "VShopDelete", "POST");
                }
                break;
        }
    }

    /**
     * Only the reply that answers the last outstanding request while DeleteSelect holds "最后一条"
     * resets the screen and reloads page 1, provided any request of the batch succeeded. Other
     * successes show nothing, and a failure shows the server message.
     */
    @Override
    public void VShopDelete(CollectionBean collectionBean) {
        // Drops the head whatever id this reply is for, so the list only counts outstanding
        // replies.
        if (!Deletelist.isEmpty()) {
            Deletelist.remove(0);
        }
        if (collectionBean.getCode() == 0) {
            deletedAny = true;
        } else {
            Toast.makeText(MyStoreDraftActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // If every request of the batch fails, deletedAny stays false, so the screen is not reset
        // and DeleteSelect keeps its value.
        if (deletedAny) {
            if (!TextUtils.isEmpty(DeleteSelect) && DeleteSelect.equals("最后一条") && Deletelist.isEmpty()) {
                DeleteSelect = "";
                Toast.makeText(MyStoreDraftActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                // Resets to page 1, leaves management mode and clears select-all before
                // refetching, as onRefresh does.
                page = 1;
                MyStoreDraftActivityAdministrationText.setText("管理");
                MyStoreDraftActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                list.clear();
                Deletelist.clear();
                MyStoreDraftActivityCheckBox.setChecked(false);
                myStoreActivityAdapter.notifyDataSetChanged();
                Map<String, Object> getmap = new HashMap<>();
                getmap.put("auditStatus", "0");
                getmap.put("pageNum", page + "");
                getmap.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(getmap, "btj/shop/getShopUserEdit/", "VgetShopUserEdit", "GET");
            }

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_store_draft;
    }
}
