/*
 * Integer codes for a product's publish state, compared against ProductDetailBean's publishStatus.
 */
package com.garrario.module_shop.entity;

public class ProductConstant {
    public static final int GOODS_STATE_OFFLINE = 1;    // 商品下架
    public static final int GOODS_STATE_NORMAL = 0;     // 正常
    public static final int GOODS_STATE_SHORT_SUPPLY = 2;// 缺货

}
