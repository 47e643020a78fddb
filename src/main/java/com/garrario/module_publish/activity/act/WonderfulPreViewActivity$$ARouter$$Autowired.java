/*
 * Fills WonderfulPreViewActivity's parameter field by parsing the JSON string in the "parameter"
 * intent extra into a WonderfulParam through ARouter's SerializationService.
 */
package com.garrario.module_publish.activity.act;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class WonderfulPreViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WonderfulPreViewActivity substitute = (WonderfulPreViewActivity)target;
    // Without a registered SerializationService the field keeps its current value and only an
    // error is logged.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full WonderfulParam type to the parser.
      substitute.parameter = (com.garrario.module_publish.entity.param.WonderfulParam)(serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new com.alibaba.android.arouter.facade.model.TypeWrapper<com.garrario.module_publish.entity.param.WonderfulParam>(){}.getType()));
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'WonderfulPreViewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
