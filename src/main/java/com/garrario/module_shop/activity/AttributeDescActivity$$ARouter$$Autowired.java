/*
 * Fills the 'parameter' field of an AttributeDescActivity from its launching Intent. The
 * 'parameter' string extra is parsed into a ProductAttributeValueList by the SerializationService
 * that ARouter resolves. When no service is registered, the field is left untouched and an error
 * is logged.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;

public class AttributeDescActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call and stored in the field before it is
    // used.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttributeDescActivity substitute = (AttributeDescActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new com.alibaba.android.arouter.facade.model.TypeWrapper<ProductAttributeValueList>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'AttributeDescActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
