/*
 * Copies the launching Intent's extras into the matching public fields of a LivingActivity. Each
 * extra key is the same as the field name it fills.
 */
package com.garrario.module_live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_live.entity.LiveDetailBean;

public class LivingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivingActivity substitute = (LivingActivity)target;
    // The Parcelable extra is rebuilt through LiveDetailBean's CREATOR. A missing extra leaves
    // detailInfo null, and the String extras below stay null in the same way.
    substitute.detailInfo = substitute.getIntent().getParcelableExtra("detailInfo");
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
    substitute.orgId = substitute.getIntent().getStringExtra("orgId");
    substitute.host = substitute.getIntent().getStringExtra("host");
  }
}
