/*
 * Fills the search screen's parameter field from the launching intent through ARouter's
 * serialization service, which turns the JSON string extra into an OrgParam; without that service
 * the field keeps its current value and an error is logged.
 */
package com.garrario.module_live.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class LiveSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveSearchActivity substitute = (LiveSearchActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic OrgParam type at runtime, so the
      // service knows what type to build from the "parameter" string extra.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'LiveSearchActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
