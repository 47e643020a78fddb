/*
 * Dispatches the batch of messages that the page returns from a queue fetch. A message with a
 * responseId answers an earlier native call: its stored callback gets the responseData. Any other
 * message goes to the handler registered under its handlerName, or to the default handler when the
 * name is empty. That handler's reply is sent back under the message's callbackId.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.List;

public class BridgeMessageDispatcher implements BridgeCallback {

    public final BridgeWebView webView;

    public BridgeMessageDispatcher(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onResponse(String result) {
        List<BridgeMessage> messageList;
        try {
            messageList = BridgeMessage.parseMessages(result);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // An empty batch, including one whose JSON could not be parsed, ends here.
        if (messageList.size() == 0) {
            return;
        }
        for (int i = 0; i < messageList.size(); i++) {
            BridgeMessage message = messageList.get(i);
            String responseId = message.responseId;
            // 是否是 response 返回或者是 callbackHandler
            if (!TextUtils.isEmpty(responseId)) {
                BridgeCallback function = webView.responseCallbacks.get(responseId);
                function.onResponse(message.responseData);
                // Each response callback is one-shot and is dropped right after it runs.
                webView.responseCallbacks.remove(responseId);
            } else {
                final String callbackId = message.callbackId;
                BridgeCallback callback;
                if (!TextUtils.isEmpty(callbackId)) {
                    callback = new BridgeCallback() {
                        @Override
                        public void onResponse(String data) {
                            BridgeMessage msg = new BridgeMessage();
                            msg.responseId = callbackId;
                            msg.responseData = data;
                            // While startupMessage is still a list, the reply waits in it until
                            // onPageFinished queues it and sets the list to null; after that,
                            // replies are queued directly.
                            List<BridgeMessage> messages = webView.startupMessage;
                            if (messages != null) {
                                messages.add(msg);
                            } else {
                                webView.queueMessage(msg);
                            }
                        }
                    };
                } else {
                    callback = new BridgeCallback() {
                        @Override
                        public void onResponse(String data) {
                            // do nothing
                        }
                    };
                }
                BridgeHandler handler;
                if (!TextUtils.isEmpty(message.handlerName)) {
                    handler = webView.messageHandlers.get(message.handlerName);
                } else {
                    handler = webView.defaultHandler;
                }
                // A name with no registered handler, or no default handler, drops the message, and
                // its callback is never called.
                if (handler != null) {
                    handler.handle(message.data, callback);
                }
            }
        }
    }
}
