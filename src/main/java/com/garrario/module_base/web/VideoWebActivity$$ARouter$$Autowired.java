/*
 * Copies the "url" and "tempParam" string extras into VideoWebActivity's fields during ARouter
 * injection; a missing extra leaves that field null.
 */
package com.garrario.module_base.web;

import app.router.ARouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class VideoWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    VideoWebActivity substitute = (VideoWebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.tempParam = substitute.getIntent().getStringExtra("tempParam");
  }
}
