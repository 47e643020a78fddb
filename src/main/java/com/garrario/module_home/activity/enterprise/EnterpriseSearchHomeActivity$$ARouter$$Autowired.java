/*
 * Fills the activity's parameter field from its launching intent: inject asks ARouter for the
 * SerializationService, reads the "parameter" string extra and parses it into an OrgParam. If no
 * such service is registered, the field keeps its old value and an error is logged.
 */
package com.garrario.module_home.activity.enterprise;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class EnterpriseSearchHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is fetched again on each inject call; a null result selects the logging branch
    // below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnterpriseSearchHomeActivity substitute = (EnterpriseSearchHomeActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'EnterpriseSearchHomeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
