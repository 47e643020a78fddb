/*
 * Fills CompanyMainActivity's parameter field from the launching intent's "parameter" string
 * extra, parsing it into an OrgParam through the SerializationService that ARouter looks up. If no
 * such service is registered, it only logs an error and leaves the field as it was.
 */
package com.garrario.module_home.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class CompanyMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyMainActivity substitute = (CompanyMainActivity)target;
    if (null != serializationService) {
      // TypeWrapper keeps the OrgParam type, so the service can build that class from the string.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'CompanyMainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
