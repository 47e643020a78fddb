// Stand-in for XUI (com.xuexiang.xui): the base of the library's dialogs, an AppCompatDialog with
// no title bar.
package com.xuexiang.xui.widget.dialog;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
