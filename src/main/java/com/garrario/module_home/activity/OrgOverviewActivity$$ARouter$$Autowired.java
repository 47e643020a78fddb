/*
 * Fills the parameter field of an OrgOverviewActivity from the Intent that started it. On each
 * call, inject looks up ARouter's SerializationService. When a service is registered, it parses
 * the JSON string extra "parameter" into an OrgParam, using the anonymous TypeWrapper to capture
 * the generic type. With no service registered, it only logs an error and leaves the field
 * unchanged.
 */
package com.garrario.module_home.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class OrgOverviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgOverviewActivity substitute = (OrgOverviewActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'OrgOverviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
