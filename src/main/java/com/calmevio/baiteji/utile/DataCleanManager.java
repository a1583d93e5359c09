package com.calmevio.baiteji.utile;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清除
 */
public class DataCleanManager {

    /** 缓存大小，如 "0K"、"12.5KB"、"3.2MB" */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format("%.1fKB", kb);
        }
        return String.format("%.1fMB", kb / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    // 删除目录里的内容，保留目录本身
    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            deleteDir(f);
            f.delete();
        }
    }
}
