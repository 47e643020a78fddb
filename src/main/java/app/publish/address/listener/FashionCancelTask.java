/*
 * Deferred call into the list adapter's updateZan for one item, with type "0".
 */
package app.publish.address.listener;

import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_publish.activity.novelty.FashionListActivity;

/**
 * 取消点赞，类型参数为 "0"
 */
public final class FashionCancelTask implements Runnable {
    public final FashionListActivity activity;
    public final CdzBean cdzBean;

    public FashionCancelTask(FashionListActivity activity, CdzBean cdzBean) {this.activity = activity;
        this.cdzBean = cdzBean;}

    @Override
    public final void run() {
        // extraText is read when the task runs, not when it is built, so a value assigned to the
        // activity before running is the one sent.
        activity.cdzAdapter.updateZan(cdzBean, activity.extraText, "0");
    }
}
