/*
 * Fills ShopSearchActivity's two routed fields from its launch Intent. Each string extra, keyed by
 * the field's name, is parsed into that field's object type through the router's
 * SerializationService. When no such service is registered, both fields are left as they were and
 * one error is logged per field.
 */
package com.garrario.module_shop.activity;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.param.SearchParam;

public class ShopSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().findService(SerializationService.class);
      ShopSearchActivity substitute = (ShopSearchActivity) target;
      if (null != serializationService) {
        // The anonymous TypeWrapper subclass passes the full SearchParam type to parseObject. A
        // missing extra reaches the parser as null.
        substitute.parameter = (SearchParam)serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<SearchParam>() {}.getType());
      } else {
        Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ShopSearchActivity' , then you should implement 'SerializationService' to support object auto inject!");
      }
      if (null != serializationService) {
        substitute.shopParam = (ShopParam)serializationService.parseObject(substitute.getIntent().getStringExtra("shopParam"), new TypeWrapper<ShopParam>() {}.getType());
      } else {
        Log.e("ARouter::", "You want automatic inject the field 'shopParam' in class 'ShopSearchActivity' , then you should implement 'SerializationService' to support object auto inject!");
      }

  }
}
