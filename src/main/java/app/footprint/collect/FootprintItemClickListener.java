package app.footprint.collect;

import a.a.a.a.a.a_2;
import a.a.a.a.a.c_2;
import a.a.a.a.a.l.b_2;

import android.view.View;

import app.attrs.AppUtils;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;

public final class FootprintItemClickListener implements b_2 {
    public final c_2 adapter;

    public FootprintItemClickListener(c_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void b(a_2 adapter2, View view, int position) {
        // Reads from the adapter captured at setup, not the one passed in; every row must be a
        // DivideBean.
        UserFootPrintInfo.DivideBean bean = (UserFootPrintInfo.DivideBean) adapter.a_5.get(position);

        // The shop domain is set from the bean's private domain before navigating.
        AppUtils.putShopDomain(PrivateDomainListBean.toList(bean.getPrivateDomain()).getShopDomain());
        AppUtils.navigateWithParam("/shop/record_collect", bean);
    }
}
