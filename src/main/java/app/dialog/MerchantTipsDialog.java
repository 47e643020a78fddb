/*
 * Builds an operation-tips dialog with a scale animation and a width scaled from a shared value.
 * It exposes its content text view so callers can fill it in. Its close and first buttons both
 * dismiss it through onClick.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.attrs.AppUtils;
import cn.rongcloud.im.R;

/**
 * 操作提示的弹窗
 */
public final class MerchantTipsDialog extends CustomDialog.Builder {

    public TextView contentText;


    public MerchantTipsDialog(Context context) {
        super(context);

        setContentView2(R.layout.base_dialog_operation_tips);
        // Public so the caller can set the message text after construction.
        contentText = (TextView) findView(R.id.dialog_merchat_content);
        // 添加动画

        setAnimStyle(R.style.ScaleAnimStyle);
        // Uses AppUtils.sCounter as a screen width.
        int screenWidth = AppUtils.sCounter;
        // Multiplies before dividing, so integer truncation happens only once; for example 1080 *
        // 245 = 264600, and 264600 / 305 = 867.
        super.setWidth(screenWidth * 245 / 305);
        // Both bound views go to onClick, which dismisses no matter which one was tapped.
        bindClicks(R.id.dialog_merchat_close);
        bindClicks(R.id.dialog_merchat_first);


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
        dismiss2();

    }
}
