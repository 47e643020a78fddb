/*
 * Updates the two invoice tab titles on MyBillActivity with the pending and completed counts from
 * a MyBillSizeBean. It then refreshes the tab segment so the new text shows.
 */
package app.me.callback;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.MyBillSizeBean;
import com.garrario.module_me.activity.MyBillActivity;

public final class BillSizeObserver implements Observer<MyBillSizeBean> {

    public final MyBillActivity activity;

    public BillSizeObserver(MyBillActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(@Nullable MyBillSizeBean sizeBean) {
        if (sizeBean != null) {
            int applyNum = sizeBean.getApplyNum();
            // Each tab is updated, and the segment refreshed, only when that tab is set; a null
            // bean or a missing tab leaves the titles unchanged.
            if (activity.applyingTab != null) {
                // A count above zero uses the sized string: applyNum 3 formats the applying-size
                // text with 3. Zero or below falls back to the plain title.
                activity.applyingTab.setText(applyNum > 0 ? activity.getString(R.string.invoice_applying_size, applyNum) : activity.getString(R.string.invoice_applying));
                activity.tabSegment.notifyDataChanged();
            }
            int hasApplyNum = sizeBean.getHasApplyNum();
            if (activity.completeTab != null) {
                activity.completeTab.setText(hasApplyNum > 0 ? activity.getString(R.string.invoice_complete_size, hasApplyNum) : activity.getString(R.string.invoice_complete));
                activity.tabSegment.notifyDataChanged();
            }
        }
    }
}
