/*
 * Watches connectivity changes and reports them to the live room view model. connected records
 * whether the last event was a loss: a network returning after a loss calls
 * onNetworkChanged(true), while availability with no earlier loss reloads the live detail. Loss
 * and unavailability set connected to false and call onNetworkChanged(false); the remaining
 * callbacks only log. The listener must be a LiveRoomViewModel, since every report casts it.
 */
package app.live.util;

import app.log.Logger2;
import app.live.room.LiveRoomViewModel;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {
    public final Listener listener;
    /**
     * Starts true, so the first onAvailable after registration reloads the detail instead of
     * reporting a reconnect.
     */
    public boolean connected = true;

    public NetworkCallbackListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Logger2.log("===NetworkCallBack onAvailable=======");
        if (!connected) {
            ((LiveRoomViewModel) listener).onNetworkChanged(true);
        } else {
            ((LiveRoomViewModel) listener).loadLiveDetail();
        }
        // Set after reporting, so the check above sees the state from before this event.
        connected = true;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        Logger2.log("===>LiveNetWorkCallBack onLinkPropertiesChanged=%s", linkProperties.toString());
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        Logger2.log("===>RTCNetworkCallBack onLosing");
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        Logger2.log("===>RTCNetworkCallBack onLost");
        connected = false;
        ((LiveRoomViewModel) listener).onNetworkChanged(false);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        Logger2.log("===>RTCNetworkCallBack onUnavailable");
        connected = false;
        ((LiveRoomViewModel) listener).onNetworkChanged(false);
    }

    public interface Listener {
    }

}
