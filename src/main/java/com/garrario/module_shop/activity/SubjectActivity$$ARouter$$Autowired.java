/*
 * Fills SubjectActivity's parameter field from the launching intent: inject fetches ARouter's
 * SerializationService, casts the target to SubjectActivity and parses the "parameter" string
 * extra into a SubjectBean.
 */
package com.garrario.module_shop.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.entity.home.SubjectBean;

public class SubjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call. If none is registered, the field is
    // left untouched and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubjectActivity substitute = (SubjectActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<SubjectBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'SubjectActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
