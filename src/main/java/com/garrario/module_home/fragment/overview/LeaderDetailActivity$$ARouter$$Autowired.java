/*
 * Fills LeaderDetailActivity's two routed fields from the launching Intent when ARouter.inject is
 * called on the activity. The leader record is read as a Parcelable extra and the footer as a
 * Serializable extra.
 */
package com.garrario.module_home.fragment.overview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.GroupLeaderBean;

public class LeaderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaderDetailActivity substitute = (LeaderDetailActivity)target;
    // Either extra may be absent, which leaves its field null; the activity checks both fields
    // before using them.
    substitute.parameterOne = (GroupLeaderBean.OrgLeaderInfoRespVosBean) substitute.getIntent().getParcelableExtra("parameterOne");
    substitute.parameterTwo = (Footer) substitute.getIntent().getSerializableExtra("parameterTwo");
  }
}
