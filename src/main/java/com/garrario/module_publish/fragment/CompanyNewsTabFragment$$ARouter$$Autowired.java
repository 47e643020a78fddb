/*
 * Copies a CompanyNewsTabFragment's route arguments into its fields. title, searchMode and navId
 * are read straight from the argument bundle. orgParam is parsed from its string form through the
 * SerializationService that ARouter resolves; if no such service exists, that field is left as it
 * was and an error is logged.
 */
package com.garrario.module_publish.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;

public class CompanyNewsTabFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call, so a service registered later is still
    // picked up.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyNewsTabFragment substitute = (CompanyNewsTabFragment)target;
    // getArguments() must be non-null here; keys that are absent give the Bundle defaults of null,
    // false and 0.
    substitute.title = substitute.getArguments().getString("title");
    substitute.searchMode = substitute.getArguments().getBoolean("searchMode");
    substitute.navId = substitute.getArguments().getInt("navId");
    if (null != serializationService) {
      substitute.orgParam = serializationService.parseObject(substitute.getArguments().getString("orgParam"), new TypeWrapper<OrgParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orgParam' in class 'CompanyNewsTabFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
