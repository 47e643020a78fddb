/*
 * Fills BaseAgentFragment's url field from the fragment's argument Bundle under the key "url",
 * following ARouter's ISyringe contract for each time inject is run on that fragment.
 */
package com.garrario.module_base.web;

import app.router.ARouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BaseAgentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().getService(SerializationService.class);
    BaseAgentFragment substitute = (BaseAgentFragment)target;
    // getArguments() must be non-null here, so the fragment has to be created with an arguments
    // Bundle before injection.
    substitute.url = substitute.getArguments().getString("url");
  }
}
