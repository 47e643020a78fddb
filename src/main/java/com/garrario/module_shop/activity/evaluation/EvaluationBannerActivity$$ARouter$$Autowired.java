/*
 * Fills EvaluationBannerActivity's str field from the launching intent, where the array is stored
 * as a Serializable extra under the key "str". ARouter calls inject with the activity instance.
 */
package com.garrario.module_shop.activity.evaluation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluationBannerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter
        .getInstance().navigation(SerializationService.class);
    EvaluationBannerActivity substitute = (EvaluationBannerActivity)target;
    substitute.str = (String[])substitute.getIntent().getSerializableExtra("str");
  }
}
