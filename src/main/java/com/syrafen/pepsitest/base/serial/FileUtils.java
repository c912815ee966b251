/*
 * Copies an asset out of the APK into a given file and picks a cache directory, preferring
 * external storage when it is mounted and otherwise the internal cache. The methods are static and
 * share no state. getCacheDir relies on hasExternalStorage to choose the location, then falls back
 * and creates the directory if needed.
 */
package com.syrafen.pepsitest.base.serial;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Streams the asset in 1024-byte chunks into the target path. An IOException is printed and
     * not rethrown, so the method returns normally whether or not the copy finished, and the
     * target may be left partly written.
     */
    public static void copyFilesFromAssets(Context context, String oldPath, File file) {
        InputStream is = null;
        OutputStream os = null;
        try {
            AssetManager am = context.getApplicationContext().getAssets();
            is = am.open(oldPath);

            os = new FileOutputStream(file.getAbsolutePath());
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            // read returns -1 only at end of stream. Only byteCount bytes are written because the
            // last read can fill the buffer partially.
            while ((byteCount = is.read(buffer)) != -1) {
                os.write(buffer, 0, byteCount);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            // A null stream means its open never happened, for example when the asset name does
            // not exist.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public static boolean hasExternalStorage() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File getCacheDir(Context context) {
        File cache_dir = null;
        // getExternalCacheDir can return null even when storage reports mounted, which the check
        // below covers.
        if (hasExternalStorage()) {
            cache_dir = context.getExternalCacheDir();
        } else {
            cache_dir = context.getCacheDir();
        }
        if (cache_dir == null) {
            cache_dir = context.getCacheDir();
        }
        // Creates the directory and any missing parents so callers can write into it straight
        // away.
        if (!cache_dir.exists()) {
            cache_dir.mkdirs();
        }
        return cache_dir;
    }
}
