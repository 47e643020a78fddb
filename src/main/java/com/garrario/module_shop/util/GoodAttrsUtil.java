/*
 * Turns a SKU spec JSON into a display string such as "Red / L". It appends the sp1 to sp4 values
 * that are present, in that order, cuts each value at "-#", and drops the final separator.
 */
package com.garrario.module_shop.util;

import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_shop.entity.detail.SkuStockBean;

public class GoodAttrsUtil {

    /**
     * Keeps the text before the first "-#", so "Red-#01" gives "Red". str must not be null.
     */
    public static String checkSp(String str) {
        if (str.contains("-#")) {
            String[] split = str.split("-#");
            return split[0];
        }
        return str;
    }

    public static String getAttrStr(String spJson) {
        StringBuilder result = new StringBuilder();
        // If parsing yields null, the result is an empty string.
        SkuStockBean.SPBean bean = GsonUtils.fromJson(spJson, SkuStockBean.SPBean.class);
        if (bean != null) {
            if (bean.sp1 != null) {
                result.append(checkSp(bean.sp1) + " / ");
            }
            if (bean.sp2 != null) {
                result.append(checkSp(bean.sp2) + " / ");
            }
            if (bean.sp3 != null) {
                result.append(checkSp(bean.sp3) + " / ");
            }
            if (bean.sp4 != null) {
                result.append(checkSp(bean.sp4) + " / ");
            }
            // Removes the trailing " / ", so "Red / L / " becomes "Red / L".
            if(result.length()>0){
                result.setLength(result.length()-3);
            }
        }
        return result.toString();
    }
}
