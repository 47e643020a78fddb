/*
 * Fills CollectActivityCopy's parameter field from the launching intent. The "parameter" string
 * extra is parsed as an IpDomainBean by the SerializationService that ARouter looks up.
 */
package com.garrario.module_me.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.main.IpDomainBean;

public class CollectActivityCopy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectActivityCopy substitute = (CollectActivityCopy)target;
    // With no such service, the field keeps its current value and only an error is logged. The
    // target must be a CollectActivityCopy, or the cast above throws.
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<IpDomainBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'CollectActivityCopy' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
