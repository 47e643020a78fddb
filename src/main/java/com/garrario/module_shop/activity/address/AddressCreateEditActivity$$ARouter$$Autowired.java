/*
 * Fills the routed fields of an AddressCreateEditActivity from its launch Intent. The "parameter"
 * extra is a string that the SerializationService found through ARouter parses into an
 * AddressListBean. With no such service the field is left as it was and an error is logged.
 * fromOrder is read as a boolean extra, with the field's current value as the default.
 */
package com.garrario.module_shop.activity.address;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_shop.entity.address.AddressListBean;

public class AddressCreateEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressCreateEditActivity substitute = (AddressCreateEditActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<AddressListBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'AddressCreateEditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.fromOrder = substitute.getIntent().getBooleanExtra("fromOrder", substitute.fromOrder);
  }
}
