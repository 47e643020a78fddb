/*
 * Fills MyFashionActivity.ipDomainBean by parsing the Intent's "parameter" string extra as JSON
 * into a UserFootPrintInfo.DivideBean. The parsing uses the SerializationService found through
 * ARouterHelper.
 */
package com.garrario.module_me.activity;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.UserFootPrintInfo;

public class MyFashionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    MyFashionActivity substitute = (MyFashionActivity)target;
    // Without a SerializationService, ipDomainBean keeps its value and an error is logged. While
    // it stays null, loadNoveltyList returns without requesting anything.
    if (null != serializationService) {
      substitute.ipDomainBean = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<UserFootPrintInfo.DivideBean>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'ipDomainBean' in class 'MyFashionActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
