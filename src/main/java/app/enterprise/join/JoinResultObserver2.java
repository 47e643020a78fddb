/*
 * Turns the status code of a join request into the next step. 200 goes straight to the enterprise
 * join page. 105 shows a centered tip dialog. 103 shows a dialog whose confirm reopens the join
 * page. 101 reloads home data and shows a tip. 102 and 106 show another tip. Any other code does
 * nothing, and every dialog takes its context and strings from the HomePresenter's binding.
 */
package app.enterprise.join;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.OrgParam;

import app.attrs.AppUtils;
import app.dialog.MerchantTipsDialog;
import app.shop.web.CommonUtils;

public final class JoinResultObserver2 implements Observer {
    public final HomePresenter owner;
    public final OrgParam orgParam;

    @Override public final void onChanged(Object o) {
        // Each == against an int literal unboxes status, so a null value throws
        // NullPointerException at the first comparison.
        Integer status = (Integer) o;
        
        if (status == 200) {
            AppUtils.navigateWithParam("/home/enterprise_join",orgParam);

        } else if (status == 105) {
            // The dialog's content view is set directly before show, and the dialog is centered on
            // screen.
            MerchantTipsDialog dialog = new MerchantTipsDialog(owner.binding.getActivity());
            String tip = owner.binding.getString(com.pribevel.yunzhiniao.R.string.home_only_one_org_tip);
            dialog.contentText.setText(tip);
            dialog.setGravity(Gravity.CENTER);
            dialog.show();
        } else if (status == 103) {
            // 被拒审核 弹窗提示 直接报名
            CommonUtils.showTwoButtonDialog(owner.binding.getContext(),
                    owner.binding.getString(cn.rongcloud.im.R.string.warm_tips),
                    owner.binding.getString(cn.rongcloud.im.R.string.join_reject),
                    owner.binding.getString(com.pribevel.yunzhiniao.R.string.home_sure),
                    "",
                    new JoinOrgAction(orgParam));
        } else if (status == 101) {
            // Home data reloads before the dialog appears, so the refresh does not wait for the
            // user to press confirm.
            owner.loadHomeData(true);
            CommonUtils.showTwoButtonDialog(owner.binding.getContext(),
                    owner.binding.getString(cn.rongcloud.im.R.string.warm_tips),
                    owner.binding.getString(cn.rongcloud.im.R.string.join_company_success),
                    owner.binding.getString(com.pribevel.yunzhiniao.R.string.home_sure),
                    "", null);
        } else if (status == 106 || status == 102) {
            // Both codes share one dialog, and, as for 101, its confirm listener is null.
            CommonUtils.showTwoButtonDialog(owner.binding.getContext(),
                    owner.binding.getString(cn.rongcloud.im.R.string.warm_tips),
                    owner.binding.getString(cn.rongcloud.im.R.string.join_apply_auditing),
                    owner.binding.getString(com.pribevel.yunzhiniao.R.string.home_sure),
                    "", null);
        }
    }

    public JoinResultObserver2(HomePresenter owner, OrgParam orgParam) {
        this.owner = owner;
        this.orgParam = orgParam;
    }
}
