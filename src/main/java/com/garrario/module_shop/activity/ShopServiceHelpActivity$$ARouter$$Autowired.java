/*
 * Fills ShopServiceHelpActivity's routed parameter field by parsing the Intent string extra named
 * parameter into a ShopParam with the router's SerializationService, which is looked up on each
 * inject call. Without that service the field stays as it was and only an error is logged.
 */
package com.garrario.module_shop.activity;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.ShopParam;

public class ShopServiceHelpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().findService(SerializationService.class);
      ShopServiceHelpActivity substitute = (ShopServiceHelpActivity) target;
      if (null != serializationService) {
        // A missing extra reaches parseObject as null.
        substitute.parameter = (ShopParam)serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>() {}.getType());
      } else {
        Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ShopServiceHelpActivity' , then you should implement 'SerializationService' to support object auto inject!");
      }
  }
}
