package activity.review.binder;

import app.attrs.AppUtils;
import app.dialog.OnItemSelectListener;

import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.OrgParam;

/**
 * Click listener for one list dialog; keeps the handler and the bean of the row whose menu was
 * opened.
 */
public final class ReviewMenuListener implements OnItemSelectListener {
    public final ReviewActionHandler handler;
    public final MyActivityReviewListBean bean;

    public ReviewMenuListener(ReviewActionHandler handler, MyActivityReviewListBean bean) {
        this.handler = handler;
        this.bean = bean;
    }

    @Override
    public final void onItemSelected(int position, String text) {
        ReviewActionHandler handler1 = handler;
        MyActivityReviewListBean bean1 = bean;
        // Entries after the first are matched by label text, because which label sits at position
        // 1 depends on review type and state.
        switch (position) {
            case 0:
                AppUtils.openActDetail(handler1.orgParam,handler1.reviewType);
                break;
            case 1:
                if (text.equals(ReviewActionHandler.deleteActionLabel)) {
                    // With no callback, choosing delete does nothing.
                    if (null != handler1.callback)
                        handler1.callback.deleteActivity(handler1.orgParam.getPrivateDomain(),handler1.orgParam.getId());
                } else if (text.equals(ReviewActionHandler.publishReviewLabel)) {
                    // This edits the handler's shared orgParam in place, so the org name set here
                    // stays on it for later clicks.
                    OrgParam orgParam1 = handler1.orgParam;
                    orgParam1.setOrgName(bean1.getOrgName());
                    orgParam1.setOrgId(bean1.getOrgId());
                    AppUtils.navigateWithParam("/publish/review", orgParam1);
                } else if (text.equals(ReviewActionHandler.deleteReviewLabel)) {
                    if (null != handler1.callback)
                        handler1.callback.deleteReview(handler1.orgParam.getPrivateDomain(),handler1.orgParam.getId());
                }
        }
    }

}
