/*
 * Fills CollectFragment's parameter field from its arguments through ARouter's ISyringe contract.
 * Each inject call fetches the SerializationService from ARouter. When one is registered, it
 * parses the "parameter" argument string into an IpDomainBean; otherwise it only logs an error and
 * leaves the field as it was.
 */
package com.garrario.module_me.fragment.collect;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.main.IpDomainBean;

public class CollectFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CollectFragment substitute = (CollectFragment) target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps IpDomainBean, generic type included, as the
            // target type for parseObject.
            substitute.parameter = serializationService.parseObject(substitute.getArguments().getString("parameter"), new TypeWrapper<IpDomainBean>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'CollectFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
