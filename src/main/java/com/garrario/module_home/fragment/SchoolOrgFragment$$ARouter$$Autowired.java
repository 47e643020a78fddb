/*
 * Fills SchoolOrgFragment.allDataBean from its arguments. It takes the string under "allDataBean"
 * and parses it with the SerializationService that ARouter resolves. If no service is found, it
 * only logs an error and leaves the field unset.
 */
package com.garrario.module_home.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_home.entity.SchoolOverviewBean;

public class SchoolOrgFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolOrgFragment substitute = (SchoolOrgFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type of the nested AllDataBean
      // for the parser.
      substitute.allDataBean = serializationService.parseObject(substitute.getArguments().getString("allDataBean"), new TypeWrapper<SchoolOverviewBean.AllDataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'allDataBean' in class 'SchoolOrgFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
