/*
 * Copies the launching intent's "id", "type" and "host" string extras into NoveltyDetailActivity's
 * noveltyId, type and host fields when ARouter injects it, after looking up ARouter's
 * SerializationService.
 */
package com.garrario.module_publish.activity.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoveltyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoveltyDetailActivity substitute = (NoveltyDetailActivity)target;
    substitute.noveltyId = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    // An absent extra yields null here and replaces the field's declared default; the activity's
    // initViewModel puts the global URL back for host.
    substitute.host = substitute.getIntent().getStringExtra("host");
  }
}
