package app.helper.input.util;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Soft keyboard helpers, through utilcode's KeyboardUtils.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    /**
     * For a screen laid out under an immersive (full-screen) status bar: there adjustResize does
     * not shrink the content, so this resizes it to stay above the keyboard.
     */
    public static void init(Activity activity) {
        KeyboardUtils.fixAndroidBug5497(activity);
    }

    public static void bind(Activity activity) { init(activity); }

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /** Focuses the view and shows the keyboard for it. */
    public static void showSoftInput(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    public static void showKeyboard(View view) { showSoftInput(view); }
}
