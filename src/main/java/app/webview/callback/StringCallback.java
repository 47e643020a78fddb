package app.webview.callback;

/**
 * Result of a string request: onSuccess receives the JSON text, onError receives a message.
 */
public interface StringCallback {

    /**
     * 成功
     *
     * @param jsonString jsonString
     */
    void onSuccess(String jsonString);

    /**
     * 错误
     *
     * @param errorMsg errorMsg
     */
    void onError(String errorMsg);
}
