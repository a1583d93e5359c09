// Stand-in for UMeng's UMShareAPI (WeChat/QQ sign-in through UMeng), which can't be reached here.
// Setting: the System property "umeng.openid" names the signed-in identity ("umeng.access_token" its
// token, default ""). Each sign-in call answers the listener with that identity, or with onCancel when
// "umeng.openid" is not set; the answer arrives on the main thread, after onStart, as the real SDK's does.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI API = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return API;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, listener);
    }

    private void answer(SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String openid = System.getProperty("umeng.openid");
        String token = System.getProperty("umeng.access_token", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (openid == null) {
                listener.onCancel(platform, 0);
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("openid", openid);
            map.put("access_token", token);
            listener.onComplete(platform, 0, map);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
