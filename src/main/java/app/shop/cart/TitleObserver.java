/*
 * Sets the activity's centre title from header data. When the observed HeadFootBean or its header
 * is null, it falls back to the brand name from the presenter's param. Otherwise the header goes
 * to setupShopCenterTitle.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.HeadFootBean;

public final class TitleObserver implements Observer {
    public final ProductDetailPresenter headerHolder;

    public TitleObserver(ProductDetailPresenter headerholder) {
        this.headerHolder = headerholder;
    }

    @Override
    public final void onChanged(Object t) {
        HeadFootBean headFootBean = (HeadFootBean) t;
        if (null == headFootBean || null == headFootBean.getHeader()) {
            String brandName = headerHolder.param.getBrandName();
            headerHolder.activity.setCenterTextTitle(brandName);
        } else {
            headerHolder.activity.setupShopCenterTitle(headFootBean.getHeader());
        }
    }
}
