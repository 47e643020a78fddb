/*
 * Fills the parameter field of an ActivityPreViewActivity from its launch intent. It parses the
 * "parameter" string extra as an ActParam through ARouter's SerializationService. When that
 * service is not registered, it logs an error and leaves the field unchanged.
 */
package com.garrario.module_publish.activity.act;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_publish.entity.param.ActParam;

public class ActivityPreViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The lookup is repeated on each inject call and replaces the cached service field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityPreViewActivity substitute = (ActivityPreViewActivity)target;
    if (null != serializationService) {
      // The TypeWrapper subclass passes the exact ActParam type to parseObject. A missing extra
      // arrives there as null.
      substitute.parameter = serializationService.<com.garrario.module_publish.entity.param.ActParam>parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<com.garrario.module_publish.entity.param.ActParam>() {}.getType()); 
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ActivityPreViewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
