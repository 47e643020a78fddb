package shop.ui.binder;

import com.garrario.module_shop.entity.CommonItemBean;
import com.garrario.module_shop.entity.ProductDetailBean;

/**
 * 商品详情商品信息等
 */

public class ProductDetailItem extends CommonItemBean<ProductDetailBean> {
}
