/*
 * Turns clicks on activity list items into navigation or into a bottom menu of actions. clickEvent
 * first copies the clicked bean's host, id and org id into the shared mOrgParam, then either opens
 * the page or builds a menu whose choice handleDialogChoice resolves later in the dialog callback.
 * The constructor's value picks the mode: "0" offers activity actions and any other value offers
 * review actions. It is also forwarded to navActOrWonderful.
 */
package com.garrario.module_me.adapter.binder.act;

import android.content.Context;

import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_me.R;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityClickUtil {

    private Context context;
    private String value;

    /**
     * These labels are read from resources once, at class load. Menu choices are matched against
     * them by text, so menu entries must use exactly these strings.
     */
    private static final String DELETE_ACTIVITY = ResUtils.getString(R.string.me_delete_act);
    private static final String RELEASE_REVIEW = ResUtils.getString(R.string.me_publish_review);
    private static final String DELETE_REVIEW = ResUtils.getString(R.string.me_delete_review);

    private DeleteListener mDeleteListener;
    /**
     * One instance is reused for every click, so a dialog acts on the item clicked last.
     */
    private OrgParam mOrgParam = new OrgParam();

    /**
     * Option 0 is the see-content entry in every menu clickEvent builds, so it only navigates;
     * option 1 is told apart by its label. The value parameter is the chosen label and hides the
     * mode field, which is read here as this.value.
     */
    private void handleDialogChoice(ActivityListBean bean, int option, String value) {
        switch (option) {
            case 0:
                RouterUtil.navActOrWonderful(mOrgParam, this.value);
                break;
            case 1:
                if (value.equals(DELETE_ACTIVITY)) {
                    if (mDeleteListener != null) {
                        mDeleteListener.deleteActivity(mOrgParam.getPrivateHost(), mOrgParam.getId());
                    }
                } else if (value.equals(RELEASE_REVIEW)) {
                    mOrgParam.setOrgName(bean.getOrgName());
                    mOrgParam.setOrgId(bean.getOrgId());
                    RouterUtil.navActivity("/publish/review", mOrgParam);
                } else if (value.equals(DELETE_REVIEW)) {
                    if (mDeleteListener != null) {
                        mDeleteListener.deleteReview(mOrgParam.getPrivateHost(), mOrgParam.getId());
                    }
                }
                break;
        }
    }

    private void dialog(List<String> dialogList, ActivityListBean bean) {
        DialogUtils.showCancelBottomDialog(context, dialogList, (option, value) -> handleDialogChoice(bean, option, value));
    }

    public ActivityClickUtil(Context context, String value, DeleteListener listener) {
        this.value = value;
        this.context = context;
        mDeleteListener = listener;
    }

    public void clickEvent(int id, ActivityListBean bean) {
        mOrgParam.setPrivateDomain(bean.getHost()).setId(bean.getId()).setOrgId(bean.getOrgId());
        if (id == R.id.activity_layout) {
            RouterUtil.navActOrWonderful(mOrgParam, value);
        } else if (id == R.id.iv_item_more) { // 发布审核、删除审核
            int status = bean.getState();
            List<String> dialogList = new ArrayList<>();
            dialogList.add(ResUtils.getString(R.string.me_see_content));
            // Example: mode "0" with state 3 gives [see content, delete activity], and picking the
            // second entry calls deleteActivity. Mode "1" with state 2 gives [see content, delete
            // review]. Any other state shows only see content.
            if (value.equals("0")) {
                if (status == 3) {
                    dialogList.add(DELETE_ACTIVITY);
                } else if (status == 2) {
                    dialogList.add(RELEASE_REVIEW);
                }
            } else {
                if (status == 2) {
                    dialogList.add(DELETE_REVIEW);
                }
            }
            dialog(dialogList, bean);
        } else if (id == R.id.tv_act_delete) {
            List<String> dialogList = new ArrayList<>();
            dialogList.add(DELETE_ACTIVITY);
            // The only entry here is an action, so it is handled as option 1 by its label.
            DialogUtils.showCancelBottomDialog(context, dialogList, (option, value) -> handleDialogChoice(bean, 1, value));
        }
    }

    //删除活动或者点评
    public interface DeleteListener {

        void deleteActivity(String privateDomain, String id);

        void deleteReview(String privateDomain, String id);

    }
}
