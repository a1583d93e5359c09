/*
 * Shows the detail page for one specialty item: an image banner, creator and participant avatars,
 * name, category, area, introduction, collapsible culture text, HTML content, the latest comment,
 * and horizontal lists of related brands and shops. Data comes through MyPresenter, which is built
 * with this activity as its view; each request is a Pmultiplexing call with a parameter map, an
 * API path, a tag and an HTTP method, and the V-prefixed methods below take the parsed replies.
 * onResume asks for the detail plus related brands and shops, and the comment request is sent from
 * inside the detail callback, in both its success and failure branches. Like and favorite taps
 * flip the stored status in lists before posting, and their callbacks either redraw the icon from
 * lists or flip the status back.
 */
package com.calmevio.baiteji.activity.details;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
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
import com.calmevio.baiteji.adapter.details.BrandDetailsItStoresAdapter;
import com.calmevio.baiteji.adapter.details.DetailsAssociatedBrandAdapter;
import com.calmevio.baiteji.bean.BrandDetailsItStoresBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.CommentBean;
import com.calmevio.baiteji.bean.DetailsAssociatedBrandBean;
import com.calmevio.baiteji.bean.MyBanner;
import com.calmevio.baiteji.bean.SpecialtyDetailBean;
import com.calmevio.baiteji.bean.SpecialtyDetailBean1;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.share.WxShareUtils;
import com.calmevio.baiteji.utile.BottomPushPop;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.SharedPreferencesUtils;
import com.calmevio.baiteji.utile.ToastUtile;
import com.calmevio.baiteji.view.GlideRoundTransform;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements one view interface per kind of reply it handles, so MyPresenter, constructed with
 * this activity, can hand it like, favorite, comment, related-shop, related-brand and both detail
 * bean types; it also acts as the click listener for the header and action controls.
 */
public class SpecialtyDetailsActivity extends BaseActivity implements ContractInterface.VSpecialtyDetails, ContractInterface.VCollection, ContractInterface.VTheThumbsUp, View.OnClickListener, ContractInterface.VComment, ContractInterface.VBrandDetailsItStores, ContractInterface.VDetailsAssociatedBrand, ContractInterface.VSpecialtyDetailss {

    /**
     * These views are bound by ButterKnife to ids in the layout that getLayout returns, so each
     * field is null until binding has run and must not be touched before then.
     */
    @BindView(R.id.SpecialtyDetailsActivity_LinearLayout)
    LinearLayout SpecialtyDetailsActivityLinearLayout;
    @BindView(R.id.SpecialtyDetailsActivity_Finish)
    LinearLayout SpecialtyDetailsActivityFinish;
    @BindView(R.id.SpecialtyDetailsActivity_Share)
    LinearLayout SpecialtyDetailsActivityShare;
    @BindView(R.id.SpecialtyDetailsActivity_CommentatorLinearLayout)
    LinearLayout SpecialtyDetailsActivityCommentatorLinearLayout;
    @BindView(R.id.SpecialtyDetailsActivity_Banner)
    XBanner SpecialtyDetailsActivityBanner;
    @BindView(R.id.SpecialtyDetailsActivity_Comments_Clickqb)
    TextView SpecialtyDetailsActivityCommentsClickqb;
    @BindView(R.id.SpecialtyDetailsActivity_Culture_Clickqb)
    TextView SpecialtyDetailsActivityCultureClickqb;
    @BindView(R.id.SpecialtyDetailsActivity_Collection)
    LinearLayout SpecialtyDetailsActivityCollection;
    @BindView(R.id.SpecialtyDetailsActivity_giveTheThumbsUp)
    LinearLayout SpecialtyDetailsActivityGiveTheThumbsUp;
    @BindView(R.id.SpecialtyDetailsActivity_CollectionImage)
    ImageView SpecialtyDetailsActivityCollectionImage;
    @BindView(R.id.SpecialtyDetailsActivity_giveTheThumbsUpImage)
    ImageView SpecialtyDetailsActivityGiveTheThumbsUpImage;
    @BindView(R.id.SpecialtyDetailsActivity_Comments)
    TextView SpecialtyDetailsActivityComments;
    @BindView(R.id.SpecialtyDetailsActivity_joinImage1)
    ImageView SpecialtyDetailsActivityJoinImage1;
    @BindView(R.id.SpecialtyDetailsActivity_joinImage2)
    ImageView SpecialtyDetailsActivityJoinImage2;
    @BindView(R.id.SpecialtyDetailsActivity_joinImage3)
    ImageView SpecialtyDetailsActivityJoinImage3;
    @BindView(R.id.SpecialtyDetailsActivity_joinType)
    TextView SpecialtyDetailsActivityJoinType;
    @BindView(R.id.SpecialtyDetailsActivity_CommentatorImage)
    ImageView SpecialtyDetailsActivityCommentatorImage;
    @BindView(R.id.SpecialtyDetailsActivity_CommentatorName)
    TextView SpecialtyDetailsActivityCommentatorName;
    @BindView(R.id.SpecialtyDetailsActivity_creatorName)
    TextView SpecialtyDetailsActivityCreatorName;
    @BindView(R.id.SpecialtyDetailsActivity_CommentatorTime)
    TextView SpecialtyDetailsActivityCommentatorTime;
    @BindView(R.id.SpecialtyDetailsActivity_CommentatorContent)
    TextView SpecialtyDetailsActivityCommentatorContent;
    @BindView(R.id.SpecialtyDetailsActivity_creatorImage)
    ImageView SpecialtyDetailsActivityCreatorImage;
    @BindView(R.id.SpecialtyDetailsActivity_specialtyName)
    TextView SpecialtyDetailsActivitySpecialtyName;
    @BindView(R.id.SpecialtyDetailsActivity_categoryName)
    TextView SpecialtyDetailsActivityCategoryName;
    @BindView(R.id.SpecialtyDetailsActivity_areaName)
    TextView SpecialtyDetailsActivityAreaName;
    @BindView(R.id.SpecialtyDetailsActivity_Detail)
    TextView SpecialtyDetailsActivityDetail;
    @BindView(R.id.SpecialtyDetailsActivity_Culture_putAway)
    ImageView SpecialtyDetailsActivityCulturePutAway;
    @BindView(R.id.SpecialtyDetailsActivity_EvaluateLinearLayout)
    LinearLayout SpecialtyDetailsActivityEvaluateLinearLayout;
    @BindView(R.id.SpecialtyDetailsActivity_AssociatedBrandLinearLayout)
    LinearLayout SpecialtyDetailsActivityAssociatedBrandLinearLayout;
    @BindView(R.id.SpecialtyDetailsActivity_AssociatedStoresLinearLayout)
    LinearLayout SpecialtyDetailsActivityAssociatedStoresLinearLayout;
    @BindView(R.id.SpecialtyDetailsActivity_AssociatedBrandRecycler)
    RecyclerView SpecialtyDetailsActivityAssociatedBrandRecycler;
    @BindView(R.id.SpecialtyDetailsActivity_AssociatedStoresRecycler)
    RecyclerView SpecialtyDetailsActivityAssociatedStoresRecycler;
    @BindView(R.id.SpecialtyDetailsActivity_Culture)
    TextView SpecialtyDetailsActivityCulture;
    @BindView(R.id.SpecialtyDetailsActivity_Cultureqb)
    TextView SpecialtyDetailsActivityCultureqb;
    @BindView(R.id.SpecialtyDetailsActivity_WebBiew)
    TextView SpecialtyDetailsActivityWebBiew;


