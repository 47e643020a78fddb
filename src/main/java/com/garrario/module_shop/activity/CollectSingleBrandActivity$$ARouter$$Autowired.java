/*
 * Fills CollectSingleBrandActivity's routed parameter field from its launching intent. inject
 * looks up ARouter's SerializationService, reads the "parameter" string extra and parses it into a
 * UserFootPrintInfo.DivideBean. When no such service is registered, the field is left as it was
 * and only an error is logged.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.UserFootPrintInfo;

public class CollectSingleBrandActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectSingleBrandActivity substitute = (CollectSingleBrandActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full target type to the parser.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<UserFootPrintInfo.DivideBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'CollectSingleBrandActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
