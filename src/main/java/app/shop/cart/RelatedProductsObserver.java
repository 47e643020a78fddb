/*
 * Appends related products to the presenter's rows once they arrive: a section title, then every
 * returned item, then a refresh. A list that the helper reports as empty leaves the page
 * unchanged, so no title is shown without cards under it.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;

import java.util.List;

import app.ui.widget.ViewBackgroundHelper;
import shop.ui.binder.CommonStringItem;

public class RelatedProductsObserver implements Observer {
    public final ProductDetailPresenter presenter;

    public RelatedProductsObserver(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object data) {
        final List relatedProducts = (List) data;
        if (ViewBackgroundHelper.isNotEmpty(relatedProducts)) {
            presenter.items.add(new CommonStringItem().
                    setData(presenter.activity.getString(R.string.shop_relate_product)));
            presenter.items.addAll(relatedProducts);
            presenter.refreshItems();
        }
    }
}
