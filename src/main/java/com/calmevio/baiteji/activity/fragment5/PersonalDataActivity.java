/*
 * Edits the user's profile: it fetches the detail record through the presenter, fills the rows,
 * lets the user change sex, birthday, hometown, residence and avatar, and posts the whole form
 * when the finish row or the back key is pressed. Replies come back through the three V callbacks,
 * each paired with a presenter tag. A loading popup plus a dimmed window mark each pending
 * request, and the callbacks undo both. The avatar is uploaded on a background thread, and a save
 * made while it runs is parked and sent once the upload's URL is known. The update reply closes
 * the screen.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.bean.AddressSelectBean;
import com.calmevio.baiteji.bean.JsonBean;
import com.calmevio.baiteji.bean.UpdateInfoBean;
import com.calmevio.baiteji.bean.UserDetailBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.uploadFile1;
import com.calmevio.baiteji.view.GlideEngine;
import com.calmevio.baiteji.view.LastInputEditText;

import fule.com.mydatapicker.DateUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for three presenter results; one presenter instance made in setcCreate sends
 * every request, and popupWindow is the shared loading indicator they all use.
 */
public class PersonalDataActivity extends BaseActivity implements ContractInterface.VUserDetail, View.OnClickListener, ContractInterface.VAddressSelect, ContractInterface.VUpdateInfo {

    @BindView(R.id.PersonalDataActivity_Finish)
    LinearLayout PersonalDataActivityFinish;
    @BindView(R.id.PersonalDataActivity_headPortraitImage)
    ImageView PersonalDataActivityHeadPortraitImage;
    @BindView(R.id.PersonalDataActivity_headPortrait)
    RelativeLayout PersonalDataActivityHeadPortrait;
    @BindView(R.id.PersonalDataActivity_UserName)
    RelativeLayout PersonalDataActivityUserName;
    @BindView(R.id.PersonalDataActivity_UserNameEdit)
    TextView PersonalDataActivityUserNameEdit;
    @BindView(R.id.PersonalDataActivity_Nickname)
    RelativeLayout PersonalDataActivityNickname;
    @BindView(R.id.PersonalDataActivity_NicknameEdit)
    LastInputEditText PersonalDataActivityNicknameEdit;
    @BindView(R.id.PersonalDataActivity_Sex)
    RelativeLayout PersonalDataActivitySex;
    @BindView(R.id.PersonalDataActivity_SexText)
    TextView PersonalDataActivitySexText;
    @BindView(R.id.PersonalDataActivity_Birthday)
    RelativeLayout PersonalDataActivityBirthday;
    @BindView(R.id.PersonalDataActivity_BirthdayText)
    TextView PersonalDataActivityBirthdayText;
    @BindView(R.id.PersonalDataActivity_Occupation)
    TextView PersonalDataActivityOccupation;
    @BindView(R.id.PersonalDataActivity_Hometown)
    RelativeLayout PersonalDataActivityHometown;
    @BindView(R.id.PersonalDataActivity_HometownText)
    TextView PersonalDataActivityHometownText;
    @BindView(R.id.PersonalDataActivity_HabitualResidence)
    RelativeLayout PersonalDataActivityHabitualResidence;
    @BindView(R.id.PersonalDataActivity_HabitualResidenceText)
    TextView PersonalDataActivityHabitualResidenceText;
    @BindView(R.id.PersonalDataActivity_Phone)
    RelativeLayout PersonalDataActivityPhone;
    @BindView(R.id.PersonalDataActivity_LinearLayout)
    LinearLayout PersonalDataActivityLinearLayout;
    /**
     * Null until setcCreate runs, which is why onStart checks it.
     */
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Holds at most one entry, the latest profile record, which VUserDetail reads as list.get(0).
     */
    List<UserDetailBean.DataBean> list = new ArrayList<>();
    /**
     * The avatar pick returned by the selector; it is passed back as selectionData so the next
     * gallery opening shows it preselected.
     */
    List<LocalMedia> images = new ArrayList<>();
    /**
     * Copy of the pick that the upload thread reads; element 0's compressed path is the file sent.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Options for the sex picker, refilled on each tap.
     */
    List<String> Sexlist = new ArrayList<>();
    Dialog dateDialog;
    /**
     * Picker level one: one JsonBean per top-level region, in the order of the last AddressSelect
     * reply.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Level two: for each top-level index, the names of its child regions.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Level three: for each top-level and child index, the grandchild names, or the child's own
     * name when it has none, or an empty string when its name is null.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Raw region tree from the last reply for the residence picker; it is indexed with the same
     * picker positions as the option lists to find the chosen ID.
     */
    List<AddressSelectBean.DataBean> HabitualResidenceList = new ArrayList<>();
    List<AddressSelectBean.DataBean> HometownList = new ArrayList<>();
    /**
     * Set by the residence or hometown row before the shared region request, so VAddressSelect
     * knows which list to fill and which picker to show.
     */
    String SelectType = "";
    /**
     * Region IDs sent on save. Only the pickers set them; VUserDetail fills the texts but not
     * these, so they go out empty unless a region was picked on this screen.
     */
    String HabitualResidenceID = "";
    String HometownID = "";
    String ImageUrl = "";
    /**
     * The avatar upload still running, or null. A save made meanwhile waits in waitingSave and
     * goes out when this upload ends, so it carries the new image URL.
     */
    MyThread upload;
    /**
     * Form captured by a save made during an upload; the upload's UI-thread callback sends it and
     * clears it. A later save during the same upload replaces it.
     */
    Map<String, String> waitingSave;
    /**
     * Tracks the last row action; once it holds the avatar value, onStart stops reloading the
     * profile until the user-name row resets it.
     */
    String type = "修改用户名";
    /**
     * Intent extra compared in VUpdateInfo to choose between simply finishing and opening
     * ShowActivity first.
     */
    String Type = "";


