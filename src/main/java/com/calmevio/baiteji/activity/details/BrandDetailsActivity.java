/*
 * Shows one brand's detail screen. The brand id comes from the launching intent and drives three
 * GET requests: the brand record, its related stores and its related products. Each result arrives
 * in the view callback whose name matches the request tag. After the first successful detail
 * response, `list` holds exactly one brand, and the click handlers and the praise and favorite
 * callbacks all read it at index 0. Praise and favorite taps flip that entry's flag before
 * posting. The matching callback then either redraws the icon from the flag or flips it back on
 * failure.
 */
package com.calmevio.baiteji.activity.details;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.bwq.html_resolve.HtmlSpanner;
import com.example.bwq.html_resolve.LinkMovementMethodExt;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.fragment1.SearchResultsReturnActivity;
import com.calmevio.baiteji.adapter.details.BrandDetailsItStoresAdapter;
import com.calmevio.baiteji.adapter.details.BrandDetailsItsProductsAdapter;
import com.calmevio.baiteji.bean.BrandDetailsBean;
import com.calmevio.baiteji.bean.BrandDetailsItStoresBean;
import com.calmevio.baiteji.bean.BrandDetailsItsProductsBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.utile.ToastUtile;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request tag sent below (BrandDetails, Collection, TheThumbsUp, BrandDetailsItStores,
 * BrandDetailsItsProducts) matches one of the view callbacks implemented here. All five clickable
 * layouts share the single onClick listener.
 */
public class BrandDetailsActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VBrandDetails, ContractInterface.VCollection, ContractInterface.VTheThumbsUp, ContractInterface.VBrandDetailsItStores, ContractInterface.VBrandDetailsItsProducts {

    @BindView(R.id.BrandDetailsActivity_Finish)
    LinearLayout BrandDetailsActivityFinish;
    @BindView(R.id.BrandDetailsActivity_ImageView)
    CustomRoundAngleImageView BrandDetailsActivityImageView;
    @BindView(R.id.BrandDetailsActivity_BrandName)
    TextView BrandDetailsActivityBrandName;
    @BindView(R.id.BrandDetailsActivity_BrandContent)
    TextView BrandDetailsActivityBrandContent;
    @BindView(R.id.BrandDetailsActivity_Culture)
    TextView BrandDetailsActivityCulture;
    @BindView(R.id.BrandDetailsActivity_Culture_putAway)
    ImageView BrandDetailsActivityCulturePutAway;
    @BindView(R.id.BrandDetailsActivity_CultureClickqbText)
    TextView BrandDetailsActivityCultureClickqbText;
    @BindView(R.id.BrandDetailsActivity_Cultureqb)
    TextView BrandDetailsActivityCultureqb;
    @BindView(R.id.BrandDetailsActivity_Culture_Clickqb)
    LinearLayout BrandDetailsActivityCultureClickqb;
    @BindView(R.id.BrandDetailsActivity_ItStoresRecycler)
    RecyclerView BrandDetailsActivityItStoresRecycler;
    @BindView(R.id.BrandDetailsActivity_ItsProductsRecycler)
    RecyclerView BrandDetailsActivityItsProductsRecycler;
    @BindView(R.id.BrandDetailsActivity_giveTheThumbsUpImage)
    ImageView BrandDetailsActivityGiveTheThumbsUpImage;
    @BindView(R.id.BrandDetailsActivity_giveTheThumbsUp)
    LinearLayout BrandDetailsActivityGiveTheThumbsUp;
    @BindView(R.id.BrandDetailsActivity_CollectionImage)
    ImageView BrandDetailsActivityCollectionImage;
    @BindView(R.id.BrandDetailsActivity_Collection)
    LinearLayout BrandDetailsActivityCollection;
    @BindView(R.id.BrandDetailsActivity_ProductList)
    LinearLayout BrandDetailsActivityProductList;
    @BindView(R.id.BrandDetailsActivity_LinearLayout)
    LinearLayout BrandDetailsActivityLinearLayout;
    @BindView(R.id.BrandDetailsActivity_ItsProductsLinearLayout)
    LinearLayout BrandDetailsActivityItsProductsLinearLayout;
    @BindView(R.id.BrandDetailsActivity_ItStoresLinearLayout)
    LinearLayout BrandDetailsActivityItStoresLinearLayout;
    @BindView(R.id.BrandDetailsActivity_WebBiew)
    TextView BrandDetailsActivityWebBiew;

