/*
 * Fills the activity's shareBean field from its launching intent: the "shareBean" extra is read as
 * a JSON string and parsed into a ShareBean through the router's SerializationService, which
 * inject looks up on each call.
 */
package cn.brimetec.chat.kit.friend;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShareBean;

public class PhoneIndexContactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneIndexContactActivity substitute = (PhoneIndexContactActivity)target;
    if (null != serializationService) {
      substitute.shareBean = serializationService.parseObject(substitute.getIntent().getStringExtra("shareBean"), new TypeWrapper<ShareBean>(){}.getType());
    } else {
      // Without a serialization service the field is not assigned and only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'shareBean' in class 'PhoneIndexContactActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
