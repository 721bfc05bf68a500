/*
 * Hosts a web page in a bridge-enabled WebView with a toolbar, progress bar, error view and close
 * button, and links the page to the app's login and account state. Arguments from newInstance are
 * read in onCreate, and setupViews installs the clients and JavaScript interfaces before loading
 * the decoded URI. Page callbacks drive the title, progress, close button and error view, and
 * onPageStarted records mPageUrl for interface methods that run off the main thread. Bridge
 * handlers, JavaScript interfaces and callJsMethod carry login and account data between page and
 * app, and isOwnPage limits user data to pages on the app's own origins.
 */
package com.lormevio.fund.lib_dependence.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.common.UserInfoArgForHtml;
import com.lormevio.fund.lib_dependence.config.Config;
import com.lormevio.fund.lib_dependence.event.LoginEvent;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterFragment;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.gui.widget.AppWebView;
import com.lormevio.fund.lib_dependence.thirdparty.ShareHelper;
import com.lormevio.fund.lib_dependence.thirdparty.data.AccountInfoRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.JsonUtil;
import com.lormevio.fund.lib_dependence.utils.LogUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.navigator.ActivityResult;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 公共的WebViewFragment providers a basic web page here.
 */

public class BaseWebViewFragment extends PresenterFragment<BaseView, BasePresenterImpl<BaseView>> implements View.OnKeyListener, View.OnClickListener {

    /**
     * Argument keys shared by newInstance and onCreate; subclasses can use them to build the same
     * arguments.
     */
    protected final static String URI_DATA = "uri_data";
    protected final static String DEFAULT_TITLE = "default_title";

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    @BindView(R.id.tv_close)
    TextView mTvClose;

    @BindView(R.id.web_view)
    AppWebView mWebView;

    @InstanceState
    protected Uri mUri;

    //如果这个地方为空，在界面加载ready以后再设置Title
    @InstanceState
    protected String mDefaultTitle;

    @BindView(R.id.view_error)
    FrameLayout mViewError;

    //是否使用网页动态的标题。
    private boolean isUseDynamicTitle = true;

    /**
     * Shorthand that always asks for a dynamic title, so the page title replaces defaultTitle once
     * it arrives.
     */
    public static BaseWebViewFragment newInstance(Uri uri, String defaultTitle) {
        return newInstance(uri, defaultTitle, true);
    }

    public static BaseWebViewFragment newInstance(Uri uri, String defaultTitle, boolean isUseDynamicTitle) {
        Bundle args = new Bundle();
        args.putParcelable(URI_DATA, uri);
        args.putString(DEFAULT_TITLE, defaultTitle);
        // This key is always written here, so onCreate's fallback of "dynamic when the title is
        // empty" applies only to arguments built some other way.
        args.putBoolean("isUseDynamicTitle", isUseDynamicTitle);
        BaseWebViewFragment fragment = new BaseWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BasePresenterImpl<BaseView> onCreatePresenter() {
        return new BasePresenterImpl<>();
    }

    /**
     * Last decoded start URL. It stays "about:blank" until loadUrl succeeds in decoding, and the
     * error view's retry compares the current URL against it.
     */
    private String mDecode = "about:blank";

    //当前主页面的地址，JS接口不在主线程上运行，取不到mWebView.getUrl()
    private volatile String mPageUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && savedInstanceState == null) {
            mDefaultTitle = getArguments().getString(DEFAULT_TITLE);
            mUri = getArguments().getParcelable(URI_DATA);
            //如果标题参数为空，则强制使用动态标题
            isUseDynamicTitle = getArguments().getBoolean("isUseDynamicTitle", StringUtil.isEmpty(mDefaultTitle));
        }

