/*
 * Fills a LiveRecordDetailActivity's three string fields from the extras of the intent that
 * started it, reading each by the key that matches the field name.
 */
package com.garrario.module_live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if ARouter passes any other target type.
    LiveRecordDetailActivity substitute = (LiveRecordDetailActivity)target;
    // getStringExtra returns null for an absent key, so a missing extra leaves that field null.
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
    substitute.host = substitute.getIntent().getStringExtra("host");
    substitute.orgId = substitute.getIntent().getStringExtra("orgId");
  }
}
