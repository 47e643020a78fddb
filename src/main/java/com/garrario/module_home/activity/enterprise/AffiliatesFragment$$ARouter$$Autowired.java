/*
 * Fills the parameter field of an AffiliatesFragment from its arguments Bundle rather than from an
 * Intent. When ARouter supplies a SerializationService, inject parses the "parameter" string
 * argument as JSON into an OrgParam. Otherwise it logs an error and leaves the field untouched.
 */
package com.garrario.module_home.activity.enterprise;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class AffiliatesFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AffiliatesFragment substitute = (AffiliatesFragment)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getArguments().getString("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'AffiliatesFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
