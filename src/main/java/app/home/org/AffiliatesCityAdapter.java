/*
 * Binds one city row of the affiliates distribution list. The row shows the area name followed by
 * a full-width colon, the store count filled into a format string, and a divider that is hidden
 * when the item asks for none. The last row also has its container passed to
 * CommonUtils.postToView.
 */
package app.home.org;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.AffiliatesDistributedBean;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.resource.util.ResourceUtils;
import app.shop.web.CommonUtils;
import app.ui.widget.DisplayUtils;

public class AffiliatesCityAdapter extends QuickItemBinder {

    @Override
    public int getLayoutId() {
        return R.layout.home_affiliates_city_item;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        AffiliatesDistributedBean.AreaCount.SubArea subArea = (AffiliatesDistributedBean.AreaCount.SubArea) data;
        // This is an identity check (==) against the list's final element, so only that exact
        // object triggers the post, not an equal copy.
        if (getData().get(getData().size() - 1) == subArea) {
            CommonUtils.postToView(helper.getView(R.id.affiliates_city_item));
        }
        int storeCount = subArea.getStoreCount();
        helper.setText(R.id.tv_city_name, subArea.getArea() + "：");
        Context context = DisplayUtils.appContext;
        helper.setText(R.id.tv_store_num, String.format(ResourceUtils.getString(cn.rongcloud.im.R.string.affiliates_store_num_format), storeCount));
        helper.setGone(io.rong.sight.R.id.v_divider, !subArea.isShowDivider());
    }

}
