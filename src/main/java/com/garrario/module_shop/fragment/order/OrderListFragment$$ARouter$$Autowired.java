/*
 * Copies the fragment arguments into OrderListFragment's public fields when ARouter injects it:
 * mType and mNeedBrandId are read directly, and mShopParam is parsed from a string argument by the
 * registered SerializationService.
 */
package com.garrario.module_shop.fragment.order;

import app.router.ARouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.ShopParam;

public class OrderListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    OrderListFragment substitute = (OrderListFragment)target;
    // Bundle getters return 0 and false for missing keys, so absent arguments give DEFAULT_TYPE
    // and mNeedBrandId false.
    substitute.mType = substitute.getArguments().getInt("mType");
    substitute.mNeedBrandId = substitute.getArguments().getBoolean("mNeedBrandId");
    // Without a SerializationService, mShopParam keeps its previous value and only an error is
    // logged.
    if (null != serializationService) {
      substitute.mShopParam = serializationService.parseObject(substitute.getArguments().getString("mShopParam"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mShopParam' in class 'OrderListFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
