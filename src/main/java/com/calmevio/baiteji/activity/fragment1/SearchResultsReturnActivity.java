/*
 * Shows a paged, sortable list of search results for a query passed in through Intent extras, and
 * lets the user search again by new text, by sort tab or by a province or city picked in a
 * right-hand drawer. Each request is a parameter map sent through the presenter's Pmultiplexing
 * call, and replies are handled in VProductList, VSearchList, VStoreList and VAddressSelect.
 * SearchType and Types, read once in setcCreate, choose the endpoint and keys for every request.
 * Each trigger resets or reads the shared fields page, softName, softStatus, SearchContent and
 * CityID before building its map, and all result rows merge into one list by id.
 */
package com.calmevio.baiteji.activity.fragment1;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.details.ProductDetailsActivity;
import com.calmevio.baiteji.activity.details.SpecialtyDetailsActivity;
import com.calmevio.baiteji.activity.details.StoreDetailsActivity;
import com.calmevio.baiteji.adapter.fragment1.SearchResultsReturnActivityProvinceAdapter;
import com.calmevio.baiteji.adapter.fragment4.Fragment4Adapter;
import com.calmevio.baiteji.bean.AddressSelectBean;
import com.calmevio.baiteji.bean.Fragment4Bean;
import com.calmevio.baiteji.bean.SearchReturnBean;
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

