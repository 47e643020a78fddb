/*
 * Fills AppHomeFragment's parameter field from the fragment's arguments. It looks up a
 * SerializationService through ARouter and, when one exists, parses the "parameter" argument
 * string into an OrgParam; otherwise it only logs an error and leaves the field unchanged.
 */
package com.garrario.module_home.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class AppHomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppHomeFragment substitute = (AppHomeFragment)target;
    if (null != serializationService) {
      // Reads getArguments() directly, so the fragment needs an arguments bundle before inject
      // runs.
      substitute.parameter = serializationService.parseObject(substitute.getArguments().getString("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'AppHomeFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
