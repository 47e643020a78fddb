package app.web.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.ui.widget.PermissionCallback;

import com.garrario.module_base.web.BaseAgentFragment;

/**
 * Saves a base64 PNG that a web page asked to download (after the storage permission was granted)
 * into the camera folder, named by the current time.
 */
public class SaveImageRunnable implements Runnable {
    public final PermissionCallback callback;
    public final String base64;

    public SaveImageRunnable(PermissionCallback callback, String base64) {
        this.callback = callback;
        this.base64 = base64;
    }

    @Override
    public void run() {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            BaseAgentFragment.saveBitmap(bitmap, System.currentTimeMillis() + ".png");
        }
    }
}
