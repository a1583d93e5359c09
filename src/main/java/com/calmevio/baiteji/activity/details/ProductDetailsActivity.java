/*
 * Shows one product's detail screen. A request keyed by the id passed in the intent fills the
 * name, introduction, image banner, buy button, HTML body and like and favorite icons, and that
 * response then chains a request for the first comment. Results come back through the four view
 * callbacks, and dataBeanList holds the single loaded product that every later action reads. Like
 * and favorite taps flip the flag on that product first and then post the change; the callbacks
 * redraw the icon on success or flip the flag back on failure. The buy button opens the matching
 * shopping app by package name, and the share button opens a bottom menu with three share targets.
 */
package com.calmevio.baiteji.activity.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.CommentBean;
import com.calmevio.baiteji.bean.MyBanner;
import com.calmevio.baiteji.bean.ProductDetailsBean;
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
 * Acts as the view for four presenter results. One presenter instance sends every request, and the
 * tag given with each request has the same name as the callback method below that handles that
 * kind of result.
 */
public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener,
        ContractInterface.VProductDetailsActivity, ContractInterface.VComment, ContractInterface.VCollection,
        ContractInterface.VTheThumbsUp {
    @BindView(R.id.ProductDetailsActivity_Banner)
    XBanner ProductDetailsActivityBanner;
    @BindView(R.id.ProductDetailsActivity_Finish)
    LinearLayout ProductDetailsActivityFinish;
    @BindView(R.id.ProductDetailsActivity_Finish1)
    LinearLayout ProductDetailsActivityFinish1;
    @BindView(R.id.ProductDetailsActivity_Finish1RelativeLayout)
    RelativeLayout ProductDetailsActivityFinish1RelativeLayout;
    @BindView(R.id.ProductDetailsActivity_FinishRelativeLayout)
    RelativeLayout ProductDetailsActivityFinishRelativeLayout;
    @BindView(R.id.ProductDetailsActivity_specialtyName)
    TextView ProductDetailsActivitySpecialtyName;
    @BindView(R.id.ProductDetailsActivity_Evaluate)
    TextView ProductDetailsActivityEvaluate;
    @BindView(R.id.ProductDetailsActivity_Detail)
    TextView ProductDetailsActivityDetail;
    @BindView(R.id.ProductDetailsActivity_Comments)
    TextView ProductDetailsActivityComments;
    @BindView(R.id.ProductDetailsActivity_CommentatorImage)
    ImageView ProductDetailsActivityCommentatorImage;
    @BindView(R.id.ProductDetailsActivity_CommentatorName)
    TextView ProductDetailsActivityCommentatorName;
    @BindView(R.id.ProductDetailsActivity_CommentatorTime)
    TextView ProductDetailsActivityCommentatorTime;
    @BindView(R.id.ProductDetailsActivity_CommentatorLinearLayout)
    LinearLayout ProductDetailsActivityCommentatorLinearLayout;
    @BindView(R.id.ProductDetailsActivity_CommentatorContent)
    TextView ProductDetailsActivityCommentatorContent;
    @BindView(R.id.ProductDetailsActivity_Comments_Clickqb)
    TextView ProductDetailsActivityCommentsClickqb;
    @BindView(R.id.ProductDetailsActivity_ToBuyImage)
    ImageView ProductDetailsActivityToBuyImage;
    @BindView(R.id.ProductDetailsActivity_ToBuyText)
    TextView ProductDetailsActivityToBuyText;
    @BindView(R.id.ProductDetailsActivity_ToBuy)
    LinearLayout ProductDetailsActivityToBuy;
    @BindView(R.id.ProductDetailsActivity_WebBiew)
    TextView ProductDetailsActivityWebBiew;
    @BindView(R.id.ProductDetailsActivity_giveTheThumbsUpImage)
    ImageView ProductDetailsActivityGiveTheThumbsUpImage;
    @BindView(R.id.ProductDetailsActivity_giveTheThumbsUp)
    LinearLayout ProductDetailsActivityGiveTheThumbsUp;
    @BindView(R.id.ProductDetailsActivity_CollectionImage)
    ImageView ProductDetailsActivityCollectionImage;
    @BindView(R.id.ProductDetailsActivity_Collection)
    LinearLayout ProductDetailsActivityCollection;
    @BindView(R.id.ProductDetailsActivity_Share)
    LinearLayout ProductDetailsActivityShare;
    @BindView(R.id.ProductDetailsActivity_RelativeLayout)
    LinearLayout ProductDetailsActivityRelativeLayout;
    /**
     * Product id from the launching intent; it goes into the detail request path, the sign-in
     * redirect and every share link.
     */
    String ProductDetailsId;
    /**
     * Empty until the first successful detail response, then holds exactly one product, since each
     * response clears the list before adding. Click handlers check isEmpty before reading index 0.
     */
    List<ProductDetailsBean.DataBean> dataBeanList = new ArrayList<>();
    HtmlSpanner htmlSpanner;
    /**
     * Banner page saved in onPause; a saved value of 0 is never restored, so the first page needs
     * no restore.
     */
    private int potsition;
    PopupWindow popupWindow;
    /**
     * Optional comment id from the intent, set to an empty string when absent so the comment
     * request always carries an id entry.
     */
    String CommentsId = "";
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Link of the buy source from the last detail response; onClick parses it differently for each
     * source.
     */
    String buyUrl = "";
    @Override
    public void setcCreate() {
        ProductDetailsId = getIntent().getStringExtra("ProductDetailsId");
        CommentsId = getIntent().getStringExtra("CommentsId");
        if (TextUtils.isEmpty(CommentsId)) {
            CommentsId = "";
        }
        // The presenter is built before the click listeners are attached, because the like and
        // favorite handlers send through it.
        pMultiplexing = new MyPresenter<>(this);
        // Fires the detail GET tagged ProductDetails, the name of the callback that fills the
        // screen and then requests the comment.
        pMultiplexing.Pmultiplexing(null, "btj/product/detail/" + ProductDetailsId,
                "ProductDetails", "GET");
        ProductDetailsActivityFinish.setOnClickListener(this);
        ProductDetailsActivityFinish1.setOnClickListener(this);
        ProductDetailsActivityShare.setOnClickListener(this);
        ProductDetailsActivityCommentsClickqb.setOnClickListener(this);
        ProductDetailsActivityGiveTheThumbsUp.setOnClickListener(this);
        ProductDetailsActivityCollection.setOnClickListener(this);
        ProductDetailsActivityToBuy.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner page is kept per instance, so it is restored only on this screen.
        potsition = ProductDetailsActivityBanner.getBannerCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A saved page of 0 is skipped, and the null check keeps a restore from running when the
        // banner is not bound.
        if (potsition != 0 && ProductDetailsActivityBanner != null) {
            ProductDetailsActivityBanner.setBannerCurrentItem(potsition);
        }
        // Every resume refetches the detail, so the icons and the comment preview are redrawn from
        // fresh server data; the presenter is rebuilt first if the field is null.
        if (pMultiplexing != null) {
            pMultiplexing.Pmultiplexing(null, "btj/product/detail/" + ProductDetailsId,
                    "ProductDetails", "GET");
        } else {
            pMultiplexing = new MyPresenter<>(this);
            pMultiplexing.Pmultiplexing(null, "btj/product/detail/" + ProductDetailsId,
                    "ProductDetails", "GET");
        }
    }

    @Override
    public void onClick(View view) {
        // Each handled id maps to one action; clicks on any other view fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.ProductDetailsActivity_Finish:
                finish();
                break;
            case R.id.ProductDetailsActivity_Finish1:
                finish();
                break;
            case R.id.ProductDetailsActivity_Share:
                // A non-empty value from Configs.isisLoge() counts as signed in; share then runs
                // only when Configs.Utils.isFastClick() returns true.
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    if (Configs.Utils.isFastClick()) {
                        doShared();
                    }
                } else {
                    // When signed out, the stored LoginKet and LoginUserId values are blanked
                    // before the sign-in popup is shown. The comment, like and favorite cases
                    // repeat the same three steps.
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, ProductDetailsActivityRelativeLayout,
                            "请登录您的账号", "产品详情");
                }
                break;
            case R.id.ProductDetailsActivity_Comments_Clickqb:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    // Opens the full comment list for this product, passing its id with the type
                    // product.
                    Intent IntentComments = new Intent(this, AllEvaluationActivity.class);
                    IntentComments.putExtra("typeId", ProductDetailsId);
                    IntentComments.putExtra("type", "product");
                    IntentComments.putExtra("IntentType", "产品");
                    startActivity(IntentComments);
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, ProductDetailsActivityRelativeLayout,
                            "请登录您的账号", "产品详情");
                }
                break;
            case R.id.ProductDetailsActivity_ToBuy:
                // An empty buyType, as before any detail has loaded, shows the not-found toast. A
                // type that matches none of the seven sources does nothing.
                if (!TextUtils.isEmpty(buyType)) {
                    if (buyType.equals("淘宝")) {
                        // When the package check passes, an explicit component in that app is
                        // started with buyUrl as data; FLAG_ACTIVITY_NEW_TASK starts it in its own
                        // task.
                        if (isPkgInstalled(this, "com.taobao.taobao")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(buyUrl);
                            intent.setData(content_url);
                            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // If the check fails the same launch is still tried, and the
                            // not-installed toast appears only when startActivity throws.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(buyUrl);
                                intent.setData(content_url);
                                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(this, "您还没有安装淘宝客户端", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else if (buyType.equals("京东")) {
                        // The skuId cut from buyUrl is spliced into a fixed deep-link template.
                        // This intent names no component, so the system resolves the link scheme
                        // to a handler.
                        if (isPkgInstalled(this, "com.jingdong.app.mall")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // Worked example: buyUrl ".../product/12345.html" gives path
                            // ".../product/12345" and skuId "12345". A buyUrl without ".html"
                            // is opened as a plain link instead.
                            if (!buyUrl.contains(".html")) {
                                gotoShop(this, buyUrl);
                                // This break leaves the whole switch, so the deep link below is
                                // skipped.
                                break;
                            }
                            String path = buyUrl.substring(0, buyUrl.indexOf(".html"));
                            String skuId = path.substring(path.lastIndexOf("/") + 1);
                            Uri content_url = Uri.parse("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22" + skuId + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D");
                            intent.setData(content_url);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                // In this branch a buyUrl without .html makes indexOf return -1,
                                // so substring throws and the catch turns that into the
                                // not-installed toast.
                                String path = buyUrl.substring(0, buyUrl.indexOf(".html"));
                                String skuId = path.substring(path.lastIndexOf("/") + 1);
                                Uri content_url = Uri.parse("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22" + skuId + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D");
                                intent.setData(content_url);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(this, "您还没有安装京东客户端", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (buyType.equals("天猫")) {
                        if (isPkgInstalled(this, "com.tmall.wireless")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // getUrlParam takes the id query value, so a buyUrl ending in ?id=42
                            // puts item:id=42 into the deep link. With no id query value the
                            // result is null, and string joining inserts the text null.
                            Uri content_url = Uri.parse("tmall://tmallclient/?{\"action\":\"item:id=" + getUrlParam(buyUrl, "id") + "\"}");
                            intent.setData(content_url);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("tmall://tmallclient/?{\"action\":\"item:id=" + getUrlParam(buyUrl, "id") + "\"}");
                                intent.setData(content_url);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(this, "您还没有安装天猫客户端", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else  if (buyType.equals("唯品会")) {
                        // The remaining four sources need no link rewriting: buyUrl goes to
                        // gotoShop unchanged, and a missing app gives a toast without any launch
                        // attempt.
                        if (isPkgInstalled(this, "com.achievo.vipshop")) {
                            gotoShop(this, buyUrl);
                        }else{
                            Toast.makeText(this, "您还没有安装唯品会客户端", Toast.LENGTH_SHORT).show();
                        }
                    }else  if (buyType.equals("美团")) {
                        if (isPkgInstalled(this, "com.sankuai.meituan")) {
                            gotoShop(this, buyUrl);
                        }else{
                            Toast.makeText(this, "您还没有安装美团客户端", Toast.LENGTH_SHORT).show();
                        }
                    }else  if (buyType.equals("苏宁易购")) {
                        if (isPkgInstalled(this, "com.suning.mobile.ebuy")) {
                            gotoShop(this, buyUrl);
                        }else{
                            Toast.makeText(this, "您还没有安装苏宁易购客户端", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else  if (buyType.equals("拼多多")) {
                        if (isPkgInstalled(this, "com.xunmeng.pinduoduo")) {
                            gotoShop(this, buyUrl);
                        }else{
                            Toast.makeText(this, "您还没有安装拼多多客户端", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "没有找到该产品信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ProductDetailsActivity_giveTheThumbsUp:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    // Nothing is loaded yet, so there is no product id to send.
                    if (dataBeanList.isEmpty()) {
                        break;
                    }
                    // The flag is flipped before the POST, and the new state is sent as the string
                    // true or false. VTheThumbsUp later redraws the icon from this flag, or flips
                    // it back if the server rejects the change.
                    if (dataBeanList.get(0).getPraisesStatus()) {
                        dataBeanList.get(0).setPraisesStatus(false);
                        Map<String, Object> map = new HashMap<>();
                        map.put("praiseStatus", "false");
                        map.put("type", "product");
                        map.put("typeId", dataBeanList.get(0).getId());
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    } else {
                        dataBeanList.get(0).setPraisesStatus(true);
                        Map<String, Object> map = new HashMap<>();
                        map.put("praiseStatus", "true");
                        map.put("type", "product");
                        map.put("typeId", dataBeanList.get(0).getId());
                        pMultiplexing.Pmultiplexing(map, "/btj/common/praise/update", "TheThumbsUp", "POST");
                    }
                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, ProductDetailsActivityRelativeLayout,
                            "请登录您的账号", "产品详情");
                }
                break;
            case R.id.ProductDetailsActivity_Collection:
                if (!TextUtils.isEmpty(Configs.isisLoge())) {
                    if (dataBeanList.isEmpty()) {
                        break;
                    }
                    // Same optimistic flip as the like toggle, but this path has no leading slash
                    // and the reply is tagged Collection, which VCollection handles.
                    if (dataBeanList.get(0).getFavoritesStatus()) {
                        dataBeanList.get(0).setFavoritesStatus(false);
                        Map<String, Object> map = new HashMap<>();
                        map.put("favoriteStatus", "false");
                        map.put("type", "product");
                        map.put("typeId", dataBeanList.get(0).getId());
                        pMultiplexing.Pmultiplexing(map, "btj/common/favorite/update", "Collection", "POST");
                    } else {
                        dataBeanList.get(0).setFavoritesStatus(true);
                        Map<String, Object> map = new HashMap<>();
                        map.put("favoriteStatus", "true");
                        map.put("type", "product");
                        map.put("typeId", dataBeanList.get(0).getId());
                        pMultiplexing.Pmultiplexing(map, "btj/common/favorite/update", "Collection", "POST");
                    }

                } else {
                    SharedPreferencesUtils.setParam(this, "LoginKet", "");
                    SharedPreferencesUtils.setParam(this, "LoginUserId", "");
                    Configs.getpopuwindow(popupWindow, this, ProductDetailsActivityRelativeLayout,
                            "请登录您的账号", "产品详情页");
                }
                break;

        }
    }
    /**
     * The share menu that is currently open; it is kept in a field so that MenuListener can
     * dismiss it.
     */
    private BottomPushPop mPop;
    /**
     * Builds a new share menu on every call. With no loaded product it does nothing, since the
     * share text and image come from that product.
     */
    private void doShared() {
        if (dataBeanList.isEmpty()) {
            return;
        }
        mPop = new ProductDetailsActivity_Shared(this);
        mPop.show(this);
    }

    /**
     * Returns the first banner image of the loaded product, or an empty string when it has none.
     * Callers get here only after doShared has found the list non-empty.
     */
    private String shareImageUrl() {
        return dataBeanList.get(0).getImageList().isEmpty() ? "" : dataBeanList.get(0).getImageList().get(0);
    }
    /**
     * Bottom menu with the three share buttons; it carries no data, so null is passed as its
     * model.
     */
    private class ProductDetailsActivity_Shared extends BottomPushPop<Void> {

        public ProductDetailsActivity_Shared(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void nothing) {
            // Each button gets its own MenuListener instance, and all of them run the same
            // onClick, which switches on the button id.
            View view = View.inflate(context, R.layout.menu_bottom_shared, null);
            view.findViewById(R.id.btmBtnWeixin).setOnClickListener(new MenuListener());
            view.findViewById(R.id.btmBtnWeixinQuan).setOnClickListener(new MenuListener());
            view.findViewById(R.id.btmBtnQQ).setOnClickListener(new MenuListener());
            return view;
        }
    }
    /**
     * Handles the three share buttons. The menu is dismissed before sharing starts, so it closes
     * even if the share call fails.
     */
    private final class MenuListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mPop.dismiss();
            switch (v.getId()) {
                case R.id.btmBtnWeixin: // 微信好友
                    // Needs a loaded detail; without an image the thumbnail is empty. The displayed
                    // name is used as both title and description.
                    WxShareUtils.shareWeb(ProductDetailsActivity.this,
                            "http://www.share-host.example/h5/spe?id=" + ProductDetailsId,
                            ProductDetailsActivitySpecialtyName.getText().toString(),
                            ProductDetailsActivitySpecialtyName.getText().toString(),
                            shareImageUrl(),
                            R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN);
                    break;

                // Differs from the first case only in its SHARE_MEDIA target.
                case R.id.btmBtnWeixinQuan:
                    WxShareUtils.shareWeb(ProductDetailsActivity.this,
                            "http://www.share-host.example//h5/spe?id=" + ProductDetailsId,
                            ProductDetailsActivitySpecialtyName.getText().toString(),
                            ProductDetailsActivitySpecialtyName.getText().toString(),
                            shareImageUrl(),
                            R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);

                    break;
                // Again the same share, differing only in its SHARE_MEDIA target.
                case R.id.btmBtnQQ:
                    WxShareUtils.shareWeb(ProductDetailsActivity.this,
                            "http://www.share-host.example/h5/spe?id=" + ProductDetailsId,
                            ProductDetailsActivitySpecialtyName.getText().toString(),
                            ProductDetailsActivitySpecialtyName.getText().toString(),
                            shareImageUrl(),
                            R.drawable.ic_launcher, SHARE_MEDIA.QQ);

                    break;
            }
        }
    }

    /**
     * Returns the first value of the named query parameter, or null when the url has no such
     * parameter.
     */
    public static String getUrlParam(String url, String param) {
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(param);
    }

    /**
     * Looks the package up by name and treats NameNotFoundException as not installed.
     * GET_UNINSTALLED_PACKAGES also lets the lookup match a package that was removed with its data
     * kept.
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        // An empty or null name is reported as not installed without querying the package manager.
        if (TextUtils.isEmpty(pkgName)) return false;
        try {
            context
                    .getPackageManager()
                    .getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
    /**
     * Opens url with a plain VIEW intent and lets the system choose the handler. Any failure to
     * start, such as no matching app, is only printed.
     */
    public void gotoShop(Activity activity, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to HtmlSpanner and LinkMovementMethodExt. A message with what 1 has a String in obj
     * that is only logged; any other code is ignored.
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String imageUrl = (String) msg.obj;
                    LogUtil.e("jjurl>>" + imageUrl);
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that none reach handleMessage after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Buy source name from the last detail response; it picks the branch in onClick and the icon
     * in SelectBuyType.
     */
    String buyType = "";

    @Override
    public void VProductDetailsActivity(ProductDetailsBean productDetailsBean) {
        // Any non-zero code leaves the screen unchanged and sends no comment request.
        if (productDetailsBean.getCode() == 0) {
            // Replacing the entry rather than appending keeps exactly one product in the list
            // across repeated resumes.
            dataBeanList.clear();
            dataBeanList.add(productDetailsBean.getData());
            ProductDetailsActivitySpecialtyName.setText("" + productDetailsBean.getData().getName());
            ProductDetailsActivityDetail.setText(productDetailsBean.getData().getIntroduction());
            // A count of 0 hides the preview row. Otherwise the count is shown in brackets, so 5
            // gives (5)条.
            if (productDetailsBean.getData().getComments() == 0) {
                ProductDetailsActivityComments.setText("暂无评价");
                ProductDetailsActivityCommentatorLinearLayout.setVisibility(View.GONE);
                ProductDetailsActivityCommentatorContent.setVisibility(View.GONE);
            } else {
                ProductDetailsActivityComments.setText("(" + productDetailsBean.getData().getComments() + ")" + "条");
                ProductDetailsActivityCommentatorLinearLayout.setVisibility(View.VISIBLE);
                ProductDetailsActivityCommentatorContent.setVisibility(View.VISIBLE);
            }
            buyUrl = productDetailsBean.getData().getBuyUrl();
            buyType = productDetailsBean.getData().getBuySource();
            if (!TextUtils.isEmpty(buyType)) {
                // An icon supplied by the server takes priority; without one, SelectBuyType picks
                // the local icon for the source.
                if (!TextUtils.isEmpty(productDetailsBean.getData().getBuySourceImage())) {
                    Glide.with(this).load(productDetailsBean.getData().getBuySourceImage()).into(ProductDetailsActivityToBuyImage);
                    ProductDetailsActivityToBuyText.setText("" + buyType);
                } else {
                    SelectBuyType(buyType);
                }
            } else {
                ProductDetailsActivityToBuyText.setText("没有找到该产品信息");
            }
            // The banner is rebuilt from the image list on every successful response.
            getBannerData(productDetailsBean.getData().getImageList());
            // The HTML body is parsed only when present, with the spanner given the screen width
            // in pixels; with no content the view is hidden.
            if (!TextUtils.isEmpty(productDetailsBean.getData().getShowContent())) {
                ProductDetailsActivityWebBiew.setVisibility(View.VISIBLE);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                htmlSpanner = new HtmlSpanner(this, dm.widthPixels, handler);
                setInfo();
            } else {
                ProductDetailsActivityWebBiew.setVisibility(View.GONE);
            }
            // Both icons are drawn from the response flags, and the same flags seed the toggles in
            // onClick.
            if (!productDetailsBean.getData().getPraisesStatus()) {
                ProductDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
            } else {
                ProductDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
            }
            if (!dataBeanList.get(0).getFavoritesStatus()) {
                ProductDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_wsc);
            } else {
                ProductDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_sc);
            }
            // The comment request is chained here because it needs the product id from this
            // response; CommentsId is empty when the intent gave none.
            Map<String, Object> map = new HashMap<>();
            map.put("type", "product");
            map.put("typeId", productDetailsBean.getData().getId());
            map.put("id", CommentsId);
            pMultiplexing.Pmultiplexing(map, "btj/common/comment/", "Comment", "GET");
        }
    }

    /**
     * Sets the local icon and label for a known source; any other name shows the launcher icon and
     * a no-link label. A null type would throw in the String switch, which the caller rules out by
     * checking for empty first.
     */
    public void SelectBuyType(String type) {
        switch (type) {
            case "淘宝":
                Glide.with(this).load(R.drawable.taobao).into(ProductDetailsActivityToBuyImage);
                ProductDetailsActivityToBuyText.setText("淘宝");
                break;
            case "京东":
                Glide.with(this).load(R.drawable.jingdong).into(ProductDetailsActivityToBuyImage);
                ProductDetailsActivityToBuyText.setText("京东");
                break;

            case "拼多多":
                Glide.with(this).load(R.drawable.pinduoduo).into(ProductDetailsActivityToBuyImage);
                ProductDetailsActivityToBuyText.setText("拼多多");
                break;
            case "苏宁易购":
                Glide.with(this).load(R.drawable.suningyigou).into(ProductDetailsActivityToBuyImage);
                ProductDetailsActivityToBuyText.setText("苏宁易购");
                break;
            case "唯品会":
                Glide.with(this).load(R.drawable.weipinhui).into(ProductDetailsActivityToBuyImage);
                ProductDetailsActivityToBuyText.setText("唯品会");
                break;
            case "天猫":
                Glide.with(this).load(R.drawable.tianmao).into(ProductDetailsActivityToBuyImage);
                ProductDetailsActivityToBuyText.setText("天猫");
                break;
            case "美团":
                Glide.with(this).load(R.drawable.meituan).into(ProductDetailsActivityToBuyImage);
                ProductDetailsActivityToBuyText.setText("美团");
                break;
            default:
                Glide.with(this).load(R.drawable.ic_launcher).into(ProductDetailsActivityToBuyImage);
                ProductDetailsActivityToBuyText.setText("暂无链接");
                break;
        }
    }

    /**
     * 加载banner图片
     *
     * @param lists
     */
    public void getBannerData(final List<String> lists) {
        // Each url becomes one MyBanner whose image and link are the same url, so three urls give
        // three entries in the same order.
        final List<MyBanner> myBannerList = new ArrayList<>();
        MyBanner[] myBanners = new MyBanner[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            MyBanner myBanner = new MyBanner();
            myBanner.setImageUrl(lists.get(i));
            myBanner.setLinkUrl(lists.get(i));
            myBanners[i] = myBanner;
        }
        myBannerList.addAll(Arrays.asList(myBanners));
        ProductDetailsActivityBanner.setBannerData(myBannerList);
        ProductDetailsActivityBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Images are centre-cropped with corner rounding of 10, loaded at high priority
                // and kept out of the disk cache.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10))
                ;
                // The image url is taken from the captured list by position, not from model.
                Glide.with(ProductDetailsActivity.this).load(myBannerList.get(position).getImageUrl()).apply(options).into((ImageView) view);
                // The page change duration is set to 3000 on each bind, with the same value every
                // time.
                banner.setPageChangeDuration(3000);
            }
        });
        ProductDetailsActivityBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The urls are copied into an ArrayList because the Bundle needs that type.
                // Tapping the second of three images sends position 1 as the string 1.
                List<String> New_Banner_List = new ArrayList<>();
                for (int i = 0; i < lists.size(); i++) {
                    New_Banner_List.add(i, lists.get(i));
                }
                Intent IntentBanner = new Intent(ProductDetailsActivity.this, ZoomImageViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("position", position + "");
                bundle.putStringArrayList("list", (ArrayList<String>) New_Banner_List);
                bundle.putString("type", "本地");
                IntentBanner.putExtras(bundle);
                startActivity(IntentBanner);
            }
        });
    }

    /**
     * 在子线程解析HTML详情，再回到主线程显示
     */
    private void setInfo() {
        // Content and spanner are copied into final locals before the thread starts, so the thread
        // keeps this call's values even if a later response replaces htmlSpanner.
        final String content = dataBeanList.get(0).getShowContent();
        final HtmlSpanner spanner = htmlSpanner;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Parsing runs off the main thread, and the result reaches the view only through
                // runOnUiThread, because Android views may be touched only on the UI thread.
                final Spannable span = spanner.fromHtml(content);

                ProductDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProductDetailsActivityWebBiew.setText(span);
                        // The custom movement method is given the shared handler and the ImageSpan
                        // class.
                        ProductDetailsActivityWebBiew.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    }
                });
            }
        }).start();
    }

    @Override
    public void VComment(CommentBean commentBean) {
        if (commentBean.getCode() == 0 && commentBean.getData().getList().size() > 0) {
            // Only the first comment is shown; an empty list leaves the preview as it was. A failed
            // avatar load falls back to ic_launcher2.
            Glide.with(this).load(commentBean.getData().getList().get(0).getUserImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2)
                    .into(ProductDetailsActivityCommentatorImage);
            ProductDetailsActivityCommentatorName.setText(commentBean.getData().getList().get(0).getUserNickname());
            ProductDetailsActivityCommentatorContent.setText(commentBean.getData().getList().get(0).getContent());
            try {
                // createTime is joined to a string and formatted by Configs.getdatatime; a
                // ParseException leaves the previous time text in place.
                ProductDetailsActivityCommentatorTime.setText(Configs.getdatatime("" + commentBean.getData().getList().get(0).getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void VCollection(CollectionBean collectionBean) {
        // On success the icon follows the flag that onClick already set.
        if (collectionBean.getCode() == 0) {
            if (!dataBeanList.get(0).getFavoritesStatus()) {
                ProductDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_wsc);
            } else {
                ProductDetailsActivityCollectionImage.setBackgroundResource(R.drawable.specialtydetailsactivity_collection_sc);
            }
        } else {
            // On failure the flag set in onClick is flipped back. A not-signed-in message sends
            // this screen and the product id to Configs.setLoge, and any other message is shown as
            // a centred toast.
            dataBeanList.get(0).setFavoritesStatus(!dataBeanList.get(0).getFavoritesStatus());
            if (collectionBean.getMessage().equals("当前用户没有登陆")) {
                Configs.setLoge(this, "产品详情", ProductDetailsId);
            } else {
                ToastUtile.CONTENTToast(this, collectionBean.getMessage(), Gravity.CENTER);
            }
        }
    }

    @Override
    public void VTheThumbsUp(CollectionBean collectionBean) {
        // Mirrors VCollection for the like flag: on success the icon follows the flag set in
        // onClick.
        if (collectionBean.getCode() == 0) {
            if (!dataBeanList.get(0).getPraisesStatus()) {
                ProductDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_wdz);
            } else {
                ProductDetailsActivityGiveTheThumbsUpImage.setBackgroundResource(R.drawable.specialtydetailsactivity_givethethumbsup_dz);
            }
        } else {
            // On failure the like flag is flipped back, and the message is handled the same way as
            // in VCollection.
            dataBeanList.get(0).setPraisesStatus(!dataBeanList.get(0).getPraisesStatus());
            if(collectionBean.getMessage().equals("当前用户没有登陆")){
                Configs.setLoge(this,"产品详情",ProductDetailsId);
            }else{
                ToastUtile.CONTENTToast(this,collectionBean.getMessage(),Gravity.CENTER);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_product_details;
    }
}
