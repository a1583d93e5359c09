/*
 * Lets a user build a store entry: upload photos, fill in name, introduction, region, street
 * address and a rich-text description, then send everything in one POST. Picked photos come back
 * through onActivityResult and are uploaded one by one on a background thread; the resulting URLs
 * go into stringList, which the grid adapter displays and the save request sends. The region comes
 * from a GET of a region tree, which is flattened into three parallel lists for a three-level
 * picker; the picked leaf's id goes into NewStoreID. A single shared popupWindow plus a dimmed
 * window marks every wait, and each callback dismisses it.
 */
package com.calmevio.baiteji.activity.fragment3;

import android.annotation.SuppressLint;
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

/**
 * The tag strings passed to Pmultiplexing, "AddressSelect" and "VSpecialitySave", share their
 * names with the two view callbacks this class implements.
 */
public class NewStoreActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VAddressSelect, ContractInterface.VSpecialitySave {
    @BindView(R.id.NewStoreActivity_Finish)
    LinearLayout NewStoreActivityFinish;
    @BindView(R.id.NewStoreActivity_Preservation)
    TextView NewStoreActivityPreservation;
    @BindView(R.id.NewStoreActivity_Title)
    LastInputEditText NewStoreActivityTitle;
    @BindView(R.id.NewStoreActivity_BriefIntroduction)
    LastInputEditText NewStoreActivityBriefIntroduction;
    @BindView(R.id.NewStoreActivity_AddressText)
    TextView NewStoreActivityAddressText;
    @BindView(R.id.NewStoreActivity_Address)
    RelativeLayout NewStoreActivityAddress;
    @BindView(R.id.NewStoreActivity_DetailedAddress)
    LastInputEditText NewStoreActivityDetailedAddress;
    @BindView(R.id.NewStoreActivity_ProductDescription)
    WMEditText NewStoreActivityProductDescription;
    @BindView(R.id.NewStoreActivity_Submit)
    LinearLayout NewStoreActivitySubmit;
    @BindView(R.id.NewStoreActivity_GridLayout)
    GridViewForScrollView NewStoreActivityGridLayout;
    @BindView(R.id.NewStoreActivity_AddressTextLinearLayout)
    LinearLayout NewStoreActivityAddressTextLinearLayout;
    @BindView(R.id.NewStoreActivity_LinearLayout)
    LinearLayout NewStoreActivityLinearLayout;
    NewSpecialtyAdapter newSpecialtyAdapter;
    /**
     * The last picker result, kept so the gallery reopens with these items preselected; index i
     * lines up with stringList index i after an upload.
     */
    List<LocalMedia> images = new ArrayList<>();
    /**
     * Uploaded image URLs. The grid adapter holds this same list object, so changing it and
     * calling notifyDataSetChanged redraws the grid.
     */
    List<String> stringList = new ArrayList<>();
    ContractInterface.PMultiplexing pMultiplexing;
    PopupWindow popupWindow;
    /**
     * Parallel picker data: options2Items.get(i) lists the cities of province i, and
     * options3Items.get(i).get(k) lists the districts of city k in province i.
     */
    private final ArrayList<JsonBean> options1Items = new ArrayList<>();
    private final List<List<String>> options2Items = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Raw region tree from the last successful response; the picker callback reads ids and child
     * counts from it, not from the string lists.
     */
    List<AddressSelectBean.DataBean> NewStoreList = new ArrayList<>();
    /**
     * Stays empty until a region is picked; in the shown code only the picker writes both this id
     * and the address text that the save checks require.
     */
    String NewStoreID="";
    @Override
    public int getLayout() {
        return R.layout.activity_new_store;
    }

