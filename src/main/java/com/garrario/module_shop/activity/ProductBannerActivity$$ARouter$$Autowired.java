/*
 * Fills ProductBannerActivity's two routed fields from its launching intent. parameter is parsed
 * from the "parameter" string extra as a List<MediaEntry> through ARouter's SerializationService,
 * and is left untouched with an error log when that service is missing. position is read as an int
 * extra and keeps the field's current value, 0 on a fresh instance, when the extra is absent.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.MediaEntry;

import java.util.List;

public class ProductBannerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductBannerActivity substitute = (ProductBannerActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<List<MediaEntry>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ProductBannerActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
