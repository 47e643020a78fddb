/*
 * Fills the routed WonderfulDetailsActivity's parameter field from its launch intent: the
 * "parameter" string extra is parsed into an OrgParam through the SerializationService that
 * ARouter resolves. When no service is registered, the field is left untouched and only an error
 * is logged.
 */
package com.garrario.module_publish.activity.details;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garrario.module_base.entity.OrgParam;

public class WonderfulDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on each inject call, and a null result selects the
        // logging branch below.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WonderfulDetailsActivity substitute = (WonderfulDetailsActivity)target;
        if (null != serializationService) {substitute.parameter = serializationService.<OrgParam>parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<OrgParam>(){}.getType());
        } else {
        Log.e("ARouter::" ,"You want automatic inject the field 'parameter' in class 'WonderfulDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
