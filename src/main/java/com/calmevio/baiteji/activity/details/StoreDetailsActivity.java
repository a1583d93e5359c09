/*
 * Shows one store's details and lets a logged-in user favorite it, like it, browse its products
 * and read or write a review. Each time the screen becomes visible it asks the presenter for three
 * things: the store itself, its related products and a review. The presenter answers through the
 * matching V* callbacks, and those fill the views. The store callback puts the loaded store at
 * index 0 of list, which the click handlers, the banner and the favorite and like callbacks all
 * read. Favorite and like clicks flip the stored flag before the request is sent, and the callback
 * flips it back if the server reports failure.
 */
package com.calmevio.baiteji.activity.details;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bwq.html_resolve.HtmlSpanner;
import com.example.bwq.html_resolve.LinkMovementMethodExt;
import com.stx.xhb.androidx.XBanner;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.ZoomImageViewActivity;
import com.calmevio.baiteji.activity.fragment1.SearchResultsReturnActivity;
import com.calmevio.baiteji.adapter.details.BrandDetailsItsProductsAdapter;
import com.calmevio.baiteji.bean.BrandDetailsItsProductsBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.MyBanner;
import com.calmevio.baiteji.bean.StoreDetailsBean;
import com.calmevio.baiteji.bean.UserReviewBean;
import com.calmevio.baiteji.bean.UserReviewListBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.utile.ToastUtile;
import com.calmevio.baiteji.view.GlideRoundTransform;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each ContractInterface view interface it implements matches one request tag passed to
 * Pmultiplexing, such as "StoreDetails" to VStoreDetails and "VUserReviewList" to VUserReviewList.
 */
public class StoreDetailsActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VCollection, ContractInterface.VTheThumbsUp, ContractInterface.VStoreDetails, ContractInterface.VBrandDetailsItsProducts, ContractInterface.VUserReview, ContractInterface.VUserReviewList {
    @BindView(R.id.StoreDetailsActivity_Finish)
    LinearLayout StoreDetailsActivityFinish;
    @BindView(R.id.StoreDetailsActivity_XLHRatingBar)
    XLHRatingBar StoreDetailsActivityXLHRatingBar;
    @BindView(R.id.StoreDetailsActivity_XLHRatingBarTextView)
    TextView StoreDetailsActivityXLHRatingBarTextView;
    @BindView(R.id.StoreDetailsActivity_Evaluate)
    TextView StoreDetailsActivityEvaluate;
    @BindView(R.id.StoreDetailsActivity_EvaluateLinearLayout)
    LinearLayout StoreDetailsActivityEvaluateLinearLayout;
    @BindView(R.id.StoreDetailsActivity_ItsProductsRecycler)
    RecyclerView StoreDetailsActivityItsProductsRecycler;
    @BindView(R.id.StoreDetailsActivity_CommentatorContent)
    TextView StoreDetailsActivityCommentatorContent;
    @BindView(R.id.StoreDetailsActivity_CommentatorTime)
    TextView StoreDetailsActivityCommentatorTime;
    @BindView(R.id.StoreDetailsActivity_CommentatorName)
    TextView StoreDetailsActivityCommentatorName;
    @BindView(R.id.StoreDetailsActivity_Banner)
    XBanner StoreDetailsActivityBanner;
    @BindView(R.id.StoreDetailsActivity_WebBiew)
    TextView StoreDetailsActivityWebBiew;
    @BindView(R.id.StoreDetailsActivity_LinearLayout)
    LinearLayout StoreDetailsActivityLinearLayout;
    @BindView(R.id.StoreDetailsActivity_CommentatorLinearLayout)
    RelativeLayout StoreDetailsActivityCommentatorLinearLayout;
    @BindView(R.id.StoreDetailsActivity_CommentatorImage)
    ImageView StoreDetailsActivityCommentatorImage;
    @BindView(R.id.StoreDetailsActivity_giveTheThumbsUpImage)
    ImageView StoreDetailsActivityGiveTheThumbsUpImage;
    @BindView(R.id.StoreDetailsActivity_Collection)
    LinearLayout StoreDetailsActivityCollection;
    @BindView(R.id.StoreDetailsActivity_AddressName)
    TextView StoreDetailsActivityAddressName;
    @BindView(R.id.StoreDetailsActivity_CollectionImage)
    ImageView StoreDetailsActivityCollectionImage;
    @BindView(R.id.StoreDetailsActivity_giveTheThumbsUp)
    LinearLayout StoreDetailsActivityGiveTheThumbsUp;
    @BindView(R.id.StoreDetailsActivity_ProductList)
    LinearLayout StoreDetailsActivityProductList;
    @BindView(R.id.StoreDetailsActivity_Comments_Clickqb)
    TextView StoreDetailsActivityCommentsClickqb;
    @BindView(R.id.StoreDetailsActivity_specialtyName)
    TextView StoreDetailsActivitySpecialtyName;

