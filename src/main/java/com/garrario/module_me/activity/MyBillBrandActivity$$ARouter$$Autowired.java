/*
 * When inject is called, it copies the "parameter" intent extra into
 * MyBillBrandActivity.parameter, after first looking up ARouter's SerializationService.
 */
package com.garrario.module_me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyBillBrandActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Throws ClassCastException if target is not a MyBillBrandActivity.
        MyBillBrandActivity substitute = (MyBillBrandActivity)target;
        substitute.parameter = substitute.getIntent().getStringExtra("parameter");
    }
}
