/*
 * Handles a choice from the dialog opened by ReviewActionHandler for one row. It reads the
 * handler's shared orgParam, reviewType and callback, plus that row's bean. Position 0 opens the
 * detail page. Position 1 is dispatched by comparing the chosen text with the handler's static
 * labels. Any other position does nothing.
 */
package activity.review.binder;

import app.attrs.AppUtils;
import app.dialog.OnItemSelectListener;

import com.garrario.module_base.entity.MyActivityReviewListBean;

public final class ReviewMenuListener implements OnItemSelectListener {
    public final ReviewActionHandler handler;
    public final MyActivityReviewListBean bean;

    public ReviewMenuListener(ReviewActionHandler handler, MyActivityReviewListBean bean) {
        this.handler = handler;
        this.bean = bean;
    }

    @Override
    public final void onItemSelected(int position, String text) {
        switch (position) {
            case 0:
                AppUtils.openActDetail(handler.orgParam,handler.reviewType);
                break;
            case 1:
                // The label, not the position, decides the action, because index 1 can hold any of
                // the three actions depending on type and state.
                if (text.equals(ReviewActionHandler.deleteActionLabel)) {
                    if (null != handler.callback)
                        handler.callback.deleteActivity(handler.orgParam.getPrivateDomain(),handler.orgParam.getId());
                } else if (text.equals(ReviewActionHandler.publishReviewLabel)) {
                    // Writes the org name and id into the shared orgParam before it is passed to
                    // the "/publish/review" route.
                    handler.orgParam.setOrgName(bean.getOrgName());
                    handler.orgParam.setOrgId(bean.getOrgId());
                    AppUtils.navigateWithParam("/publish/review", handler.orgParam);
                } else if (text.equals(ReviewActionHandler.deleteReviewLabel)) {
                    if (null != handler.callback)
                        handler.callback.deleteReview(handler.orgParam.getPrivateDomain(),handler.orgParam.getId());
                }
        }
    }

}
