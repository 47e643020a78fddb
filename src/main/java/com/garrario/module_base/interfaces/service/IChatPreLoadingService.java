package com.garrario.module_base.interfaces.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 聊天预加载服务
 */
@Deprecated
public interface IChatPreLoadingService extends IProvider {

}
