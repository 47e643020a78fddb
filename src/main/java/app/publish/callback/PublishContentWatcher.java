/*
 * Updates the publish screen on each content change. It shows the visible character count against
 * a 5000 limit, warns when the count goes over, and turns on the preview and publish buttons.
 */
package app.publish.callback;

import app.ui.text.HtmlUtils;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.view.widget.webrich.jp.wasabeef.richeditor.RichEditor;
import com.garrario.module_publish.activity.act.ActivityPublishActivity;

public final class PublishContentWatcher implements RichEditor.OnTextChangeListener {
    public final ActivityPublishActivity activity;

    public PublishContentWatcher (ActivityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onTextChange(String text) {
        // Counts the text with the markup stripped
        int length = HtmlUtils.TAG_PATTERN.matcher(text).replaceAll("").length();
        activity.shareTextSizeText.setText(activity.getString(R.string.text_limit_formatter, Integer.valueOf(length), Integer.valueOf(5000)));
        // The check is strictly greater, so 5000 characters pass silently and 5001 shows the
        // toast. The toast repeats on every later change while the count stays over the limit.
        if (length > 5000) {
            ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.publish_content_max_limit);
        }
        // Both buttons are enabled on every change, even when the count is over the limit.
        activity.previewButton.setEnabled(true);
        activity.publishButton.setEnabled(true);
    }
}
