/*
 * Shows a paged list of entries of four types (speciality, brand, shop, product) under four tabs,
 * ten per page, and lets the user check rows and delete them in manage mode. Each load sends the
 * current type and page through the presenter's Pmultiplexing to "btj/userHitBrowse/page/", naming
 * "VMyFootprint" as the reply target; the VMyFootprint callback then merges the new rows into
 * list. Deletes post the checked ids to "btj/userHitBrowse/delete" with "VMyFootprintDelete" as
 * the target. The shared state is type, page and list: tab switches, pull-to-refresh and a
 * successful delete reset page to 1 and clear list before requesting again, while load-more only
 * raises page. Check flags live on the list entries, and the select-all box and the adapter
 * callback keep the two in step.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.Intent;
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
import com.calmevio.baiteji.activity.details.BrandDetailsActivity;
import com.calmevio.baiteji.activity.details.ProductDetailsActivity;
import com.calmevio.baiteji.activity.details.SpecialtyDetailsActivity;
import com.calmevio.baiteji.activity.details.StoreDetailsActivity;
import com.calmevio.baiteji.adapter.fragment5.MyCollectionAdapter;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.MyCollectionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyFootprintActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VMyFootprint, ContractInterface.VMyFootprintDelete {
    /**
     * Created in setcCreate over list; every change to list below is followed by
     * notifyDataSetChanged on it so the rows redraw.
     */
    MyCollectionAdapter myFootprintAdapter;
    /**
     * Set in setcCreate; every request goes through its Pmultiplexing with a parameter map, a
     * path, the name of the callback for the reply, and the HTTP method.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * These views are bound from the layout by ButterKnife; setcCreate dereferences them, so they
     * must be bound before it runs.
     */
    @BindView(R.id.MyFootprintActivity_Administration)
    LinearLayout MyFootprintActivityAdministration = null;
    @BindView(R.id.MyFootprintActivity_AdministrationText)
    TextView MyFootprintActivityAdministrationText = null;
    @BindView(R.id.MyFootprintActivity_Finish)
    LinearLayout MyFootprintActivityFinish = null;
    /**
     * Each tab has a clickable layout, a label and an underline view; the selected tab gets the
     * fFFFF9900 label color and a visible underline, and the other three get black labels and
     * hidden underlines.
     */
    @BindView(R.id.MyFootprintActivity_Specialty)
    RelativeLayout MyFootprintActivitySpecialty = null;
    @BindView(R.id.MyFootprintActivity_SpecialtyTextView)
    TextView MyFootprintActivitySpecialtyTextView = null;
    @BindView(R.id.MyFootprintActivity_SpecialtyView)
    View MyFootprintActivitySpecialtyView = null;
    @BindView(R.id.MyFootprintActivity_Brand)
    RelativeLayout MyFootprintActivityBrand = null;
    @BindView(R.id.MyFootprintActivity_BrandTextView)
    TextView MyFootprintActivityBrandTextView = null;
    @BindView(R.id.MyFootprintActivity_BrandView)
    View MyFootprintActivityBrandView = null;
    @BindView(R.id.MyFootprintActivity_Store)
    RelativeLayout MyFootprintActivityStore = null;
    @BindView(R.id.MyFootprintActivity_StoreTextView)
    TextView MyFootprintActivityStoreTextView = null;
    @BindView(R.id.MyFootprintActivity_StoreView)
    View MyFootprintActivityStoreView = null;
    @BindView(R.id.MyFootprintActivity_Product)
    RelativeLayout MyFootprintActivityProduct = null;
    @BindView(R.id.MyFootprintActivity_ProductTextView)
    TextView MyFootprintActivityProductTextView = null;
    @BindView(R.id.MyFootprintActivity_ProductView)
    View MyFootprintActivityProductView = null;
    /**
     * Delete button; its click collects the checked rows and posts their ids.
     */
    @BindView(R.id.MyFootprintActivity_CheckBoxDeleat)
    TextView MyFootprintActivityCheckBoxDeleat = null;
    @BindView(R.id.MyFootprintActivity_Recycler)
    XRecyclerView MyFootprintActivityRecycler = null;
    @BindView(R.id.MyFootprintActivity_NoData)
    LinearLayout MyFootprintActivityNoData = null;
    /**
     * Select-all box; a tap copies its state to every row, and rows appended by VMyFootprint take
     * its state too.
     */
    @BindView(R.id.MyFootprintActivity_CheckBox)
    CheckBox MyFootprintActivityCheckBox = null;
    @BindView(R.id.MyFootprintActivity_CheckBoxLin)
    LinearLayout MyFootprintActivityCheckBoxLin = null;
    /**
     * Bar that holds the select-all box and the delete button; it is visible only in manage mode.
     */
    @BindView(R.id.MyFootprintActivity_CheckBoxLinear)
    RelativeLayout MyFootprintActivityCheckBoxLinear = null;
    /**
     * Sent as the "type" parameter and matches the selected tab; it starts as "speciality" to
     * agree with the initial request in setcCreate. The values set here ("speciality", "brand",
     * "shop", "product") are also the ones the row-tap handler routes on.
     */
    String type = "speciality";
    /**
     * Rows on screen, 0 or more; tab switches, refresh and a successful delete clear it, and
     * VMyFootprint appends to it without duplicate ids.
     */
    List<MyCollectionBean.DataBean.ListBean> list = new ArrayList();
    /**
     * Rebuilt on each delete click from the rows checked at that moment.
     */
    List<MyCollectionBean.DataBean.ListBean> Deletelist = new ArrayList();
    /**
     * 1-based page number sent as "pageNum"; load-more raises it, and a failed reply lowers it
     * again but never below 1.
     */
    int page = 1;
    String DeleteSelect = "";

    @Override
    public int getLayout() {
        return R.layout.activity_my_footprint;
    }

    /**
     * Registers the click handlers, sets up the recycler with a vertical linear layout and the
     * adapter, and then requests page 1 of the starting type.
     */
    @Override
    public void setcCreate() {
        this.pMultiplexing = new MyPresenter(this);
        this.MyFootprintActivityFinish.setOnClickListener(this);
        this.MyFootprintActivityAdministration.setOnClickListener(this);
        this.MyFootprintActivitySpecialty.setOnClickListener(this);
        this.MyFootprintActivityBrand.setOnClickListener(this);
        this.MyFootprintActivityStore.setOnClickListener(this);
        this.MyFootprintActivityProduct.setOnClickListener(this);
        this.MyFootprintActivityCheckBoxDeleat.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.MyFootprintActivityRecycler.setLayoutManager(layoutManager);
        this.myFootprintAdapter = new MyCollectionAdapter(this, this.list);
        this.MyFootprintActivityRecycler.setAdapter(this.myFootprintAdapter);
        // The adapter reports "选中" for a checkbox change on a row; any other value is a row tap
        // and opens the details screen for that row.
        this.myFootprintAdapter.setListener(new MyCollectionAdapter.OnItemClickListener() {
            @Override
            public void callBack(int position, String type) {
                // Scans the rows and stops at the first unchecked one, so the select-all box ends
                // up checked only if every row is checked. Example: flags [true, false, true] stop
                // at the second row and the box goes off. An empty list leaves allChecked true, so
                // the box turns on.
                if (type.equals("选中")) {
                    boolean allChecked = true;
                    Iterator<MyCollectionBean.DataBean.ListBean> it = MyFootprintActivity.this.list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (!it.next().getCheck()) {
                                MyFootprintActivity.this.MyFootprintActivityCheckBox.setChecked(false);
                                allChecked = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    MyFootprintActivity.this.MyFootprintActivityCheckBox.setChecked(allChecked);
                    return;
                }
                // Routes on the row's own type and passes its getTypeId under a key that differs
                // per screen ("SpecialtyDetailsId", "BrandDetailsId", "StoreDetailsID",
                // "ProductDetailsId"). A type matching none of the four opens nothing, and only
                // the speciality screen also gets a "type" extra.
                if (MyFootprintActivity.this.list.get(position).getType().equals("speciality")) {
                    Intent specialtyDetailsIntent = new Intent(MyFootprintActivity.this, SpecialtyDetailsActivity.class);
                    specialtyDetailsIntent.putExtra("type", "我的收藏");
                    specialtyDetailsIntent.putExtra("SpecialtyDetailsId", MyFootprintActivity.this.list.get(position).getTypeId());
                    MyFootprintActivity.this.startActivity(specialtyDetailsIntent);
                } else if (MyFootprintActivity.this.list.get(position).getType().equals("brand")) {
                    Intent BrandDetailsIntent = new Intent(MyFootprintActivity.this, BrandDetailsActivity.class);
                    BrandDetailsIntent.putExtra("BrandDetailsId", MyFootprintActivity.this.list.get(position).getTypeId());
                    MyFootprintActivity.this.startActivity(BrandDetailsIntent);
                } else if (MyFootprintActivity.this.list.get(position).getType().equals("shop")) {
                    Intent StoreDetailsIntent = new Intent(MyFootprintActivity.this, StoreDetailsActivity.class);
                    StoreDetailsIntent.putExtra("StoreDetailsID", MyFootprintActivity.this.list.get(position).getTypeId());
                    MyFootprintActivity.this.startActivity(StoreDetailsIntent);
                } else if (MyFootprintActivity.this.list.get(position).getType().equals("product")) {
                    Intent ProductDetailsIntent = new Intent(MyFootprintActivity.this, ProductDetailsActivity.class);
                    ProductDetailsIntent.putExtra("ProductDetailsId", MyFootprintActivity.this.list.get(position).getTypeId());
                    MyFootprintActivity.this.startActivity(ProductDetailsIntent);
                }
            }
        });
        // This is a click listener, not a checked-change listener, so only user taps spread to the
        // rows; setChecked calls made elsewhere, such as the row callback above, leave the row
        // flags alone.
        this.MyFootprintActivityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < MyFootprintActivity.this.list.size(); i++) {
                    MyFootprintActivity.this.list.get(i).setCheck(MyFootprintActivity.this.MyFootprintActivityCheckBox.isChecked());
                }
                MyFootprintActivity.this.myFootprintAdapter.notifyDataSetChanged();
            }
        });
        // Pull-to-refresh and load-more both send the current type, so they stay within the
        // selected tab.
        this.MyFootprintActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh leaves manage mode and starts over from page 1 with an empty list, like
                // tab switches and a successful delete.
                MyFootprintActivity.this.page = 1;
                MyFootprintActivity.this.MyFootprintActivityAdministrationText.setText("管理");
                MyFootprintActivity.this.MyFootprintActivityCheckBoxLinear.setVisibility(View.GONE);
                MyFootprintActivity.this.MyFootprintActivityCheckBox.setChecked(false);
                MyFootprintActivity.this.list.clear();
                MyFootprintActivity.this.myFootprintAdapter.notifyDataSetChanged();
                Map<String, Object> map = new HashMap<>();
                map.put("type", MyFootprintActivity.this.type);
                map.put("pageNum", "" + MyFootprintActivity.this.page);
                map.put("pageSize", "10");
                MyFootprintActivity.this.pMultiplexing.Pmultiplexing(map, "btj/userHitBrowse/page/", "VMyFootprint", "GET");
            }

            @Override
            public void onLoadMore() {
                // The page number is bumped before the request. VMyFootprint lowers it again only
                // when the request fails, not when the page comes back empty.
                MyFootprintActivity.this.page++;
                Map<String, Object> map = new HashMap<>();
                map.put("type", MyFootprintActivity.this.type);
                map.put("pageNum", "" + MyFootprintActivity.this.page);
                map.put("pageSize", "10");
                MyFootprintActivity.this.pMultiplexing.Pmultiplexing(map, "btj/userHitBrowse/page/", "VMyFootprint", "GET");
            }
        });
        // Initial load: page is still 1 here, so the literal "1" matches it.
        Map<String, Object> map = new HashMap<>();
        map.put("type", this.type);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        this.pMultiplexing.Pmultiplexing(map, "btj/userHitBrowse/page/", "VMyFootprint", "GET");
    }

    /**
     * Handles the back button, manage toggle, delete button and the four tabs; each branch
     * returns, and ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MyFootprintActivity_Administration:
                // The current label decides the direction: "管理" enters manage mode (label "完成",
                // bar shown), and any other label leaves it. On an empty list the edit flag is
                // skipped and only the bar is toggled.
                if (this.MyFootprintActivityAdministrationText.getText().equals("管理")) {
                    this.MyFootprintActivityAdministrationText.setText("完成");
                    this.MyFootprintActivityCheckBoxLinear.setVisibility(View.VISIBLE);
                    if (this.list.size() > 0) {
                        this.list.get(0).setEdit(true);
                    }
                    this.myFootprintAdapter.notifyDataSetChanged();
                    return;
                }
                this.MyFootprintActivityAdministrationText.setText("管理");
                this.MyFootprintActivityCheckBoxLinear.setVisibility(View.GONE);
                if (this.list.size() > 0) {
                    this.list.get(0).setEdit(false);
                }
                this.myFootprintAdapter.notifyDataSetChanged();
                return;
            // Each tab branch runs the same steps: set type, leave manage mode, reset page and the
            // select-all box, highlight only its own tab, clear list and request page 1. Tapping
            // the tab that is already selected reloads it as well.
            case R.id.MyFootprintActivity_Brand:
                this.type = "brand";
                this.MyFootprintActivityAdministrationText.setText("管理");
                this.MyFootprintActivityCheckBoxLinear.setVisibility(View.GONE);
                if (this.list.size() > 0) {
                    this.list.get(0).setEdit(false);
                }
                this.myFootprintAdapter.notifyDataSetChanged();
                this.page = 1;
                this.MyFootprintActivityCheckBox.setChecked(false);
                this.MyFootprintActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivitySpecialtyView.setVisibility(View.GONE);
                this.MyFootprintActivityBrandTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                this.MyFootprintActivityBrandView.setVisibility(View.VISIBLE);
                this.MyFootprintActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivityStoreView.setVisibility(View.GONE);
                this.MyFootprintActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivityProductView.setVisibility(View.GONE);
                this.list.clear();
                this.myFootprintAdapter.notifyDataSetChanged();
                Map<String, Object> brandMap = new HashMap<>();
                brandMap.put("type", this.type);
                brandMap.put("pageNum", "" + this.page);
                brandMap.put("pageSize", "10");
                this.pMultiplexing.Pmultiplexing(brandMap, "btj/userHitBrowse/page/", "VMyFootprint", "GET");
                return;
            case R.id.MyFootprintActivity_CheckBoxDeleat:
                // Collects rows whose check flag is set, including those set through select-all.
                // Example: with 3 of 10 rows checked, a 3-element id array is posted; with 150
                // checked, nothing is sent and a toast is shown.
                this.Deletelist.clear();
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).getCheck()) {
                        this.Deletelist.add(this.list.get(i));
                    }
                }
                // Only counts from 1 to 100 are sent; the ids of the checked rows go as a String
                // array under "idList".
                if (this.Deletelist.size() > 0 && this.Deletelist.size() <= 100) {
                    String[] DeleteSelects = new String[this.Deletelist.size()];
                    for (int i = 0; i < this.Deletelist.size(); i++) {
                        DeleteSelects[i] = this.Deletelist.get(i).getId();
                    }
                    Map<String, Object> stringMap = new HashMap<>();
                    stringMap.put("idList", DeleteSelects);
                    // list is not changed here; rows disappear only when VMyFootprintDelete sees a
                    // success code and reloads.
                    this.pMultiplexing.Pmultiplexing(stringMap, "btj/userHitBrowse/delete", "VMyFootprintDelete", "POST");
                    return;
                } else if (this.Deletelist.size() > 100) {
                    Toast.makeText(this, "删除条目不能大于100条", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this, "请选择要删除的条目", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.MyFootprintActivity_Finish:
                finish();
                return;
            case R.id.MyFootprintActivity_Product:
                this.type = "product";
                this.MyFootprintActivityAdministrationText.setText("管理");
                this.MyFootprintActivityCheckBoxLinear.setVisibility(View.GONE);
                if (this.list.size() > 0) {
                    this.list.get(0).setEdit(false);
                }
                this.myFootprintAdapter.notifyDataSetChanged();
                this.page = 1;
                this.MyFootprintActivityCheckBox.setChecked(false);
                this.MyFootprintActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivitySpecialtyView.setVisibility(View.GONE);
                this.MyFootprintActivityBrandTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivityBrandView.setVisibility(View.GONE);
                this.MyFootprintActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivityStoreView.setVisibility(View.GONE);
                this.MyFootprintActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                this.MyFootprintActivityProductView.setVisibility(View.VISIBLE);
                this.list.clear();
                this.myFootprintAdapter.notifyDataSetChanged();
                Map<String, Object> productMap = new HashMap<>();
                productMap.put("type", this.type);
                productMap.put("pageNum", "" + this.page);
                productMap.put("pageSize", "10");
                this.pMultiplexing.Pmultiplexing(productMap, "btj/userHitBrowse/page/", "VMyFootprint", "GET");
                return;
            case R.id.MyFootprintActivity_Specialty:
                this.type = "speciality";
                this.MyFootprintActivityAdministrationText.setText("管理");
                this.MyFootprintActivityCheckBoxLinear.setVisibility(View.GONE);
                if (this.list.size() > 0) {
                    this.list.get(0).setEdit(false);
                }
                this.myFootprintAdapter.notifyDataSetChanged();
                this.MyFootprintActivityCheckBox.setChecked(false);
                this.MyFootprintActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                this.MyFootprintActivitySpecialtyView.setVisibility(View.VISIBLE);
                this.MyFootprintActivityBrandTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivityBrandView.setVisibility(View.GONE);
                this.MyFootprintActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivityStoreView.setVisibility(View.GONE);
                this.MyFootprintActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivityProductView.setVisibility(View.GONE);
                this.page = 1;
                this.list.clear();
                this.myFootprintAdapter.notifyDataSetChanged();
                Map<String, Object> specialtyMap = new HashMap<>();
                specialtyMap.put("type", this.type);
                specialtyMap.put("pageNum", "" + this.page);
                specialtyMap.put("pageSize", "10");
                this.pMultiplexing.Pmultiplexing(specialtyMap, "btj/userHitBrowse/page/", "VMyFootprint", "GET");
                return;
            case R.id.MyFootprintActivity_Store:
                this.type = "shop";
                this.MyFootprintActivityAdministrationText.setText("管理");
                this.MyFootprintActivityCheckBoxLinear.setVisibility(View.GONE);
                if (this.list.size() > 0) {
                    this.list.get(0).setEdit(false);
                }
                this.myFootprintAdapter.notifyDataSetChanged();
                this.page = 1;
                this.MyFootprintActivityCheckBox.setChecked(false);
                this.MyFootprintActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivitySpecialtyView.setVisibility(View.GONE);
                this.MyFootprintActivityBrandTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivityBrandView.setVisibility(View.GONE);
                this.MyFootprintActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                this.MyFootprintActivityStoreView.setVisibility(View.VISIBLE);
                this.MyFootprintActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.MyFootprintActivityProductView.setVisibility(View.GONE);
                this.list.clear();
                this.myFootprintAdapter.notifyDataSetChanged();
                Map<String, Object> storeMap = new HashMap<>();
                storeMap.put("type", this.type);
                storeMap.put("pageNum", "" + this.page);
                storeMap.put("pageSize", "10");
                this.pMultiplexing.Pmultiplexing(storeMap, "btj/userHitBrowse/page/", "VMyFootprint", "GET");
                return;
            default:
                return;
        }
    }

    /**
     * Ends both the load-more and refresh spinners before looking at the reply, so they stop on
     * success and on failure alike. A success with rows merges them; an empty success shows a
     * toast if rows are already shown, or the empty view if none are. A failure shows the server
     * message and undoes the load-more page step.
     */
    @Override
    public void VMyFootprint(MyCollectionBean bean) {
        this.MyFootprintActivityRecycler.loadMoreComplete();
        this.MyFootprintActivityRecycler.refreshComplete();
        this.DeleteSelect = "";
        if (bean.getCode().intValue() == 0) {
            if (bean.getData().getList().size() > 0) {
                this.MyFootprintActivityNoData.setVisibility(View.GONE);
                // Shows the recycler again in case an earlier empty reply had hidden it behind the
                // empty view.
                this.MyFootprintActivityRecycler.setVisibility(View.VISIBLE);
                // append only entries whose id is not already in the list
                int oldSize = this.list.size();
                // Linear search of list for each incoming id. Example: list ids [a, b] and a reply
                // of [b, c] append only c; oldSize is 2, so the loop below touches index 2 only.
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    boolean found = false;
                    int j = 0;
                    while (true) {
                        if (j >= this.list.size()) {
                            break;
                        } else if (this.list.get(j).getId().equals(bean.getData().getList().get(i).getId())) {
                            found = true;
                            break;
                        } else {
                            j++;
                        }
                    }
                    if (!found) {
                        this.list.add(bean.getData().getList().get(i));
                    }
                }
                // Only newly appended rows are set to the select-all box's state, so rows appended
                // while the box is checked arrive checked. Checks picked one by one on rows already
                // shown are kept.
                for (int i = oldSize; i < this.list.size(); i++) {
                    if (this.MyFootprintActivityCheckBox.isChecked()) {
                        this.list.get(i).setCheck(true);
                    } else {
                        this.list.get(i).setCheck(false);
                    }
                }
                this.myFootprintAdapter.notifyDataSetChanged();
            } else if (this.list.size() > 0) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                // Nothing has been loaded for this type, so the empty view replaces the recycler.
                this.MyFootprintActivityNoData.setVisibility(View.VISIBLE);
                this.MyFootprintActivityRecycler.setVisibility(View.GONE);
            }
        } else {
            // A failure does not touch the empty view or the recycler; whatever was showing stays.
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            // Example: load-more raised page from 2 to 3 and the request failed, so page returns
            // to 2 and the next load-more asks for 3 again. A failure on page 1 keeps it at 1.
            if (this.page > 1) {
                this.page--;
            }
        }
    }

    @Override
    public void VMyFootprintDelete(CollectionBean bean) {
        // On success the list, selection and paging start over and page 1 of the current type is
        // reloaded, so deleted rows disappear. The select-all box is cleared, so the reloaded
        // rows arrive unchecked in VMyFootprint.
        if (bean.getCode().intValue() == 0) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            this.MyFootprintActivityAdministrationText.setText("管理");
            this.MyFootprintActivityCheckBoxLinear.setVisibility(View.GONE);
            this.list.clear();
            this.Deletelist.clear();
            this.MyFootprintActivityCheckBox.setChecked(false);
            this.myFootprintAdapter.notifyDataSetChanged();
            this.page = 1;
            Map<String, Object> map = new HashMap<>();
            map.put("type", this.type);
            map.put("pageNum", "" + this.page);
            map.put("pageSize", "10");
            this.pMultiplexing.Pmultiplexing(map, "btj/userHitBrowse/page/", "VMyFootprint", "GET");
            return;
        }
        // On failure, list, Deletelist and the check flags are left as they were, so the same rows
        // stay checked for another try.
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
