/*
 * Acts on the item menu of the grouped content list by comparing the chosen label text. The check
 * entry opens the novelty detail using the activity's noveltyId and the host of the item at its
 * position. The delete entry shows a two-button confirm dialog whose OK runs a
 * FashionListDeleteTask.
 */
package app.me.callback;

import cn.rongcloud.im.R;

import app.attrs.AppUtils;
import app.shop.web.CommonUtils;
import app.dialog.OnItemSelectListener;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionListActivity;

/**
 * @Description 内容列表菜单回调
 */
public final class FashionListMenuListener implements OnItemSelectListener {
    public final MyFashionListActivity activity;
    public FashionListMenuListener(MyFashionListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemSelected(int pos, String whichOne) {
        // Matching on label text rather than pos works whatever order the menu lists its entries
        // in; a label that matches neither does nothing.
        if (activity.getString(R.string.text_check).equals(whichOne)) {
            final NoveltyListBean noveltyListBean = (NoveltyListBean) activity.dataList.get(activity.position);
            AppUtils.openNoveltyDetail(activity.noveltyId, "", noveltyListBean.getHost());
        } else if (activity.getString(R.string.delete).equals(whichOne)) {
            final FashionListDeleteTask deleteTask = new FashionListDeleteTask(activity);
            CommonUtils.showTwoButtonDialog(activity.mContext, activity.getString(R.string.warm_tips), activity.getString(com.pribevel.yunzhiniao.R.string.me_confirm_delete), activity.getString(R.string.base_OK), activity.getString(R.string.text_cancel), deleteTask);
        }
    }
}