    /**
     * Holds at most one store, because VStoreDetails clears it before adding. Code that reads
     * index 0 either checks isEmpty first or runs after a successful store load.
     */
    List<StoreDetailsBean.DataBean> list = new ArrayList<>();
    /**
     * Passed to Configs.getpopuwindow whenever a click needs login.
     */
    PopupWindow popupWindow;
    /**
     * Presenter that sends every request from this screen. The tag string in each call picks which
     * callback here receives the answer.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Store id from the launching intent. It is put in request paths and parameters and in the
     * extras of the screens started from here.
     */
    String StoreDetailsID;
    /**
     * The same list instance is handed to the adapter in setcCreate. VBrandDetailsItsProducts
     * refills it in place, so it must not be reassigned.
     */
    List<BrandDetailsItsProductsBean.DataBean> brandDetailsItsProductsBeanList = new ArrayList<>();
    BrandDetailsItsProductsAdapter brandDetailsItsProductsAdapter;
    /**
     * Built again on each successful store load, using the current screen width, and read by
     * setInfo.
     */
    HtmlSpanner htmlSpanner;

    @Override
    public int getLayout() {
        return R.layout.activity_store_details;
    }

    /**
     * Called by BaseActivity during setup. It only wires the presenter, listeners and product
     * list; data loading happens in onStart.
     */
    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter(this);
        // Read before onStart runs, so every request made there already has the id.
        StoreDetailsID = getIntent().getStringExtra("StoreDetailsID");
        StoreDetailsActivityFinish.setOnClickListener(this);
        StoreDetailsActivityGiveTheThumbsUp.setOnClickListener(this);
        StoreDetailsActivityCollection.setOnClickListener(this);
        StoreDetailsActivityProductList.setOnClickListener(this);
        StoreDetailsActivityCommentsClickqb.setOnClickListener(this);
        // Related products scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        StoreDetailsActivityItsProductsRecycler.setLayoutManager(linearLayoutManager);
        brandDetailsItsProductsAdapter = new BrandDetailsItsProductsAdapter(this, brandDetailsItsProductsBeanList);
        StoreDetailsActivityItsProductsRecycler.setAdapter(brandDetailsItsProductsAdapter);
        brandDetailsItsProductsAdapter.setListener(new BrandDetailsItsProductsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int potsition) {
                // The position indexes the same list the adapter shows, so the tapped product's id
                // is sent as ProductDetailsId.
                Intent intent = new Intent(StoreDetailsActivity.this, ProductDetailsActivity.class);
                intent.putExtra("ProductDetailsId", brandDetailsItsProductsBeanList.get(potsition).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Held per instance, so a banner page saved by this store screen is restored only on this
     * screen.
     */
    private int potsition;

    /**
     * Records the banner page shown when the screen is left, so onStart can return to it.
     */
    @Override
    public void onPause() {
        super.onPause();
        potsition = StoreDetailsActivityBanner.getBannerCurrentItem();
    }

    /**
     * Runs on first show and again whenever the user comes back, for example from the review or
     * login screens. All three requests are sent again each time, which refreshes favorite, like
     * and review state.
     */
    protected void onStart() {
        super.onStart();
        // Page 0 is the banner's default, so only a nonzero saved page is restored.
        if (potsition != 0 && StoreDetailsActivityBanner != null) {
            StoreDetailsActivityBanner.setBannerCurrentItem(potsition);
        }
        // Both branches send the same three GET requests. The else branch first builds the
        // presenter if it is still null.
        if (pMultiplexing != null) {
            pMultiplexing.Pmultiplexing(null, "btj/shop/detail/" + StoreDetailsID, "StoreDetails", "GET");
            Map<String, Object> datamap = new HashMap<>();
            datamap.put("type", "shop");
            datamap.put("typeId", StoreDetailsID);
            // Related products are asked for by type "shop" plus the store id, not by a path
            // segment as the detail request is.
            pMultiplexing.Pmultiplexing(datamap, "btj/common/getRelationProduct/", "BrandDetailsItsProducts", "GET");
            Map<String, Object> dmap = new HashMap<>();
            dmap.put("type", "shop");
            dmap.put("typeId", StoreDetailsID);
            // Its answer decides whether VUserReview shows a review directly or asks for the
            // review list.
            pMultiplexing.Pmultiplexing(dmap, "btj/review/userReview/", "VUserReview", "GET");
        } else {
            pMultiplexing = new MyPresenter(this);
            pMultiplexing.Pmultiplexing(null, "btj/shop/detail/" + StoreDetailsID, "StoreDetails", "GET");
            Map<String, Object> datamap = new HashMap<>();
            datamap.put("type", "shop");
            datamap.put("typeId", StoreDetailsID);
            pMultiplexing.Pmultiplexing(datamap, "btj/common/getRelationProduct/", "BrandDetailsItsProducts", "GET");
            Map<String, Object> dmap = new HashMap<>();
            dmap.put("type", "shop");
            dmap.put("typeId", StoreDetailsID);
            pMultiplexing.Pmultiplexing(dmap, "btj/review/userReview/", "VUserReview", "GET");
        }
    }

    @Override
    public void onClick(View view) {
        // Login is checked on each click through Configs.isisLoge(). An empty value clears the
        // stored LoginKet and LoginUserId and shows the login popup instead of acting.
        switch (view.getId()) {
            case R.id.StoreDetailsActivity_Finish:
                finish();
                break;
            case R.id.StoreDetailsActivity_Collection:
                //收藏
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    // Nothing to toggle until VStoreDetails has filled list.
                    if (list.isEmpty()) {
                        break;
                    }
                    // The flag is flipped locally first, and the new value is sent as the string
                    // "true" or "false". For example, a favorited store becomes false here and
                    // "false" is posted; VCollection reverts it if the request fails.
                    if (list.get(0).getFavoriteStatus()) {
                        list.get(0).setFavoriteStatus(false);
                        Map<String, Object> map = new HashMap<>();
                        map.put("favoriteStatus", "false");
                        map.put("type", "shop");
                        map.put("typeId", list.get(0).getId() + "");
                        pMultiplexing.Pmultiplexing(map, "btj/common/favorite/update", "Collection", "POST");
                    } else {
                        list.get(0).setFavoriteStatus(true);
                        Map<String, Object> map = new HashMap<>();
                        map.put("favoriteStatus", "true");
                        map.put("type", "shop");
                        map.put("typeId", list.get(0).getId() + "");
                        pMultiplexing.Pmultiplexing(map, "btj/common/favorite/update", "Collection", "POST");
                    }
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, StoreDetailsActivityLinearLayout, "请登录您的账号", "门店详情");
                }
                break;
            // Same optimistic toggle as the favorite case, using praiseStatus and the praise
            // endpoint. Its answer goes to VTheThumbsUp.
            case R.id.StoreDetailsActivity_giveTheThumbsUp:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    if (list.isEmpty()) {
                        break;
                    }
                    if (list.get(0).getPraiseStatus()) {
                        list.get(0).setPraiseStatus(false);
                        Map<String, Object> map = new HashMap<>();
                        map.put("praiseStatus", "false");
                        map.put("type", "shop");
                        map.put("typeId", list.get(0).getId() + "");
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    } else {
                        list.get(0).setPraiseStatus(true);
                        Map<String, Object> map = new HashMap<>();
                        map.put("praiseStatus", "true");
                        map.put("type", "shop");
                        map.put("typeId", list.get(0).getId() + "");
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    }
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, StoreDetailsActivityLinearLayout, "请登录您的账号", "门店详情");
                }
                break;
            case R.id.StoreDetailsActivity_ProductList:
                // Opens the product search only once the store has loaded and
                // Configs.Utils.isFastClick() returns true. Otherwise the click does nothing.
                if (!list.isEmpty() && Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(this, SearchResultsReturnActivity.class);
                    intent.putExtra("SearchContent", "");
                    intent.putExtra("BrandDetailsId", "" + StoreDetailsID);
                    intent.putExtra("SearchType", "产品");
                    intent.putExtra("Type", "门店详情");
                    intent.putExtra("ImageUrl", "" + list.get(0).getBrandImage());
                    // The title is joined as brand name, slash, store name, for example
                    // "BrandA/Store1".
                    intent.putExtra("Name", list.get(0).getBrandName() + "/" + list.get(0).getName());
                    startActivity(intent);
                    break;
                }
                break;

