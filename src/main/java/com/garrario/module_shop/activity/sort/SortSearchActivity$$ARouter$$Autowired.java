/*
 * Fills SortSearchActivity's parameter field from its launching intent: when ARouter has a
 * SerializationService registered, the "parameter" string extra is parsed into a SortSearchParam;
 * when it has none, only an error is logged and the field is left unchanged.
 */
package com.garrario.module_shop.activity.sort;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.entity.param.SortSearchParam;

public class SortSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SortSearchActivity substitute = (SortSearchActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type SortSearchParam available at
      // runtime, so parseObject knows what to build.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<SortSearchParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'SortSearchActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
