/*
 * Fills the reply screen from an AllReplyOfSingleCommentBean. The title becomes the discuss number
 * followed by the publish_reply string, and the page's record list goes to the adapter with a
 * state value. A null bean leaves both title and adapter untouched, and a null page or record list
 * leaves only the adapter untouched.
 */
package app.publish.comment.listener;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.activity.AllReplyActivity;
import com.garrario.module_publish.entity.comment.AllReplyOfSingleCommentBean;
import com.garrario.module_publish.entity.comment.ReplyBean;

import java.util.List;

public final class ReplyListObserver implements Observer {
    public final AllReplyActivity activity;
    public ReplyListObserver(AllReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object o) {
        AllReplyOfSingleCommentBean data = (AllReplyOfSingleCommentBean) o;
        if (data != null) {
            activity.setCenterTextTitle(data.getDiscussNumber() + activity.getString(R.string.publish_reply));
        }
        List<ReplyBean> items = (data == null || data.getReplyInfoRespVoPageInfo() == null) ? null : data.getReplyInfoRespVoPageInfo().getRecordList();
        if (items != null) {
            // Fewer than 10 items give 0, and 10 or more give 1; for example, 7 replies pass 0 and
            // 10 pass 1.
            activity.setAdapterDataWithState(items, items.size() < 10 ? 0 : 1);
        }
    }
}
