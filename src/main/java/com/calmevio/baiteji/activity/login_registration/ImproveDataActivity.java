/*
 * Collects a new user's profile, verifies the phone number by SMS code and submits the
 * registration, uploading an optional avatar first. Clicks send the SMS and registration requests
 * through the presenter built in setcCreate, and the activity also implements the VNewSms and
 * VComplete callbacks, which toast the server message on a nonzero code. Picking an avatar returns
 * through onActivityResult, which starts a MyThread upload. The fields upload, ImageUrl and
 * waitingRegistration link the two flows, so a registration tapped during an upload is held and
 * sent from the upload's main-thread callback with the new URL.
 */
package com.calmevio.baiteji.activity.login_registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.ShowActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.CountDownUtil;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.ToastUtile;
import com.calmevio.baiteji.utile.uploadFile1;
import com.calmevio.baiteji.view.GlideEngine;
import com.calmevio.baiteji.view.LastInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImproveDataActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VNewSms , ContractInterface.VComplete {


    @BindView(R.id.ImproveDataActivity_finish)
    LinearLayout ImproveDataActivityFinish;
    @BindView(R.id.ImproveDataActivity_headPortraitImage)
    ImageView ImproveDataActivityHeadPortraitImage;
    @BindView(R.id.ImproveDataActivity_headPortraitImage1)
    ImageView ImproveDataActivityHeadPortraitImage1;
    @BindView(R.id.ImproveDataActivity_headPortrait)
    RelativeLayout ImproveDataActivityHeadPortrait;
    @BindView(R.id.ImproveDataActivity_UserNameEdit)
    LastInputEditText ImproveDataActivityUserNameEdit;
    @BindView(R.id.ImproveDataActivity_UserNameImage)
    ImageView ImproveDataActivityUserNameImage;
    @BindView(R.id.ImproveDataActivity_NicknameEdit)
    LastInputEditText ImproveDataActivityNicknameEdit;
    @BindView(R.id.ImproveDataActivity_NicknameImage)
    ImageView ImproveDataActivityNicknameImage;
    @BindView(R.id.ImproveDataActivity_PassWordEdit)
    LastInputEditText ImproveDataActivityPassWordEdit;
    @BindView(R.id.ImproveDataActivity_PassWordImage)
    ImageView ImproveDataActivityPassWordImage;
    @BindView(R.id.ImproveDataActivity_PhoneEdit)
    LastInputEditText ImproveDataActivityPhoneEdit;
    @BindView(R.id.ImproveDataActivity_PhoneImage)
    ImageView ImproveDataActivityPhoneImage;
    @BindView(R.id.ImproveDataActivity_CodTextView)
    TextView ImproveDataActivityCodTextView;
    @BindView(R.id.ImproveDataActivity_CodEdit)
    LastInputEditText ImproveDataActivityCodEdit;
    @BindView(R.id.ImproveDataActivity_fsCode)
    TextView ImproveDataActivityFsCode;
    @BindView(R.id.ImproveDataActivity_Button)
    Button ImproveDataActivityButton;
    @BindView(R.id.ImproveDataActivity_InvitationCode)
    LastInputEditText ImproveDataActivityInvitationCode;

    /**
     * Taken from the "Phone" intent extra in setcCreate and used there only to prefill the phone
     * field.
     */
    String Phone;
    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Last picker result; passed back to the picker as its preselection and replaced wholesale on
     * each new result.
     */
    List<LocalMedia> images = new ArrayList<>();
    /**
     * Copy of the picked media that MyThread reads; element 0's compressed path is the file
     * uploaded.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Avatar URL from the last upload that returned a non-null result; stays "" until then and is
     * sent as imageUrl on registration.
     */
    String ImageUrl = "";
    /**
     * The avatar upload still running, or null. A registration made meanwhile waits in
     * waitingRegistration and goes out when this upload ends, so it carries the new image URL.
     */
    MyThread upload;
    Map<String, Object> waitingRegistration;

    @Override
    public int getLayout() {
        return R.layout.activity_improve_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through ImproveDataActivity_ViewBinding, which searches the
        // window's decor view and throws if any listed id is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void setcCreate() {
        // The extra is assigned to Phone inside the condition; a missing or empty extra leaves the
        // phone field blank instead.
        if (!TextUtils.isEmpty(Phone = getIntent().getStringExtra("Phone"))){
            ImproveDataActivityPhoneEdit.setText(Phone);
        } else {
            ImproveDataActivityPhoneEdit.setText("");
        }
        // The presenter receives this activity, which implements both VNewSms and VComplete.
        pMultiplexing = new MyPresenter<>(this);
        // setcCreate registers this activity on four views, matching the four cases in onClick.
        ImproveDataActivityFinish.setOnClickListener(this);
        ImproveDataActivityHeadPortrait.setOnClickListener(this);
        ImproveDataActivityFsCode.setOnClickListener(this);
        ImproveDataActivityButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ImproveDataActivity_finish://完善资料返回上一页
                // Goes to ShowActivity rather than simply finishing, the same exit used by the
                // back key and a successful registration.
                startActivity(new Intent(ImproveDataActivity.this, ShowActivity.class));
                finish();
                break;
            case R.id.ImproveDataActivity_headPortrait://头像
                // The picker opens only when Configs.Utils.isFastClick() returns true.
                if (Configs.Utils.isFastClick()) {
                    // Asks for a single image (maxSelectNum(1)), compressed at quality 60 with no
                    // crop; selectionData(images) preselects the previous pick, and 188 is the
                    // request code onActivityResult checks.
                    PictureSelector.create(ImproveDataActivity.this)
                            .openGallery(1)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(4)
                            .maxSelectNum(1)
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
                }
                break;
            case R.id.ImproveDataActivity_fsCode://发送验证码
                // Only the phone field is checked; if it is empty, a toast is shown and no
                // countdown starts.
                if (!TextUtils.isEmpty(ImproveDataActivityPhoneEdit.getText().toString())) {
                    Map<String, Object> map = new HashMap<>();
                    // The field's raw text is sent as mobile, with no trimming or format check.
                    map.put("mobile", ImproveDataActivityPhoneEdit.getText().toString());
                    map.put("smsType", "COMMON");
                    pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                    // The first code is requested just above. The listener given to the countdown
                    // repeats that same request after the same empty-field check; 60000 ms is 60 s.
                    CountDownUtil countDownUtil = new CountDownUtil(ImproveDataActivityFsCode);
                    countDownUtil.setCountDownMillis(60000)
                            .setCountDownColor(R.color.fFFFF9900, R.color.fdddddd)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(ImproveDataActivityPhoneEdit.getText().toString())) {
                                        ToastUtile.CONTENTToast(ImproveDataActivity.this, "请输入手机号", Gravity.CENTER);
                                        return;
                                    }
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("mobile", ImproveDataActivityPhoneEdit.getText().toString());
                                    map.put("smsType", "COMMON");
                                    pMultiplexing.Pmultiplexing(map, "btj/code/sms/", "NewSms", "GET");
                                }
                            })
                            .start();
                } else {
                    ToastUtile.CONTENTToast(this, "请输入手机号", Gravity.CENTER);
                }

                break;
            case R.id.ImproveDataActivity_Button://立即注册
                // Checks run in the order username, nickname, phone, SMS code, and only the first
                // empty one is reported; the password and invitation code are not checked and go
                // out even when empty.
                if (!TextUtils.isEmpty(ImproveDataActivityUserNameEdit.getText().toString())) {
                    if (!TextUtils.isEmpty(ImproveDataActivityNicknameEdit.getText().toString())) {
                        if (!TextUtils.isEmpty(ImproveDataActivityPhoneEdit.getText().toString())) {
                            if (!TextUtils.isEmpty(ImproveDataActivityCodEdit.getText().toString())) {
                                Map<String, Object> map = new HashMap<>();
                                // Each value is prefixed with "" so the map holds Strings;
                                // imageUrl is the current ImageUrl, which a running upload may
                                // later overwrite in this map.
                                map.put("imageUrl", "" + ImageUrl);//头像url
                                map.put("mobile", "" + ImproveDataActivityPhoneEdit.getText().toString());//手机号
                                map.put("name", "" + ImproveDataActivityUserNameEdit.getText().toString());//用户名
                                map.put("nickName", "" + ImproveDataActivityNicknameEdit.getText().toString());//昵称
                                map.put("password", "" + ImproveDataActivityPassWordEdit.getText().toString());//密码
                                map.put("smsCode", "" + ImproveDataActivityCodEdit.getText().toString());//验证码
                                map.put("inviteCode", "" + ImproveDataActivityInvitationCode.getText().toString());//邀请码
                                // Example: the user picks an avatar, which sets upload, and taps
                                // register twice before the upload ends; the second map replaces
                                // the first in waitingRegistration, so one request goes out when
                                // the upload finishes. With no upload running, the request is sent
                                // at once with whatever ImageUrl holds.
                                if (upload != null) {
                                    waitingRegistration = map;
                                } else {
                                    pMultiplexing.Pmultiplexing(map, "btj/login/complete/", "VComplete", "POST");
                                }
                            } else {
                                ToastUtile.CONTENTToast(this, "请输入验证码", Gravity.CENTER);
                            }
                        } else {
                            ToastUtile.CONTENTToast(this, "请输入手机号", Gravity.CENTER);
                        }
                    } else {
                        ToastUtile.CONTENTToast(this, "请输入昵称", Gravity.CENTER);
                    }
                } else {
                    ToastUtile.CONTENTToast(this, "请输入用户名", Gravity.CENTER);
                }
                break;
        }
    }

    /**
     * 返回事件监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acting on ACTION_DOWN handles the press once, and returning true keeps the default back
        // handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            startActivity(new Intent(ImproveDataActivity.this, ShowActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void VNewSms(CollectionBean bean) {
        // On code 0 nothing is shown; any other code shows the server's message as a short toast.
        if (bean.getCode() != 0) {
            android.widget.Toast.makeText(ImproveDataActivity.this, bean.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads the first picked image on a background thread and hands the result to the main
     * thread; each pick creates a new instance and stores it in upload.
     */
    private class MyThread extends Thread {
        public MyThread() {
        }

        //上传头像并保存返回的地址
        @Override
        public void run() {
            String s = null;
            try {
                // Any exception, whether from the upload or from an empty selectList, is printed
                // and leaves s null.
                s = uploadFile1.uploadFile(new File(selectList.get(0).getCompressPath()), Configs.getUrl() + "btj/uploadUserImage");
                LogUtil.e(s + "asd--");
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String url = s;
            // onClick and onActivityResult also run on the main thread, so upload, ImageUrl and
            // waitingRegistration are only touched from one thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the latest pick counts; a registration that waited for it goes out now.
                    if (upload == MyThread.this) {
                        // Example: pick A starts T1 and pick B starts T2; when T1 ends, upload is
                        // T2, so T1's URL is dropped and only T2 sets ImageUrl and sends any
                        // waiting registration. Clearing upload first makes later register taps
                        // send immediately.
                        upload = null;
                        // A failed upload keeps the previous ImageUrl, so a waiting registration
                        // still goes out, with "" or the URL from an earlier pick.
                        if (url != null) {
                            ImageUrl = url;
                        }
                        if (waitingRegistration != null) {
                            waitingRegistration.put("imageUrl", "" + ImageUrl);
                            pMultiplexing.Pmultiplexing(waitingRegistration, "btj/login/complete/", "VComplete", "POST");
                            // Cleared after sending so that a later upload does not resend the
                            // same registration.
                            waitingRegistration = null;
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches forResult in onClick; a cancelled pick, where resultCode is not RESULT_OK,
        // changes nothing.
        if (resultCode == RESULT_OK
                && requestCode == 188) {
            // images becomes the returned list itself, while selectList keeps its own list and
            // copies the items in.
            images.clear();
            selectList.clear();
            // 图片、视频、音频选择结果回调
            images = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(images);
            // Reading element 0 requires the result to hold at least one item; its compressed file
            // is shown circle-cropped and then uploaded.
            File file = new File(selectList.get(0).getCompressPath());

            Glide.with(this).load(file).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ImproveDataActivityHeadPortraitImage);
            // Replacing upload means any earlier thread's result is ignored, since its callback
            // acts only while upload still equals that thread.
            upload = new MyThread();
            upload.start();
        }
    }

    @Override
    public void VComplete(CollectionBean bean) {
        // On code 0 the screen leaves for ShowActivity; otherwise it shows the server message and
        // keeps the form filled for another attempt.
        if (bean.getCode() == 0) {
            startActivity(new Intent(ImproveDataActivity.this, ShowActivity.class));
            finish();
        } else {
            android.widget.Toast.makeText(ImproveDataActivity.this, bean.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
