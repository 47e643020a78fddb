/*
 * Shows the outcome of quitting a community. A result of "-1" opens an identity-error dialog and
 * leaves the list unchanged. Any other string sets the org at the stored position to state 2,
 * redraws only that row and is shown as a toast.
 */
package app.me.callback;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_me.activity.MyOrgActivity;

import app.shop.web.CommonUtils;

/**
 * @Description 退出社群回调
 */
public final class QuitResultObserver implements Observer {
    public final MyOrgActivity activity;
    public final int position;
    
    public QuitResultObserver(MyOrgActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public final void onChanged(Object object) {
        final int pos = position;
        String result = (String) object;
        if ("-1".equals(result)) {
            CommonUtils.showConfirmDialog(activity, activity.getString(R.string.warm_tips), activity.getString(com.pribevel.yunzhiniao.R.string.me_tip_out_org_identity_error), activity.getString(R.string.i_see), "", Gravity.START, null, false);
            return;
        }
        // pos is the row index fixed when the quit was confirmed.
        activity.adapter.getData().get(pos).setState(2);
        activity.adapter.notifyItemChanged(pos);
        ToastUtils.showShort(result);
    }
}
