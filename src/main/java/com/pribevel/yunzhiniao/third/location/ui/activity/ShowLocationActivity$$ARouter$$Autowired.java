/*
 * Copies launch-intent extras into a ShowLocationActivity's fields. mLat and mLong keep the
 * field's current value when their extra is absent (0.0 if nothing set it earlier), while mTitle
 * becomes null without an extra.
 */
package com.pribevel.yunzhiniao.third.location.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject call but not read anywhere else in this injector.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowLocationActivity substitute = (ShowLocationActivity)target;
    substitute.mLat = substitute.getIntent().getDoubleExtra("mLat", substitute.mLat);
    substitute.mLong = substitute.getIntent().getDoubleExtra("mLong", substitute.mLong);
    substitute.mTitle = substitute.getIntent().getStringExtra("mTitle");
  }
}
