// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge): a WebView that keeps named
// BridgeHandlers. The page calls them with
//   WebViewJavascriptBridge.callHandler(name, data, function (answer) {...})
// (the script BridgeWebViewClient adds to each page); the handler runs on the main thread and its
// CallBackFunction answer goes back to the page's function.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String NATIVE = "_bridgeNative";
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        mHandlers.put(name, handler);
    }

    /** Called by the page's script, off the main thread. */
    @JavascriptInterface
    public void call(final String name, final String data, final String callbackId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BridgeHandler handler = mHandlers.get(name);
            if (handler != null) {
                handler.handler(data, answer -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + ","
                                + JSONObject.quote(answer) + ")", null);
                    }
                });
            }
        });
    }
}
