/*
 * Fills the three route arguments of ShopTopicDetailActivity from its launching Intent's extras.
 * The two object fields arrive as JSON strings and are parsed through a SerializationService that
 * ARouter looks up on each inject call. If no such service is registered, those two fields are
 * left as they were and an error is logged. mTopicId needs no parsing and is always read.
 */
package com.garrario.module_shop.activity.topic;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.home.TopicDetailBean;

public class ShopTopicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service lookup is repeated on every inject call and stored in the field, so a later call
    // overwrites it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopTopicDetailActivity substitute = (ShopTopicDetailActivity)target;
    if (null != serializationService) {
      substitute.mShopParam = serializationService.parseObject(substitute.getIntent().getStringExtra("mShopParam"), new TypeWrapper<ShopParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mShopParam' in class 'ShopTopicDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mOutTopicBean = serializationService.parseObject(substitute.getIntent().getStringExtra("mOutTopicBean"), new TypeWrapper<TopicDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mOutTopicBean' in class 'ShopTopicDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing "mTopicId" extra sets the field to null.
    substitute.mTopicId = substitute.getIntent().getStringExtra("mTopicId");
  }
}
