/*
 * Binds VIP menu entries to cells that show a label and a logo, applying optional text colors to
 * the label.
 */
package app.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_shop.entity.home.HomeVipMemberBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;

public class VipMenuAdapter extends BaseQuickAdapter {

    public BaseStyleBean style;

    public VipMenuAdapter(List<HomeVipMemberBean.VipMenu> data) {
        super(R.layout.shop_vip_menu_list_item, data);
        // Registering this id sends clicks on each cell's menu layout to the adapter's child-click
        // listener.
        addChildClickViewIds(cn.rongcloud.im.R.id.layout_menu);
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        HomeVipMemberBean.VipMenu item = (HomeVipMemberBean.VipMenu) data;
        if (style != null) {
            app.util.AppUtils.changeTextColor(style, helper, cn.rongcloud.im.R.id.tv_menu);
        }
        helper.setText(cn.rongcloud.im.R.id.tv_menu, item.getLabel());
        // A default business image stands in until the logo loads.
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(cn.rongcloud.im.R.id.iv_menu), item.getLogo(), R.mipmap.ic_business_default);

    }
}
