/*
 * Receives the string result of one bridge call, handler reply or queue fetch.
 */
package app.jsbridge;

public interface BridgeCallback {
    public void onResponse(String result);
}
