/*
 * Fills WebQrLoginActivity's code field from the intent's string extra named code when ARouter
 * injects the target; a missing extra leaves the field null.
 */
package com.garrario.module_me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebQrLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebQrLoginActivity substitute = (WebQrLoginActivity) target;
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}
