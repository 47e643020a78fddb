package app.chat.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.interfaces.service.IChatPreLoadingService;

/**
 * 会话实例预加载
 */
@Deprecated
@Route(path = "/Chat/pre_loading_service")
public class ChatPreLoadingServiceImpl implements IChatPreLoadingService {

  /**
   * init does nothing. The route still resolves to this class.
   */
  @Override public void init(Context context) {}

}
