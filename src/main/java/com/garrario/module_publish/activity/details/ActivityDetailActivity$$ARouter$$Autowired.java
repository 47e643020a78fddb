/*
 * Fills ActivityDetailActivity's parameter field from the launching Intent. The "parameter" extra
 * is read as a JSON string and turned into an OrgParam by the router's SerializationService. When
 * no such service is registered, the field is left as it was and an error is logged instead.
 */
package com.garrario.module_publish.activity.details;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.OrgParam;

public class ActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDetailActivity substitute = (ActivityDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type OrgParam available at runtime,
      // so the service knows which class to build.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ActivityDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
