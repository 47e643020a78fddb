/*
 * Fills ArticlePublishActivity.param from the launching intent. The "parameter" string extra is
 * parsed as an OrgParam through the SerializationService found via ARouter. Without that service
 * the field stays unset and only an error is logged.
 */
package com.garrario.module_publish.activity.novelty;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class ArticlePublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticlePublishActivity substitute = (ArticlePublishActivity)target;
    if (null != serializationService) {

      // The anonymous TypeWrapper subclass keeps the generic type OrgParam at runtime, so
      // parseObject knows the target type.
      substitute.param = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
			Log.e("ARouter::", "You want automatic inject the field 'param' in class 'ArticlePublishActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
