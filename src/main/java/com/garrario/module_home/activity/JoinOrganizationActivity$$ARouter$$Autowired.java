/*
 * Fills JoinOrganizationActivity.parameter from its intent. It looks up ARouter's
 * SerializationService and uses it to turn the "parameter" string extra into an OrgParam. If no
 * such service is registered, the field is left untouched and only an error is logged.
 */
package com.garrario.module_home.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class JoinOrganizationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JoinOrganizationActivity substitute = (JoinOrganizationActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic OrgParam type available at runtime
      // for parseObject.
      substitute.parameter = serializationService.<OrgParam>parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'JoinOrganizationActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
