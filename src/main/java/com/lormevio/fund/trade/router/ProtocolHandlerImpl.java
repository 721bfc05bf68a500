/*
 * Dispatches URL strings by scheme. The app's own scheme goes to handleAppProtocol, which opens a
 * screen chosen by host and path. http and https go to handleHttpProtocol, and any other scheme
 * shows a toast when the context is a RemindView. For the app scheme, only the webLink host is
 * acted on.
 */
package com.lormevio.fund.trade.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.router.IProtocolHandler;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.gui.activity.FundTradeQueryActivity;

public class ProtocolHandlerImpl implements IProtocolHandler {

    private static final String APP_PROTOCOL_PREFIX = "youyufund";
    private static final String HTTP_PROTOCOL_PREFIX = "http";
    private static final String HTTPS_PROTOCOL_PREFIX = "https";
    private static final String HOST_WEB_LINK = "webLink";

    @Override
    public void handProtocol(Context context, String url) {
        Uri uri = Uri.parse(url);
        String schema = uri.getScheme();
        // The scheme is compared case-sensitively with equals called on the constant, so a null
        // scheme from a relative URL falls through to the else branch.
        if (APP_PROTOCOL_PREFIX.equals(schema)) {
            handleAppProtocol(uri, context);
        } else if (HTTP_PROTOCOL_PREFIX.equals(schema) || HTTPS_PROTOCOL_PREFIX.equals(schema)) {
            handleHttpProtocol(uri, context);
        } else {
            if (context instanceof RemindView) {
                ((RemindView) context).showToast("unKnown : " + uri.toString());
            }
        }
    }

    private void handleHttpProtocol(Uri uri, Context context) {
    }

    private void handleAppProtocol(Uri uri, Context context) {
        String host = uri.getHost();
        // Any other host, or a null context, returns with no toast.
        if (HOST_WEB_LINK.equals(host) && context != null) {
            boolean pathHandled = false;
            String path = uri.getPath();
            if ("/main".equals(path)) {
                pathHandled = true;
                context.startActivity(MainActivity.newIntent(context));
            } else if ("/tradeQuery".equals(path)) {
                String querryFlag = getQueryParamString(uri, "tradeQueryFlag");
                if (StringUtil.canParseInt(querryFlag)){
                    pathHandled = true;
                    context.startActivity(FundTradeQueryActivity.newIntent(context, Integer.valueOf(querryFlag)));
                }
            }

            // The early return skips the fallback toast for a path that was handled.
            if (pathHandled) {
                return;
            }

            if (context instanceof RemindView) {
                ((RemindView) context).showToast("未处理：" + path);
            }
        }
    }

    private static Long getQueryParamLong(Uri uri, String key) {
        try {
            return Long.valueOf(uri.getQueryParameter(key));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * Both null and an empty string return defaultValue.
     */
    private static String getQueryParamString(Uri uri, String key, String defaultValue) {
        String value = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value))
            return defaultValue;
        return value;
    }

    private static String getQueryParamString(Uri uri, String key) {
        return getQueryParamString(uri, key, "");
    }
}
