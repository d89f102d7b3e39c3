/*
 * Sizes and empties the app's internal cache folder, plus the external one only while external
 * storage is mounted. Sizes are summed recursively over files and shown in the largest fitting
 * unit up to GB. Clearing deletes the folders' contents bottom-up and then re-measures, so
 * anything that could not be deleted still counts.
 */
package com.mobile.myzx.help;

import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部缓存目录和外部缓存目录）的大小显示与清除
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may be null; getFolderSize returns 0 for that.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** Deletes what both cache folders hold (the folders stay) and shows the size left on the text. */
    public static void clearAllCache(Context context, TextView sizeText) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
        // Re-measures rather than showing zero, so files that could not be deleted still count.
        if (sizeText != null) sizeText.setText(getTotalCacheSize(context));
    }

    /**
     * Children are emptied before their own delete because File.delete removes only empty folders;
     * the top folder itself stays.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, which counts its length, and for an unreadable
        // folder, which counts 0.
        if (children == null) return file.isFile() ? file.length() : 0;
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** Bytes as text with two decimals in B, KB, MB or GB, e.g. 1536 gives "1.50KB". */
    private static String getFormatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        BigDecimal size = BigDecimal.valueOf(bytes);
        int unit = 0;
        BigDecimal k = BigDecimal.valueOf(1024);
        // Stops at GB, so 3 TB shows as "3072.00GB"; below 1024 bytes it stays in B, as in
        // "0.00B".
        while (unit < units.length - 1 && size.compareTo(k) >= 0) {
            // divide with no rounding mode must be exact; dividing by 1024 always ends in a finite
            // decimal, so it does not throw.
            size = size.divide(k);
            unit++;
        }
        return size.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
