/*
 * Fills the two @Autowired fields of OrderDetailsActivity, parameter and mShopParam, from JSON
 * strings in the launching intent's extras. It looks up the router's SerializationService on each
 * inject call and parses each field into its declared type. If no service is registered, it logs
 * an error for each field and leaves both fields unchanged.
 */
package com.garrario.module_shop.activity.order;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.order.OrderListBean;

public class OrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    OrderDetailsActivity substitute = (OrderDetailsActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type at runtime, so the parser
      // receives OrderListBean rather than a raw type; the extra's key must match the field name.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrderListBean>(){}.getType()); 
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'OrderDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mShopParam = serializationService.parseObject(substitute.getIntent().getStringExtra("mShopParam"), new TypeWrapper<ShopParam>(){}.getType()); 
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mShopParam' in class 'OrderDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
