/*
 * Fills an OrderPayActivity's parameter field with an OrderPayBean that ARouter's
 * SerializationService parses from the "parameter" string extra of the launching intent.
 */
package com.garrario.module_shop.activity.order;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_shop.entity.order.OrderPayBean;

public class OrderPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again each time inject runs.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPayActivity substitute = (OrderPayActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrderPayBean>(){}.getType());
    } else {
      // When no service is found, only this error is logged and parameter keeps its previous
      // value.
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'OrderPayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
