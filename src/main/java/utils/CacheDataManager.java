/*
 * Measures and empties the app's internal and external cache folders. Sizes are summed recursively
 * over both folders and formatted as bytes, kilobytes or megabytes. Clearing removes everything
 * inside each folder but keeps the folders themselves.
 */
package utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：内部与外部缓存目录的大小与清理
 */
public class CacheDataManager {
    /** 缓存总大小，如 "0B"、"12.50KB"、"3.20MB" */
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can give null when external storage is unavailable, and
        // getFolderSize counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // For example, 12800 bytes gives 12800/1024.0 = 12.50KB; Locale.US keeps a dot as the
            // decimal separator.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
    }

    /** 清空内部与外部缓存目录 */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder's children are emptied first, because File.delete fails on a non-empty
            // folder.
            deleteContents(child);
            child.delete();
        }
    }
}
