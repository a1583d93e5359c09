/*
 * Runs the real-name verification screen, which offers two ways to submit. In the card path, the
 * user taps the front or back card preview and the ML Kit capture plugin recognises that side.
 * Each captured bitmap is handed to a background thread that compresses and uploads it and stores
 * the returned URL. The submit button then posts the mobile, the ID number, the name and both URLs
 * to the addAuth endpoint. In the manual path, a second button posts a typed name with a mobile
 * and empty card fields. The isFront flag is set before each capture and read later by the
 * callback and the upload thread, and a loading popup blocks all touches while an upload runs.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.huawei.hms.mlsdk.card.MLCardAnalyzerFactory;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzer;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzerSetting;
import com.huawei.hms.mlsdk.card.icr.MLIdCard;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.activity.WebActivity;
import com.calmevio.baiteji.bean.CollectionBean;
import com.calmevio.baiteji.bean.GetUserMobileBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.BitmapUtils;
import com.calmevio.baiteji.utile.LogUtil;
import com.calmevio.baiteji.utile.uploadFile1;
import com.calmevio.baiteji.view.LastInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Server replies come back through the ContractInterface view methods below, keyed by the view
 * name passed to Pmultiplexing. Only the VGetUserMobile and VAddAuth replies change screen state;
 * the two SMS callbacks only toast a non-zero result.
 */
public class RealNameAuthenticationActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VAddAuth, ContractInterface.VGetUserMobile, ContractInterface.VgetUserSmsCode, ContractInterface.VNewSms {
    @BindView(R.id.RealNameAuthenticationActivity_AccountImage)
    ImageView RealNameAuthenticationActivityAccountImage;
    @BindView(R.id.RealNameAuthenticationActivity_Phone)
    LastInputEditText RealNameAuthenticationActivityPhone;
    @BindView(R.id.RealNameAuthenticationActivity_ScrollView)
    ScrollView RealNameAuthenticationActivityScrollView;
    @BindView(R.id.RealNameAuthenticationActivity_renzhnegfuwu)
    TextView RealNameAuthenticationActivityRenzhnegfuwu;
    @BindView(R.id.RealNameAuthenticationActivity_check)
    CheckBox RealNameAuthenticationActivityCheck;
    @BindView(R.id.RealNameAuthenticationActivity_Button)
    TextView RealNameAuthenticationActivityButton;
    @BindView(R.id.RealNameAuthenticationActivity_Button1)
    TextView RealNameAuthenticationActivityButton1;
    @BindView(R.id.RealNameAuthenticationActivity_Finish)
    LinearLayout RealNameAuthenticationActivityFinish;
    @BindView(R.id.RealNameAuthenticationActivity_PhoneImage)
    ImageView RealNameAuthenticationActivityPhoneImage;
    @BindView(R.id.RealNameAuthenticationActivity_Name)
    LastInputEditText RealNameAuthenticationActivityName;
    @BindView(R.id.RealNameAuthenticationActivity_Phone1)
    TextView RealNameAuthenticationActivityPhone1;
    /**
     * Request code that onRequestPermissionsResult matches to handle the camera permission answer.
     */
    private static final int CAMERA_PERMISSION_CODE = 1;

    /**
     * Set in onClick just before a capture starts. Read afterwards by idCallBack and by MyThread
     * to choose which side's bitmap, preview and uploaded URL to fill.
     */
    private boolean isFront;

    PopupWindow popupWindow;

    /**
     * onActivityResult acts only when the result carries this request code together with
     * RESULT_OK.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1001;

    private Bitmap imageBitmap;
    private Bitmap cardFront;
    private Bitmap cardBack;
    /**
     * Formatted recognition text for each side. Each stays empty until a capture of that side
     * succeeds.
     */
    private String cardResultFront = "";
    private String cardResultBack = "";
    /**
     * Filled only from front-side recognition and cleared by displayFailure. The card submit
     * refuses to send unless both are non-empty.
     */
    String userIdCard = "";
    String userRealName = "";
    /**
     * Set from the upload response in MyThread. Both must be non-empty before the card submit
     * sends anything.
     */
    private String cardResultFrontImageUrl = "";
    private String cardResultBackImageUrl = "";
    /**
     * An image url on the device. It can be obtained through the system album.
     */
    private Uri mImageUri;

