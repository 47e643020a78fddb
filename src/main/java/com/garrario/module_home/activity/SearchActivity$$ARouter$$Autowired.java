/*
 * Fills SearchActivity's parameter field from its launching intent. inject fetches ARouter's
 * SerializationService; with a service present, the "parameter" string extra is parsed into an
 * OrgParam. Without one, the field is not touched and an error is logged.
 */
package com.garrario.module_home.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    if (null != serializationService) {
      // TypeWrapper's anonymous subclass supplies OrgParam as the parse target type.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'SearchActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
