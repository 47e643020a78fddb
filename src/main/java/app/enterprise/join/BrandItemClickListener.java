/*
 * Opens the shop of a tapped brand row, building a ShopParam from the item's private-domain JSON,
 * id, name and org id. Placeholder rows with id -1 and brands whose state is not 1 do nothing.
 */
package app.enterprise.join;

import android.view.View;

import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.entity.ShopParam;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.attrs.AppUtils;
import app.shop.web.ShopParamHelper;

public class BrandItemClickListener implements OnItemClickListener {
    public final TradeListPresenter owner;

    public BrandItemClickListener(TradeListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter is expected to hold SearchItemBean items; any other item type throws
        // ClassCastException on this cast.
        SearchItemBean bean = (SearchItemBean) adapter.getData().get(position);
        if (bean != null && -1L != bean.getId() && bean.getBrandState() == 1) {
            ShopParam param = new ShopParam();
            param.setPrivateDomainJson(bean.getPrivateDomain());
            ShopParamHelper.applyPrivateDomain(param);
            param.setBrandId(String.valueOf(bean.getId()));
            param.setBrandName(bean.getBrandName());
            param.setOrgId(bean.getOrgId());
            AppUtils.setPrivateDomain(param.getShopPrivateDomain());
            AppUtils.openShop(param);
        }
    }

}