    /**
     * Display the result view.
     */
    @BindView(R.id.IDCard_image_front)
    ImageView previewImageFront;
    @BindView(R.id.IDCard_image_back)
    ImageView previewImageBack;
    /**
     * Holds the most recent captured bitmap, which MyThread reads when it runs.
     */
    Bitmap cardBitmap;

    ContractInterface.PMultiplexing pMultiplexing;
    /**
     * Comes from the "mobile" intent extra and is sent unchanged in the card submit, so it is null
     * if the extra is absent.
     */
    String mobile = "";
    /**
     * Set by VGetUserMobile. It decides whether the manual submit reads the read-only bound number
     * or the editable phone field, and stays false until that reply arrives with code 0.
     */
    boolean BindOrNotPhone = false;

    @Override
    public int getLayout() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before any @BindView field is read.
        ButterKnife.bind(this);
    }

    @Override
    public void setcCreate() {
        mobile = getIntent().getStringExtra("mobile");

        pMultiplexing = new MyPresenter<>(this);
        previewImageFront.setScaleType(ImageView.ScaleType.FIT_XY);
        previewImageBack.setScaleType(ImageView.ScaleType.FIT_XY);
        previewImageFront.setOnClickListener(this);
        previewImageBack.setOnClickListener(this);
        RealNameAuthenticationActivityButton.setOnClickListener(this);
        RealNameAuthenticationActivityFinish.setOnClickListener(this);
        RealNameAuthenticationActivityRenzhnegfuwu.setOnClickListener(this);
        RealNameAuthenticationActivityButton1.setOnClickListener(this);
        // Runtime permission checks apply only from API 23. Older systems grant the camera
        // permission at install time, so this step is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  //Android M的系统版本
        {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //进行权限请求
                requestPermission();
            }
        }

        // Asks whether the account already has a bound mobile. The reply arrives in
        // VGetUserMobile, which switches between the two phone views.
        pMultiplexing.Pmultiplexing(null, "btj/userCenter/getUserMobile", "VGetUserMobile", "GET");
        // The two icons clear the name field and the editable phone field respectively.
        RealNameAuthenticationActivityAccountImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameAuthenticationActivityName.setText("");
            }
        });

        RealNameAuthenticationActivityPhoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameAuthenticationActivityPhone.setText("");
            }
        });
    }

    /**
     * 权限申请，优化用户体验，弹出申请对话
     */
    private void requestPermission() {
        // Both branches request the same three permissions under the same request code, so the
        // rationale check does not change what is requested.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CAMERA_PERMISSION_CODE);
            } else {
                //申请相机权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CAMERA_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION_CODE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        showWaringDialog();
                    } else {
                        Toast.makeText(RealNameAuthenticationActivity.this
                                , "你拒绝了权限申请，无法打开相机识别身份证", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Empty cancel listener attached to the settings dialog built in showWaringDialog.
     */
    static DialogInterface.OnCancelListener dialogInterface = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {

        }
    };

    /**
     * 不再提示权限时的展示对话框
     */
    private void showWaringDialog() {
        // The dialog cannot be cancelled, so the user must pick one button. The positive button
        // opens this app's system details page through a package URI, and the negative button
        // closes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("获取相关权限：相机权限失败。有些功能无法正确使用。您需要在“设置”页面上手动授予权限。");
        builder.setPositiveButton(
                "去授权",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                }).setOnCancelListener(dialogInterface);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Runs on-device recognition of cardFront as a front side. The analyzer is kept in the field
     * so that onDestroy can stop it. Success routes the card to displaySuccess, which sets the
     * name and ID number; failure routes to displayFailure, which clears them and shows the error
     * text.
     */
    private void localAnalyzer() {
        // Judge whether have the source image which can be dealt with
        if (cardFront == null) {
            return;
        }
        // Create a setting
        MLIcrAnalyzerSetting setting = new MLIcrAnalyzerSetting.Factory()
                .setSideType("FRONT")
                .create();

        // Each call creates a new analyzer and overwrites the field.
        localAnalyzer = MLCardAnalyzerFactory.getInstance().getIcrAnalyzer(setting);
        MLFrame frame = MLFrame.fromBitmap(cardFront);
        Task<MLIdCard> task = localAnalyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLIdCard>() {
            @Override
            public void onSuccess(MLIdCard idCard) {
                displaySuccess(idCard, true);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                displayFailure("识别失败" + e.getMessage());
            }
        });
    }

    /**
     * Only the front-side branch changes activity state: it copies the ID number and name into the
     * fields the submit checks.
     */
    private void displaySuccess(MLIdCard result, boolean isFrontSide) {
        StringBuilder builder = new StringBuilder();
        if (isFrontSide) {
            builder.append("Name：" + result.getName() + "\r\n")
                    .append("Sex：" + result.getSex() + "\r\n")
                    .append("IDNum: " + result.getIdNum() + "\r\n");
            userIdCard = result.getIdNum();
            userRealName = result.getName();
        } else {
            builder.append("ValidDate: " + result.getValidDate() + "\r\n");
        }
    }

    /**
     * Returns CRLF-separated lines. A front result gives three lines, "Name：…", "Sex：…" and
     * "IDNum: …", and also copies the ID number and name into the submit fields. A back result
     * gives a single "ValidDate: …" line.
     */
    private String formatIdCardResult(MLCnIcrCaptureResult cardResult, boolean isFrontSide) {
        StringBuilder builder = new StringBuilder();
        if (isFrontSide) {
            builder.append("Name：" + cardResult.name + "\r\n");
            builder.append("Sex：" + cardResult.sex + "\r\n");
            builder.append("IDNum: " + cardResult.idNum + "\r\n");
            userIdCard = cardResult.idNum;
            userRealName = cardResult.name;
        } else {
            builder.append("ValidDate: " + cardResult.validDate + "\r\n");
        }

        return builder.toString();
    }

    /**
     * Clearing both identity fields makes the card submit refuse until a later front recognition
     * succeeds. The uploaded image URLs are left as they are.
     */
    private void displayFailure(String hint) {

        userIdCard = "";
        userRealName = "";

        Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The analyzer exists only if localAnalyzer ran. A failure to stop it is only logged.
        super.onDestroy();

        // Release analyzer
        if (localAnalyzer != null) {
            try {
                localAnalyzer.stop();
            } catch (IOException e) {
                LogUtil.d("Stop failed:" + e.getMessage());
            }
        }
    }

    private MLIcrAnalyzer localAnalyzer;
    /**
     * Shared by the live camera capture and the image-reload path. A null success result is logged
     * and ignored. Cancel, failure and permission denial all go to displayFailure, which clears
     * the name and ID number.
     */
    private MLCnIcrCapture.CallBack idCallBack = new MLCnIcrCapture.CallBack() {
        @Override
        public void onSuccess(MLCnIcrCaptureResult idCardResult) {
            LogUtil.i("IdCallBack onRecSuccess");
            if (idCardResult == null) {
                LogUtil.i("IdCallBack onRecSuccess idCardResult is null");
                return;
            }

            // cardBitmap has to be set before start(), because MyThread reads this field and not
            // the local variable.
            cardBitmap = idCardResult.cardBitmap;
            Bitmap bitmap = idCardResult.cardBitmap;
            new MyThread().start();
            // Keeps the window fully opaque. The loading popup, and the touch blocking in
            // dispatchTouchEvent, then last until MyThread dismisses the popup.
            backgroundAlpha(1.0f);
            getpopupwindow(RealNameAuthenticationActivity.this, RealNameAuthenticationActivityScrollView, "图片上传中……");
            // Shows the local bitmap as a preview at once. MyThread later replaces it with the
            // uploaded image.
            if (isFront) {
                cardFront = bitmap;
                previewImageFront.setImageBitmap(bitmap);
                cardResultFront = formatIdCardResult(idCardResult, true);
            } else {
                cardBack = bitmap;
                previewImageBack.setImageBitmap(bitmap);
                cardResultBack = formatIdCardResult(idCardResult, false);
            }
            if (cardResultFront.equals("")) {
                if (cardResultBack.equals("")) {
                }
            }
        }

        @Override
        public void onCanceled() {
            displayFailure("您已取消识别");
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            // The plugin's return code is appended to the message so the user can report it.
            String errorMsg = "识别失败,请联系客服处理" + retCode;
            displayFailure(errorMsg);
        }

        @Override
        public void onDenied() {
            displayFailure("请到后台允许APP使用相机权限");
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // isFront must be set before the capture starts, because the callback only learns the
            // side from this field.
            case R.id.IDCard_image_front:
                isFront = true;
                startCaptureActivity(idCallBack, true);
                break;
            case R.id.IDCard_image_back:
                isFront = false;
                startCaptureActivity(idCallBack, false);
                break;
            case R.id.RealNameAuthenticationActivity_Finish:
                finish();
                break;

            case R.id.RealNameAuthenticationActivity_renzhnegfuwu:
                // Opens WebActivity only when Configs.Utils.isFastClick() returns true, passing a
                // label under the "LinkUrl" key.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("LinkUrl", "认证服务协议");
                    startActivity(intent);
                }
                break;
            case R.id.RealNameAuthenticationActivity_Button:
                // The agreement checkbox is checked first, so an unchecked box shows its toast
                // even when the card data is complete.
                if (RealNameAuthenticationActivityCheck.isChecked()) {

                } else {
                    Toast.makeText(this, "请勾选百特集认证服务协议", Toast.LENGTH_SHORT).show();
                    return;
                }

                // All four values are required: the ID number and name from front recognition and
                // both uploaded URLs. The reply arrives in VAddAuth.
                if (!TextUtils.isEmpty(userIdCard) && !TextUtils.isEmpty(userRealName)
                        && !TextUtils.isEmpty(cardResultFrontImageUrl)
                        && !TextUtils.isEmpty(cardResultBackImageUrl)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("userIdCard", userIdCard);
                    map.put("userIdCardImageA", cardResultFrontImageUrl);
                    map.put("userIdCardImageB", cardResultBackImageUrl);
                    map.put("userRealName", userRealName);
                    pMultiplexing.Pmultiplexing(map, "btj/userAuth/addAuth", "VAddAuth", "POST");
                } else {
                    Toast.makeText(this, "请上传完整身份证", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            case R.id.RealNameAuthenticationActivity_Button1:
                // The manual path requires a name. It sends empty strings for the ID number and
                // both image URLs to the same addAuth endpoint.
                if (!TextUtils.isEmpty(RealNameAuthenticationActivityName.getText().toString())) {

                } else {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A bound account sends the number shown in the read-only view. Otherwise the
                // editable phone field must be non-empty.
                if (BindOrNotPhone) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", RealNameAuthenticationActivityPhone1.getText().toString() + "");
                    map.put("userIdCard", "");
                    map.put("userIdCardImageA", "");
                    map.put("userIdCardImageB", "");
                    map.put("userRealName", RealNameAuthenticationActivityName.getText().toString());
                    pMultiplexing.Pmultiplexing(map, "btj/userAuth/addAuth", "VAddAuth", "POST");
                } else {
                    if (!TextUtils.isEmpty(RealNameAuthenticationActivityPhone.getText().toString())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", RealNameAuthenticationActivityPhone.getText().toString() + "");
                        map.put("userIdCard", "");
                        map.put("userIdCardImageA", "");
                        map.put("userIdCardImageB", "");
                        map.put("userRealName", RealNameAuthenticationActivityName.getText().toString());
                        pMultiplexing.Pmultiplexing(map, "btj/userAuth/addAuth", "VAddAuth", "POST");
                    } else {
                        Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * <p>The front side or back side of the ID card can be detected.</p>
     *
     * @param callback Recognition result callback
     * @param isFront  It is front side, value is true; else, value is false.
     */
    private void startCaptureActivity(MLCnIcrCapture.CallBack callback, boolean isFront) {

        // Configures the plugin for the requested side. capture opens the plugin's camera UI, and
        // the result arrives on the callback.
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory()
                .setFront(isFront)
                .create();
        MLCnIcrCapture cnIcrCapture = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config);
        cnIcrCapture.capture(callback, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("onActivityResult requestCode " + requestCode + ", resultCode " + resultCode);
        // mImageUri is replaced only when data is non-null. Otherwise the previously stored URI is
        // reloaded.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mImageUri = data.getData();
            }
            tryReloadAndDetectInImage(idCallBack);
        }
    }

    /**
     * <p>Acquiring the picture is realized by accessing the system album or camera.</p>
     *
     * @param callback Recognition result callback
     */
    private void tryReloadAndDetectInImage(MLCnIcrCapture.CallBack callback) {
        // Obtain the picture from the system album or camera.
        imageBitmap = BitmapUtils.loadFromPath(this, mImageUri, getWidth(), getHeight());

        if (imageBitmap == null) {
            LogUtil.d("imageBitmap is null");
            return;
        }

        // A reloaded image is always treated as the card front for the preview and for the local
        // analyzer, whatever isFront holds.
        cardFront = imageBitmap;
        previewImageFront.setImageBitmap(imageBitmap);

        localAnalyzer();
        // Recognize the loaded picture with the capture plugin.
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory().create();
        MLCnIcrCapture cnIcrCapture = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config);

        // Recognition is run a second time through the plugin with a default config. Its success
        // goes through idCallBack, which also starts an upload and uses the current isFront value.
        cnIcrCapture.captureImage(cardFront, callback);
    }

    /**
     * Returns the width in portrait terms by swapping axes in landscape. For example, a 1080×2340
     * screen held in landscape reports a width of 2340 and a height of 1080, so this returns 1080.
     */
    private int getWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        int displayWidth =
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? display.getHeight()
                        : display.getWidth();
        return displayWidth;
    }

    /**
     * Mirror of getWidth. In the same landscape example it returns the reported width of 2340.
     */
    private int getHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        int displayHeight =
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? display.getWidth()
                        : display.getHeight();
        return displayHeight;
    }

    @Override
    public void VAddAuth(CollectionBean collectionBean) {
        // A code of 0 means the server accepted the submission, so the screen closes. Any other
        // code shows the server's message and keeps the screen open.
        if (collectionBean.getCode() == 0) {
            Toast.makeText(this, "信息提交成功，请等待客服人员核实认证", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VGetUserMobile(GetUserMobileBean getUserMobileBean) {
        // A non-zero code changes nothing, so BindOrNotPhone stays false and the layout's default
        // phone view remains.
        if (getUserMobileBean.getCode() == 0) {
            if (getUserMobileBean.getData().getMobileBind()) {
                BindOrNotPhone = true;
                // The editable field is hidden and the bound number is shown read-only. onClick
                // then reads this view for the manual submit.
                RealNameAuthenticationActivityPhone.setVisibility(View.GONE);
                RealNameAuthenticationActivityPhone1.setVisibility(View.VISIBLE);
                RealNameAuthenticationActivityPhone1.setText(getUserMobileBean.getData().getMobile() + "");
            } else {
                BindOrNotPhone = false;
                RealNameAuthenticationActivityPhone.setVisibility(View.VISIBLE);
                RealNameAuthenticationActivityPhone1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void VgetUserSmsCode(CollectionBean collectionBean) {
        if (collectionBean.getCode() != 0) {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VNewSms(CollectionBean collectionBean) {
        if (collectionBean.getCode() != 0) {
            Toast.makeText(this, collectionBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First encodes the bitmap as JPEG at quality 100, then re-encodes 10 points lower while the
     * result exceeds 1000 KB by integer division. For example, 1,600,000 bytes gives 1562 KB, so
     * it retries at 90; 1,024,999 bytes gives exactly 1000 and stops. The bytes are written to the
     * system temp directory under a name built from the current time to the second.
     */
    public static File compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;


        while (baos.toByteArray().length / 1024 > 1000) { //循环判断如果压缩后图片是否大于1000kb,大于继续压缩

            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            int baosLength = baos.toByteArray().length;

        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = format.format(new Date(System.currentTimeMillis()));
        File f = new File(System.getProperty("java.io.tmpdir"), filename + ".png");
        FileOutputStream fos;
        // Write and open failures are only printed, and the File object is returned either way.
        try {
            fos = new FileOutputStream(f);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * A null array returns at once. Null entries and bitmaps that are already recycled are
     * skipped.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    /**
     * Sets the whole window's alpha, where 1.0 is fully opaque.
     */
    public void backgroundAlpha(float bge)//修改透明度
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bge;
        getWindow().setAttributes(lp);
    }

    /**
     * Stores the popup that dispatchTouchEvent checks.
     */
    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super drops every touch while the loading popup is
        // showing, so no button can be used during an upload.
        if (null != popupWindow && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * An earlier popup is dismissed and its field reference cleared here. The new 300×300 px
     * popup is centred on rootView and stored in popupWindow, which MyThread dismisses when the
     * upload ends.
     */
    public void getpopupwindow(Activity context, View rootView, String text) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.successpopupwindow, null);
        TextView textView = layout.findViewById(R.id.successpopupwindow1_text);
        ImageView imageView = layout.findViewById(R.id.successpopupwindow1_image);
        // Plays the loading GIF from the drawable resources in the popup's image view.
        Glide.with(RealNameAuthenticationActivity.this).asGif().load(R.drawable.lodings).into(imageView);
        textView.setText(text);
        popupWindow = new PopupWindow(layout, 300, 300);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        // Focusable is set after showAtLocation, once the popup is already on screen.
        popupWindow.setFocusable(true);

        setComparePop(popupWindow);
    }

    /**
     * Runs off the main thread. It compresses cardBitmap to a temporary file, uploads it, and
     * stores the returned URL as the front or back image. All view work is posted back with
     * runOnUiThread. Any exception is caught and printed, and the loading popup is dismissed.
     */
    private class MyThread extends Thread {

        @Override
        public void run() {
            try {
                // compressImage reads cardBitmap when the thread runs, not when the thread was
                // created.
                File imageFile = compressImage(cardBitmap);
                final String result;
                try {
                    result = uploadFile1.uploadFile(imageFile, Configs.getUrl() + "btj/uploadWalterImage");
                } finally {
                    imageFile.delete();
                }
                LogUtil.e(result + "asd--");
                // isFront is read when the upload finishes, so the URL goes to whichever side the
                // flag names at that moment.
                if (isFront) {
                    cardResultFrontImageUrl = result;
                } else {
                    cardResultBackImageUrl = result;
                }

                // View updates must happen on the main thread. Glide loads the uploaded URL into
                // the preview, replacing the local bitmap shown earlier.
                RealNameAuthenticationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1.0f);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        if (isFront) {
                            Glide.with(RealNameAuthenticationActivity.this).load(result).into(previewImageFront);
                        } else {
                            Glide.with(RealNameAuthenticationActivity.this).load(result).into(previewImageBack);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                RealNameAuthenticationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        }

    }

}
