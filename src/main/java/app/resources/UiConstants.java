/*
 * Holds UI sizes and limits read once at class load from integer and dimension resources, plus the
 * event name for refreshing the cart count.
 */
package app.resources;

import app.resource.util.ResourceUtils;

import android.content.Context;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

public class UiConstants {

    /**
     * Declared first because the integer fields below call getInteger2, which reads it.
     * AppUtils.sAppContext must be set before this class is first used.
     */
    public static final Context appContext = AppUtils.sAppContext;
    public static final int minCompanyNameLength = getInteger2(R.integer.min_company_name);
    public static final int maxApplyMerNameLength = getInteger2(R.integer.max_apply_mer_name_len);

    static {
        getInteger2(R.integer.max_detail_address_len);
        getInteger2(R.integer.max_moment_text_len);
    }

    public static final int thumbnailSize = ResourceUtils.getDimenPx(R.dimen.d85);
    public static final int screenWidthMargin = AppUtils.sLoginState - ResourceUtils.getDimenPx(R.dimen.d50);
    /**
     * 刷新购物车事件名
     */
    public static String refreshCartAction = "refresh_cart_cnt_action";

    public static int getInteger2(int id) {
        return appContext.getResources().getInteger(id);
    }
}