            // Visibility of the commentator row is set by VUserReview and VUserReviewList. When a
            // review is shown this opens the full review list; otherwise it opens the screen for
            // writing one, with type "shop".
            case R.id.StoreDetailsActivity_Comments_Clickqb:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    if (StoreDetailsActivityCommentatorLinearLayout.getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent(this, AllEvaluationActivity.class);
                        intent.putExtra("typeId", StoreDetailsID);
                        intent.putExtra("type", "shopReview");
                        intent.putExtra("IntentType", "门店");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, StoreDetailsSaveActivity.class);
                        intent.putExtra("type", "shop");
                        intent.putExtra("typeId", "" + StoreDetailsID);
                        startActivity(intent);
                    }
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, StoreDetailsActivityLinearLayout, "请登录您的账号", "门店详情");
                }
                break;
        }
    }

    /**
     * Receives the answer to a favorite toggle and reads list index 0, which onClick only reaches
     * after a store has loaded.
     */
    @Override
    public void VCollection(CollectionBean mainBean) {
        // On failure the flag goes back to its value before the click. Because the icon is redrawn
        // only on success, it stays as it was.
        if (mainBean.getCode() != 0) {
            list.get(0).setFavoriteStatus(!list.get(0).getFavoriteStatus());
        }
        // On success the icon follows the flag set in onClick. A server message equal to the
        // not-logged-in text sends the user to login through Configs.setLoge; any other failure
        // message is shown as a toast.
        if (mainBean.getCode() == 0) {
            if (!list.get(0).getFavoriteStatus()) {
                StoreDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_wsc);
            } else {
                StoreDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_sc);
            }
        } else if (mainBean.getMessage().equals("当前用户没有登陆")) {
            Configs.setLoge(this, "门店详情", StoreDetailsID);
        } else {
            ToastUtile.CONTENTToast(this, mainBean.getMessage(), Gravity.CENTER);
        }
    }

    /**
     * Same revert-on-failure and icon logic as VCollection, applied to the like flag and its icon.
     */
    @Override
    public void VTheThumbsUp(CollectionBean mainBean) {
        if (mainBean.getCode() != 0) {
            list.get(0).setPraiseStatus(!list.get(0).getPraiseStatus());
        }
        if (mainBean.getCode() == 0) {
            if (!list.get(0).getPraiseStatus()) {
                StoreDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
            } else {
                StoreDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
            }
        } else if (mainBean.getMessage().equals("当前用户没有登陆")) {
            Configs.setLoge(this, "门店详情", StoreDetailsID);
        } else {
            ToastUtile.CONTENTToast(this, mainBean.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any messages HtmlSpanner or the link movement method still has queued on this
        // handler, so none arrive after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * On success it makes the response's store the only entry in list, then builds the banner,
     * detail text, favorite and like icons and rating. On failure it only shows the message as a
     * toast, and earlier content stays.
     */
    @Override
    public void VStoreDetails(StoreDetailsBean mainBean) {
        if (mainBean.getCode() == 0) {
            list.clear();
            list.add(mainBean.getData());
            StoreDetailsActivitySpecialtyName.setText(mainBean.getData().getName());
            StoreDetailsActivityAddressName.setText(mainBean.getData().getAddress());
            getBannerData();
            // Empty detail content hides the text view, so no HtmlSpanner is built and no parse
            // thread starts.
            if (!TextUtils.isEmpty(list.get(0).getDetailContent())) {
                StoreDetailsActivityWebBiew.setVisibility(View.VISIBLE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                // The screen width in pixels is given to the spanner together with the handler,
                // and setInfo then parses on a background thread.
                htmlSpanner = new HtmlSpanner(this, width, handler);
                setInfo();
            } else {
                StoreDetailsActivityWebBiew.setVisibility(View.GONE);
            }
            if (!list.get(0).getPraiseStatus()) {
                StoreDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
            } else {
                StoreDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
            }
            if (!list.get(0).getFavoriteStatus()) {
                StoreDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_wsc);
            } else {
                StoreDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_sc);
            }
            // A score of 0 shows the text view in place of stars.
            if (mainBean.getData().getScore() == 0) {
                StoreDetailsActivityXLHRatingBar.setVisibility(View.GONE);
                StoreDetailsActivityXLHRatingBarTextView.setVisibility(View.VISIBLE);
            } else {
                StoreDetailsActivityXLHRatingBar.setVisibility(View.VISIBLE);
                StoreDetailsActivityXLHRatingBarTextView.setVisibility(View.GONE);
                // The displayed stars come from a second, disabled five-star bar added as a child.
                // The score is turned into a string and parsed as a float, so a score of 4 gives a
                // rating of 4.0.
                StoreDetailsActivityXLHRatingBar.setNumStars(0);
                XLHRatingBar xlhRatingBar = new XLHRatingBar(this);
                xlhRatingBar.setNumStars(5);
                xlhRatingBar.setEnabled(false);
                xlhRatingBar.setRating(Float.parseFloat(mainBean.getData().getScore() + ""));
                xlhRatingBar.setRatingViewClassName("com.calmevio.baiteji.view.MyRatingView");
                StoreDetailsActivityXLHRatingBar.addView(xlhRatingBar);
            }

        } else {
            Toast.makeText(this, mainBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one MyBanner per store image, with the same URL as both image and link, and binds the
     * banner adapter and click handler. It must run after list holds the store, because everything
     * here reads list index 0.
     */
    public void getBannerData() {
        //轮播图数据集合，每个MyBanner对应一张门店图片
        List<MyBanner> banners = new ArrayList<>();
        // An empty image list gives a zero-length array, so the banner gets no data.
        MyBanner[] mybanners = new MyBanner[list.get(0).getShopImageList().size()];
        for (int a = 0; a < list.get(0).getShopImageList().size(); a++) {
            MyBanner myBanner = new MyBanner();
            myBanner.setImageUrl(list.get(0).getShopImageList().get(a));
            myBanner.setLinkUrl(list.get(0).getShopImageList().get(a));
            mybanners[a] = myBanner;
        }
        banners.addAll(Arrays.asList(mybanners));
        //XBanner适配数据
        StoreDetailsActivityBanner.setBannerData(banners);
        //设置XBanner适配器
        StoreDetailsActivityBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10));

                Glide.with(StoreDetailsActivity.this)
                        .load(list.get(0).getShopImageList().get(position))
                        .apply(requestOptions)
                        .into((ImageView) view);

                //设置轮播图翻页间隔为3000ms
                banner.setPageChangeDuration(3 * 1000);
            }
        });
        //轮播图条目点击事件
        StoreDetailsActivityBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                // Copies every image URL in order, so the zoom screen can page through all of them
                // starting from the tapped one.
                List<String> listimage = new ArrayList<>();
                for (int a = 0; a < list.get(0).getShopImageList().size(); a++) {
                    listimage.add(a, list.get(0).getShopImageList().get(a));
                }
                Intent intent = new Intent(StoreDetailsActivity.this, ZoomImageViewActivity.class);
                Bundle bundle = new Bundle();
                // The position is sent as a string, for example "2" for the third image, along
                // with the list and type "本地".
                bundle.putString("position", "" + position);
                bundle.putStringArrayList("list", (ArrayList<String>) listimage);
                bundle.putString("type", "本地");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void setInfo() {
        // The store's content is read here, before the thread starts, so a reload that clears
        // list meanwhile does not affect the parse.
        final HtmlSpanner spanner = htmlSpanner;
        // Captured into final locals because the anonymous Runnable can only read effectively
        // final values.
        final String detailContent = list.get(0).getDetailContent();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // HTML parsing runs off the main thread. The resulting Spannable is set on the
                // TextView only inside runOnUiThread, since views may be touched only from the UI
                // thread.
                final Spannable spannable = spanner.fromHtml(detailContent);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StoreDetailsActivityWebBiew.setText(spannable);
                        // The link movement method gets the same handler and ImageSpan.class, so
                        // tapping text spans is handled through it.
                        StoreDetailsActivityWebBiew.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    }
                });
            }
        }).start();
    }

    /**
     * Shared by HtmlSpanner and LinkMovementMethodExt. Only messages with what == 1 are acted on,
     * by logging msg.obj with the "jjurl>>" prefix; other codes are ignored.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    LogUtil.e("jjurl>>" + msg.obj);
                    break;
            }
        }
    };

    /**
     * Replaces the related products on success and redraws the row. On failure the row keeps what
     * it showed before.
     */
    @Override
    public void VBrandDetailsItsProducts(BrandDetailsItsProductsBean mainBean) {
        if (mainBean.getCode() == 0) {
            brandDetailsItsProductsBeanList.clear();
            brandDetailsItsProductsBeanList.addAll(mainBean.getData());
            brandDetailsItsProductsAdapter.notifyDataSetChanged();

        }
    }

    /**
     * If the answer carries a review (getHasReview), that review fills the commentator row.
     * Otherwise the review list is requested, and VUserReviewList decides whether the row is
     * shown.
     */
    @Override
    public void VUserReview(UserReviewBean mainBean) {
        if (mainBean.getCode() == 0) {
            if (mainBean.getData().getHasReview()) {
                StoreDetailsActivityCommentatorLinearLayout.setVisibility(View.VISIBLE);
                StoreDetailsActivityCommentatorContent.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                        .load(mainBean.getData().getUserImageUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.drawable.ic_launcher2);
                requestBuilder.into(StoreDetailsActivityCommentatorImage);
                StoreDetailsActivityCommentatorName.setText("" + mainBean.getData().getUserNickname());
                // Configs.getdatatime formats the creation time. On a ParseException the time view
                // keeps its previous text and the rest of the review is still shown.
                String time = null;
                try {
                    time = Configs.getdatatime(mainBean.getData().getCreateTime());
                    StoreDetailsActivityCommentatorTime.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Concatenating with "" turns a null content into the text "null" instead of
                // throwing.
                StoreDetailsActivityCommentatorContent.setText("" + mainBean.getData().getContent());
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "shop");
                map.put("typeId", StoreDetailsID);
                pMultiplexing.Pmultiplexing(map, "btj/review/list/", "VUserReviewList", "GET");
            }
        } else {
            Toast.makeText(this, mainBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the first review of the store's review list, or hides the row when the list is empty.
     * Hiding the row makes the comments click open the write-review screen.
     */
    @Override
    public void VUserReviewList(UserReviewListBean mainBean) {
        if (mainBean.getCode() == 0) {
            // Only element 0 is displayed, whatever the list's size.
            if (mainBean.getData().getList().size() > 0) {
                StoreDetailsActivityCommentatorLinearLayout.setVisibility(View.VISIBLE);
                StoreDetailsActivityCommentatorContent.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                        .load(mainBean.getData().getList().get(0).getUserImageUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.drawable.ic_launcher2);
                requestBuilder.into(StoreDetailsActivityCommentatorImage);
                StoreDetailsActivityCommentatorName.setText("" + mainBean.getData().getList().get(0).getUserNickname());
                String time = null;
                try {
                    time = Configs.getdatatime(mainBean.getData().getList().get(0).getCreateTime());
                    StoreDetailsActivityCommentatorTime.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                StoreDetailsActivityCommentatorContent.setText("" + mainBean.getData().getList().get(0).getContent());
            } else {
                // The content view is hidden along with the row, so no text from an earlier review
                // stays on screen.
                StoreDetailsActivityCommentatorLinearLayout.setVisibility(View.GONE);
                StoreDetailsActivityCommentatorContent.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, mainBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
