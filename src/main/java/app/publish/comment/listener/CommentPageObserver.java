/*
 * Moves a page of comments from LiveData into the activity. A null page sets the refresh flags to
 * (true, false) and passes null to setAdapterData. Otherwise the records are copied into a new
 * list, and statusController receives that list with activity.initialPage.
 */
package app.publish.comment.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.activity.AllCommentActivity;
import com.garrario.module_publish.entity.comment.CommentBean;

import java.util.ArrayList;
import java.util.List;

public final class CommentPageObserver implements Observer {
    public final AllCommentActivity activity;
    public CommentPageObserver(AllCommentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object e) {
        PageRecordList<CommentBean> record = (PageRecordList<CommentBean>) e;
        if (record == null) {
            activity.setRefreshFlags(true, false);
            activity.setAdapterData(null);
        } else {
            // A fresh list is always built, so a page with a null record list still yields an
            // empty list instead of null.
            ArrayList<CommentBean> list = new ArrayList<>();
            List<CommentBean> recordList = record.getRecordList();
            if (recordList != null) {
                list.addAll(recordList);
            }
            // The second flag comes from hasMore: 1 gives true, and 0 or any other value gives
            // false.
            activity.setRefreshFlags(true, record.getHasMore() == 1);
            activity.statusController.setData(list, activity.initialPage);
        }
    }
}