        // Registered here and unregistered in onDestroy, so LoginEvent can arrive even while there
        // is no view; handleLoginEvent checks mWebView for that reason.
        EventBus.getDefault().register(this);
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.common_webview_layout,
                container,
                false);
        // The unbinder is released in onDestroyView after the WebView is torn down.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();

        // Back-key handling for in-page history is done by onKey.
        mWebView.setOnKeyListener(this);

        registerAccountStatusHandler();
    }

    /**
     * Payload for the "accountStatus" bridge handler: each field is 1 when the condition holds and
     * 0 otherwise, and the object is serialized with JsonUtil.
     */
    class AccountStatus {
        /**
         * loginStatus : 1
         * openAccountStatus : 1
         */
        private int loginStatus;
        private int openAccountStatus;

        public int getLoginStatus() {
            return loginStatus;
        }

        public void setLoginStatus(int loginStatus) {
            this.loginStatus = loginStatus;
        }

        public int getOpenAccountStatus() {
            return openAccountStatus;
        }

        public void setOpenAccountStatus(int openAccountStatus) {
            this.openAccountStatus = openAccountStatus;
        }
    }

    /**
     * Registers three bridge handlers that the page can call by name.
     */
    private void registerAccountStatusHandler() {
        // Replies with the current flags, e.g. logged in but no account opened gives loginStatus 1
        // and openAccountStatus 0.
        mWebView.registerHandler("accountStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                AccountStatus status = new AccountStatus();
                status.setLoginStatus(BaseApplication.get().isLogin() ? 1 : 0);
                status.setOpenAccountStatus(BaseApplication.get().isAccountOpen() ? 1 : 0);
                function.onCallBack(JsonUtil.toJsonString(status));
            }
        });

        // Starts the login flow and never calls function back, so the page learns the result only
        // through a reload triggered by LoginEvent.
        mWebView.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                navigationToLogin();
            }
        });

        // Always replies with the fixed string "3", whatever data is sent.
        mWebView.registerHandler("source", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("3");
            }
        });
    }

    /**
     * Runs on the main thread, so the reload touches the WebView on its own thread; the page then
     * reads the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent loginEvent) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Clients and interfaces are installed before loadUrl, so the first load already goes through
     * them. Both Java objects are exposed to page script, under the names "android" and
     * "belnorex".
     */
    @SuppressLint("AddJavascriptInterface")
    private void setupViews() {
        //开启硬件加速
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        //默认标题
        if (!StringUtil.isEmpty(getWebTitle())) {
            mTitleBar.setAppTitle(getWebTitle());
        }

        // Makes the toolbar the action bar; its navigation click goes to onClick, which steps back
        // in history or finishes the activity.
        mActivity.setSupportActionBar(mTitleBar);
        mTitleBar.setNavigationOnClickListener(this);
        mTvClose.setVisibility(View.GONE);


        // WebChromeClient reports progress from 0 to 100, so setting max to 100 lets values pass
        // straight through.
        mProgressBar.setMax(100);
        mWebView.setWebChromeClient(new InternalWebChromeClient());
        mWebView.setWebViewClient(new InternalWebViewClient(mWebView));
        mWebView.addJavascriptInterface(new ShareJsInterface(), "android");
        mWebView.addJavascriptInterface(new SourceAppJsInterface(), "belnorex");

        loadUrl();
    }

    /**
     * Resets the error view and shows the WebView before loading, which lets the error view's
     * retry reuse this method. Nothing loads when getUri() is null.
     */
    protected void loadUrl() {
        mViewError.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        if (getUri() != null) {
            try {
                // URLDecoder turns percent escapes into characters and '+' into a space, so
                // "a%20b+c" becomes "a b c". If decoding fails, the previous mDecode is loaded
                // instead.
                mDecode = URLDecoder.decode(getUri().toString(), "utf-8");
                LogUtil.i("webUrl", mDecode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mWebView.loadUrl(mDecode);
        }
    }

    protected Uri getUri() {
        return mUri;
    }

    public void setUri(Uri mUri) {
        this.mUri = mUri;
    }

    protected String getWebTitle() {
        return mDefaultTitle;
    }

    public AppWebView getWebView() {
        return mWebView;
    }

    //是否使用动态标题
    public void setUseDynamicTitle(boolean useDynamicTitle) {
        this.isUseDynamicTitle = useDynamicTitle;
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    /**
     * Clients are detached before destroy, so late callbacks do not reach views that unbind is
     * about to clear.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.clearHistory();
            mWebView.destroy();
        }

        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the back key only while the WebView has history; otherwise it returns false and the
     * host handles back.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            // Both down and up events are consumed, but only the down event navigates, so one
            // press moves back exactly one page.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                mWebView.goBack();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mActivity.finish();
        }
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        mActivity.finish();
    }

    public AppToolbar getTitleBar() {
        return mTitleBar;
    }

    /**
     * Updates the close button and, if enabled, the toolbar title each time a page reports its
     * title.
     */
    private class InternalWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The close button appears once there is history to go back through, offering a way to
            // finish in one tap instead of stepping back.
            if (view.canGoBack()) {
                mTvClose.setVisibility(View.VISIBLE);
            } else {
                mTvClose.setVisibility(View.GONE);
            }

            if (isUseDynamicTitle) {
                mTitleBar.setAppTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mProgressBar.setProgress(newProgress);
        }
    }

    /**
     * Extends the bridge client so bridge traffic still goes through the superclass while custom
     * schemes, favicons, errors and page progress are handled here.
     */
    public class InternalWebViewClient extends BridgeWebViewClient {

        public InternalWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // URLs with these two scheme prefixes are passed to ProtocolHandler, and returning
            // true stops the WebView from loading them itself.
            if (url.startsWith("youyufund") || url.startsWith("youyuinvest")) {
                ProtocolHandler.handProtocol(url, mActivity, new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        /**
         * On Lollipop and later, favicon requests from subframes get the bundled
         * "empty_favicon.ico"; returning null lets every other request load normally.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri url = request.getUrl();
                if (!request.isForMainFrame() && url != null && url.getPath() != null) {
                    if ((url.getPath().endsWith("/favicon.ico"))) {
                        try {
                            return new WebResourceResponse(
                                    "image/png",
                                    null,
                                    new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 当获取asset文件夹下面的图标不成功的时候继续加载
                            return null;
                        }
                    }
                }
            }
            return null;
        }


        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The string overload has no frame information, so any URL containing "/favicon.ico"
            // (case ignored) gets the bundled icon, main frame included.
            if (url.toLowerCase().contains("/favicon.ico")) {
                try {
                    return new WebResourceResponse(
                            "image/png",
                            null,
                            new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                } catch (Exception e) {
                    e.printStackTrace();
                    // 当获取asset文件夹下面的图标不成功的时候继续加载
                    return null;
                }
            }
            return null;
        }

        /**
         * On Lollipop and later only main-frame failures show the error view, so a failed
         * subresource does not hide a page that loaded.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (request.isForMainFrame()) {
                    loadErrorView();
                }
            } else {
                loadErrorView();
            }
        }

        /**
         * The older overload shows the error view for every error it receives.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadErrorView();

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri url = request.getUrl();
                // A failing subframe favicon is only logged, a main-frame HTTP error shows the
                // error view, and other subframe HTTP errors are ignored.
                if (!request.isForMainFrame() && url != null && url.getPath() != null && url.getPath().endsWith("/favicon.ico")) {
                    // ignore
                    LogUtil.d("favicon", "favicon.ico 请求错误" + errorResponse.getStatusCode() +
                            "--" + errorResponse.getReasonPhrase());
                } else if (request.isForMainFrame()) {
                    loadErrorView();
                }
            } else {
                loadErrorView();
            }
        }

        /**
         * Swaps the WebView for the error view and replaces the retry listener each time it runs.
         */
        private void loadErrorView() {
            mWebView.setVisibility(View.GONE);
            mViewError.setVisibility(View.VISIBLE);

            mViewError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the failed page is still the start URL, loadUrl loads it again from
                    // scratch; otherwise the views are restored and the current page is reloaded.
                    if (mDecode.equals(mWebView.getUrl())) {
                        loadUrl();
                    } else {
                        mViewError.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                        mWebView.reload();
                    }
                }
            });
        }


        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Stored here on the main thread and read by the JavaScript interface methods on
            // another thread, which is why the field is volatile.
            mPageUrl = s;
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Methods the page calls through the "android" object; the user-data methods check mPageUrl
     * first.
     */
    public class ShareJsInterface {

        @JavascriptInterface
        public void share(String applist) {
            if (StringUtil.isEmpty(applist)) {
                return;
            }
            ShareHelper.share(applist, R.id.ll_container, getChildFragmentManager());
        }

        /**
         * Returns null when getClientId() is empty or the current page fails isOwnPage; otherwise
         * the JSON from makeUserInfoArgForHtmlJson.
         */
        @JavascriptInterface
        public String getUserInfoArg() {
            if (StringUtil.isEmpty(getClientId()) || !isOwnPage(mPageUrl)) {
                return null;
            } else {
                return makeUserInfoArgForHtmlJson();
            }
        }

        //		如果本地未登录，判断一下用户登录状态,返回：true-已登录，false-未登录
        @JavascriptInterface
        public boolean checkUserLoginStatus() {
            return !StringUtil.isEmpty(getClientId());
        }

        /**
         * Opens the login activity and reports back by calling onLoginSuccess, onLoginCancel or
         * onLoginError in the page.
         */
        @JavascriptInterface
        public void login() {
            navigator()
                    .navigateToLoginActivity()
                    .subscribe(new BaseObserver<ActivityResult>() {
                        @Override
                        public void onNext(ActivityResult activityResult) {
                            super.onNext(activityResult);
                            if (activityResult.checkResultOk()) {
                                // User data goes only to an own page; any other page receives the
                                // argument null.
                                callJsMethod("onLoginSuccess", isOwnPage(mPageUrl) ? makeUserInfoArgForHtmlJson() : null, null);
                            } else {
                                callJsMethod("onLoginCancel", null, null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callJsMethod("onLoginError", null, null);
                        }
                    });
        }
    }

    /**
     * Exposed as "belnorex" and returns the package name with its first 15 characters removed.
     */
    public class SourceAppJsInterface {
        @JavascriptInterface
        public String getSourceApp() {
            String packageName = mActivity.getPackageName();
            // A name of exactly 15 characters returns an empty string; a shorter one throws back
            // into the calling script.
            if (packageName.length() < 15) {
                throw new IllegalArgumentException("Check the package name!");
            }
            return packageName.substring(15);
        }
    }

    /**
     * methodParams is inserted as raw script, so it must already be a valid expression, such as a
     * JSON object; callback may be null.
     */
    public void callJsMethod(String methodName, String methodParams, ValueCallback<String> callback) {
        // A null methodParams becomes the text "null", e.g. "onLoginCancel" gives
        // "javascript:onLoginCancel(null)"; under evaluateJavascript the prefix parses as a script
        // label, so the call still runs.
        String codeText = String.format("javascript:%s(%s)", methodName, methodParams);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.loadUrl(codeText);
        } else {
            mWebView.evaluateJavascript(codeText, callback);
        }
    }

    //用户信息只交给本应用自己的网页：与当前环境（正式/测试）的接口地址、UrlUtil的H5页面地址或有余宝页面地址同源
    private static boolean isOwnPage(String url) {
        if (url == null) {
            return false;
        }
        // Compares only scheme, host and port against each allowed URL; the path is ignored. A
        // null url returns false.
        Uri page = Uri.parse(url);
        String apiUrl = DataManager.getInstance().getConfigRepo().isBaseUrlRelease() ? Config.BASE_URL_RELEASE : Config.BASE_URL_DEBUG;
        // Allowed origins are the current API base URL (release or debug, as the config repo says)
        // plus the two page URLs from UrlUtil.
        for (String ownUrl : new String[]{apiUrl, UrlUtil.getUserGuideUrl(), UrlUtil.getYouyubaoProblemUrl()}) {
            Uri own = Uri.parse(ownUrl);
            if (own.getScheme().equals(page.getScheme()) && own.getHost().equalsIgnoreCase(page.getHost())
                    && own.getPort() == page.getPort()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the user-data JSON from AccountInfoRepo, including the token; callers first check
     * isOwnPage.
     */
    private String makeUserInfoArgForHtmlJson() {
        UserInfoArgForHtml userInfoArgForHtml = new UserInfoArgForHtml();
        final AccountInfoRepo accountInfoRepo = DataManager.getInstance().getAccountInfoRepo();
        userInfoArgForHtml.setClientid(accountInfoRepo.getClientId());
        userInfoArgForHtml.setAppid(accountInfoRepo.getAppId());
        userInfoArgForHtml.setTel(accountInfoRepo.getPhoneNumber());
        userInfoArgForHtml.setToken(accountInfoRepo.getToken());
        return JsonUtil.toJsonString(userInfoArgForHtml);
    }
}
