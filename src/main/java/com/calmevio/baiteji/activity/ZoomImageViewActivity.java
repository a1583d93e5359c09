/*
 * Shows the images from the intent's list extra in a full-screen pager, starting at the page given
 * by the position extra. A page listener keeps the "n/total" counter in step. Each page is a new
 * ZoomImageView loaded through Glide, and tapping it finishes the activity. ZoomImageView keeps
 * its own scale and matrix: a pinch switches it to matrix mode and zooms between 1 and 4 times.
 * While it is zoomed above 1, it takes touches away from the pager, so one finger drags the image
 * instead of turning the page.
 */
package com.calmevio.baiteji.activity;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.Configs;
import com.calmevio.baiteji.R;

import java.util.List;

/**
 * 查看大图：Bundle 里 list 的图片全屏左右翻看，从第 position 张开始；每张可双指缩放、放大后拖动，单击关闭
 */
public class ZoomImageViewActivity extends BaseActivity {

    List<String> list;

    @Override
    public int getLayout() {
        return R.layout.activity_zoom_image_view;
    }

    @Override
    public void setcCreate() {
        Bundle bundle = getIntent().getExtras();
        list = bundle.getStringArrayList("list");
        // position arrives as a String extra and is parsed here. A missing or non-numeric value
        // throws NumberFormatException, and a null extras bundle already fails on the line above.
        int position = Integer.parseInt(bundle.getString("position"));
        ViewPager viewPager = findViewById(R.id.ZoomImageViewActivity_ViewPager);
        final TextView number = findViewById(R.id.ZoomImageViewActivity_Number);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int p) {
                // Each page gets a new view, so zoom state is lost when the pager destroys and
                // rebuilds a page.
                ZoomImageView imageView = new ZoomImageView(ZoomImageViewActivity.this);
                // 相对路径要拼上服务器地址
                String url = list.get(p).indexOf("http") != -1 ? list.get(p) : Configs.getUrl() + list.get(p);
                Glide.with(ZoomImageViewActivity.this).load(url).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int p, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                number.setText((p + 1) + "/" + list.size());
            }
        });
        viewPager.setCurrentItem(position);
        // The counter is also set directly, so it is right even if no page change is reported for
        // the starting page. For position 2 of 5 images it reads 3/5.
        number.setText((position + 1) + "/" + list.size());
    }

    /**
     * 可缩放的图片：双指缩放 1 到 4 倍，放大后单指拖动
     */
    static class ZoomImageView extends ImageView {
        final Matrix matrix = new Matrix();
        final ScaleGestureDetector detector;
        /**
         * Total zoom relative to the fitted image; onScale keeps it between 1 and 4.
         */
        float scale = 1;
        /**
         * Last touch position, used as the base for drag deltas. It is updated on every event,
         * even when no drag happens, so the first move after a pinch or a fresh touch does not
         * jump.
         */
        float lastX, lastY;

        ZoomImageView(Context context) {
            super(context);
            detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    if (getScaleType() != ScaleType.MATRIX) {
                        // 从当前居中显示的样子开始缩放
                        matrix.set(getImageMatrix());
                        setScaleType(ScaleType.MATRIX);
                    }
                    // Clamps the new total scale to 1 to 4, then turns it back into a step
                    // relative to the current scale. At scale 3 a gesture factor of 2 asks for 6,
                    // which is clamped to 4, so factor is 4/3 and scale becomes 4.
                    float factor = Math.max(1, Math.min(4, scale * d.getScaleFactor())) / scale;
                    scale *= factor;
                    matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                    setImageMatrix(matrix);
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            detector.onTouchEvent(event);
            // At scale 1 the view does no dragging and leaves the pager free to swipe.
            if (scale > 1) {
                // 放大时自己处理拖动，不让外层翻页
                getParent().requestDisallowInterceptTouchEvent(true);
                // Only single-finger moves outside an active pinch move the image.
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !detector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            lastX = event.getX();
            lastY = event.getY();
            // Returning true during a pinch keeps the rest of the gesture coming here. Otherwise
            // the ImageView's own handling produces the click that closes the activity. The zoomed
            // branch above skips this, so a tap on a zoomed image does not close it.
            return detector.isInProgress() || super.onTouchEvent(event);
        }
    }
}
