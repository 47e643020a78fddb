/*
 * Applies one page of system messages to SysMessageActivity. It toggles the clear button, the
 * load-more status and the adapter data, and records the time of the last non-empty load in shared
 * preferences.
 */
package app.me.callback;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_me.activity.SysMessageActivity;
import com.garrario.module_me.entity.MessageListBean;

import java.util.ArrayList;

public final class MessageListObserver implements Observer<MessageListBean> {

    public final SysMessageActivity activity;

    public MessageListObserver(SysMessageActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(@Nullable MessageListBean data) {

        ArrayList series = new ArrayList<>();
        // Null data, a null list and an empty list are all treated as empty.
        boolean isEmpty = (data == null || data.getRecordList() == null || data.getRecordList().isEmpty());
        if (isEmpty) {
            // The clear button is hidden only in the default state; in any other state it keeps
            // its visibility while the adapter is cleared.
            if (activity.isDefaultState()) {
                activity.findViewById(R.id.tv_clear).setVisibility(View.GONE);
            }
            activity.setAdapterData(null);
            activity.showContent();
        } else {
            activity.findViewById(R.id.tv_clear).setVisibility(View.VISIBLE);
            series.addAll(data.getRecordList());
            activity.setStatusVisible(data.getHasMore());
            // The records go to the status controller together with the activity's initialPage.
            activity.statusController.setData(series, activity.initialPage);
            // 保存当前时间戳
            com.blankj.utilcode.util.SPUtils preferences = com.blankj.utilcode.util.SPUtils.getInstance();
            long currentTimeMillis = System.currentTimeMillis();
            // Stored as epoch milliseconds under time_stamp, overwritten on every non-empty page.
            preferences.put("time_stamp", currentTimeMillis);
        }
    }
}
