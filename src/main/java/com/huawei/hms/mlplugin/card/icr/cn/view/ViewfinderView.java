/*
 * Draws the card-scanning overlay above the camera preview and turns taps on it into actions. Each
 * onDraw paints a moving scan line, a dimmed mask around the viewfinder rectangle, accent corners,
 * the side-specific card locator, the flash and back icons and the tip text. It then schedules a
 * redraw of the frame area 10 ms later, which animates the line. While drawing, it records each
 * control's rectangle in touchTargets and in a fresh accessibility helper, so taps and hover only
 * work after the first draw.
 */
package com.huawei.hms.mlplugin.card.icr.cn.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.mlplugin.card.icr.cn.DisplayUtil;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MessageBuilder;
import com.huawei.hms.mlplugin.card.icr.cn.R;

import java.util.HashMap;
import java.util.Map;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the scan line
 * animation, the card locator, the flash and back buttons and the tip text.
 */
public class ViewfinderView extends View {

    private static final String logTag = "ViewfinderView";

    private Context context;

    // Bounds of the scan line drawable.
    private final Rect scanRect;

    // Horizontal offset of the scan line inside the frame.
    private int scanOffset = 0;

    /**
     * Fill colour of the four strips drawn outside the viewfinder; accentColor colours the corner
     * marks, and the one shared paint is switched between the two right before each use.
     */
    private final int maskColor;

    private final int accentColor;

    private Drawable scanLine;

    private final Paint paint;

    /**
     * tip text;
     */
    private String tipText;

    /**
     * Color displaying the text.
     */
    private int tipColor;

    /**
     * This is the rectangle of the scanning area.
     */
    private Rect viewfinderRect;

    /**
     * Set by resize and cleared once onDraw has rebuilt the locator for the new frame.
     */
    private boolean dirty;

    private final FlashButtonIcon flashButton;

    private final BackArrowIcon backButton;

    /**
     * Built lazily in onDraw from the frame size, together with locatorRect, whose centre the icon
     * is drawn at.
     */
    private CardLocatorIcon locatorIcon;
    private Rect locatorRect;
    /**
     * Flash and back rectangles are recomputed on every draw and reused as their hit areas.
     */
    private Rect flashRect;
    private Rect backRect;

    /**
     * Replaced with a new helper on each draw and null before the first one, so until then hover
     * and key events get only the default handling.
     */
    private TorchAccessHelper touchHelper;
    /**
     * Maps touch ids 65537 (back), 65538 (flash) and 65539 (tip text) to hit rectangles; it is
     * filled during onDraw and is empty until the first draw.
     */
    private Map<Integer, Rect> touchTargets = new HashMap<Integer, Rect>();
    // 65536 means that no touch target is selected.
    private int selectedTouchId = 65536;

    /**
     * May be null; then onDraw draws nothing and the flash toggle has no effect.
     */
    private CameraManager cameraManager;

