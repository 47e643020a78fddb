/*
 * Fills ShopSortGoodsActivity's mIncomeLv2TypeBean from the launching intent, parsing the JSON
 * string under the "mSortBean" extra as a TypeBean with the router's SerializationService. When
 * that service cannot be found, the field is left as it was and only an error is logged.
 */
package com.garrario.module_shop.activity.sort;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_shop.entity.sort.TypeBean;

public class ShopSortGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    ShopSortGoodsActivity substitute = (ShopSortGoodsActivity)target;
    if (null != serializationService) {
      // The extra is read by its route key "mSortBean", not by the field name, so the sending page
      // must use that key; the TypeWrapper subclass keeps the TypeBean type at runtime.
      substitute.mIncomeLv2TypeBean = serializationService.parseObject(substitute.getIntent().getStringExtra("mSortBean"), new TypeWrapper<TypeBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mIncomeLv2TypeBean' in class 'ShopSortGoodsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
