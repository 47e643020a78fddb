/*
 * Copies the "parameter" string extra of the Intent that opened the after-sale details screen into
 * that screen's parameter field when ARouter injects it.
 */
package com.garrario.module_shop.activity.afterSale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AfterSaleDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AfterSaleDetailsActivity substitute = (AfterSaleDetailsActivity)target;
    // This is null when the launcher gave no such extra, because getStringExtra returns null for a
    // missing key.
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
