/*
 * Answers every message with the same fixed text and ignores its data.
 */
package app.jsbridge;

public class DefaultBridgeHandler implements BridgeHandler {

	@Override
	public void handle(String data, BridgeCallback bridgeCallback) {
		bridgeCallback.onResponse("DefaultHandler response data");
	}

}
