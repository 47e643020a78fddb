/*
 * Sets a page of notices on the list activity together with a has-more flag.
 */
package notice.ui.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.activity.notice.NoticeListActivity;

/**
 * 通知数据监听
 */
public final class NoticeListObserver implements Observer {
    public final NoticeListActivity activity;

    public NoticeListObserver(NoticeListActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        PageRecordList pageRecordList = (PageRecordList) o;
        // The flag is 1 only when the page holds exactly 10 records: 10 records give 1 and 7 give
        // 0.
        activity.setAdapterDataWithState(pageRecordList.getRecordList(), pageRecordList.getRecordList().size() == 10 ? 1 : 0);
    }
}
