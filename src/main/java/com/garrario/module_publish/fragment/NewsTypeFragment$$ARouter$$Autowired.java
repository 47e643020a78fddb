/*
 * Fills NewsTypeFragment's route fields from its arguments: newsNavType is parsed from a JSON
 * string through ARouter's SerializationService, and host is copied as a string. If no
 * SerializationService is registered, an error is logged and newsNavType keeps its previous value,
 * while host is still set.
 */
package com.garrario.module_publish.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_publish.entity.NewsClassList;

public class NewsTypeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsTypeFragment substitute = (NewsTypeFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser builds a
      // CurrentTopNavCatListBean.
      substitute.newsNavType = serializationService.parseObject(substitute.getArguments().getString("newsNavType"), new TypeWrapper<NewsClassList.CurrentTopNavCatListBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'newsNavType' in class 'NewsTypeFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // getArguments() must be non-null for both reads.
    substitute.host = substitute.getArguments().getString("host");
  }
}
