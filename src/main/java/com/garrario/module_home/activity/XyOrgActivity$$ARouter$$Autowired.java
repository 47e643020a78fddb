/*
 * Fills XyOrgActivity's parameter field from the launching intent. inject looks up ARouter's
 * SerializationService, casts the target, and converts the string extra keyed "parameter" into an
 * OrgParam.
 */
package com.garrario.module_home.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class XyOrgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    XyOrgActivity substitute = (XyOrgActivity)target;
    // Without a serialization service the field is left untouched and only an error is logged, so
    // later reads of parameter in the activity see whatever it already held.
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'XyOrgActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
