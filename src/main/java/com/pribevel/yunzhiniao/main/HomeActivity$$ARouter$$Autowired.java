/*
 * Copies route extras from the activity's current Intent into HomeActivity's injected fields.
 * Three object fields arrive as JSON strings and are parsed by the SerializationService found
 * through ARouter. When no such service exists, each of them is left unchanged and an error is
 * logged. The boolean is read directly. HomeActivity calls this again after setIntent in
 * onNewIntent, so values come from the newest Intent.
 */
package com.pribevel.yunzhiniao.main;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.ShopParam;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so this field only reflects the latest
    // lookup.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries OrgParam as a runtime generic Type, so the
      // parser knows which class to build from the string extra.
      substitute.mOrgParam = serializationService.parseObject(substitute.getIntent().getStringExtra("mOrgParam"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mOrgParam' in class 'HomeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mShopParam = serializationService.parseObject(substitute.getIntent().getStringExtra("mShopParam"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mShopParam' in class 'HomeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the default, so a missing extra keeps false on first launch or
    // the previous value on re-injection.
    substitute.isCompany = substitute.getIntent().getBooleanExtra("isCompany", substitute.isCompany);
    if (null != serializationService) {
      substitute.mNavPageBean = serializationService.parseObject(substitute.getIntent().getStringExtra("mNavPageBean"), new TypeWrapper<NavPageBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mNavPageBean' in class 'HomeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
