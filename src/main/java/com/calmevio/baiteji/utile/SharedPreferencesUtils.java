package com.calmevio.baiteji.utile;

import android.content.Context;

/**
 * 本地保存的设置（登录令牌、用户 id、所选城市等）
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "baiteji";

    public static void setParam(Context context, String key, Object object) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, object == null ? null : object.toString()).apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, (String) defaultObject);
    }
}
