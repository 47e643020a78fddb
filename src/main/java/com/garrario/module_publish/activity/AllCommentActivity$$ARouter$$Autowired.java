/*
 * Fills AllCommentActivity's routed fields from its launching Intent: detailsId, state and host
 * are read as string extras under the same names. A missing extra leaves the field null, since
 * getStringExtra returns null for absent keys.
 */
package com.garrario.module_publish.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllCommentActivity substitute = (AllCommentActivity)target;
    substitute.detailsId = substitute.getIntent().getStringExtra("detailsId");
    substitute.state = substitute.getIntent().getStringExtra("state");
    substitute.host = substitute.getIntent().getStringExtra("host");
  }
}
