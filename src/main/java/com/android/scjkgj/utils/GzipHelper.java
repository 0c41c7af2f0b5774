/*
 * Decodes Base64 text into bytes and gunzips them into a UTF-8 string.
 */
package com.android.scjkgj.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * 服务器返回数据的解压：先 Base64 解码，再 gzip 解压
 */
public class GzipHelper {

    public static String deBase64AndDecompress(String data) throws IOException {
        // DEFAULT accepts Base64 text that contains line breaks. Malformed Base64 makes
        // Base64.decode throw IllegalArgumentException.
        byte[] compressed = Base64.decode(data, Base64.DEFAULT);
        // The constructor reads the gzip header right away and throws IOException if the bytes are
        // not gzip data.
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(compressed));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            // read returns -1 at the end of the stream, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Closing in finally releases the inflater even when decompression fails partway
            // through.
            in.close();
        }
        return out.toString("UTF-8");
    }
}
