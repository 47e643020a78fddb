package cn.brimetec.chat.kit.third.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files for sending: a small thumbnail, and a smaller copy of a large picture. Both are
 * written as JPEG into the app's cache folder.
 */
public class ImageUtils {

    /** Longest side of a thumbnail, in pixels. */
    private static final int THUMB_SIZE = 200;
    /** Longest side of a compressed picture, in pixels. */
    private static final int COMPRESS_SIZE = 1280;

    /** A thumbnail of the picture at path, null when the picture cannot be read or written. */
    public static File genThumbImgFile(String path) {
        return scaledCopy(path, THUMB_SIZE, 70, "thumb_");
    }

    /**
     * A copy of the picture at path no larger than 1280 pixels on its longest side; the original
     * file when it cannot be read or written.
     */
    public static File compressImage(String path) {
        File file = scaledCopy(path, COMPRESS_SIZE, 85, "compress_");
        return file != null ? file : new File(path);
    }

    private static File scaledCopy(String path, int maxSide, int quality, String prefix) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxSide) {
            float scale = (float) maxSide / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = new File(Utils.getApp().getCacheDir(), prefix + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
