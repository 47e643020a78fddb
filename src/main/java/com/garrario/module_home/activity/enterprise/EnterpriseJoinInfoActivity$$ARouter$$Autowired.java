/*
 * Fills the activity's parameter field when ARouter injects it: the intent's "parameter" string
 * extra is parsed into an OrgParam through a SerializationService found via ARouter. When no such
 * service is registered, only an error is logged and the field is left as it was.
 */
package com.garrario.module_home.activity.enterprise;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class EnterpriseJoinInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnterpriseJoinInfoActivity substitute = (EnterpriseJoinInfoActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type OrgParam available at runtime,
      // so the service knows what to parse into.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<com.garrario.module_base.entity.OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'EnterpriseJoinInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
