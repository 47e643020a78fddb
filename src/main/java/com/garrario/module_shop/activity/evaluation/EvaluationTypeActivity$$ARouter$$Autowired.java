/*
 * Copies the launching intent's "parameter" string extra into the evaluation screen's goodId when
 * ARouter injects the screen, after fetching ARouter's serialization service into a field.
 */
package com.garrario.module_shop.activity.evaluation;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class EvaluationTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationTypeActivity substitute = (EvaluationTypeActivity) target;
    // getStringExtra returns null when the extra is absent, so goodId is null in that case.
    substitute.goodId = substitute.getIntent().getStringExtra("parameter");
  }
}
