/*
 * A WebView with the JsBridge support of BridgeWebView that adds no behavior of its own; both
 * constructors only forward to the superclass.
 */
package com.lormevio.fund.lib_dependence.gui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 应用内网页：带 JsBridge 的 WebView
 */
public class AppWebView extends BridgeWebView {

    public AppWebView(Context context) {
        super(context);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
