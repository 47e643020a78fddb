/*
 * Fills an AffiliatesStoreListActivity's fields from the launching intent's extras, each read
 * under a key equal to the field's name. Strings and the int are read directly; the HeadFootBean
 * arrives as a string and is rebuilt by the router's SerializationService.
 */
package com.garrario.module_home.activity.enterprise;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.HeadFootBean;

public class AffiliatesStoreListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and kept only in this field.
    serializationService = ARouterHelper.getInstance().getService(SerializationService.class);
    AffiliatesStoreListActivity substitute = (AffiliatesStoreListActivity)target;
    substitute.mBrandId = substitute.getIntent().getStringExtra("mBrandId");
    substitute.mFullArea = substitute.getIntent().getStringExtra("mFullArea");
    substitute.mArea = substitute.getIntent().getStringExtra("mArea");
    substitute.mOrgId = substitute.getIntent().getStringExtra("mOrgId");
    // Without a SerializationService, mHeadFootBean keeps its current value and only an error is
    // logged; the other fields are still filled.
    if (null != serializationService) {
      substitute.mHeadFootBean = serializationService.parseObject(substitute.getIntent().getStringExtra("mHeadFootBean"), new TypeWrapper<HeadFootBean>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mHeadFootBean' in class 'AffiliatesStoreListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the default, so a missing mStoreCount extra leaves the field
    // unchanged.
    substitute.mStoreCount = substitute.getIntent().getIntExtra("mStoreCount", substitute.mStoreCount);
  }
}
