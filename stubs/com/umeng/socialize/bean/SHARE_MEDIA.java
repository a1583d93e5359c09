// Stand-in for UMeng's platform list: the platforms the app names.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, GENERIC;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform();
    }
}
