/*
 * A plain Dialog subclass that only passes the context to Dialog and adds no behavior.
 */
package com.garrario.module_publish.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 底部选择提示窗体
 */
public class BottomSelectDialog extends Dialog {
    public BottomSelectDialog(@NonNull Context context) {
        super(context);
    }
}
