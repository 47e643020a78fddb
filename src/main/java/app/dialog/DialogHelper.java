package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.attrs.AppUtils;

/**
 * Shared implementations of the {@link DialogContext} methods.
 */
public final class DialogHelper {
    /**
     * Reads the Builder's context, so c must be a CustomDialog.Builder.
     */
    public static Drawable getDrawable(DialogContext c, int id) {
        final Context context = ((CustomDialog.Builder) c).context;
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
    public static Resources getResources2(DialogContext c) {
        final Context context = c.getContext();
        // Falls back to the application context when the dialog has none, so Resources is still
        // returned.
        return (context == null ? AppUtils.sAppContext : context).getResources();
    }
    public static String getString(DialogContext c, int id) {
        return ((CustomDialog.Builder) c).context.getString(id);
    }
}
