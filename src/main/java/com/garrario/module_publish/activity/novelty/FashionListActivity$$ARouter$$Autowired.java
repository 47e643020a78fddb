/*
 * Fills FashionListActivity's parameter field from its launch intent. inject fetches the router's
 * SerializationService and parses the "parameter" string extra into an OrgParam. If no such
 * service is registered, the field is left unset and only an error is logged.
 */
package com.garrario.module_publish.activity.novelty;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.OrgParam;

public class FashionListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FashionListActivity substitute = (FashionListActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries OrgParam as the target type for parsing.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'FashionListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
