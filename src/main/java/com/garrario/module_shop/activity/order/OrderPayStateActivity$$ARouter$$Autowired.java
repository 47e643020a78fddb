/*
 * Fills an OrderPayStateActivity's parameter with an OrderPayInfo that ARouter's
 * SerializationService parses from the launching intent's "parameter" string extra; without that
 * service it only logs an error.
 */
package com.garrario.module_shop.activity.order;

import com.alibaba.android.arouter.launcher.ARouter;
import app.shop.order.OrderPayInfo;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrderPayStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again each time inject runs.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPayStateActivity substitute = (OrderPayStateActivity)target;
    if (null != serializationService) {
      // When the service is absent this line is skipped and parameter keeps its previous value.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrderPayInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'OrderPayStateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
