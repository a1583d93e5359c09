/*
 * Loads one saved draft by the intent's id, fills the form fields, image grid and rich-text
 * description from it, and sends the edited values back to the same update endpoint, either as a
 * draft (Save) or as a submission (Submit). Presenter callbacks drive the flow: VDraftDetail fills
 * the form, VAddressSelect and VGetCategoryTree feed the two pickers, and VSpecialityUpdate ends
 * it. Picked images are uploaded on a worker thread and their server replies are merged into
 * stringList on the UI thread. The handler gathers a second URL list, ImageList, which is later
 * written into the description JSON and HTML. A single popupWindow field holds whichever loading
 * popup is showing, so each callback can dismiss it and restore the dimmed window.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.bwq.html_resolve.HtmlSpanner;
import com.example.bwq.html_resolve.LinkMovementMethodExt;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.fragment3.NewSpecialtyAdapter;
import com.calmevio.baiteji.bean.AddressSelectBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.DraftDetailBean;
import com.calmevio.baiteji.bean.GetCategoryTreeBean;
import com.calmevio.baiteji.bean.JsonBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.uploadFile1;
import com.calmevio.baiteji.view.GlideEngine;
import com.calmevio.baiteji.view.GridViewForScrollView;
import com.calmevio.baiteji.view.LastInputEditText;
import com.widemouth.library.wmview.WMEditText;
import com.widemouth.library.wmview.WMToolContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditMyDraftActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VDraftDetail, ContractInterface.VAddressSelect, ContractInterface.VGetCategoryTree, ContractInterface.VSpecialityUpdate {
    @BindView(R.id.EditMyDraftActivity_Finish)
    LinearLayout EditMyDraftActivityFinish;
    @BindView(R.id.EditMyDraftActivity_Preservation)
    TextView EditMyDraftActivityPreservation;
    @BindView(R.id.EditMyDraftActivity_LinearLayout)
    LinearLayout EditMyDraftActivityLinearLayout;
    @BindView(R.id.EditMyDraftActivity_Title)
    LastInputEditText EditMyDraftActivityTitle;
    @BindView(R.id.EditMyDraftActivity_BriefIntroduction)
    LastInputEditText EditMyDraftActivityBriefIntroduction;
    @BindView(R.id.EditMyDraftActivity_CulturalIntroduction)
    LastInputEditText EditMyDraftActivityCulturalIntroduction;
    @BindView(R.id.EditMyDraftActivity_Submit)
    LinearLayout EditMyDraftActivitySubmit;
    @BindView(R.id.EditMyDraftActivity_ProductDescription)
    WMEditText EditMyDraftActivityProductDescription;
    @BindView(R.id.EditMyDraftActivity_GridLayout)
    GridViewForScrollView EditMyDraftActivityGridLayout;
    @BindView(R.id.EditMyDraftActivity_CategoryText)
    TextView EditMyDraftActivityCategoryText;
    @BindView(R.id.EditMyDraftActivity_AddressText)
    TextView EditMyDraftActivityAddressText;
    @BindView(R.id.EditMyDraftActivity_Category)
    RelativeLayout EditMyDraftActivityCategory;
    @BindView(R.id.EditMyDraftActivity_Address)
    RelativeLayout EditMyDraftActivityAddress;
    @BindView(R.id.EditMyDraftActivity_WMToolContainer)
    WMToolContainer EditMyDraftActivityWMToolContainer;

    /**
     * Draft id read from the launching intent; it is only used to build the draft-detail request
     * in setcCreate.
     */
    String id;
    ContractInterface.PMultiplexing pMultiplexing;
    PopupWindow popupWindow;
    /**
     * Current picker selection. It is replaced in onActivityResult and emptied again by MyThread
     * after upload.
     */
    List<LocalMedia> images = new ArrayList<>();
    /**
     * Server image strings shown in the grid and copied into the imageList array on save/submit;
     * both actions refuse to send while it is empty.
     */
    List<String> stringList = new ArrayList<>();
    NewSpecialtyAdapter newSpecialtyAdapter;
    /**
     * Category tree from the last VGetCategoryTree response; the category picker's selected
     * indexes point into it.
     */
    List<GetCategoryTreeBean.DataBean> CategoryList = new ArrayList<>();
    /**
     * These three lists run in parallel and are indexed by picker position: options1Items[p] is a
     * province, options2Items[p] its city names, options3Items[p][c] the area names of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Raw region tree from the last VAddressSelect. The address picker reads ids from it with the
     * same indexes it uses on the three options lists.
     */
    List<AddressSelectBean.DataBean> NewSpecialtyList = new ArrayList<>();
    /**
     * Selected region id as a string. An empty string makes Submit stop with the "select region"
     * toast.
     */
    String NewSpecialtyID = "";
    /**
     * Holds at most one element, the loaded draft. Save and Submit read draftId from list.get(0)
     * and refuse to send while it is empty.
     */
    List<DraftDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Selected category id, set from the draft or from the category picker; empty blocks Submit.
     */
    String CategoryID = "";
    HtmlSpanner htmlSpanner;
    /**
     * URLs received through handler messages with what == 1, in arrival order. Save and Submit
     * turn them into image nodes in "detail" and give them out to <img src="null"> tags in
     * "showContent".
     */
    List<String> ImageList = new ArrayList<>();
    /**
     * Last URL received by the handler; fillImageSources uses it for image tags left over once
     * ImageList runs out.
     */
    String ImageUlr;

    @Override
    public void setcCreate() {
        // Requests the draft before any listener is wired. The result arrives later in
        // VDraftDetail, so the form starts empty until then.
        id = getIntent().getStringExtra("id");
        // 获取草稿箱详情数据
        pMultiplexing = new MyPresenter<>(this);
        // idType is fixed at 2 and id is appended without encoding, so the id must already be
        // query-safe.
        pMultiplexing.Pmultiplexing(null, "/btj/speciality/draftDetail/" + "?id=" + id + "&idType=" + 2, "VDraftDetail", "GET");
        EditMyDraftActivityFinish.setOnClickListener(this);
        EditMyDraftActivityPreservation.setOnClickListener(this);
        EditMyDraftActivitySubmit.setOnClickListener(this);
        EditMyDraftActivityCategory.setOnClickListener(this);
        EditMyDraftActivityAddress.setOnClickListener(this);
        newSpecialtyAdapter = new NewSpecialtyAdapter(this, stringList);
        EditMyDraftActivityGridLayout.setAdapter(newSpecialtyAdapter);
        EditMyDraftActivityGridLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the last child opens the gallery. A tap on any other child removes the
                // URL at that position from stringList, which the grid shows, so it is no longer
                // sent as imageList.
                if (position == parent.getChildCount() - 1) {
                    // Multi-select gallery for up to 5 items, compressed at quality 60. Request
                    // code 188 must match the case in onActivityResult.
                    PictureSelector.create(EditMyDraftActivity.this)
                            .openGallery(1)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(4)// 每行显示个数 int
                            .maxSelectNum(5)
                            .selectionData(images)
                            .selectionMode(2)
                            .previewImage(true)// 是否可预览图片 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .imageFormat(".jpeg")// 拍照保存图片格式后缀
                            .isZoomAnim(true)     // 图片列表点击 缩放效果
                            .isEnableCrop(false)
                            .isCompress(true)// 是否压缩
                            .compressQuality(60)// 图片压缩后输出质量 0~ 100
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                            .forResult(188); //结果回调onActivityResult code
                } else {
                    // Guards remove() against an empty list; the grid is refreshed either way.
                    if (stringList.size() > 0) {
                        stringList.remove(position);
                    }
                    newSpecialtyAdapter.notifyDataSetChanged();
                    LogUtil.e(stringList.size() + "删除后长度");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    images.clear();
                    // The old picker selection is replaced by the new result. images is emptied
                    // once its files are uploaded, so selectionData(images) does not pre-tick
                    // files that are already in the grid.
                    images = PictureSelector.obtainMultipleResult(data);
                    // 上传使用压缩后的路径
                    MyThread myThread = new MyThread();
                    // The upload runs off the UI thread because uploadFile1.uploadFile is called
                    // synchronously per file; MyThread itself dismisses the popup shown below.
                    myThread.start();
                    // Dimming happens after start(), so the thread's UI-thread callback (which
                    // resets alpha to 1) is queued behind this one and cannot run first.
                    backgroundAlpha(0.6f);
                    getpopupwindow(EditMyDraftActivity.this, EditMyDraftActivityLinearLayout, "图片上传中……");

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.EditMyDraftActivity_Finish:
                finish();
                break;
            //保存
            case R.id.EditMyDraftActivity_Preservation:

                // Each ImageList URL becomes one image node with a leading comma. For ["a","b"]
                // the text is ,{...\"src\": \"a\"...},{...\"src\": \"b\"...}, which is spliced
                // after the empty text child of the second paragraph in "detail".
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < ImageList.size(); j++) {
                    stringBuffer.append(",{\"type\": \"image\",\"src\": \"" + ImageList.get(j) + "\",\"href\": \"\",\"alt\": \"\",\"style\": {},\"children\": [{\"text\": \"\"}]}");
                }
                String wmeditextUrl1 = stringBuffer.toString().replace("\n", "");
                // Text flattening: "ab\n\ncd\nef\n" loses "\n\n" to give "abcd\nef\n", then
                // becomes "abcd<br>ef<br>", loses its trailing "<br>" to give "abcd<br>ef", and
                // finally all "<br>" go, leaving "abcdef". On Save every newline ends up removed.
                String wmeditext1 = EditMyDraftActivityProductDescription.getText().toString().replace("\n\n", "");
                String wmeditextUrl2 = "";
                if (!TextUtils.isEmpty(wmeditext1)) {
                    wmeditextUrl2 = wmeditext1.replace("\n", "<br>");
                    // Math.max keeps the substring start at 0 when the text is shorter than four
                    // characters.
                    String lastChar = wmeditextUrl2.substring(Math.max(0, wmeditextUrl2.length() - 4), wmeditextUrl2.length());
                    if (lastChar.equals("<br>")) {
                        wmeditextUrl2 = wmeditextUrl2.substring(0, wmeditextUrl2.length() - 4);
                    }
                    wmeditextUrl2 = wmeditextUrl2.replace("<br>", "");
                }
                if (stringList.size() > 0) {
                    // Without the loaded draft, list.get(0) below would throw, so a draft that
                    // failed or has not yet loaded stops Save here.
                    if (list.isEmpty()) {
                        Toast.makeText(EditMyDraftActivity.this, "草稿加载失败", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    backgroundAlpha(0.6f);
                    getpopupwindow(EditMyDraftActivity.this, EditMyDraftActivityLinearLayout, "数据提交中……");
                    // This local array shadows the ImageList field inside this block, so imageList
                    // carries the grid's stringList, not the handler URLs.
                    String[] ImageList;
                    ImageList = new String[stringList.size()];//申明数组长度
                    for (int i = 0; i < stringList.size(); i++) {
                        ImageList[i] = stringList.get(i);//遍历集合循环赋值给数组
                    }
                    Map<String, Object> objectMap = new HashMap<>();
                    // "0" marks a draft save; Submit sends the same fields with "1". Save checks
                    // only images and the loaded draft, not the text fields.
                    objectMap.put("commitStatus", "0");
                    objectMap.put("culture", EditMyDraftActivityCulturalIntroduction.getText().toString() + "");
                    // The flattened text is JSON-escaped before it goes inside the quoted "text"
                    // value. wmeditextUrl1 adds image nodes before the closing empty text child.
                    objectMap.put("detail", "[{\"type\":\"paragraph\",\"children\":[{\"text\":\"" + escapeJson(wmeditextUrl2) + "\"}]},{\"type\":\"paragraph\",\"children\":[{\"text\":\"\"}" + wmeditextUrl1 + ", {\"text\": \"\"}]}]");
                    objectMap.put("id", "");
                    objectMap.put("imageList", ImageList);
                    objectMap.put("introduction", EditMyDraftActivityBriefIntroduction.getText().toString() + "");
                    // The description HTML drops dir="ltr" and turns newlines into <br>, then
                    // removes "<br><br>" pairs. Each <img src="null"> gets the ImageList URL at
                    // the same position, in the order received by the handler.
                    objectMap.put("showContent", fillImageSources(EditMyDraftActivityProductDescription.getHtml().replace(" dir=\"ltr\"", "").replace("\n", "<br>").replace("<br><br>", "")));
                    objectMap.put("areaId", NewSpecialtyID + "");
                    objectMap.put("categoryId", CategoryID);
                    objectMap.put("draftId", list.get(0).getId());
                    objectMap.put("name", EditMyDraftActivityTitle.getText().toString());
                    // The loading popup stays up until VSpecialityUpdate dismisses it.
                    pMultiplexing.Pmultiplexing(objectMap, "btj/speciality/update/", "VSpecialityUpdate", "POST");


                } else {
                    Toast.makeText(EditMyDraftActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                }
                break;
            //提交
            case R.id.EditMyDraftActivity_Submit:

                StringBuffer stringBuffer1 = new StringBuffer();
                for (int i = 0; i < ImageList.size(); i++) {
                    stringBuffer1.append(",{\"type\": \"image\",\"src\": \"" + ImageList.get(i) + "\",\"href\": \"\",\"alt\": \"\",\"style\": {},\"children\": [{\"text\": \"\"}]}");
                }
                String wmeditextUrl11 = stringBuffer1.toString().replace("\n", "");
                // The same image-node and flattening steps as Save, except the newline flattening
                // runs only when there are no ImageList URLs. With URLs present, single newlines
                // stay and escapeJson turns them into \n.
                String wmeditext2 = EditMyDraftActivityProductDescription.getText().toString().replace("\n\n", "");
                String wmeditextUrl22 = wmeditext2;
                if (TextUtils.isEmpty(wmeditextUrl11) && !TextUtils.isEmpty(wmeditext2)) {
                    wmeditextUrl22 = wmeditext2.replace("\n", "<br>");
                    String lastChar = wmeditextUrl22.substring(Math.max(0, wmeditextUrl22.length() - 4), wmeditextUrl22.length());
                    if (lastChar.equals("<br>")) {
                        wmeditextUrl22 = wmeditextUrl22.substring(0, wmeditextUrl22.length() - 4);
                    }
                    wmeditextUrl22 = wmeditextUrl22.replace("<br>", "");
                }

                if (stringList.size() > 0) {

                    String[] ImageList;
                    ImageList = new String[stringList.size()];//申明数组长度
                    for (int i = 0; i < stringList.size(); i++) {
                        ImageList[i] = stringList.get(i);//遍历集合循环赋值给数组
                    }
                    // Checks run in order: name, introduction, culture, category, region,
                    // description. Only the first missing one is reported by toast.
                    if (!TextUtils.isEmpty(EditMyDraftActivityTitle.getText().toString())) {
                        if (!TextUtils.isEmpty(EditMyDraftActivityBriefIntroduction.getText())) {
                            if (!TextUtils.isEmpty(EditMyDraftActivityCulturalIntroduction.getText())) {
                                if (!TextUtils.isEmpty(CategoryID)) {
                                    if (!TextUtils.isEmpty(NewSpecialtyID)) {
                                        if (!TextUtils.isEmpty(EditMyDraftActivityProductDescription.getText().toString())) {
                                            // Checked last, after all field checks, so a missing
                                            // draft only shows once the form itself is complete.
                                            if (list.isEmpty()) {
                                                Toast.makeText(EditMyDraftActivity.this, "草稿加载失败", Toast.LENGTH_SHORT).show();
                                                break;
                                            }

                                            backgroundAlpha(0.6f);
                                            getpopupwindow(EditMyDraftActivity.this, EditMyDraftActivityLinearLayout, "数据提交中……");
                                            Map<String, Object> objectMap1 = new HashMap<>();
                                            objectMap1.put("commitStatus", "1");
                                            objectMap1.put("culture", EditMyDraftActivityCulturalIntroduction.getText().toString() + "");
                                            objectMap1.put("detail", "[{\"type\":\"paragraph\",\"children\":[{\"text\":\"" + escapeJson(wmeditextUrl22) + "\"}]},{\"type\":\"paragraph\",\"children\":[{\"text\":\"\"}" + wmeditextUrl11 + ", {\"text\": \"\"}]}]");
                                            objectMap1.put("id", "");
                                            objectMap1.put("imageList", ImageList);
                                            objectMap1.put("introduction", EditMyDraftActivityBriefIntroduction.getText().toString() + "");
                                            objectMap1.put("showContent", fillImageSources(EditMyDraftActivityProductDescription.getHtml().replace(" dir=\"ltr\"", "").replace("\n", "<br>").replace("<br><br>", "")));
                                            objectMap1.put("areaId", NewSpecialtyID + "");
                                            objectMap1.put("categoryId", CategoryID);
                                            objectMap1.put("draftId", list.get(0).getId());
                                            objectMap1.put("name", EditMyDraftActivityTitle.getText().toString());
                                            pMultiplexing.Pmultiplexing(objectMap1, "btj/speciality/update/", "VSpecialityUpdate", "POST");
                                        } else {
                                            Toast.makeText(EditMyDraftActivity.this, "请输入详细介绍", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(EditMyDraftActivity.this, "请选择所属地区", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(EditMyDraftActivity.this, "请选择所属品类", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(EditMyDraftActivity.this, "请输入文化简介", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(EditMyDraftActivity.this, "请输入特产简介", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(EditMyDraftActivity.this, "请输入特产名称", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(EditMyDraftActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                }
                break;
            //选择分类
            case R.id.EditMyDraftActivity_Category:
                Configs.hideInput(EditMyDraftActivity.this);
                // No popup is shown for the category request. VGetCategoryTree opens the picker
                // directly and shows nothing on a non-zero code.
                pMultiplexing.Pmultiplexing(null, "btj/common/getCategoryTree/", "VGetCategoryTree", "GET");
                break;
            //选择地址
            case R.id.EditMyDraftActivity_Address:
                Configs.hideInput(EditMyDraftActivity.this);
                // The popup shown here is dismissed in VAddressSelect whatever the response code
                // is.
                backgroundAlpha(0.6f);
                getpopupwindow(EditMyDraftActivity.this, EditMyDraftActivityLinearLayout, "数据加载中……");
                pMultiplexing.Pmultiplexing(null, "btj/common/getRegionTee/", "AddressSelect", "GET");
                break;

        }
    }

    public void getpopupwindow(Activity context, View view, String str) {
        // Dismisses any popup already showing so that only one loading popup exists and the field
        // always points at the visible one.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewPopuWindow = layoutInflater.inflate(
                R.layout.successpopupwindow, null);
        TextView title = viewPopuWindow.findViewById(R.id.successpopupwindow1_text);
        ImageView successpopupwindow1_image = viewPopuWindow.findViewById(R.id.successpopupwindow1_image);
        Glide.with(EditMyDraftActivity.this).asGif().load(R.drawable.lodings).into(successpopupwindow1_image);
        title.setText(str);
        // Size is 300 by 300 pixels, not dp, so it appears smaller on dense screens.
        popupWindow = new PopupWindow(viewPopuWindow, 300, 300);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Keeps the new popup in popupWindow so the response callbacks and MyThread can dismiss
        // it.
        setComparePop(popupWindow);
    }

    //草稿箱详请
    @Override
    public void VDraftDetail(DraftDetailBean draftDetailBean) {
        // Only code 0 fills the form; any other code shows the server message and leaves the form
        // empty.
        if (draftDetailBean.getCode() == 0) {
            list.clear();
            list.add(draftDetailBean.getData());
            // The grid list is replaced only when the draft has images, so an empty image list
            // keeps whatever stringList already holds.
            if (draftDetailBean.getData().getImageList().size() > 0) {
                stringList.clear();
                stringList.addAll(draftDetailBean.getData().getImageList());
                newSpecialtyAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(draftDetailBean.getData().getName())) {
                EditMyDraftActivityTitle.setText(draftDetailBean.getData().getName());
            }
            if (!TextUtils.isEmpty(draftDetailBean.getData().getIntroduction())) {
                EditMyDraftActivityBriefIntroduction.setText(draftDetailBean.getData().getIntroduction());
            }
            if (!TextUtils.isEmpty(draftDetailBean.getData().getCulture())) {
                EditMyDraftActivityCulturalIntroduction.setText(draftDetailBean.getData().getCulture());
            }
            // When the draft category has a child (nextVO), the child's name and id are used;
            // otherwise the top-level category is used. This matches the two-level category
            // picker.
            if (!TextUtils.isEmpty(draftDetailBean.getData().getCategoryDisplayVO().getName())) {
                if (draftDetailBean.getData().getCategoryDisplayVO().getNextVO() != null) {
                    EditMyDraftActivityCategoryText.setText(draftDetailBean.getData().getCategoryDisplayVO().getNextVO().getName());
                    CategoryID = draftDetailBean.getData().getCategoryDisplayVO().getNextVO().getId() + "";
                } else {
                    EditMyDraftActivityCategoryText.setText(draftDetailBean.getData().getCategoryDisplayVO().getName());
                    CategoryID = draftDetailBean.getData().getCategoryDisplayVO().getId() + "";
                }

            }
            // The area id is taken only when an area name is present; otherwise NewSpecialtyID
            // stays empty and Submit asks for a region.
            if (!TextUtils.isEmpty(draftDetailBean.getData().getAreaName())) {
                EditMyDraftActivityAddressText.setText(draftDetailBean.getData().getAreaName());
                NewSpecialtyID = draftDetailBean.getData().getAreaId() + "";
            }
            if (!TextUtils.isEmpty(draftDetailBean.getData().getShowContent())) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // HtmlSpanner is given the screen width in pixels and the shared handler, which is
                // the only place handler messages can feed ImageList from the description.
                htmlSpanner = new HtmlSpanner(this, dm.widthPixels, handler);
                setInfo();

                // The toolbar is attached only when the draft has show content; a draft without it
                // never gets the editor toolbar.
                EditMyDraftActivityProductDescription.setupWithToolContainer(EditMyDraftActivityWMToolContainer);

            }
        } else {
            Toast.makeText(EditMyDraftActivity.this, draftDetailBean.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Converts the draft's show-content HTML on a background thread, then hands the Spannable to
     * the UI thread, because views may only be changed on the main thread. It reads list.get(0),
     * so it must run after VDraftDetail has filled list.
     */
    private void setInfo() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                //将HTML转换为Spannable对象
                final Spannable spannable = htmlSpanner.fromHtml(list.get(0).getShowContent());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //设置文字

                        EditMyDraftActivityProductDescription.setText(spannable);

                        // Link handling for ImageSpan clicks is routed through the same handler
                        // used by HtmlSpanner.
                        EditMyDraftActivityProductDescription.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

                    }
                });
            }
        }).start();
    }

    @Override
    public void VAddressSelect(AddressSelectBean addressSelectBean) {
        // Restores the window and closes the popup from the Address click before checking the
        // code, so a failed response does not leave the screen dimmed.
        backgroundAlpha(1f);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (addressSelectBean.getCode() == 0) {
            NewSpecialtyList.clear();
            NewSpecialtyList.addAll(addressSelectBean.getData());
            // The three options lists are cleared so that a second tap on Address rebuilds them
            // instead of appending a duplicate copy.
            if (options1Items.size() > 0) {
                options1Items.clear();
            }
            if (options2Items.size() > 0) {
                options2Items.clear();
            }
            if (options3Items.size() > 0) {
                options3Items.clear();
            }
            initJsonData(addressSelectBean);
        }
    }

    /**
     * Builds the three parallel picker lists from the region tree and then opens the picker. A
     * province with no cities shows its own name at levels two and three, and a city with no areas
     * shows its own name at level three. Example: province P with cities C1 (areas A1, A2) and C2
     * (none) gives options2 [C1, C2] and options3 [[A1, A2], [C2]].
     */
    private void initJsonData(AddressSelectBean addressSelectBean) {//解析data 方法
        JsonBean[] datas = new JsonBean[addressSelectBean.getData().size()];
        for (int i = 0; i < addressSelectBean.getData().size(); i++) {
            JsonBean jsonBean = new JsonBean();
            jsonBean.setName(addressSelectBean.getData().get(i).getName());
            jsonBean.setCityList(addressSelectBean.getData().get(i).getRegionTreeVOChildList());
            datas[i] = jsonBean;
        }

        options1Items.addAll(Arrays.asList(datas));
        //--------data解析完成--------

        for (int i = 0; i < options1Items.size(); i++) {/*遍历1级城市*/
            ArrayList<String> CityList = new ArrayList<>();/*该1级城市下级城市的集合*/
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();/*存放1级城市的所有下级城市的集合*/

            if (options1Items.get(i).getCityList().size() > 0) {
                for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {/*遍历2级城市的集合*/
                    String CityName = options1Items.get(i).getCityList().get(c).getName();
                    CityList.add(CityName);/*添加城市*/

                    ArrayList<String> City_AreaList = new ArrayList<>();/*该城市的所有地区的集合*/

                    /*如果无地区*/
                    if (options1Items.get(i).getCityList().get(c).getName() == null
                            || options1Items.get(i).getCityList().size() == 0) {
                        // A city with a null name gets a single empty area entry, so level three
                        // is never an empty list for that city.
                        City_AreaList.add("");
                    } else {
                        if (options1Items.get(i).getCityList().get(c).getRegionTreeVOChildList().size() > 0) {
                            for (int d = 0; d < options1Items.get(i).getCityList().get(c).getRegionTreeVOChildList().size(); d++) {//该城市对应地区所有数据
                                String AreaName = options1Items.get(i).getCityList().get(c).getRegionTreeVOChildList().get(d).getName();

                                City_AreaList.add(AreaName);//添加该城市所有地区数据
                            }
                        } else {
                            City_AreaList.add(options1Items.get(i).getCityList().get(c).getName());
                        }

                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            } else {
                CityList.add(options1Items.get(i).getName());
                ArrayList<String> City_AreaList = new ArrayList<>();/*该城市的所有地区的集合*/
                City_AreaList.add(options1Items.get(i).getName());
                Province_AreaList.add(City_AreaList);
            }
            /*添加城市数据*/
            options2Items.add(CityList);

            /*添加地区数据*/
            options3Items.add(Province_AreaList);
        }

        showPickerView();
    }


    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The id is taken from the deepest level that has children in NewSpecialtyList,
                // and the label joins the chosen names with commas. For P, C1, A2 this gives
                // "P,C1,A2" with A2's id; for P, C2 it gives "P,C2" with C2's id.
                if (NewSpecialtyList.get(options1).getRegionTreeVOChildList().size() > 0) {

                    if (NewSpecialtyList.get(options1).getRegionTreeVOChildList().get(option2).getRegionTreeVOChildList().size() > 0) {

                        EditMyDraftActivityAddressText.setText(options1Items.get(options1).getName() +
                                "," + options2Items.get(options1).get(option2) + "," + options3Items.get(options1).get(option2).get(options3));
                        NewSpecialtyID = NewSpecialtyList.get(options1).getRegionTreeVOChildList().get(option2).getRegionTreeVOChildList().get(options3).getId() + "";

                    } else {
                        EditMyDraftActivityAddressText.setText(options1Items.get(options1).getName() +
                                "," + options2Items.get(options1).get(option2));
                        NewSpecialtyID = NewSpecialtyList.get(options1).getRegionTreeVOChildList().get(option2).getId() + "";
                    }

                } else {
                    EditMyDraftActivityAddressText.setText(options1Items.get(options1).getName());
                    NewSpecialtyID = NewSpecialtyList.get(options1).getId() + "";
                }

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // A new picker is built on every Address tap, each time from the freshly filled lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Changes the whole activity window's alpha: 0.6 while a loading popup shows, 1 to restore.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }


    @Override
    public void VGetCategoryTree(GetCategoryTreeBean getCategoryTreeBean) {
        if (getCategoryTreeBean.getCode() == 0) {
            // The list is replaced, not appended, because the picker's indexes must match this
            // response only.
            CategoryList.clear();
            CategoryList.addAll(getCategoryTreeBean.getData());
            showPickerView1();

        }
    }

    /**
     * Builds a two-level category picker. The second column for a category whose child list is
     * null is an empty list, and picking such a category uses its own name and id.
     */
    private void showPickerView1() {// 弹出选择器
        List<String> CategoryList1Items = new ArrayList<>();
        List<List<String>> CategoryList2Items = new ArrayList<>();
        for (int i = 0; i < CategoryList.size(); i++) {
            // add(i, ...) with i equal to the current size acts as a plain append, keeping column
            // one and column two aligned by index.
            CategoryList1Items.add(i, CategoryList.get(i).getName());
            List<String> AddressList = new ArrayList<>();
            if (CategoryList.get(i).getCategoryTreeChildList() != null) {
                for (int j = 0; j < CategoryList.get(i).getCategoryTreeChildList().size(); j++) {
                    AddressList.add(CategoryList.get(i).getCategoryTreeChildList().get(j).getName());
                }
            }
            CategoryList2Items.add(i, AddressList);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Uses the child category's id whenever a child list exists, so the stored
                // CategoryID is the second-level id in that case.
                if (CategoryList.get(options1).getCategoryTreeChildList() != null) {
                    EditMyDraftActivityCategoryText.setText(CategoryList2Items.get(options1).get(option2));
                    CategoryID = CategoryList.get(options1).getCategoryTreeChildList().get(option2).getId() + "";
                } else {
                    EditMyDraftActivityCategoryText.setText(CategoryList1Items.get(options1));
                    CategoryID = CategoryList.get(options1).getId() + "";
                }

            }
        })
                .setTitleText("品类选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(CategoryList1Items, CategoryList2Items);//二级选择器
        pvOptions.show();
    }

    @Override
    public void VSpecialityUpdate(CollectionBean collectionBean) {
        // Restores the window and dismisses the submit popup before reading the code. On code 0
        // the activity finishes; otherwise it stays open with the server message.
        backgroundAlpha(1f);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (collectionBean.getCode() == 0) {
            Toast.makeText(EditMyDraftActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(EditMyDraftActivity.this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_my_draft;
    }

    /**
     * The backslash is escaped first so backslashes added by later replacements are not doubled
     * again. Example: a"b becomes a\"b, and a tab becomes \t.
     */
    private static String escapeJson(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    /**
     * Uses the activity's current ImageList and ImageUlr, so the result depends on which handler
     * messages have arrived before Save or Submit.
     */
    private String fillImageSources(String html) {
        return fillImageSources(html, ImageList, ImageUlr);
    }

    /** Gives each <img src="null"> the next uploaded image in order, or imageUrl once they run out. */
    static String fillImageSources(String html, List<String> imageList, String imageUrl) {
        String tag = "<img src=\"null\">";
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int index;
        int count = 0;
        // Each match is replaced in order and scanning resumes after the tag. Example: two
        // placeholders with imageList ["u1"] and imageUrl "u2" give src "u1" then src "u2". A null
        // imageUrl is written as the text null by StringBuilder.
        while ((index = html.indexOf(tag, start)) >= 0) {
            String url = count < imageList.size() ? imageList.get(count) : imageUrl;
            builder.append(html, start, index).append("<img src=\"").append(url).append("\" alt=\"\" data-href=\"\" style=\"width: 100%;\"/>");
            start = index + tag.length();
            count++;
        }
        // Appends whatever follows the last placeholder, or the whole input when none is found.
        builder.append(html.substring(start));
        return builder.toString();
    }


    /**
     * Created while the activity is being built on the main thread, so messages are handled on the
     * main looper, and ImageList and ImageUlr are only changed on that thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 carries a URL; other message codes are ignored.
            if (msg.what == 1) {
                String url = (String) msg.obj;
                LogUtil.e("jjurl>>" + url);

                ImageUlr = url;
                ImageList.add(url);
            }
        }
    };

    /**
     * Uploads each picked image's compressed file one at a time and appends the server's reply
     * string to stringList, which is the list the grid shows and sends as imageList. If an upload
     * throws, that image is skipped and the rest still go; the popup and dimmed background are
     * restored afterwards.
     */
    private class MyThread extends Thread {
        @Override
        public void run() {
            // Results collect in a local list so the worker thread never touches stringList, which
            // backs the grid adapter.
            final List<String> urls = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                try {
                    // Uses the compressed path because the picker was opened with compression on.
                    // Each file's upload must finish before the next one starts.
                    String strUploadResult = uploadFile1.uploadFile(new File(images.get(i).getCompressPath()), Configs.getUrl() + "btj/uploadUserImage");
                    LogUtil.e(strUploadResult + "asd--" + i);
                    urls.add(strUploadResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // stringList and the adapter are changed on the UI thread. Clearing images here lets
            // the next gallery open start with no preselected files.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stringList.addAll(urls);
                    images.clear();
                    backgroundAlpha(1f);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    newSpecialtyAdapter.notifyDataSetChanged();
                }
            });
            LogUtil.e(urls.size() + "");
        }
    }

}
