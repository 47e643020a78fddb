package app.ipc.actions;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/**
 * Default body for
 * {@link io.rong.imlib.IRongCoreListener.OnReceiveMessageListener}: forwards to
 * {@code onReceived(Message, int)} with the profile's remaining count and returns {@code false}.
 */
public final class ReceiveMessageDefaults {

    private ReceiveMessageDefaults() {
    }

    public static boolean $default$onReceived(
            IRongCoreListener.OnReceiveMessageListener self, Message message, ReceivedProfile profile) {
        // profile must not be null, because its getLeft() value becomes the int argument.
        self.onReceived(message, profile.getLeft());
        // This always returns false, whatever the forwarded call does.
        return false;
    }
}