    @Override
    public void setcCreate() {
        // Attaches the formatting toolbar to the rich-text editor; the description is later read
        // both as plain text and as HTML.
        NewStoreActivityProductDescription.setupWithToolContainer(new WMToolContainer(this));
        pMultiplexing=new MyPresenter<>(this);
        NewStoreActivityFinish.setOnClickListener(this);
        NewStoreActivityPreservation.setOnClickListener(this);
        NewStoreActivitySubmit.setOnClickListener(this);
        NewStoreActivityAddress.setOnClickListener(this);
        // Gives the adapter the stringList reference itself, not a copy, so later edits to the
        // list show up in the grid.
        newSpecialtyAdapter=new NewSpecialtyAdapter(this,stringList);
        NewStoreActivityGridLayout.setAdapter(newSpecialtyAdapter);
        NewStoreActivityGridLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the last cell opens the gallery, any other cell removes its picture
                if(position==parent.getChildCount()-1){
                    // Opens the gallery for up to 5 compressed JPEG images, with earlier picks
                    // preselected; the result returns under request code 188.
                    PictureSelector.create(NewStoreActivity.this)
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
                }else {
                    // Removes the same index from both lists so URLs and selected media stay
                    // paired.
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
        // 188 matches the code passed to forResult, so only gallery results are handled here.
        if(resultCode==RESULT_OK && requestCode==188){
            images.clear();
            // Because earlier picks were preselected, the result is the full new selection; the
            // upload thread then replaces stringList wholesale.
            images= PictureSelector.obtainMultipleResult(data);
            // Uploads start before the blocking popup shows; the thread's UI-thread block
            // dismisses it again.
            MyThread myThread=new MyThread();
            myThread.start();
            backgroundAlpha(0.6f);
            getpopupwindow(this,NewStoreActivityLinearLayout,"图片上传中……");
        }
    }
    private class MyThread extends Thread{
        @Override
        public void run() {
            // Final so the UI-thread Runnable can read it; it only fills after every upload has
            // returned.
            final List<String> urls=new ArrayList<>();
            try {
                // Filling by index keeps URL order equal to image order, e.g. image 2's URL lands
                // at strings[2].
                String[] strings=new String[images.size()];
                for (int i = 0; i < images.size(); i++) {
                    String urlsss=uploadFile1.uploadFile(new File(images.get(i).getCompressPath()), Configs.getUrl()+"btj/uploadUserImage");
                    LogUtil.e(urlsss+"asd--"+i);
                    strings[i]=urlsss;
                }
                urls.addAll(Arrays.asList(strings));
                LogUtil.e(urls.size()+"");
            }catch (Exception e){
                e.printStackTrace();
            }
            // The grid's list, the popup and the grid itself belong to the UI, so they change on
            // the UI thread. If any upload threw, stringList is left empty and both save paths
            // stop at the "choose picture" check.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stringList.clear();
                    stringList.addAll(urls);
                    backgroundAlpha(1.0f);
                    if(popupWindow!=null){
                        popupWindow.dismiss();
                    }
                    newSpecialtyAdapter.notifyDataSetChanged();
                }
            });
        }
    }
    @Override
    public void onClick(View v) {
        // Finish leaves, Preservation and Submit validate and save, and Address loads the region
        // picker.
        switch (v.getId()){
            case R.id.NewStoreActivity_Finish:
                // Result code 1 is used on every exit: this button, the back key and a successful
                // save.
                setResult(1,new Intent());
                finish();
               break;
            case R.id.NewStoreActivity_Preservation:
                // Checks run in order, photos first and description last; only the first missing
                // item is reported in a toast.
                if(stringList.size()>0){
                    if(!TextUtils.isEmpty(NewStoreActivityTitle.getText().toString())){
                        if(!TextUtils.isEmpty(NewStoreActivityBriefIntroduction.getText().toString())){
                            if(!TextUtils.isEmpty(NewStoreActivityAddressText.getText().toString())){
                                if(!TextUtils.isEmpty(NewStoreActivityDetailedAddress.getText().toString())){
                                    if(!TextUtils.isEmpty(NewStoreActivityProductDescription.getText().toString())){
                                        backgroundAlpha(0.6f);
                                        getpopupwindow(NewStoreActivity.this,NewStoreActivityLinearLayout,"正在保存中……");
                                        // Worked example: "a\nb\n" becomes "a<br>b<br>", the
                                        // trailing "<br>" (4 chars) is cut, giving "a\nb"; any
                                        // "\n\n" pair is dropped entirely first, so "a\n\nb"
                                        // becomes "ab".
                                        String pic=NewStoreActivityProductDescription.getText().toString().replace("\n\n","").replace("\n", "<br>");
                                        if(pic.endsWith("<br>")){
                                            pic=pic.substring(0, pic.length() - 4);
                                        }
                                        pic=pic.replace("<br>", "\n");
                                        Map<String,Object> map=new HashMap<>();
                                        // Sent as an Object array of URL strings, not as the List
                                        // itself.
                                        map.put("shopImageList",stringList.toArray());
                                        map.put("name",""+NewStoreActivityTitle.getText().toString());
                                        map.put("introduction",""+NewStoreActivityBriefIntroduction.getText().toString());
                                        map.put("addressId",""+NewStoreID);
                                        map.put("address",""+NewStoreActivityDetailedAddress.getText().toString());
                                        // Preservation sends commitStatus "0" and Submit sends
                                        // "1"; otherwise the two requests are built identically.
                                        map.put("commitStatus","0");
                                        // The cleaned text, with backslashes, quotes and newlines
                                        // escaped, goes into the text field of a single paragraph
                                        // node.
                                        map.put("detail","[{\"type\":\"paragraph\",\"children\":[{\"text\":\""+pic.replace("\\","\\\\").replace("\"","\\\"").replace("\n","\\n")+"\"}]}]");
                                        // Example: "<p dir=\"ltr\">a</p>\n\n<p>b</p>" loses the
                                        // dir attribute, its newlines become "<br><br>", and that
                                        // pair is removed, giving "<p>a</p><p>b</p>"; a single
                                        // newline stays as one "<br>".
                                        map.put("detailContent",NewStoreActivityProductDescription.getHtml().replace(" dir=\"ltr\"","").replace("\n","<br>").replace("<br><br>",""));
                                        // The reply arrives in VSpecialitySave, which dismisses
                                        // this popup.
                                        pMultiplexing.Pmultiplexing(map,"btj/shop/save/","VSpecialitySave","POST");
                                    }else {
                                        Toast.makeText(this,"请添加门店详细描述",Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(this,"请输入门店详细地址",Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(this,"请选择门店所属地区",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(this,"请输入门店简介",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(this,"请填写门店名称",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this,"请选择图片",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.NewStoreActivity_Address:
                Configs.hideInput(NewStoreActivity.this);
                backgroundAlpha(0.6f);
                getpopupwindow(NewStoreActivity.this,NewStoreActivityLinearLayout,"数据加载中……");
                // No parameters; a successful reply rebuilds the picker data and opens the picker
                // in VAddressSelect.
                pMultiplexing.Pmultiplexing(null,"btj/common/getRegionTee/","AddressSelect","GET");
                break;
            // Same checks and payload as Preservation, with a different progress message and
            // commitStatus.
            case R.id.NewStoreActivity_Submit:
                if(stringList.size()>0){
                    if(!TextUtils.isEmpty(NewStoreActivityTitle.getText().toString())){
                        if(!TextUtils.isEmpty(NewStoreActivityBriefIntroduction.getText().toString())){
                            if(!TextUtils.isEmpty(NewStoreActivityAddressText.getText().toString())){
                                if(!TextUtils.isEmpty(NewStoreActivityDetailedAddress.getText().toString())){
                                    if(!TextUtils.isEmpty(NewStoreActivityProductDescription.getText().toString())){
                                        backgroundAlpha(0.6f);
                                        getpopupwindow(NewStoreActivity.this,NewStoreActivityLinearLayout,"正在提交中……");
                                        String pic=NewStoreActivityProductDescription.getText().toString().replace("\n\n","").replace("\n", "<br>");
                                        if(pic.endsWith("<br>")){
                                            pic=pic.substring(0, pic.length() - 4);
                                        }
                                        pic=pic.replace("<br>", "\n");
                                        Map<String,Object> map=new HashMap<>();
                                        map.put("shopImageList",stringList.toArray());
                                        map.put("name",""+NewStoreActivityTitle.getText().toString());
                                        map.put("introduction",""+NewStoreActivityBriefIntroduction.getText().toString());
                                        map.put("addressId",""+NewStoreID);
                                        map.put("address",""+NewStoreActivityDetailedAddress.getText().toString());
                                        map.put("commitStatus","1");
                                        map.put("detail","[{\"type\":\"paragraph\",\"children\":[{\"text\":\""+pic.replace("\\","\\\\").replace("\"","\\\"").replace("\n","\\n")+"\"}]}]");
                                        map.put("detailContent",NewStoreActivityProductDescription.getHtml().replace(" dir=\"ltr\"","").replace("\n","<br>").replace("<br><br>",""));
                                        pMultiplexing.Pmultiplexing(map,"btj/shop/save/","VSpecialitySave","POST");
                                    }else {
                                        Toast.makeText(this,"请添加门店详细描述",Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(this,"请输入门店详细地址",Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(this,"请选择门店所属地区",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(this,"请输入门店简介",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(this,"请填写门店名称",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this,"请选择图片",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the Finish button and is consumed, so the default back handling does
        // not also run.
        if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN){
            setResult(1,new Intent());
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void VAddressSelect(AddressSelectBean addressSelectBean) {
        // The popup and dimming are cleared before the code check, so a failed load still unblocks
        // the screen.
        backgroundAlpha(1.0f);
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
        // With a nonzero code nothing else happens and no picker opens.
        if(addressSelectBean.getCode()==0){
            NewStoreList.clear();
            NewStoreList.addAll(addressSelectBean.getData());
            // Clearing first stops a second region load from appending a duplicate copy of the
            // tree.
            if(options1Items.size()>0){
                options1Items.clear();
            }
            if(options2Items.size()>0){
                options2Items.clear();
            }
            if(options3Items.size()>0){
                options3Items.clear();
            }
            initJsonData(addressSelectBean);
        }
    }
    private void initJsonData(AddressSelectBean addressSelectBean) {
        // Level one of the picker: each province keeps its name and its child list as cities.
        JsonBean[] jsonBean=new JsonBean[addressSelectBean.getData().size()];
        for (int i = 0; i < addressSelectBean.getData().size(); i++) {
            JsonBean jsonBeans=new JsonBean();
            jsonBeans.setName(addressSelectBean.getData().get(i).getName());
            jsonBeans.setCityList(addressSelectBean.getData().get(i).getRegionTreeVOChildList());
            jsonBean[i]=jsonBeans;
        }
        options1Items.addAll(Arrays.asList(jsonBean));
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> CityList=new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList=new ArrayList<>();
            // A province with no cities gets its own name as its only city and only district, so
            // no picker column is ever empty.
            if(options1Items.get(i).getCityList().size()>0){
                for (int k = 0; k < options1Items.get(i).getCityList().size(); k++) {
                    CityList.add(options1Items.get(i).getCityList().get(k).getName());
                    ArrayList<String> City_AreaList=new ArrayList<>();
                    if(options1Items.get(i).getCityList().get(k).getName()!=null){
                        if(options1Items.get(i).getCityList().size()!=0){
                            // A city with districts lists their names; a city without them repeats
                            // its own name as the sole district.
                            if(options1Items.get(i).getCityList().get(k).getRegionTreeVOChildList().size()>0){
                                for (int j = 0; j < options1Items.get(i).getCityList().get(k).getRegionTreeVOChildList().size(); j++) {
                                    City_AreaList.add(options1Items.get(i).getCityList().get(k).getRegionTreeVOChildList().get(j).getName());
                                }
                            }else {
                                City_AreaList.add(options1Items.get(i).getCityList().get(k).getName());
                            }
                        }else {
                            City_AreaList.add("");
                        }
                    }else {
                        City_AreaList.add("");
                    }
                    Province_AreaList.add(City_AreaList);
                }
            }else {
                CityList.add(options1Items.get(i).getName());
                ArrayList<String> City_AreaList=new ArrayList<>();
                City_AreaList.add(options1Items.get(i).getName());
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // The picker opens only after all three lists are fully built, since setPicker takes them
        // together.
        showPickerView();

    }
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Depth is decided from NewStoreList, built from the same response as the lists,
                // so indices line up; e.g. options (2,0,1) with children at both levels shows
                // "province,city,district" and stores district 1's id.
                if(NewStoreList.get(options1).getRegionTreeVOChildList().size()>0){
                    if(NewStoreList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().size()>0){
                        NewStoreActivityAddressText.setText(options1Items.get(options1).getName()
                                + "," + options2Items.get(options1).get(options2)
                                + "," + options3Items.get(options1).get(options2).get(options3));
                        NewStoreID=""+NewStoreList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().get(options3).getId();
                    }else {
                        NewStoreActivityAddressText.setText(options1Items.get(options1).getName()
                                + "," + options2Items.get(options1).get(options2));
                        // Only two levels exist here; the padded district column is ignored and
                        // the city id is stored.
                        NewStoreID=""+NewStoreList.get(options1).getRegionTreeVOChildList().get(options2).getId();
                    }
                }else {
                    NewStoreActivityAddressText.setText(options1Items.get(options1).getName());
                    // A childless province stores its own id and shows just its name.
                    NewStoreID=""+NewStoreList.get(options1).getId();
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void VSpecialitySave(CollectionBean collectionBean) {
        backgroundAlpha(1.0f);
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
        // Code 0 returns to the caller with result 1; any other code shows the server message and
        // keeps the form for another try.
        if(collectionBean.getCode()==0){
            Toast.makeText(this,"门店录入成功",Toast.LENGTH_SHORT).show();
            setResult(1,new Intent());
            finish();
        }else {
            Toast.makeText(this,collectionBean.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 0.6 dims the whole window while a request or upload is running; 1.0 restores it.
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void setComparePop(PopupWindow pops){
        this.popupWindow=pops;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the loading popup shows, all touches to the activity are swallowed, so the form
        // cannot be edited or submitted twice.
        if(popupWindow!=null && popupWindow.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
    //弹窗
    public void getpopupwindow(Activity context,View view,String text){
        // Only one progress popup exists at a time; an older one is closed before the new one
        // replaces it.
        if(popupWindow!=null){
            popupWindow.dismiss();
            popupWindow=null;
        }
        LayoutInflater inflater= (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View inflate= inflater.inflate(R.layout.successpopupwindow,null);
        TextView textView=inflate.findViewById(R.id.successpopupwindow1_text);
        ImageView imageView=inflate.findViewById(R.id.successpopupwindow1_image);
        Glide.with(this).asGif().load(R.drawable.lodings).into(imageView);
        textView.setText(text);
        // The popup has a fixed size of 300 by 300 pixels and is centered on the given view.
        int width=300;
        int height=300;
        popupWindow=new PopupWindow(inflate,width,height);
        popupWindow.showAtLocation(view, Gravity.CENTER,0,0);
        popupWindow.setOutsideTouchable(false);
        // Together with the outside-touch setting and dispatchTouchEvent, the popup stays up until
        // a callback or the upload thread dismisses it.
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
    }
}
