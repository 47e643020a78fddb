// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView that exchanges
// messages with the page's WebViewJavascriptBridge script. Java sends a message (a call to a
// JavaScript handler, or a reply) by running WebViewJavascriptBridge._handleMessageFromNative with
// its JSON; the page's messages come back through app.jsbridge.BridgeWebViewClient ("yy://" URLs)
// and app.jsbridge.BridgeMessageDispatcher, which call the handlers registered here and the
// callbacks waiting for replies. Messages sent before the page has loaded the script wait in
// startupMessage until BridgeWebViewClient.onPageFinished sends them.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.jsbridge.BridgeCallback;
import app.jsbridge.BridgeHandler;
import app.jsbridge.BridgeMessage;
import app.jsbridge.BridgeWebViewClient;
import app.jsbridge.DefaultBridgeHandler;

public class BridgeWebView extends WebView {

    /** Callbacks waiting for a reply, by callback id (and "_fetchQueue" while a fetch runs). */
    public Map<String, BridgeCallback> responseCallbacks = new HashMap<>();
    /** Java handlers the page can call, by name. */
    public Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /** Handler for page messages that name no handler. */
    public BridgeHandler defaultHandler = new DefaultBridgeHandler();
    /** Messages waiting for the page's script; null once the script is loaded. */
    public List<BridgeMessage> startupMessage = new ArrayList<>();

    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public List<BridgeMessage> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<BridgeMessage> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /** Lets the page call handler under name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler with data; callback gets its reply. */
    public void callHandler(String handlerName, String data, BridgeCallback callback) {
        doSend(handlerName, data, callback);
    }

    /** Sends data to the page's default handler. */
    public void send(String data) {
        send(data, null);
    }

    public void send(String data, BridgeCallback responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, BridgeCallback responseCallback) {
        BridgeMessage message = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            message.data = data;
        }
        if (responseCallback != null) {
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + SystemClock.currentThreadTimeMillis();
            responseCallbacks.put(callbackId, responseCallback);
            message.callbackId = callbackId;
        }
        if (!TextUtils.isEmpty(handlerName)) {
            message.handlerName = handlerName;
        }
        queueMessage(message);
    }

    /** Sends the message now, or keeps it until the page's script is loaded. */
    public void queueMessage(BridgeMessage message) {
        if (startupMessage != null) {
            startupMessage.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(BridgeMessage message) {
        final String script = "WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(toJson(message)) + ");";
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            evaluateJavascript(script, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    private static String toJson(BridgeMessage message) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callbackId", message.callbackId);
            json.putOpt("data", message.data);
            json.putOpt("handlerName", message.handlerName);
            json.putOpt("responseData", message.responseData);
            json.putOpt("responseId", message.responseId);
        } catch (JSONException e) {
            // putOpt only throws for non-finite numbers; every value here is a string.
        }
        return json.toString();
    }
}
