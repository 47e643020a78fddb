/*
 * Fills the share-to organization list from a page result and restores the previously selected
 * row.
 */
package app.publish.address.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.activity.novelty.NewsShareToActivity;

import java.util.ArrayList;

/**
 * 组织列表回调
 */
public final class NewsShareToListObserver implements Observer {
    public final NewsShareToActivity activity;

    public NewsShareToListObserver(NewsShareToActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        PageRecordList bean = (PageRecordList) o;
        // 数据为空时设置空列表
        boolean empty = bean == null || bean.getRecordList() == null || bean.getRecordList().size() == 0;
        if (empty) {
            activity.setAdapterDataWithState(new ArrayList(), 0);
            return;
        }

        int maxPage = bean.getTotal();
        // Compares getTotal with loadState; for example, total 5 and loadState 1 give load-more
        // status 1.
        boolean hasNext = maxPage > activity.loadState;
        activity.setStatusVisible(hasNext ? 1 : 0);
        activity.setAdapterData(bean.getRecordList());

        // The selection is restored only when the activity has a parameter, and only after the new
        // data is set.
        if (activity.parameter != null) {
            activity.adapter12.selectedPosition = activity.parameter.getSelectPosition();
        }
    }
}
