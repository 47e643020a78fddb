/*
 * Confirm listener that navigates to the enterprise join route, passing the OrgParam captured when
 * the dialog was built.
 */
package app.enterprise.join;

import com.garrario.module_base.entity.OrgParam;

import app.attrs.AppUtils;
import app.dialog.ConfirmListener;

/**
 * 审核被拒时 重新进入列表申请
 */
public final class JoinOrgAction implements ConfirmListener {
    public final OrgParam orgParam;

    @Override public final void onConfirm() {
        AppUtils.navigateWithParam("/home/enterprise_join",orgParam);
    }

    public JoinOrgAction(OrgParam orgParam) {
        this.orgParam = orgParam;
    }
}
