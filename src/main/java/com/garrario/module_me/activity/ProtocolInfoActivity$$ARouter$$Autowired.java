/*
 * ARouter calls inject with the activity as target and copies the launching intent's "parameter"
 * string extra into its parameter field. The target must be a ProtocolInfoActivity, or the cast
 * fails.
 */
package com.garrario.module_me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProtocolInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProtocolInfoActivity substitute = (ProtocolInfoActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
