/*
 * Fills a ListView with one row per third-party login way: an icon and label, a button reading 授权
 * or 删除授权 depending on bind status, and a divider hidden on the last row. A button tap starts
 * Umeng authorization or deletion for QQ or WeChat. All rows share one authListener, so the tapped
 * row index and action label are kept in the positions and type fields until the callback arrives.
 * The callback shows and dismisses a loading popup held in a static field shared by every
 * instance. On completion it forwards the row, action, token and openid to OnItemClickListener and
 * redraws the list.
 */
package com.calmevio.baiteji.adapter.fragment5;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.bean.BindStatusBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.Map;

public class AccountBindingAdapter extends BaseAdapter {  //账号绑定适配器
    private ArrayList<BindStatusBean.DataBean> list;//存放数据
    private Context mContext;
    private Activity mActivity;
    private static PopupWindow popupWindow;
    View AccountBindingActivityRelativeLayout;
    ArrayList<SnsPlatform> platforms;
    String type;
    int positions;

    public AccountBindingAdapter(Context context, ArrayList<BindStatusBean.DataBean> list, View AccountBindingActivityRelativeLayout, ArrayList<SnsPlatform> platforms) {
        this.list = list;
        // Inflation and Glide use the application context. The Activity cast is kept for the Umeng
        // calls and the popup, so the given context must be an Activity or this cast throws.
        mContext = context.getApplicationContext();
        mActivity = (Activity) context;
        this.AccountBindingActivityRelativeLayout = AccountBindingActivityRelativeLayout;
        this.platforms = platforms;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the row index, so it does not stay tied to an entry when the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when one is given. Every view below is set on each call, so a
        // reused row never keeps another entry's text or icon.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.app_authadapter_share, null);
        }
        ImageView imageView = view.findViewById(R.id.adapter_image);
        TextView textView = view.findViewById(R.id.name);  //展示第三方登录名称
        // Exactly WX gets the WeChat label and icon. Any other value is shown as its raw text with
        // the QQ icon. getLoginWay must not return null here, because equals is called on it.
        if (list.get(position).getLoginWay().equals("WX")) {
            textView.setText("微信");
            Glide.with(mContext)
                    .load(R.drawable.umeng_socialize_wechat)
                    .into(imageView);
        } else {
            textView.setText(list.get(position).getLoginWay());
            Glide.with(mContext)
                    .load(R.drawable.umeng_socialize_qq)
                    .into(imageView);
        }
        final TextView tvAuth = view.findViewById(R.id.auth_button);//底部授权/取消
        // Any nonzero bindStatus counts as bound. Only 0 offers 授权.
        if (list.get(position).getBindStatus() != 0) {  //判断状态
            tvAuth.setText("删除授权");
        } else {
            tvAuth.setText("授权");
        }
        tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is read again at click time, so the action follows the entry's current
                // bindStatus rather than the text set when the row was drawn.
                if (list.get(position).getBindStatus() != 0) {  //判断状态
                    //已经绑定状态
                    type = "删除授权";
                    // Stored in fields because authListener receives no row index. A second tap
                    // before the callback arrives overwrites both values.
                    positions = position;
                    // Only exactly QQ selects SHARE_MEDIA.QQ. Every other login way, including WX,
                    // goes to WEIXIN.
                    if (list.get(position).getLoginWay().equals("QQ")) {
                        UMShareAPI.get(mContext).deleteOauth(mActivity, SHARE_MEDIA.QQ, authListener);
                    } else {
                        UMShareAPI.get(mContext).deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, authListener);
                    }
                } else {
                    type = "授权";
                    positions = position;
                    if (list.get(position).getLoginWay().equals("QQ")) {
                        UMShareAPI.get(mContext).doOauthVerify(mActivity, SHARE_MEDIA.QQ, authListener);
                    } else {
                        UMShareAPI.get(mContext).doOauthVerify(mActivity, SHARE_MEDIA.WEIXIN, authListener);
                    }
                }
            }
        });

        if ((position) == list.size() - 1) {
            view.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String type, String accessToken, String openId, String loginWay);
    }

    OnItemClickListener listener; //定义监听接口对象

    public void setListener(OnItemClickListener listener) { //创建接口方法
        this.listener = listener;
    }

    UMAuthListener authListener = new UMAuthListener() {
        // Umeng calls this when the flow begins. It shows the centered loading popup over the
        // layout passed to the constructor.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //授权开始的回调
            getpopupwindow(mActivity, AccountBindingActivityRelativeLayout, "授权中……");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            //授权成功的回调
            if (popupWindow != null) {
                popupWindow.dismiss();
                // Cleared after dismissing so the null checks here and in getpopupwindow treat no
                // popup as showing.
                popupWindow = null;
            }
            // Logs only the key set of the result map, or null when there is none.
            Log.e("dasdasfasf", "" + (map != null ? map.keySet() : null));
            // The listener gets "openid" as openId. Without a result map it gets empty strings for
            // token and openId. Either way the list is then redrawn so button texts follow each row's
            // bindStatus.
            if (map != null) {
                // Values are read from the map by key, and missing keys give null. listener is
                // called without a null check, so setListener must run before any authorization
                // completes.
                listener.onItemClick(positions, type, map.get("access_token"), map.get("openid"), list.get(positions).getLoginWay());
                notifyDataSetChanged();    //更新
            } else {
                listener.onItemClick(positions, type, "", "", list.get(positions).getLoginWay());
                notifyDataSetChanged();    //更新
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            //授权失败的回调
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            // Errors only dismiss the popup and toast the message. listener is not called and the
            // list is not redrawn.
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            //授权取消的回调
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            // Cancelling also skips the listener, so the row keeps its old button text.
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Any popup still tracked in the static field is dismissed first, so at most one is referenced
     * at a time across all adapters. Loads the animated loading image as a GIF and shows the given
     * text.
     */
    public static void getpopupwindow(Activity activity, View view, String texts) { //弹窗显示
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate1 = layoutInflater.inflate(R.layout.successpopupwindow, null);
        TextView textView = inflate1.findViewById(R.id.successpopupwindow1_text);
        ImageView imageView1 = inflate1.findViewById(R.id.successpopupwindow1_image);
        Glide.with(activity)
                .asGif()
                .load(R.drawable.lodings)
                .into(imageView1);

        textView.setText(texts);
        // Width and height of 300 are pixels. The popup is centered over the given view with no
        // offset.
        popupWindow = new PopupWindow(inflate1, 300, 300);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
    }
}
