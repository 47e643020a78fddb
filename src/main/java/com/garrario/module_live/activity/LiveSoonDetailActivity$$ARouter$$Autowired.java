/*
 * Copies three string extras from the launching intent, "parameter", "host" and "orgId", into the
 * detail screen's fields. An extra that is missing becomes null.
 */
package com.garrario.module_live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveSoonDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveSoonDetailActivity substitute = (LiveSoonDetailActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
    substitute.host = substitute.getIntent().getStringExtra("host");
    substitute.orgId = substitute.getIntent().getStringExtra("orgId");
  }
}
