/*
 * Fills the annotated field of a SingleOrgActActivity from its launching Intent. inject gets the
 * router's SerializationService, reads the "parameter" string extra and parses it into an
 * IpDomainBean. If that service is not available, ipDomainBean is left unset and only an error is
 * logged.
 */
package com.garrario.module_me.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.main.IpDomainBean;

public class SingleOrgActActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleOrgActActivity substitute = (SingleOrgActActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic IpDomainBean type, so the parser
      // receives a full Type.
      substitute.ipDomainBean = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<IpDomainBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'ipDomainBean' in class 'SingleOrgActActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
