/*
 * Shows the user's saved favorites in four tabs (speciality, brand, shop, product) and lets them
 * be opened or deleted in bulk. Pages of 10 are requested from the favorites endpoint through the
 * presenter, and VMyCollection merges each reply into the shared list that the adapter renders.
 * Manage mode reveals a bar with a select-all box and a delete button. Deleting sends one update
 * request per ticked row; VCollection counts the replies and reloads page 1 after the last one.
 * The fields type, page, list, DeleteSelect, DeleteCount and popupWindow are shared by all
 * callbacks, so a tab switch must reset page, list and manage mode before it sends its request.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener and as both presenter views: VMyCollection receives list pages
 * and VCollection receives replies to favorite updates.
 */
public class  MyCollectionActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VMyCollection, ContractInterface.VCollection {

    /**
     * Created in setcCreate. Every request goes through Pmultiplexing(params, path, tag, method),
     * so it must exist before any click or loading callback runs.
     */
    ContractInterface.PMultiplexing pMultiplexing;

    /**
     * Back button; its click finishes the activity.
     */
    @BindView(R.id.MyCollectionActivity_Finish)
    LinearLayout MyCollectionActivityFinish;
    /**
     * Manage/done toggle. The text of MyCollectionActivityAdministrationText, not a flag, holds
     * the current mode.
     */
    @BindView(R.id.MyCollectionActivity_Administration)
    LinearLayout MyCollectionActivityAdministration;
    /**
     * Each tab below has a header, a TextView and an underline View. The active tab's text is
     * drawn in fFFFF9900 with its underline visible; the others are black with the underline gone.
     */
    @BindView(R.id.MyCollectionActivity_Specialty)
    RelativeLayout MyCollectionActivitySpecialty;
    @BindView(R.id.MyCollectionActivity_SpecialtyTextView)
    TextView MyCollectionActivitySpecialtyTextView;
    @BindView(R.id.MyCollectionActivity_SpecialtyView)
    View MyCollectionActivitySpecialtyView;
    @BindView(R.id.MyCollectionActivity_Brand)
    RelativeLayout MyCollectionActivityBrand;
    @BindView(R.id.MyCollectionActivity_BrandTextView)
    TextView MyCollectionActivityBrandTextView;
    @BindView(R.id.MyCollectionActivity_BrandView)
    View MyCollectionActivityBrandView;
    @BindView(R.id.MyCollectionActivity_Store)
    RelativeLayout MyCollectionActivityStore;
    @BindView(R.id.MyCollectionActivity_StoreTextView)
    TextView MyCollectionActivityStoreTextView;
    @BindView(R.id.MyCollectionActivity_StoreView)
    View MyCollectionActivityStoreView;
    @BindView(R.id.MyCollectionActivity_Product)
    RelativeLayout MyCollectionActivityProduct;
    @BindView(R.id.MyCollectionActivity_ProductTextView)
    TextView MyCollectionActivityProductTextView;
    @BindView(R.id.MyCollectionActivity_ProductView)
    View MyCollectionActivityProductView;
    /**
     * Pull-to-refresh list. Its LoadingListener drives paging, and VMyCollection ends both
     * spinners.
     */
    @BindView(R.id.MyCollectionActivity_Recycler)
    XRecyclerView MyCollectionActivityRecycler;
    /**
     * Select-all box. Its clicks push its state onto every loaded row, and row clicks pull it back
     * as "all rows ticked".
     */
    @BindView(R.id.MyCollectionActivity_CheckBox)
    CheckBox MyCollectionActivityCheckBox;
    @BindView(R.id.MyCollectionActivity_CheckBoxDeleat)
    TextView MyCollectionActivityCheckBoxDeleat;
    @BindView(R.id.MyCollectionActivity_CheckBoxLin)
    LinearLayout MyCollectionActivityCheckBoxLin;
    /**
     * Bottom bar with select-all and delete. It is visible only in manage mode and hidden again on
     * each tab switch and after a completed delete.
     */
    @BindView(R.id.MyCollectionActivity_CheckBoxLinear)
    RelativeLayout MyCollectionActivityCheckBoxLinear;
    @BindView(R.id.MyCollectionActivity_AdministrationText)
    TextView MyCollectionActivityAdministrationText;
    /**
     * Shown in place of the recycler when the first page of a type comes back empty.
     */
    @BindView(R.id.MyCollectionActivity_NoData)
    LinearLayout MyCollectionActivityNoData;
    /**
     * Anchor view for the centered loading popup.
     */
    @BindView(R.id.MyCollectionActivity_RelativeLayout)
    RelativeLayout MyCollectionActivityRelativeLayout;

