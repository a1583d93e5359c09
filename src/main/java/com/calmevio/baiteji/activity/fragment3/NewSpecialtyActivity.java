/*
 * Builds and sends a new specialty entry: the user picks images, a category and a region, fills in
 * texts and a rich description, then saves a draft or submits it. Picked images are uploaded on a
 * background thread. Their returned strings replace stringList, which the grid adapter shows and
 * both save and submit send as imageList. Category and region trees come from GET calls on the
 * presenter, whose callbacks build picker data; the picker listeners then store the chosen ids in
 * categoryId and NewSpecialtyID. Most network steps dim the window and show a loading popup that
 * blocks touches, and the matching callback or the upload's end undoes both.
 */
package com.calmevio.baiteji.activity.fragment3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.adapter.fragment3.NewSpecialtyAdapter;
import com.calmevio.baiteji.bean.AddressSelectBean;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.GetCategoryTreeBean;
import com.calmevio.baiteji.bean.JsonBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.uploadFile1;
import com.calmevio.baiteji.view.GlideEngine;
import com.calmevio.baiteji.view.LastInputEditText;
import com.widemouth.library.wmview.WMEditText;
import com.widemouth.library.wmview.WMToolContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener and also the view that receives the category tree, region
 * tree and update results from the presenter.
 */
public class NewSpecialtyActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VGetCategoryTree, ContractInterface.VAddressSelect, ContractInterface.VSpecialityUpdate {


    @BindView(R.id.NewSpecialtyActivity_Finish)
    LinearLayout NewSpecialtyActivityFinish;
    @BindView(R.id.NewSpecialtyActivity_Category)
    RelativeLayout NewSpecialtyActivityCategory;
    @BindView(R.id.NewSpecialtyActivity_Address)
    RelativeLayout NewSpecialtyActivityAddress;
    @BindView(R.id.NewSpecialtyActivity_Preservation)
    TextView NewSpecialtyActivityPreservation;
    @BindView(R.id.NewSpecialtyActivity_Submit)
    LinearLayout NewSpecialtyActivitySubmit;
    @BindView(R.id.NewSpecialtyActivity_LinearLayout)
    LinearLayout NewSpecialtyActivityLinearLayout;
    @BindView(R.id.NewSpecialtyActivity_GridLayout)
    GridView NewSpecialtyActivityGridLayout;
    @BindView(R.id.NewSpecialtyActivity_Title)
    LastInputEditText NewSpecialtyActivityTitle;
    @BindView(R.id.NewSpecialtyActivity_BriefIntroduction)
    LastInputEditText NewSpecialtyActivityBriefIntroduction;
    @BindView(R.id.NewSpecialtyActivity_CulturalIntroduction)
    LastInputEditText NewSpecialtyActivityCulturalIntroduction;
    @BindView(R.id.NewSpecialtyActivity_CategoryText)
    TextView NewSpecialtyActivityCategoryText;
    @BindView(R.id.NewSpecialtyActivity_AddressText)
    TextView NewSpecialtyActivityAddressText;
    @BindView(R.id.NewSpecialtyActivity_ProductDescription)
    WMEditText NewSpecialtyActivityProductDescription;
    @BindView(R.id.NewSpecialtyActivity_WMToolContainer)
    WMToolContainer NewSpecialtyActivityWMToolContainer;
    /**
     * Holds the newest loading popup. dispatchTouchEvent ignores every touch while it is showing,
     * so each path that opens it must dismiss it again.
     */
    PopupWindow popupWindow;
    /**
     * Created in setcCreate. Each call passes a payload, a path, a callback name matching one of
     * the methods below, and an HTTP method.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    NewSpecialtyAdapter newSpecialtyAdapter;
    /**
     * LocalMedia items last returned by the picker. They are passed back as selectionData, so the
     * picker opens with them already chosen, and they are removed at the same index as stringList.
     */
    List<LocalMedia> images = new ArrayList<>();
    /**
     * Upload results in selection order, shared with the grid adapter and sent as imageList.
     */
    List<String> stringList = new ArrayList<>();
    List<GetCategoryTreeBean.DataBean> CategoryList = new ArrayList<>();

