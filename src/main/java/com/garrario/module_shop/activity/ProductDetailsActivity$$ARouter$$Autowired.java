/*
 * Fills ProductDetailsActivity.parameter from the intent's "parameter" string extra. Each inject
 * call looks up SerializationService through ARouter. When a service is found, the extra is parsed
 * as JSON into a ShopParam, with the anonymous TypeWrapper supplying the generic type. When none
 * is found, only an error is logged and the field is left as it was.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;

public class ProductDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailsActivity substitute = (ProductDetailsActivity)target;
    if (null != serializationService) {
      substitute.parameter = (ShopParam)serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ProductDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
