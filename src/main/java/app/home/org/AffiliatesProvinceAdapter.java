/*
 * Binds one province row: the area name with a full-width colon after it, and the store count
 * filled into the affiliates_store_num_format_2 string.
 */
package app.home.org;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.AffiliatesDistributedBean;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.resource.util.ResourceUtils;
import app.ui.widget.DisplayUtils;

public class AffiliatesProvinceAdapter extends QuickItemBinder {

    @Override
    public int getLayoutId() {
        return R.layout.home_affiliates_province_item;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        AffiliatesDistributedBean.AreaCount areaCount = (AffiliatesDistributedBean.AreaCount) data;
        int storeCount = areaCount.getStoreCount();
        helper.setText(R.id.tv_province_name, areaCount.getArea() + "：");
        Context context = DisplayUtils.appContext;
        // The count is the only argument given to String.format, so the format string alone
        // decides how, say, 12 stores is worded.
        helper.setText(R.id.tv_store_num, String.format(ResourceUtils.getString(cn.rongcloud.im.R.string.affiliates_store_num_format_2), storeCount));
    }

}
