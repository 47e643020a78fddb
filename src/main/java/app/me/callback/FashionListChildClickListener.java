/*
 * Handles child taps in the grouped content list. A tap on a group header's right arrow opens the
 * group's news page with the header as the parameter. If the group's org state is 1, a
 * content-not-exist toast is shown instead. A tap on an item's more button goes to the activity's
 * menu handler.
 */
package app.me.callback;

import android.view.View;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionListActivity;

import app.attrs.AppUtils;

/**
 * @Description 分组列表点击监听
 */
public final class FashionListChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final MyFashionListActivity activity;
    
    public FashionListChildClickListener(MyFashionListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View v, int position) {
        if (v.getId() == R.id.iv_right && adapter.getData().get(position) instanceof UserFootPrintInfo.DivideBean) {//右侧箭头
            if (1 == ((UserFootPrintInfo.DivideBean) adapter.getData().get(position)).getOrgState()) {
                ToastUtils.showShort(R.string.content_not_exist);
                return;
            }
            // The whole DivideBean is passed as the navigation parameter to the /me/News route.
            AppUtils.navigateWithParam("/me/News", adapter.getData().get(position));
        }
        // This is not an else branch: it is checked on its own and expects a NoveltyListBean at position.
        if (R.id.iv_item_more == v.getId()) {//更多
            activity.onItemMoreClick((NoveltyListBean) adapter.getData().get(position), position);
        }
    }
}
