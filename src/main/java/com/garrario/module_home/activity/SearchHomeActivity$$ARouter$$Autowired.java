/*
 * Fills SearchHomeActivity's parameter field from the launching Intent by parsing its "parameter"
 * string extra into an OrgParam through ARouter's SerializationService, looked up on every inject
 * call. If no such service is registered, the field is left unchanged and only an error is logged.
 */
package com.garrario.module_home.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class SearchHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchHomeActivity substitute = (SearchHomeActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type OrgParam at runtime, so
      // parseObject knows what to build from the JSON-like string.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'SearchHomeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
