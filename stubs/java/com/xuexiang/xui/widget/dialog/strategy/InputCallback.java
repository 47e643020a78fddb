// Stand-in for XUI (com.xuexiang.xui): hears the text an input dialog was confirmed with.
package com.xuexiang.xui.widget.dialog.strategy;

import android.content.DialogInterface;

public interface InputCallback {
    void onInput(DialogInterface dialog, CharSequence input);
}