    @Override
    public int getLayout() {
        return R.layout.activity_specialty_details;
    }

    //详情
    String SpecialtyDetailsId;
    /**
     * Screen mode from the 'type' intent extra; the value 我创建的 makes setcCreate hide the like,
     * favorite and evaluation sections.
     */
    String type;

    PopupWindow popupWindow;

    /**
     * Single entry point for every network call on this screen; onResume creates it when it is
     * still null.
     */
    ContractInterface.PMultiplexing pMultiplexing;

    /**
     * Detail data from the latest successful detail reply, null until one arrives. The like and
     * favorite handlers change its status flags directly, and shareImageUrl and setInfo read from
     * it, so it is the one place those states live.
     */
    SpecialtyDetailBean1.DataBean lists;//详情

    /**
     * Reads the intent extras, sets section visibility by mode, creates the presenter, wires click
     * listeners and attaches both horizontal RecyclerViews to adapters over lists owned by this
     * activity, then requests related brands and shops. The detail request itself is left to
     * onResume.
     */
    @Override
    public void setcCreate() {

        SpecialtyDetailsId = getIntent().getStringExtra("SpecialtyDetailsId");
        type = getIntent().getStringExtra("type");
        // Requires the 'type' extra to be present, because equals is called on it. For the user's
        // own creation, liking, favoriting and the evaluation block are set to GONE so they take
        // no space; any other value shows them.
        if (type.equals("我创建的")) {
            SpecialtyDetailsActivityGiveTheThumbsUp.setVisibility(View.GONE);
            SpecialtyDetailsActivityCollection.setVisibility(View.GONE);
            SpecialtyDetailsActivityEvaluateLinearLayout.setVisibility(View.GONE);
        } else {
            SpecialtyDetailsActivityGiveTheThumbsUp.setVisibility(View.VISIBLE);
            SpecialtyDetailsActivityCollection.setVisibility(View.VISIBLE);
            SpecialtyDetailsActivityEvaluateLinearLayout.setVisibility(View.VISIBLE);
        }
        CommentsId = getIntent().getStringExtra("CommentsId");

        // Turns a missing or empty CommentsId extra into an empty string, so the comment request
        // always sends a String 'id' parameter rather than null.
        if (TextUtils.isEmpty(CommentsId)) {
            CommentsId = "";
        }

        // The presenter receives this activity as its view and must exist before the Pmultiplexing
        // calls below.
        pMultiplexing = new MyPresenter(this);

        // All six controls share onClick, which dispatches on the view id.
        SpecialtyDetailsActivityGiveTheThumbsUp.setOnClickListener(this);
        SpecialtyDetailsActivityCollection.setOnClickListener(this);
        SpecialtyDetailsActivityCommentsClickqb.setOnClickListener(this);
        SpecialtyDetailsActivityCultureClickqb.setOnClickListener(this);
        SpecialtyDetailsActivityShare.setOnClickListener(this);
        SpecialtyDetailsActivityFinish.setOnClickListener(this);

        //关联品牌
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // HORIZONTAL makes the brand list a single row that scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        SpecialtyDetailsActivityAssociatedBrandRecycler.setLayoutManager(linearLayoutManager);
        // The adapter is built over detailsAssociatedBrandBeanList, and VDetailsAssociatedBrand
        // clears and refills that same list object before notifyDataSetChanged instead of
        // replacing it.
        specialtyDetailsActivityAssociatedBrandAdapter = new DetailsAssociatedBrandAdapter(this, detailsAssociatedBrandBeanList);
        SpecialtyDetailsActivityAssociatedBrandRecycler.setAdapter(specialtyDetailsActivityAssociatedBrandAdapter);
        // A tap reads the brand id at the tapped position from the same list and opens
        // BrandDetailsActivity with it under BrandDetailsId.
        specialtyDetailsActivityAssociatedBrandAdapter.setListener(new DetailsAssociatedBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SpecialtyDetailsActivity.this, BrandDetailsActivity.class);
                intent.putExtra("BrandDetailsId", detailsAssociatedBrandBeanList.get(position).getId());
                startActivity(intent);
            }
        });

        // Related brands are looked up by type speciality plus this item's id, with the request
        // tagged DetailsAssociatedBrand.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "speciality");
        map.put("typeId", SpecialtyDetailsId);
        pMultiplexing.Pmultiplexing(map, "btj/common/getRelationBrand/", "DetailsAssociatedBrand", "GET");

        //关联门店
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        SpecialtyDetailsActivityAssociatedStoresRecycler.setLayoutManager(linearLayoutManager1);
        // Same pattern as the brand list: the adapter is built over brandDetailsItStoresBeanList,
        // which VBrandDetailsItStores clears and refills, and a tap opens StoreDetailsActivity
        // with the shop id at that position under StoreDetailsID.
        brandDetailsItStoresAdapter = new BrandDetailsItStoresAdapter(this, brandDetailsItStoresBeanList);
        SpecialtyDetailsActivityAssociatedStoresRecycler.setAdapter(brandDetailsItStoresAdapter);
        brandDetailsItStoresAdapter.setListener(new BrandDetailsItStoresAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SpecialtyDetailsActivity.this, StoreDetailsActivity.class);
                intent.putExtra("StoreDetailsID", brandDetailsItStoresBeanList.get(position).getId());
                startActivity(intent);
            }
        });

        // Related shops use the same type and typeId parameters against the getRelationShop path,
        // tagged BrandDetailsItStores.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("type", "speciality");
        map1.put("typeId", SpecialtyDetailsId);
        pMultiplexing.Pmultiplexing(map1, "btj/common/getRelationShop/", "BrandDetailsItStores", "GET");
    }

    /**
     * Banner page index captured when the screen pauses. Because 0 is both the field's default and
     * the first page, a saved first page is never restored explicitly.
     */
    private int potsition;

    @Override
    public void onPause() {
        super.onPause();
        // Held per instance, so the banner page saved here is restored only on this screen.
        potsition = SpecialtyDetailsActivityBanner.getBannerCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the page saved in onPause; for example pausing on page 2 stores 2 and the
        // banner returns to page 2 here, while a stored 0 skips the call and leaves the banner
        // where it is.
        if (potsition != 0) {
            if (null != SpecialtyDetailsActivityBanner) {
                SpecialtyDetailsActivityBanner.setBannerCurrentItem(potsition);
            }
        }

        // onResume runs each time the screen returns to the foreground, so detail, related brands
        // and related shops are fetched again each time, for example after coming back from the
        // comment list. The detail path is built by appending SpecialtyDetailsId, so id 15 gives
        // btj/speciality/detail/15, and it sends no parameter map.
        if (pMultiplexing != null) {
            pMultiplexing.Pmultiplexing(null, "btj/speciality/detail/" + SpecialtyDetailsId, "SpecialtyDetails", "GET");

            Map<String, Object> map = new HashMap<>();
            map.put("type", "speciality");
            map.put("typeId", SpecialtyDetailsId);
            pMultiplexing.Pmultiplexing(map, "btj/common/getRelationBrand/", "DetailsAssociatedBrand", "GET");

            //关联门店
            Map<String, Object> map1 = new HashMap<>();
            map1.put("type", "speciality");
            map1.put("typeId", SpecialtyDetailsId);
            pMultiplexing.Pmultiplexing(map1, "btj/common/getRelationShop/", "BrandDetailsItStores", "GET");
        } else {
            // When no presenter exists yet, one is created here before the same three requests are
            // sent.
            pMultiplexing = new MyPresenter(this);
            pMultiplexing.Pmultiplexing(null, "btj/speciality/detail/" + SpecialtyDetailsId, "SpecialtyDetails", "GET");

            Map<String, Object> map = new HashMap<>();
            map.put("type", "speciality");
            map.put("typeId", SpecialtyDetailsId);
            pMultiplexing.Pmultiplexing(map, "btj/common/getRelationBrand/", "DetailsAssociatedBrand", "GET");

            //关联门店
            Map<String, Object> map1 = new HashMap<>();
            map1.put("type", "speciality");
            map1.put("typeId", SpecialtyDetailsId);
            pMultiplexing.Pmultiplexing(map1, "btj/common/getRelationShop/", "BrandDetailsItStores", "GET");
        }
    }


    /**
     * Comment id sent as 'id' with the comment request; it comes from the CommentsId extra and is
     * '' when that extra is missing or empty.
     */
    String CommentsId = "";//评论ID
    private BottomPushPop mPop;
    /**
     * Handles the six controls registered in setcCreate. Share, view-all-comments, like and
     * favorite first check Configs.isisLoge(): an empty result is treated as logged out, so the
     * stored LoginKet and LoginUserId preferences are blanked and the login prompt popup is shown
     * on the root layout instead of the action. Back and the culture toggle need no login.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.SpecialtyDetailsActivity_Finish:
                finish();
                break;
            case R.id.SpecialtyDetailsActivity_Share:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    // The share sheet is built only when Configs.Utils.isFastClick() returns true,
                    // so taps it rejects open nothing.
                    if (Configs.Utils.isFastClick()) {

                        doShared();
                    }
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, SpecialtyDetailsActivityLinearLayout, "请登录您的账号", "特产详情");
                }
                break;
            case R.id.SpecialtyDetailsActivity_Comments_Clickqb:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    // Opens the full comment list for this item, identified by typeId plus type
                    // speciality, with IntentType set to 产品.
                    Intent intent = new Intent(SpecialtyDetailsActivity.this, AllEvaluationActivity.class);
                    intent.putExtra("IntentType", "产品");
                    intent.putExtra("typeId", SpecialtyDetailsId);
                    intent.putExtra("type", "speciality");
                    startActivity(intent);
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, SpecialtyDetailsActivityLinearLayout, "请登录您的账号", "特产详情");
                }
                break;
            case R.id.SpecialtyDetailsActivity_Culture_Clickqb:
                // ClickType true means the short culture text is showing. A tap swaps which of the
                // two culture TextViews is visible, flips ClickType, and sets the label text,
                // colour and arrow drawable to match, so two taps return to the starting state.
                if (ClickType) {
                    SpecialtyDetailsActivityCultureqb.setVisibility(View.VISIBLE);
                    SpecialtyDetailsActivityCulture.setVisibility(View.GONE);
                    ClickType = false;
                    SpecialtyDetailsActivityCultureClickqb.setText("部分收起");
                    SpecialtyDetailsActivityCultureClickqb.setTextColor(ContextCompat.getColor(this, R.color.f999999));
                    SpecialtyDetailsActivityCulturePutAway.setBackgroundResource(R.drawable.put_away);
                } else {
                    SpecialtyDetailsActivityCultureqb.setVisibility(View.GONE);
                    SpecialtyDetailsActivityCulture.setVisibility(View.VISIBLE);
                    ClickType = true;
                    SpecialtyDetailsActivityCultureClickqb.setText("全部展开");
                    SpecialtyDetailsActivityCultureClickqb.setTextColor(ContextCompat.getColor(this, R.color.fFFFF9900));
                    SpecialtyDetailsActivityCulturePutAway.setBackgroundResource(R.drawable.open);
                }
                break;
            case R.id.SpecialtyDetailsActivity_giveTheThumbsUp:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    // Until the first successful detail reply sets lists there is no item id to
                    // send, so the tap does nothing.
                    if (lists == null) {
                        break;
                    }
                    // Optimistic toggle: the stored praise flag is flipped first and the new value
                    // is posted as the string true or false. The icon is not changed here;
                    // VTheThumbsUp redraws it from the flag on success or flips the flag back on
                    // failure. Example: flag false, tap, flag becomes true and praiseStatus=true
                    // is posted.
                    if (!lists.getPraiseStatus()) {
                        lists.setPraiseStatus(true);
                        Map<String, Object> map = new HashMap<>();
                        map.put("praiseStatus", "true");
                        map.put("type", "speciality");
                        map.put("typeId", "" + lists.getId());
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    } else {
                        lists.setPraiseStatus(false);
                        Map<String, Object> map = new HashMap<>();
                        map.put("praiseStatus", "false");
                        map.put("type", "speciality");
                        map.put("typeId", "" + lists.getId());
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    }
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, SpecialtyDetailsActivityLinearLayout, "请登录您的账号", "特产详情");
                }
                break;
            case R.id.SpecialtyDetailsActivity_Collection:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    if (lists == null) {
                        break;
                    }
                    // Favorite follows the same optimistic pattern as the like button:
                    // favoriteStatus is flipped in lists, the new value is posted to the favorite
                    // update path, and VCollection either redraws the icon or restores the flag.
                    if (!lists.getFavoriteStatus()) {
                        lists.setFavoriteStatus(true);
                        Map<String, Object> map = new HashMap<>();
                        map.put("favoriteStatus", "true");
                        map.put("type", "speciality");
                        map.put("typeId", "" + lists.getId());
                        pMultiplexing.Pmultiplexing(map, "btj/common/favorite/update", "Collection", "POST");
                    } else {
                        lists.setFavoriteStatus(false);
                        Map<String, Object> map = new HashMap<>();
                        map.put("favoriteStatus", "false");
                        map.put("type", "speciality");
                        map.put("typeId", "" + lists.getId());
                        pMultiplexing.Pmultiplexing(map, "btj/common/favorite/update", "Collection", "POST");
                    }
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, SpecialtyDetailsActivityLinearLayout, "请登录您的账号", "特产详情");
                }
                break;
        }
    }

    /**
     * Builds a new bottom share sheet on each call and keeps it in mPop so MenuListener can
     * dismiss it.
     */
    private void doShared() {
        mPop = new BottomPopShared(this);
        mPop.show(this);
    }

    /**
     * Handles taps on the three share-sheet buttons. Each share takes the current name and
     * introduction TextView contents as title and description and passes the launcher icon
     * resource; the buttons differ only in the SHARE_MEDIA target.
     */
    private  final  class  MenuListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // The sheet is dismissed before sharing, whichever button was pressed.
            mPop.dismiss();
            switch (view.getId()) {
                case R.id.btmBtnWeixin:
                    // Uses the first image of the detail, if any, as the share thumbnail. The link
                    // is the share page URL with SpecialtyDetailsId appended.
                    WxShareUtils.shareWeb(SpecialtyDetailsActivity.this, "http://www.share-site.example/h5/spe?id="+SpecialtyDetailsId, SpecialtyDetailsActivitySpecialtyName.getText().toString(), SpecialtyDetailsActivityDetail.getText().toString(), shareImageUrl(), R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN);
                    break;
                // Same page, title, description and image as the WeChat case, sent to the WeChat
                // moments target.
                case R.id.btmBtnWeixinQuan:
                    WxShareUtils.shareWeb(SpecialtyDetailsActivity.this, "http://www.share-site.example/h5/spe?id="+SpecialtyDetailsId, SpecialtyDetailsActivitySpecialtyName.getText().toString(), SpecialtyDetailsActivityDetail.getText().toString(), shareImageUrl(), R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.btmBtnQQ:
                    WxShareUtils.shareWeb(SpecialtyDetailsActivity.this, "http://www.share-site.example/h5/spe?id="+SpecialtyDetailsId, SpecialtyDetailsActivitySpecialtyName.getText().toString(), SpecialtyDetailsActivityDetail.getText().toString(), shareImageUrl(), R.drawable.ic_launcher, SHARE_MEDIA.QQ);
                    break;
            }
        }
    }

    /**
     * Returns the first image path of the current detail, or an empty string when the image list
     * is empty; for example the list [a.jpg, b.jpg] yields a.jpg. It reads lists, so it needs a
     * detail reply to have arrived.
     */
    private String shareImageUrl() {
        return lists.getImageList().isEmpty() ? "" : "" + lists.getImageList().get(0);
    }

    /**
     * Bottom sheet with no data payload, so it uses Void as the type argument and passes null as
     * its data.
     */
    private  class   BottomPopShared extends BottomPushPop<Void>{

        public BottomPopShared(Context context) { super(context, null); }

        /**
         * Inflates the share menu layout and gives each of the three buttons its own MenuListener;
         * the returned view becomes the sheet's content.
         */
        @Override protected View generateCustomView(Void data) {
            View anchor = View.inflate(context, R.layout.menu_bottom_shared, null);
            anchor.findViewById(R.id.btmBtnWeixin).setOnClickListener(new MenuListener());
            anchor.findViewById(R.id.btmBtnWeixinQuan).setOnClickListener(new MenuListener());
            anchor.findViewById(R.id.btmBtnQQ).setOnClickListener(new MenuListener());
            return anchor;
        }
    }

    //详情
    @Override
    public void VSpecialtyDetailss(SpecialtyDetailBean1 specialtyDetailBean) {
        // Fills the page from a detail reply. Code 0 counts as success: the data is stored in
        // lists before any view work, because later taps, sharing and setInfo read from it. Then
        // the avatar row, banner, text fields, comment count, HTML content and like and favorite
        // icons are filled, and finally comments are requested with this item's id.
        if (specialtyDetailBean.getCode() == 0) {
            lists = specialtyDetailBean.getData();
            SpecialtyDetailsActivityCreatorName.setText(specialtyDetailBean.getData().getCreatorName());
            // A non-empty creator URL is loaded circle-cropped with ic_launcher2 shown on error;
            // an empty URL loads ic_launcher2 directly.
            if (!TextUtils.isEmpty(specialtyDetailBean.getData().getCreatorUrl())) {
                if (specialtyDetailBean.getData().getCreatorUrl().indexOf("http") != -1) {
                    Glide.with(this).load(specialtyDetailBean.getData().getCreatorUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2).into(SpecialtyDetailsActivityCreatorImage);
                } else {
                    Glide.with(this).load(specialtyDetailBean.getData().getCreatorUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2).into(SpecialtyDetailsActivityCreatorImage);
                }
            } else {
                Glide.with(this).load(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityCreatorImage);
            }

            // Participant avatars fill up to three slots chosen by the size of getJoinUrl: three
            // or more fill all three from the first three entries, so five entries show entries 0,
            // 1 and 2. Each image is circle-cropped with ic_launcher2 on error.
            if (specialtyDetailBean.getData().getJoinUrl().size() >= 3) {
                if (!TextUtils.isEmpty(specialtyDetailBean.getData().getCreatorUrl()) && specialtyDetailBean.getData().getCreatorUrl().indexOf("http") != -1) {
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(0).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(1).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage2);
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(2).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage3);
                } else {
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(0).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(1).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage2);
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(2).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage3);
                }
            } else if (specialtyDetailBean.getData().getJoinUrl().size() >= 2) {
                // Exactly two participants fill the first two slots and the third is hidden with
                // GONE.
                if (!TextUtils.isEmpty(specialtyDetailBean.getData().getCreatorUrl()) && specialtyDetailBean.getData().getCreatorUrl().indexOf("http") != -1) {
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(0).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(1).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage2);
                } else {
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(0).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                    Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(1).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage2);
                }
                SpecialtyDetailsActivityJoinImage3.setVisibility(View.GONE);
            } else {
                // With one participant whose image URL is empty, or with none, the first slot
                // shows the creator's avatar, or ic_launcher2 when that URL is empty too; a single
                // participant with an image shows that image. Under this branch slots two and
                // three are always hidden.
                if (specialtyDetailBean.getData().getJoinUrl().size() >= 1) {
                    if (TextUtils.isEmpty(specialtyDetailBean.getData().getJoinUrl().get(0).getImageUrl())) {
                        if (!TextUtils.isEmpty(specialtyDetailBean.getData().getCreatorUrl())) {
                            if (specialtyDetailBean.getData().getCreatorUrl().indexOf("http") != -1) {
                                Glide.with(this).load(specialtyDetailBean.getData().getCreatorUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2).into(SpecialtyDetailsActivityJoinImage1);
                            } else {
                                Glide.with(this).load(specialtyDetailBean.getData().getCreatorUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                            }
                        } else {
                            Glide.with(this).load(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                        }
                        SpecialtyDetailsActivityJoinImage2.setVisibility(View.GONE);
                        SpecialtyDetailsActivityJoinImage3.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(specialtyDetailBean.getData().getCreatorUrl()) && specialtyDetailBean.getData().getCreatorUrl().indexOf("http") != -1) {
                            Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(0).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                        } else {
                            Glide.with(this).load(specialtyDetailBean.getData().getJoinUrl().get(0).getImageUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                        }
                        SpecialtyDetailsActivityJoinImage2.setVisibility(View.GONE);
                        SpecialtyDetailsActivityJoinImage3.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(specialtyDetailBean.getData().getCreatorUrl())) {
                        if (specialtyDetailBean.getData().getCreatorUrl().indexOf("http") != -1) {
                            Glide.with(this).load(specialtyDetailBean.getData().getCreatorUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2).into(SpecialtyDetailsActivityJoinImage1);
                        } else {
                            Glide.with(this).load(specialtyDetailBean.getData().getCreatorUrl()).error(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                        }
                    } else {
                        Glide.with(this).load(R.drawable.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(SpecialtyDetailsActivityJoinImage1);
                    }
                    SpecialtyDetailsActivityJoinImage2.setVisibility(View.GONE);
                    SpecialtyDetailsActivityJoinImage3.setVisibility(View.GONE);
                }
            }
            // Rebuilds the banner pages from this reply's image list through the
            // SpecialtyDetailBean1 overload.
            getBannerData(specialtyDetailBean);
            SpecialtyDetailsActivitySpecialtyName.setText(specialtyDetailBean.getData().getName());
            SpecialtyDetailsActivityCategoryName.setText(specialtyDetailBean.getData().getCategoryName());
            SpecialtyDetailsActivityAreaName.setText(specialtyDetailBean.getData().getAreaName());
            SpecialtyDetailsActivityDetail.setText(specialtyDetailBean.getData().getIntroduction());
            // The culture text goes into both the short and the full TextView; onClick only
            // switches which one is visible.
            SpecialtyDetailsActivityCulture.setText(specialtyDetailBean.getData().getCulture());
            SpecialtyDetailsActivityCultureqb.setText(specialtyDetailBean.getData().getCulture());

            // Zero comments hide the latest-comment block and show 暂无评价; otherwise the count is
            // shown in brackets, so 4 becomes (4)条.
            if (specialtyDetailBean.getData().getComments() == 0) {
                SpecialtyDetailsActivityCommentatorLinearLayout.setVisibility(View.GONE);
                SpecialtyDetailsActivityCommentatorContent.setVisibility(View.GONE);
                SpecialtyDetailsActivityComments.setText("暂无评价");
            } else {
                SpecialtyDetailsActivityCommentatorLinearLayout.setVisibility(View.VISIBLE);
                SpecialtyDetailsActivityCommentatorContent.setVisibility(View.VISIBLE);
                SpecialtyDetailsActivityComments.setText("(" + specialtyDetailBean.getData().getComments() + ")条");
            }
            // Rich content is shown only when getShowContent is non-empty. The HtmlSpanner is
            // created for each reply with the screen width in pixels read from the default
            // display, then setInfo parses the HTML in the background.
            if (!TextUtils.isEmpty(specialtyDetailBean.getData().getShowContent())) {
                       SpecialtyDetailsActivityWebBiew.setVisibility(View.VISIBLE);
                       DisplayMetrics dm = new DisplayMetrics();
                       getWindowManager().getDefaultDisplay().getMetrics(dm);
                       htmlSpanner =  new HtmlSpanner(this, dm.widthPixels, handler);
                       setInfo();
            } else {
                SpecialtyDetailsActivityWebBiew.setVisibility(View.GONE);
            }
            // Icons are set from the reply's praise and favorite flags, the same flags just stored
            // in lists.
            if (!specialtyDetailBean.getData().getPraiseStatus()) {
                SpecialtyDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
            } else {
                SpecialtyDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
            }
            if (!specialtyDetailBean.getData().getFavoriteStatus()) {
                SpecialtyDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_wsc);
            } else {
                SpecialtyDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_sc);
            }
            //评论
            Map<String, Object> map2 = new HashMap<>();
            // Comments are requested with this item's id as typeId together with CommentsId;
            // sending this from here means it goes out only after the detail reply has been
            // handled.
            map2.put("type", "speciality");
            map2.put("typeId", "" + specialtyDetailBean.getData().getId());
            map2.put("id", CommentsId);
            pMultiplexing.Pmultiplexing(map2, "btj/common/comment/", "Comment", "GET");
        } else {
            // For a non-zero code the participant row and its label are hidden, and comments are
            // still requested, with an empty typeId.
            SpecialtyDetailsActivityJoinImage1.setVisibility(View.GONE);
            SpecialtyDetailsActivityJoinImage2.setVisibility(View.GONE);
            SpecialtyDetailsActivityJoinImage3.setVisibility(View.GONE);
            SpecialtyDetailsActivityJoinType.setVisibility(View.GONE);

            //评论
            Map<String, Object> map = new HashMap<>();
            map.put("type", "speciality");
            map.put("typeId", "");
            map.put("id", CommentsId);
            pMultiplexing.Pmultiplexing(map, "btj/common/comment/", "Comment", "GET");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message on handler, which HtmlSpanner and the link
        // movement method were given, so none is handled after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    //点赞
    @Override
    public void VTheThumbsUp(CollectionBean collectionBean) {
        // Runs after a like request. On code 0 the icon is redrawn from lists, whose flag onClick
        // already flipped. Otherwise the flip is undone; the not-logged-in message also starts
        // login through Configs.setLoge with this screen's name and id, and any other message
        // appears as a centred toast. Example: flag false, tap sets true, server rejects, flag
        // returns to false and the icon stays unliked.
        if (collectionBean.getCode() == 0) {
            if (!lists.getPraiseStatus()) {
                SpecialtyDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
            } else {
                SpecialtyDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
            }

        } else if (collectionBean.getMessage().equals("当前用户没有登陆")) {
            lists.setPraiseStatus(!lists.getPraiseStatus());
            Configs.setLoge(this, "特产详情", SpecialtyDetailsId);
        } else {
            lists.setPraiseStatus(!lists.getPraiseStatus());
            ToastUtile.CONTENTToast(this, collectionBean.getMessage(), Gravity.CENTER);
        }
    }

    //收藏
    @Override
    public void VCollection(CollectionBean collectionBean) {
        // Mirrors VTheThumbsUp for the favorite flag and icon: success redraws from lists, failure
        // restores the flag and either starts login or shows the message.
        if (collectionBean.getCode() == 0) {
            if (!lists.getFavoriteStatus()) {
                SpecialtyDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_wsc);
            } else {
                SpecialtyDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_sc);
            }
        } else if (collectionBean.getMessage().equals("当前用户没有登陆")) {
            lists.setFavoriteStatus(!lists.getFavoriteStatus());
            Configs.setLoge(this, "特产详情", SpecialtyDetailsId);
        } else {
            lists.setFavoriteStatus(!lists.getFavoriteStatus());
            ToastUtile.CONTENTToast(this, collectionBean.getMessage(), Gravity.CENTER);
        }
    }

    //评论
    @Override
    public void VComment(CommentBean commentBean) {
        // Shows the first entry of the comment list in the latest-comment block: circle-cropped
        // avatar, nickname, content and formatted time. An empty list or a non-zero code leaves
        // the block as it was.
        if (commentBean.getCode() == 0) {
            if (commentBean.getData().getList().size() > 0) {
                Glide.with(this).load(commentBean.getData().getList().get(0).getUserImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2).into(SpecialtyDetailsActivityCommentatorImage);
                SpecialtyDetailsActivityCommentatorName.setText(commentBean.getData().getList().get(0).getUserNickname());
                SpecialtyDetailsActivityCommentatorContent.setText(commentBean.getData().getList().get(0).getContent());
                // Configs.getdatatime can throw ParseException for the stringified createTime; it
                // is printed and the time field keeps its previous text.
                try {
                    SpecialtyDetailsActivityCommentatorTime.setText(Configs.getdatatime("" + commentBean.getData().getList().get(0).getCreateTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True while the collapsed culture text is shown and the label reads 全部展开; onClick flips it on
     * each tap of the toggle.
     */
    boolean ClickType = true;//全部展开
    /**
     * Receives the SpecialtyDetailBean reply type and changes nothing; the page is filled by
     * VSpecialtyDetailss.
     */
    @Override
    public void VSpecialtyDetails(SpecialtyDetailBean specialtyDetailBean) {

    }
    /**
     * banner数据
     */
    public void getBannerData(SpecialtyDetailBean specialtyDetailBean) {
        // Builds one MyBanner per image path, in list order, with the same path as image and link
        // URL; two paths give two banners, and an empty image list gives an empty banner list.
        List<MyBanner> list = new ArrayList<>();
        MyBanner[] arr2 = new MyBanner[specialtyDetailBean.getData().getImageList().size()];
        for (int i = 0; i < specialtyDetailBean.getData().getImageList().size(); i++) {
            MyBanner myBanner = new MyBanner();
            myBanner.setImageUrl(specialtyDetailBean.getData().getImageList().get(i));
            myBanner.setLinkUrl(specialtyDetailBean.getData().getImageList().get(i));
            arr2[i] = myBanner;
        }
        list.addAll(Arrays.asList(arr2));

        SpecialtyDetailsActivityBanner.setBannerData(list);
        SpecialtyDetailsActivityBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page is loaded as it is bound: centre-cropped, high priority, no disk
                // cache, corners rounded with GlideRoundTransform(10). A path containing http is
                // loaded as it is; any other path gets Configs.getUrl() in front, so img/a.jpg
                // becomes Configs.getUrl() + img/a.jpg.
                RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
                options = options.transform(new GlideRoundTransform(10));
                if (specialtyDetailBean.getData().getImageList().get(position).indexOf("http") != -1) {
                    Glide.with(SpecialtyDetailsActivity.this).load(specialtyDetailBean.getData().getImageList().get(position)).apply(options).into((ImageView) view);
                } else {
                    Glide.with(SpecialtyDetailsActivity.this).load(Configs.getUrl() + specialtyDetailBean.getData().getImageList().get(position)).apply(options).into((ImageView) view);
                }
                // The page change duration is set to 3000 each time a page is loaded.
                banner.setPageChangeDuration(3000);

            }
        });
        SpecialtyDetailsActivityBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner1, Object model, View view, int position) {
                // A tap copies all image paths into an ArrayList and opens ZoomImageViewActivity
                // with them, the tapped index as a string under position and type 本地.
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (int m = 0; m < specialtyDetailBean.getData().getImageList().size(); m++) {
                    stringArrayList.add(m, specialtyDetailBean.getData().getImageList().get(m));
                }
                Intent intent = new Intent(SpecialtyDetailsActivity.this, ZoomImageViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("position", position + "");
                bundle.putStringArrayList("list", stringArrayList);
                bundle.putString("type", "本地");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * banner数据
     */
    public void getBannerData(SpecialtyDetailBean1 specialtyDetailBean) {
        // Same construction as the overload above but reading from SpecialtyDetailBean1, the type
        // VSpecialtyDetailss receives; its page loader and tap handler work the same way.
        List<MyBanner> list = new ArrayList<>();
        MyBanner[] arr2 = new MyBanner[specialtyDetailBean.getData().getImageList().size()];
        for (int i = 0; i < specialtyDetailBean.getData().getImageList().size(); i++) {
            MyBanner myBanner = new MyBanner();
            myBanner.setImageUrl(specialtyDetailBean.getData().getImageList().get(i));
            myBanner.setLinkUrl(specialtyDetailBean.getData().getImageList().get(i));
            arr2[i] = myBanner;
        }
        list.addAll(Arrays.asList(arr2));

        SpecialtyDetailsActivityBanner.setBannerData(list);
        SpecialtyDetailsActivityBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
                options = options.transform(new GlideRoundTransform(10));
                if (specialtyDetailBean.getData().getImageList().get(position).indexOf("http") != -1) {
                    Glide.with(SpecialtyDetailsActivity.this).load(specialtyDetailBean.getData().getImageList().get(position)).apply(options).into((ImageView) view);
                } else {
                    Glide.with(SpecialtyDetailsActivity.this).load(Configs.getUrl() + specialtyDetailBean.getData().getImageList().get(position)).apply(options).into((ImageView) view);
                }
                banner.setPageChangeDuration(3000);

            }
        });
        SpecialtyDetailsActivityBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner1, Object model, View view, int position) {
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (int m = 0; m < specialtyDetailBean.getData().getImageList().size(); m++) {
                    stringArrayList.add(m, specialtyDetailBean.getData().getImageList().get(m));
                }
                Intent intent = new Intent(SpecialtyDetailsActivity.this, ZoomImageViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("position", position + "");
                bundle.putStringArrayList("list", stringArrayList);
                bundle.putString("type", "本地");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /**
     * Created in VSpecialtyDetailss just before setInfo runs; setInfo relies on that order.
     */
    HtmlSpanner htmlSpanner;

    /**
     * Parses getShowContent on a new background thread and posts the resulting Spannable back with
     * runOnUiThread, because views may only be changed on the main thread. The movement method,
     * given handler, makes links and ImageSpans in the text respond to taps.
     */
    private void setInfo() {
        new Thread(new Runnable() {
            public void run() {
                final Spannable sp = htmlSpanner.fromHtml(lists.getShowContent());
                runOnUiThread(new Runnable() {
                    public void run() {
                        SpecialtyDetailsActivityWebBiew.setText(sp);
                        // 保证链接可以点击
                        SpecialtyDetailsActivityWebBiew.setMovementMethod(LinkMovementMethodExt.getInstance(handler,
                                ImageSpan.class));
                    }
                });
            }
        }).start();
    }

    /**
     * Main-thread handler given to HtmlSpanner and LinkMovementMethodExt; it logs messages whose
     * what is 1, casting obj to String, and ignores all others.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                LogUtil.e("jjurl>>" + (String) msg.obj);
            }
        }
    };

    /**
     * 关联品牌recycler
     */
    DetailsAssociatedBrandAdapter specialtyDetailsActivityAssociatedBrandAdapter;
    /**
     * Backing list for the brand adapter; it is cleared and refilled in place and never reassigned
     * in this class.
     */
    List<DetailsAssociatedBrandBean.DataBean> detailsAssociatedBrandBeanList = new ArrayList<>();

    @Override
    public void VDetailsAssociatedBrand(DetailsAssociatedBrandBean detailsAssociatedBrandBean) {

        // On code 0 a non-empty reply replaces the list contents and refreshes the adapter, while
        // an empty reply hides the section and leaves the old list in place. A non-zero code shows
        // the server message as a short toast and leaves the section as it was.
        if (detailsAssociatedBrandBean.getCode() == 0) {
            if (detailsAssociatedBrandBean.getData().size() > 0) {
                SpecialtyDetailsActivityAssociatedBrandLinearLayout.setVisibility(View.VISIBLE);
                detailsAssociatedBrandBeanList.clear();
                detailsAssociatedBrandBeanList.addAll(detailsAssociatedBrandBean.getData());
                specialtyDetailsActivityAssociatedBrandAdapter.notifyDataSetChanged();
            } else {
                SpecialtyDetailsActivityAssociatedBrandLinearLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, detailsAssociatedBrandBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 关联门店recycler
     */
    BrandDetailsItStoresAdapter brandDetailsItStoresAdapter;
    /**
     * Backing list for the shop adapter, cleared and refilled in place by VBrandDetailsItStores.
     */
    List<BrandDetailsItStoresBean.DataBean> brandDetailsItStoresBeanList = new ArrayList<>();

    @Override
    public void VBrandDetailsItStores(BrandDetailsItStoresBean brandDetailsItStoresBean) {
        // Same handling as VDetailsAssociatedBrand for related shops: a non-empty reply replaces
        // the list, an empty one hides the section, and a non-zero code shows the message as a
        // toast.
        if (brandDetailsItStoresBean.getCode() == 0) {
            if (brandDetailsItStoresBean.getData().size() > 0) {
                SpecialtyDetailsActivityAssociatedStoresLinearLayout.setVisibility(View.VISIBLE);
                brandDetailsItStoresBeanList.clear();
                brandDetailsItStoresBeanList.addAll(brandDetailsItStoresBean.getData());
                brandDetailsItStoresAdapter.notifyDataSetChanged();
            } else {
                SpecialtyDetailsActivityAssociatedStoresLinearLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, brandDetailsItStoresBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
