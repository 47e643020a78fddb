/*
 * Shows the content length on the review screen against a limit of 1000 and warns with a toast
 * when the text goes past it.
 */
package app.publish.callback;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.view.widget.webrich.jp.wasabeef.richeditor.RichEditor;
import com.garrario.module_publish.activity.act.WonderfulPublishActivity;

public final class WonderfulContentWatcher implements RichEditor.OnTextChangeListener {
    public final WonderfulPublishActivity activity;

    public WonderfulContentWatcher (WonderfulPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onTextChange(String text) {
        // Unlike PublishContentWatcher, this counts every character it receives with no tag
        // stripping, so any markup uses up part of the limit.
        activity.textSizeView.setText(activity.getString(R.string.text_limit_formatter, Integer.valueOf(text.length()), Integer.valueOf(1000)));
        // Exactly 1000 characters passes, while 1001 shows the toast on this and every later
        // change.
        if (text.length() > 1000) {
            ToastUtils.showShort(activity.getString(R.string.content_limit_formatter, Integer.valueOf(1000)));
        }
    }
}
