/*
 * Runs when the confirm button of the clear-history dialog is pressed. It empties the in-memory
 * history list, closes the dialog and overwrites the stored search history with an empty string.
 */
package app.live.event;

import app.base.util.AppContextHolder;
import app.live.room.HotVideoListViewModel;
import app.util.AppUtils;

import android.content.DialogInterface;

import com.garrario.module_live.activity.LiveSearchActivity;

/**
 * 清空历史记录确认
 *
 * @see DeleteHistoryClickListener#onClick
 *
 * 功能：
 * - 清空历史列表并关闭对话框
 * - 清空已保存的搜索历史
 */
public final class ClearHistoryClickListener implements DialogInterface.OnClickListener {

    public final LiveSearchActivity activity;

    public ClearHistoryClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The adapter's backing list is cleared in place, so notifyDataSetChanged must follow or
        // the list keeps showing the old rows.
        activity.historyAdapter.getData().clear();
        activity.historyAdapter.notifyDataSetChanged();
        // The dialog field is assigned by DeleteHistoryClickListener and is null-checked before
        // dismissing.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        activity.viewModel.hostId = "";
        // Writing an empty string under the liveSearch preference key replaces the saved history.
        AppUtils.putStringPref(AppContextHolder.getInstance().sharedPreferences, "liveSearch", "");
    }
}
