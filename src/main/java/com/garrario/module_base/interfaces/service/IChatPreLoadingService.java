package com.garrario.module_base.interfaces.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 聊天预加载服务
 */
@Deprecated
public interface IChatPreLoadingService extends IProvider {

    /**
     * Loads the user's consultants ahead of use; init(Context) must have run. Nothing by default.
     */
    default void preLoad() {
    }

    /**
     * Loads the consultants of a store ahead of use. Nothing by default.
     */
    default void preLoad(Context context, String entityId, String storeId) {
    }
}
