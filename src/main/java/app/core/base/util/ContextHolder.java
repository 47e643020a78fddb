package app.core.base.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application context, for code that has no context of its own.
 */
public final class ContextHolder {

    public static final Context context = Utils.getApp(), appContext = context;

    private ContextHolder() {
    }
}
