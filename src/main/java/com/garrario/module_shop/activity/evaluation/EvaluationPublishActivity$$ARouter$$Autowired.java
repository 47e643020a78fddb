/*
 * Fills EvaluationPublishActivity's parameter field by parsing the "parameter" string extra of the
 * launching intent into a ShopInfoBean. Parsing goes through ARouter's SerializationService. When
 * the service lookup returns null, the field keeps its current value and only an error is logged.
 */
package com.garrario.module_shop.activity.evaluation;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.entity.evaluation.ShopInfoBean;

public class EvaluationPublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter
        .getInstance().navigation(SerializationService.class);
    EvaluationPublishActivity substitute = (EvaluationPublishActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the parser
      // receives ShopInfoBean as its target type.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopInfoBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'EvaluationPublishActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
