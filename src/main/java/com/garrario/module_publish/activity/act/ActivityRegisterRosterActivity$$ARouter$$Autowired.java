/*
 * Fills the parameter field of an ActivityRegisterRosterActivity from its launch intent. It parses
 * the "parameter" string extra as an ActivityDetailsBean through ARouter's SerializationService.
 * If that service is missing, it only logs an error and leaves the field untouched.
 */
package com.garrario.module_publish.activity.act;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_publish.entity.ActivityDetailsBean;

public class ActivityRegisterRosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Each inject call fetches the service again and overwrites the stored field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityRegisterRosterActivity substitute = (ActivityRegisterRosterActivity)target;
    if (null != serializationService) {
      // TypeWrapper keeps the generic ActivityDetailsBean type for parseObject. If the intent has
      // no such extra, null is parsed.
      substitute.parameter = serializationService.<com.garrario.module_publish.entity.ActivityDetailsBean>parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<com.garrario.module_publish.entity.ActivityDetailsBean>() {}.getType()); 
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ActivityRegisterRosterActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
