/*
 * Fills the shareBean field of AddFriendOrGroupActivity from its launching intent. The "shareBean"
 * string extra is parsed into a ShareBean through ARouter's SerializationService. If no such
 * service is registered, it only logs an error and the field keeps its previous value.
 */
package cn.brimetec.chat.kit.friend;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShareBean;

public class AddFriendOrGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFriendOrGroupActivity substitute = (AddFriendOrGroupActivity)target;
    if (null != serializationService) {
      substitute.shareBean = serializationService.parseObject(substitute.getIntent().getStringExtra("shareBean"), new TypeWrapper<ShareBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'shareBean' in class 'AddFriendOrGroupActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
