/*
 * Handles two menu clicks for a shared item. The report view opens the report screen and passes
 * fields from the share data as route extras. The hide-link view asks for confirmation before
 * running a dislike action on the current share session. Any other view id does nothing.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.launcher.ARouter;

import app.share.ui.DislikeShareAction;
import app.share.ui.ShareContextHolder;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.shop.web.CommonUtils;

public final class ReportClickListener implements View.OnClickListener {
    public final ShareData reportInfo;
    public final ShareContextHolder hideHelper;

    public ReportClickListener(ShareData info, ShareContextHolder holder) {
        reportInfo = info;
        hideHelper = holder;
    }

    @Override
    public final void onClick(View v) {

        // Copies each ShareData field into the route under the key shown; note that extraInfo goes
        // in as "type" and linkPrefix goes in as "userId".
        if (v.getId() == R.id.tv_report) {
            ARouter.getInstance().build("/me/report")
                    .withString("id", reportInfo.resourceId)
                    .withString("type", reportInfo.extraInfo)
                    .withString("userId", reportInfo.linkPrefix)
                    .withString("orgId", reportInfo.orgId)
                    .withString("brandId", reportInfo.brandId)
                    .withString("title", reportInfo.title)
                    .navigation();
        } else if (v.getId() == R.id.tv_hide_link && hideHelper != null) {
            // The hide branch runs only when a holder was supplied; when hideHelper is null, a tap
            // on hide is ignored.
            ShareSession session = hideHelper.shareContext;
            // Without a module name, only an error is logged and no dialog is shown.
            if (TextUtils.isEmpty(session.shareData.moduleName)) {
                com.blankj.utilcode.util.LogUtils.e("缺少模块名");
            } else {
                Activity activity = session.activity;
                // The confirm text comes from the session's activity, and a DislikeShareAction
                // built from the same session goes along with it.
                CommonUtils.showDefaultConfirm(activity, activity.getString(R.string.ensure_shield_content),
                        new DislikeShareAction(session));
            }
        }
    }
}
