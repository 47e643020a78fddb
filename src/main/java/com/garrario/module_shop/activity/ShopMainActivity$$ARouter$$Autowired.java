/*
 * Fills a ShopMainActivity's parameter field from the "parameter" string extra of its current
 * Intent, parsed into a ShopParam by ARouter's SerializationService. onNewIntent calls this again
 * after setIntent, so each call reads whichever Intent the activity holds at that moment. Without
 * the service only an error is logged.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;

public class ShopMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopMainActivity substitute = (ShopMainActivity)target;
    if (null != serializationService) {
      // Overwrites parameter on every call, even when the extra is absent.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ShopMainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
