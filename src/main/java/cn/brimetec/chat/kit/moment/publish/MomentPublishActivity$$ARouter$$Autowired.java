/*
 * Fills MomentPublishActivity's shareData field from the intent's "parameter" string extra, which
 * ARouter's SerializationService parses into a ShareBean. When no SerializationService is
 * registered, shareData is left unset and an error is logged.
 */
package cn.brimetec.chat.kit.moment.publish;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShareBean;

public class MomentPublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MomentPublishActivity substitute = (MomentPublishActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic ShareBean type available at run time
      // for the parser.
      substitute.shareData = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShareBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'shareData' in class 'MomentPublishActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
