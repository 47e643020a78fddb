/*
 * Copies the launching intent's "parameter" string extra into the target screen's parameter field
 * when ARouter injection runs. Before that it fetches ARouter's SerializationService into a field.
 */
package com.garrario.module_sign.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyCodeLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyCodeLoginActivity substitute = (VerifyCodeLoginActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
