/*
 * Handles taps on footprint list rows. It reads the tapped bean from the adapter given at
 * construction, not from the one passed to the callback. It may store the bean's shop domain, then
 * opens the record-collect page with the bean as its parameter.
 */
package app.footprint.collect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.view.View;

import app.attrs.AppUtils;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;

public final class FootprintItemClickListener implements OnItemClickListener {
    public final BaseBinderAdapter adapter;

    public FootprintItemClickListener(BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
        // The cast assumes every row in this adapter is a DivideBean, and FootprintListFragment
        // registers only that binder.
        UserFootPrintInfo.DivideBean bean = (UserFootPrintInfo.DivideBean) adapter.getData().get(position);

        // The shop domain is set from the bean's private domain, when present, before navigating.
        if (PrivateDomainListBean.toList(bean.getPrivateDomain()) != null) {
            AppUtils.putShopDomain(PrivateDomainListBean.toList(bean.getPrivateDomain()).getShopDomain());
        }
        AppUtils.navigateWithParam("/shop/record_collect", bean);
    }
}
