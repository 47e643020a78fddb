/*
 * Fills ShopSortActivity's parameter field from the launching intent: the JSON string under the
 * "parameter" extra is parsed into a ShopParam by the router's SerializationService. When no such
 * service can be found, the field is left as it was and an error is logged instead.
 */
package com.garrario.module_shop.activity.sort;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.ShopParam;

public class ShopSortActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up afresh on every inject call; it is kept in the field but never
    // reused from an earlier call.
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    ShopSortActivity substitute = (ShopSortActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic ShopParam type at runtime so
      // parseObject knows what to build.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ShopSortActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
