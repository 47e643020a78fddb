/*
 * Two-button dialog with a content text and a close icon. The constructor inflates the layout,
 * sets the width and sends the close, first and second views to onClick. show copies contentText,
 * firstText and secondText into their views. Every click dismisses the dialog, and the first and
 * second buttons then call their listener when one is set.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class MerchantDialog extends CustomDialog.Builder {
    public FirstClickListener firstListener; //第一个按钮点击事件
    public SecondClickListener secondListener;//第二个按钮点击事件
    public String contentText;
    public String firstText;
    public String secondText;
    public final TextView contentView3;
    public final SuperButton firstButton; //第一个按钮
    public final TextView secondView; //第二个按钮

    public MerchantDialog(Context context) {
        super(context);

        setContentView2(R.layout.base_dialog_merchat);
        setAnimStyle(R.style.ScaleAnimStyle);
        // Integer math multiplies before dividing: an sCounter of 1080 gives 324000 / 375 = 864.
        // The call goes to the parent directly, skipping this class's override.
        super.setWidth(AppUtils.sCounter * 300 / 375);
        ImageView closeView = (ImageView) findView(R.id.dialog_merchat_close);
        contentView3 = (TextView) findView(R.id.dialog_merchat_content);
        firstButton = (SuperButton) findView(R.id.dialog_merchat_first);
        secondView = (TextView) findView(R.id.dialog_merchat_second);
        bindClicks(R.id.dialog_merchat_close);
        bindClicks(R.id.dialog_merchat_first);
        bindClicks(R.id.dialog_merchat_second);

    }

    @Override
    public CustomDialog.Builder setHeight(int height) {
        super.setHeight(height);
        return MerchantDialog.this;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs for every button before any listener call.
        dismiss2();
        if (v.getId() == R.id.dialog_merchat_close) {
            // the close button only dismisses the dialog
        } else if (v.getId() == R.id.dialog_merchat_first) {
            if (firstListener != null)
                firstListener.onClick();
        } else if (v.getId() == R.id.dialog_merchat_second) {
            if (secondListener != null)
                secondListener.onClick();

        }
    }

    @Override
    public CustomDialog.Builder setWidth(int width) {
        super.setWidth(width);
        return MerchantDialog.this;
    }

    /**
     * Unlike ConfirmCancelDialog, empty texts do not hide their views here.
     */
    @Override
    public CustomDialog show() {
        contentView3.setText(contentText);
        firstButton.setText(firstText);
        secondView.setText(secondText);
        return super.show();
    }
}
