/*
 * Fills EvaluationDetailsActivity's parameter field by parsing the "parameter" string extra of the
 * launching intent into an EvaluationListBean. Parsing goes through ARouter's
 * SerializationService. When the service lookup returns null, the field keeps its current value
 * and only an error is logged.
 */
package com.garrario.module_shop.activity.evaluation;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;

public class EvaluationDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter
        .getInstance().navigation(SerializationService.class);
    EvaluationDetailsActivity substitute = (EvaluationDetailsActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the parser
      // receives EvaluationListBean as its target type.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<EvaluationListBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'EvaluationDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
