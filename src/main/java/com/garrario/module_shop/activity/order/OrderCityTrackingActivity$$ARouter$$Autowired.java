/*
 * Copies the launching intent's "parameter" string extra into the tracking screen's parameter
 * field when ARouter injects the screen, after fetching ARouter's serialization service into a
 * field.
 */
package com.garrario.module_shop.activity.order;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrderCityTrackingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCityTrackingActivity substitute = (OrderCityTrackingActivity) target;
    // getStringExtra returns null when the extra is absent, leaving parameter null.
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
