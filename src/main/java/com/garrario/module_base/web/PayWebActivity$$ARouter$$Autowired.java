/*
 * Copies the "url" and "payType" intent extras into PayWebActivity's fields when ARouter injects
 * the activity, and also fetches the SerializationService into a field.
 */
package com.garrario.module_base.web;

import app.router.ARouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PayWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    PayWebActivity substitute = (PayWebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    // The current field value is the default, so a missing "payType" extra keeps 0 and the
    // activity opens as WeChat.
    substitute.payType = substitute.getIntent().getIntExtra("payType", substitute.payType);
  }
}
