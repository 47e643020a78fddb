package com.garrario.module_base.interfaces.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrario.module_base.entity.chat.NewConsultantInfo;

/**
 * Chat entry points resolved through ARouter. Each opens its screen from the given context.
 */
public interface IChatService extends IProvider {
    void startChat(Context context,String userId,String name,String image,String message);

    void startConsultant(Context context, NewConsultantInfo consultantInfo);
}
