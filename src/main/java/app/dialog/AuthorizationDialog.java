/*
 * Builds a dialog from the authorization layout with a scale animation and a close button, and any
 * click that reaches onClick dismisses it. The width and height overrides only call the base
 * setters and hand back this builder so calls can keep chaining.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import cn.rongcloud.im.R;

/**
 * 授权弹窗
 */
public final class AuthorizationDialog extends CustomDialog.Builder {


    public AuthorizationDialog(Context context) {
        super(context);
        setContentView2(R.layout.home_dialog_authorization);
        // 添加动画
        setAnimStyle(R.style.ScaleAnimStyle);
        // The builder itself is the listener, so this button's clicks arrive in onClick below.
        findView(R.id.imageButton_close).setOnClickListener(this);

    }

    @Override
    public CustomDialog.Builder setWidth(int width) {
        super.setWidth(width);
        return this;
    }

    @Override
    public CustomDialog.Builder setHeight(int height) {
        super.setHeight(height);
        return this;
    }

    @Override
    public CustomDialog show() {
        return super.show();
    }

    @Override
    public void onClick(View v) {
        // The close button is the only view this class binds, so any click that reaches here
        // dismisses.
        dismiss2();
    }
}
