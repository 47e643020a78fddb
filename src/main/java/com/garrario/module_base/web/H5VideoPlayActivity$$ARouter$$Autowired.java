/*
 * Copies the "url" and "postUrl" extras from the launching Intent into H5VideoPlayActivity's
 * fields; an absent extra leaves its field null.
 */
package com.garrario.module_base.web;

import app.router.ARouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class H5VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().getService(SerializationService.class);
    H5VideoPlayActivity substitute = (H5VideoPlayActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.postUrl = substitute.getIntent().getStringExtra("postUrl");
  }
}
