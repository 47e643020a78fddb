/*
 * Fills the parameter field of an ActivityListActivity from its launch intent. inject looks up
 * ARouter's SerializationService, reads the "parameter" string extra and parses it as an OrgParam.
 * When no such service is registered, it only logs an error and leaves the field as it was.
 */
package com.garrario.module_publish.activity.act;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class ActivityListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, and the result overwrites the cached
    // field each time.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityListActivity substitute = (ActivityListActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full OrgParam type to parseObject. If the
      // extra is absent, parseObject receives null.
      substitute.parameter = serializationService.<com.garrario.module_base.entity.OrgParam>parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<com.garrario.module_base.entity.OrgParam>() {}.getType()); 
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ActivityListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