    /**
     * True while the short history view is shown and the full one hidden, so the first tap on the
     * toggle switches to the full text.
     */
    Boolean IsCulture = true;
    /**
     * Read from the "BrandDetailsId" extra and used both as a path segment and as typeId. Without
     * the extra it is null and the detail path ends in "null".
     */
    String BrandDetailsId;
    ContractInterface.PMultiplexing pMultiplexing;
    PopupWindow popupWindow;
    /**
     * Holds at most one entry, because VBrandDetails always clears it before adding the new brand.
     * Every handler reads index 0 only after checking isEmpty or after a request that such a check
     * guarded.
     */
    List<BrandDetailsBean.DataBean> list = new ArrayList<>();
    List<BrandDetailsItStoresBean.DataBean> brandDetailsItStoresBeanList = new ArrayList<>();
    List<BrandDetailsItsProductsBean.DataBean> brandDetailsItsProductsBeanList = new ArrayList<>();
    BrandDetailsItStoresAdapter brandDetailsItStoresAdapter;
    BrandDetailsItsProductsAdapter brandDetailsItsProductsAdapter;
    HtmlSpanner htmlSpanner;
    /**
     * Created on the main thread, so its messages are handled there. The same instance is given to
     * HtmlSpanner and to LinkMovementMethodExt. Only messages with what == 1 are acted on, and
     * their obj is cast to String and logged.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String jjurl = (String) msg.obj;
                LogUtil.e("jjurl>>" + jjurl);
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_brand_details;
    }

    @Override
    public void setcCreate() {
        // Must run before the requests below, since each of them embeds this id.
        BrandDetailsId = getIntent().getStringExtra("BrandDetailsId");
        pMultiplexing = new MyPresenter(this);
        // The detail response fills `list`, which the praise, favorite and product-list taps
        // depend on. Until it arrives, those taps do nothing.
        pMultiplexing.Pmultiplexing(null, "btj/brand/detail/" + BrandDetailsId, "BrandDetails", "GET");
        BrandDetailsActivityFinish.setOnClickListener(this);
        BrandDetailsActivityCultureClickqb.setOnClickListener(this);
        BrandDetailsActivityGiveTheThumbsUp.setOnClickListener(this);
        BrandDetailsActivityCollection.setOnClickListener(this);
        BrandDetailsActivityProductList.setOnClickListener(this);

        //it门店列表
        LinearLayoutManager brandLLayoutManager = new LinearLayoutManager(this);//控制排列方向
        // Both related lists scroll horizontally. Each adapter receives the field list that its
        // callback later refills in place.
        brandLLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平布局
        BrandDetailsActivityItStoresRecycler.setLayoutManager(brandLLayoutManager);//布置
        brandDetailsItStoresAdapter = new BrandDetailsItStoresAdapter(this, brandDetailsItStoresBeanList);//创建门店适配
        BrandDetailsActivityItStoresRecycler.setAdapter(brandDetailsItStoresAdapter);
        // The adapter reports a position that indexes brandDetailsItStoresBeanList, so that list
        // must stay in step with what the adapter shows.
        brandDetailsItStoresAdapter.setListener(new BrandDetailsItStoresAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(BrandDetailsActivity.this, StoreDetailsActivity.class);
                intent.putExtra("StoreDetailsID", brandDetailsItStoresBeanList.get(position).getId());
                startActivity(intent);
            }
        });
        // typeId goes in as the raw id here. The product map below concatenates it with "", so a
        // null id is sent as the string "null" there.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "brand");
        map.put("typeId", BrandDetailsId);
        pMultiplexing.Pmultiplexing(map, "btj/common/getRelationShop/", "BrandDetailsItStores", "GET");
        //its产品列表
        LinearLayoutManager BrandDetailsItsProductsLLayoutManager = new LinearLayoutManager(this);//控制排列方向
        BrandDetailsItsProductsLLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平布局
        BrandDetailsActivityItsProductsRecycler.setLayoutManager(BrandDetailsItsProductsLLayoutManager);//布置
        brandDetailsItsProductsAdapter = new BrandDetailsItsProductsAdapter(this, brandDetailsItsProductsBeanList);//创建产品适配
        BrandDetailsActivityItsProductsRecycler.setAdapter(brandDetailsItsProductsAdapter);
        brandDetailsItsProductsAdapter.setListener(new BrandDetailsItsProductsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(BrandDetailsActivity.this, ProductDetailsActivity.class);
                intent.putExtra("ProductDetailsId", brandDetailsItsProductsBeanList.get(position).getId());
                startActivity(intent);
            }
        });
        Map map1 = new HashMap<>();
        map1.put("type", "brand");
        map1.put("typeId", "" + BrandDetailsId);
        pMultiplexing.Pmultiplexing(map1, "btj/common/getRelationProduct/", "BrandDetailsItsProducts", "GET");
    }

    @Override
    protected void onResume() {
        // Sends the same three requests as setcCreate so praise, favorite and the related lists
        // reflect changes made on other screens. A presenter is created first if none exists. Both
        // branches send identical requests.
        super.onResume();
        if (pMultiplexing != null) {
            pMultiplexing.Pmultiplexing(null, "btj/brand/detail/" + BrandDetailsId, "BrandDetails", "GET");
            Map<String, Object> map = new HashMap<>();
            map.put("type", "brand");
            map.put("typeId", BrandDetailsId);
            pMultiplexing.Pmultiplexing(map, "btj/common/getRelationShop/", "BrandDetailsItStores", "GET");
            Map map1 = new HashMap<>();
            map1.put("type", "brand");
            map1.put("typeId", "" + BrandDetailsId);
            pMultiplexing.Pmultiplexing(map1, "btj/common/getRelationProduct/", "BrandDetailsItsProducts", "GET");
        } else {
            pMultiplexing = new MyPresenter(this);
            pMultiplexing.Pmultiplexing(null, "btj/brand/detail/" + BrandDetailsId, "BrandDetails", "GET");
            Map<String, Object> map = new HashMap<>();
            map.put("type", "brand");
            map.put("typeId", BrandDetailsId);
            pMultiplexing.Pmultiplexing(map, "btj/common/getRelationShop/", "BrandDetailsItStores", "GET");
            Map map1 = new HashMap<>();
            map1.put("type", "brand");
            map1.put("typeId", "" + BrandDetailsId);
            pMultiplexing.Pmultiplexing(map1, "btj/common/getRelationProduct/", "BrandDetailsItsProducts", "GET");
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the five cases fall through and do nothing.
        switch (v.getId()) {
            case R.id.BrandDetailsActivity_Finish:
                finish();
                break;
            case R.id.BrandDetailsActivity_Culture_Clickqb:
                // Swaps visibility between the short and full history views and switches the
                // toggle's label, color and arrow icon. The background resource is set twice per
                // branch with the same drawable.
                if (IsCulture) {
                    IsCulture = false;
                    BrandDetailsActivityCulture.setVisibility(View.GONE);
                    BrandDetailsActivityCultureqb.setVisibility(View.VISIBLE);
                    BrandDetailsActivityCulturePutAway.setBackgroundResource(R.drawable.put_away);
                    BrandDetailsActivityCultureClickqbText.setText("部分收起");
                    BrandDetailsActivityCultureClickqbText.setTextColor(ContextCompat.getColor(this, R.color.f999999));
                    BrandDetailsActivityCulturePutAway.setBackgroundResource(R.drawable.put_away);
                } else {
                    IsCulture = true;
                    BrandDetailsActivityCulture.setVisibility(View.VISIBLE);
                    BrandDetailsActivityCultureqb.setVisibility(View.GONE);
                    BrandDetailsActivityCulturePutAway.setBackgroundResource(R.drawable.open);
                    BrandDetailsActivityCultureClickqbText.setText("全部展开");
                    BrandDetailsActivityCultureClickqbText.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                    BrandDetailsActivityCulturePutAway.setBackgroundResource(R.drawable.open);
                }
                break;
            case R.id.BrandDetailsActivity_giveTheThumbsUp:
                // An empty or null result from Configs.isisLoge() is treated as logged out and
                // takes the else branch.
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    // Taps before the detail response arrives are ignored, which keeps list.get(0)
                    // in range.
                    if (list.isEmpty()) break;
                    // The flag is flipped optimistically and the new value is sent as the strings
                    // "true" or "false". For example, unpraised becomes true with praiseStatus
                    // "true", and VTheThumbsUp then draws the praised icon or flips the flag back.
                    if (list.get(0).getPraiseStatus()) {
                        list.get(0).setPraiseStatus(false);
                        Map map = new HashMap<>();
                        map.put("praiseStatus", "false");
                        map.put("type", "brand");
                        map.put("typeId", "" + list.get(0).getId());
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    } else {
                        list.get(0).setPraiseStatus(true);
                        Map map = new HashMap<>();
                        map.put("praiseStatus", "true");
                        map.put("type", "brand");
                        map.put("typeId", "" + list.get(0).getId());
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    }
                } else {
                    // Clears the stored "LoginKet" and "LoginUserId" values to empty strings
                    // before showing the login popup anchored on the root layout.
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, BrandDetailsActivity.this, BrandDetailsActivityLinearLayout, "请登录您的账号", "品牌详情");
                }
                break;
            case R.id.BrandDetailsActivity_Collection:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    if (list.isEmpty()) break;
                    // Same optimistic pattern as praise. VCollection redraws the icon on code 0 or
                    // restores the flag otherwise.
                    if (list.get(0).getFavoriteStatus()) {
                        list.get(0).setFavoriteStatus(false);
                        Map map = new HashMap<>();
                        map.put("favoriteStatus", "false");
                        map.put("type", "brand");
                        map.put("typeId", "" + list.get(0).getId());
                        pMultiplexing.Pmultiplexing(map, "btj/common/favorite/update", "Collection", "POST");
                    } else {
                        list.get(0).setFavoriteStatus(true);
                        Map map = new HashMap<>();
                        map.put("favoriteStatus", "true");
                        map.put("type", "brand");
                        map.put("typeId", "" + list.get(0).getId());
                        pMultiplexing.Pmultiplexing(map, "btj/common/favorite/update", "Collection", "POST");
                    }
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, BrandDetailsActivity.this, BrandDetailsActivityLinearLayout, "请登录您的账号", "品牌详情");
                }
                break;
            case R.id.BrandDetailsActivity_ProductList:
                // Needs the loaded brand and a true result from Configs.Utils.isFastClick(). The
                // search screen receives an empty query, the brand id, the product search type and
                // the brand's name and first image.
                if (!list.isEmpty() && Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(BrandDetailsActivity.this, SearchResultsReturnActivity.class);
                    intent.putExtra("SearchContent", "");
                    intent.putExtra("BrandDetailsId", "" + BrandDetailsId);
                    intent.putExtra("SearchType", "产品");
                    intent.putExtra("Type", "品牌详情");
                    // Sends an empty string when the brand has no images, so get(0) is never
                    // called on an empty list.
                    intent.putExtra("ImageUrl", list.get(0).getBrandImageList().isEmpty() ? "" : "" + list.get(0).getBrandImageList().get(0));
                    intent.putExtra("Name", "" + list.get(0).getName());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void VBrandDetails(BrandDetailsBean brandDetailsBean) {
        // Any non-zero code is ignored silently, leaving whatever the screen showed before.
        if (brandDetailsBean.getCode() == 0) {
            list.clear();
            list.add(brandDetailsBean.getData());
            // Only the first image is loaded, if the brand has any.
            if (!list.get(0).getBrandImageList().isEmpty()) {
                Glide.with(BrandDetailsActivity.this).load(list.get(0).getBrandImageList().get(0)).into(BrandDetailsActivityImageView);
            }
            BrandDetailsActivityBrandName.setText(list.get(0).getName());
            BrandDetailsActivityBrandContent.setText(list.get(0).getIntroduction());
            // An empty or null history shows a placeholder text in both views.
            if (!TextUtils.isEmpty(list.get(0).getHistory())) {
                BrandDetailsActivityCulture.setText(list.get(0).getHistory());
                BrandDetailsActivityCultureqb.setText(list.get(0).getHistory());
            } else {
                BrandDetailsActivityCulture.setText("暂无历史简介，期待您的补充");
                BrandDetailsActivityCultureqb.setText("暂无历史简介，期待您的补充");
                BrandDetailsActivityCultureClickqb.setVisibility(View.GONE);
            }
            // The expand toggle appears only for history longer than 80 characters. A 50-character
            // history hides it, while 120 characters shows it. The else branch also re-hides it in
            // the placeholder case.
            if (!TextUtils.isEmpty(list.get(0).getHistory()) && list.get(0).getHistory().length() > 80) {
                BrandDetailsActivityCultureClickqb.setVisibility(View.VISIBLE);
            } else {
                BrandDetailsActivityCultureClickqb.setVisibility(View.GONE);
            }
            // Survey content is HTML rendered into the TextView. A new HtmlSpanner is built on
            // every detail response, sized to the screen's pixel width.
            if (!TextUtils.isEmpty(list.get(0).getSurveyContent())) {
                BrandDetailsActivityWebBiew.setVisibility(View.VISIBLE);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                htmlSpanner = new HtmlSpanner(this, dm.widthPixels, handler);

                setInfo();
            } else {
                BrandDetailsActivityWebBiew.setVisibility(View.GONE);
            }
            // Icons here come straight from the server's statuses, replacing any earlier local
            // flip.
            if (!brandDetailsBean.getData().getPraiseStatus()) {
                BrandDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
            } else {
                BrandDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
            }
            if (!brandDetailsBean.getData().getFavoriteStatus()) {
                BrandDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_wsc);
            } else {
                BrandDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_sc);
            }
        }
    }

    private void setInfo() {
        // Copies the spanner and the HTML into finals before starting the thread, so a later
        // detail response that replaces htmlSpanner or `list` does not change what this thread
        // parses.
        final HtmlSpanner spanner = htmlSpanner;
        final String surveyContent = list.get(0).getSurveyContent();
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Parsing runs off the main thread. Only setText and setMovementMethod are posted
                // back through runOnUiThread, since views must be touched on the UI thread.
                final Spannable spannable = spanner.fromHtml(surveyContent);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 设置LinkMovementMethodExt使img标签生效
                        BrandDetailsActivityWebBiew.setText(spannable);
                        BrandDetailsActivityWebBiew
                                .setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    }
                });
            }
        }).start();
    }

    @Override
    public void VCollection(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            // Index 0 is valid here because the Collection request is only sent after a non-empty
            // check, and `list` is never left empty once filled.
            if (!list.get(0).getFavoriteStatus()) {
                BrandDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_wsc);
            } else {
                BrandDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_sc);
            }
        } else {
            // On a non-zero code the server message is shown; the icon is not redrawn, so the
            // flag set in onClick is turned back to match it.
            list.get(0).setFavoriteStatus(!list.get(0).getFavoriteStatus());
            ToastUtile.CONTENTToast(this, collectionBean.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void VTheThumbsUp(CollectionBean collectionBean) {
        if (collectionBean.getCode() == 0) {
            // The icon reflects the flag that onClick already flipped. On code 0 the local state
            // and the drawn icon therefore agree with what was posted.
            if (!list.get(0).getPraiseStatus()) {
                BrandDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
            } else {
                BrandDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
            }
        } else {
            // On a non-zero code the server message is shown and the local praise flag set in
            // onClick is turned back.
            list.get(0).setPraiseStatus(!list.get(0).getPraiseStatus());
            ToastUtile.CONTENTToast(this, collectionBean.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void VBrandDetailsItStores(BrandDetailsItStoresBean brandDetailsItStoresBeanbean) {
        if (brandDetailsItStoresBeanbean.getCode() == 0) {
            // An empty result hides the stores section but leaves the previous entries in the
            // list. A non-zero code only shows the server message, leaving visibility unchanged.
            if (brandDetailsItStoresBeanbean.getData().size() > 0) {
                BrandDetailsActivityItStoresLinearLayout.setVisibility(View.VISIBLE);
                brandDetailsItStoresBeanList.clear();
                // Refills the adapter's list in place and then notifies, so the click positions
                // keep indexing the same contents the adapter displays.
                brandDetailsItStoresBeanList.addAll(brandDetailsItStoresBeanbean.getData());
                brandDetailsItStoresAdapter.notifyDataSetChanged();
            } else {
                BrandDetailsActivityItStoresLinearLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, brandDetailsItStoresBeanbean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VBrandDetailsItsProducts(BrandDetailsItsProductsBean brandDetailsItsProductsBeanBean) {
        if (brandDetailsItsProductsBeanBean.getCode() == 0) {
            // Mirrors the stores callback: non-empty data shows the section and replaces the list
            // contents, empty data hides it, and a non-zero code shows a toast.
            if (brandDetailsItsProductsBeanBean.getData().size() > 0) {
                BrandDetailsActivityItsProductsLinearLayout.setVisibility(View.VISIBLE);
                brandDetailsItsProductsBeanList.clear();
                brandDetailsItsProductsBeanList.addAll(brandDetailsItsProductsBeanBean.getData());
                brandDetailsItsProductsAdapter.notifyDataSetChanged();
            } else {
                BrandDetailsActivityItsProductsLinearLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, brandDetailsItsProductsBeanBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
