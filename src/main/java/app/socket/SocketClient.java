package app.socket;

import java.net.URI;

import app.socket.WebSocketClient;

/**
 * Holds the manager together with the connection to serverUri.
 */
public class SocketClient extends WebSocketClient {

    public final SocketManager manager;

    public SocketClient(SocketManager manager, URI serverUri) {
        super(serverUri);
        this.manager = manager;
    }
}
