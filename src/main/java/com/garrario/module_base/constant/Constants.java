/*
 * Holds process-wide static state that any code can read or overwrite: an app Context, a Handler,
 * brand and organisation display text, device width and height, and an apply flag, plus three
 * fixed integer codes with distinct values.
 */
package com.garrario.module_base.constant;

import android.content.Context;
import android.os.Handler;

public class Constants {

    public static Context mContext;
    public static Handler mHandler;
    public static String brandName = "品牌名称";
    public static String brandLogo = "";
    public static String organName = "";
    public static int myDeviceWith = 0; //设备宽度
    public static int myDeviceHight = 0; //设备高度
    public static boolean canApply = false;  //是否可以发起申请

    //发票开票code
    public static final int applicat_invoice_code = 100; //发票开票code
    public static final int applicat_list_invoice_code = 101; //发票列表code
    public static final int applicat_order_detail_code = 102; //申请订单详情Code

}
