/*
 * Copies the string extras "parameter", "host" and "orgId" from the target activity's launch
 * intent into its fields of the same names when ARouter injects it. An absent extra leaves its
 * field null, and a target of another type fails the cast.
 */
package com.garrario.module_publish.activity.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailsActivity substitute = (NewsDetailsActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
    substitute.host = substitute.getIntent().getStringExtra("host");
    substitute.orgId = substitute.getIntent().getStringExtra("orgId");
  }
}
