package app.base.view;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Size and view helpers, and RxJava's global error handler.
 */
public final class DpUtil {

    /** Gets every error RxJava can't deliver (set once by the application). */
    public static Consumer errorHandler;

    static {
        RxJavaPlugins.setErrorHandler(e -> errorHandler.accept(e));
    }

    private DpUtil() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Inflates an item layout for the parent, not attached to it. */
    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
