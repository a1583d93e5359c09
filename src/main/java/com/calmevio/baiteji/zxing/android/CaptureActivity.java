/*
 * Scans a QR code from the live camera preview and returns its text to the caller. The camera can
 * only be opened once the surface exists and the activity is resumed. surfaceCreated and onResume
 * each call openCamera, whose null check stops a second call from opening the camera twice, and
 * onPause releases it. Every preview frame is decoded in onPreviewFrame; the first frame that
 * decodes sets the result and finishes, and frames without a code are dropped.
 */
package com.calmevio.baiteji.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calmevio.baiteji.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫一扫：相机预览的每一帧交给 ZXing 识别二维码，识别到后以 "qr_scan_result" 返回。
 * 取景框下的提示文字由 "type" 传入
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume opens the camera only when
     * it is true, since the preview needs a surface to draw on.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.CaptureActivity_Type)).setText(getIntent().getStringExtra("type"));
        findViewById(R.id.CaptureActivity_Finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        holder = ((SurfaceView) findViewById(R.id.CaptureActivity_Preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The frame callback is removed before the camera is stopped and released, so no frame
            // is handed over for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Resetting to null lets openCamera open the camera again on the next resume.
            camera = null;
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Turns only the displayed preview by 90 degrees; the byte frames given to
            // onPreviewFrame keep the camera's own orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The source spans the whole frame from (0, 0) at the full preview size, unmirrored, and
        // reads the luminance plane at the start of the preview bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            // A frame with no readable code throws a ReaderException, caught below so that
            // scanning goes on with the next frame.
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", text));
            finish();
        } catch (ReaderException e) {
            // 这一帧里没有二维码，等下一帧
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
