/*
 * Reacts to a join-status code by opening the matching dialog or page. The value must be a
 * non-null Integer, since it is unboxed for each check.
 */
package app.publish.details.callbacks;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.dialog.MerchantTipsDialog;
import app.shop.web.CommonUtils;
import app.dialog2.ConfirmDialog;

import cn.rongcloud.im.R;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;

public final class ActivityJoinStatusObserver implements Observer {
    public final ActivityDetailActivity activity;

    public ActivityJoinStatusObserver(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Integer status = (Integer) o;
        if (status.intValue() == 200) {
            // For 200, the ConfirmDialog's detailPresenter holds an ActivityRef to this activity.
            ConfirmDialog dialog = new ConfirmDialog(activity.mContext);
            dialog.detailPresenter = new ActivityRef(activity);
            dialog.show();
        } else if (status.intValue() == 101) {
            // For 101, the app routes to the registration page and passes along the current
            // details bean.
            AppUtils.navigate("/publish/act_register", activity.details);
        } else if (status.intValue() != 102 && status.intValue() != 106) {
            if (status.intValue() == 103) {
                CommonUtils.showMessageDialog(activity.mContext, activity.getString(R.string.join_reject),
                        new ActivityReloadCallback(activity), false);
            } else if (status.intValue() == 105) {
                MerchantTipsDialog tipsDialog = new MerchantTipsDialog(activity.mContext);
                String text = activity.getString(R.string.already_join_other_org);
                tipsDialog.contentText.setText(text);
                tipsDialog.contentText.setGravity(Gravity.CENTER);
                tipsDialog.show();
            }
        } else {
            CommonUtils.showTipsDialog(activity, activity.getString(R.string.warm_tips),
                    activity.getString(R.string.join_apply_auditing_tips),
                    activity.getString(R.string.base_OK), "", null);
        }
    }
}
