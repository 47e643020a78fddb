/*
 * Fills CardActivity's parameter and mode from the launching Intent. parameter is parsed from the
 * 'parameter' string extra through ARouter's SerializationService. If no such service exists,
 * parameter is left as it is and an error is logged.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;

public class CardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardActivity substitute = (CardActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new com.alibaba.android.arouter.facade.model.TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'CardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // mode is read directly as an int extra. When the extra is missing, the field's current value
    // is kept, which is 0 by default.
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
  }
}
