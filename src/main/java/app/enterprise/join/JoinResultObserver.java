/*
 * Handles the result code of a join request. Unknown codes show a network error toast; other codes
 * show a tip dialog whose back-home button runs RefreshHomeAction with the code.
 */
package app.enterprise.join;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.xuexiang.xui.utils.ResUtils;
import app.shop.web.CommonUtils;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

public class JoinResultObserver implements Observer {
    public final JoinOrgController presenter;

    public JoinResultObserver(JoinOrgController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object value) {
        String result = (String) value;
        // Only results accepted by isZeroId, or equal to "1", reach the dialog. isZeroId selects
        // the success text and "1" selects the waiting text.
        if (!presenter.isZeroId(result) && !"1".equals(result)) {
            ToastUtils.showShort(R.string.msg_net_err);
        } else {
            Activity activity = presenter.activity;
            int messageId = presenter.isZeroId(result) ? R.string.join_company_success : R.string.join_company_wait;
            String message = ResUtils.getString(messageId);
            RefreshHomeAction listener = new RefreshHomeAction(presenter, result);
            CommonUtils.showTipDialog(activity, activity.getString(R.string.warm_tips), message, activity.getString(R.string.back_home), "", listener);
        }
    }
}
