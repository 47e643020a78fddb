/*
 * Fills a FashionDetailActivity's id, type, host and title from the Intent's string extras of the
 * same names. host is assigned even when its extra is absent, which replaces the field's default
 * with null. initViewModel restores the default in that case.
 */
package com.garrario.module_publish.activity.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FashionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FashionDetailActivity substitute = (FashionDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.host = substitute.getIntent().getStringExtra("host");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
