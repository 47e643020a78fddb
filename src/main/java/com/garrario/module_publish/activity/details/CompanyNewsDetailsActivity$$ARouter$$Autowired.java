/*
 * Copies the string extras parameter, host, orgId and title from the launching Intent into the
 * matching public fields of the CompanyNewsDetailsActivity passed to inject. Any other target type
 * fails the cast, and an absent extra sets its field to null.
 */
package com.garrario.module_publish.activity.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyNewsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyNewsDetailsActivity substitute = (CompanyNewsDetailsActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
    substitute.host = substitute.getIntent().getStringExtra("host");
    substitute.orgId = substitute.getIntent().getStringExtra("orgId");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
