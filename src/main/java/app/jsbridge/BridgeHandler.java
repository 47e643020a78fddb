/*
 * Handles one bridge message's data and answers through the callback it is given.
 */
package app.jsbridge;

public interface BridgeHandler {
	
	public void handle(String data, BridgeCallback bridgeCallback);
	
}
