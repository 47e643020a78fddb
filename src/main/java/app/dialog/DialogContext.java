package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Resource access for dialogs. DialogHelper holds the shared implementations.
 */
public interface DialogContext {
    Drawable getDrawable(int id);
    Resources getResources();
    Context getContext();
    String getString(int id);
}
