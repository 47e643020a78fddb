/*
 * Fills ShowLocationActivity's autowired fields from its intent extras when ARouter injects into
 * it; a missing coordinate extra keeps the field's current value, while a missing title or address
 * makes that field null.
 */
package com.pribevel.yunzhiniao.main.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowLocationActivity substitute = (ShowLocationActivity)target;
    substitute.mLat = substitute.getIntent().getDoubleExtra("mLat", substitute.mLat);
    substitute.mLong = substitute.getIntent().getDoubleExtra("mLong", substitute.mLong);
    substitute.mTitle = substitute.getIntent().getStringExtra("mTitle");
    substitute.address = substitute.getIntent().getStringExtra("address");
  }
}
