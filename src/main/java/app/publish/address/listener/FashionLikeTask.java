/*
 * Deferred call into the list adapter's updateCollect for one item, with type "0".
 */
package app.publish.address.listener;

import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_publish.activity.novelty.FashionListActivity;

/**
 * 点赞，类型参数为 "0"
 */
public final class FashionLikeTask implements Runnable {
    public final FashionListActivity activity;
    public final CdzBean cdzBean;

    public FashionLikeTask(FashionListActivity activity, CdzBean cdzBean) {this.activity = activity;
        this.cdzBean = cdzBean;}

    @Override
    public final void run() {
        // extraText is read when the task runs, not when it is built, so a value assigned to the
        // activity before running is the one sent.
        activity.cdzAdapter.updateCollect(cdzBean, activity.extraText, "0");
    }
}
