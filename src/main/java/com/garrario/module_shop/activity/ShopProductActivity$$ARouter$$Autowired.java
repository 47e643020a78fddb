/*
 * Fills the @Autowired parameter field of a ShopProductActivity from its launching Intent. inject
 * looks up ARouter's SerializationService and parses the "parameter" string extra into a
 * ShopParam. Without that service it only logs an error and leaves the field as it was.
 */
package com.garrario.module_shop.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.ShopParam;

public class ShopProductActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopProductActivity substitute = (ShopProductActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the generic type ShopParam, so the service
      // knows which class to build from the JSON string.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::","You want automatic inject the field 'parameter' in class 'ShopProductActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