    public ViewfinderView(Context context, CameraManager cameraManager) {
        super(context);
        this.context = context;
        this.cameraManager = cameraManager;

        // The tip is chosen for the card side at construction; a later side change needs
        // setTipText.
        if (MLCnIcrCapture.getInstance().isFront()) {
            this.tipText = context.getResources().getString(R.string.mlkit_icr_card_front_tips);
        } else {
            this.tipText = context.getResources().getString(R.string.mlkit_icr_card_back_tips);
        }
        this.tipColor = getResources().getColor(R.color.mlkit_icr_tips_color);
        maskColor = getResources().getColor(R.color.mlkit_icr_viewfinder_mask);
        accentColor = getResources().getColor(R.color.mlkit_icr_emui_functional_blue);
        // ele side length
        int elementSideLength = context.getResources().getDimensionPixelSize(R.dimen.mlkit_icr_ele_side_length);
        // Both buttons take their width and height from one dimension, so they are square.
        this.flashButton = new FlashButtonIcon(context, cameraManager, elementSideLength, elementSideLength);
        this.backButton = new BackArrowIcon(context, elementSideLength, elementSideLength);
        scanRect = new Rect();
        scanLine = context.getResources().getDrawable(R.drawable.mlkit_icr_scan_line_portrait);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void resize(Point cameraPoint) {
        // The view must already have layout params, since they are read and changed in place.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = cameraPoint.x;
        params.height = cameraPoint.y;
        this.setLayoutParams(params);
        this.postInvalidate();
        // Replaces the screen-size fallback in onDraw with a frame derived from the camera size
        // and the current orientation.
        this.viewfinderRect = DisplayUtil.getFrameRect(cameraPoint, 0.63084f, DisplayUtil.isPortrait(this.context));
        // Forces the next draw to rebuild the locator against the new frame.
        this.dirty = true;
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        // The accessibility helper sees the hover first; the default handling runs only if it
        // declines or does not exist yet.
        return (this.touchHelper != null && this.touchHelper.dispatchHoverEvent(event)) ||
                super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return (this.touchHelper != null && this.touchHelper.dispatchKeyEvent(event)) ||
                super.dispatchKeyEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn without a camera manager, so no touch targets are registered either.
        if (cameraManager == null) {
            return;
        }

        // Before any resize, the frame is derived from the full screen size instead.
        if (null == this.viewfinderRect) {
            Point cameraPoint = DisplayUtil.getScreenSize(context);
            this.viewfinderRect = DisplayUtil.getFrameRect(cameraPoint, 0.63084f, DisplayUtil.isPortrait(context));
        }

        // A new helper for each frame is filled below with the current icon bounds and names, then
        // installed as the accessibility delegate at the end.
        this.touchHelper = new TorchAccessHelper(this);
        this.touchHelper.cameraManager = this.cameraManager;
        this.touchHelper.context = this.context;

        // Draw scanning line
        Rect frame = this.viewfinderRect;
        // Line width
        int widthAni = context.getResources().getDimensionPixelSize(R.dimen.mlkit_icr_line_width);
        // Pixels the line advances each frame.
        int verticalStartYAni = context.getResources().getDimensionPixelSize(R.dimen.mlkit_icr_line_speed);
        if (scanOffset <= (frame.right - frame.left) - widthAni - verticalStartYAni) {
            scanOffset += verticalStartYAni;
            canvas.save();
            this.scanRect.set(frame.left + scanOffset, frame.top, frame.left + widthAni + scanOffset, frame.bottom);
            this.scanLine.setBounds(this.scanRect);
            this.scanLine.draw(canvas);
            canvas.restore();
        } else {
            scanOffset = 0;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw mask
        paint.setColor(maskColor);
        canvas.save();
        // Full-width strips above and below and side strips left and right leave only the frame
        // uncovered; the +1 offsets keep the frame's right and bottom pixel rows unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        canvas.restore();

        // Draw frame
        frame = this.viewfinderRect;
        int resId = context.getResources().getDimensionPixelSize(R.dimen.mlkit_icr_line_draw_width);
        // The corner arm length is a twelfth of the frame width, e.g. 50 px for a 600 px frame;
        // each corner is two bars sized side+1 by thickness+1.
        int side = (frame.right - frame.left) / 12;

        paint.setColor(accentColor);
        canvas.save();
        // Top left
        canvas.drawRect(frame.left, frame.top, frame.left + side + 1, frame.top + resId + 1, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + resId + 1, frame.top + side + 1, paint);
        // Top right
        canvas.drawRect(frame.right - side, frame.top, frame.right + 1, frame.top + resId + 1, paint);
        canvas.drawRect(frame.right - resId, frame.top, frame.right + 1, frame.top + side + 1, paint);
        // Bottom left
        canvas.drawRect(frame.left, frame.bottom - resId, frame.left + side + 1, frame.bottom + 1, paint);
        canvas.drawRect(frame.left, frame.bottom - side, frame.left + resId + 1, frame.bottom + 1, paint);
        // Bottom right
        canvas.drawRect(frame.right - side, frame.bottom - resId, frame.right + 1, frame.bottom + 1, paint);
        canvas.drawRect(frame.right - resId, frame.bottom - side, frame.right + 1, frame.bottom + 1, paint);
        canvas.restore();

        // Draw card logo
        frame = this.viewfinderRect;
        int frameWidth = frame.width();
        int frameHeight = frame.height();
        // The locator is built once and then reused until dirty is set. A resize sets dirty, so
        // the locator follows the new viewfinderRect.
        if (this.locatorIcon == null || this.dirty) {
            // Card offsets on the overall area
            PointF offsets;
            PointF sizes;
            // Offsets place the locator's top-left corner and sizes give its extent, both as
            // fractions of the frame's width (x) and height (y); front and back use different
            // positions.
            if (MLCnIcrCapture.getInstance().isFront()) {
                offsets = new PointF(0.6095f, 0.1505f);
                sizes = new PointF(0.3018f, 0.5893f);
            } else {
                offsets = new PointF(0.05325f, 0.08464f);
                sizes = new PointF(0.1854f, 0.3197f);
            }

            // Example, front side on a 600x378 frame: left = frame.left + round(365.7) =
            // frame.left + 366, top = frame.top + round(56.9) = frame.top + 57, and the size
            // rounds 181.08 by 222.76 to 181x223.
            int left = frame.left + Math.round(offsets.x * frameWidth);
            int top = frame.top + Math.round(offsets.y * frameHeight);

            int scaledWidth = Math.round(sizes.x * frameWidth);
            int scaledHeight = Math.round(sizes.y * frameHeight);

            // Rebuilding decodes both locator bitmaps again, so it runs only on the first draw or
            // after a resize.
            this.locatorIcon = new CardLocatorIcon(context, scaledWidth, scaledHeight);
            this.locatorRect = new Rect(left, top, left + scaledWidth, top + scaledHeight);
            this.dirty = false;
        }
        canvas.save();
        // Icons draw centred on the origin, so the canvas is moved to the target rectangle's
        // centre first.
        canvas.translate(this.locatorRect.centerX(), this.locatorRect.centerY());
        this.locatorIcon.draw(canvas);
        canvas.restore();

        // Draw flash button
        if (this.flashButton != null) {
            int width1 = this.flashButton.getWidth();
            int height1 = this.flashButton.getHeight();
            // The button's anchor point sits halfway across the gap left of the frame and half a
            // button height below the frame's top edge.
            int leftPadding = frame.left >> 1;
            int topPadding = height1 >> 1;
            Point flashPoint = new Point();
            flashPoint.x = leftPadding;
            flashPoint.y = frame.top + topPadding;
            this.flashRect = DisplayUtil.getCenteredRect(flashPoint, width1, height1);
            canvas.save();
            canvas.translate(this.flashRect.centerX(), this.flashRect.centerY());
            this.flashButton.draw(canvas);
            canvas.restore();
            // These bounds, id and name are what the accessibility helper gets for the button, and
            // the same rectangle becomes its tap area.
            flashButton.bounds = this.flashRect;
            // Touch id of the flash button
            flashButton.virtualViewId = 65538;
            flashButton.name = "闪光灯";
            this.touchHelper.virtualViews.add(flashButton);
            this.touchTargets.put(65538, this.flashRect);
        }

        // Draw back arrow
        if (this.backButton != null) {
            int screenHeight = DisplayUtil.getScreenSize(context).y;
            int width2 = this.backButton.getWidth();
            int height2 = this.backButton.getHeight();
            int leftPadding = frame.left >> 1;

            Point backPoint = new Point();
            backPoint.x = leftPadding;
            if (DisplayUtil.isPortrait(context)) {
                // Same distance from the screen bottom as the frame has from the top
                backPoint.y = screenHeight - (frame.top + (height2 >> 1));
            } else {
                // In landscape the anchor sits half a button height above the frame's bottom edge,
                // so the flash and back buttons share the frame's left gap at its top and bottom.
                backPoint.y = (frame.bottom - (height2 >> 1));
            }
            this.backRect = DisplayUtil.getCenteredRect(backPoint, width2, height2);
            canvas.save();
            canvas.translate(this.backRect.centerX(), this.backRect.centerY());
            this.backButton.draw(canvas);
            canvas.restore();
            backButton.bounds = this.backRect;
            // Touch id of the back button
            backButton.virtualViewId = 65537;
            backButton.name = "返回";
            this.touchHelper.virtualViews.add(backButton);

            this.touchTargets.put(65537, this.backRect);
        }

        // Draw text
        if (!TextUtils.isEmpty(tipText)) {
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(this.tipColor);
            textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.mlkit_icr_tips_font_size));
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            Rect bounds = new Rect();
            textPaint.getTextBounds(tipText, 0, tipText.length(), bounds);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.mlkit_icr_tips_padding_lan);
            // The layout width is the frame width minus padding on both sides, and the anchor is
            // 6/7 of the way down the frame, e.g. 324 px below frame.top for a 378 px frame.
            int textRectWidth = frame.width() - (padding << 1);
            int textY = frame.height() * 6 / 7 + frame.top;
            StaticLayout staticLayout;
            // StaticLayout.Builder needs API 23; older releases use the constructor with the same
            // 1.05 spacing multiplier and padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                staticLayout = StaticLayout.Builder
                        .obtain(tipText, 0, tipText.length(), textPaint, textRectWidth)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setLineSpacing(0, 1.05f)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setIncludePad(true)
                        .build();
            } else {
                staticLayout = new StaticLayout(tipText, textPaint, textRectWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1.05f, 0, true);
            }
            canvas.save();
            canvas.translate(frame.left + (frame.width() >> 1), textY);

