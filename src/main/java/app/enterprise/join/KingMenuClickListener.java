/*
 * Handles taps on the presenter's horizontal king list. Nothing happens unless checkCertification
 * passes; then the tapped bean's menu type and name go to handleMenuClick with an empty third
 * argument.
 */
package app.enterprise.join;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.garrario.module_base.entity.home.HorizontalKingListBean;

public final class KingMenuClickListener implements OnItemClickListener {

    public final HomePresenter presenter;
    public KingMenuClickListener(HomePresenter host) {
        this.presenter = host;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (presenter.checkCertification()) {
            // position indexes the adapter's current data.
            HorizontalKingListBean kingBean = (HorizontalKingListBean) adapter.getData().get(position);
            kingBean.getMenuType();
            presenter.handleMenuClick(kingBean.getMenuType(), kingBean.getName(), "");
        }

    }
}
