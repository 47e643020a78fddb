/*
 * Declares an ARouter provider with two operations, circle sharing and message forwarding, both
 * driven by the same share data type.
 */
package com.garrario.module_base.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrario.wulianjiayuan.UmengShare;

/**
 * 向聊天组件暴露的服务
 */
public interface IChatService extends IProvider {

    void circleShare(UmengShare.ShareData shareData);

    void forwardMessage(UmengShare.ShareData shareData);

}
