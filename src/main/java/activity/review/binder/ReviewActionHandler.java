/*
 * Turns clicks on a review-list row into actions. Each click first copies the row's host, id and
 * org id into the one shared orgParam. The click then opens the detail page, shows a menu, or
 * shows a single-item delete dialog. ReviewMenuListener reads orgParam, reviewType, the callback
 * and the static labels when a menu choice is made. Those fields must therefore hold this row's
 * values until the dialog answers.
 */
package activity.review.binder;

import app.attrs.AppUtils;
import app.shop.web.CommonUtils;
import app.ui.widget.DisplayUtils;

import app.resource.util.ResourceUtils;

import android.content.Context;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.OrgParam;

import java.util.ArrayList;

public class ReviewActionHandler {

    public final String reviewType;
    public final Context context;
    public final ReviewActionCallback callback;
    /**
     * Shared across all rows and overwritten on each click. ReviewMenuListener reads it later, so
     * it reflects the most recently clicked row.
     */
    public final OrgParam orgParam = new OrgParam();

    /**
     * Resolved once when the class loads. ReviewMenuListener picks the action by comparing the
     * selected text with these exact strings, so menu entries must be built from these same
     * fields.
     */
    static final public String deleteActionLabel;
    static final public String publishReviewLabel;
    static final public String deleteReviewLabel;

    static {
        final Context context = DisplayUtils.appContext;
        deleteActionLabel = ResourceUtils.getString(R.string.me_delete_act);
        publishReviewLabel = ResourceUtils.getString(R.string.me_publish_review);
        deleteReviewLabel = ResourceUtils.getString(R.string.me_delete_review);
    }

    /**
     * Both methods receive the row's host and id. The callback may be null, in which case delete
     * choices do nothing.
     */
    public interface ReviewActionCallback{
        void deleteActivity(String host,String actId);
        void deleteReview(String host,String actId);
    }

    public ReviewActionHandler(Context context, String reviewType, ReviewActionCallback callback) {
        this.reviewType = reviewType;
        this.context = context;
        this.callback = callback;
    }

    public void handleItemClick(int viewId, MyActivityReviewListBean bean){
        // Filled before any branch, so both the detail page and the menu listener see the clicked
        // row's values.
        orgParam.setPrivateDomain(bean.getHost()).setId(bean.getId()).setOrgId(bean.getOrgId());
        if (viewId == R.id.activity_layout) {
            AppUtils.openActDetail(orgParam,reviewType);
        } else if (viewId == cn.rongcloud.im.R.id.iv_item_more) {//显示菜单
            int status = bean.getState();
            ArrayList<String> menuData = new ArrayList<>();
            // Index 0 is always "see content", and at most one action follows at index 1. With
            // reviewType "0", state 3 adds delete and state 2 adds publish review. With any other
            // type, state 2 adds delete review.
            menuData.add(ResourceUtils.getString(R.string.me_see_content));
            if("0".equals(reviewType)){
                if (status == 3) {
                    menuData.add(deleteActionLabel);
                } else if (status == 2) {
                    menuData.add(publishReviewLabel);
                }
            }else{
                if (status == 2) {
                    menuData.add(deleteReviewLabel);
                }
            }
            CommonUtils.showListDialogWithCancel(context, menuData, new ReviewMenuListener(this, bean));
        } else if (viewId == R.id.tv_act_delete) {
            ArrayList<String> data = new ArrayList<>();//删除活动
            data.add(deleteActionLabel);
            // The only entry here is an action, so it is handled as option 1 by its label.
            ReviewMenuListener menuListener = new ReviewMenuListener(this, bean);
            CommonUtils.showListDialogWithCancel(context, data, (position, text) -> menuListener.onItemSelected(1, text));
        }
    }

}
