package com.calmevio.baiteji.utile;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识：本机的 ANDROID_ID，同一台设备上不变。
 */
public class DeviceIdUtil {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
