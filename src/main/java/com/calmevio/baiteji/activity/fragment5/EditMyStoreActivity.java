/*
 * Lets the user edit an existing store's profile: it loads the store record named by the "id"
 * intent extra, fills in the name, introduction, area, street address, rich-text description and
 * image grid, then posts the edited values back as a draft (commitStatus 0) or a submission
 * (commitStatus 1). Requests go through MyPresenter, and the responses come back on VEditMyStore,
 * VAddressSelect and VStoreUpdate. Picked gallery images are uploaded on a background thread, and
 * the returned URLs are appended to stringList, which backs the grid and is sent as shopImageList.
 * The area comes from a region tree fetched on demand and shown in a three-level picker; the
 * chosen id is kept in NewStoreID and sent as addressId. Before each request or upload the window
 * is dimmed and a loading popup is shown, and the matching callback clears both.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.annotation.SuppressLint;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.fragment3.NewSpecialtyAdapter;
import com.calmevio.baiteji.bean.AddressSelectBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.EditMyStoreBean;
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

/**
 * Acts as the view for three presenter results (store load, region tree, store update) and handles
 * clicks for the back, save, submit and area rows.
 */
public class EditMyStoreActivity extends BaseActivity implements ContractInterface.VEditMyStore, View.OnClickListener, ContractInterface.VAddressSelect, ContractInterface.VStoreUpdate {
    @BindView(R.id.EditMyStoreActivity_Finish)
    LinearLayout EditMyStoreActivityFinish;
    @BindView(R.id.EditMyStoreActivity_Title)
    LastInputEditText EditMyStoreActivityTitle;
    @BindView(R.id.EditMyStoreActivity_BriefIntroduction)
    LastInputEditText EditMyStoreActivityBriefIntroduction;
    @BindView(R.id.EditMyStoreActivity_AddressText)
    TextView EditMyStoreActivityAddressText;
    @BindView(R.id.EditMyStoreActivity_DetailedAddress)
    LastInputEditText EditMyStoreActivityDetailedAddress;
    @BindView(R.id.EditMyStoreActivity_ProductDescription)
    WMEditText EditMyStoreActivityProductDescription;
    @BindView(R.id.EditMyStoreActivity_Preservation)
    TextView EditMyStoreActivityPreservation;
    @BindView(R.id.EditMyStoreActivity_Submit)
    LinearLayout EditMyStoreActivitySubmit;
    @BindView(R.id.EditMyStoreActivity_LinearLayout)
    LinearLayout EditMyStoreActivityLinearLayout;
    @BindView(R.id.EditMyStoreActivity_GridLayout)
    GridViewForScrollView EditMyStoreActivityGridLayout;
    @BindView(R.id.EditMyStoreActivity_Address)
    RelativeLayout EditMyStoreActivityAddress;
    /**
     * Holds at most one entry, the loaded store; setInfo reads list.get(0), so it must be filled
     * before setInfo runs.
     */
    List<EditMyStoreBean.DataBean> list = new ArrayList<>();
    /**
     * One presenter serves every request here; the third argument picks which callback receives
     * the response.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Store id from the launching intent, used in the GET path and sent again as "id" in every
     * update.
     */
    String id;
    HtmlSpanner htmlSpanner;
    /**
     * The only loading popup tracked; getpopupwindow dismisses any earlier one before creating a
     * new one, so at most one is referenced at a time.
     */
    PopupWindow popupWindow;
    NewSpecialtyAdapter newSpecialtyAdapter;
    /**
     * Passed to the gallery as selectionData. Left empty after each pick, so files already
     * uploaded to the grid open unticked and are not uploaded again.
     */
    List<LocalMedia> images = new ArrayList<>();
    /**
     * URLs of the grid images: the server's list first, then uploaded ones in upload order. Save
     * and submit both refuse to send while it is empty.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Area id sent as addressId. It stays empty until the loaded store has an area or the picker
     * is used. Submit blocks on empty, save does not.
     */
    String NewStoreID = "";