    /**
     * The three region picker columns. options2Items.get(i) lists the names under
     * options1Items.get(i), and options3Items.get(i).get(j) lists the names under that
     * second-level entry.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Raw region tree in the same order as options1Items, used to turn picker indexes back into
     * ids.
     */
    List<AddressSelectBean.DataBean> NewSpecialtyList = new ArrayList<>();
    /**
     * Id of the chosen region and, below, of the chosen category. Both stay empty strings until a
     * picker selection is made.
     */
    String NewSpecialtyID = "";
    String categoryId = "";


    /**
     * Connects the rich editor to its toolbar, creates the presenter, registers this activity for
     * the five clickable views and binds the grid adapter directly to stringList, so changes to
     * that list only appear after notifyDataSetChanged.
     */
    @Override
    public void setcCreate() {
        NewSpecialtyActivityProductDescription.setupWithToolContainer(NewSpecialtyActivityWMToolContainer);
        pMultiplexing = new MyPresenter<>(this);
        NewSpecialtyActivityFinish.setOnClickListener(this);
        NewSpecialtyActivityCategory.setOnClickListener(this);
        NewSpecialtyActivityAddress.setOnClickListener(this);
        NewSpecialtyActivitySubmit.setOnClickListener(this);
        NewSpecialtyActivityPreservation.setOnClickListener(this);
        newSpecialtyAdapter = new NewSpecialtyAdapter(this, stringList);
        NewSpecialtyActivityGridLayout.setAdapter(newSpecialtyAdapter);
        NewSpecialtyActivityGridLayout.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last child view acts as the add cell. Every other position is treated
                // as an index into the image lists.
                if (position == parent.getChildCount() - 1) {
                    // gallery mode 1 = images, selection mode 2 = multiple, request code 188
                    PictureSelector.create(NewSpecialtyActivity.this)
                            .openGallery(1)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(4)
                            .maxSelectNum(5)
                            .selectionData(images)
                            .selectionMode(2)
                            .previewImage(true)
                            .isCamera(true)
                            .imageFormat(".jpeg")
                            .isZoomAnim(true)
                            .isEnableCrop(false)
                            .isCompress(true)
                            .compressQuality(60)
                            .minimumCompressSize(100)
                            .freeStyleCropEnabled(false)
                            .showCropGrid(false)
                            .forResult(188);
                } else {
                    // Both lists are trimmed at the same position so that images, which seeds the
                    // next picker session, keeps matching the uploaded strings shown in the grid.
                    stringList.remove(position);
                    images.remove(position);
                    newSpecialtyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 188 with RESULT_OK is handled. If the picker is cancelled, the images and
        // their uploads stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    images.clear();
                    // The result is the whole new selection, earlier picks included because of
                    // selectionData. Every image is therefore uploaded again and stringList is
                    // replaced as a whole.
                    images = PictureSelector.obtainMultipleResult(data);
                    // The thread starts before the popup exists, but its UI runnable is posted to
                    // the main thread and cannot run until this method returns. So the dismiss
                    // always finds the popup, even if the uploads finish at once.
                    MyThread myThread = new MyThread();
                    myThread.start();
                    backgroundAlpha(0.6f);
                    getpopupwindow(NewSpecialtyActivity.this, NewSpecialtyActivityLinearLayout, "图片上传中……");
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view.
        switch (view.getId()) {
            // Closing returns result code 1 with an empty intent, the same as the back key and a
            // successful update.
            case R.id.NewSpecialtyActivity_Finish:
                setResult(1, new Intent());
                finish();
                break;
            case R.id.NewSpecialtyActivity_Category:
                // The category request shows no popup, so VGetCategoryTree has nothing to dismiss.
                Configs.hideInput(this);
                pMultiplexing.Pmultiplexing(null, "btj/common/getCategoryTree/", "VGetCategoryTree", "GET");
                break;
            case R.id.NewSpecialtyActivity_Address:
                Configs.hideInput(this);
                // The popup goes up before the request, and VAddressSelect dismisses it and
                // restores the alpha whatever code comes back.
                backgroundAlpha(0.6f);
                getpopupwindow(NewSpecialtyActivity.this, NewSpecialtyActivityLinearLayout, "数据加载中……");
                pMultiplexing.Pmultiplexing(null, "btj/common/getRegionTee/", "AddressSelect", "GET");
                break;
            case R.id.NewSpecialtyActivity_Preservation:
                // Saving sends commitStatus 0. It requires images, the brief introduction, a
                // category, a region and a description, but not the title or the cultural
                // introduction.
                if (stringList.size() > 0) {
                    if (!TextUtils.isEmpty(NewSpecialtyActivityBriefIntroduction.getText().toString())) {
                        if (!TextUtils.isEmpty(NewSpecialtyActivityCategoryText.getText().toString())) {
                            if (!TextUtils.isEmpty(NewSpecialtyActivityAddressText.getText().toString())) {
                                if (!TextUtils.isEmpty(NewSpecialtyActivityProductDescription.getText().toString())) {
                                    // The description is normalised: blank-line pairs are removed,
                                    // single newlines become tags, one trailing tag is cut, and
                                    // the tags turn back into newlines. For example "one\ntwo\n"
                                    // becomes "one<br>two<br>", then "one<br>two", then
                                    // "one\ntwo".
                                    String tex = NewSpecialtyActivityProductDescription.getText().toString().replace("\n\n","").replace("\n", "<br>");
                                    if (tex.endsWith("<br>")) {
                                        tex = tex.substring(0, tex.length() - 4);
                                    }
                                    // After this step, the escape line doubles backslashes first
                                    // so that the backslashes it adds before quotes and newlines
                                    // are not doubled again. For example, a"b becomes a\"b and a
                                    // line break becomes the two characters \n.
                                    tex = tex.replace("<br>", "\n");
                                    // escape for embedding in the JSON string below
                                    tex = tex.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");

                                    // The request body. Values built from text fields are forced
                                    // to String by the "" prefix, and joinMember is always sent
                                    // empty.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("imageList", stringList);
                                    map.put("name", "" + NewSpecialtyActivityTitle.getText().toString());
                                    map.put("introduction", "" + NewSpecialtyActivityBriefIntroduction.getText().toString());
                                    map.put("culture", "" + NewSpecialtyActivityCulturalIntroduction.getText().toString());
                                    map.put("categoryId", "" + categoryId);
                                    map.put("areaId", "" + NewSpecialtyID);
                                    map.put("joinMember", "");
                                    map.put("commitStatus", "0");
                                    // Wraps the escaped text in a single paragraph node. For
                                    // example, tex x\ny gives
                                    // [{"type":"paragraph","children":[{"text":"x\ny"}]}].
                                    map.put("detail", "[{\"type\":\"paragraph\",\"children\":[{\"text\":\"" + tex+ "\"}]}]");
                                    // showContent comes from the editor's HTML with the dir
                                    // attribute removed and newlines turned into tags, after which
                                    // any doubled tag pair is dropped.
                                    map.put("showContent", NewSpecialtyActivityProductDescription.getHtml().replace(" dir=\"ltr\"", "").replace("\n", "<br>").replace("<br><br>", ""));
                                    // The popup is shown right after the request is issued, and
                                    // VSpecialityUpdate dismisses it.
                                    pMultiplexing.Pmultiplexing(map, "btj/speciality/update/", "VSpecialityUpdate", "POST");
                                    backgroundAlpha(0.6f);
                                    getpopupwindow(NewSpecialtyActivity.this, NewSpecialtyActivityLinearLayout, "正在保存中……");

                                } else {
                                    Toast.makeText(this, "请输入详细介绍", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, "请选择特产所属地区", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "请选择特产品类", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.NewSpecialtyActivity_Submit:
                // Submitting sends commitStatus 1 and requires images plus all six fields, each
                // with its own toast when missing. The popup is shown before the body is built.
                if (stringList.size() > 0) {
                    if (!TextUtils.isEmpty(NewSpecialtyActivityTitle.getText().toString())) {
                        if (!TextUtils.isEmpty(NewSpecialtyActivityBriefIntroduction.getText().toString())) {
                            if (!TextUtils.isEmpty(NewSpecialtyActivityCulturalIntroduction.getText().toString())) {
                                if (!TextUtils.isEmpty(NewSpecialtyActivityCategoryText.getText().toString())) {
                                    if (!TextUtils.isEmpty(NewSpecialtyActivityAddressText.getText().toString())) {
                                        if (!TextUtils.isEmpty(NewSpecialtyActivityProductDescription.getText().toString())) {
                                            backgroundAlpha(0.6f);
                                            getpopupwindow(NewSpecialtyActivity.this, NewSpecialtyActivityLinearLayout, "正在提交中……");

                                            String tex = NewSpecialtyActivityProductDescription.getText().toString().replace("\n\n","").replace("\n", "<br>");
                                            if (tex.endsWith("<br>")) {
                                                tex = tex.substring(0, tex.length() - 4);
                                            }
                                            tex = tex.replace("<br>", "\n");
                                            // escape for embedding in the JSON string below
                                            tex = tex.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");

                                            Map<String, Object> map = new HashMap<>();
                                            // Here the images are put in as the array from toArray
                                            // rather than as the list itself.
                                            map.put("imageList", stringList.toArray());
                                            map.put("name", "" + NewSpecialtyActivityTitle.getText().toString());
                                            map.put("introduction", "" + NewSpecialtyActivityBriefIntroduction.getText().toString());
                                            map.put("culture", "" + NewSpecialtyActivityCulturalIntroduction.getText().toString());
                                            map.put("categoryId", "" + categoryId);
                                            map.put("areaId", "" + NewSpecialtyID);
                                            map.put("joinMember", "");
                                            // Status 1 marks a submission, while the save branch
                                            // sends 0.
                                            map.put("commitStatus", "1");
                                            map.put("detail", "[{\"type\":\"paragraph\",\"children\":[{\"text\":\"" + tex + "\"}]}]");
                                            map.put("showContent", NewSpecialtyActivityProductDescription.getHtml().replace(" dir=\"ltr\"", "").replace("\n", "<br>").replace("<br><br>", ""));
                                            pMultiplexing.Pmultiplexing(map, "btj/speciality/update/", "VSpecialityUpdate", "POST");

                                        } else {
                                            Toast.makeText(this, "请添加特产描述", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(this, "请选择特产所属地区", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(this, "请选择特产品类", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, "请输入文化简介", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "请输入简介", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is taken over, finishing with result 1 like the close
        // button. Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(1, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a fixed 300x300 pixel loading popup with a GIF, centred over the given view. An older
     * popup is dismissed first, so only the newest one is kept in the field for the callbacks.
     */
    public void getpopupwindow(Activity activity, View view, String src) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View contentView = LayoutInflater.from(activity)
                .inflate(R.layout.successpopupwindow, null);
        TextView popup = (TextView) contentView.findViewById(R.id.successpopupwindow1_text);
        ImageView popup_image = (ImageView) contentView.findViewById(R.id.successpopupwindow1_image);
        Glide.with(this).asGif().load(R.drawable.lodings).into(popup_image);
        popup.setText(src);
        popupWindow = new PopupWindow(contentView,
                300, 300);
        popupWindow.showAtLocation(view,
                Gravity.CENTER, 0, 0);
        // These flags are set after the popup is already showing.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Stores the same popup in the field again through the setter.
        setComparePop(popupWindow);
    }

    /**
     * The popup and the dim are cleared before the code is checked, so a failed response still
     * leaves the screen usable. The field is not nulled, but isShowing turns false, so touches
     * resume.
     */
    @Override
    public void VAddressSelect(AddressSelectBean addressSelectBean) {
        backgroundAlpha(1f);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (addressSelectBean.getCode() == 0) {
            NewSpecialtyList.clear();
            NewSpecialtyList.addAll(addressSelectBean.getData());

            // The three picker lists are emptied before each rebuild, so opening the region picker
            // again does not append duplicate columns.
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
     * Turns the region tree into the three parallel picker lists and then opens the picker. For
     * example, a province P with city C1 (districts D1, D2) and city C2 (no districts) gives
     * second column [C1, C2] and third column [[D1, D2], [C2]]. A province Q with no cities gives
     * [Q] and [[Q]]. Each column thus has at least one entry under every parent, so picker indexes
     * always land on something.
     */
    private void initJsonData(AddressSelectBean addressSelectBean) {

        JsonBean[] address = new JsonBean[addressSelectBean.getData().size()];
        for (int i = 0; i < addressSelectBean.getData().size(); i++) {
            JsonBean jsonBean = new JsonBean();
            jsonBean.setName(addressSelectBean.getData().get(i).getName());
            jsonBean.setCityList(addressSelectBean.getData().get(i).getRegionTreeVOChildList());
            address[i] = jsonBean;
        }
        options1Items.addAll(Arrays.asList(address));
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> options2Items01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            if (options1Items.get(i).getCityList().size() > 0) {
                for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                    options2Items01.add(options1Items.get(i).getCityList().get(j).getName());
                    ArrayList<String> options3Items_01_01 = new ArrayList<>();
                    // A city without a name gets a single empty third-level entry.
                    if (options1Items.get(i).getCityList().get(j).getName() == null || options1Items.get(i).getCityList().size() == 0) {
                        options3Items_01_01.add("");
                    } else {
                        if (options1Items.get(i).getCityList().get(j).getRegionTreeVOChildList().size() > 0) {
                            for (int k = 0; k < options1Items.get(i).getCityList().get(j).getRegionTreeVOChildList().size(); k++) {
                                options3Items_01_01.add(options1Items.get(i).getCityList().get(j).getRegionTreeVOChildList().get(k).getName());
                            }
                        } else {
                            // A city without districts repeats its own name as its only
                            // third-level entry.
                            options3Items_01_01.add(options1Items.get(i).getCityList().get(j).getName());
                        }
                    }
                    options3Items_01.add(options3Items_01_01);
                }
            } else {
                options2Items01.add(options1Items.get(i).getName());
                ArrayList<String> options3Items_01_01 = new ArrayList<>();

                options3Items_01_01.add(options1Items.get(i).getName());
                options3Items_01.add(options3Items_01_01);
            }
            options2Items.add(options2Items01);
            options3Items.add(options3Items_01);
        }


        showPickerView();
    }

    /**
     * Builds a three-column picker whose listener maps the chosen indexes back through
     * NewSpecialtyList, the same order as options1Items, to the deepest level that really exists.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Tracing the example: picking P, C1, D2 shows "P,C1,D2" and stores D2's id.
                // Picking P, C2 shows "P,C2" and stores C2's id, and picking Q shows "Q" and
                // stores Q's id. The repeated names in the padding columns are never used for the
                // id.
                if (NewSpecialtyList.get(options1).getRegionTreeVOChildList().size() > 0) {
                    if (NewSpecialtyList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().size() > 0) {
                        NewSpecialtyActivityAddressText.setText(options1Items.get(options1).getName() + "," + options2Items.get(options1).get(options2) + ","
                                + options3Items.get(options1).get(options2).get(options3));
                        NewSpecialtyID = "" + NewSpecialtyList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().get(options3).getId();
                    } else {
                        NewSpecialtyActivityAddressText.setText(options1Items.get(options1).getName() + "," + options2Items.get(options1).get(options2));
                        NewSpecialtyID = "" + NewSpecialtyList.get(options1).getRegionTreeVOChildList().get(options2).getId();
                    }
                }else {
                    NewSpecialtyActivityAddressText.setText(options1Items.get(options1).getName());
                    NewSpecialtyID = "" + NewSpecialtyList.get(options1).getId();
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    public void VGetCategoryTree(GetCategoryTreeBean getCategoryTreeBean) {
        // A non-zero code does nothing and shows no message. On success CategoryList is replaced
        // and the two-level picker is opened.
        if (getCategoryTreeBean.getCode() == 0) {
            CategoryList.clear();
            CategoryList.addAll(getCategoryTreeBean.getData());
            List CategoryList1Items = new ArrayList();
            for (int i = 0; i < CategoryList.size(); i++) {
                CategoryList1Items.add(i, CategoryList.get(i).getName());
            }
            showPickerView1();
        }
    }

    /**
     * Builds a two-column category picker. The first column holds the top-level names, and the
     * second holds each one's child names, or an empty list when the children are null.
     */
    private void showPickerView1() {

        ArrayList CategoryList1Items = new ArrayList<>();
        List CategoryList2Items = new ArrayList();
        for (int j = 0; j < CategoryList.size(); j++) {
            CategoryList1Items.add(j, CategoryList.get(j).getName());
            ArrayList<String> CategoryList2 = new ArrayList<>();

            if (CategoryList.get(j).getCategoryTreeChildList() != null) {
                for (int k = 0; k < CategoryList.get(j).getCategoryTreeChildList().size(); k++) {
                    CategoryList2.add(CategoryList.get(j).getCategoryTreeChildList().get(k).getName());
                }
            }
            CategoryList2Items.add(j, CategoryList2);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // When a parent has a non-null child list, the chosen child's name and id are
                // used. Otherwise the top-level name and id are used. For example, picking parent
                // A with children [A1, A2] at index 1 stores A2's id.
                if (CategoryList.get(options1).getCategoryTreeChildList() != null) {
                    // The lists are raw types, so the name is cast back to String.
                    NewSpecialtyActivityCategoryText.setText((String) ((List) CategoryList2Items.get(options1)).get(options2));
                    categoryId = "" + CategoryList.get(options1).getCategoryTreeChildList().get(options2).getId();
                } else {
                    NewSpecialtyActivityCategoryText.setText((String) CategoryList1Items.get(options1));
                    categoryId = "" + CategoryList.get(options1).getId();
                }
            }
        })
                .setTitleText("品类选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(CategoryList1Items, CategoryList2Items);
        pvOptions.show();
    }

    @Override
    public void VSpecialityUpdate(CollectionBean collectionBean) {
        // The popup and the dim are undone first in every case. On code 0 the screen closes with
        // result 1; otherwise the server message is shown and the form stays filled for another
        // try.
        backgroundAlpha(1f);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (collectionBean.getCode() == 0) {
            setResult(1, new Intent());
            finish();
        } else {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 0.6 dims the window while a popup shows, and 1f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Keeps the popup in the field that dispatchTouchEvent and the callbacks read.
     */
    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the loading popup is showing, touches are not passed on to the activity's views,
        // so no second request can start and no field can be edited. Once it is dismissed, touches
        // flow again.
        if (popupWindow != null && popupWindow.isShowing()) return false;
        else return super.dispatchTouchEvent(ev);
    }

    /**
     * Uploads the compressed file of each picked image one after another to btj/uploadUserImage
     * and keeps the returned strings.
     */
    private class MyThread extends Thread {
        public MyThread() {
        }

        @Override
        public void run() {
            final List<String> urls = new ArrayList<>();
            try {
                // The array is indexed like images, so the results keep selection order. urls
                // receives them only after the whole loop has finished.
                String[] str_url = new String[images.size()];
                for (int i = 0; i < images.size(); i++) {
                    // The compressed path is used because compression is turned on in the picker
                    // call.
                    String strdata = uploadFile1.uploadFile(new File(images.get(i).getCompressPath())
                            , Configs.getUrl() + "btj/uploadUserImage");
                    LogUtil.e(strdata + "asd--" + i);
                    str_url[i] = strdata;
                }
                urls.addAll(Arrays.asList(str_url));
                LogUtil.e("" + urls.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The adapter's list, the popup, the dim and the adapter belong to the UI, so they are
            // updated back on the main thread. stringList is refilled only after all uploads
            // return. If any upload throws, it stays empty, so save and submit keep asking for
            // pictures.
            NewSpecialtyActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stringList.clear();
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

    @Override
    public int getLayout() {
        // Supplies the layout resource for this screen.
        return R.layout.activity_new_specialty;
    }
}
