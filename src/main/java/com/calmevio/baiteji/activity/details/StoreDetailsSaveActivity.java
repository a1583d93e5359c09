/*
 * Shows a shop's name, address and first image and lets the user submit a star rating with a text
 * review. setcCreate reads type and typeId from the intent, adds a runtime rating bar whose
 * listener copies the rating into NumStars, and sends a GET for the shop detail path built from
 * typeId. VStoreDetails fills the header views from a StoreDetailsBean. Tapping the submit row
 * checks NumStars and the text, dims the window, shows a loading popup and posts the review.
 * VCommentSave undoes the dimming and the popup and closes the screen on success, and while the
 * popup is showing dispatchTouchEvent swallows every touch.
 */
package com.calmevio.baiteji.activity.details;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.StoreDetailsBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.view.GlideRoundTransform;
import com.calmevio.baiteji.view.LastInputEditText;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.util.HashMap;
import java.util.Map;

public class StoreDetailsSaveActivity extends BaseActivity
        implements ContractInterface.VStoreDetails, View.OnClickListener, ContractInterface.VCommentSave {
    @BindView(R.id.StoreDetailsSaveActivity_Finish)
    LinearLayout StoreDetailsSaveActivityFinish;
    @BindView(R.id.StoreDetailsSaveActivity_Administration)
    LinearLayout StoreDetailsSaveActivityAdministration;
    @BindView(R.id.StoreDetailsSaveActivity_Image)
    ImageView StoreDetailsSaveActivityImage;
    @BindView(R.id.StoreDetailsSaveActivity_Name)
    TextView StoreDetailsSaveActivityName;
    @BindView(R.id.StoreDetailsSaveActivity_Address)
    TextView StoreDetailsSaveActivityAddress;
    @BindView(R.id.StoreDetailsSaveActivity_XLHRatingBar)
    XLHRatingBar StoreDetailsSaveActivityXLHRatingBar;
    @BindView(R.id.StoreDetailsSaveActivity_LastInputEditText)
    LastInputEditText StoreDetailsSaveActivityLastInputEditText;
    @BindView(R.id.StoreDetailsSaveActivity_LinearLayout)
    LinearLayout StoreDetailsSaveActivityLinearLayout;

    /**
     * Replaced in setcCreate by the intent extra of the same name; getStringExtra returns null for
     * an absent extra. Sent as the type field of the review.
     */
    String type = "";
    String typeId = "";
    /**
     * Last rating reported by the rating bar; stays 0 until the user picks one, and submission is
     * refused while it is not above 0.
     */
    float NumStars = 0;
    /**
     * The one loading popup, shared by getpopupwindow, VCommentSave and dispatchTouchEvent.
     */
    PopupWindow popupWindow;
    ContractInterface.PMultiplexing pMultiplexing;

    @Override
    public int getLayout() {
        return R.layout.activity_store_details_save;
    }

    @Override
    public void setcCreate() {
        pMultiplexing = new MyPresenter(this);

        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeId");

        StoreDetailsSaveActivityFinish.setOnClickListener(this);
        StoreDetailsSaveActivityAdministration.setOnClickListener(this);

        // The stars shown on screen are this runtime instance, not the bound view, which only
        // serves as its container; five stars, starting at 0.
        XLHRatingBar RatingBar = new XLHRatingBar(this);
        RatingBar.setNumStars(5);
        RatingBar.setEnabled(true);
        RatingBar.setRating(0);
        RatingBar.setRatingViewClassName("com.calmevio.baiteji.view.MyRatingView");
        RatingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(float rating, int mCount) {
                LogUtil.e(rating + "----------");
                NumStars = rating;
            }
        });
        StoreDetailsSaveActivityXLHRatingBar.addView(RatingBar);

        // Shop detail request whose path is the detail prefix followed by typeId, e.g. typeId 12
        // gives btj/shop/detail/12.
        pMultiplexing.Pmultiplexing(null, "btj/shop/detail/" + typeId, "StoreDetails", "GET");
    }

    @Override
    public void VStoreDetails(StoreDetailsBean storeDetailsBean) {
        StoreDetailsSaveActivityName.setText(storeDetailsBean.getData().getName());
        StoreDetailsSaveActivityAddress.setText(storeDetailsBean.getData().getAddress());
        // Centre-cropped, high priority, with GlideRoundTransform(10) applied on top.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(10));
        // Only the first shop image is shown, and nothing is loaded if the list is empty. Disk
        // caching is off, so the image is fetched again each time.
        if (!storeDetailsBean.getData().getShopImageList().isEmpty()) {
            Glide.with(this).load(storeDetailsBean.getData().getShopImageList().get(0)).apply(options).into(StoreDetailsSaveActivityImage);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.StoreDetailsSaveActivity_Finish:
                finish();
                break;
            case R.id.StoreDetailsSaveActivity_Administration:
                // Checks run in order, a rating first and then non-empty text; each failure shows
                // its own toast and sends nothing.
                if (NumStars > 0) {
                    if (!TextUtils.isEmpty(StoreDetailsSaveActivityLastInputEditText.getText().toString())) {
                        LogUtil.e(NumStars + "------");
                        // The cast truncates toward zero, so a rating of 3.5 is sent as score 3.
                        int x = (int) NumStars;
                        LogUtil.e(x + "------");

                        // Dims the activity before the popup appears; VCommentSave restores alpha
                        // 1f.
                        Configs.backgroundAlpha(0.6f, this);
                        getpopupwindow(this, StoreDetailsSaveActivityLinearLayout, "评论提交中……");

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("content", StoreDetailsSaveActivityLastInputEditText.getText().toString());
                        params.put("score", x + "");
                        params.put("type", type);
                        params.put("typeId", typeId + "");

                        // Posts content, score, type and typeId; the popup stays up until
                        // VCommentSave runs.
                        pMultiplexing.Pmultiplexing(params, "btj/review/save/", "VCommentSave", "POST");
                    } else {
                        Toast.makeText(this, "请输入评价内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请选择评分", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void VCommentSave(CollectionBean collectionBean) {
        // Dimming and popup are cleared before the result is checked, so they go away on both
        // success and failure.
        Configs.backgroundAlpha(1f, this);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        Configs.hideInput(this);

        // Code 0 counts as success and closes the screen; any other code shows the server's
        // message and keeps the typed text for another try.
        if (collectionBean.getCode() == 0) {
            Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Builds a fixed 300x300 px popup centred over view, with a loading GIF and the text s. Any
     * earlier popup is dismissed and replaced.
     */
    public void getpopupwindow(Activity activity, View view, String s) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout root's own width and height attributes are
        // ignored and the popup size applies instead.
        View popupWindow_view = inflater.inflate(R.layout.successpopupwindow, null, false);
        TextView textView = popupWindow_view.findViewById(R.id.successpopupwindow1_text);

        ImageView successpopupwindow1_image = popupWindow_view.findViewById(R.id.successpopupwindow1_image);
        // The loading drawable is played as an animated GIF inside the popup's image view.
        Glide.with(this).asGif().load(R.drawable.lodings).into(successpopupwindow1_image);

        textView.setText(s);
        popupWindow = new PopupWindow(popupWindow_view, 300, 300);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        setComparePop(popupWindow);
    }

    /**
     * Stores popwindow in the shared field; getpopupwindow passes the instance it has just
     * assigned there.
     */
    public void setComparePop(PopupWindow popwindow) {
        // 在activity中设置popwindow
        this.popupWindow = popwindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false keeps every touch from reaching this activity's views while the popup is
        // up, so the form cannot be edited or resubmitted mid-request; touches pass again once
        // VCommentSave dismisses it.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);

    }
}
