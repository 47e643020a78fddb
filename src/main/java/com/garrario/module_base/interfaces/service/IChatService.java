package com.garrario.module_base.interfaces.service;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garrario.module_base.entity.chat.NewConsultantInfo;
import com.garrario.module_base.entity.chat.UserInfoConsultant;

import java.util.List;

/**
 * Chat entry points resolved through ARouter. Each opens its screen from the given context.
 */
public interface IChatService extends IProvider {
    void startChat(Context context,String userId,String name,String image,String message);

    void startConsultant(Context context, NewConsultantInfo consultantInfo);

    /**
     * Looks up my consultant at the store (entity) and caches it.
     */
    void findMyConsultant(Context context, String entityId);

    /**
     * Opens the chat with a consultant on that consultant's conversation line.
     */
    void chatWith(Context context, String uid, int consultantId);

    /**
     * Lets the user pick an exclusive consultant among the store's.
     */
    void chooseConsultant(Context context, String brandId, String storeId);

    /**
     * Offers a replacement for the store's exclusive consultant.
     */
    void chooseNewConsultant(Context context, String brandId, String storeId);

    /**
     * All of my consultants, delivered to the returned LiveData.
     */
    MutableLiveData<List<UserInfoConsultant>> findAllConsultant(Context context);
}
