// Stand-in for XUI (com.xuexiang.xui): holds the application context (set by XUI.init) for code
// that has no Context of its own.
package com.xuexiang.xui.widget.dialog.materialdialog.util;

import android.content.Context;

public final class Constantss {

    public static Context mContext;

    private Constantss() {
    }
}
