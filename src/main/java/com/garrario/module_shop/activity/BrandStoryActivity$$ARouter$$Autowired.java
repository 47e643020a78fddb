/*
 * Copies the launching Intent's 'parameter' string extra into BrandStoryActivity.parameter as a
 * ShopParam, using the SerializationService found through ARouter. The TypeWrapper subclass passes
 * the full generic type to the parser. Without a registered service, the field keeps its current
 * value and an error is logged.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;

public class BrandStoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrandStoryActivity substitute = (BrandStoryActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new com.alibaba.android.arouter.facade.model.TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'BrandStoryActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
