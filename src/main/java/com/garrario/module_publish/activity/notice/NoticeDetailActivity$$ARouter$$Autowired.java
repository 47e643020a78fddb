/*
 * Copies the "noticeId" and "host" string extras from the launch intent into the matching fields
 * of a NoticeDetailActivity. The SerializationService it looks up is stored but not read in this
 * class.
 */
package com.garrario.module_publish.activity.notice;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class NoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NoticeDetailActivity, or this cast throws ClassCastException.
    NoticeDetailActivity substitute = (NoticeDetailActivity)target;
    substitute.noticeId = substitute.getIntent().getStringExtra("noticeId");
    substitute.host = substitute.getIntent().getStringExtra("host");
  }
}
