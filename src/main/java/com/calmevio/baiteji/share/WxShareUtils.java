package com.calmevio.baiteji.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享网页链接（微信、朋友圈、QQ）。imgUrl / iconRes 是缩略图，文字分享不带缩略图，这里不用。
 */
public class WxShareUtils {

    public static void shareWeb(Activity activity, String url, String title, String desc, String imgUrl, int iconRes, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
