package com.lorvetro.evop.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image file helpers.
 */
public class ImageUtils {
    /**
     * Decodes the photo at src and writes it JPEG-compressed at quality (0-100) to dest; dest may
     * equal src to compress in place. A bare file name lands beside src; when that folder is not
     * writable the file goes to java.io.tmpdir (the app's cache folder on Android) under the same
     * name. Returns the path written, or src when it cannot be decoded or written.
     */
    public static String compressImage(String src, String dest, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            return src;
        }
        File out = new File(dest);
        File dir = out.getParentFile() != null ? out.getParentFile() : new File(src).getAbsoluteFile().getParentFile();
        if (dir == null || !dir.canWrite()) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        out = new File(dir, out.getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } catch (IOException e) {
            return src;
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
