/*
 * Applies a loaded comment page to the fragment. A null page or an empty record list shows the
 * empty view and returns before any rows are cleared. Page one replaces the existing rows. State 6
 * shows a short preview with refresh and load-more turned off. Other states show the full page,
 * allow pull to refresh and pass hasMore on to setRefreshVisible.
 */
package app.publish.comment2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.comment.CommentBean;

import java.util.ArrayList;
import java.util.List;

public final class PageRecordObserver implements Observer {
    public final CommentListFragment fragment;

    public PageRecordObserver(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        PageRecordList list = (PageRecordList) value;
        if (list == null) {
            fragment.showEmptyView();
            return;
        }
        List recordList = list.getRecordList();
        if (recordList == null || recordList.isEmpty()) {
            fragment.showEmptyView();
            return;
        }
        if (fragment.pageIndex == 1) {
            fragment.adapter.getData().clear();
        }
        if ("6".equals(fragment.state)) {
//            删减数据
            ArrayList result = new ArrayList<>();
            // Keeps indices 0 to 2: five records give three rows, and two records give two.
            for (int i = 0; i < recordList.size() && i <= 2; i++) {
                result.add((CommentBean) recordList.get(i));
            }
            // The more footer is added once, and only when more than three records arrived; with
            // exactly three records no footer is added.
            if (recordList.size() > 3 && !fragment.adapter6.hasFooterLayout() && !fragment.adapter6.hasFooterLayout()) {
//                添加更多布局
                View inflate = fragment.getLayoutInflater().inflate(R.layout.publish_activity_foot_more, fragment.recyclerView, false);
                inflate.findViewById(R.id.layout_more).setOnClickListener(fragment);
                fragment.adapter6.addFooterView(inflate);
            }
            fragment.setListData(result);
            fragment.refreshLayout.setEnableRefresh(false);
            fragment.setLoadMoreEnabled(false);
        } else {
            fragment.setListData(recordList);
            fragment.refreshLayout.setEnableRefresh(true);
            fragment.setRefreshVisible(list.getHasMore());
        }
    }
}
