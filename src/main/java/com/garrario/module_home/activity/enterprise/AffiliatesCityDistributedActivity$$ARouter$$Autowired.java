/*
 * Copies the three string extras mBrandId, mHost and mOrgId from the launching Intent straight
 * into the matching fields of an AffiliatesCityDistributedActivity. No JSON parsing is involved.
 * An extra that is absent leaves its field null.
 */
package com.garrario.module_home.activity.enterprise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AffiliatesCityDistributedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AffiliatesCityDistributedActivity substitute = (AffiliatesCityDistributedActivity)target;
    substitute.mBrandId = substitute.getIntent().getStringExtra("mBrandId");
    substitute.mHost = substitute.getIntent().getStringExtra("mHost");
    substitute.mOrgId = substitute.getIntent().getStringExtra("mOrgId");
  }
}
