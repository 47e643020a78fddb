/*
 * Copies the launching intent's "parameter" string extra into CollectMoreActivity's parameter
 * field. The field is null when the extra is absent, and the target must be a CollectMoreActivity.
 */
package com.garrario.module_me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectMoreActivity substitute = (CollectMoreActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
