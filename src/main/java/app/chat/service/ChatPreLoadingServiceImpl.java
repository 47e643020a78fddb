package app.chat.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.interfaces.service.IChatPreLoadingService;

/**
 * 会话实例预加载
 */
@Deprecated
// Route /Chat/pre_loading_service belongs to the fullest copy, com.pribevel.yunzhiniao.service.ChatPreLoadingService.
public class ChatPreLoadingServiceImpl implements IChatPreLoadingService {

  /**
   * init does nothing.
   */
  @Override public void init(Context context) {}

}
