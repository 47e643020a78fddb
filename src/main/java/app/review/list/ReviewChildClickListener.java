/*
 * Routes taps on child views of review and activity rows by view id: the more icon, the publish
 * button and the delete button. The more and delete branches store the position in
 * fragment.clickedPosition, so later callbacks such as DeleteResultObserver know which row to act
 * on. The publish and delete branches use instanceof checks, so DivideBean header rows are
 * skipped.
 */
package app.review.list;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;

import app.attrs.AppUtils;
import app.shop.web.CommonUtils;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.OrgParam;

import java.util.Objects;

public final class ReviewChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final ReviewListFragment fragment;

    public ReviewChildClickListener(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        Objects.requireNonNull(fragment);
        if (view.getId() == R.id.iv_item_more) {
            fragment.clickedPosition = position;
            // The more icon's actions are handed to the fragment's ReviewActionHandler with the
            // row's bean.
            fragment.reviewHelper.handleItemClick(view.getId(), (MyActivityReviewListBean) baseAdapter.getData().get(position));
        } else if (view.getId() == com.pribevel.yunzhiniao.R.id.tv_publish) {
            if (baseAdapter.getData().get(position) instanceof MyActivityReviewListBean) {
                MyActivityReviewListBean myActivityReviewListBean = (MyActivityReviewListBean) baseAdapter.getData().get(position);
                // Org state 1 shows the forbidden toast. Any other value builds an OrgParam from
                // the row and uses its host, set per domain by DomainRecordObserver, as the
                // private domain.
                if (1 == myActivityReviewListBean.getOrgState()) {
                    ToastUtils.showShort(R.string.org_forbidden);
                } else {
                    OrgParam orgParam = new OrgParam();
                    orgParam.setOrgName(myActivityReviewListBean.getOrgName());
                    orgParam.setOrgId(myActivityReviewListBean.getOrgId());
                    orgParam.setId(myActivityReviewListBean.getId());
                    orgParam.setPrivateDomain(myActivityReviewListBean.getHost());
                    AppUtils.navigateWithParam("/publish/review", orgParam);
                }
            }
        } else if (view.getId() == com.pribevel.yunzhiniao.R.id.tv_act_delete) {
            fragment.clickedPosition = position;
            if (baseAdapter.getData().get(position) instanceof MyActivityReviewListBean) {
                // Nothing is deleted until the user confirms in the two-button dialog, and then
                // ReviewDeleteCallback acts on this adapter and position.
                CommonUtils.showTwoButtonDialog(fragment.getContext(), fragment.getString(R.string.warm_tips), fragment.getString(R.string.ensure_delete), fragment.getString(R.string.text_ensure), fragment.getString(R.string.text_cancel), new ReviewDeleteCallback(fragment, baseAdapter, position));
            }
        }
    }
}
