/*
 * Injects the "parameter" extra into an EnterpriseSearchActivity when the router is asked to
 * inject its fields. The extra is read as a string and parsed into an EnterpriseSearchParam
 * through the SerializationService the router provides; if no such service is registered, the
 * field stays unset and an error is logged.
 */
package com.garrario.module_home.activity.enterprise;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;

public class EnterpriseSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call instead of being kept from an earlier
    // call, so the null check below reflects the current router setup.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnterpriseSearchActivity substitute = (EnterpriseSearchActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type EnterpriseSearchParam, so
      // the parser knows which class to build from the extra's string.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<EnterpriseSearchParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'EnterpriseSearchActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
