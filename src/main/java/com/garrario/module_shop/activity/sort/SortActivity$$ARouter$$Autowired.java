/*
 * Fills SortActivity's parameter field from its launch intent. It gets the router's
 * SerializationService, reads the "parameter" string extra and parses that JSON text as a
 * ShopParam. If no serialization service is registered, it only logs an error and leaves parameter
 * as it was, so later reads may see null.
 */
package com.garrario.module_shop.activity.sort;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;

public class SortActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SortActivity substitute = (SortActivity)target;
    if (null != serializationService) {
      substitute.parameter = (ShopParam)serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'SortActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
