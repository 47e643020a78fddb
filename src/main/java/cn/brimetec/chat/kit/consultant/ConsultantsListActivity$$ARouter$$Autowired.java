/*
 * Copies the "parameter" string extra from the launching intent into a ConsultantsListActivity's
 * field. It also looks up ARouter's serialization service.
 */
package cn.brimetec.chat.kit.consultant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultantsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a ConsultantsListActivity fails here with a ClassCastException.
    ConsultantsListActivity substitute = (ConsultantsListActivity)target;
    // The field is null when the intent carries no such extra, and the activity uses that to pick
    // its title bar.
    substitute.parameter = substitute.getIntent().getStringExtra("parameter");
  }
}