            Point textPoint = new Point();
            textPoint.x = frame.left + (frame.width() >> 1);
            textPoint.y = textY;

            // The accessibility area for the tip is a fixed 1200x300 box around the text anchor,
            // not the measured text size.
            Rect textRect = DisplayUtil.getCenteredRect(textPoint, 1200, 300);

            OverlayIcon textOverlayIcon = new OverlayIcon();
            textOverlayIcon.bounds = textRect;
            textOverlayIcon.name = tipText;
            this.touchHelper.virtualViews.add(textOverlayIcon);
            // Touch id of the tip text
            this.touchTargets.put(65539, textRect);

            // On right-to-left layouts before API 23, a single unwrapped line is drawn centred at
            // the anchor; otherwise the wrapped layout is drawn from the anchor.
            if (getLayoutDirection() != LAYOUT_DIRECTION_LTR && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                canvas.drawText(tipText, 0, 0, textPaint);
            } else {
                staticLayout.draw(canvas);
            }
            canvas.restore();
        }

        // Only the frame area is invalidated, which is enough to move the scan line and keeps the
        // animation running while the view is shown.
        postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
        // Installing the helper last means it holds every virtual view added in this draw.
        ViewCompat.setAccessibilityDelegate(this, touchHelper);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If no touch points are found, the touch is not accepted.
        if (this.touchTargets == null || this.touchTargets.isEmpty()) {
            // Returning true consumes the gesture even though no target can be hit yet.
            return true;
        }

        Point point = new Point((int) event.getX(), (int) event.getY());

        // A tap fires only if DOWN and UP both land in the same target's enlarged area; MOVE
        // clears the selection once the finger leaves it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (Map.Entry<Integer, Rect> entry : this.touchTargets.entrySet()) {
                // The first target hit wins; where rectangles overlap, the winner depends on
                // HashMap iteration order.
                if (hitTest(context, entry.getValue(), point, 10)) {
                    selectedTouchId = entry.getKey();
                    return true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            for (Map.Entry<Integer, Rect> entry : this.touchTargets.entrySet()) {
                // Leaving a target that is not selected is ignored; only leaving the selected one
                // resets it.
                if (!hitTest(context, entry.getValue(), point, 10)) {
                    if (selectedTouchId == entry.getKey()) {
                        selectedTouchId = 65536;
                        return true;
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            for (Map.Entry<Integer, Rect> entry : this.touchTargets.entrySet()) {
                Log.i(logTag, MessageBuilder.startMessage("entry.getKey(): ").append(entry.getKey()).toString());
                if (hitTest(context, entry.getValue(), point, 10)) {
                    if (selectedTouchId == entry.getKey()) {
                        switch (selectedTouchId) {
                            // Tip text
                            case 65539:
                                Log.i(logTag, "MotionEvent ACTION_UP in TOUCH_ID_TIP_TEXT");
                                break;
                            // Flash button
                            case 65538:
                                if (this.cameraManager != null) {
                                    // Toggles between "torch" and "off"; postInvalidate then
                                    // redraws so the flash icon picks the image for the new
                                    // status.
                                    if ("torch".equals(this.cameraManager.getTorchStatus())) {
                                        this.cameraManager.setTorchStatus("off");
                                    } else {
                                        this.cameraManager.setTorchStatus("torch");
                                    }
                                }
                                postInvalidate();
                                break;
                            // Back button
                            case 65537:
                                // Status -2 is recorded on the capture singleton and its detection
                                // callback runs before the screen closes; with a non-Activity
                                // context nothing happens.
                                if (context instanceof Activity) {
                                    MLCnIcrCapture.getInstance().setStatus(-2);
                                    MLCnIcrCapture.getInstance().onCardDectected();
                                    ((Activity) context).finish();
                                }
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                }
            }
            // Releasing outside the pressed target clears the selection and reports the touch as
            // unhandled.
            selectedTouchId = 65536;
        }
        return false;
    }

    /**
     * Grows the rectangle by scale dp on every side and tests inclusively; e.g. if 10 dp converts
     * to 30 px, a rectangle spanning x 100..148 accepts x from 70 to 178.
     */
    static private boolean hitTest(Context context, Rect rect, Point eventPoint, int scale) {
        int extra = DisplayUtil.dpToPx(context, scale);
        int left = rect.left - extra;
        int top = rect.top - extra;
        int right = rect.right + extra;
        int bottom = rect.bottom + extra;

        return eventPoint.x >= left && eventPoint.x <= right && eventPoint.y >= top && eventPoint.y <= bottom;
    }

    public void setTipColor(int color) {
        // Takes effect on the next draw.
        this.tipColor = color;
    }

    /**
     * Set the text to be displayed on the screen.
     */
    public void setTipText(String tipText) {
        // Takes effect on the next draw; null or empty text skips drawing the tip.
        this.tipText = tipText;
    }

}
