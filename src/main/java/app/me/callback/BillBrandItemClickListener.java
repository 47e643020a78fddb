/*
 * Opens MyBillActivity for a tapped brand row on MyBillBrandActivity. The brand id and the shop
 * domain, taken from the row's private-domain data, go along as intent extras.
 */
package app.me.callback;

import android.content.Intent;
import android.view.View;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_me.activity.MyBillActivity;
import com.garrario.module_me.activity.MyBillBrandActivity;

public final class BillBrandItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final MyBillBrandActivity activity;
    public final com.chad.library.adapter.base.BaseBinderAdapter adapter;

    public BillBrandItemClickListener(MyBillBrandActivity activity,
                               com.chad.library.adapter.base.BaseBinderAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter given at construction, not from the one passed to the
        // callback, and is cast to DivideBean; any other row type throws ClassCastException.
        final UserFootPrintInfo.DivideBean bean = (UserFootPrintInfo.DivideBean) this.adapter.getData().get(position);
        Intent intent = new Intent(activity, MyBillActivity.class);
        intent.putExtra("brandId", bean.getBrandId());
        // The private-domain value is converted through PrivateDomainListBean.toList, and only its
        // shop domain travels, under the key privateDomain.
        intent.putExtra("privateDomain", PrivateDomainListBean.toList(bean.getPrivateDomain()).getShopDomain());
        activity.startActivity(intent);
    }
}
