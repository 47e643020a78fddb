/*
 * Copies HotVideoDetailActivity's three routed strings (parameter, host and orgId) straight from
 * the launching Intent's string extras. Any extra that was not supplied leaves its field null.
 */
package com.garrario.module_live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotVideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotVideoDetailActivity substitute = (HotVideoDetailActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
    substitute.host = substitute.getIntent().getStringExtra("host");
    substitute.orgId = substitute.getIntent().getStringExtra("orgId");
  }
}
