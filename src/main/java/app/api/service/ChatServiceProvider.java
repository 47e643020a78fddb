/*
 * Looks up the chat service by the ARouter path /Chat/shareService and casts the navigation result
 * to IChatService.
 */
package app.api.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.interfaces.service.IChatService;

public final class ChatServiceProvider {

    public static IChatService getChatService() {
        return (IChatService) ARouter.getInstance().build("/Chat/shareService").navigation();
    }
}
