/*
 * Fills an OrderMineActivity's routed fields from the intent that launched it. needBrandId is read
 * from a boolean extra, and parameter is parsed from the "parameter" string extra into a ShopParam
 * through ARouter's SerializationService.
 */
package com.garrario.module_shop.activity.order;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.ShopParam;

public class OrderMineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderMineActivity substitute = (OrderMineActivity)target;
    // The field's current value is the fallback, so a missing extra keeps the declared default of
    // true.
    substitute.needBrandId = substitute.getIntent().getBooleanExtra("needBrandId", substitute.needBrandId);
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      // Without a serialization service only this error is logged, and parameter keeps its
      // previous value (null unless set earlier).
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'OrderMineActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
