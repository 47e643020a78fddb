/*
 * Fills NoticeListActivity.parameter by parsing the launch intent's "parameter" string extra into
 * an OrgParam through ARouter's SerializationService. If no such service is registered, the field
 * keeps its current value and an error is logged instead.
 */
package com.garrario.module_publish.activity.notice;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.OrgParam;

public class NoticeListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeListActivity substitute = (NoticeListActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the generic type OrgParam, so the service
      // knows what to parse the JSON into.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'NoticeListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
