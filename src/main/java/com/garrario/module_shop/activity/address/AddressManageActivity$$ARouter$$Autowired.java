/*
 * Sets AddressManageActivity.parameter straight from the "parameter" string extra of its launch
 * Intent, with no parsing, so it is null when the extra is absent.
 */
package com.garrario.module_shop.activity.address;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AddressManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressManageActivity substitute = (AddressManageActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
