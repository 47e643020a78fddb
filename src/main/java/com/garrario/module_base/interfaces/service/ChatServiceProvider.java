package com.garrario.module_base.interfaces.service;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the chat service (ARouter route /Chat/shareService).
 */
public final class ChatServiceProvider {

    private static final String PATH = "/Chat/shareService";

    private ChatServiceProvider() {
    }

    public static IChatService getInstance() {
        return (IChatService) ARouter.getInstance().build(PATH).navigation();
    }

    public static IChatService get() {
        return getInstance();
    }

    public static IChatService getService() {
        return getInstance();
    }
}
