/*
 * Drives the home tab: a banner, a grid of recommended items and a paged list of local items for a
 * region. Loading starts once, when the view exists and the tab is visible. loadData then wires
 * the clicks, asks pMultiplexing for the banner, recommended and first local page, and starts a
 * one-shot location fix. The location callback asks for the region matching a city name.
 * VgetRegion stores that region, clears the local list and reloads it from page 1, and picking an
 * address does the same. page, isgoods, listLocalID and localSpecialtyList are shared by the
 * paging, region and address paths, so a region change must reset them together.
 */
package com.calmevio.baiteji.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.activity.details.SpecialtyDetailsActivity;
import com.calmevio.baiteji.activity.fragment1.AddressActivity;
import com.calmevio.baiteji.activity.fragment1.MessageListActivity;
import com.calmevio.baiteji.activity.fragment1.SearchActivity;
import com.calmevio.baiteji.adapter.fragment1.LocalSpecialtyAdapter;
import com.calmevio.baiteji.adapter.fragment1.RecommendedSpecialtyAdapter;
import com.calmevio.baiteji.bean.AppShowBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.LocalSpecialtyBean;
import com.calmevio.baiteji.bean.MyBanner;
import com.calmevio.baiteji.bean.RecommendedSpecialtyBean;
import com.calmevio.baiteji.bean.XBannerBean;
import com.calmevio.baiteji.bean.getRegionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.DeviceIdUtil;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.view.GlideRoundTransform;
import com.calmevio.baiteji.view.GridViewForScrollView;
import com.calmevio.baiteji.view.PullToRefreshView;
import com.calmevio.baiteji.zxing.android.CaptureActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The presenter is built with this fragment as its view, so the V* methods below take the reply
 * beans for requests sent through pMultiplexing. PullToRefreshView calls back into onFooterRefresh
 * and onHeaderRefresh.
 */
