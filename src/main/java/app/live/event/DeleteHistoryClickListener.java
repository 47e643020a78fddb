/*
 * Opens a confirm dialog when the delete-history control is clicked. Confirming runs
 * ClearHistoryClickListener, which does the actual clearing.
 */
package app.live.event;

import android.view.View;

import com.xuexiang.xui.widget.dialog.DialogLoader;

import cn.rongcloud.im.R;

import com.garrario.module_live.activity.LiveSearchActivity;

import java.util.Objects;

/**
 * 删除历史记录点击监听器
 *
 * 功能：
 * - 显示确认对话框
 * - 确认后清空搜索历史
 */
public final class DeleteHistoryClickListener implements View.OnClickListener {

    public final LiveSearchActivity activity;

    public DeleteHistoryClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // 懒加载单例
        DialogLoader dialogManager = DialogLoader.getInstance();
        String message = activity.getString(R.string.ensure_delete_history);
        String confirm = activity.getString(R.string.text_confirm);
        // The listener is given the activity, not the dialog, so it reaches the dialog through
        // activity.dialog, which is assigned below from the showConfirmDialog result.
        ClearHistoryClickListener listener = new ClearHistoryClickListener(activity);
        String cancel = activity.getString(R.string.text_cancel);
        activity.dialog = dialogManager.showConfirmDialog(activity, message, confirm, listener, cancel);
    }
}
