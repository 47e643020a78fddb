/*
 * Fills OrderMyActivity's router-injected fields from its launch intent. needBrandId comes from a
 * boolean extra, with the field's current value as the fallback. parameter is parsed from the
 * "parameter" string extra into a ShopParam.
 */
package com.garrario.module_shop.activity.order;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;

public class OrderMyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderMyActivity substitute = (OrderMyActivity)target;
    substitute.needBrandId = substitute.getIntent().getBooleanExtra("needBrandId", substitute.needBrandId);
    // With no SerializationService available, nothing is parsed, an error is logged and parameter
    // keeps its previous value.
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'OrderMyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