    @Override
    public void setcCreate() {
        Type = getIntent().getStringExtra("Type");
        pMultiplexing = new MyPresenter<>(this);
        // First profile fetch; the record arrives in VUserDetail.
        pMultiplexing.Pmultiplexing(null, "btj/userCenter/detail/", "UserDetail", "GET");

        // Nickname and occupation get no click handler here; the save reads their text directly.
        PersonalDataActivityFinish.setOnClickListener(this);
        PersonalDataActivityHeadPortrait.setOnClickListener(this);
        PersonalDataActivitySex.setOnClickListener(this);
        PersonalDataActivityBirthday.setOnClickListener(this);
        PersonalDataActivityHabitualResidence.setOnClickListener(this);
        PersonalDataActivityHometown.setOnClickListener(this);
        PersonalDataActivityUserName.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on each return to the screen, so a name changed in UserNameActivity shows up. It
        // is skipped after the avatar row was used, because a reload on return from the gallery
        // would replace the picked image and ImageUrl with the server copy and reset edited rows.
        if (pMultiplexing!=null&&!type.equals("更换头像")) {
            pMultiplexing.Pmultiplexing(null, "btj/userCenter/detail/", "UserDetail", "GET");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed (returns true) so the screen doesn't close at once; it saves first, and
        // VUpdateInfo finishes the screen when the reply arrives. Key events don't pass through
        // dispatchTouchEvent, so this still runs while the loading popup blocks touches.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 点击的是返回键

            backgroundAlpha(0.6f);
            getpopupwindow(this, PersonalDataActivityLinearLayout, "保存个人信息中……");
            // Sex goes out as a code: 女 gives "0", 男 gives "1", any other non-empty label gives
            // "2", and an empty row gives "".
            String sex = "";
            String Birthdate = "";
            if (!TextUtils.isEmpty(PersonalDataActivitySexText.getText())) {
                if (PersonalDataActivitySexText.getText().equals("女")) {
                    sex = "0";
                } else if (PersonalDataActivitySexText.getText().equals("男")) {
                    sex = "1";
                } else {
                    sex = "2";
                }
            }
            // An empty birthday sends an empty birthDate. Text not in yyyy-MM-dd form throws
            // ParseException, which is only printed, so birthDate also goes out empty.
            if (!TextUtils.isEmpty(PersonalDataActivityBirthdayText.getText().toString())) {
                try {
                    Birthdate = dateToStamp(PersonalDataActivityBirthdayText.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            Map<String, String> map = new HashMap<>();
            map.put("birthDate", Birthdate);
            map.put("hometownId", "" + HometownID);
            // This holds the URL loaded from the profile until the upload thread replaces it with
            // the upload result. While an upload runs, the save waits for it.
            map.put("imageUrl", ImageUrl);
            map.put("nickName", "" + PersonalDataActivityNicknameEdit.getText().toString());
            map.put("residenceId", "" + HabitualResidenceID);
            map.put("sex", "" + sex);
            map.put("userJob", "" + PersonalDataActivityOccupation.getText().toString());
            // While an upload runs, the form is parked instead of posted; MyThread's UI callback
            // sends it with the fresh imageUrl.
            if (upload != null) {
                waitingSave = map;
            } else {
                pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/updateInfo/", "UpdateInfo", "POST");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same save as the back key, building an identical map field by field, so a change to
            // one path belongs in the other too. Unlike the back key, it doesn't consume anything
            // and the screen stays until VUpdateInfo.
            case R.id.PersonalDataActivity_Finish:
                backgroundAlpha(0.6f);
                getpopupwindow(this, PersonalDataActivityLinearLayout, "保存个人信息中……");
                String sex = "";
                String Birthdate = "";
                if (!TextUtils.isEmpty(PersonalDataActivitySexText.getText())) {
                    if (PersonalDataActivitySexText.getText().equals("女")) {
                        sex = "0";
                    } else if (PersonalDataActivitySexText.getText().equals("男")) {
                        sex = "1";
                    } else {
                        sex = "2";
                    }
                }
                if (!TextUtils.isEmpty(PersonalDataActivityBirthdayText.getText().toString())) {
                    try {
                        Birthdate = dateToStamp(PersonalDataActivityBirthdayText.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                Map<String, String> map = new HashMap<>();
                map.put("birthDate", Birthdate);
                map.put("hometownId", "" + HometownID);
                map.put("imageUrl", ImageUrl);
                map.put("nickName", "" + PersonalDataActivityNicknameEdit.getText().toString());
                map.put("residenceId", "" + HabitualResidenceID);
                map.put("sex", "" + sex);
                map.put("userJob", "" + PersonalDataActivityOccupation.getText().toString());
                if (upload != null) {
                    waitingSave = map;
                } else {
                    pMultiplexing.Pmultiplexing(map, "btj/userInfoUpdate/updateInfo/", "UpdateInfo", "POST");
                }
                break;
            case R.id.PersonalDataActivity_headPortrait:
                //头像
                if (Configs.Utils.isFastClick()) {
                    // Set before opening the gallery so the onStart that runs on return skips the
                    // profile reload.
                    type = "更换头像";
                    // Picks one image (maxSelectNum 1) with compression on, so the result carries
                    // the compressed path that onActivityResult and MyThread read; request code
                    // 188 matches the case there.
                    PictureSelector.create(PersonalDataActivity.this)
                            .openGallery(1)//图片
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .imageSpanCount(4)
                            .maxSelectNum(1)
                            .selectionData(images)
                            .selectionMode(2)
                            .previewImage(true)
                            .isCamera(true)
                            .imageFormat(".jpeg")
                            .isZoomAnim(true)
                            .isEnableCrop(false)//是否裁剪
                            .isCompress(true)//是否压缩

                            .compressQuality(60)//压缩后的质量
                            .minimumCompressSize(100)//多少kb以下不压缩
                            .freeStyleCropEnabled(false)//单独裁剪框大小拖拽
                            .showCropGrid(false)
                            .forResult(188);
                }
                break;
            case R.id.PersonalDataActivity_Sex:
                //性别
                Configs.hideInput(PersonalDataActivity.this);
                // These labels must match those compared when saving and those written by
                // VUserDetail.
                String[] Sextype = {"男", "女", "保密"};
                Sexlist.clear();
                Sexlist.addAll(Arrays.asList(Sextype));
                Configs.showPickerView(PersonalDataActivitySexText, Sexlist, "选择性别", this);
                break;
            case R.id.PersonalDataActivity_Birthday:
                //生日
                Configs.hideInput(PersonalDataActivity.this);
                // The dialog is seeded with today's date and given BirthdayText as its target,
                // which the save later parses as yyyy-MM-dd.
                Configs.showDateDialog(DateUtil.getDateForString(Configs.gettadydatatme(), "年月日"), PersonalDataActivityBirthdayText, this, dateDialog);
                break;
            case R.id.PersonalDataActivity_HabitualResidence:
                //常居地
                SelectType = "常居地";
                Configs.hideInput(PersonalDataActivity.this);
                backgroundAlpha(0.6f);
                getpopupwindow(this, PersonalDataActivityLinearLayout, "数据加载中……");
                pMultiplexing.Pmultiplexing(null, "btj/common/getRegionTee/", "AddressSelect", "GET");
                break;
            case R.id.PersonalDataActivity_Hometown:
                //故乡
                SelectType = "故乡";
                Configs.hideInput(PersonalDataActivity.this);
                backgroundAlpha(0.6f);
                getpopupwindow(this, PersonalDataActivityLinearLayout, "数据加载中……");
                pMultiplexing.Pmultiplexing(null, "btj/common/getRegionTee/", "AddressSelect", "GET");
                break;
            case R.id.PersonalDataActivity_UserName:
                //用户名
                type = "修改用户名";
                Intent intent = new Intent(PersonalDataActivity.this, UserNameActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves images, selectList, the shown avatar
        // and any running upload as they were.
        switch (resultCode) {
            case RESULT_OK:
                // 图片选择结果回调
                switch (requestCode) {
                    case 188://头像
                        images.clear();
                        selectList.clear();
                        // images is replaced by the selector's new list, and selectList is
                        // refilled from it as a separate list for the thread.
                        images = PictureSelector.obtainMultipleResult(data);
                        selectList.addAll(images);
                        // Shows the local compressed file at once, circle-cropped, before the
                        // upload ends.
                        File file = new File(selectList.get(0).getCompressPath());
                        Glide.with(PersonalDataActivity.this).load(file).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(PersonalDataActivityHeadPortraitImage);
                        // A new pick replaces upload; an older thread still running then fails the
                        // identity check in its callback, and its result is dropped.
                        upload = new MyThread();
                        upload.start();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Uploads selectList's first compressed file, then hands the outcome to the UI thread. upload,
     * ImageUrl and waitingSave change only inside runOnUiThread, so they are only touched on that
     * thread.
     */
    private class MyThread extends Thread {
        public MyThread() {

        }

        @Override
        public void run() {
            String result = null;
            try {
                // On success ImageUrl becomes the raw response string, on the UI thread. On an
                // exception ImageUrl keeps its earlier value.
                result = uploadFile1.uploadFile(new File(selectList.get(0).getCompressPath()), Configs.getUrl() + "btj/uploadUserImage");
                LogUtil.e(result + "asd--");
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String url = result;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the latest pick counts; a save that waited for it goes out now.
                    if (upload == MyThread.this) {
                        upload = null;
                        if (url != null) {
                            ImageUrl = url;
                        }
                        if (waitingSave != null) {
                            waitingSave.put("imageUrl", ImageUrl);
                            // The parked form keeps the field values from when save was pressed;
                            // only imageUrl is refreshed.
                            pMultiplexing.Pmultiplexing(waitingSave, "btj/userInfoUpdate/updateInfo/", "UpdateInfo", "POST");
                            waitingSave = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing unless code is 0. Most texts are set only for non-empty values, so a blank
     * server value leaves the current text; birthday is the exception and is cleared.
     */
    @Override
    public void VUserDetail(UserDetailBean bean) {
        //获取个人信息
        if (bean.getCode() == 0) {
            list.clear();
            list.add(bean.getData());
            Glide.with(PersonalDataActivity.this).load(list.get(0).getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_launcher2).into(PersonalDataActivityHeadPortraitImage);
            // ImageUrl takes the server's URL, which a save sends back unchanged unless an upload
            // replaces it.
            ImageUrl = list.get(0).getImageUrl();
            if (!TextUtils.isEmpty(list.get(0).getName())) {
                PersonalDataActivityUserNameEdit.setText("" + list.get(0).getName());//用户名
            }
            if (!TextUtils.isEmpty(list.get(0).getNickName())) {
                PersonalDataActivityNicknameEdit.setText(list.get(0).getNickName());//昵称
            }
            // Sex 0 and 1 map to 女 and 男; any other non-null number shows 保密, which saves back as
            // 2.
            if (list.get(0).getSex() != null) {
                if (list.get(0).getSex() == 0) {
                    PersonalDataActivitySexText.setText("女");//性别

                } else if (list.get(0).getSex() == 1) {
                    PersonalDataActivitySexText.setText("男");//性别
                } else {
                    PersonalDataActivitySexText.setText("保密");//性别
                }
            }
            if (list.get(0).getBirthDate() != null) {
                try {
                    String data = Configs.getdatatime(list.get(0).getBirthDate() + "");

                    // A birth date that formats to 1970-01-01, the epoch day, is treated as unset
                    // and shown empty.
                    if (data.equals("1970-01-01")) {
                        PersonalDataActivityBirthdayText.setText("");//生日

                    } else {
                        PersonalDataActivityBirthdayText.setText(data);//生日

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                PersonalDataActivityBirthdayText.setText("");//生日

            }
            if (!TextUtils.isEmpty(list.get(0).getUserJob())) {
                PersonalDataActivityOccupation.setText(list.get(0).getUserJob());//职业
            }
            // Shows the top region's name plus, when present, the next level's name, else the
            // free-text address, else the top name alone; for example top A with next B shows
            // "A,B".
            if (list.get(0).getAreaResidenceVO().getNextVO() != null) {
                if (!TextUtils.isEmpty(list.get(0).getAreaResidenceVO().getNextVO().getName())) {
                    PersonalDataActivityHabitualResidenceText.setText(list.get(0).getAreaResidenceVO().getName() + "," + list.get(0).getAreaResidenceVO().getNextVO().getName());//常居地
                } else {
                    PersonalDataActivityHabitualResidenceText.setText(list.get(0).getAreaResidenceVO().getName());//常居地

                }
            } else {
                if (!TextUtils.isEmpty(list.get(0).getResidenceAddress())) {
                    PersonalDataActivityHabitualResidenceText.setText(list.get(0).getAreaResidenceVO().getName() + "," + list.get(0).getResidenceAddress());//常居地
                } else {
                    PersonalDataActivityHabitualResidenceText.setText(list.get(0).getAreaResidenceVO().getName());//常居地

                }
            }
            // Hometown follows the same rule as residence.
            if (list.get(0).getAreaHometownVO().getNextVO() != null) {
                if (!TextUtils.isEmpty(list.get(0).getAreaHometownVO().getNextVO().getName())) {
                    PersonalDataActivityHometownText.setText(list.get(0).getAreaHometownVO().getName() + "," + list.get(0).getAreaHometownVO().getNextVO().getName());//故乡
                } else {
                    PersonalDataActivityHometownText.setText(list.get(0).getAreaHometownVO().getName());//故乡
                }
            } else {
                if (!TextUtils.isEmpty(list.get(0).getHometownAddress())) {
                    PersonalDataActivityHometownText.setText(list.get(0).getAreaHometownVO().getName() + "," + list.get(0).getHometownAddress());//故乡

                } else {
                    PersonalDataActivityHometownText.setText(list.get(0).getAreaHometownVO().getName());//故乡

                }
            }

        }

    }

    /**
     * Runs for both region rows; the popup and dim are cleared even on a nonzero code, in which
     * case no picker opens.
     */
    @Override
    public void VAddressSelect(AddressSelectBean bean) {
        // 常居地/故乡
        backgroundAlpha(1f);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (bean.getCode() == 0) {
            if (SelectType.equals("常居地")) {
                HabitualResidenceList.clear();
                HabitualResidenceList.addAll(bean.getData());
            } else if (SelectType.equals("故乡")) {
                HometownList.clear();
                HometownList.addAll(bean.getData());
            }
            initJsonData(bean);

        }
    }

    /**
     * Flattens the region tree into the three parallel lists the cascading picker needs, then
     * opens the picker chosen by SelectType. Example: top A with child B holding C and D, plus
     * child E with none, gives level two [B, E] and level three [[C, D], [E]].
     */
    private void initJsonData(AddressSelectBean bean) {//联动数据
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        JsonBean[] jsonBeans = new JsonBean[bean.getData().size()];
        for (int i = 0; i < bean.getData().size(); i++) {
            JsonBean shengfen = new JsonBean();
            shengfen.setName(bean.getData().get(i).getName());
            shengfen.setCityList(bean.getData().get(i).getRegionTreeVOChildList());
            jsonBeans[i] = shengfen;
        }
        options1Items.addAll(Arrays.asList(jsonBeans));

        /**
         * 添加城市数据
         */
        for (int j = 0; j < options1Items.size(); j++) {
            ArrayList<String> CityArrayList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaArrayList62 = new ArrayList<>();
            for (int k = 0; k < options1Items.get(j).getCityList().size(); k++) {
                CityArrayList.add(options1Items.get(j).getCityList().get(k).getName());
                ArrayList<String> Province_AreaArrayList = new ArrayList<>();
                // A null child name gives a single empty entry, so level three still has one row
                // per child and the indices stay aligned.
                if ((options1Items.get(j).getCityList().get(k).getName() != null) && options1Items.get(j).getCityList().size() != 0) {
                    if (options1Items.get(j).getCityList().get(k).getRegionTreeVOChildList().size() > 0) {
                        for (int w = 0; w < options1Items.get(j).getCityList().get(k).getRegionTreeVOChildList().size(); w++) {
                            Province_AreaArrayList.add(options1Items.get(j).getCityList().get(k).getRegionTreeVOChildList().get(w).getName());
                        }
                    } else {
                        // A childless child repeats its own name so the third wheel isn't empty.
                        Province_AreaArrayList.add(options1Items.get(j).getCityList().get(k).getName());
                    }
                } else {
                    Province_AreaArrayList.add("");
                }
                Province_AreaArrayList62.add(Province_AreaArrayList);
            }
            options2Items.add(CityArrayList);
            options3Items.add(Province_AreaArrayList62);
        }
        // Any SelectType other than the residence value opens the hometown picker.
        if (SelectType.equals("常居地")) {
            showPickerView1();
        } else {
            showPickerView2();
        }
    }

    /**
     * Residence picker. The chosen indices look up both the flattened options and
     * HabitualResidenceList, which come from the same reply in the same order.
     */
    private void showPickerView1() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonalDataActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The text always has three parts, so a childless child E under A reads "A,E,E".
                PersonalDataActivityHabitualResidenceText.setText(options1Items.get(options1).getName() +
                        "," + options2Items.get(options1).get(options2) + "," + options3Items.get(options1).get(options2).get(options3));
                // The ID is the grandchild's when the child has any, otherwise the child's own,
                // matching how level three was built.
                if ((HabitualResidenceList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList() != null) && (HabitualResidenceList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().size() > 0)) {
                    HabitualResidenceID = "" + HabitualResidenceList.get(options1)
                            .getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().get(options3).getId();
                } else {
                    HabitualResidenceID = "" + HabitualResidenceList.get(options1)
                            .getRegionTreeVOChildList().get(options2).getId();
                }


            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Same as showPickerView1, but it writes the hometown text and HometownID from HometownList.
     */
    private void showPickerView2() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                PersonalDataActivityHometownText.setText(options1Items.get(options1).getName() +
                        "," + options2Items.get(options1).get(options2) + "," + options3Items.get(options1).get(options2).get(options3));

                if ((HometownList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList() != null) && (HometownList.get(options1).getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().size() > 0)) {
                    HometownID = "" + HometownList.get(options1)
                            .getRegionTreeVOChildList().get(options2).getRegionTreeVOChildList().get(options3).getId();
                } else {
                    HometownID = "" + HometownList.get(options1)
                            .getRegionTreeVOChildList().get(options2).getId();
                }
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * The single loading popup: getpopupwindow replaces it, the callbacks dismiss it, and while it
     * shows dispatchTouchEvent drops all touches.
     */
    PopupWindow popupWindow;

    /**
     * Dismisses any earlier popup first so only one is tracked at a time, then shows a fixed 300
     * by 300 pixel box with a loading GIF and the given text, centred over view.
     */
    public void getpopupwindow(Activity context, View view, String content) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.successpopupwindow, null);
        TextView Content = popupView.findViewById(R.id.successpopupwindow1_text);
        ImageView imageView = popupView.findViewById(R.id.successpopupwindow1_image);

        Glide.with(this).asGif().load(R.drawable.lodings).into(imageView);
        Content.setText(content);
        //这里采用的是固定宽高
        popupWindow = new PopupWindow(popupView, 300, 300);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        setComparePop(popupWindow);
    }

    /**
     * Sets the alpha of the whole window: 0.6 dims it while a request runs, and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops the touch for every view in the window, so no row can be tapped
        // during a request.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;  // 弹窗显示时不响应触摸事件
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The reply's code isn't checked: any reply clears the popup and dim and closes the screen.
     * With Type equal to 我的 the screen just finishes; otherwise ShowActivity is started first.
     */
    @Override
    public void VUpdateInfo(UpdateInfoBean bean) {
        //保存个人信息返回
        backgroundAlpha(1f);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (Type.equals("我的")) {
            finish();
        } else {
            Intent intent = new Intent(PersonalDataActivity.this, ShowActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Parses yyyy-MM-dd in the device's default time zone and returns epoch milliseconds as a
     * decimal string; with a UTC zone, "1970-01-02" gives "86400000". A new formatter is built on
     * each call.
     */
    public static String dateToStamp(String dateStr) throws ParseException {
        String format = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = simpleDateFormat.parse(dateStr);
        long ts = date.getTime();
        String res = String.valueOf(ts);
        return res;
    }
}
