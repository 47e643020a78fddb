/*
 * Fills CartActivity's parameter, type and from from the launching Intent. parameter is parsed
 * from the 'parameter' string extra by ARouter's SerializationService. If no service is
 * registered, parameter is left unchanged and an error is logged.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;

public class CartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CartActivity substitute = (CartActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new com.alibaba.android.arouter.facade.model.TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'CartActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Missing int extras keep the field's current value, so type stays 0 and from stays -1 from
    // its initializer.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
