/*
 * Copies the "parameter" string extra of the launching intent into EvaluationSummaryActivity's
 * parameter field when ARouter injection runs; a missing extra leaves the field null.
 */
package com.garrario.module_shop.activity.evaluation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluationSummaryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter
        .getInstance().navigation(SerializationService.class);
    EvaluationSummaryActivity substitute = (EvaluationSummaryActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
