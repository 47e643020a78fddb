/*
 * Fills the 'param' field of a FashionPublishActivity from its launching intent. inject looks up
 * the SerializationService through ARouterHelper, reads the string extra named 'parameter' and
 * parses it into an OrgParam; without such a service the field is left as it was and only an error
 * is logged.
 */
package com.garrario.module_publish.activity.novelty;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.OrgParam;

public class FashionPublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().getService(SerializationService.class);
    FashionPublishActivity substitute = (FashionPublishActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type OrgParam, so the parser receives
      // a full Type rather than a raw class.
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'param' in class 'FashionPublishActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
