// Stand-in for bither NativeUtil (net.bither.util, libjpeg JNI): scales the bitmap down and writes it as JPEG with Bitmap.compress.
package net.bither.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {

    private static final int DEFAULT_QUALITY = 85;

    /** Writes bit to fileName as JPEG, scaled down (keeping its ratio) to fit in width x height. */
    public static void compressBitmapWH(Bitmap bit, String fileName, int width, int height) {
        Bitmap result = bit;
        int w = bit.getWidth();
        int h = bit.getHeight();
        int maxLong = Math.max(width, height);
        int maxShort = Math.min(width, height);
        int bmLong = Math.max(w, h);
        int bmShort = Math.min(w, h);
        float ratio = Math.min(1f, Math.min(maxLong * 1f / bmLong, maxShort * 1f / bmShort));
        if (ratio < 1f) {
            result = Bitmap.createScaledBitmap(bit, Math.max(1, (int) (w * ratio)), Math.max(1, (int) (h * ratio)), true);
        }
        compressBitmap(result, DEFAULT_QUALITY, fileName);
    }

    public static void compressBitmap(Bitmap bit, int quality, String fileName) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            bit.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
