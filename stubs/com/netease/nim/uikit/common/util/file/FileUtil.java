// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit): file helpers.
package com.netease.nim.uikit.common.util.file;

import java.util.Locale;

public class FileUtil {

    /** e.g. 512 -> "512B", 1536 -> "1.5KB", 3145728 -> "3.0MB" */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.1fGB", size / 1024f / 1024f / 1024f);
    }
}
