/*
 * Fills NewsShareToActivity.parameter by parsing the intent's 'parameter' string extra into an
 * OrgListBean through the SerializationService looked up via ARouterHelper. Without a registered
 * service, the field keeps its value and only an error is logged.
 */
package com.garrario.module_publish.activity.novelty;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_publish.entity.OrgListBean;

public class NewsShareToActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Each inject call looks the service up again and overwrites the cached field.
    serializationService = ARouterHelper.getInstance().getService(SerializationService.class);
    NewsShareToActivity substitute = (NewsShareToActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgListBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'NewsShareToActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
