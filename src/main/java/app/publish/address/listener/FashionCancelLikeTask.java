/*
 * Deferred call into the list adapter's updateZan for one item, with type "1".
 */
package app.publish.address.listener;

import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_publish.activity.novelty.FashionListActivity;

/**
 * 取消点赞，类型参数为 "1"
 */
public final class FashionCancelLikeTask implements Runnable {
    public final FashionListActivity activity;
    public final CdzBean cdzBean;

    public FashionCancelLikeTask(FashionListActivity activity, CdzBean cdzBean) {this.activity = activity;
        this.cdzBean = cdzBean;}

    @Override
    public final void run() {
        // extraText is read when the task runs, not when it is built, so a value assigned to the
        // activity before running is the one sent.
        activity.cdzAdapter.updateZan(cdzBean, activity.extraText, "1");
    }
}
