package com.calmevio.baiteji.utile;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录：通过友盟授权拿到 openid 和 access_token 交给回调，失败或取消时回调 getLoginData(原因)。
 */
public class UMSharePlatform {

    public interface LoginSuccessCallback {
        void getLoginData(String openId, String accessToken);

        void getLoginData(String string);
    }

    public static void loginThirdParty(Activity activity, SHARE_MEDIA platform, final LoginSuccessCallback callback) {
        UMShareAPI.get(activity).doOauthVerify(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                callback.getLoginData(map.get("openid"), map.get("access_token"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                callback.getLoginData("失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                callback.getLoginData("取消了");
            }
        });
    }
}
