// Stand-in for XUI (com.xuexiang.xui): the full-size loading dialog, shown here as the same spinner
// dialog as MiniLoadingDialog.
package com.xuexiang.xui.widget.dialog;

import android.content.Context;

public class LoadingDialog extends MiniLoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
