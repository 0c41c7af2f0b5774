/*
 * Builds the app's file paths under the external files directory, creating that base directory on
 * demand. Paths are returned without a trailing slash, so callers add their own separators.
 */
package com.android.scjkgj.utils;

import com.android.scjkgj.base.BaseClientApplication;

import java.io.File;

/**
 * 应用文件目录：图片放在 getAppPath()/img/，安装包放在 getApkPath()
 */
public class FileManagerUtils {

    private static FileManagerUtils instance;

    private FileManagerUtils() {
    }

    public static synchronized FileManagerUtils getInstance() {
        if (instance == null) {
            instance = new FileManagerUtils();
        }
        return instance;
    }

    /**
     * 应用的外部文件目录（不带结尾的 "/"）
     */
    public String getAppPath() {
        // Only the base directory is created here. The subdirectories named by callers are not.
        File dir = BaseClientApplication.getInstance().getExternalFilesDir(null);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 下载安装包的目录
     */
    public String getApkPath() {
        // The "apk" subdirectory is only named here and not created, so the downloader must create
        // it before writing.
        return getAppPath() + "/apk";
    }
}
