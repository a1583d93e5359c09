/*
 * Shows one system notice, identified by the "id" extra of the launching intent. setcCreate asks
 * the presenter for the notice, naming VMessageDetails as the callback. The callback fills the
 * title and hands the HTML body to an HtmlSpanner built with the screen width and the handler.
 * setInfo parses the HTML on a worker thread and then sets the result on the UI thread. The
 * handler only logs messages whose what is 1 and is emptied in onDestroy.
 */
package com.calmevio.baiteji.activity.fragment1;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.bwq.html_resolve.HtmlSpanner;
import com.example.bwq.html_resolve.LinkMovementMethodExt;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;
import com.calmevio.baiteji.bean.MessageDetailsBean;
import com.calmevio.baiteji.contract.ContractInterface;
import com.calmevio.baiteji.presenter.MyPresenter;
import com.calmevio.baiteji.utile.LogUtil;

/**
 * Menu:消息详情
 */
public class MessageDetailsActivity extends BaseActivity implements ContractInterface.VMessageDetails  {
    /**
     * Notice id read from the intent in setcCreate and appended to the request path.
     */
    String id;
    ContractInterface.PMultiplexing pMultiplexing;
    HtmlSpanner htmlSpanner;

    @BindView(R.id.MessageDetailsActivity_finish)
    LinearLayout MessageDetailsActivityFinish;
    @BindView(R.id.MessageDetailsActivity_WebView)
    TextView MessageDetailsActivityWebView;
    @BindView(R.id.MessageDetailsActivity_TitleTextView)
    TextView MessageDetailsActivityTitleTextView;

    @Override
    public int getLayout() {
        return R.layout.activity_message_details;
    }

    @Override
    public void setcCreate() {
        id=getIntent().getStringExtra("id");
        pMultiplexing = new MyPresenter<>(this);

        MessageDetailsActivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A GET with no parameters; the id forms the last path segment, and the callback is
        // selected by the name "VMessageDetails".
        pMultiplexing.Pmultiplexing(null,"btj/userNotice/system/"+id,"VMessageDetails","GET");
    }

    @Override
    public void VMessageDetails(MessageDetailsBean messageDetailsBean) {
        // Code 0 means success; any other code only shows the server's message in a toast and
        // leaves the screen empty.
        if (messageDetailsBean.getCode()==0){
            if (!TextUtils.isEmpty(messageDetailsBean.getData().getTitle())){
                MessageDetailsActivityTitleTextView.setText(messageDetailsBean.getData().getTitle());
            }else {
                // A null or empty title falls back to this fixed heading.
                MessageDetailsActivityTitleTextView.setText("消息详情");
            }

            DisplayMetrics metrics=new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // A new spanner is built for each response; it gets the screen width in pixels and the
            // handler defined below.
            htmlSpanner=new HtmlSpanner(this,metrics.widthPixels,handler);

            setInfo(messageDetailsBean.getData().getTitle(),messageDetailsBean.getData().getShowContent());
        }else {
            Toast.makeText(this, messageDetailsBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setInfo(String s,final String Content) {

        // fromHtml runs off the main thread, so parsing a long body does not block the UI. The
        // views are touched only inside runOnUiThread, because Android views may be changed only
        // on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Spannable spannable = htmlSpanner.fromHtml(Content);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageDetailsActivityWebView.setText(spannable);
                        // Without a movement method, the spans in the text would not react to
                        // taps. This one is given the handler and ImageSpan.class.
                        MessageDetailsActivityWebView.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                    }
                });

            }
        }).start();
    }

    /**
     * A Handler built without a Looper binds to the looper of the constructing thread, which is
     * the main thread here because fields are initialized when the activity is created.
     */
    final Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                LogUtil.e("jjurl>>"+(String) msg.obj);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any messages still queued for this handler, so none are delivered after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
