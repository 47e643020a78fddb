/*
 * Fills the two routed fields of MyBrandOfOrderAndCartActivity from the Intent that launched it.
 * shopParam is parsed from a JSON string extra through the router's SerializationService, and
 * parameter is copied as a plain string extra.
 */
package com.garrario.module_me.activity;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.ShopParam;

public class MyBrandOfOrderAndCartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    MyBrandOfOrderAndCartActivity substitute = (MyBrandOfOrderAndCartActivity)target;
    // Without a SerializationService, shopParam is left untouched and only an error is logged;
    // parameter is still filled below.
    if (null != serializationService) {
      substitute.shopParam = serializationService.parseObject(substitute.getIntent().getStringExtra("shopParam"), new TypeWrapper<ShopParam>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'shopParam' in class 'MyBrandOfOrderAndCartActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
