/*
 * Fills the activity's parameter field from its launching intent. It asks ARouter for a
 * SerializationService and uses it to parse the string extra "parameter" into an OrgParam. When no
 * such service is registered, it logs an error and leaves the field unchanged.
 */
package com.garrario.module_home.activity.enterprise;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class EnterpriseManagerNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, and the result overwrites this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnterpriseManagerNewActivity substitute = (EnterpriseManagerNewActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'EnterpriseManagerNewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
