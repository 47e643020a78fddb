/*
 * Receives WeChat callbacks, inheriting all behaviour unchanged from Umeng's WXCallbackActivity.
 */
package com.garrario.wulianjiayuan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public final class WXEntryActivity extends WXCallbackActivity {

}