public class Fragment1 extends Fragment implements View.OnClickListener, ContractInterface.VAppShow, ContractInterface.VListLocalw
        , ContractInterface.VListRecommend,ContractInterface.VgetRegion,ContractInterface.VQRAuth,PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.Fragment1_Address)
    LinearLayout Fragment1Address;
    @BindView(R.id.Fragment1_Address_Text)
    TextView Fragment1AddressText;
    @BindView(R.id.Fragment1_News)
    ImageView Fragment1News;
    @BindView(R.id.Fragment1_Scan)
    ImageView Fragment1Scan;
    @BindView(R.id.patientedittext_fragment1)
    TextView patientedittextFragment1;
    @BindView(R.id.Fragment1_Search_Linear)
    LinearLayout Fragment1SearchLinear;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.RecommendedSpecialty_LinearLayout)
    LinearLayout RecommendedSpecialtyLinearLayout;
    @BindView(R.id.RecommendedSpecialty_GridView)
    GridViewForScrollView RecommendedSpecialty_GridView;
    @BindView(R.id.LocalSpecialty_XRecycler)
    RecyclerView LocalSpecialtyXRecycler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment1_PullToRefreshView)
    PullToRefreshView fragment1PullToRefreshView;
    @BindView(R.id.Fragment1_LinearLayout)
    LinearLayout Fragment1LinearLayout;
    private boolean isViewCreated; // 界面是否已创建完成
    private boolean isUIVisible;   // 是否可见状态为true
    View view;
    /**
     * Request code for the QR scanner; its result is read in onActivityResult.
     */
    private static final int REQUEST_CODE = 111;
    PopupWindow popupWindow;
    /**
     * Request code for the address picker; onActivityResult uses its result to switch region.
     */
    private static final int REQUEST_AddressCODE = 222;
    /**
     * On a grant for this code, onRequestPermissionsResult stores the Android ID in IMEI.
     */
    private static final int REQUEST_READ_PHONE_STATE = 1;
    RecommendedSpecialtyAdapter recommendedSpecialtyAdapter;
    /**
     * Shared by reference with recommendedSpecialtyAdapter, so clearing and refilling it and then
     * notifying redraws the grid.
     */
    List<RecommendedSpecialtyBean.DataBean.ListBean> RecommendedSpecialtylist = new ArrayList<>();
    /**
     * Also shared with localSpecialtyAdapter; pages are appended to it, and it is cleared only
     * when the region changes.
     */
    List<LocalSpecialtyBean.DataBean.ListBean> localSpecialtyList = new ArrayList<>();
    LocalSpecialtyAdapter localSpecialtyAdapter;
    /**
     * mCity holds the located city, or the fallback city when location fails; VgetRegion puts it
     * in the address label.
     */
    private String mDistrict, mStreet, mStreetNum, mCity;
    private String address;
    /**
     * Banner entries from the appShow reply; the banner click handlers index into it by page
     * position.
     */
    List<AppShowBean.DataBean.ImageUrlBean> list = new ArrayList<>();
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Number of the last local page requested; 1 after each region change.
     */
    int page = 1;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private int LOCATION = 2;
    /**
     * Region id sent as "id" for listLocal; it stays "2" until a region lookup or an address pick
     * replaces it.
     */
    private String listLocalID = "2";
    String IMEI = "";
    /**
     * Turned false by an empty local page, which stops footer pulls from requesting more; any
     * non-empty page turns it true again.
     */
    boolean isgoods = true;
    /**
     * Backing data for the banner when getBannerData builds it; its loader reads image URLs from
     * here by position.
     */
    List<MyBanner> myBannerList = new ArrayList<>();

    /**
     * Inflates and binds the layout, marks the view as created, then tries lazyLoad so data loads
     * at once if the tab is already visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //绑定布局 返回View
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout1, null);
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true; // 界面已经创建完成
        //调用懒加载方法
        lazyLoad();
        return view;
    }

    /**
     * The visibility hint can come before or after onCreateView; whichever of the two comes last
     * sets the second flag and lets lazyLoad run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Runs loadData only when both flags are true, then clears both so later visibility changes
     * don't reload. Trace: hint true before the view exists leaves isUIVisible true and returns;
     * onCreateView then sets isViewCreated and loads. A recreated view sets isViewCreated again,
     * so the next visible hint reloads.
     */
    private void lazyLoad() {
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        loadData();
        isViewCreated = false;
        isUIVisible = false;
    }

    /**
     * Each call builds a new presenter before any request is sent. All setup steps share one try
     * block, so an exception in an early step, such as the drawable lookup, skips every listener
     * and request after it.
     */
    private void loadData() {
        pMultiplexing = new MyPresenter(this);
        try {
            Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.patientedittext_fragment1_ss);
            // setCompoundDrawables draws the drawable at its set bounds, so the search icon needs
            // explicit bounds (50 by 40 px) or it has no size.
            img.setBounds(0, 0, 50, 40);
            patientedittextFragment1.setCompoundDrawables(img, null, null, null);
            patientedittextFragment1.setCompoundDrawablePadding(10);
            pMultiplexing.Pmultiplexing(null, "btj/home/appShow", "appShow", "GET");
            Fragment1Address.setOnClickListener(this);
            patientedittextFragment1.setOnClickListener(this);
            Fragment1News.setOnClickListener(this);
            Fragment1Scan.setOnClickListener(this);
            fragment1PullToRefreshView.setOnFooterRefreshListener(this);
            fragment1PullToRefreshView.setOnHeaderRefreshListener(this);
            // Switches the host to tab index 1; the cast needs the host activity to be a
            // ShowActivity.
            RecommendedSpecialtyLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ShowActivity) getActivity()).SelectSwitch(1);
                }
            });
            recommendedSpecialtyAdapter = new RecommendedSpecialtyAdapter(getActivity(), RecommendedSpecialtylist);
            RecommendedSpecialty_GridView.setAdapter(recommendedSpecialtyAdapter);
            recommendedSpecialtyAdapter.setListener(new RecommendedSpecialtyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    Intent intent = new Intent(getActivity(), SpecialtyDetailsActivity.class);
                    intent.putExtra("type", "首页");
                    // The id is turned into a String before it goes in the extra.
                    intent.putExtra("SpecialtyDetailsId", "" + RecommendedSpecialtylist.get(pos).getId());
                    startActivity(intent);
                }
            });
            Map<String, Object> Params = new HashMap<>();
            // Recommended items are fetched once, up to 9, with no page number.
            Params.put("pageSize", "9");
            pMultiplexing.Pmultiplexing(Params, "/btj/home/listRecommend", "listRecommend", "GET");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            LocalSpecialtyXRecycler.setLayoutManager(linearLayoutManager);
            localSpecialtyAdapter = new LocalSpecialtyAdapter(getContext(), localSpecialtyList);
            LocalSpecialtyXRecycler.setAdapter(localSpecialtyAdapter);
            localSpecialtyAdapter.setListener(new LocalSpecialtyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    Intent intent = new Intent(getActivity(), SpecialtyDetailsActivity.class);
                    intent.putExtra("type", "首页");
                    intent.putExtra("SpecialtyDetailsId", localSpecialtyList.get(pos).getId());
                    startActivity(intent);
                }
            });
            // The first local page uses whatever listLocalID holds now; once the location lookup
            // succeeds, VgetRegion clears this list and reloads page 1 for the region it finds.
            Map<String, Object> Params1 = new HashMap<>();
            Params1.put("pageNum", "1");
            Params1.put("id", "" + listLocalID);
            Params1.put("pageSize", "5");
            pMultiplexing.Pmultiplexing(Params1, "/btj/home/listLocal", "listLocal", "GET");
            // Location errors are caught on their own, so they are logged apart from the setup
            // errors of the outer block.
            try {
                initLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are invalid after this. Callbacks that arrive later return early.
        unbinder.unbind();
    }

    /**
     * Search and news are gated by Configs.Utils.isFastClick and by login; scan is gated by login
     * and the camera permission; the address picker opens with no gate.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.patientedittext_fragment1: {
                if (Configs.Utils.isFastClick()) {
                    // A non-empty Configs.isisLoge() counts as logged in; otherwise the stored
                    // LoginKet and LoginUserId are blanked and a login prompt popup is shown.
                    if (!TextUtils.isEmpty(Configs.isisLoge())) {
                        Intent intent1 = new Intent(getActivity(), SearchActivity.class);
                        intent1.putExtra("SearchType", "特产");
                        startActivity(intent1);
                    } else {
                        SharedPreferencesUtils.setParam(getActivity(), "LoginKet", "");
                        SharedPreferencesUtils.setParam(getActivity(), "LoginUserId", "");
                        Configs.getpopuwindow(popupWindow, getActivity(), Fragment1LinearLayout, "请登录您的账号", "首页");
                    }
                }

                break;
            }
            case R.id.Fragment1_News: {
                if (Configs.Utils.isFastClick()) {
                    if (!TextUtils.isEmpty(Configs.isisLoge())) {
                        intent = new Intent(getActivity(), MessageListActivity.class);
                        startActivity(intent);
                    } else {
                        SharedPreferencesUtils.setParam(getActivity(), "LoginKet", "");
                        SharedPreferencesUtils.setParam(getActivity(), "LoginUserId", "");
                        Configs.getpopuwindow(popupWindow, getActivity(), Fragment1LinearLayout, "请登录您的账号", "首页");
                    }
                }

                break;
            }
            case R.id.Fragment1_Address:
                intent = new Intent(getActivity(), AddressActivity.class);
                // Passes the current label text to the picker; the picker's answer comes back
                // under REQUEST_AddressCODE.
                intent.putExtra("AddressT", Fragment1AddressText.getText().toString());
                startActivityForResult(intent, REQUEST_AddressCODE);
                break;
            case R.id.Fragment1_Scan: {
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    // Without the camera permission, the request goes out with code 1020 and
                    // onRequestPermissionsResult opens the scanner on a grant; with it, the
                    // scanner opens right away with the same extra.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1020);
                    } else {
                        Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
                        intent1.putExtra("type", "请将二维码放入取景框内");
                        startActivityForResult(intent1, REQUEST_CODE);
                    }
                } else {
                    SharedPreferencesUtils.setParam(getActivity(), "LoginKet", "");
                    SharedPreferencesUtils.setParam(getActivity(), "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, getActivity(), Fragment1LinearLayout, "请登录您的账号", "首页");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes other than these two are ignored.
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    IMEI = DeviceIdUtil.getAndroidId(getActivity());
                }
                break;
            }
            case 1020: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.putExtra("type", "请将二维码放入取景框内");
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Toast.makeText(getActivity(), "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Handles two results: a QR scan, which is sent for authorisation, and an address pick, which
     * switches the local list to the chosen region.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("qr_scan_result");
                //将扫描出的信息显示出来
                LogUtil.e(scanResult + "-----扫描返回");
                // The scanned text goes as qrid with the stored user id in a POST; VQRAuth shows
                // the reply message. A missing user id is sent as "".
                String  LoginUserId = (String) SharedPreferencesUtils.getParam(getActivity(), "LoginUserId", "");
                Map<String, Object> Params = new HashMap<>();
                Params.put("qrid", scanResult);
                Params.put("userId", LoginUserId);
                pMultiplexing.Pmultiplexing(Params, "btj/login/QRAuth/", "VQRAuth", "POST");
            }
        }
        if (requestCode == REQUEST_AddressCODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String text = bundle.getString("address_text");
                String ID = bundle.getString("address_id");
                LogUtil.e(text + "-----地址返回");
                // The label takes the returned text even when no id comes back; only a non-empty
                // id persists the choice and reloads the list.
                Fragment1AddressText.setText(text);
                if (!TextUtils.isEmpty(ID)) {
                    // The city name is stored under "listLocalIDs", and the location callback
                    // reads that key to prefer this city over the located one.
                    SharedPreferencesUtils.setParam(getActivity(), "listLocalIDs", "" + text);
                    SharedPreferencesUtils.setParam(getActivity(), "listLocalStringID", "" + ID);
                    listLocalID = "" + ID;
                    // Paging restarts with the new region, so the first footer pull after it asks
                    // for page 2.
                    page = 1;
                    // Cleared before the request because VListLocalw always appends; without this,
                    // page 1 of the new region would follow the old region's items.
                    localSpecialtyList.clear();
                    localSpecialtyAdapter.notifyDataSetChanged();
                    Map<String, Object> Params1 = new HashMap<>();
                    Params1.put("pageNum", "" + 1);
                    Params1.put("id", "" + ID);
                    Params1.put("pageSize", "5");
                    pMultiplexing.Pmultiplexing(Params1, "/btj/home/listLocal", "listLocal", "GET");
                }
            }
        }

    }

    /**
     * Returns early once the view is gone. On code 0 the field list is refilled: a non-empty list
     * goes to getBannerData1, and an empty one to getBannerData, which then sets empty banner
     * data.
     */
    @Override
    public void VappShow(AppShowBean bean) {
        if (getView() == null) {
            return;
        }
        if (bean.getCode() == 0) {
            list.clear();
            list.addAll(bean.getData().getImageUrl());
            if (list.size() > 0)
                getBannerData1(list);
            else
                getBannerData();
        }
    }

    /**
     * Copies each entry of the field list into a MyBanner in myBannerList; the image loader looks
     * up the URL by position in that list, not through the model argument.
     */
    public void getBannerData() {
        myBannerList.clear();
        MyBanner[] myBanners = new MyBanner[list.size()];
        for (int i = 0; i < list.size(); i++) {
            MyBanner myBanner = new MyBanner();
            myBanner.setImageUrl(list.get(i).getImageUrl());
            myBanner.setLinkUrl(list.get(i).getLinkUrl());
            myBanners[i] = myBanner;
        }
        myBannerList.addAll(Arrays.asList(myBanners));
        banner.setBannerData(myBannerList);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Images are centre-cropped with rounded corners (GlideRoundTransform(10)) and
                // skip Glide's disk cache.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10));
                Glide.with(getActivity()).load(myBannerList.get(position).getImageUrl()).apply(options).into((ImageView) view);
            }
        });
        banner.setPageChangeDuration(3000);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Link routing: an empty link does nothing; a link containing "/spe/" passes the
                // text after it as the id; any other link is passed whole. Example: "x/spe/42" has
                // "/spe/" at index 1, so the substring starts at 6 and the id is "42".
                if (!TextUtils.isEmpty(list.get(position).getLinkUrl())) {
                    if (list.get(position).getLinkUrl().indexOf("/spe/") != -1) {
                        String ID = list.get(position).getLinkUrl().substring(list.get(position).getLinkUrl().indexOf("/spe/") + 5, list.get(position).getLinkUrl().length());
                        Intent intent = new Intent(getActivity(), SpecialtyDetailsActivity.class);
                        intent.putExtra("type", "首页");
                        intent.putExtra("SpecialtyDetailsId", ID);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), SpecialtyDetailsActivity.class);
                        intent.putExtra("type", "首页");
                        intent.putExtra("SpecialtyDetailsId", "" + list.get(position).getLinkUrl());
                        startActivity(intent);
                    }
                }
            }
        });
        banner.setPageTransformer(Transformer.Default);
    }

    /**
     * Builds XBannerBeans with the link as title and the image as URL, and the loader reads the
     * URL straight from the model. The parameter shadows the field, so the click handler names
     * Fragment1.this.list; VappShow passes that same field in, so both refer to one list.
     */
    public void getBannerData1(List<AppShowBean.DataBean.ImageUrlBean> list) {
        List<XBannerBean> list1 = new ArrayList<>();
        int size = list.size();
        XBannerBean[] xBannerBeans = new XBannerBean[size];
        for (int i = 0; i < size; i++) {
            String imageUrl = list.get(i).getImageUrl();
            XBannerBean xBannerBean = new XBannerBean();
            xBannerBean.setXBannerTitle(list.get(i).getLinkUrl());
            xBannerBean.setXBannerUrl(imageUrl);
            xBannerBeans[i] = xBannerBean;
        }
        list1.addAll(Arrays.asList(xBannerBeans));
        banner.setBannerData(list1);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10));
                Glide.with(getActivity()).load(((XBannerBean) model).getXBannerUrl()).apply(options).into((ImageView) view); //通过图片加载框架加载图片
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (!TextUtils.isEmpty(Fragment1.this.list.get(position).getLinkUrl())) {
                    if (Fragment1.this.list.get(position).getLinkUrl().indexOf("/spe/") != -1) {
                        String ID = Fragment1.this.list.get(position).getLinkUrl().substring(Fragment1.this.list.get(position).getLinkUrl().indexOf("/spe/") + 5, Fragment1.this.list.get(position).getLinkUrl().length());
                        Intent intent = new Intent(getActivity(), SpecialtyDetailsActivity.class);
                        intent.putExtra("type", "首页");
                        intent.putExtra("SpecialtyDetailsId", ID);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), SpecialtyDetailsActivity.class);
                        intent.putExtra("type", "首页");
                        intent.putExtra("SpecialtyDetailsId", "" + Fragment1.this.list.get(position).getLinkUrl());
                        startActivity(intent);
                    }
                }
            }
        });
        banner.setPageTransformer(Transformer.Default);
    }

    /**
     * Ends the footer spinner before checking the code, so a failed page also stops it.
     */
    @Override
    public void VListLocalw(LocalSpecialtyBean localSpecialtyBean) {
        if (getView() == null) {
            return;
        }
        fragment1PullToRefreshView.onFooterRefreshComplete();
        if (localSpecialtyBean.getCode() == 0) {
            // Example: pages 1 to 3 hold items and page 4 is empty, so isgoods turns false and
            // page stays 4; later footer pulls only end the spinner.
            if (localSpecialtyBean.getData().getList().size() > 0) {
                isgoods = true;
                localSpecialtyList.addAll(localSpecialtyBean.getData().getList());
                localSpecialtyAdapter.notifyDataSetChanged();
            } else {
                isgoods = false;
            }

        }
    }

    /**
     * The grid is replaced only when the reply has items; an empty or failed reply keeps the items
     * already shown.
     */
    @Override
    public void VListRecommend(RecommendedSpecialtyBean recommendedSpecialtyBean) {
        if (recommendedSpecialtyBean.getCode() == 0) {
            if (recommendedSpecialtyBean.getData().getList().size() > 0) {
                RecommendedSpecialtylist.clear();
                RecommendedSpecialtylist.addAll(recommendedSpecialtyBean.getData().getList());
                recommendedSpecialtyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 定位
     */
    private void initLocation() throws Exception {
        // The privacy flags are set before the client is built.
        AMapLocationClient.updatePrivacyShow(getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(getContext(), true);
        // Destroys a client left by an earlier loadData so that only one client runs.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //true:是否返回地址信息（默认返回地址信息） 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //是否只定位一次 'true'：单次定位；'false':连续定位
        mLocationOption.setOnceLocation(true);
        //SDK连续定位之间是否需要强制刷新WIFI,默认是false,设为true会影响定位的速度,设为false能够保证定位速度
        mLocationOption.setWifiActiveScan(true);
        //false 禁止模拟定位
        mLocationOption.setMockEnable(false);
        // 定位间隔时间
        mLocationOption.setInterval(2000);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        // 关闭缓存机制 true:开启位置缓存机制;false:关闭位置缓存 机制
        mLocationOption.setLocationCacheEnable(false);
        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * 定位监听回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The city the user last chose (or the last region found), or "" if none was stored.
            String listLocalID1 = (String) SharedPreferencesUtils.getParam(getActivity(), "listLocalIDs", "");
            // A null location sends nothing, so the label and region stay as they were.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    //获取定位类型
                    amapLocation.getLocationType();
                    //获取纬度
                    amapLocation.getLatitude();
                    //获取经度
                    amapLocation.getLongitude();
                    //获取精度信息
                    amapLocation.getAccuracy();
                    //地址
                    amapLocation.getAddress();
                    //国家信息
                    amapLocation.getCountry();
                    //省信息
                    amapLocation.getProvince();
                    //城市信息
                    mCity = amapLocation.getCity();
                    //城区信息
                    mDistrict = amapLocation.getDistrict();
                    //街道信息
                    mStreet = amapLocation.getStreet();
                    //街道门牌号信息
                    mStreetNum = amapLocation.getStreetNum();
                    //城市编码
                    amapLocation.getCityCode();
                    //地区编码
                    amapLocation.getAdCode();
                    //获取当前定位点的AOI信息
                    amapLocation.getAoiName();
                    //建筑ID
                    amapLocation.getBuildingId();
                    //楼层
                    amapLocation.getFloor();
                    // Of the values read above, only city, district, street and street number are
                    // kept; address is kept below.
                    LogUtil.e(mCity + "----" + mDistrict);
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    address = amapLocation.getAddress();
                    // The city name sent is chosen like this: a stored name that differs from the
                    // located city is sent as stored; a stored name equal to it sends the located
                    // city, which is the same text; no stored name sends the located city. So a
                    // stored name always wins.
                    if (!TextUtils.isEmpty(listLocalID1)) {
                        if (!mCity.equals(listLocalID1)) {
                            Map<String, Object> Params = new HashMap<>();
                            Params.put("cityName", listLocalID1);
                            pMultiplexing.Pmultiplexing(Params, "btj/common/getRegion", "getRegion", "GET");
                        } else {
                            Map<String, Object> Params = new HashMap<>();
                            Params.put("cityName", mCity);
                            pMultiplexing.Pmultiplexing(Params, "btj/common/getRegion", "getRegion", "GET");
                        }
                    } else {
                        Map<String, Object> Params = new HashMap<>();
                        Params.put("cityName", mCity);
                        pMultiplexing.Pmultiplexing(Params, "btj/common/getRegion", "getRegion", "GET");
                    }
                } else {
                    //定位失败
                    LogUtil.e("AmapErrorlocation Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    // When location fails, this fixed city is looked up instead, and mCity holds
                    // it so VgetRegion can show it in the label.
                    mCity = "北京市";
                    Map<String, Object> Params = new HashMap<>();
                    Params.put("cityName", mCity);
                    pMultiplexing.Pmultiplexing(Params, "btj/common/getRegion", "getRegion", "GET");
                }
            }
        }

    };

    /**
     * The location client is released with the fragment, not with its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 定位只在懒加载后才会初始化
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 获取签名的SHA1
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void VgetRegion(getRegionBean getRegionBean) {
        if (getView() == null) {
            return;
        }
        // The label shows mCity, the located or fallback city, when the lookup fails; on code 0 it
        // shows the region the reply names.
        Fragment1AddressText.setText(mCity);
            if (getRegionBean.getCode() == 0) {
                Fragment1AddressText.setText(getRegionBean.getData().getName());
                // The stored name and id are the keys the location callback and the address path
                // also use, so the next launch prefers this region.
                SharedPreferencesUtils.setParam(getActivity(), "listLocalIDs", "" + getRegionBean.getData().getName());
                SharedPreferencesUtils.setParam(getActivity(), "listLocalStringID", "" + getRegionBean.getData().getId());
                listLocalID = "" + getRegionBean.getData().getId();
                // Resets paging and clears the list the same way an address pick does, since the
                // reply for page 1 is appended.
                page = 1;
                localSpecialtyList.clear();
                localSpecialtyAdapter.notifyDataSetChanged();
                Map<String, Object> Params = new HashMap<>();
                Params.put("pageNum", "1");
                Params.put("id", "" + listLocalID);
                Params.put("pageSize", "5");
                pMultiplexing.Pmultiplexing(Params, "/btj/home/listLocal", "listLocal", "GET");
            }
    }

    /**
     * Shows the reply message whatever its code.
     */
    @Override
    public void VQRAuth(CollectionBean bean) {
        Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Later pages ask for 5 items, as page 1 does. page is incremented before the request, so it
        // counts pages requested, not pages received.
        if (isgoods) {
            page++;
            Map<String, Object> Params = new HashMap<>();
            Params.put("pageNum", "" + page);
            Params.put("id", "" + listLocalID);
            Params.put("pageSize", "5");
            // The reply comes to VListLocalw, which appends the new page and ends the spinner.
            pMultiplexing.Pmultiplexing(Params, "/btj/home/listLocal", "listLocal", "GET");
        } else {
            // With no more pages, only the spinner ends and page is not incremented.
            fragment1PullToRefreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Ends the header spinner at once; a header pull does not reload any data.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        fragment1PullToRefreshView.onHeaderRefreshComplete();
    }
}
