/*
 * Runs a two-level category browser for items, with paging and a city label taken from the device
 * location. When the view is created it binds views, starts a one-shot AMap location fix and asks
 * the shared presenter for the category tree. The tree reply fills a horizontal tab strip
 * (listType), and the selected tab's children fill a side menu (listType1). Tapping a tab or a
 * menu entry clears the shared item lists, resets page to 1 and asks for the first page through
 * searchList. VSearchList then appends that reply, skipping duplicate ids, and a footer pull asks
 * for the next page of the current menu entry. The located city goes to a region lookup, and the
 * reply to that lookup, or a pick made in the address screen, is saved in shared preferences.
 */
package com.calmevio.baiteji.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.details.SpecialtyDetailsActivity;
import com.calmevio.baiteji.activity.fragment1.AddressActivity;
import com.calmevio.baiteji.activity.fragment1.SearchActivity;
import com.calmevio.baiteji.adapter.fragment2.Fragment2NewHomeAdapter;
import com.calmevio.baiteji.adapter.fragment2.Fragment2NewMenuAdapter;
import com.calmevio.baiteji.adapter.fragment2.Fragment2TasteClassIfIcationAdapter;
import com.calmevio.baiteji.bean.GetCategoryTreeBean;
import com.calmevio.baiteji.bean.SearchReturnBean;
import com.calmevio.baiteji.bean.getRegionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.view.MyListView;
import com.calmevio.baiteji.view.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特产
 */
