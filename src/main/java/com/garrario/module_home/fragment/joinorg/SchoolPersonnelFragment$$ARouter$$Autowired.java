/*
 * Fills SchoolPersonnelFragment's parameter field from its argument bundle. It looks up ARouter's
 * SerializationService, reads the "parameter" argument as a string and parses that string into an
 * OrganisationTypeInfoListBean.
 */
package com.garrario.module_home.fragment.joinorg;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_home.entity.OrganisationTypeInfoListBean;

public class SchoolPersonnelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolPersonnelFragment substitute = (SchoolPersonnelFragment)target;
    // The anonymous TypeWrapper subclass keeps the generic type, so the parser returns an
    // OrganisationTypeInfoListBean. When no SerializationService is registered, the field is left
    // unassigned and only the error is logged.
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getArguments().getString("parameter"), new TypeWrapper<OrganisationTypeInfoListBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'SchoolPersonnelFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
