/*
 * Fills BrandActivity's parameter field from the launching intent's "parameter" extra, a string
 * that the router's SerializationService turns back into an EnterpriseSearchParam. When no such
 * service is registered, the field is left unchanged and an error is logged instead.
 */
package com.garrario.module_home.activity.enterprise;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;

public class BrandActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    // The service is fetched anew on each inject call.
    serializationService = ARouterHelper.getInstance().getService(SerializationService.class);
    BrandActivity substitute = (BrandActivity)target;
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<EnterpriseSearchParam>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'BrandActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
