/*
 * Binds the rows of an organization tree. Each row shows the org name, an optional headquarters or
 * affiliate label, an optional store label and an optional divider, all switched by flags on the
 * Org object. Unless hideLastDivider is set, the last row's area is also passed to
 * CommonUtils.postToView.
 */
package app.home.org;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.entity.enterprise.under.AffiliatesBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.shop.web.CommonUtils;
import app.ui.widget.ViewBackgroundHelper;

public class AffiliatesTreeAdapter extends BaseQuickAdapter<AffiliatesBean.Org, BaseViewHolder> {

    public boolean hideLastDivider;

    public AffiliatesTreeAdapter() {
        super(R.layout.home_item_org_tree, null);
    }

    @Override
    public void convert(BaseViewHolder helper, AffiliatesBean.Org org) {
        // The background is cleared on every bind, so a reused row does not keep one from its
        // earlier position.
        ViewBackgroundHelper.clearBackground(helper.getView(R.id.affiliates_item_area));
        if (!hideLastDivider) {
            RelativeLayout itemArea = helper.getView(R.id.affiliates_item_area);
            boolean isLast = getItemPosition(org) == getData().size() - 1;
            if (isLast) {
                CommonUtils.postToView(itemArea);
            }
        }
        if (org.isShowOrgType()) {
            helper.setVisible(R.id.tv_org_type, true);
            helper.setText(R.id.tv_org_type, org.isHeadQuarter() ? cn.rongcloud.im.R.string.affiliates_head_quarter_str : cn.rongcloud.im.R.string.affiliates_affiliates_str);
        } else {
            helper.setGone(R.id.tv_org_type, true);
        }
        helper.setText(R.id.tv_org, org.getOrgName());
        // The store label needs both a non-empty brand id and isShowStore. When hidden it is made
        // invisible rather than gone, so its space stays in the layout.
        if (!TextUtils.isEmpty(org.getBrandId()) && org.isShowStore()) {
            helper.setVisible(R.id.tv_store, true);
            helper.setText(R.id.tv_store, cn.rongcloud.im.R.string.affiliates_store_name_str);
        } else {
            helper.setVisible(R.id.tv_store, false);
        }
        helper.setGone(cn.rongcloud.im.R.id.view_line_group_manage, !org.isShowDivider());
    }

}
