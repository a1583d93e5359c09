/*
 * Shows a QR code image built on create and closes on the finish button. generateQrcodeAndDisplay
 * parses the requested size, falls back to 650 by 650 when either string is empty, builds the
 * bitmap and puts it in the image view.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.utile.CodeUtils;

public class MerchantSettlementActivity extends BaseActivity {

    @BindView(R.id.MerchantSettlementActivity_Finish)
    LinearLayout MerchantSettlementActivityFinish;
    @BindView(R.id.MerchantSettlementActivity_image)
    ImageView MerchantSettlementActivityImage;
    private String content;
    private int width;
    private int height;
    /**
     * 生成的二维码图片。
     */
    private Bitmap qrcode_bitmap;
    @Override
    public int getLayout() {
        return R.layout.activity_merchant_settlement;
    }

    @Override
    public void setcCreate() {
        MerchantSettlementActivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fixed size strings, so the image is always built at 400 by 400 here.
        generateQrcodeAndDisplay("400", "400");
    }
    /**
     * 生成二维码图片并显示到界面上。
     */
    private void generateQrcodeAndDisplay(String strWidth, String strHeight) {
        // Both strings must be non-empty to be parsed; a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (strWidth.length() > 0 && strHeight.length() > 0) {
            width = Integer.parseInt(strWidth);
            height = Integer.parseInt(strHeight);
        } else {
            width = 650;
            height = 650;
        }
        // The QR bitmap is created at width by height with a 0.2f argument and shown in the image view.
        qrcode_bitmap = CodeUtils.createQRCodeBitmap("https://qm.qq.com/cgi-bin/qm/qr?k=YOUR_GROUP_KEY&authKey=YOUR_AUTH_KEY&noverify=0",
                width, height,
                "UTF-8", "M", "0",
                0xff000000, 0xffffffff,
                null, 0.2f, null);

        // The image view shows the bitmap built just above, and qrcode_bitmap keeps a reference to
        // it.
        MerchantSettlementActivityImage.setImageBitmap(qrcode_bitmap);
    }
}
