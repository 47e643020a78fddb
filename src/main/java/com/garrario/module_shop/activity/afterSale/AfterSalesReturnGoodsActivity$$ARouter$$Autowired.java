/*
 * Fills the return-goods screen's ShopInfosBean field. It looks up ARouter's SerializationService
 * and uses it to parse the Intent's "parameter" string extra into a ShopInfosBean. When no such
 * service is registered, the field is left as it was and only an error is logged.
 */
package com.garrario.module_shop.activity.afterSale;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopInfosBean;

public class AfterSalesReturnGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AfterSalesReturnGoodsActivity substitute = (AfterSalesReturnGoodsActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic bean type to parseObject. A missing
      // extra reaches the parser as null.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ShopInfosBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'AfterSalesReturnGoodsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
