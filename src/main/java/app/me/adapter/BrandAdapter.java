/*
 * Item binder that fills a collect_brand_list_item row with a brand's logo, loaded with the
 * default company image as placeholder, and the brand's name.
 */
package app.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.UserFootPrintInfo;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class BrandAdapter extends QuickItemBinder {

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.collect_brand_list_item;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        UserFootPrintInfo.DivideBean item = (UserFootPrintInfo.DivideBean) o;
        ImageView view = (ImageView) helper.getView(R.id.iv_icon);
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_icon), item.getBrandLogo(), R.mipmap.ic_default_company);
        // A null or empty brand name falls back to an empty string, so setText is given the name
        // only when it is non-empty.
        CharSequence charSequence = "";
        if (item.getBrandName() != null && !"".equals(item.getBrandName())) {
            charSequence = item.getBrandName();
        }
        ((TextView) helper.getView(com.pribevel.yunzhiniao.R.id.tv_brand_name)).setText(charSequence);

    }
}