    @Override
    public void setcCreate() {
        // The store id must be read before the load request, because it is part of the request
        // path.
        id = getIntent().getStringExtra("id");
        pMultiplexing = new MyPresenter<>(this);
        pMultiplexing.Pmultiplexing(null, "/btj/shop/data/" + id, "VEditMyStore", "GET");
        EditMyStoreActivityFinish.setOnClickListener(this);
        EditMyStoreActivityPreservation.setOnClickListener(this);
        EditMyStoreActivitySubmit.setOnClickListener(this);
        EditMyStoreActivityAddress.setOnClickListener(this);
        // The adapter shares stringList itself, so adding or removing URLs and then calling
        // notifyDataSetChanged refreshes the grid.
        newSpecialtyAdapter = new NewSpecialtyAdapter(this, stringList);
        EditMyStoreActivityGridLayout.setAdapter(newSpecialtyAdapter);
        EditMyStoreActivityGridLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The last child cell acts as the "+" cell and opens the gallery (result code 188,
            // handled in onActivityResult). Any other position is used directly as an index into
            // stringList, and tapping it removes that image.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置加号响应事件
                if (position == parent.getChildCount() - 1) {
                    //"+"号的事件
                    PictureSelector.create(EditMyStoreActivity.this).openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(4)    //每行几张图片
                            .maxSelectNum(5)    //最大图片几张图片
                            .selectionData(images)    //初始选中图片数据
                            .selectionMode(PictureConfig.MULTIPLE)    //多选模式
                            .previewImage(true)    //是否可以预览图片
                            .isCamera(true)    //显示相机按钮
                            .imageFormat(".jpeg")    //拍照保存图片格式后缀
                            .isZoomAnim(true)    //缩放动画
                            .isEnableCrop(false)    //是否裁剪
                            .isCompress(true)    //是否压缩
                            .compressQuality(60)    //压缩质量 60
                            .minimumCompressSize(100)    //最小压缩大小
                            .freeStyleCropEnabled(false)    //裁剪框是否可拖拽
                            .showCropGrid(false)    //是否显示裁剪矩形网格
                            .forResult(188);
                } else {
                    // Guards against removing from an empty list.
                    if (stringList.size() > 0) {
                        stringList.remove(position);
                    }
                    newSpecialtyAdapter.notifyDataSetChanged();
                    LogUtil.e(stringList.size() + "删除后长度");
                }
            }
        });

    }

    /**
     * On code 0 it fills each field only when the server value is present, so empty server values
     * leave the layout defaults in place. On any other code it only shows the server message.
     */
    @Override
    public void VEditMyStore(EditMyStoreBean bean) {
        if (bean.getCode() == 0) {
            // Cleared first, so a repeated load still leaves exactly one entry for setInfo to
            // read.
            list.clear();
            list.add(bean.getData());
            // The grid is replaced only when the server sends at least one image; otherwise
            // whatever stringList already holds is kept.
            if (bean.getData().getShopImageList().size() > 0) {
                stringList.clear();
                stringList.addAll(bean.getData().getShopImageList());
                newSpecialtyAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(bean.getData().getName())) {
                EditMyStoreActivityTitle.setText(bean.getData().getName());
            }
            if (!TextUtils.isEmpty(bean.getData().getIntroduction())) {
                EditMyStoreActivityBriefIntroduction.setText(bean.getData().getIntroduction());
            }
            if (bean.getData().getAreaDisplayDataVO() != null) {
                // Shows and stores the deeper area when nextVO is present, otherwise the top one.
                // NewStoreID is later sent as addressId.
                if (bean.getData().getAreaDisplayDataVO().getNextVO() != null) {
                    EditMyStoreActivityAddressText.setText(bean.getData().getAreaDisplayDataVO().getNextVO().getName());
                    NewStoreID = bean.getData().getAreaDisplayDataVO().getNextVO().getAreaId() + "";
                } else {
                    EditMyStoreActivityAddressText.setText(bean.getData().getAreaDisplayDataVO().getName());
                    NewStoreID = bean.getData().getAreaDisplayDataVO().getAreaId() + "";
                }

            }
            if (!TextUtils.isEmpty(bean.getData().getAddress())) {
                EditMyStoreActivityDetailedAddress.setText(bean.getData().getAddress() + "");
            }
            // The HTML spanner and the editor toolbar are set up only when there is description
            // HTML to show.
            if (!TextUtils.isEmpty(bean.getData().getDetailContent())) {
                // The screen width in pixels is passed to HtmlSpanner together with the same
                // handler that collects image paths for detailContent.
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                htmlSpanner = new HtmlSpanner(this, metrics.widthPixels, handler);
                setInfo();
                WMToolContainer wmToolContainer = new WMToolContainer(this);
                EditMyStoreActivityProductDescription.setupWithToolContainer(wmToolContainer);
            }
        } else {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts the stored HTML into a Spannable on a new thread, then sets it on the editor
     * through runOnUiThread, because views may only be changed on the main thread. The link
     * movement method gets the shared handler and ImageSpan.class.
     */
    private void setInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Spannable spannable = htmlSpanner.fromHtml(list.get(0).getDetailContent());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EditMyStoreActivityProductDescription.setText(spannable);
                        EditMyStoreActivityProductDescription.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    }
                });
            }
        }).start();

    }

    @Override
    public int getLayout() {
        // Layout inflated by BaseActivity; the @BindView fields refer to views in it.
        return R.layout.activity_edit_my_store;
    }

    /**
     * A what == 1 message carries a String path. The last path is kept in ImageUlr, and every path
     * is added to ImageList, which builds the image nodes in "detail" and fills the image tags of
     * "detailContent".
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                String path = (String) msg.obj;
                LogUtil.e("jjurl>>" + path);
                ImageUlr = path;
                ImageList.add(path);
            }
        }
    };

    /**
     * Most recent path from the handler, passed to fillImageSources together with ImageList.
     */
    String ImageUlr;
    /**
     * Grows with each what == 1 message, and nothing in this class clears it, so every save or
     * submit repeats all paths received since the activity started.
     */
    List<String> ImageList = new ArrayList<>();

    /**
     * Image and url1 are local, so each click rebuilds the detail JSON from the current ImageList
     * and editor text.
     */
    @Override
    public void onClick(View v) {
        String Image = "";
        String url1;
        switch (v.getId()) {
            case R.id.EditMyStoreActivity_Finish:
                finish();
                break;
            case R.id.EditMyStoreActivity_Preservation:
                // Each path adds a leading comma and then an image node. For example, paths a and
                // b give ",{…"src": "a"…},{…"src": "b"…}", which follows the first empty text
                // child of the second paragraph in detail.
                for (int i = 0; i < ImageList.size(); i++) {
                    Image = Image + ",{\"type\": \"image\",\"src\": \"" + ImageList.get(i) + "\",\"href\": \"\",\"alt\": \"\",\"style\": {},\"children\": [{\"text\": \"\"}]}";
                }
                // Strips raw newlines so none end up inside the JSON text.
                Image = Image.replace("\n","");
                // With this trimming every newline is dropped. For example, "ab\n\ncd\ne\n"
                // becomes "abcd\ne\n", then "abcd<br>e<br>", then "abcd<br>e" after the trailing
                // <br> is cut, and finally "abcde".
                String url = EditMyStoreActivityProductDescription.getText().toString().replace("\n\n", "");
                if (!TextUtils.isEmpty(url)) {
                    String parts = url.replace("\n", "<br>");
                    if (parts.endsWith("<br>")) {
                        parts = parts.substring(0, parts.length() - 4);
                    }
                    url1 = parts.replace("<br>", "");
                } else {
                    url1 = url;
                }
                // Saving a draft needs only at least one grid image. Name, introduction, area and
                // address may be empty.
                if (stringList.size() > 0) {
                    backgroundAlpha(0.6f);
                        getpopupwindow(this, EditMyStoreActivityLinearLayout, "数据提交中……");
                    // VStoreUpdate reads this to choose between the save and submit success
                    // messages.
                    SaveType = "保存";
                    // Copies the URLs into an array, which is the form put under shopImageList.
                    String[] Images = new String[stringList.size()];
                    for (int i = 0; i < stringList.size(); i++) {
                        Images[i] = stringList.get(i);
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("commitStatus", "0");
                    // Backslashes are escaped before quotes. In the other order, the backslashes
                    // added for quotes would be doubled again. For example, a"b becomes a\"b
                    // inside the text value.
                    map.put("detail", "[{\"type\":\"paragraph\",\"children\":[{\"text\":\"" + url1.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}]},{\"type\":\"paragraph\",\"children\":[{\"text\":\"\"}" + Image + ", {\"text\": \"\"}]}]");
                    map.put("id", id);
                    map.put("shopImageList", Images);
                    map.put("introduction", EditMyStoreActivityBriefIntroduction.getText().toString() + "");
                    // Removes dir attributes, turns newlines into <br> and drops doubled <br>.
                    // Each <img src="null"> gets the ImageList path at the same position, in the
                    // order the handler received them.
                    map.put("detailContent", EditMyDraftActivity.fillImageSources(EditMyStoreActivityProductDescription.getHtml().replace(" dir=\"ltr\"", "").replace("\n", "<br>").replace("<br><br>", ""), ImageList, ImageUlr));
                    map.put("addressId", NewStoreID + "");
                    map.put("address", EditMyStoreActivityDetailedAddress.getText().toString());
                    map.put("name", EditMyStoreActivityTitle.getText().toString());
                    // The response goes to VStoreUpdate, which removes the popup and restores the
                    // window alpha.
                    pMultiplexing.Pmultiplexing(map, "btj/shop/update/", "VStoreUpdate", "POST");
                } else {
                    Toast.makeText(EditMyStoreActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.EditMyStoreActivity_Submit:
                // Builds the same image-node string as in the save case.
                for (int i = 0; i < ImageList.size(); i++) {
                    Image = Image + ",{\"type\": \"image\",\"src\": \"" + ImageList.get(i) + "\",\"href\": \"\",\"alt\": \"\",\"style\": {},\"children\": [{\"text\": \"\"}]}";
                }
                Image = Image.replace("\n","");
              // Checks run in a fixed order: images, name, introduction, area, address,
              // description. The first one that is missing shows its message and nothing is sent.
              if(stringList.size()>0){
                  String[] Images = new String[stringList.size()];
                  for (int i = 0; i < stringList.size(); i++) {
                      Images[i] = stringList.get(i);
                  }

                  if (!TextUtils.isEmpty(EditMyStoreActivityTitle.getText().toString())) {
                      if (!TextUtils.isEmpty(EditMyStoreActivityBriefIntroduction.getText())) {
                          if (!TextUtils.isEmpty(NewStoreID)) {
                              if (!TextUtils.isEmpty(EditMyStoreActivityDetailedAddress.getText().toString())) {
                                  if (!TextUtils.isEmpty(EditMyStoreActivityProductDescription.getText().toString())) {
                                      // Only doubled newlines are removed here. Single newlines
                                      // survive unless there are no image nodes.
                                      String info = EditMyStoreActivityProductDescription.getText().toString().replace("\n\n", "");
                                      // With no image nodes, newlines are stripped as in save.
                                      // With image nodes, single newlines are kept and escaped as
                                      // \n below. For example, "a\nb" goes into the JSON as a\nb
                                      // with a literal backslash-n.
                                      if (TextUtils.isEmpty(Image)) {
                                          if (!TextUtils.isEmpty(info)) {
                                              String parts = info.replace("\n", "<br>");
                                              if (parts.endsWith("<br>")) {
                                                  parts = parts.substring(0, parts.length() - 4);
                                              }
                                              info = parts.replace("<br>", "");
                                          }

                                      }
                                      // Marks the pending update as a submission for the result
                                      // message.
                                      SaveType = "提交";
                                      backgroundAlpha(0.6f);
                                      getpopupwindow(this, EditMyStoreActivityLinearLayout, "数据提交中……");

                                      HashMap<String, Object> map1 = new HashMap<>();
                                      // commitStatus 1 marks a submission; save sends 0 with
                                      // otherwise the same keys.
                                      map1.put("commitStatus", "1");
                                      map1.put("detail", "[{\"type\":\"paragraph\",\"children\":[{\"text\":\"" + info.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}]},{\"type\":\"paragraph\",\"children\":[{\"text\":\"\"}" + Image + ", {\"text\": \"\"}]}]");
                                      map1.put("id", id);
                                      map1.put("shopImageList", Images);
                                      map1.put("introduction", EditMyStoreActivityBriefIntroduction.getText().toString() + "");
                                      // The HTML is cleaned exactly as in the save case before the
                                      // image sources are filled in.
                                      map1.put("detailContent", EditMyDraftActivity.fillImageSources(EditMyStoreActivityProductDescription.getHtml().replace(" dir=\"ltr\"", "").replace("\n", "<br>").replace("<br><br>", ""), ImageList, ImageUlr));
                                      map1.put("addressId", NewStoreID + "");
                                      map1.put("address", EditMyStoreActivityDetailedAddress.getText().toString());
                                      map1.put("name", EditMyStoreActivityTitle.getText().toString());
                                      pMultiplexing.Pmultiplexing(map1, "btj/shop/update/", "VStoreUpdate", "POST");

                                  } else {
                                      Toast.makeText(this, "请输入详细介绍", Toast.LENGTH_SHORT).show();

                                  }
                              } else {
                                  Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();

                              }

                          } else {
                              Toast.makeText(this, "请选择所属地区", Toast.LENGTH_SHORT).show();

                          }
                      } else {
                          Toast.makeText(this, "请输入门店简介", Toast.LENGTH_SHORT).show();
                      }
                  } else {
                      Toast.makeText(this, "请输入门店名称", Toast.LENGTH_SHORT).show();
                  }
              }else{
                  Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();

              }

                break;
            case R.id.EditMyStoreActivity_Address:
                // The keyboard is hidden first so it does not cover the picker that opens when the
                // region tree arrives.
                Configs.hideInput(this);
                backgroundAlpha(0.6f);
                getpopupwindow(this, EditMyStoreActivityLinearLayout, "数据加载中……");
                // VAddressSelect removes the popup and restores the window alpha whatever code the
                // server returns.
                pMultiplexing.Pmultiplexing(null, "btj/common/getRegionTee/", "AddressSelect", "GET");
                break;
        }
    }

    /**
     * Any existing popup is dismissed and dropped first, so only one loading popup is on screen. A
     * fixed 300×300 popup with an animated GIF and the given text is shown centred over v.
     */
    public void getpopupwindow(Activity mContext, View v, String name) {
        //新建一个popupwindow
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupview = inflater.inflate(R.layout.successpopupwindow, null);
        TextView textView = popupview.findViewById(R.id.successpopupwindow1_text);
        ImageView gifImg = popupview.findViewById(R.id.successpopupwindow1_image);
        // The loading GIF is loaded with Glide's asGif, so the animation plays.
        Glide.with(EditMyStoreActivity.this)
                .asGif()
                .load(R.drawable.lodings)
                .into(gifImg);
        textView.setText(name);
        // 创建并显示popWindow
        popupWindow = new PopupWindow(popupview,
                300,
                300);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
    }

    /**
     * 设置程序背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole window: 0.6f dims it while work is pending, and each
        // callback sets it back to 1f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        EditMyStoreActivity.this.getWindow().setAttributes(lp);

    }

    /**
     * Stores the given popup in the field that later dismiss calls read.
     */
    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Raw region tree, kept in the same order as the picker lists so the picker indices map back
     * to region ids.
     */
    List<AddressSelectBean.DataBean> NewSpecialtyList = new ArrayList<>();

    /**
     * The popup and dim are cleared before the code is checked, so a failed load leaves a usable
     * screen, but no picker and no message appear.
     */
    @Override
    public void VAddressSelect(AddressSelectBean bean) {
        backgroundAlpha(1f);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (bean.getCode() == 0) {
            // All lists are cleared because initJsonData only appends. Without this, opening the
            // picker twice would show every region twice.
            NewSpecialtyList.clear();

            NewSpecialtyList.addAll(bean.getData());
            if (options1Items.size() > 0) {
                options1Items.clear();
            }
            if (options2Items.size() > 0) {
                options2Items.clear();

            }
            if (options3Items.size() > 0) {
                options3Items.clear();

            }

            initJsonData(bean);
        }
    }


    /**
     * Picker level one, with one JsonBean per top-level region.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Level two: for each top-level region, the names of its children.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Level three: for each top-level region and each child, the names of that child's children.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Builds the three picker levels from the tree, then opens the picker. Empty branches are
     * padded with their parent's name, so every column always has an entry. For example, a region
     * P with no children gives [P] at level two and [[P]] at level three.
     */
    private void initJsonData(AddressSelectBean bean) {//解析数据

        /**
         * 添加省份数据
         */
        JsonBean[] beans = new JsonBean[bean.getData().size()];
        // Each JsonBean keeps the region name and its child list, which the loops below read back
        // through getCityList.
        for (int i = 0; i < bean.getData().size(); i++) {
            JsonBean bean1 = new JsonBean();
            bean1.setName(bean.getData().get(i).getName());
            bean1.setCityList(bean.getData().get(i).getRegionTreeVOChildList());
            beans[i] = bean1;
        }
        options1Items.addAll(Arrays.asList(beans));


        /**
         * 添加城市数据
         */
        for (int i = 0; i < options1Items.size(); i++) {
            /*--------------------------------------遍历市------------------------------------------*/
            ArrayList<String> CityListDataBean = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            // A region with children adds one name per child and one area list per child, in the
            // same order.
            if (options1Items.get(i).getCityList().size() > 0) {
                for (int i1 = 0; i1 < options1Items.get(i).getCityList().size(); i1++) {
                /* 添加市数据*/
                    CityListDataBean.add(options1Items.get(i).getCityList().get(i1).getName());
                    /*--------------------------------------遍历区域------------------------------------------*/
                    ArrayList<String> city_AreaList = new ArrayList<>();
                    /*添加区域 所有城市的县区*/
                    if (options1Items.get(i).getCityList().get(i1).getName() == null || options1Items.get(i).getCityList().size() == 0) {
                        city_AreaList.add("");
                    } else {
                        if (options1Items.get(i).getCityList().get(i1).getRegionTreeVOChildList().size() > 0) {
                            for (int i2 = 0; i2 < options1Items.get(i).getCityList().get(i1).getRegionTreeVOChildList().size(); i2++) {
                                city_AreaList.add(options1Items.get(i).getCityList().get(i1).getRegionTreeVOChildList().get(i2).getName());
                            }
                        } else {
                            // A child with no children repeats its own name as its only
                            // level-three entry.
                            city_AreaList.add(options1Items.get(i).getCityList().get(i1).getName());
                        }

                    }

                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }
            } else {
                // A region with no children repeats its own name at both lower levels.
                CityListDataBean.add(options1Items.get(i).getName());
                /*--------------------------------------遍历区域------------------------------------------*/
                ArrayList<String> city_AreaList = new ArrayList<>();
                city_AreaList.add(options1Items.get(i).getName());
                province_AreaList.add(city_AreaList);
            }


            /**
             * 添加城市数据
             */
            options2Items.add(CityListDataBean);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // The picker opens only after all three lists are filled.
        showPickerView();

    }

    /**
     * The listener follows NewSpecialtyList only as deep as real children exist, so padded columns
     * are ignored. For example, picks (0,1,2) with areas under child 1 show "P,C,A" and take that
     * area's id. If child 1 has no children, it shows "P,C" and takes child 1's id.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (NewSpecialtyList.get(options1).getRegionTreeVOChildList().size() > 0) {
                    if (NewSpecialtyList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().size() > 0) {
                        EditMyStoreActivityAddressText.setText(options1Items.get(options1).getName() + "," + options2Items.get(options1).get(options2) + "," + options3Items.get(options1).get(options2).get(options3));
                        // The picker stores getId, while the loaded store's area uses getAreaId.
                        // Both end up in NewStoreID and are sent as addressId.
                        NewStoreID = NewSpecialtyList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().get(options3).getId() + "";
                    } else {
                        EditMyStoreActivityAddressText.setText(options1Items.get(options1).getName() + "," + options2Items.get(options1).get(options2));
                        NewStoreID = NewSpecialtyList.get(options1).getRegionTreeVOChildList().get(options2).getId() + "";
                    }
                } else {
                    EditMyStoreActivityAddressText.setText(options1Items.get(options1).getName());
                    NewStoreID = NewSpecialtyList.get(options1).getId() + "";
                }

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists are linked, so level-two choices depend on level one and level-three
        // choices on both.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * The popup and dim are cleared in every case. On success it shows the message chosen by
     * SaveType and closes the screen; on failure it shows the server message and keeps the screen
     * open so the user can edit and send again.
     */
    @Override
    public void VStoreUpdate(CollectionBean bean) {
        backgroundAlpha(1f);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (bean.getCode() == 0) {
            if (SaveType.equals("提交")){
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            }
            finish();
        } else {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Empty until the first save or submit click, which sets it before the request is sent.
     */
    String SaveType="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    // The picked files go to the upload thread. images stays empty, so
                    // selectionData(images) does not pre-tick files already uploaded to the grid,
                    // and they are not uploaded twice.
                    // Uploads run off the UI thread; the popup is shown right after the thread
                    // starts and is dismissed when it finishes.
                    MyThread thread = new MyThread();
                    // The selection is copied into the thread before images is cleared, so the
                    // thread keeps its own list.
                    thread.toUpload.addAll(PictureSelector.obtainMultipleResult(data));
                    images.clear();
                    thread.start();
                    backgroundAlpha(0.6f);
                    getpopupwindow(this, EditMyStoreActivityLinearLayout, "图片上传中……");
                    break;
            }
        }
    }

    /**
     * Uploads each picked file's compressed copy (the picker has compression on) to the upload
     * endpoint, one after another. If an upload throws, the loop stops: URLs already received are
     * kept, the rest are dropped, and the user sees no error. The popup is still removed.
     */
    private class MyThread extends Thread {
        /**
         * Filled by onActivityResult before start and read only by run.
         */
        List<LocalMedia> toUpload = new ArrayList<>();

        public MyThread() {
        }

        @Override
        public void run() {//运行子线程
            final List<String> urls = new ArrayList<>();
            try {
                for (int i = 0; i < toUpload.size(); i++) {
                    // Each upload blocks until the server answers, which is why this runs off the
                    // UI thread.
                    String url = uploadFile1.uploadFile(new File(toUpload.get(i).getCompressPath()), Configs.getUrl() + "btj/uploadUserImage");
                    LogUtil.e(url + "asd--" + i);
                    urls.add(url);
                }
                LogUtil.e("" + stringList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // stringList backs the grid adapter, so it is changed only on the main thread, just
            // before notifyDataSetChanged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // New URLs go after the existing ones in upload order, and their order in
                    // shopImageList follows this list.
                    stringList.addAll(urls);
                    backgroundAlpha(1f);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    newSpecialtyAdapter.notifyDataSetChanged();


                }
            });
        }
    }
}