//搜索结果返回
public class SearchResultsReturnActivity extends BaseActivity implements View.OnClickListener,
        ContractInterface.VProductList,
        ContractInterface.VSearchList,
        ContractInterface.VAddressSelect,
        ContractInterface.VStoreList {

    @BindView(R.id.SearchResultsReturnActivity_finish)
    LinearLayout SearchResultsReturnActivityFinish;
    /**
     * Search box. The watcher registered in setcCreate copies its text into SearchContent on every
     * change, and the Sousuo button is visible only while the box is non-empty.
     */
    @BindView(R.id.SearchResultsReturnActivity_SearchContent)
    LastInputEditText SearchResultsReturnActivitySearchContent;
    /**
     * Opens the area drawer. It is visible only for Types "门店", or for Types "产品" with SearchType
     * "特产".
     */
    @BindView(R.id.SearchResultsReturnActivity_SearchAddress)
    ImageView SearchResultsReturnActivitySearchAddress;
    /**
     * The three sort tabs (this one, PraiseQuantity and CollectionVolume) act as one group.
     * Clicking a tab turns its text the fFFFF9900 color and its icon to open, and turns the other
     * two back to black with the fragment4_sort icon.
     */
    @BindView(R.id.SearchResultsReturnActivity_Comprehensive)
    LinearLayout SearchResultsReturnActivityComprehensive;
    @BindView(R.id.SearchResultsReturnActivity_ComprehensiveText)
    TextView SearchResultsReturnActivityComprehensiveText;
    @BindView(R.id.SearchResultsReturnActivity_ComprehensiveImage)
    ImageView SearchResultsReturnActivityComprehensiveImage;
    @BindView(R.id.SearchResultsReturnActivity_PraiseQuantity)
    LinearLayout SearchResultsReturnActivityPraiseQuantity;
    @BindView(R.id.SearchResultsReturnActivity_PraiseQuantityText)
    TextView SearchResultsReturnActivityPraiseQuantityText;
    @BindView(R.id.SearchResultsReturnActivity_PraiseQuantityImage)
    ImageView SearchResultsReturnActivityPraiseQuantityImage;
    @BindView(R.id.SearchResultsReturnActivity_CollectionVolume)
    LinearLayout SearchResultsReturnActivityCollectionVolume;
    @BindView(R.id.SearchResultsReturnActivity_CollectionVolumeText)
    TextView SearchResultsReturnActivityCollectionVolumeText;
    @BindView(R.id.SearchResultsReturnActivity_CollectionVolumeImage)
    ImageView SearchResultsReturnActivityCollectionVolumeImage;
    /**
     * List with pull-to-refresh and load-more, both set up in setcCreate. Every reply callback
     * calls loadMoreComplete and refreshComplete before it checks the reply code, so the spinner
     * stops whether or not the request succeeded.
     */
    @BindView(R.id.SearchResultsReturnActivity_XRecyclerView)
    XRecyclerView SearchResultsReturnActivityXRecyclerView;
    /**
     * Shown in place of the list when a first page comes back empty. It is hidden again as soon as
     * any reply brings rows.
     */
    @BindView(R.id.SearchResultsReturnActivity_NoData)
    LinearLayout SearchResultsReturnActivityNoData;
    /**
     * Header row showing a name and a round image. It is shown only when Types is neither "产品" nor
     * "门店".
     */
    @BindView(R.id.SearchResultsReturnActivity_Types)
    LinearLayout SearchResultsReturnActivityTypes;
    @BindView(R.id.SearchResultsReturnActivity_TypesImage)
    ImageView SearchResultsReturnActivityTypesImage;
    @BindView(R.id.SearchResultsReturnActivity_TypesName)
    TextView SearchResultsReturnActivityTypesName;
    //地区
    @BindView(R.id.SearchResultsReturnActivity_DrawerLayout)
    DrawerLayout SearchResultsReturnActivityDrawerLayout;//右侧筛选布局
    @BindView(R.id.SearchResultsReturnActivity_NearestLocation)//所在城市
            TextView SearchResultsReturnActivityNearestLocation;
    /**
     * Tapping this header switches the province grid between its first nine entries and the full
     * list. The ExpansionText next to it is visible only while the grid is collapsed.
     */
    @BindView(R.id.SearchResultsReturnActivity_ProvinceExpansion)//省份
            LinearLayout SearchResultsReturnActivityProvinceExpansion;
    @BindView(R.id.SearchResultsReturnActivity_ProvinceExpansionText)//省份
            TextView SearchResultsReturnActivityProvinceExpansionText;
    @BindView(R.id.SearchResultsReturnActivity_ProvinceExpansionImage)
    ImageView SearchResultsReturnActivityProvinceExpansionImage;
    /**
     * Shows ProvinceList1 through searchResultsReturnActivityProvinceAdapter in mode "省级". The
     * same adapter class in mode "城市" drives UrbanGridView from UrbanList1.
     */
    @BindView(R.id.SearchResultsReturnActivity_ProvinceGridView)//省份列表
            GridViewForScrollView SearchResultsReturnActivityProvinceGridView;
    @BindView(R.id.SearchResultsReturnActivity_UrbanExpansion)//二级城市
            LinearLayout SearchResultsReturnActivityUrbanExpansion;
    @BindView(R.id.SearchResultsReturnActivity_UrbanExpansionText)//二级城市
            TextView SearchResultsReturnActivityUrbanExpansionText;
    @BindView(R.id.SearchResultsReturnActivity_UrbanExpansionImage)
    ImageView SearchResultsReturnActivityUrbanExpansionImage;
    @BindView(R.id.SearchResultsReturnActivity_UrbanGridView)//二级城市列表
            GridViewForScrollView SearchResultsReturnActivityUrbanGridView;
    /**
     * Applies the chosen area. It clears the query text and the selection highlights, then
     * requests page 1 with areaId set to CityID.
     */
    @BindView(R.id.SearchResultsReturnActivity_DrawerLayoutDetermine)//确定
            LinearLayout SearchResultsReturnActivityDrawerLayoutDetermine;
    /**
     * Closes the drawer and sets type back to "省级" without changing CityID.
     */
    @BindView(R.id.SearchResultsReturnActivity_DrawerLayoutFinish)//关闭侧边栏
            LinearLayout SearchResultsReturnActivityDrawerLayoutFinish;
    /**
     * Search button. It runs a fresh comprehensive-sort query using the box text and no area
     * filter.
     */
    @BindView(R.id.SearchResultsReturnActivity_Sousuo)
    TextView SearchResultsReturnActivitySousuo;


    /**
     * Current query text. It starts as the SearchContent extra and then follows the search box
     * through the TextWatcher, including becoming empty when the drawer's confirm clears the box.
     */
    String SearchContent;
    /**
     * SearchType and Types are read once from the extras and are never reassigned. equals is
     * called on them directly, so the caller must supply both the SearchType and Type extras or
     * setcCreate throws NullPointerException.
     */
    String SearchType;
    String Types;
    String ImageUrl;
    String Name;
    /**
     * Sent as brandId when Types is "品牌详情" and as shopId in the fallback product queries, so this
     * one extra serves both roles.
     */
    String BrandDetailsId;

    /**
     * Presenter created in setcCreate. Every network call in this class goes through its
     * Pmultiplexing method with a parameter map, a path, a tag string and the HTTP verb.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Sort key sent with every list request. The sort tabs set it to "comSoft", "praiseSoft" or
     * "favoriteSoft", and new text, Sousuo and the drawer confirm reset it to "comSoft".
     */
    String softName = "comSoft";

    /**
     * Adapter over list, the single collection the screen shows. Product, special-search and store
     * replies are all converted into Fragment4Bean.DataBean.ListBean rows before they reach it.
     */
    Fragment4Adapter searchResultsReturnAdapter;
    //返回的数据1
    List<Fragment4Bean.DataBean.ListBean> list = new ArrayList<>();
    //返回的数据2
    List<SearchReturnBean.DataBean.ListBean> SearchReturnList = new ArrayList<>();
    //返回的门店数据
    List<StoreListBean.DataBean.ListBean> StoreListList = new ArrayList<>();
    /**
     * One-based page number. Every new query and refresh resets it to 1, and onLoadMore raises it
     * before sending. It goes out as "page" to btj/search/list/ and as "pageNum" to the other two
     * list paths, with a page size of 10 in every case.
     */
    int page = 1;
    /**
     * Sort status sent alongside softName. Every assignment in this class sets it to 1.
     */
    int softStatus = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_search_results_return;
    }

    /**
     * Runs the screen setup in a fixed order: icon, presenter and extras come first, because the
     * first request needs both pMultiplexing and the extras. Then come the click listeners, the
     * list and its adapter, the TextWatcher, the drawer, and finally the paging listener.
     */
    @Override
    public void setcCreate() {
        //搜索框左侧的搜索图标
        Drawable drawable = ContextCompat.getDrawable(SearchResultsReturnActivity.this,R.drawable.patientedittext_fragment1_ss);
        // setCompoundDrawables draws a drawable only inside bounds that are already set on it, so
        // the 50 by 40 box has to be applied first.
        drawable.setBounds(0,0,50,40);
        SearchResultsReturnActivitySearchContent.setCompoundDrawables(drawable,null,null,null);

        // This must precede the first Pmultiplexing call below and the one in initSidebar.
        pMultiplexing = new MyPresenter(this);
        SearchContent = getIntent().getStringExtra("SearchContent");
        SearchType = getIntent().getStringExtra("SearchType");
        Types = getIntent().getStringExtra("Type");
        ImageUrl = getIntent().getStringExtra("ImageUrl");
        Name = getIntent().getStringExtra("Name");
        BrandDetailsId = getIntent().getStringExtra("BrandDetailsId");
        //判断是从哪进 特产还是产品 搜索
        if (Types.equals("产品")){
            // Under Types "产品", only SearchType "特产" shows the area filter; any other SearchType
            // hides it. The Types header row is hidden in both cases.
            if (SearchType.equals("特产")){
                //特产
                SearchResultsReturnActivityTypes.setVisibility(View.GONE);
                SearchResultsReturnActivitySearchAddress.setVisibility(View.VISIBLE);
            }else {
                //其他
                SearchResultsReturnActivityTypes.setVisibility(View.GONE);
                SearchResultsReturnActivitySearchAddress.setVisibility(View.GONE);
            }

        }else if (Types.equals("门店")){
            // Store results always get the area filter and no header row.
            SearchResultsReturnActivityTypes.setVisibility(View.GONE);
            SearchResultsReturnActivitySearchAddress.setVisibility(View.VISIBLE);
        }
        else {
            // Any Types other than "产品" and "门店", for example "品牌详情", shows the header row with
            // Name and ImageUrl and hides the area filter.
            SearchResultsReturnActivityTypes.setVisibility(View.VISIBLE);
            SearchResultsReturnActivityTypesName.setText(Name);
            // Glide loads ImageUrl cropped to a circle and shows ic_launcher2 if the load fails.
            Glide.with(this).load(ImageUrl).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SearchResultsReturnActivityTypesImage);
            SearchResultsReturnActivitySearchAddress.setVisibility(View.GONE);
        }

        // The first request is chosen by SearchType first and then by Types. "特产" goes to
        // btj/search/list/ with page and size keys; "门店" goes to btj/shop/search/ with pageNum and
        // pageSize. Anything else goes to btj/product/list/, filtered by brandId when Types is
        // "品牌详情" and otherwise by shopId taken from BrandDetailsId. areaId is empty, so no area
        // filter applies at start.
        if (SearchType.equals("特产")){
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", "");
            map.put("softName", softName);
            map.put("softStatus", "" + softStatus);
            map.put("categoryId", "");
            map.put("page", "" + page);
            map.put("size", "10");
            map.put("word", SearchContent);
            // The tag strings passed in this class line up with the callbacks it implements:
            // "VSearchList", "VStoreList", "ProductList" for VProductList, and "AddressSelect" for
            // VAddressSelect.
            pMultiplexing.Pmultiplexing(map, "btj/search/list/", "VSearchList", "GET");
        }else if (SearchType.equals("门店")){
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", "");
            map.put("softName", softName);
            map.put("softStatus", "" + softStatus);
            map.put("categoryId", "");
            map.put("pageNum", "" + page);
            map.put("pageSize", "10");
            map.put("word", SearchContent);
            pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList", "GET");
        }
        else if (Types.equals("品牌详情")) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", "");
            map.put("brandId", "" + BrandDetailsId);
            map.put("shopId", "");
            map.put("softName", softName);
            map.put("softStatus", "" + softStatus);
            map.put("name", SearchContent);
            map.put("pageNum", "" + page);
            map.put("pageSize", "10");
            pMultiplexing.Pmultiplexing(map, "btj/product/list/", "ProductList", "GET");
        }else {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", "");
            map.put("brandId", "");
            map.put("shopId", BrandDetailsId);
            map.put("softName", softName);
            map.put("softStatus", "" + softStatus);
            map.put("name", SearchContent);
            map.put("pageNum", "" + page);
            map.put("pageSize", "10");
            pMultiplexing.Pmultiplexing(map, "btj/product/list/", "ProductList", "GET");
        }


        //点击事件
        SearchResultsReturnActivityFinish.setOnClickListener(this);
        //设置搜索框中的内容
        SearchResultsReturnActivitySearchContent.setText("" + SearchContent);
        SearchResultsReturnActivitySearchAddress.setOnClickListener(this);
        SearchResultsReturnActivityComprehensive.setOnClickListener(this);
        SearchResultsReturnActivityPraiseQuantity.setOnClickListener(this);
        SearchResultsReturnActivityCollectionVolume.setOnClickListener(this);
        SearchResultsReturnActivitySousuo.setOnClickListener(this);

        //列表布局
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        SearchResultsReturnActivityXRecyclerView.setLayoutManager(layoutManager1);
        // The adapter receives list itself. Every path in this class that changes list follows the
        // change with notifyDataSetChanged on this adapter.
        searchResultsReturnAdapter = new Fragment4Adapter(this, list);
        SearchResultsReturnActivityXRecyclerView.setAdapter(searchResultsReturnAdapter);
        // A row tap opens a detail screen for list.get(position).getId() and then finishes this
        // activity, so Back from the detail screen does not return to these results.
        searchResultsReturnAdapter.setListener(new Fragment4Adapter.OnItemClickListener() {
            @Override
            public void callBack(int position) {
                // The branch is chosen by SearchType. "产品" opens ProductDetailsActivity with the
                // id as a String extra, and "门店" opens StoreDetailsActivity. Every other value,
                // including "特产", opens SpecialtyDetailsActivity. Both of the latter also pass
                // type "搜索特产".
                if (SearchType.equals("产品")){
                    Intent intent = new Intent(SearchResultsReturnActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("ProductDetailsId", ""+list.get(position).getId());
                    startActivity(intent);
                    finish();
                }else if (SearchType.equals("门店")){
                    Intent intent = new Intent(SearchResultsReturnActivity.this, StoreDetailsActivity.class);
                    intent.putExtra("type","搜索特产");
                    intent.putExtra("StoreDetailsID",list.get(position).getId());
                    startActivity(intent);
                    finish();
                } else{
                    Intent intent = new Intent(SearchResultsReturnActivity.this, SpecialtyDetailsActivity.class);
                    intent.putExtra("type","搜索特产");
                    intent.putExtra("SpecialtyDetailsId", list.get(position).getId());
                    startActivity(intent);
                    finish();
                }
            }
        });

        /*监听获取搜索框中的数据*/
        SearchResultsReturnActivitySearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The watcher is registered only after the box was filled with the incoming query, so
            // that initial setText does not reach this method; every later edit does.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // SearchContent always mirrors the box, so later refresh, load-more and sort
                // requests use whatever is typed, even before Sousuo is pressed.
                SearchContent = s.toString();
                // Each non-empty edit restarts the search at once. CityID is cleared, which drops
                // the area filter; sort goes back to comprehensive and page to 1; all three result
                // lists are emptied; and a request goes out. Typing "ab" therefore sends two
                // requests, one per change.
                if (s.length() > 0) {
                    SearchResultsReturnActivitySousuo.setVisibility(View.VISIBLE);
                    CityID = "";
                    softName = "comSoft";
                    softStatus = 1;
                    page = 1;
                    list.clear();
                    SearchReturnList.clear();
                    StoreListList.clear();
                    searchResultsReturnAdapter.notifyDataSetChanged();
                    // Uses the same endpoint choice as the first request in setcCreate, again with
                    // areaId empty.
                    if (SearchType.equals("特产")){
                        Map<String, Object> map = new HashMap<>();
                        map.put("areaId", "");
                        map.put("softName", softName);
                        map.put("softStatus", "" + softStatus);
                        map.put("categoryId", "");
                        map.put("page", "" + page);
                        map.put("size", "10");
                        map.put("word", SearchContent);
                        pMultiplexing.Pmultiplexing(map, "btj/search/list/", "VSearchList", "GET");
                    }else if (SearchType.equals("门店")){

                        Map<String, Object> map = new HashMap<>();
                        map.put("areaId", "");
                        map.put("softName", softName);
                        map.put("softStatus", "" + softStatus);
                        map.put("categoryId", "");
                        map.put("pageNum", "" + page);
                        map.put("pageSize", "10");
                        map.put("word", SearchContent);
                        pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList", "GET");
                    }
                    else if (Types.equals("品牌详情")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("areaId", "");
                        map.put("brandId", "" + BrandDetailsId);
                        map.put("shopId", "");
                        map.put("softName", softName);
                        map.put("softStatus", "" + softStatus);
                        map.put("name", SearchContent);
                        map.put("pageNum", "" + page);
                        map.put("pageSize", "10");
                        pMultiplexing.Pmultiplexing(map, "btj/product/list/", "ProductList", "GET");
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("areaId", "");
                        map.put("brandId", "");
                        map.put("shopId", BrandDetailsId);
                        map.put("softName", softName);
                        map.put("softStatus", "" + softStatus);
                        map.put("name", SearchContent);
                        map.put("pageNum", "" + page);
                        map.put("pageSize", "10");
                        pMultiplexing.Pmultiplexing(map, "btj/product/list/", "ProductList", "GET");
                    }
                } else {
                    // An empty box only hides the Sousuo button. The results on screen are kept
                    // and no request is sent.
                    SearchResultsReturnActivitySousuo.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // initSidebar also sends the first address request, with areaId 1, while type still holds
        // its initial "省级", so that reply fills the province grid.
        initSidebar();//初始化地区侧边栏

        //上拉加载下拉刷新
        SearchResultsReturnActivityXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-down refresh restarts at page 1 with the current sort and area. It leaves
            // softName as it is, so the last chosen sort tab still applies.
            @Override
            public void onRefresh() {
                page = 1;
                list.clear();
                SearchReturnList.clear();
                StoreListList.clear();
                searchResultsReturnAdapter.notifyDataSetChanged();
                // With an area chosen, the query carries areaId=CityID. The product branch here
                // sends only name, sort and paging keys, with no brandId or shopId key.
                if (!TextUtils.isEmpty(CityID)){
                    if (SearchType.equals("特产")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",CityID);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("categoryId","");
                        map.put("page",""+page);
                        map.put("size","10");
                        map.put("word",SearchContent);
                        pMultiplexing.Pmultiplexing(map,"btj/search/list/","VSearchList","GET");
                    }else if (SearchType.equals("门店")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",CityID);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("categoryId","");
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        map.put("word",SearchContent);
                        pMultiplexing.Pmultiplexing(map,"btj/shop/search/","VStoreList","GET");
                    }else {
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",CityID);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name",SearchContent);
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }
                }else {
                    // With no area chosen, the endpoint is picked in this order. First, Types "产品"
                    // splits on SearchType "特产". Next come Types "品牌详情" and SearchType "门店".
                    // Everything else falls through to the product list filtered by shopId.
                    if (Types.equals("产品")){
                        if (SearchType.equals("特产")){
                            Map<String,Object> map = new HashMap<>();
                            map.put("areaId","");
                            map.put("softName",softName);
                            map.put("softStatus",""+softStatus);
                            map.put("categoryId","");
                            map.put("page",""+page);
                            map.put("size","10");
                            map.put("word",SearchContent);
                            pMultiplexing.Pmultiplexing(map,"btj/search/list/","VSearchList","GET");
                        }else {
                            Map<String,Object> map = new HashMap<>();
                            map.put("areaId","");
                            map.put("softName",softName);
                            map.put("softStatus",""+softStatus);
                            map.put("name",SearchContent);
                            map.put("pageNum",""+page);
                            map.put("pageSize","10");
                            pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                        }
                    }else if (Types.equals("品牌详情")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId","");
                        map.put("brandId",""+BrandDetailsId);
                        map.put("shopId","");
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name",SearchContent);
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }else if (SearchType.equals("门店")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId","");
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("categoryId","");
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        map.put("word",SearchContent);
                        pMultiplexing.Pmultiplexing(map,"btj/shop/search/","VStoreList","GET");
                    }
                    else {
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId","");
                        map.put("brandId","");
                        map.put("shopId",BrandDetailsId);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name",SearchContent);
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }
                }
            }

            // Load-more advances page before sending. After the first page (page 1), the first
            // pull-up asks for page 2, and the reply is appended to list rather than replacing it.
            @Override
            public void onLoadMore() {
                page++;
                // The same area test as onRefresh. With no area, the checks run in this order:
                // Types "产品", then SearchType "门店", then Types "品牌详情", then the shopId fallback.
                if (!TextUtils.isEmpty(CityID)){
                    if (SearchType.equals("特产")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",CityID);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("categoryId","");
                        map.put("page", ""+page);
                        map.put("size","10");
                        map.put("word", SearchContent);
                        pMultiplexing.Pmultiplexing(map,"btj/search/list/","VSearchList","GET");
                    }else if (SearchType.equals("门店")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",CityID);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("categoryId","");
                        map.put("pageNum", ""+page);
                        map.put("pageSize","10");
                        map.put("word", SearchContent);
                        pMultiplexing.Pmultiplexing(map,"btj/shop/search/","VStoreList","GET");
                    } else {
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",CityID);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name", SearchContent);
                        map.put("pageNum", ""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }
                }else {
                    if (Types.equals("产品")){
                        if (SearchType.equals("特产")){
                            Map<String,Object> map = new HashMap<>();
                            map.put("areaId","");
                            map.put("softName",softName);
                            map.put("softStatus",""+softStatus);
                            map.put("categoryId","");
                            map.put("page", ""+page);
                            map.put("size","10");
                            map.put("word", SearchContent);
                            pMultiplexing.Pmultiplexing(map,"btj/search/list/","VSearchList","GET");
                        }else {
                            Map<String,Object> map = new HashMap<>();
                            map.put("areaId","");
                            map.put("softName",softName);
                            map.put("softStatus",""+softStatus);
                            map.put("name", SearchContent);
                            map.put("pageNum", ""+page);
                            map.put("pageSize","10");
                            pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                        }
                    }else if (SearchType.equals("门店")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId","");
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("categoryId","");
                        map.put("pageNum", ""+page);
                        map.put("pageSize","10");
                        map.put("word", SearchContent);
                        pMultiplexing.Pmultiplexing(map,"btj/shop/search/","VStoreList","GET");
                    }
                    else if (Types.equals("品牌详情")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId","");
                        map.put("brandId",""+BrandDetailsId);
                        map.put("shopId","");
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name", SearchContent);
                        map.put("pageNum", ""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }else {
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId","");
                        map.put("brandId","");
                        map.put("shopId",BrandDetailsId);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name", SearchContent);
                        map.put("pageNum", ""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }
                }
            }
        });

    }

    /**
     * Sets up the area drawer: the nearest-location label, the header, confirm and close
     * listeners, the province grid and its tap handler, the first address request, and the city
     * grid. The province adapter is created before that request because VAddressSelect notifies it
     * when it stores provinces.
     */
    public void initSidebar() {
        String listLocalStringID = (String) SharedPreferencesUtils.getParam
                (SearchResultsReturnActivity.this, "listLocalStringID", "");
        // The listLocalIDs value from SharedPreferencesUtils is shown as the nearest location; an
        // empty value falls back to "北京".
        String listLocalIDs = (String) SharedPreferencesUtils.getParam(SearchResultsReturnActivity.this,
                "listLocalIDs", "");
        if (!TextUtils.isEmpty(listLocalIDs)) {
            SearchResultsReturnActivityNearestLocation.setText(listLocalIDs);
        } else {
            SearchResultsReturnActivityNearestLocation.setText("北京");
        }
        SearchResultsReturnActivityDrawerLayoutFinish.setOnClickListener(this);
        SearchResultsReturnActivityDrawerLayoutDetermine.setOnClickListener(this);
        SearchResultsReturnActivityProvinceExpansion.setOnClickListener(this);
        SearchResultsReturnActivityUrbanExpansion.setOnClickListener(this);

        //列表数据
        searchResultsReturnActivityProvinceAdapter = new SearchResultsReturnActivityProvinceAdapter
                (SearchResultsReturnActivity.this, ProvinceList1, "省级");
        SearchResultsReturnActivityProvinceGridView.setAdapter(searchResultsReturnActivityProvinceAdapter);
        searchResultsReturnActivityProvinceAdapter.setListener(new SearchResultsReturnActivityProvinceAdapter
                .OnItemClickListener() {
            // A province tap marks one province as chosen, makes it the area filter and loads its
            // cities.
            @Override
            public void onItemClick(int p) {
                // The displayed list is rebuilt from fresh DataBean copies, with only index p
                // flagged. The flag is also written onto ProvinceList at the same index. The
                // indexes line up because ProvinceList1 always holds the first nine or all entries
                // of ProvinceList in the same order, so the choice survives when the expand toggle
                // refills ProvinceList1 from ProvinceList.
                AddressSelectBean.DataBean[] ss = new AddressSelectBean
                        .DataBean[ProvinceList1.size()];
                for (int i = 0; i < ProvinceList1.size(); i++) {
                    AddressSelectBean.DataBean dataBean = new AddressSelectBean.DataBean();
                    dataBean.setName(ProvinceList1.get(i).getName());
                    dataBean.setUrban(ProvinceList1.get(i).getUrban());
                    dataBean.setProvince(ProvinceList1.get(i).getProvince());
                    dataBean.setCode(ProvinceList1.get(i).getCode());
                    dataBean.setId(ProvinceList1.get(i).getId());
                    dataBean.setParentId(ProvinceList1.get(i).getParentId());
                    dataBean.setLevel(ProvinceList1.get(i).getLevel());
                    if (p == i) {
                        dataBean.setProvince(true);
                        ProvinceList.get(i).setProvince(true);
                    } else {
                        dataBean.setProvince(false);
                        ProvinceList.get(i).setProvince(false);
                    }
                    ss[i] = dataBean;
                }
                ProvinceList1.clear();
                ProvinceList1.addAll(Arrays.asList(ss));
                searchResultsReturnActivityProvinceAdapter.notifyDataSetChanged();
                // CityID is set to the province id right away, so a confirm before any city is
                // picked filters by the whole province.
                CityID = "" + ProvinceList1.get(p).getId();//城市Id
                // type switches to "城市" before the request, so VAddressSelect stores the reply in
                // the city lists instead of overwriting the provinces. It goes back to "省级" when
                // the drawer is opened or closed, or when a product reply arrives with an area
                // set.
                type = "城市";
                // The city grid starts collapsed for each new province. This matches
                // VAddressSelect, which fills UrbanList1 with at most nine cities.
                isUrbanOpen = false;
                SearchResultsReturnActivityUrbanExpansionText.setVisibility(View.VISIBLE);
                SearchResultsReturnActivityUrbanExpansionImage.setBackgroundResource(R.drawable.open);
                // The province id is sent as areaId to btj/common/addressSelect/, the same path
                // used for the province list with areaId 1.
                Map<String, Object> map = new HashMap<>();
                map.put("areaId", "" + ProvinceList1.get(p).getId());
                pMultiplexing.Pmultiplexing(map, "btj/common/addressSelect/", "AddressSelect", "GET");
            }
        });

        // Initial province request with areaId 1, handled while type is "省级".
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", "" + 1);
        pMultiplexing.Pmultiplexing(map, "btj/common/addressSelect/", "AddressSelect", "GET");

        searchResultsReturnActivityUrbanAdapter = new SearchResultsReturnActivityProvinceAdapter
                (SearchResultsReturnActivity.this, UrbanList1, "城市");
        SearchResultsReturnActivityUrbanGridView.setAdapter(searchResultsReturnActivityUrbanAdapter);
        searchResultsReturnActivityUrbanAdapter.setListener(new SearchResultsReturnActivityProvinceAdapter
                .OnItemClickListener() {
            // A city tap flags only index p in fresh copies of UrbanList1 and replaces CityID with
            // the city id. Unlike the province handler it leaves UrbanList unflagged, so the
            // expand toggle carries the choice across by index instead.
            @Override
            public void onItemClick(int p) {
                AddressSelectBean.DataBean[] ss = new AddressSelectBean
                        .DataBean[UrbanList1.size()];
                for (int i = 0; i < UrbanList1.size(); i++) {
                    AddressSelectBean.DataBean dataBean = new AddressSelectBean.DataBean();
                    dataBean.setName(UrbanList1.get(i).getName());
                    dataBean.setUrban(UrbanList1.get(i).getUrban());
                    dataBean.setProvince(UrbanList1.get(i).getProvince());
                    dataBean.setCode(UrbanList1.get(i).getCode());
                    dataBean.setId(UrbanList1.get(i).getId());
                    dataBean.setParentId(UrbanList1.get(i).getParentId());
                    dataBean.setLevel(UrbanList1.get(i).getLevel());
                    if (p==i){
                        dataBean.setUrban(true);
                    }else {
                        dataBean.setUrban(false);
                    }
                    ss[i] = dataBean;
                }
                UrbanList1.clear();
                UrbanList1.addAll(Arrays.asList(ss));
                searchResultsReturnActivityUrbanAdapter.notifyDataSetChanged();
                CityID = ""+UrbanList1.get(p).getId();
            }
        });
    }

    /**
     * Handles every click on this screen by view id. The sort tabs, confirm and Sousuo all reset
     * page to 1 and clear the three result lists before sending page 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.SearchResultsReturnActivity_finish://左上角返回
                finish();
                break;
            case R.id.SearchResultsReturnActivity_SearchAddress://地区筛选
                // Opening the drawer resets type, so the next address reply is read as provinces
                // until a province tap changes it.
                type = "省级";
                SearchResultsReturnActivityDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.SearchResultsReturnActivity_Comprehensive://综合
                // Each sort tab acts only when Configs.Utils.isFastClick() returns true; otherwise
                // the tap is ignored.
                if (Configs.Utils.isFastClick()) {
                    softName = "comSoft";
                    softStatus = 1;
                    SearchResultsReturnActivityComprehensiveText.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                    SearchResultsReturnActivityComprehensiveImage.setBackgroundResource(R.drawable.open);
                    SearchResultsReturnActivityPraiseQuantityText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    SearchResultsReturnActivityPraiseQuantityImage.setBackgroundResource(R.drawable.fragment4_sort);
                    SearchResultsReturnActivityCollectionVolumeText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    SearchResultsReturnActivityCollectionVolumeImage.setBackgroundResource(R.drawable.fragment4_sort);
                    page = 1;
                    list.clear();
                    SearchReturnList.clear();
                    StoreListList.clear();
                    searchResultsReturnAdapter.notifyDataSetChanged();
                    // Here the endpoint is picked from Types first. Types "产品" with SearchType
                    // "特产" uses btj/search/list/, and other Types "产品" uses the plain product
                    // list. "门店" uses the store search, "品牌详情" the product list by brandId, and
                    // any other Types the product list by shopId. Every branch sends CityID as
                    // areaId, which is empty when no area is chosen.
                    if (Types.equals("产品")){
                        if (SearchType.equals("特产")){
                            Map<String, Object> map = new HashMap<>();
                            map.put("areaId", "" + CityID);
                            map.put("softName", softName);
                            map.put("softStatus", "" + softStatus);
                            map.put("categoryId", "");
                            map.put("page", "" + page);
                            map.put("size", "10");
                            map.put("word", SearchContent);
                            pMultiplexing.Pmultiplexing(map, "btj/search/list/", "VSearchList", "GET");
                        }else {
                            Map<String,Object> map = new HashMap<>();
                            map.put("areaId",""+CityID);
                            map.put("softName",softName);
                            map.put("softStatus",""+softStatus);
                            map.put("name",SearchContent);
                            map.put("pageNum",""+page);
                            map.put("pageSize","10");
                            pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                        }
                    }else if (Types.equals("门店")){
                        Map<String, Object> map = new HashMap<>();
                        map.put("areaId", "" + CityID);
                        map.put("softName", softName);
                        map.put("softStatus", "" + softStatus);
                        map.put("categoryId", "");
                        map.put("pageNum", "" + page);
                        map.put("pageSize", "10");
                        map.put("word", SearchContent);
                        pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList", "GET");
                    }
                    else if (Types.equals("品牌详情")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",""+CityID);
                        map.put("brandId",""+BrandDetailsId);
                        map.put("shopId","");
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name",SearchContent);
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }
                    else {
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",""+CityID);
                        map.put("brandId","");
                        map.put("shopId",BrandDetailsId);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name",SearchContent);
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }

                }
                break;
            case R.id.SearchResultsReturnActivity_PraiseQuantity://点赞量
                if (Configs.Utils.isFastClick()) {
                    // Same flow as the comprehensive tab, with sort key "praiseSoft"; only the
                    // highlighted tab differs.
                    softName = "praiseSoft";
                    softStatus = 1;
                    SearchResultsReturnActivityComprehensiveText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    SearchResultsReturnActivityComprehensiveImage.setBackgroundResource(R.drawable.fragment4_sort);
                    SearchResultsReturnActivityPraiseQuantityText.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                    SearchResultsReturnActivityPraiseQuantityImage.setBackgroundResource(R.drawable.open);
                    SearchResultsReturnActivityCollectionVolumeText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    SearchResultsReturnActivityCollectionVolumeImage.setBackgroundResource(R.drawable.fragment4_sort);
                    page = 1;
                    list.clear();
                    SearchReturnList.clear();
                    StoreListList.clear();
                    searchResultsReturnAdapter.notifyDataSetChanged();
                    if (Types.equals("产品")){
                        if (SearchType.equals("特产")){
                            Map<String, Object> map = new HashMap<>();
                            map.put("areaId", "" + CityID);
                            map.put("softName", softName);
                            map.put("softStatus", "" + softStatus);
                            map.put("categoryId", "");
                            map.put("page", "" + page);
                            map.put("size", "10");
                            map.put("word", SearchContent);
                            pMultiplexing.Pmultiplexing(map, "btj/search/list/", "VSearchList", "GET");
                        }else {
                            Map<String,Object> map = new HashMap<>();
                            map.put("areaId",""+CityID);
                            map.put("softName",softName);
                            map.put("softStatus",""+softStatus);
                            map.put("name",SearchContent);
                            map.put("pageNum",""+page);
                            map.put("pageSize","10");
                            pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                        }
                    }else if (Types.equals("门店")){
                        Map<String, Object> map = new HashMap<>();
                        map.put("areaId", "" + CityID);
                        map.put("softName", softName);
                        map.put("softStatus", "" + softStatus);
                        map.put("categoryId", "");
                        map.put("pageNum", "" + page);
                        map.put("pageSize", "10");
                        map.put("word", SearchContent);
                        pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList", "GET");
                    }
                    else if (Types.equals("品牌详情")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",""+CityID);
                        map.put("brandId",""+BrandDetailsId);
                        map.put("shopId","");
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name",SearchContent);
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }
                    else {
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",""+CityID);
                        map.put("brandId","");
                        map.put("shopId",BrandDetailsId);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name",SearchContent);
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }
                }
                break;
            case R.id.SearchResultsReturnActivity_CollectionVolume://收藏量
                if (Configs.Utils.isFastClick()) {
                    // Same flow again, with sort key "favoriteSoft".
                    softName = "favoriteSoft";
                    softStatus = 1;
                    SearchResultsReturnActivityComprehensiveText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    SearchResultsReturnActivityComprehensiveImage.setBackgroundResource(R.drawable.fragment4_sort);
                    SearchResultsReturnActivityPraiseQuantityText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    SearchResultsReturnActivityPraiseQuantityImage.setBackgroundResource(R.drawable.fragment4_sort);
                    SearchResultsReturnActivityCollectionVolumeText.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                    SearchResultsReturnActivityCollectionVolumeImage.setBackgroundResource(R.drawable.open);
                    page = 1;
                    list.clear();
                    SearchReturnList.clear();
                    StoreListList.clear();
                    searchResultsReturnAdapter.notifyDataSetChanged();
                    if (Types.equals("产品")){
                        if (SearchType.equals("特产")){
                            Map<String, Object> map = new HashMap<>();
                            map.put("areaId", "" + CityID);
                            map.put("softName", softName);
                            map.put("softStatus", "" + softStatus);
                            map.put("categoryId", "");
                            map.put("page", "" + page);
                            map.put("size", "10");
                            map.put("word", SearchContent);
                            pMultiplexing.Pmultiplexing(map, "btj/search/list/", "VSearchList", "GET");
                        }else {
                            Map<String,Object> map = new HashMap<>();
                            map.put("areaId",""+CityID);
                            map.put("softName",softName);
                            map.put("softStatus",""+softStatus);
                            map.put("name",SearchContent);
                            map.put("pageNum",""+page);
                            map.put("pageSize","10");
                            pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                        }
                    }else if (Types.equals("门店")){
                        Map<String, Object> map = new HashMap<>();
                        map.put("areaId", "" + CityID);
                        map.put("softName", softName);
                        map.put("softStatus", "" + softStatus);
                        map.put("categoryId", "");
                        map.put("pageNum", "" + page);
                        map.put("pageSize", "10");
                        map.put("word", SearchContent);
                        pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList", "GET");
                    }
                    else if (Types.equals("品牌详情")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",""+CityID);
                        map.put("brandId",""+BrandDetailsId);
                        map.put("shopId","");
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name",SearchContent);
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }
                    else {
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",""+CityID);
                        map.put("brandId","");
                        map.put("shopId",BrandDetailsId);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name",SearchContent);
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }

                }
                break;
            case R.id.SearchResultsReturnActivity_DrawerLayoutFinish://关闭侧边栏
                type = "省级";
                SearchResultsReturnActivityDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.SearchResultsReturnActivity_DrawerLayoutDetermine://确定
                //使所有数据归零
                SearchResultsReturnActivitySearchContent.setText("");
                // The box was just set to empty, which runs the TextWatcher's empty branch.
                // SearchContent becomes "", the Sousuo button hides and no request is sent, so the
                // request built below is the only one.
                softName = "comSoft";
                softStatus = 1;
                SearchResultsReturnActivityComprehensiveText.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                SearchResultsReturnActivityComprehensiveImage.setBackgroundResource(R.drawable.open);

                SearchResultsReturnActivityPraiseQuantityText.setTextColor(ContextCompat.getColor(this, R.color.black));
                SearchResultsReturnActivityPraiseQuantityImage.setBackgroundResource(R.drawable.fragment4_sort);

                SearchResultsReturnActivityCollectionVolumeText.setTextColor(ContextCompat.getColor(this, R.color.black));
                SearchResultsReturnActivityCollectionVolumeImage.setBackgroundResource(R.drawable.fragment4_sort);

                page = 1;
                list.clear();
                SearchReturnList.clear();
                StoreListList.clear();
                searchResultsReturnAdapter.notifyDataSetChanged();

                // Selection flags are cleared on both the displayed and full lists, so neither the
                // grid nor a later expand toggle shows a highlight. CityID is left as it is, so
                // the request below still filters by the last tapped province or city.
                for (int i = 0; i < ProvinceList1.size(); i++) {
                    ProvinceList1.get(i).setUrban(false);
                    ProvinceList1.get(i).setProvince(false);
                    ProvinceList.get(i).setUrban(false);
                    ProvinceList.get(i).setProvince(false);
                }
                searchResultsReturnActivityProvinceAdapter.notifyDataSetChanged();

                // City flags are touched only once a province has loaded cities.
                if (UrbanList.size() > 0) {
                    for (int i = 0; i < UrbanList.size(); i++) {
                        UrbanList.get(i).setUrban(false);
                        UrbanList.get(i).setProvince(false);
                    }
                    for (int i = 0; i < UrbanList1.size(); i++) {
                        UrbanList1.get(i).setUrban(false);
                        UrbanList1.get(i).setProvince(false);
                    }
                    searchResultsReturnActivityUrbanAdapter.notifyDataSetChanged();
                }
                // For Types "产品" the query word is sent as "", and the special search fixes page
                // to "1". The other branches send SearchContent, which the cleared box has just
                // made "". The "品牌详情" branch sends empty brandId and shopId.
                if (Types.equals("产品")){
                    if (SearchType.equals("特产")){
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",CityID);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("categoryId","");
                        map.put("page","1");
                        map.put("size","10");
                        map.put("word","");
                        pMultiplexing.Pmultiplexing(map,"btj/search/list/","VSearchList","GET");
                    }else {
                        Map<String,Object> map = new HashMap<>();
                        map.put("areaId",CityID);
                        map.put("softName",softName);
                        map.put("softStatus",""+softStatus);
                        map.put("name","");
                        map.put("pageNum",""+page);
                        map.put("pageSize","10");
                        pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                    }
                }else if (Types.equals("门店")){
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId",""+CityID);
                    map.put("softName",softName);
                    map.put("softStatus",""+softStatus);
                    map.put("categoryId","");
                    map.put("pageNum",""+page);
                    map.put("pageSize","10");
                    map.put("word",SearchContent);
                    pMultiplexing.Pmultiplexing(map,"btj/shop/search/","VStoreList","GET");
                }
                else if (Types.equals("品牌详情")){
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId",CityID);
                    map.put("brandId","");
                    map.put("shopId","");
                    map.put("softName",softName);
                    map.put("softStatus",""+softStatus);
                    map.put("name",SearchContent);
                    map.put("pageNum",""+page);
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                }
                else {
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId",CityID);
                    map.put("brandId","");
                    map.put("shopId","");
                    map.put("softName",softName);
                    map.put("softStatus",""+softStatus);
                    map.put("name",SearchContent);
                    map.put("pageNum",""+page);
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                }
                break;
            case R.id.SearchResultsReturnActivity_ProvinceExpansion://省份展开
                // Toggles the province grid. Either way it first records the index of the flagged
                // province (the last one if several are flagged), refills ProvinceList1 from
                // ProvinceList, and then re-applies the flag by that index. Example: province 12
                // is chosen while the grid is expanded, then the grid collapses. Only indexes 0 to
                // 8 are rebuilt, none matches 12, and all nine end unflagged. ProvinceList still
                // carries the flag at index 12 for when the grid expands again.
                if (isProvinceOpen) {
                    isProvinceOpen = false;
                    boolean isProvinceOpens = false;//是否选择了省级
                    for (int i = 0; i < ProvinceList1.size(); i++) {
                        if (ProvinceList1.get(i).getProvince()){
                            ProvinceListStart = i;
                            isProvinceOpens = true;
                        }
                    }
                    ProvinceList1.clear();
                    // Collapsing takes exactly the first nine provinces from ProvinceList.
                    for (int i = 0; i < 9; i++) {
                        ProvinceList1.add(i, ProvinceList.get(i));
                    }
                    if (isProvinceOpens){
                        for (int i = 0; i < ProvinceList1.size(); i++) {
                            if (i == ProvinceListStart){
                                ProvinceList1.get(i).setProvince(true);
                            }else {
                                ProvinceList1.get(i).setProvince(false);
                            }
                        }
                    }
                    SearchResultsReturnActivityProvinceExpansionText.setVisibility(View.VISIBLE);
                    SearchResultsReturnActivityProvinceExpansionImage.setBackgroundResource(R.drawable.open);
                    searchResultsReturnActivityProvinceAdapter.notifyDataSetChanged();
                } else {
                    isProvinceOpen = true;
                    boolean isProvinceOpens = false;//是否选择了省级
                    for (int i = 0; i < ProvinceList1.size(); i++) {
                        if (ProvinceList1.get(i).getProvince()){
                            ProvinceListStart = i;
                            isProvinceOpens = true;
                        }
                    }
                    ProvinceList1.clear();
                    for (int i = 0; i < ProvinceList.size(); i++) {
                        ProvinceList1.add(i, ProvinceList.get(i));
                    }
                    if (isProvinceOpens){
                        for (int i = 0; i < ProvinceList1.size(); i++) {
                            if (i == ProvinceListStart){
                                ProvinceList1.get(i).setProvince(true);
                            }else {
                                ProvinceList1.get(i).setProvince(false);
                            }
                        }
                    }
                    SearchResultsReturnActivityProvinceExpansionText.setVisibility(View.GONE);
                    SearchResultsReturnActivityProvinceExpansionImage.setBackgroundResource(R.drawable.put_away);
                    searchResultsReturnActivityProvinceAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.SearchResultsReturnActivity_UrbanExpansion://城市展开
                // The city toggle works the same way but needs loaded cities. With UrbanList empty
                // it only shows the toast "请选择省份", and the open state stays as it was.
                if (isUrbanOpen) {
                    if (UrbanList.size() > 0) {
                        isUrbanOpen = false;
                        boolean isUrbanOpens = false;//是否选择了二级市
                        for (int i = 0; i < UrbanList1.size(); i++) {
                            if (UrbanList1.get(i).getUrban()){
                                UrbanList1Start = i;
                                isUrbanOpens = true;
                            }
                        }
                        UrbanList1.clear();
                        // Collapsing keeps at most nine cities. For example, 14 loaded cities show
                        // indexes 0 to 8, while 5 loaded cities show all five.
                        if (UrbanList.size() > 9) {
                            for (int i = 0; i < 9; i++) {
                                UrbanList1.add(i, UrbanList.get(i));
                            }
                        } else if (UrbanList.size() > 0) {
                            for (int i = 0; i < UrbanList.size(); i++) {
                                UrbanList1.add(i, UrbanList.get(i));
                            }
                        }
                        if (isUrbanOpens){
                            for (int i = 0; i < UrbanList1.size(); i++) {
                                if (i == UrbanList1Start){
                                    UrbanList1.get(i).setUrban(true);
                                }else {
                                    UrbanList1.get(i).setUrban(false);
                                }
                            }
                        }
                        SearchResultsReturnActivityUrbanExpansionText.setVisibility(View.VISIBLE);
                        SearchResultsReturnActivityUrbanExpansionImage.setBackgroundResource(R.drawable.open);
                        searchResultsReturnActivityUrbanAdapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (UrbanList.size() > 0) {
                        isUrbanOpen = true;
                        boolean isUrbanOpens = false;//是否选择了二级市
                        for (int i = 0; i < UrbanList1.size(); i++) {
                            if (UrbanList1.get(i).getUrban()){
                                UrbanList1Start = i;
                                isUrbanOpens = true;
                            }
                        }
                        UrbanList1.clear();
                        for (int i = 0; i < UrbanList.size(); i++) {
                            UrbanList1.add(i, UrbanList.get(i));
                        }
                        if (isUrbanOpens){
                            for (int i = 0; i < UrbanList1.size(); i++) {
                                if (i == UrbanList1Start){
                                    UrbanList1.get(i).setUrban(true);
                                }else {
                                    UrbanList1.get(i).setUrban(false);
                                }
                            }
                        }
                        SearchResultsReturnActivityUrbanExpansionText.setVisibility(View.GONE);
                        SearchResultsReturnActivityUrbanExpansionImage.setBackgroundResource(R.drawable.put_away);
                        searchResultsReturnActivityUrbanAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.SearchResultsReturnActivity_Sousuo://搜索
                // Search button: comprehensive sort, page 1, no area filter. The word is read from
                // the box for the special and product endpoints, and from SearchContent for
                // stores; the watcher keeps the two equal.
                softName = "comSoft";
                softStatus = 1;
                page = 1;
                list.clear();
                SearchReturnList.clear();
                StoreListList.clear();
                searchResultsReturnAdapter.notifyDataSetChanged();
                if (SearchType.equals("特产")){
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId","");
                    map.put("softName",softName);
                    map.put("softStatus",""+softStatus);
                    map.put("categoryId","");
                    map.put("page",""+page);
                    map.put("size","10");
                    map.put("word",""+SearchResultsReturnActivitySearchContent.getText().toString());
                    pMultiplexing.Pmultiplexing(map,"btj/search/list/","VSearchList","GET");
                }else if (SearchType.equals("门店")){
                    Map<String, Object> map = new HashMap<>();
                    map.put("areaId", "");
                    map.put("softName", softName);
                    map.put("softStatus", "" + softStatus);
                    map.put("categoryId", "");
                    map.put("pageNum", "" + page);
                    map.put("pageSize", "10");
                    map.put("word", SearchContent);
                    pMultiplexing.Pmultiplexing(map, "btj/shop/search/", "VStoreList", "GET");
                }
                else if (Types.equals("品牌详情")){
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId","");
                    map.put("brandId",""+BrandDetailsId);
                    map.put("shopId","");
                    map.put("softName",softName);
                    map.put("softStatus",""+softStatus);
                    map.put("name",""+SearchResultsReturnActivitySearchContent.getText().toString());
                    map.put("pageNum",""+page);
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                }
                else {
                    Map<String,Object> map = new HashMap<>();
                    map.put("areaId","");
                    map.put("brandId","");
                    map.put("shopId",BrandDetailsId);
                    map.put("softName",softName);
                    map.put("softStatus",""+softStatus);
                    map.put("name",""+SearchResultsReturnActivitySearchContent.getText().toString());
                    map.put("pageNum",""+page);
                    map.put("pageSize","10");
                    pMultiplexing.Pmultiplexing(map,"btj/product/list/","ProductList", "GET");
                }
                break;
        }
    }

    /**
     * Index of the flagged province, found by the expand toggle and used only within that same
     * branch.
     */
    int ProvinceListStart;
    /**
     * Index of the flagged city, found and used in the same way by the city toggle.
     */
    int UrbanList1Start;
    /**
     * Full province list from the last province reply. ProvinceList1 is the displayed part: nine
     * entries while collapsed and all of them while expanded.
     */
    List<AddressSelectBean.DataBean> ProvinceList = new ArrayList<>();
    List<AddressSelectBean.DataBean> ProvinceList1 = new ArrayList<>();
    /**
     * Full city list for the tapped province. UrbanList1 is what the grid shows: at most nine
     * cities while collapsed.
     */
    List<AddressSelectBean.DataBean> UrbanList = new ArrayList<>();
    List<AddressSelectBean.DataBean> UrbanList1 = new ArrayList<>();//展示的列表
    SearchResultsReturnActivityProvinceAdapter searchResultsReturnActivityProvinceAdapter;
    SearchResultsReturnActivityProvinceAdapter searchResultsReturnActivityUrbanAdapter;
    /**
     * Decides whether VAddressSelect treats a reply as provinces ("省级") or, for any other value,
     * as cities.
     */
    String type = "省级";
    /**
     * Id of the last tapped province or city, held as a String. Empty means no area filter, which
     * is what onRefresh and onLoadMore test with TextUtils.isEmpty. Any non-empty edit of the
     * search box clears it.
     */
    String CityID = "";
    /**
     * Expansion state of the two grids; both start collapsed.
     */
    boolean isProvinceOpen = false;
    boolean isUrbanOpen = false;

    /**
     * Handles product-list replies. It ends refresh and load-more, closes the drawer, and then
     * merges the rows into list by id.
     */
    @Override
    public void VProductList(Fragment4Bean bean) {
        SearchResultsReturnActivityXRecyclerView.loadMoreComplete();
        SearchResultsReturnActivityXRecyclerView.refreshComplete();
        SearchResultsReturnActivityDrawerLayout.closeDrawer(Gravity.RIGHT);

        // With an area chosen, type goes back to "省级" so the next address reply is read as
        // provinces.
        if (!TextUtils.isEmpty(CityID)){
            type = "省级";
            SearchResultsReturnActivityDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
        // A non-zero code leaves list and the views untouched, apart from the closed drawer and
        // the finished loaders.
        if (bean.getCode() == 0) {
            if (bean.getData().getList().size() > 0) {
                SearchResultsReturnActivityNoData.setVisibility(View.GONE);
                SearchResultsReturnActivityXRecyclerView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(CityID)){
                    type = "省级";
                    SearchResultsReturnActivityDrawerLayout.closeDrawer(Gravity.RIGHT);
                }
                // A new row is kept only if no row already in list has an equal id, so a page that
                // comes back twice adds nothing twice. Every new row is compared with every
                // existing row.
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    boolean isContentDupRemoval = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId().equals(bean.getData().getList().get(i).getId())) {
                            isContentDupRemoval = true;
                        }
                    }
                    if (!isContentDupRemoval) {
                        list.add(bean.getData().getList().get(i));
                    }
                }
                searchResultsReturnAdapter.notifyDataSetChanged();
            } else {
                // An empty page after earlier rows means the end has been reached, so a toast is
                // shown. An empty first page shows the NoData view in place of the list.
                if (list.size() > 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    SearchResultsReturnActivityNoData.setVisibility(View.VISIBLE);
                    SearchResultsReturnActivityXRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles store-search replies by converting StoreListBean rows into the row type the shared
     * adapter shows.
     */
    @Override
    public void VStoreList(StoreListBean bean) {
        SearchResultsReturnActivityDrawerLayout.closeDrawer(Gravity.RIGHT);
        SearchResultsReturnActivityXRecyclerView.loadMoreComplete();
        SearchResultsReturnActivityXRecyclerView.refreshComplete();
        if (bean.getCode() == 0) {
            if (bean.getData().getList().size() > 0) {
                SearchResultsReturnActivityNoData.setVisibility(View.GONE);
                SearchResultsReturnActivityXRecyclerView.setVisibility(View.VISIBLE);
                // StoreListList accumulates every store page since the last reset, and each reply
                // converts the whole accumulated list; the id check then skips rows already in
                // list. Example: page 1 brings 10 stores and page 2 brings ten more, so 20 are
                // converted and only the last 10 are appended.
                StoreListList.addAll(bean.getData().getList());

                // The conversion copies name, image, introduction, praises, favorites and id;
                // comments are not copied for stores.
                Fragment4Bean.DataBean.ListBean[] ss = new Fragment4Bean.DataBean.ListBean[StoreListList.size()];
                for (int i = 0; i < StoreListList.size(); i++) {
                    Fragment4Bean.DataBean.ListBean listBean = new Fragment4Bean.DataBean.ListBean();
                    listBean.setName(StoreListList.get(i).getName());
                    listBean.setImage(StoreListList.get(i).getImage());
                    listBean.setIntroduction(StoreListList.get(i).getIntroduction());
                    listBean.setPraises(StoreListList.get(i).getPraises());
                    listBean.setFavorites(StoreListList.get(i).getFavorites());
                    listBean.setId(StoreListList.get(i).getId());
                    ss[i] = listBean;
                }

                for (int i = 0; i < ss.length; i++) {
                    boolean isContentDupRemoval = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId().equals(ss[i].getId())) {
                            isContentDupRemoval = true;
                        }
                    }
                    if (!isContentDupRemoval) {
                        list.add(ss[i]);
                    }
                }
                searchResultsReturnAdapter.notifyDataSetChanged();
            } else {
                if (list.size() > 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    SearchResultsReturnActivityNoData.setVisibility(View.VISIBLE);
                    SearchResultsReturnActivityXRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles special-search replies the same way as stores, accumulating them in SearchReturnList
     * before conversion and the id check.
     */
    @Override
    public void VSearchList(SearchReturnBean bean) {
        SearchResultsReturnActivityDrawerLayout.closeDrawer(Gravity.RIGHT);
        SearchResultsReturnActivityXRecyclerView.loadMoreComplete();
        SearchResultsReturnActivityXRecyclerView.refreshComplete();
        if (bean.getCode() == 0) {
            if (bean.getData().getList().size() > 0) {
                SearchResultsReturnActivityNoData.setVisibility(View.GONE);
                SearchResultsReturnActivityXRecyclerView.setVisibility(View.VISIBLE);
                SearchReturnList.addAll(bean.getData().getList());

                Fragment4Bean.DataBean.ListBean[] ss = new Fragment4Bean.DataBean.ListBean[SearchReturnList.size()];
                for (int i = 0; i < SearchReturnList.size(); i++) {
                    Fragment4Bean.DataBean.ListBean listBean = new Fragment4Bean.DataBean.ListBean();
                    listBean.setName(SearchReturnList.get(i).getName());
                    // The image here comes from getImageUrl, and comments are copied as well.
                    listBean.setImage(SearchReturnList.get(i).getImageUrl());
                    listBean.setIntroduction(SearchReturnList.get(i).getIntroduction());
                    listBean.setPraises(SearchReturnList.get(i).getPraises());
                    listBean.setComments(SearchReturnList.get(i).getComments());
                    listBean.setFavorites(SearchReturnList.get(i).getFavorites());
                    listBean.setId(SearchReturnList.get(i).getId());
                    ss[i] = listBean;
                }

                for (int i = 0; i < ss.length; i++) {
                    boolean isContentDupRemoval = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId().equals(ss[i].getId())) {
                            isContentDupRemoval = true;
                        }
                    }
                    if (!isContentDupRemoval) {
                        list.add(ss[i]);
                    }
                }
                searchResultsReturnAdapter.notifyDataSetChanged();
            } else {
                if (list.size() > 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    SearchResultsReturnActivityNoData.setVisibility(View.VISIBLE);
                    SearchResultsReturnActivityXRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles address replies. A reply with a non-zero code is ignored, and type decides which
     * pair of lists the data replaces.
     */
    @Override
    public void VAddressSelect(AddressSelectBean bean) {
        if (bean.getCode() == 0) {
            // Province reply: the full list is replaced and every flag is cleared. The reply must
            // hold at least nine provinces, because get is then called for indexes 0 to 8.
            if (type.equals("省级")) {
                ProvinceList.clear();
                ProvinceList.addAll(bean.getData());


                for (int i = 0; i < ProvinceList.size(); i++) {
                    ProvinceList.get(i).setProvince(false);
                    ProvinceList.get(i).setUrban(false);
                }

                // After this copy, ProvinceList1 holds the same objects as ProvinceList, so a flag
                // change on one shows in the other until a province tap replaces them with copies.
                ProvinceList1.clear();
                for (int i = 0; i < 9; i++) {
                    ProvinceList1.add(i, ProvinceList.get(i));
                }
                searchResultsReturnActivityProvinceAdapter.notifyDataSetChanged();
            } else {
                // City reply: UrbanList is replaced with all flags cleared, and up to nine cities
                // are shown. An empty reply leaves both city lists empty, so the city toggle keeps
                // showing its toast.
                UrbanList.clear();
                UrbanList.addAll(bean.getData());
                for (int i = 0; i < UrbanList.size(); i++) {
                    UrbanList.get(i).setProvince(false);
                    UrbanList.get(i).setUrban(false);
                }

                UrbanList1.clear();
                //最多展示前9个城市
                for (int i = 0; i < 9 && i < UrbanList.size(); i++) {
                    UrbanList1.add(i, UrbanList.get(i));
                }
                searchResultsReturnActivityUrbanAdapter.notifyDataSetChanged();
            }
        }
    }
}
