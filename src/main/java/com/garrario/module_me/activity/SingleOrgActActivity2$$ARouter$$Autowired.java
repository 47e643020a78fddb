/*
 * Fills the ipDomainBean field of a SingleOrgActActivity2 by parsing the intent's "parameter"
 * string extra into an IpDomainBean through ARouter's SerializationService.
 */
package com.garrario.module_me.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.main.IpDomainBean;

public class SingleOrgActActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleOrgActActivity2 substitute = (SingleOrgActActivity2)target;
    // navigation returns null when no SerializationService is registered. The field then keeps its
    // value and only an error is logged.
    if (null != serializationService) {
      substitute.ipDomainBean = (IpDomainBean)serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<IpDomainBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'ipDomainBean' in class 'SingleOrgActActivity2' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
