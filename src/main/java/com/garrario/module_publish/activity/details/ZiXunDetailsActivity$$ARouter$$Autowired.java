/*
 * Copies the "parameter" string extra straight into ZiXunDetailsActivity.parameter. Because the
 * field is a String, nothing is deserialized and the service fetched beforehand is not used.
 */
package com.garrario.module_publish.activity.details;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ZiXunDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZiXunDetailsActivity substitute = (ZiXunDetailsActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