    @Override
    public int getLayout() {
        return R.layout.activity_my_collection;
    }

    /**
     * Server key of the current tab: "speciality", "brand", "shop" or "product". It is sent as
     * "type" with list and delete requests; a row's own getType() is matched against these same
     * strings when it is opened.
     */
    String type = "speciality";
    PopupWindow popupWindow;
    MyCollectionAdapter myCollectionAdapter;
    /**
     * Rows of the current tab, handed to the adapter at creation. Each change here is followed by
     * notifyDataSetChanged so the screen stays in step.
     */
    List<MyCollectionBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Rebuilt from the ticked rows on every delete click. It also gives the number of update
     * requests in the batch.
     */
    List<MyCollectionBean.DataBean.ListBean> Deletelist = new ArrayList<>();

    /**
     * 1-based number of the last requested page. It is reset to 1 by refresh, tab switches and
     * completed deletes, raised by load-more, and lowered again when a reply carries a non-zero
     * code while it is above 1.
     */
    int page = 1;

    /**
     * Wires the listeners and adapter, then requests page 1 of the default "speciality" tab. The
     * loading listener and the initial request both read the type and page fields set above.
     */
    @Override
    public void setcCreate() {

        pMultiplexing = new MyPresenter<>(this);

        MyCollectionActivityFinish.setOnClickListener(this);
        MyCollectionActivityAdministration.setOnClickListener(this);
        MyCollectionActivitySpecialty.setOnClickListener(this);
        MyCollectionActivityBrand.setOnClickListener(this);
        MyCollectionActivityStore.setOnClickListener(this);
        MyCollectionActivityProduct.setOnClickListener(this);
        MyCollectionActivityCheckBoxDeleat.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyCollectionActivityRecycler.setLayoutManager(manager);
        myCollectionAdapter = new MyCollectionAdapter(this, list);
        MyCollectionActivityRecycler.setAdapter(myCollectionAdapter);
        // A status of "选中" means a row's checkbox changed. Any other status is a tap that opens
        // the row's details.
        myCollectionAdapter.setListener(new MyCollectionAdapter.OnItemClickListener() {
            @Override
            public void callBack(int position, String status) {
                // Select-all ends up ticked only if every row is ticked. For example, with three
                // rows where the second is unticked, the loop stops at row two and the box is
                // cleared. An empty list leaves ischecked true, so the box is ticked.
                if (status.equals("选中")) {
                    boolean ischecked = true;
                    for (MyCollectionBean.DataBean.ListBean bean : list) {
                        if (!bean.getCheck()) {
                            MyCollectionActivityCheckBox.setChecked(false);
                            ischecked = false;
                            break;
                        }
                    }
                    MyCollectionActivityCheckBox.setChecked(ischecked);
                } else {
                    // Each type opens its own detail activity and passes getTypeId() under a
                    // different extra key; speciality also passes "type" = "我的收藏". A type matching
                    // none of the four does nothing.
                    if (list.get(position).getType().equals("speciality")) {
                        Intent intent = new Intent(MyCollectionActivity.this, SpecialtyDetailsActivity.class);
                        intent.putExtra("type", "我的收藏");
                        intent.putExtra("SpecialtyDetailsId", list.get(position).getTypeId());
                        startActivity(intent);
                    } else if (list.get(position).getType().equals("brand")) {
                        Intent intent = new Intent(MyCollectionActivity.this, BrandDetailsActivity.class);
                        intent.putExtra("BrandDetailsId", list.get(position).getTypeId());
                        startActivity(intent);
                    } else if (list.get(position).getType().equals("shop")) {
                        Intent intent = new Intent(MyCollectionActivity.this, StoreDetailsActivity.class);
                        intent.putExtra("StoreDetailsID", list.get(position).getTypeId());
                        startActivity(intent);
                    } else if (list.get(position).getType().equals("product")) {
                        Intent intent = new Intent(MyCollectionActivity.this, ProductDetailsActivity.class);
                        intent.putExtra("ProductDetailsId", list.get(position).getTypeId());
                        startActivity(intent);
                    }
                }
            }
        });
        // isChecked() already holds the new state when the click fires, so each loaded row is set
        // to it. Rows that arrive later take the same state in VMyCollection.
        MyCollectionActivityCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(MyCollectionActivityCheckBox.isChecked());
                }
                myCollectionAdapter.notifyDataSetChanged();
            }
        });
        // Refresh resets page to 1 but does not clear the list. Rows already present are skipped
        // by the id check in VMyCollection, so a refresh adds only ids not yet shown.
        MyCollectionActivityRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map, "btj/userCenter/favorite/", "MyCollection", "GET");
            }

            @Override
            public void onLoadMore() {
                // page is raised before sending. If the reply has a non-zero code, VMyCollection
                // steps it back so the same page is asked for again.
                page++;
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("pageNum", page + "");
                map.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map, "btj/userCenter/favorite/", "MyCollection", "GET");
            }
        });

        // First load for the default tab. pageNum and pageSize go as strings, the same as in every
        // other request.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        pMultiplexing.Pmultiplexing(map, "btj/userCenter/favorite/", "MyCollection", "GET");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MyCollectionActivity_Finish:
                finish();
                break;
            // Only the first row's edit flag is set or cleared here; with an empty list no row
            // changes but the bar and label still toggle. The label text is compared to decide
            // which way to switch.
            case R.id.MyCollectionActivity_Administration:
                if (MyCollectionActivityAdministrationText.getText().equals("管理")) {
                    MyCollectionActivityAdministrationText.setText("完成");
                    MyCollectionActivityCheckBoxLinear.setVisibility(View.VISIBLE);
                    if (list.size() > 0) {
                        list.get(0).setEdit(true);
                    }
                    myCollectionAdapter.notifyDataSetChanged();
                } else {
                    MyCollectionActivityAdministrationText.setText("管理");
                    MyCollectionActivityCheckBoxLinear.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        list.get(0).setEdit(false);
                    }
                    myCollectionAdapter.notifyDataSetChanged();
                }
                break;
            // Every tab case follows the same order. It leaves manage mode, clearing the first
            // row's edit flag before the list is emptied, unticks select-all, recolors the
            // headers, resets page to 1 and clears the list. It then requests page 1 of the new
            // type, so the reply is not merged into the previous tab's rows.
            case R.id.MyCollectionActivity_Specialty:
                type = "speciality";
                MyCollectionActivityAdministrationText.setText("管理");
                MyCollectionActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myCollectionAdapter.notifyDataSetChanged();
                MyCollectionActivityCheckBox.setChecked(false);
                MyCollectionActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyCollectionActivitySpecialtyView.setVisibility(View.VISIBLE);
                MyCollectionActivityBrandTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivityBrandView.setVisibility(View.GONE);
                MyCollectionActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivityStoreView.setVisibility(View.GONE);
                MyCollectionActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivityProductView.setVisibility(View.GONE);
                page = 1;
                list.clear();
                myCollectionAdapter.notifyDataSetChanged();

                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("pageNum", "1");
                map.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map, "btj/userCenter/favorite/", "MyCollection", "GET");
                break;
            // Same reset as the speciality case with type "brand". Here page is reset before the
            // headers are recolored, which changes nothing because nothing reads it in between.
            case R.id.MyCollectionActivity_Brand:
                type = "brand";
                MyCollectionActivityAdministrationText.setText("管理");
                MyCollectionActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myCollectionAdapter.notifyDataSetChanged();
                page = 1;
                MyCollectionActivityCheckBox.setChecked(false);
                MyCollectionActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivitySpecialtyView.setVisibility(View.GONE);
                MyCollectionActivityBrandTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyCollectionActivityBrandView.setVisibility(View.VISIBLE);
                MyCollectionActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivityStoreView.setVisibility(View.GONE);
                MyCollectionActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivityProductView.setVisibility(View.GONE);
                list.clear();
                myCollectionAdapter.notifyDataSetChanged();

                Map<String, Object> map1 = new HashMap<>();
                map1.put("type", type);
                map1.put("pageNum", page + "");
                map1.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map1, "btj/userCenter/favorite/", "MyCollection", "GET");
                break;
            // Same reset with type "shop", which is also the row type that opens
            // StoreDetailsActivity.
            case R.id.MyCollectionActivity_Store:
                type = "shop";
                MyCollectionActivityAdministrationText.setText("管理");
                MyCollectionActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myCollectionAdapter.notifyDataSetChanged();
                page = 1;
                MyCollectionActivityCheckBox.setChecked(false);
                MyCollectionActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivitySpecialtyView.setVisibility(View.GONE);
                MyCollectionActivityBrandTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivityBrandView.setVisibility(View.GONE);
                MyCollectionActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyCollectionActivityStoreView.setVisibility(View.VISIBLE);
                MyCollectionActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivityProductView.setVisibility(View.GONE);
                list.clear();
                myCollectionAdapter.notifyDataSetChanged();

                Map<String, Object> map2 = new HashMap<>();
                map2.put("type", type);
                map2.put("pageNum", page + "");
                map2.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map2, "btj/userCenter/favorite/", "MyCollection", "GET");
                break;
            // Same reset with type "product".
            case R.id.MyCollectionActivity_Product:
                type = "product";
                MyCollectionActivityAdministrationText.setText("管理");
                MyCollectionActivityCheckBoxLinear.setVisibility(View.GONE);
                if (list.size() > 0) {
                    list.get(0).setEdit(false);
                }
                myCollectionAdapter.notifyDataSetChanged();
                page = 1;
                MyCollectionActivityCheckBox.setChecked(false);
                MyCollectionActivitySpecialtyTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivitySpecialtyView.setVisibility(View.GONE);
                MyCollectionActivityBrandTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivityBrandView.setVisibility(View.GONE);
                MyCollectionActivityStoreTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                MyCollectionActivityStoreView.setVisibility(View.GONE);
                MyCollectionActivityProductTextView.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                MyCollectionActivityProductView.setVisibility(View.VISIBLE);
                list.clear();
                myCollectionAdapter.notifyDataSetChanged();

                Map<String, Object> map3 = new HashMap<>();
                map3.put("type", type);
                map3.put("pageNum", page + "");
                map3.put("pageSize", "10");
                pMultiplexing.Pmultiplexing(map3, "btj/userCenter/favorite/", "MyCollection", "GET");
                break;
            // Collects the rows ticked at the moment of the click. Rows loaded later are not added
            // to a batch already sent.
            case R.id.MyCollectionActivity_CheckBoxDeleat:
                Deletelist.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCheck()) {
                        Deletelist.add(list.get(i));
                    }
                }
                // One update request goes out per checked row, each with favoriteStatus "false"
                // and the current type. DeleteSelect becomes "最后一条" just before the last request
                // is sent. The last response to arrive, if successful, restores the screen and
                // reloads.
                if (Deletelist.size() > 0) {
                    // The screen is dimmed and the loading popup shown before any request is sent.
                    // Both are undone in VCollection.
                    backgroundAlpha(0.6f);//设置屏幕透明度
                    getpopupwindow(this, MyCollectionActivityRelativeLayout, "删除上传中……");
                    // The counter starts at the batch size so VCollection can tell when every
                    // reply is in. For example, with 3 rows ticked it starts at 3, the marker is
                    // set before the third request, and replies lower it to 2, 1 and 0; only the
                    // reply that reaches 0 reloads.
                    DeleteCount = Deletelist.size();
                    for (int i = 0; i < Deletelist.size(); i++) {
                        if (i == Deletelist.size() - 1) {
                            DeleteSelect = "最后一条";
                        }
                        Map<String, Object> DeleteMap = new HashMap<>();
                        DeleteMap.put("favoriteStatus", "false");
                        DeleteMap.put("type", type);
                        DeleteMap.put("typeId", Deletelist.get(i).getTypeId() + "");
                        pMultiplexing.Pmultiplexing(DeleteMap, "btj/common/favorite/update", "Collection", "POST");
                    }
                } else {
                    // With nothing ticked, no request is sent, and the screen is neither dimmed
                    // nor covered.
                    Toast.makeText(this, "请选择要删除的条目", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Batch marker. It is empty outside a delete batch, set to "最后一条" before a batch's last
     * request, and cleared on every list reply in VMyCollection.
     */
    String DeleteSelect = "";

    /**
     * Delete responses still awaited. Set before the requests go out, lowered on each response.
     */
    int DeleteCount = 0;

    /**
     * Both spinners are stopped before the code is checked, so they end even on failure. On
     * success, each incoming row whose getId() is not already in the list is appended. For
     * example, with ids 1–10 loaded, a page holding 11–20 adds all ten, while a refresh returning
     * 1–10 adds none.
     */
    @Override
    public void VMyCollection(MyCollectionBean myCollectionBean) {
        MyCollectionActivityRecycler.loadMoreComplete();
        MyCollectionActivityRecycler.refreshComplete();
        DeleteSelect = "";
        if (myCollectionBean.getCode() == 0) {
            if (myCollectionBean.getData().getList().size() > 0) {
                MyCollectionActivityNoData.setVisibility(View.GONE);
                MyCollectionActivityRecycler.setVisibility(View.VISIBLE);
                // Marks where the new rows start, so the select-all pass below touches only them.
                int oldSize = list.size();
                for (int i = 0; i < myCollectionBean.getData().getList().size(); i++) {
                    boolean islist = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId().equals(myCollectionBean.getData().getList().get(i).getId())) {
                            islist = true;
                        }
                    }
                    if (!islist) {
                        list.add(myCollectionBean.getData().getList().get(i));
                    }

                }
                // Only newly loaded rows take the select-all state, so ticks set by hand on earlier
                // rows are kept. With select-all ticked, freshly loaded rows come in checked and
                // join the next delete.
                for (int i = oldSize; i < list.size(); i++) {
                    if (MyCollectionActivityCheckBox.isChecked()) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                myCollectionAdapter.notifyDataSetChanged();
            } else {
                // An empty page after rows are already shown means the end of the data; only an
                // empty first page shows the no-data view.
                if (list.size() > 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    MyCollectionActivityNoData.setVisibility(View.VISIBLE);
                    MyCollectionActivityRecycler.setVisibility(View.GONE);
                }
            }
        } else {
            // The server message is shown as-is. Stepping page back keeps the next load-more on
            // the page that failed; page 1 stays at 1.
            Toast.makeText(this, myCollectionBean.getMessage(), Toast.LENGTH_SHORT).show();
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * The counter is lowered before the code is checked, so failed replies count toward the batch
     * too. A failure restores brightness and closes the popup at once, without a reload or leaving
     * manage mode; later replies in the batch still lower the counter.
     */
    @Override
    public void VCollection(CollectionBean collectionBean) {
        DeleteCount--;
        if (collectionBean.getCode() == 0) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();

            // Every successful update shows a toast, so deleting three rows gives three toasts.
            // Only a response seen while the marker is set and no other response is awaited
            // closes the popup, leaves manage mode and reloads page 1 of the current type.
            if (!TextUtils.isEmpty(DeleteSelect)) {
                // Both conditions must hold, so replies that arrive before the final request has
                // been sent never close the popup. The list is cleared and page reset before page
                // 1 of the current type is requested, so deleted rows do not stay on screen.
                if (DeleteSelect.equals("最后一条") && DeleteCount <= 0) {
                    backgroundAlpha(1f);//设置屏幕透明度
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    MyCollectionActivityAdministrationText.setText("管理");
                    MyCollectionActivityCheckBoxLinear.setVisibility(View.GONE);
                    MyCollectionActivityCheckBox.setChecked(false);
                    list.clear();
                    myCollectionAdapter.notifyDataSetChanged();
                    page = 1;
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", type);
                    map.put("pageNum", "1");
                    map.put("pageSize", "10");
                    pMultiplexing.Pmultiplexing(map, "btj/userCenter/favorite/", "MyCollection", "GET");
                }
            }
        } else {
            backgroundAlpha(1f);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    //设置屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Stores the popup so that dismissal in VCollection and the touch block in dispatchTouchEvent
     * can reach it.
     */
    public void setComparePop(PopupWindow popupPostFirst) {
        this.popupWindow = popupPostFirst;
    }

    /**
     * Any earlier popup is dismissed first, so at most one is held in popupWindow. It inflates the
     * loading layout, plays the lodings GIF through Glide, sets the hint text and shows a 300×300
     * px window centered on the given view.
     */
    public void getpopupwindow(Activity activity, View view, String hint) {
        PopupWindow popupPostFirst;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View mLayout = inflater.inflate(R.layout.successpopupwindow, null);
        TextView textView = mLayout.findViewById(R.id.successpopupwindow1_text);
        ImageView imageView = mLayout.findViewById(R.id.successpopupwindow1_image);
        Glide.with(this).asGif().load(R.drawable.lodings).into(imageView);
        textView.setText(hint);
        popupPostFirst = new PopupWindow(mLayout, 300, 300);
        popupPostFirst.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupPostFirst.setOutsideTouchable(false);
        popupPostFirst.setFocusable(true);
        setComparePop(popupPostFirst);
    }

    /**
     * While the popup is showing, every touch to the activity window is dropped by returning false
     * without dispatching. Tabs, rows and buttons cannot be used until the popup is dismissed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
