/*
 * Robolectric tests of the web page screen, opened through open() with a LinkUrl extra. A URL
 * extra is loaded as it is, and the finish button closes the screen. A label such as "隐私协议" is
 * loaded as the address of its agreement page.
 */
package com.calmevio.baiteji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calmevio.baiteji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private WebActivity open(String linkUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("LinkUrl", linkUrl);
        // setup() runs the activity through create, start and resume, so the page has been asked
        // for before the test reads it.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void opensThePageOfItsLinkUrlAndCloses() {
        WebActivity activity = open("http://127.0.0.1/page.html");
        WebView webView = activity.findViewById(R.id.WebActivity_WebView);
        // The WebView shadow records the last requested URL, so the test checks the request
        // without fetching anything.
        assertEquals("http://127.0.0.1/page.html", shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.WebActivity_Finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLabelOpensItsAgreementPage() {
        // The extra here is a label, not a URL; the page that is loaded must be the address mapped
        // to it.
        WebView webView = open("隐私协议").findViewById(R.id.WebActivity_WebView);
        assertEquals("http://console.vendor.example/privacy/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
