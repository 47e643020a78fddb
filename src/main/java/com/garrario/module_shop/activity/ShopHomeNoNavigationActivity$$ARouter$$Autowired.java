/*
 * Fills a ShopHomeNoNavigationActivity's parameter field from its launch Intent. inject looks up
 * ARouter's SerializationService, reads the string extra "parameter" and parses it into a
 * ShopParam. When no serialization service is found, the field is left untouched and only an error
 * is logged.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;

public class ShopHomeNoNavigationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopHomeNoNavigationActivity substitute = (ShopHomeNoNavigationActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type ShopParam to parseObject.
      // getStringExtra returns null when the Intent has no "parameter" extra.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ShopHomeNoNavigationActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
