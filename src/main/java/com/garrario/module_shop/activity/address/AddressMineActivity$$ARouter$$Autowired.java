/*
 * Fills AddressMineActivity.parameter from its launch Intent. The "parameter" extra is a string
 * that the SerializationService found through ARouter parses into a ShopParam. When no such
 * service is available, the field is left as it was and an error is logged instead.
 */
package com.garrario.module_shop.activity.address;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.ShopParam;

public class AddressMineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressMineActivity substitute = (AddressMineActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'AddressMineActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
