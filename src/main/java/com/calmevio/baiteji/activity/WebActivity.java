/*
 * Shows a web page whose address comes from the "LinkUrl" intent extra, with two keyword values
 * mapped to fixed pages. WebviewUrl configures the WebView and keeps followed links inside it. The
 * back key steps through the WebView history before leaving. The activity forwards pause and
 * resume to the WebView and tears it down in onDestroy.
 */
package com.calmevio.baiteji.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmevio.baiteji.R;

public class WebActivity extends BaseActivity {

    @BindView(R.id.WebActivity_WebView)
    WebView WebActivityWebView;
    @BindView(R.id.WebActivity_Finish)
    LinearLayout WebActivityFinish;
    /**
     * Raw extra value: either one of the keyword strings compared in setcCreate or an address
     * loaded as is.
     */
    String Url;

    @Override
    public void setcCreate() {
        Url=getIntent().getStringExtra("LinkUrl");

        WebActivityFinish.setOnClickListener(new View.OnClickListener() {
            //退出界面
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keywords are matched by exact equality; any other value, including an ordinary address,
        // goes straight to WebviewUrl.
        if(Url.equals("隐私协议")){
            WebviewUrl("http://console.vendor.example/privacy/privacy.html");
        }else if(Url.equals("用户协议")){
            WebviewUrl("http://console.vendor.example/privacy/usergreement.html");
        }else if(Url.equals("用户协议")){
            WebviewUrl("http://console.vendor.example/privacy/usergreement.html");
        }else {
            WebviewUrl(Url);
        }
    }

    //把页面在webview中展示完全
    @SuppressLint("SetJavaScriptEnabled")
    public void WebviewUrl(String Url) {
        WebActivityWebView.setWebChromeClient(new WebChromeClient());
        WebActivityWebView.loadUrl(Url);
        // Every link followed after this point is loaded into the same view and marked handled by
        // returning true. Navigation therefore stays in this activity and builds the history that
        // onKeyDown walks back through.
        WebActivityWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Wide viewport plus overview mode scale the page to the screen width, and zoom works by
        // gesture with the on-screen buttons hidden. The cache mode serves a cached copy even if
        // it has expired and uses the network only when none exists. File access is off for the
        // view, for file URLs and for scripts loaded from them.
        WebSettings setting = WebActivityWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        //设置支持缩放，这样才能把页面全部显示完
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);

        //优先使用缓存
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //不允许访问本地文件
        setting.setAllowFileAccess(false);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setDefaultTextEncodingName("utf-8");
    }

    /**
     * Only back presses that have history to go back to are consumed; other keys, and back with no
     * history, go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //按返回键时若webview能后退则后退
        if (keyCode == KeyEvent.KEYCODE_BACK && WebActivityWebView.canGoBack()) {
            WebActivityWebView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在Activity中回复webview
        WebActivityWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebActivityWebView.onPause();
    }

    /**
     * Loads an empty page and clears history, then detaches the view from its parent before
     * calling destroy, which expects the WebView to be out of the view hierarchy. Nulling the
     * field makes the null check skip all of this on any later call.
     */
    @Override
    protected void onDestroy() {
        //在webview的Activity销毁的时候注意请下面代码
        if (WebActivityWebView != null) {
            WebActivityWebView.loadDataWithBaseURL(null, "",
                    "text/html", "utf-8", null);
            WebActivityWebView.clearHistory();

            ViewGroup parent = (ViewGroup) WebActivityWebView.getParent();
            parent.removeView(WebActivityWebView);

            WebActivityWebView.destroy();
            WebActivityWebView = null;

        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Layout resource this activity supplies to its base class.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }
}
