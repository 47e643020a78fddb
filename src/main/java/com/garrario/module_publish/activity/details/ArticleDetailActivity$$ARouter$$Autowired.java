/*
 * Copies six string extras of the launching Intent into ArticleDetailActivity's public fields of
 * the same names. A missing extra sets its field to null, replacing any initial value such as
 * host's; initViewModel then puts the api url back.
 */
package com.garrario.module_publish.activity.details;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ArticleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleDetailActivity substitute = (ArticleDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.host = substitute.getIntent().getStringExtra("host");
    substitute.orgId = substitute.getIntent().getStringExtra("orgId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.reportType = substitute.getIntent().getStringExtra("reportType");
  }
}
