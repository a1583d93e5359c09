/*
 * Shows a paged, sortable list of stores with a right-side drawer for narrowing the list to a
 * province or city, all driven through one presenter that calls back into VStoreList and
 * VAddressSelect. Each store request sends the area id, sort name, sort status and page number,
 * and each result is merged into the one list the adapter displays. The drawer loads provinces
 * first and then, after a province is tapped, that province's cities; the field type tells
 * VAddressSelect which pair of lists a response fills. Sort buttons, pull-to-refresh, load-more
 * and the drawer's confirm button all reset or advance the page and re-query with the current
 * CityID. The views are bound in onCreateView and unbound in onDestroyView, so callbacks check
 * getView() before touching them.
 */
package com.calmevio.baiteji.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.details.StoreDetailsActivity;
import com.calmevio.baiteji.activity.fragment1.SearchResultsReturnActivity;
import com.calmevio.baiteji.adapter.fragment1.SearchResultsReturnActivityProvinceAdapter;
import com.calmevio.baiteji.adapter.fragment4.StoreListAdapter;
import com.calmevio.baiteji.bean.AddressSelectBean;
import com.calmevio.baiteji.bean.StoreListBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.view.GridViewForScrollView;
import com.calmevio.baiteji.view.LastInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment4 extends Fragment implements View.OnClickListener, ContractInterface.VStoreList, ContractInterface.VAddressSelect{
    @BindView(R.id.SearchResultsReturnActivity_DrawerLayout)
    DrawerLayout SearchResultsReturnActivityDrawerLayout;
    @BindView(R.id.SearchResultsReturnActivity_DrawerLayoutDetermine)//根据选择的值点击确定
            LinearLayout SearchResultsReturnActivityDrawerLayoutDetermine;
    @BindView(R.id.SearchResultsReturnActivity_DrawerLayoutFinish)//根据选择的值点击完成
            LinearLayout SearchResultsReturnActivityDrawerLayoutFinish;
    @BindView(R.id.SearchResultsReturnActivity_ProvinceGridView)
    GridViewForScrollView SearchResultsReturnActivityProvinceGridView;//省份
    @BindView(R.id.SearchResultsReturnActivity_UrbanGridView)
    GridViewForScrollView SearchResultsReturnActivityUrbanGridView;//城市
    @BindView(R.id.SearchResultsReturnActivity_NearestLocation)//最近定位地点
            TextView SearchResultsReturnActivityNearestLocation;
    @BindView(R.id.SearchResultsReturnActivity_ProvinceExpansionText)//省份展开收起显示的值
            TextView SearchResultsReturnActivityProvinceExpansionText;
    @BindView(R.id.SearchResultsReturnActivity_ProvinceExpansionImage)//省份展开收起显示的值
            ImageView SearchResultsReturnActivityProvinceExpansionImage;
    @BindView(R.id.SearchResultsReturnActivity_ProvinceExpansion)//省份展开
            LinearLayout SearchResultsReturnActivityProvinceExpansion;
    @BindView(R.id.SearchResultsReturnActivity_UrbanExpansionText)//城市展开收起显示的值
            TextView SearchResultsReturnActivityUrbanExpansionText;
    @BindView(R.id.SearchResultsReturnActivity_UrbanExpansionImage)//城市展开收起显示的值
            ImageView SearchResultsReturnActivityUrbanExpansionImage;
    @BindView(R.id.SearchResultsReturnActivity_UrbanExpansion)//城市展开
            LinearLayout SearchResultsReturnActivityUrbanExpansion;
    @BindView(R.id.Fragment4_edittext)
    LastInputEditText Fragment4Edittext;
    @BindView(R.id.Fragment4_Sousuo)
    TextView Fragment4Sousuo;//搜索
    @BindView(R.id.fragment4_Comprehensive)//综合排序
            LinearLayout fragment4Comprehensive;
    @BindView(R.id.fragment4_PraiseQuantity)//点赞量
            LinearLayout fragment4PraiseQuantity;
    @BindView(R.id.fragment4_CollectionVolume)//收藏量
            LinearLayout fragment4CollectionVolume;
    @BindView(R.id.fragment4_ComprehensiveText)//综合排序
            TextView fragment4ComprehensiveText;
    @BindView(R.id.fragment4_PraiseQuantityText)//点赞量
            TextView fragment4PraiseQuantityText;
    @BindView(R.id.fragment4_CollectionVolumeText)//收藏量
            TextView fragment4CollectionVolumeText;
    @BindView(R.id.fragment4_ComprehensiveImage)//综合排序
            ImageView fragment4ComprehensiveImage;
    @BindView(R.id.fragment4_PraiseQuantityImage)//点赞量
            ImageView fragment4PraiseQuantityImage;
    @BindView(R.id.fragment4_CollectionVolumeImage)//收藏量
            ImageView fragment4CollectionVolumeImage;
    @BindView(R.id.Fragment4_Screen)//筛选
            ImageView Fragment4Screen;
    @BindView(R.id.fragment4_NoData)//无数据
            LinearLayout fragment4NoData;
    @BindView(R.id.fragment4_XRecyclerView)
    XRecyclerView fragment4XRecyclerView;

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView releases it, after which
     * the bound view fields must not be used.
     */
    Unbinder unbinder;
    /**
     * isViewCreated and isUIVisible are only read by lazyLoad, which clears both once both are
     * true; loading itself starts directly from onCreateView.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;
    /**
     * The same list instance is handed to StoreListAdapter, so every clear or add here must be
     * followed by notifyDataSetChanged for the screen to match.
     */
    List<StoreListBean.DataBean.ListBean> list = new ArrayList<>();
    StoreListAdapter fragment4Adapter;
    /**
     * Page number sent as pageNum; reset to 1 by refresh, sort and confirm, and incremented by
     * load-more before its request.
     */
    int page = 1;
    /**
     * softName and softStatus are the sort sent with every store request; the shown code only ever
     * sets softStatus to 1 and switches softName between comSoft, praiseSoft and favoriteSoft.
     */
    int softStatus = 1;
    String softName = "comSoft";
    /**
     * Created in loadData before any request is made; initSidebar also uses it, so loadData must
     * run before initSidebar.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * ProvinceList holds every province from the last province response, while ProvinceList1 backs
     * the province grid and holds either the first 9 of them (collapsed) or all of them
     * (expanded), in the same order, so an index in one matches the other.
     */
    List<AddressSelectBean.DataBean> ProvinceList = new ArrayList<>();
    List<AddressSelectBean.DataBean> ProvinceList1 = new ArrayList<>();
    /**
     * UrbanList and UrbanList1 mirror the province pair for cities: the full response and the
     * grid's visible slice of at most 9 when collapsed.
     */
    List<AddressSelectBean.DataBean> UrbanList = new ArrayList<>();
    List<AddressSelectBean.DataBean> UrbanList1 = new ArrayList<>();
    /**
     * Chooses which lists VAddressSelect fills: "省级" routes a response into the province lists,
     * any other value into the city lists; a province tap sets it to "城市" so the following
     * response is read as cities.
     */
    String type = "省级";
    SearchResultsReturnActivityProvinceAdapter searchResultsReturnActivityProvinceAdapter;
    SearchResultsReturnActivityProvinceAdapter searchResultsReturnActivityUrbanAdapter;
    /**
     * Area id sent as areaId; empty means no area filter. A province tap sets it to the province
     * id and a city tap then overrides it with the city id.
     */
    String CityID = "";
    /**
     * Index of the selected entry found before a grid is rebuilt on expand or collapse, used to
     * reapply the selection flag afterwards.
     */
    int ProvinceListStart;
    int UrbanList1Start;
    boolean isProvinceOpen = false;//省展开收起标识
    boolean isUrbanOpen = false;//市展开收起标识
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and loadData runs right away, so the first
        // request goes out when the view is created rather than when the page becomes visible.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout4,null);

        unbinder = ButterKnife.bind(this, view);
        isViewCreated=true;
        loadData();
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Records visibility for lazyLoad; when the page becomes visible lazyLoad runs and clears
        // both flags if the view already exists.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser)
        {
            isUIVisible=true;
            lazyLoad();
        }
        else
        {
            isUIVisible=false;
        }
    }
    private void lazyLoad()
    {
        if(isViewCreated&&isUIVisible)
        {
            isViewCreated=false;
            isUIVisible=false;
        }
    }
    /**
     * Wires the search box, sort buttons and list, sends the first store request for page 1 with
     * no area filter, and then sets up the drawer, which sends the first province request.
     */
    private void loadData() {
        pMultiplexing = new MyPresenter<>(this);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.patientedittext_fragment1_ss);
        // setCompoundDrawables draws the drawable with the bounds it already has, so without
        // setBounds the search icon would have zero size; here it is 50 by 40 pixels.
        drawable.setBounds(0, 0, 50, 40);
        Fragment4Edittext.setCompoundDrawables(drawable, null, null, null);
        fragment4Comprehensive.setOnClickListener(this);
        fragment4PraiseQuantity.setOnClickListener(this);
        fragment4CollectionVolume.setOnClickListener(this);
        Fragment4Screen.setOnClickListener(this);
        Fragment4Sousuo.setOnClickListener(this);
        //线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //设置管理器方向（纵向）
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //把管理器放进原始RecyclerView中
        fragment4XRecyclerView.setLayoutManager(linearLayoutManager);
        //取得适配器对象
        fragment4Adapter = new StoreListAdapter(getContext(), list);
        //把适配器对象放进原始RecyclerView中
        fragment4XRecyclerView.setAdapter(fragment4Adapter);
        //实现点击事件
        fragment4Adapter.setListener(new StoreListAdapter.OnItemClickListener() {
            @Override
            public void callBack(int i) {
                Intent intent = new Intent(getContext(), StoreDetailsActivity.class);
                // The position i indexes the same list the adapter shows, so the id of that store
                // is passed on as StoreDetailsID.
                intent.putExtra("StoreDetailsID", list.get(i).getId());
                startActivity(intent);
            }
        });
        //实现下拉刷新上拉加载
        fragment4XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and empties the list first, so VStoreList
                // rebuilds it from the new first page instead of appending to stale rows.
                page = 1;
                list.clear();//清空集合中所有旧数据
                fragment4Adapter.notifyDataSetChanged();//刷新数据
                // Both branches build the same query; the only difference is whether areaId
                // carries CityID or an empty string.
                if (!TextUtils.isEmpty(CityID)) {
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId",CityID);
                    map.put("softName",softName);
                    map.put("softStatus",softStatus+"");
                    map.put("name","");
                    map.put("pageNum",page+"");
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList","GET");
                }else {
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId","");
                    map.put("softName",softName);
                    map.put("softStatus",softStatus+"");
                    map.put("name","");
                    map.put("pageNum",page+"");
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList","GET");
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so after two load-mores page is 3 and
                // pageNum "3" asks for the third block of 10; VStoreList then appends only stores
                // whose id is not already listed.
                page++;
                if (!TextUtils.isEmpty(CityID)) {
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId",CityID);
                    map.put("softName",softName);
                    map.put("softStatus",softStatus+"");
                    map.put("name","");
                    map.put("pageNum",page+"");
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList","GET");
                }else{
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId","");
                    map.put("softName",softName);
                    map.put("softStatus",softStatus+"");
                    map.put("name","");
                    map.put("pageNum",page+"");
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList","GET");
                }
            }
        });
        // Initial query: page 1, default comSoft sort, no area and no name filter.
        Map<String,Object> map = new HashMap<>();
        map.put("areaId","");
        map.put("softName",softName);
        map.put("softStatus",softStatus+"");
        map.put("name","");
        map.put("pageNum","1");
        map.put("pageSize","10");
        pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList","GET");

        Fragment4Edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Must run after the presenter is created above, since initSidebar sends the province
        // request through it.
        initSidebar();//初始化侧拉栏
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Fragment4_Screen://筛选
                // Resetting type here makes sure the next address response is treated as provinces
                // again.
                type="省级";
                SearchResultsReturnActivityDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.fragment4_Comprehensive://综合排序
                // Each sort branch runs only when Configs.Utils.isFastClick() returns true;
                // otherwise the click is ignored and nothing is reset.
                if (Configs.Utils.isFastClick()) {
                    softName = "comSoft";
                    softStatus = 1;
                    // The chosen sort is marked with the highlight colour and the open drawable,
                    // and the other two are set back to black with the fragment4_sort drawable.
                    fragment4ComprehensiveText.setTextColor(ContextCompat.getColor(getContext(), R.color.fFFFF9900));
                    fragment4ComprehensiveImage.setBackgroundResource(R.drawable.open);
                    fragment4PraiseQuantityText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    fragment4PraiseQuantityImage.setBackgroundResource(R.drawable.fragment4_sort);
                    fragment4CollectionVolumeText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    fragment4CollectionVolumeImage.setBackgroundResource(R.drawable.fragment4_sort);

                    // Changing the sort restarts paging: page 1, empty list, then a request with
                    // the current CityID so an area chosen in the drawer stays applied.
                    page = 1;
                    list.clear();
                    fragment4Adapter.notifyDataSetChanged();
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId",CityID);
                    map.put("softName",softName);
                    map.put("softStatus",softStatus+"");
                    map.put("name","");
                    map.put("pageNum","1");
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList","GET");
                }
                break;
            case R.id.fragment4_PraiseQuantity://点赞量
                if (Configs.Utils.isFastClick()) {
                    softName = "praiseSoft";
                    softStatus = 1;
                    fragment4ComprehensiveText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    fragment4ComprehensiveImage.setBackgroundResource(R.drawable.fragment4_sort);
                    fragment4PraiseQuantityText.setTextColor(ContextCompat.getColor(getContext(), R.color.fFFFF9900));
                    fragment4PraiseQuantityImage.setBackgroundResource(R.drawable.open);
                    fragment4CollectionVolumeText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    fragment4CollectionVolumeImage.setBackgroundResource(R.drawable.fragment4_sort);

                    page = 1;
                    list.clear();
                    fragment4Adapter.notifyDataSetChanged();
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId",CityID);
                    map.put("softName",softName);
                    map.put("softStatus",softStatus+"");
                    map.put("name","");
                    map.put("pageNum","1");
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList","GET");
                }
                break;
            case R.id.fragment4_CollectionVolume://收藏量
                if (Configs.Utils.isFastClick()) {
                    softName = "favoriteSoft";
                    softStatus = 1;
                    // Same reset as the other sort buttons, with the list cleared before the
                    // highlight changes and page set to 1 just before the request.
                    list.clear();
                    fragment4Adapter.notifyDataSetChanged();
                    fragment4ComprehensiveText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    fragment4ComprehensiveImage.setBackgroundResource(R.drawable.fragment4_sort);
                    fragment4PraiseQuantityText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    fragment4PraiseQuantityImage.setBackgroundResource(R.drawable.fragment4_sort);
                    fragment4CollectionVolumeText.setTextColor(ContextCompat.getColor(getContext(), R.color.fFFFF9900));
                    fragment4CollectionVolumeImage.setBackgroundResource(R.drawable.open);
                    page = 1;
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId",CityID);
                    map.put("softName",softName);
                    map.put("softStatus",softStatus+"");
                    map.put("name","");
                    map.put("pageNum","1");
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList","GET");
                }
                break;
            case R.id.Fragment4_Sousuo://搜索
                // Hands the typed text to the search results screen instead of filtering this
                // list, with the search type and type both set to "门店".
                Intent intent = new Intent(getActivity(), SearchResultsReturnActivity.class);
                intent.putExtra("SearchContent", "" + Fragment4Edittext.getText().toString());//搜索的内容
                intent.putExtra("SearchType", "门店");//点击的那一类
                intent.putExtra("Type", "门店");
                intent.putExtra("BrandDetailsId", "");
                startActivity(intent);
                break;
            case R.id.SearchResultsReturnActivity_ProvinceExpansion://省份展开
                // Collapsing: remember which province is selected, shrink ProvinceList1 back to
                // the first 9 of ProvinceList, then reflag only that index; for example a
                // selection at index 3 stays selected after collapsing.
                if (isProvinceOpen) {
                    isProvinceOpen = false;
                    boolean isName = false;
                    // If several entries were flagged, the loop leaves ProvinceListStart at the
                    // last one; isName stays false when none is selected and then no flags are
                    // touched.
                    for (int i = 0; i < ProvinceList1.size(); i++) {
                        if (ProvinceList1.get(i).getProvince()) {
                            ProvinceListStart = i;
                            isName = true;
                        }
                    }
                    ProvinceList1.clear();
                    for (int i = 0; i < 9; i++) {
                        // The entries added here are the ProvinceList objects themselves, so the
                        // setProvince calls below also change the flags in ProvinceList.
                        ProvinceList1.add(i, ProvinceList.get(i));
                    }

                    if (isName) {
                        for (int j = 0; j < ProvinceList1.size(); j++) {
                            if (j == ProvinceListStart) {
                                ProvinceList1.get(j).setProvince(true);
                            } else {
                                ProvinceList1.get(j).setProvince(false);
                            }
                        }
                    }

                    SearchResultsReturnActivityProvinceExpansionText.setVisibility(View.VISIBLE);
                    SearchResultsReturnActivityProvinceExpansionImage.setBackgroundResource(R.drawable.open);
                    searchResultsReturnActivityProvinceAdapter.notifyDataSetChanged();
                } else {
                    // Expanding: same remember-and-reflag steps, but ProvinceList1 is refilled
                    // with every province and the "expand" text is hidden.
                    isProvinceOpen = true;
                    boolean isName = false;
                    for (int i = 0; i < ProvinceList1.size(); i++) {
                        if (ProvinceList1.get(i).getProvince()) {
                            ProvinceListStart = i;
                            isName = true;
                        }
                    }
                    ProvinceList1.clear();
                    for (int i = 0; i < ProvinceList.size(); i++) {
                        ProvinceList1.add(i, ProvinceList.get(i));
                    }
                    if (isName) {
                        for (int j = 0; j < ProvinceList1.size(); j++) {
                            if (j == ProvinceListStart) {
                                ProvinceList1.get(j).setProvince(true);
                            } else {
                                ProvinceList1.get(j).setProvince(false);
                            }
                        }
                    }
                    SearchResultsReturnActivityProvinceExpansionText.setVisibility(View.GONE);
                    SearchResultsReturnActivityProvinceExpansionImage.setBackgroundResource(R.drawable.put_away);
                    searchResultsReturnActivityProvinceAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.SearchResultsReturnActivity_UrbanExpansion://市展开
                // Collapsing the city grid keeps at most 9 cities: with 14 cities the first 9
                // stay, with 5 all 5 stay, and with none the grid is left empty.
                if (isUrbanOpen) {
                    isUrbanOpen = false;
                    boolean isName = false;
                    for (int j = 0; j < UrbanList1.size(); j++) {
                        if (UrbanList1.get(j).getUrban()) {
                            UrbanList1Start = j;
                            isName = true;
                        }
                    }
                    UrbanList1.clear();
                    if (UrbanList.size()>9) {
                        for (int i = 0; i < 9; i++) {
                            UrbanList1.add(i, UrbanList.get(i));
                        }
                    } else if (UrbanList.size()>0){
                        for (int i = 0; i < UrbanList.size(); i++) {
                            UrbanList1.add(i, UrbanList.get(i));
                        }
                    }
                    if (isName) {
                        for (int j = 0; j < UrbanList1.size(); j++) {
                            if (j == UrbanList1Start) {
                                UrbanList1.get(j).setUrban(true);
                            } else {
                                UrbanList1.get(j).setUrban(false);
                            }
                        }
                    }

                    SearchResultsReturnActivityUrbanExpansionText.setVisibility(View.VISIBLE);
                    SearchResultsReturnActivityUrbanExpansionImage.setBackgroundResource(R.drawable.open);
                    searchResultsReturnActivityUrbanAdapter.notifyDataSetChanged();
                } else {
                    // Expanding the city grid copies all of UrbanList, then reapplies the
                    // remembered selection index.
                    isUrbanOpen = true;
                    boolean isName = false;
                    for (int j = 0; j < UrbanList1.size(); j++) {
                        if (UrbanList1.get(j).getUrban()) {
                            UrbanList1Start = j;
                            isName = true;
                        }
                    }
                    UrbanList1.clear();
                    for (int i = 0; i < UrbanList.size(); i++) {
                        UrbanList1.add(i, UrbanList.get(i));
                    }
                    if (isName) {
                        for (int j = 0; j < UrbanList1.size(); j++) {
                            if (j == UrbanList1Start) {
                                UrbanList1.get(j).setUrban(true);
                            } else {
                                UrbanList1.get(j).setUrban(false);
                            }
                        }
                    }
                    SearchResultsReturnActivityUrbanExpansionText.setVisibility(View.GONE);
                    SearchResultsReturnActivityUrbanExpansionImage.setBackgroundResource(R.drawable.put_away);
                    searchResultsReturnActivityUrbanAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.SearchResultsReturnActivity_DrawerLayoutFinish://根据选择的值点击完成
                // Closes the drawer without re-querying; only type is reset, so a CityID picked in
                // the drawer stays set and is used by the next sort or refresh.
                type="省级";
                SearchResultsReturnActivityDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.SearchResultsReturnActivity_DrawerLayoutDetermine://根据选择的值点击确定
                // Confirm closes the drawer and reloads page 1 with the default comprehensive sort
                // and the selected CityID.
                SearchResultsReturnActivityDrawerLayout.closeDrawer(Gravity.RIGHT);
                softName = "comSoft";
                softStatus = 1;
                fragment4ComprehensiveText.setTextColor(ContextCompat.getColor(getContext(), R.color.fFFFF9900));
                fragment4ComprehensiveImage.setBackgroundResource(R.drawable.open);
                fragment4PraiseQuantityText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                fragment4PraiseQuantityImage.setBackgroundResource(R.drawable.fragment4_sort);
                fragment4CollectionVolumeText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                fragment4CollectionVolumeImage.setBackgroundResource(R.drawable.fragment4_sort);

                page = 1;
                list.clear();
                fragment4Adapter.notifyDataSetChanged();
                Map<String,Object> map = new HashMap<>();
                map.put("areaId",CityID);
                map.put("softName",softName);
                map.put("softStatus",softStatus+"");
                map.put("name","");
                map.put("pageNum","1");
                map.put("pageSize","10");
                pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList","GET");
                break;
        }
    }
    /**
     * 初始化侧拉栏
     */
    public void initSidebar() {
        // The saved location listLocalIDs is shown as the nearest location when present; otherwise
        // the fixed text "北京" is shown.
        String name = (String) SharedPreferencesUtils.getParam(getContext(),"listLocalStringID","");
        String listLocalIDs = (String) SharedPreferencesUtils.getParam(getContext(),"listLocalIDs","");
        if (!TextUtils.isEmpty(listLocalIDs)) {
            SearchResultsReturnActivityNearestLocation.setText(listLocalIDs);
        } else {
            SearchResultsReturnActivityNearestLocation.setText("北京");
        }


        try {
            SearchResultsReturnActivityDrawerLayoutFinish.setOnClickListener(this);//根据选择的值点击完成
            SearchResultsReturnActivityDrawerLayoutDetermine.setOnClickListener(this);//根据选择的值点击确定
            SearchResultsReturnActivityProvinceExpansion.setOnClickListener(this);//省份展开
            SearchResultsReturnActivityUrbanExpansion.setOnClickListener(this);//城市展开
        } catch (Exception e) {
            e.printStackTrace();
        }
        //省Adapter
        searchResultsReturnActivityProvinceAdapter = new SearchResultsReturnActivityProvinceAdapter(getContext(), ProvinceList1,"省级");
        SearchResultsReturnActivityProvinceGridView.setAdapter(searchResultsReturnActivityProvinceAdapter);
        searchResultsReturnActivityProvinceAdapter.setListener(new SearchResultsReturnActivityProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Rebuilds ProvinceList1 from fresh copies with only the tapped index flagged; the
                // matching ProvinceList entries get the same flags, which relies on both lists
                // sharing index order.
                AddressSelectBean.DataBean[] dataBeans = new AddressSelectBean.DataBean[ProvinceList1.size()];
                for (int j = 0; j < ProvinceList1.size(); j++) {
                    AddressSelectBean.DataBean dataBean = new AddressSelectBean.DataBean();
                    dataBean.setName(ProvinceList1.get(j).getName());
                    dataBean.setUrban(ProvinceList1.get(j).getUrban());
                    dataBean.setProvince(ProvinceList1.get(j).getProvince());
                    dataBean.setCode(ProvinceList1.get(j).getCode());
                    dataBean.setId(ProvinceList1.get(j).getId());
                    dataBean.setParentId(ProvinceList1.get(j).getParentId());
                    dataBean.setLevel(ProvinceList1.get(j).getLevel());
                    if (i == j) {
                        dataBean.setProvince(true);
                        ProvinceList.get(j).setProvince(true);
                    } else {
                        dataBean.setProvince(false);
                        ProvinceList.get(j).setProvince(false);
                    }
                    dataBeans[j] = dataBean;
                }
                ProvinceList1.clear();
                ProvinceList1.addAll(Arrays.asList(dataBeans));

                searchResultsReturnActivityProvinceAdapter.notifyDataSetChanged();
                // Switching type to "城市" before the request makes the coming VAddressSelect
                // response fill the city lists, and the city grid is shown collapsed again.
                type = "城市";
                isUrbanOpen = false;
                SearchResultsReturnActivityUrbanExpansionText.setVisibility(View.VISIBLE);
                SearchResultsReturnActivityUrbanExpansionImage.setBackgroundResource(R.drawable.open);
                Map<String,Object> map = new HashMap<>();
                // Requests the cities under the tapped province and sets CityID to that province,
                // so confirming now filters by province until a city is chosen.
                map.put("areaId",ProvinceList1.get(i).getId()+"");
                pMultiplexing.Pmultiplexing(map, "btj/common/addressSelect/", "AddressSelect","GET");
                CityID = ProvinceList1.get(i).getId()+"";
            }
        });
        Map<String,Object> map = new HashMap<>();
        // First address request uses areaId "1" while type is still "省级", so its response fills
        // the province lists.
        map.put("areaId","1");
        pMultiplexing.Pmultiplexing(map, "btj/common/addressSelect/", "AddressSelect","GET");
        //市Adapter
        searchResultsReturnActivityUrbanAdapter = new SearchResultsReturnActivityProvinceAdapter(getContext(), UrbanList1,"城市");
        SearchResultsReturnActivityUrbanGridView.setAdapter(searchResultsReturnActivityUrbanAdapter);
        searchResultsReturnActivityUrbanAdapter.setListener(new SearchResultsReturnActivityProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Same copy-and-flag rebuild as for provinces, but only UrbanList1 is updated;
                // UrbanList keeps its own flags.
                AddressSelectBean.DataBean[] dataBeans = new AddressSelectBean.DataBean[UrbanList1.size()];
                for (int j = 0; j < UrbanList1.size(); j++) {
                    AddressSelectBean.DataBean dataBean = new AddressSelectBean.DataBean();
                    dataBean.setName(UrbanList1.get(j).getName());
                    dataBean.setUrban(UrbanList1.get(j).getUrban());
                    dataBean.setProvince(UrbanList1.get(j).getProvince());
                    dataBean.setCode(UrbanList1.get(j).getCode());
                    dataBean.setId(UrbanList1.get(j).getId());
                    dataBean.setParentId(UrbanList1.get(j).getParentId());
                    dataBean.setLevel(UrbanList1.get(j).getLevel());
                    if (i == j) {
                        dataBean.setUrban(true);
                    } else {
                        dataBean.setUrban(false);
                    }
                    dataBeans[j] = dataBean;
                }
                UrbanList1.clear();
                UrbanList1.addAll(Arrays.asList(dataBeans));
                searchResultsReturnActivityUrbanAdapter.notifyDataSetChanged();

                // The city id replaces the province id in CityID, so the next store query filters
                // by this city.
                CityID = UrbanList1.get(i).getId()+"";
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields no longer point at live views, which is why VStoreList
        // returns early when getView() is null.
        unbinder.unbind();
    }
    @Override
    public void VStoreList(StoreListBean storeListBean) {
        // A response can arrive after the view is destroyed; returning here keeps the callback
        // from using unbound views.
        if (getView() == null) {
            return;
        }
        //加载更多完成
        fragment4XRecyclerView.loadMoreComplete();
        //刷新完成
        fragment4XRecyclerView.refreshComplete();
        if (storeListBean.getData().getList().size() > 0) {
            fragment4NoData.setVisibility(View.GONE);
            fragment4XRecyclerView.setVisibility(View.VISIBLE);
            // A non-empty result for a chosen area also closes the drawer and resets type so the
            // next address response is read as provinces.
            if (!TextUtils.isEmpty(CityID)) {
                type = "省级";
                SearchResultsReturnActivityDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
            // Appends only stores whose id is not already in the list: with A and B listed and a
            // response of A and C, only C is added.
            for (int i = 0;i<storeListBean.getData().getList().size();i++){
                boolean type = false;
                for (int j = 0;j<list.size();j++){
                    if (list.get(j).getId().equals(storeListBean.getData().getList().get(i).getId())){
                        type = true;
                    }
                }
                if (!type){
                    list.add(storeListBean.getData().getList().get(i));
                }
            }
            fragment4Adapter.notifyDataSetChanged();//刷新数据
        } else {
            // An empty page with rows already shown means paging has reached the end and a short
            // toast is shown; with no rows at all the empty-state view replaces the list.
            if (list.size() > 0) {
                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                fragment4NoData.setVisibility(View.VISIBLE);
                fragment4XRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void VAddressSelect(AddressSelectBean addressSelectBean) {
        // Responses whose code is not 0 are ignored and the grids keep their current contents.
        if (addressSelectBean.getCode() == 0) {
            if (type.equals("省级")) {
                ProvinceList.clear();
                ProvinceList.addAll(addressSelectBean.getData());
                // Every entry from a new response starts unselected, whichever level it came from.
                for (int i = 0; i < ProvinceList.size(); i++) {
                    ProvinceList.get(i).setProvince(false);
                    ProvinceList.get(i).setUrban(false);
                }
                ProvinceList1.clear();
                // The province grid starts collapsed, showing the first 9 provinces of the
                // response.
                for (int i = 0; i < 9; i++) {
                    ProvinceList1.add(i, ProvinceList.get(i));
                }

                searchResultsReturnActivityProvinceAdapter.notifyDataSetChanged();
            } else {
                UrbanList.clear();
                UrbanList.addAll(addressSelectBean.getData());
                for (int i = 0; i < UrbanList.size(); i++) {
                    UrbanList.get(i).setProvince(false);
                    UrbanList.get(i).setUrban(false);
                }
                UrbanList1.clear();
                // Unlike the province branch, this stops at the list size, so a province with
                // fewer than 9 cities shows all of them.
                for (int i = 0; i < 9 && i < UrbanList.size(); i++) {
                    UrbanList1.add(i, UrbanList.get(i));
                }
                searchResultsReturnActivityUrbanAdapter.notifyDataSetChanged();
            }
        }
    }
}
