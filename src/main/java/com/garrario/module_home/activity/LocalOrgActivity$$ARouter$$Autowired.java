/*
 * Fills the `parameter` field of a `LocalOrgActivity` from its launching intent. It looks up the
 * `SerializationService` through ARouter and parses the "parameter" string extra into an
 * `OrgParam`.
 */
package com.garrario.module_home.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class LocalOrgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LocalOrgActivity substitute = (LocalOrgActivity)target;
    if (null != serializationService) {
      // The anonymous `TypeWrapper` subclass keeps the generic type `OrgParam` for the parser. If
      // no service is registered, the field is left as it was and only an error is logged.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'LocalOrgActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
