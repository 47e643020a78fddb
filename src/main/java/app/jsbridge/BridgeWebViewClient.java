package app.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class BridgeWebViewClient extends WebViewClient {

	public BridgeWebView webView;
	
	public BridgeWebViewClient(BridgeWebView webView) {
		this.webView = webView;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// If decoding fails, the raw url is used as is.
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		if (url.startsWith("yy://return/")) { // 如果是返回数据
			// For a queue reply the first segment is _fetchQueue, the key the dispatcher was
			// registered under.
			String[] functionParts = url.replace("yy://return/", "").split("/");
			String functionName = functionParts.length >= 1 ? functionParts[0] : null;
			BridgeCallback callback = webView.responseCallbacks.get(functionName);
			String returnData = null;
			if (url.startsWith("yy://return/_fetchQueue/")) {
				returnData = url.replace("yy://return/_fetchQueue/", "");
			} else {
				String[] dataParts = url.replace("yy://return/", "").split("/");
				if (dataParts.length >= 2) {
					StringBuilder sb = new StringBuilder();
					for (int i = 1; i < dataParts.length; i++) {
						sb.append(i > 1 ? "/" : "").append(dataParts[i]);
					}
					returnData = sb.toString();
				}
			}
			if (callback != null) {
				callback.onResponse(returnData);
				webView.responseCallbacks.remove(functionName);
			}
			return true;
		} else if (url.startsWith("yy://")) {
			// 只在主线程中拉取消息队列
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				// Off the main thread the URL is still consumed, but no fetch is made.
				BridgeMessageDispatcher dispatcher = new BridgeMessageDispatcher(webView);
				webView.loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
				// 以 "_fetchQueue" 为键登记分发回调
				webView.responseCallbacks.put("javascript:WebViewJavascriptBridge._fetchQueue();"
						.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", ""), dispatcher);
			}
			return true;
		} else {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// 取得WebViewJavascriptBridge.js代码
		Context context = view.getContext();
		String bridgeWebViewJsCodeString;
		InputStream is = null;
		try {
			is = context.getAssets().open("WebViewJavascriptBridge.js");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
			    // Kept lines are joined without newlines, so a whole-line // comment would
			    // otherwise swallow the rest of the script.
			    if (!line.matches("^\\s*\\/\\/.*")) { // 去掉JS行注解
			        sb.append(line);
			    }
			}
			reader.close();
			bridgeWebViewJsCodeString = sb.toString();
		} catch (Exception e) {
			bridgeWebViewJsCodeString = null;
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		view.loadUrl("javascript:" + bridgeWebViewJsCodeString);
		// 加载完js后，再加载原来的messageQueue
		List<BridgeMessage> startupMsg = webView.getStartupMessage();
		if (startupMsg != null) {
			for (BridgeMessage message : startupMsg) {
				webView.queueMessage(message);
			}
			// Clearing the list makes later handler replies go straight to queueMessage, because
			// BridgeMessageDispatcher checks for this null.
			webView.setStartupMessage(null);
		}
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
