/*
 * Returns the shop parameters for the current screen. The top activity supplies them when it
 * implements ShopParameterOwner and returns a non-null value, and that value is cached. Otherwise
 * the cached value from an earlier screen is returned, or a new empty ShopParam if there is none.
 */
package com.garrario.module_base.util.bussiness;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.interfaces.ShopParameterOwner;

public class ShopParameterUtil {

    private static ShopParam lastShopParam;

    public static ShopParam getShopParam() {
        if (ActivityUtils.getTopActivity() instanceof ShopParameterOwner) {
            ShopParameterOwner owner = (ShopParameterOwner) ActivityUtils.getTopActivity();
            if (owner.getShopParam() != null) {
                lastShopParam = owner.getShopParam();
                return lastShopParam;
            }
        }
        LogUtils.e("activity 没有实现ShopParameterOwner");
        if (lastShopParam != null) {
            return lastShopParam;
        }
        return new ShopParam();
    }

    /**
     * Sets shopId on the object from getShopParam(); for "-1" the brand name also comes from
     * Constants.brandName. A null shopId throws at equals.
     */
    public static ShopParam getShopParam(String shopId) {
        ShopParam shopParam = getShopParam().setId(shopId);
        if (shopId.equals("-1")) {
            shopParam.setBrandName(Constants.brandName);
        }
        return shopParam;
    }
}
