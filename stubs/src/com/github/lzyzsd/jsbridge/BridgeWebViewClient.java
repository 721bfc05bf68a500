// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd.jsbridge): adds the bridge script
// to each finished page, giving it window.WebViewJavascriptBridge.callHandler (see BridgeWebView).
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private static final String SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},n=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(name,data,cb){var id='';"
            + "if(cb){id='cb'+(++n);cbs[id]=cb;}"
            + "if(data!=null&&typeof data!=='string')data=JSON.stringify(data);"
            + BridgeWebView.NATIVE + ".call(name,data==null?null:data,id);},"
            + "_reply:function(id,data){var cb=cbs[id];delete cbs[id];if(cb)cb(data);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    /** The client of the given view; the script goes to whichever page finishes. */
    public BridgeWebViewClient(BridgeWebView webView) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(SCRIPT, null);
    }
}
