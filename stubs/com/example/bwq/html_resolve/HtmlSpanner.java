// Stand-in for HtmlSpanner (com.example.bwq.html_resolve): Android's Html with each <img> fetched
// (call it off the main thread) and scaled to the given width.
package com.example.bwq.html_resolve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;

import java.io.InputStream;
import java.net.URL;

public class HtmlSpanner {

    private final Context context;
    private final int width;

    public HtmlSpanner(Context context, int width, Handler handler) {
        this.context = context;
        this.width = width;
    }

    public Spannable fromHtml(String html) {
        return new SpannableString(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                try (InputStream in = new URL(source).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    drawable.setBounds(0, 0, width, bitmap.getHeight() * width / bitmap.getWidth());
                    return drawable;
                } catch (Exception e) {
                    // Html then shows its own "unknown image" mark.
                    return null;
                }
            }
        }, null));
    }
}
