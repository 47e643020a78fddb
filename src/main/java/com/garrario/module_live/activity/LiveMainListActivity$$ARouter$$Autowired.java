/*
 * Fills LiveMainListActivity's parameter field by reading the "parameter" Intent extra as a JSON
 * string and converting it to OrgParam through ARouter's SerializationService. If no such service
 * is registered, the field is left untouched and an error is logged instead.
 */
package com.garrario.module_live.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class LiveMainListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveMainListActivity substitute = (LiveMainListActivity)target;
    if (null != serializationService) {
      // TypeWrapper keeps the OrgParam type for the parser; a missing extra passes a null string
      // to parseObject.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'LiveMainListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
