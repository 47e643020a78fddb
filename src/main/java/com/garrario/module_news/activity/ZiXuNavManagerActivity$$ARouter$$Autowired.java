/*
 * Fills the routed screen's parameter field from the launching intent by parsing its string extra
 * "parameter" into a ZiXunType through ARouter's SerializationService. Without that service it
 * only logs an error and leaves the field as it was.
 */
package com.garrario.module_news.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_news.entity.ZiXunType;

public class ZiXuNavManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZiXuNavManagerActivity substitute = (ZiXuNavManagerActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at run time so the parser knows
      // the target class.
      substitute.parameter = serializationService.parseObject(substitute.getIntent().getStringExtra("parameter"), new TypeWrapper<ZiXunType>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'ZiXuNavManagerActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
