/*
 * Keeps strings on disk, one file per key, in an "ACache" folder under the app cache directory.
 * get() hands out one shared instance per folder path. put and getAsString are synchronized on
 * that instance, so a read never overlaps a write through the same cache.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的磁盘缓存：每个 key 保存为缓存目录下的一个文件
 */
public class ACache {
    private static final String CACHE_DIR = "ACache";
    /**
     * Keyed by absolute folder path and guarded by synchronizing on the map itself.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * The file name is the key's hashCode, so two keys with equal hash codes share one file and
     * overwrite each other.
     */
    private File getFile(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 保存字符串
     */
    public synchronized void put(String key, String value) {
        // The folder is re-created here in case it was removed after construction, for example
        // when the system clears the cache directory.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getFile(key));
            // A null value writes an empty file, which getAsString later returns as an empty
            // string rather than null.
            out.write(value == null ? new byte[0] : value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取字符串，没有缓存时返回 null
     */
    public synchronized String getAsString(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length, and the loop repeats because one read may
            // return fewer bytes. If the stream ends early, only the bytes actually read are
            // decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