public class Fragment2 extends Fragment implements View.OnClickListener, ContractInterface.VGetCategoryTree,
        ContractInterface.VSearchList, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener
        , ContractInterface.VgetRegion {
    @BindView(R.id.Fragment2_Address_Text)
    TextView Fragment2AddressText;
    @BindView(R.id.Fragment2_LinearLayout)
    LinearLayout Fragment2LinearLayout;
    @BindView(R.id.patientedittext_fragment2)
    TextView patientedittextFragment2;
    @BindView(R.id.Fragment2_Address)
    LinearLayout Fragment2Address;
    Unbinder unbinder;
    @BindView(R.id.Fragment2_Search_Linear)
    LinearLayout Fragment2SearchLinear;
    @BindView(R.id.fragment2_menu)
    ListView fragment2Menu;
    @BindView(R.id.fragment2_home)
    MyListView fragment2Home;
    @BindView(R.id.Fragment2_TasteClassification)
    RecyclerView Fragment2TasteClassification;
    @BindView(R.id.fragment2_PullToRefreshView)
    PullToRefreshView fragment2PullToRefreshView;
    @BindView(R.id.fragment2_NoData)
    LinearLayout fragment2NoData;
    PopupWindow popupWindow;
    /**
     * Top-level categories shown in the horizontal strip. Each entry's click flag marks the
     * highlighted tab, and after VGetCategoryTree or a tab tap exactly one entry has it set.
     */
    List<GetCategoryTreeBean.DataBean> listType = new ArrayList<>();
    Fragment2TasteClassIfIcationAdapter fragment2TasteClassificationAdapter;

    /**
     * Children of the selected tab, which back the side menu. The tab listener refills this list
     * in place, because both adapters hold these list objects.
     */
    List<GetCategoryTreeBean.DataBean.CategoryTreeChildListBean> listType1 = new ArrayList<>();
    Fragment2NewMenuAdapter fragment2NewMenuAdapter;
    private boolean isViewCreated;// 界面是否已创建完成
    private boolean isUIVisible;// 是否对用户可见
    Fragment2NewHomeAdapter fragment2NewHomeAdapter;
    /**
     * Items shown in the home list. Ids here are used for the duplicate check in VSearchList and
     * for the details click, so row indexes must match this list.
     */
    List<SearchReturnBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Gets the same items as list, in the same order, and is cleared together with it.
     */
    List<SearchReturnBean.DataBean.ListBean> xiangxilist = new ArrayList<>();//详细列表
    private int currentItem;
    /**
     * Holds 0..n-1, one index per menu entry. It is rebuilt on each tab or menu tap and stays null
     * until the first tap.
     */
    private List<Integer> showTitle;
    /**
     * Page number of the last page requested, starting at 1. onFooterRefresh raises it before a
     * request, and a failed reply lowers it again but never below 1.
     */
    int page = 1;
    /**
     * Counts tab and menu taps. searchList shows a reply only if no tap came after its request, so
     * a late reply for an earlier category is dropped.
     */
    int categoryTaps;
    /**
     * Set to false once an empty page arrives, which stops further footer requests. Each tab or
     * menu tap sets it back to true.
     */
    boolean isgoods = true;
    /**
     * Index into listType1 of the menu entry whose items are shown. Footer paging uses it to
     * choose the category of the next page.
     */
    int positions = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout2, null);
        // Views must be bound before loadData, because loadData touches them right away. The
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        // Loading starts here every time the view is created, whatever the visibility flags say.
        loadData();
        return view;
    }

    /**
     * Only stores visibility in isUIVisible and starts no loading itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Clears both flags once the view exists and is visible, so both checks can pass only once per
     * view creation.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            //恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }
    }


    private void loadData() {
        // Location setup has its own try, so a failure there still lets the category request and
        // listeners run. An exception in the second block skips whatever setup comes after it, and
        // only a stack trace is printed.
        try {
            initLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The adapters must exist before the tab listener below uses fragment2NewMenuAdapter
            // and fragment2NewHomeAdapter, and before any reply tries to notify them.
            Classification();
            pMultiplexing = new MyPresenter(this);
            // One presenter serves this tree request and the region lookups made by the location
            // listener. Their replies come back through VGetCategoryTree and VgetRegion.
            pMultiplexing.Pmultiplexing(null, "btj/common/getCategoryTree/", "VGetCategoryTree", "GET");
            Fragment2Address.setOnClickListener(this);
            Fragment2SearchLinear.setOnClickListener(this);
            fragment2PullToRefreshView.setOnFooterRefreshListener(this);
            fragment2PullToRefreshView.setOnHeaderRefreshListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            Fragment2TasteClassification.setLayoutManager(linearLayoutManager);
            fragment2TasteClassificationAdapter = new Fragment2TasteClassIfIcationAdapter(getContext(), listType);
            Fragment2TasteClassification.setAdapter(fragment2TasteClassificationAdapter);
            fragment2TasteClassificationAdapter.setListener(new Fragment2TasteClassIfIcationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int positioin) {
                    // Sets the click flag on the tapped tab only, so the strip highlights a single
                    // entry.
                    for (int i = 0; i < listType.size(); i++) {
                        if (positioin == i) {
                            listType.get(positioin).setClick(true);
                        } else {
                            listType.get(i).setClick(false);
                        }
                    }
                    // Moves the menu highlight and scroll back to the first entry. The scroll is
                    // posted, so it runs after the current pass has handled the new data.
                    fragment2NewMenuAdapter.setSelectItem(0);
                    fragment2NewMenuAdapter.notifyDataSetInvalidated();
                    fragment2Menu.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment2Menu.requestFocusFromTouch();
                            // ListView selection positions count header rows, so the header count
                            // is added to reach the first real entry.
                            fragment2Menu.setSelection(0 + fragment2Menu.getHeaderViewsCount());
                        }
                    });
                    // Paging starts again from the first menu entry. Raising categoryTaps makes
                    // searchList drop any reply still pending from the previous tab.
                    positions = 0;
                    categoryTaps++;
                    // If the tab has children, the menu is refilled and the first page of the
                    // first child is requested. If it has none, all lists are emptied and the
                    // no-data panel replaces the item list.
                    if (listType.get(positioin).getCategoryTreeChildList() != null && !listType.get(positioin).getCategoryTreeChildList().isEmpty()) {
                        fragment2NoData.setVisibility(View.GONE);
                        fragment2Home.setVisibility(View.VISIBLE);
                        listType1.clear();
                        listType1.addAll(listType.get(positioin).getCategoryTreeChildList());
                        fragment2NewMenuAdapter.notifyDataSetChanged();
                        xiangxilist.clear();
                        list.clear();
                        fragment2NewHomeAdapter.notifyDataSetChanged();
                        isgoods = true;
                        page = 1;
                        // For a tab with 3 children, showTitle becomes [0, 1, 2].
                        showTitle = new ArrayList<>();

                        String[] str = new String[listType1.size()];
                        for (int i = 0; i < listType1.size(); i++) {
                            str[i] = listType1.get(i).getName();
                            showTitle.add(i);
                        }

                        // The request asks for page 1, with 10 items, of the first child's
                        // category, using an empty area and an empty word.
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("areaId", "");
                        stringObjectMap.put("categoryId", listType1.get(0).getId());
                        stringObjectMap.put("page", "1");
                        stringObjectMap.put("size", "10");
                        stringObjectMap.put("word", "");
                        searchList(stringObjectMap);
                    } else {
                        listType1.clear();
                        fragment2NewMenuAdapter.notifyDataSetChanged();
                        list.clear();
                        xiangxilist.clear();
                        fragment2NewHomeAdapter.notifyDataSetInvalidated();
                        fragment2NoData.setVisibility(View.VISIBLE);
                        fragment2Home.setVisibility(View.GONE);

                    }
                    // Redraws the strip so the new click flags show.
                    fragment2TasteClassificationAdapter.notifyDataSetChanged();

                }
            });
            Drawable nav_up = ContextCompat.getDrawable(getContext(), R.drawable.patientedittext_fragment1_ss);
            // The search icon is drawn left of the search text at 50 by 40 pixels, with a 10-pixel
            // gap.
            nav_up.setBounds(0, 0, 50, 40);
            patientedittextFragment2.setCompoundDrawables(nav_up, null, null, null);
            patientedittextFragment2.setCompoundDrawablePadding(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Classification() {
        // Both adapters wrap the fragment's own lists, so later clear and addAll calls, followed
        // by a notify, are what update the screen.
        fragment2NewMenuAdapter = new Fragment2NewMenuAdapter(getContext(), listType1);
        fragment2Menu.setAdapter(fragment2NewMenuAdapter);
        fragment2NewHomeAdapter = new Fragment2NewHomeAdapter(getContext(), list, xiangxilist);
        fragment2Home.setAdapter(fragment2NewHomeAdapter);
        fragment2Menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A menu tap highlights the entry, drops the items of the previous entry and
                // starts paging again at page 1 for the tapped child.
                fragment2NewMenuAdapter.setSelectItem(position);
                fragment2NewMenuAdapter.notifyDataSetInvalidated();
                fragment2Menu.setSelection(position);

                xiangxilist.clear();
                list.clear();
                fragment2NewHomeAdapter.notifyDataSetChanged();
                positions = position;
                // Any reply still pending for the earlier entry is dropped in searchList after
                // this increment.
                categoryTaps++;
                isgoods = true;
                page = 1;
                showTitle = new ArrayList<>();

                String[] str = new String[listType1.size()];
                for (int i = 0; i < listType1.size(); i++) {
                    str[i] = listType1.get(i).getName();
                    showTitle.add(i);
                }
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("areaId", "");
                // The category id comes from the child in the tapped row.
                stringObjectMap.put("categoryId", listType1.get(position).getId());
                stringObjectMap.put("page", "1");
                stringObjectMap.put("size", "10");
                stringObjectMap.put("word", "");
                searchList(stringObjectMap);
            }
        });
        fragment2NewHomeAdapter.setListener(new Fragment2NewHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The details screen opens only when isFastClick returns true. The id comes from
                // list at the row's index.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), SpecialtyDetailsActivity.class);
                    intent.putExtra("type", "分类特产");
                    intent.putExtra("SpecialtyDetailsId", list.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        fragment2Home.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last scroll state reported. It starts at 0, which is SCROLL_STATE_IDLE, so onScroll
            // ignores calls until the user first scrolls.
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    return;
                }
                // showTitle is only filled after a category or menu click
                int indexOf = showTitle != null ? showTitle.indexOf(firstVisibleItem) : -1;
                // Only when the last row is visible does currentItem take the position of
                // firstVisibleItem inside showTitle, and the adapter redraw. With 3 menu entries,
                // a first visible row of 1 gives 1, and a first visible row of 5 gives -1.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    currentItem = indexOf;
                    fragment2NewHomeAdapter.notifyDataSetInvalidated();
                }
            }
        });
    }

    /**
     * Unbinds the views and destroys the location client. Replies that arrive later are stopped by
     * the getView() checks in VgetRegion and VSearchList.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created anew in initLocation each time the view is created, and destroyed in onDestroyView.
     */
    public AMapLocationClient mLocationClient = null;
    private String address;
    private int LOCATION = 2;

    private void initLocation() throws Exception {
        // The privacy show and agree calls come before the client is built, as the AMap SDK
        // expects. Building the client can throw, and loadData catches that.
        AMapLocationClient.updatePrivacyShow(getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(getContext(), true);
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // 使用高精度效果
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // One-shot mode, so each startLocation delivers a single result to mLocationListener.
        mLocationOption.setOnceLocation(true);
        // 设置是否开启 WIFI 扫描
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        // Starts the asynchronous fix. The result arrives later in mLocationListener.
        mLocationClient.startLocation();

    }

    /**
     * mCity holds the located city name, or the fallback name after a failed fix. VgetRegion shows
     * it in the address label.
     */
    private String mCity, mDistrict, mStreet, mStreetNum;
    /**
     * Region id from the latest region reply or address pick. It starts at a fixed default.
     */
    private String listLocalID = "2";//listLocalID地址ID
    //异步获取定位结果
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The city name saved by the last region reply or address pick. It is empty until one
            // of those has run.
            String param = (String) SharedPreferencesUtils.getParam(getActivity(), "listLocalIDs", "");
            // A null result does nothing, so the label keeps its current text.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    mCity = amapLocation.getCity();
                    mDistrict = amapLocation.getDistrict();
                    mStreet = amapLocation.getStreet();
                    mStreetNum = amapLocation.getStreetNum();
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();
                    amapLocation.getBuildingId();

                    amapLocation.getFloor();//获取当前室内定位的楼层

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);
                    address = amapLocation.getAddress();
                    LogUtil.e("city" + mCity + mDistrict + mStreet + mStreetNum + amapLocation.getCityCode() + amapLocation.getAdCode());

                    // The region lookup runs when no city has been saved yet or when the located
                    // city differs from the saved one. If saved and located city are equal, no
                    // request is sent and this fix does not change the label.
                    if (!TextUtils.isEmpty(param)) {
                        if (!mCity.equals(param)) {
                            Map<String, Object> stringObjectMap = new HashMap<>();
                            stringObjectMap.put("cityName", mCity);
                            pMultiplexing.Pmultiplexing(stringObjectMap, "btj/common/getRegion", "getRegion", "GET");
                        }
                    } else {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("cityName", mCity);
                        pMultiplexing.Pmultiplexing(stringObjectMap, "btj/common/getRegion", "getRegion", "GET");
                    }
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    LogUtil.e("AmapErrorlocation Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // After a failed fix, a fixed fallback city name is used and goes through the
                    // same comparison as a located city.
                    mCity = "北京市";

                    if (!TextUtils.isEmpty(param)) {
                        if (!mCity.equals(param)) {
                            Map<String, Object> stringObjectMap = new HashMap<>();
                            stringObjectMap.put("cityName", mCity);
                            pMultiplexing.Pmultiplexing(stringObjectMap, "btj/common/getRegion", "getRegion", "GET");
                        }
                    } else {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("cityName", mCity);
                        pMultiplexing.Pmultiplexing(stringObjectMap, "btj/common/getRegion", "getRegion", "GET");
                    }
                }
            }
        }
    };

    /**
     * Ignores replies that arrive after the view is gone. The label shows mCity even when the
     * lookup fails. On code 0, the region's name and id are saved under listLocalIDs and
     * listLocalStringID, and the next location fix compares against that name.
     */
    @Override
    public void VgetRegion(getRegionBean getRegionBean) {
        if (getView() == null) {
            return;
        }
        Fragment2AddressText.setText(mCity);
        if (getRegionBean.getCode() == 0) {
            SharedPreferencesUtils.setParam(getActivity(), "listLocalIDs", getRegionBean.getData().getName() + "");
            SharedPreferencesUtils.setParam(getActivity(), "listLocalStringID", getRegionBean.getData().getId() + "");
            listLocalID = getRegionBean.getData().getId() + "";
        }

    }

    @Override
    public void onClick(View v) {
        // The address row opens AddressActivity with the current label text, and its result comes
        // back under REQUEST_AddressCODE. The search row needs a non-empty value from
        // Configs.isisLoge. Without it, the stored login values are cleared and a login popup is
        // shown.
        switch (v.getId()) {
            case R.id.Fragment2_Address:
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                intent.putExtra("AddressT", Fragment2AddressText.getText().toString());
                startActivityForResult(intent, REQUEST_AddressCODE);
                break;
            case R.id.Fragment2_Search_Linear:
                if (Configs.Utils.isFastClick()) {
                    if (!TextUtils.isEmpty(Configs.isisLoge())) {

                        Intent i = new Intent(getActivity(), SearchActivity.class);
                        i.putExtra("SearchType", "特产");
                        startActivity(i);
                    } else {
                        SharedPreferencesUtils.setParam(getActivity(), "LoginKet", "");
                        SharedPreferencesUtils.setParam(getActivity(), "LoginUserId", "");

                        Configs.getpopuwindow(popupWindow, getActivity(), Fragment2LinearLayout, "请登录您的账号", "特产");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Links startActivityForResult in onClick with the check in onActivityResult.
     */
    private static final int REQUEST_AddressCODE = 222;

    /**
     * The returned address text always replaces the label. Only a non-empty address_id also saves
     * the name and id, the same way a region reply does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断请求码是否为REQUEST_AddressCODE
        if (requestCode == REQUEST_AddressCODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        //通过bundle获得返回的地址
                        String address_text = bundle.getString("address_text");
                        String address_id = bundle.getString("address_id");
                        LogUtil.e(address_text + "-----地址返回");
                        Fragment2AddressText.setText(address_text);
                        if (!TextUtils.isEmpty(address_id)) {
                            SharedPreferencesUtils.setParam(getActivity(), "listLocalIDs", address_text + "");
                            SharedPreferencesUtils.setParam(getActivity(), "listLocalStringID", address_id + "");
                            listLocalID = address_id + "";
                        }
                    }

                }
            }
        }
    }

    /**
     * Shared presenter for the tree and region requests. Item searches build a new presenter for
     * each call in searchList.
     */
    ContractInterface.PMultiplexing pMultiplexing;

    /**
     * On code 0 this replaces the tabs, selects the first one and, if that tab has children, fills
     * the menu and asks for the first child's first page. page, positions and isgoods keep their
     * current values here. Any other code changes nothing.
     */
    @Override
    public void VGetCategoryTree(GetCategoryTreeBean getCategoryTreeBean) {
        if (getCategoryTreeBean.getCode() == 0) {
            listType.clear();
            listType.addAll(getCategoryTreeBean.getData());
            for (int i = 0; i < listType.size(); i++) {
                listType.get(i).setClick(false);
            }
            listType.get(0).setClick(true);
            fragment2TasteClassificationAdapter.notifyDataSetChanged();
            if (listType.get(0).getCategoryTreeChildList() != null && !listType.get(0).getCategoryTreeChildList().isEmpty()) {
                listType1.clear();
                listType1.addAll(listType.get(0).getCategoryTreeChildList());
                fragment2NewMenuAdapter.notifyDataSetChanged();

                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("areaId", "");
                stringObjectMap.put("categoryId", listType1.get(0).getId());
                stringObjectMap.put("page", "1");
                stringObjectMap.put("size", "10");
                stringObjectMap.put("word", "");
                searchList(stringObjectMap);
            }
        }

    }

    /** Asks for a page of items; the reply reaches VSearchList unless a tab or menu tap came since. */
    private void searchList(Map map) {
        // If a request is sent at categoryTaps 3 and the user taps another tab before the reply,
        // the count becomes 4 and the reply is dropped.
        final int taps = categoryTaps;
        // A new presenter per request gives each reply its own callback, holding the taps value
        // from the time of that request.
        new MyPresenter<>(new ContractInterface.VSearchList() {
            @Override
            public void VSearchList(SearchReturnBean searchReturnBean) {
                if (taps == categoryTaps) {
                    Fragment2.this.VSearchList(searchReturnBean);
                }
            }
        }).Pmultiplexing(map, "btj/search/list/", "VSearchList", "GET");
    }

    @Override
    public void VSearchList(SearchReturnBean searchReturnBean) {
        if (getView() == null) {
            return;
        }
        // Ends the footer spinner for every reply that gets past the view check, whatever its
        // contents.
        fragment2PullToRefreshView.onFooterRefreshComplete();
        if (searchReturnBean.getCode() == 0) {
            if (searchReturnBean.getData() != null) {
                if (searchReturnBean.getData().getList().size() > 0) {
                    fragment2NoData.setVisibility(View.GONE);
                    fragment2Home.setVisibility(View.VISIBLE);
                    // Items are appended in reply order, and any whose id is already in list is
                    // skipped, so a repeated page adds nothing. A reply of 10 items checked
                    // against 50 stored ones makes 500 id comparisons.
                    for (int i = 0; i < searchReturnBean.getData().getList().size(); i++) {
                        boolean type = false;
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getId().equals(searchReturnBean.getData().getList().get(i).getId())) {
                                type = true;
                            }
                        }
                        if (type == false) {
                            list.add(searchReturnBean.getData().getList().get(i));
                            xiangxilist.add(searchReturnBean.getData().getList().get(i));
                        }
                    }
                    fragment2NewHomeAdapter.notifyDataSetChanged();
                } else {
                    // An empty page ends paging. If items are already shown, it only shows a
                    // toast; otherwise the no-data panel replaces the list.
                    isgoods = false;
                    if (list.size() > 0) {
                        Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        fragment2NoData.setVisibility(View.VISIBLE);
                        fragment2Home.setVisibility(View.GONE);

                    }
                }
            }
        } else {
            // A non-zero code shows the server message and undoes the page increase from
            // onFooterRefresh, so a failed page 3 sets page back to 2. A failed first page leaves
            // page at 1.
            Toast.makeText(getContext(), searchReturnBean.getMessage(), Toast.LENGTH_SHORT).show();
            if (page > 1) {
                page--;
            }
        }
    }


    /**
     * Pulling down only ends the header animation and reloads nothing.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        fragment2PullToRefreshView.onHeaderRefreshComplete();
    }

    /**
     * While isgoods holds, asks for the next page of the current menu entry. With page 2 loaded, a
     * pull asks for page 3 of listType1.get(positions). If the menu is empty it ends the spinner
     * and shows a no-data toast; after an empty page it only ends the spinner.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        if (isgoods) {
            if (listType1.size()>0) {
                page++;
                Map map = new HashMap<>();
                map.put("areaId", "");
                map.put("categoryId", listType1.get(positions).getId());
                map.put("page", page + "");
                map.put("size", "10");
                map.put("word", "");
                searchList(map);
            }else {
                fragment2PullToRefreshView.onFooterRefreshComplete();
                Toast.makeText(getContext(),"暂无数据",Toast.LENGTH_SHORT).show();
            }
        } else {
            fragment2PullToRefreshView.onFooterRefreshComplete();
        }
    }
}
