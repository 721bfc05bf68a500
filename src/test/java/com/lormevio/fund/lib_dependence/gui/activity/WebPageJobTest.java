/*
 * Checks the app's web pages end to end on Robolectric. Links go in through ProtocolHandler, and
 * each test reads back the URL the web view loaded through its ShadowWebView. Bridge handlers are
 * called with page.call, and each reply is read as the last JavaScript the shadow evaluated. Link
 * and request handling go through the page's InternalWebViewClient. The "android" JavaScript
 * interface is called by reflection, for sharing and for user info, which is only given to pages
 * on the app's own host.
 */
package com.lormevio.fund.lib_dependence.gui.activity;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.base.BaseWebViewFragment;
import com.lormevio.fund.lib_dependence.gui.ScreenTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.message.MessageBoxActivity;
import com.lormevio.fund.lib_dependence.gui.activity.home.AdSpecialActivity;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages and ads opened from links, the page's bridge, and sharing from a page. */
public class WebPageJobTest extends ScreenTestBase {

    @Test
    public void openPagesAndShare() throws Exception {
        MainActivity main = main();
        // A plain http link to an adSpecial page opens AdSpecialActivity, and the web view must
        // load that URL unchanged.
        ProtocolHandler.handProtocol("http://26.gs.service.example/h5page/adSpecial/spring.html", main, null);
        AdSpecialActivity ad = next(AdSpecialActivity.class);
        assertEquals("http://26.gs.service.example/h5page/adSpecial/spring.html",
                shadowOf((WebView) ad.findViewById(R.id.web_view)).getLastLoadedUrl());
        ProtocolHandler.handProtocol("youyufund://webLink/openUrl?url=http%3A%2F%2F26.gs.service.example%2Fh5page%2Fhtml%2FnoviceGuide.html", main, null);
        WebViewActivity web = next(WebViewActivity.class);
        BridgeWebView page = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf((WebView) page);
        assertEquals("http://26.gs.service.example/h5page/html/noviceGuide.html", shadow.getLastLoadedUrl());

        // The third argument is the callback id. The reply comes back as a _reply call carrying
        // that id, once idle() has run the posted work.
        page.call("accountStatus", "", "1");
        idle();
        // The test user has not logged in or opened an account, so both statuses are 0.
        assertEquals("WebViewJavascriptBridge._reply(\"1\",\"{\\\"loginStatus\\\":0,\\\"openAccountStatus\\\":0}\")",
                shadow.getLastEvaluatedJavascript());
        page.call("source", "", "2");
        idle();
        assertEquals("WebViewJavascriptBridge._reply(\"2\",\"3\")", shadow.getLastEvaluatedJavascript());
        BaseWebViewFragment.InternalWebViewClient client = (BaseWebViewFragment.InternalWebViewClient) shadow.getWebViewClient();
        client.shouldOverrideUrlLoading(page, "youyufund://webLink/openMessageBox");
        assertStarts(MessageBoxActivity.class);
        // A webLink path with no handler starts no screen and shows a toast naming the path.
        client.shouldOverrideUrlLoading(page, "youyufund://webLink/openUserGuide");
        assertTrue(toastShown("未处理：/openUserGuide，请确认您的App为最新版本"));
        page.call("login", "", "");
        assertStarts(LoginActivity.class);
        // The client intercepts the favicon request and answers it itself with an image/png
        // response.
        assertEquals("image/png", client.shouldInterceptRequest(page, "http://26.gs.service.example/favicon.ico").getMimeType());

        Object android = shadow.getJavascriptInterface("android");
        // The interface is only known here as Object, so share is found and invoked by reflection.
        // The JSON carries two targets, with platformType "1" and "4".
        android.getClass().getMethod("share", String.class).invoke(android, "[{\"platformType\":\"1\",\"contentType\":\"2\","
                + "\"content\":{\"title\":\"新手指引\",\"url\":\"http://26.gs.service.example/h5page/html/noviceGuide.html\"}},"
                + "{\"platformType\":\"4\",\"content\":{\"title\":\"新手指引\"}}]");
        idle();
        waitForText(web, "QQ好友");
        click(web, "微信好友");
        // The first tap fails because no package named com.tencent.mm is installed in the shadow
        // package manager. Once one is installed, the same tap gets past that check and ends in
        // the cancel toast.
        assertTrue(toastShown("您的微信版本过低或未安装微信,请安装最新版微信后再试"));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(web.getPackageManager()).installPackage(weChat);
        click(web, "微信好友");
        assertTrue(toastShown("取消分享"));
    }

    @Test
    public void userInfoOnlyForTheAppsOwnPages() throws Exception {
        MainActivity main = main();
        ProtocolHandler.handProtocol("youyufund://webLink/openUrl?url=http%3A%2F%2F26.gs.service.example%2Fh5page%2Fhtml%2FnoviceGuide.html", main, null);
        WebViewActivity web = next(WebViewActivity.class);
        BridgeWebView page = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf((WebView) page);
        page.call("login", "", "");
        login(newUser());
        BaseWebViewFragment.InternalWebViewClient client = (BaseWebViewFragment.InternalWebViewClient) shadow.getWebViewClient();
        Object android = shadow.getJavascriptInterface("android");

        // onPageStarted sets the current page. getUserInfoArg carries the token for a page on the
        // app's host, and gives null once the page is on another host.
        client.onPageStarted(page, "http://26.gs.service.example/h5page/html/noviceGuide.html", null);
        String own = (String) android.getClass().getMethod("getUserInfoArg").invoke(android);
        assertTrue(own, own.contains(DataManager.getInstance().getAccountInfoRepo().getToken()));
        client.onPageStarted(page, "http://other-site.example/h5page/html/noviceGuide.html", null);
        assertNull(android.getClass().getMethod("getUserInfoArg").invoke(android));
    }
}
