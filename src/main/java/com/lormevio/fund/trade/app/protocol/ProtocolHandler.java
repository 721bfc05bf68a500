/*
 * Routes a link string or Uri to a screen by its scheme. A youyufund link goes to the app-protocol
 * table, http(s) opens a web page, and anything else produces a toast when the context is a
 * RemindView. App links must use host webLink and are matched by exact path. Paths not handled
 * here, or marked unhandled, go to the optional ActionHandler; ActionHandlerImpl forwards
 * purchase, plan, wallet and detail requests to a BasePresenter. Only when that handler also
 * declines is a toast shown with the path. The openUrl path feeds its url parameter back through
 * handProtocol, so one link can wrap another.
 */
package com.lormevio.fund.trade.app.protocol;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.gui.activity.account.message.MessageBoxActivity;
import com.lormevio.fund.trade.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.trade.gui.activity.fund.QuickBuyActivity;
import com.lormevio.fund.trade.gui.activity.fund.company.FundManagerActivity;
import com.lormevio.fund.trade.gui.activity.fund.compare.FundChooseCompareActivity;
import com.lormevio.fund.trade.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.trade.gui.activity.fund.profitanalysis.ProfitAnalysisActivity;
import com.lormevio.fund.trade.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.trade.gui.activity.home.AdSpecialActivity;
import com.lormevio.fund.trade.gui.activity.image.FeedbackActivity;
import com.lormevio.fund.trade.gui.activity.mine.assets.FundHoldingActivity;
import com.lormevio.fund.trade.gui.activity.wallet.WalletAssetDetailActivity;
import com.lormevio.fund.trade.gui.activity.wallet.WalletHomeActivity;
import com.lormevio.fund.trade.gui.activity.wallet.WalletIncomeDetailActivity;
import com.lormevio.fund.trade.gui.activity.wallet.WalletIntroduceHomeActivity;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.RemindView;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;

import java.math.BigDecimal;

/**
 * 处理 app 内部协议与 http(s) 链接的跳转
 */

public class ProtocolHandler {


    private static final String HTTP_PROTOCOL_PREFIX = "http";

    private static final String HTTPS_PROTOCOL_PREFIX = "https";

    /**
     * Scheme compared by exact equality, so case must match.
     */
    private static final String APP_PROTOCOL_PREFIX="youyufund";

    /**
     * The only host accepted; links with other hosts are silently ignored.
     */
    private static final String HOST_WEB_LINK ="webLink";



    /**
     * The scheme is checked in a fixed order (app, http, https), and each branch returns so that
     * exactly one handler runs. A null scheme, as in a relative link, matches none and reaches the
     * toast.
     */
    public static void handProtocol(@NonNull Uri uri, @Nullable Context context, @Nullable ActionHandler actionHandler) {
        String scheme = uri.getScheme();

        if (APP_PROTOCOL_PREFIX.equals(scheme)) {
            handleAppProtocol(uri, context, actionHandler);
            return;
        }

        if (HTTP_PROTOCOL_PREFIX.equals(scheme)||HTTPS_PROTOCOL_PREFIX.equals(scheme)) {
            handleHttpProtocol(uri, context);
            return;
        }


        // The toast is only possible when the context itself implements RemindView; otherwise
        // unknown links are dropped without feedback.
        if (context instanceof RemindView) {
            RemindView remindView = (RemindView) context;
            remindView.showToast("unKnown : "+uri.toString());
        }


    }

    /**
     * Without a context no activity can start, so the link is dropped.
     */
    private static void handleHttpProtocol(Uri uri, Context context) {

        if (context == null) {
            return;
        }

        // A substring test on the path, so any http(s) path containing adSpecial opens the
        // special-topic screen and logs a statistics event. All other paths open the generic web
        // view with an empty title.
        if (uri.getPath().contains("adSpecial")) {
            ApiFactory.getStatisticsApi().onEvent(context, "special_subject");
            context.startActivity(AdSpecialActivity.newIntent(context, uri));
        } else {
            context.startActivity(WebViewActivity.newIntent(context, uri, ""));
        }
    }


    /**
     * String entry point; null or empty input is ignored before parsing, so it never reaches the
     * unknown-link toast.
     */
    public static void handProtocol(@Nullable String uri, @Nullable Context context, ActionHandler actionHandler) {

        if(TextUtils.isEmpty(uri)){
            return;
        }

        handProtocol(Uri.parse(uri), context, actionHandler);
    }

    /**
     * [host]：[path]
     * webLink:/openFundManager?fundCode=88888&managerId=111
     * 未在此处理的路径交给 actionHandler，仍未处理时提示
     */
    private static void handleAppProtocol(@NonNull Uri uri, @Nullable Context context, ActionHandler actionHandler) {

        String host = uri.getHost();

        // The host is checked before the context, so a foreign host is ignored even when a context
        // is present.
        if (!HOST_WEB_LINK.equals(host)) {
            return;
        }

        if (context == null) {
            return;
        }

        String path = uri.getPath();
        // Starts true and is cleared by branches that defer to the action handler; every branch
        // that starts an activity leaves it true.
        boolean handled = true;
        // The one-argument getQueryParamString turns a missing parameter into "", while
        // openFundManager passes null as its default, so these screens can receive different
        // blanks.
        if ("/openFundManager".equals(path)) {
            context.startActivity(FundManagerActivity.newInstance(context, "1", getQueryParamString(uri, "fundCode", null), getQueryParamString(uri, "managerId", null), null));
        } else if ("/openFundThemeProtocol".equals(path)) {
            // 打开主题基金协议
            context.startActivity(FundThemeDetailActivity.newIntent(context, getQueryParamString(uri, "themeId")));
        } else if ("/openFundRankProtocol".equals(path)) {
            // 打开基金排行
            context.startActivity(FundRankActivity.newIntent(context, 1, getQueryParamString(uri, "fundTypeCode")));
        } else if ("/openQuickBuyProtocol".equals(path)) {
            // This branch reads no query parameters; the 0 and "home_page" are fixed.
            context.startActivity(QuickBuyActivity.newIntent(context, 0, "home_page"));
        } else if ("/openFundCompareProtocol".equals(path)) {
            context.startActivity(FundChooseCompareActivity.newIntent(context, null));
        } else if ("/openSafetyGuarantee".equals(path)) {
            context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getSafeGuaranteeUrl()), "安全保障"));
            ApiFactory.getStatisticsApi().onEvent(context, "home_safety_ensure");
        } else if ("/openUserGuide".equals(path)) {
            // The paths marked unhandled are left to actionHandler. ActionHandlerImpl covers
            // /openFundDetail, /purchaseFund, /regularInvestFund and /openYouyubao, but
            // /openUserGuide and the two back-route protocol paths are not matched there and end
            // in the toast.
            handled = false;
        } else if ("/openFundDetail".equals(path)) {
            // 基金详情
            handled = false;
        } else if ("/purchaseFund".equals(path)) {
            // 购买基金
            handled = false;
        } else if ("/regularInvestFund".equals(path)) {
            // 基金定投
            handled = false;
        } else if ("/openUserServeProtocol".equals(path)) {
            ApiFactory.getStatisticsApi().onEvent(context, "register_protocol");
            context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getUserServiceAgreementUrl()), "用户服务协议"));
        } else if ("/openInvestorProtocol".equals(path)) {
            ApiFactory.getStatisticsApi().onEvent(context, "register_protocol");
            context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getInvestorInterestAgreementUrl()), "投资人权益须知"));


        } else if ("/openBelnorexFundProtocol".equals(path)) {
            // 用户协议：回退路由设置 - 优玉基金用户服务协议
            handled = false;

        } else if ("/openBindBankCardProtocol".equals(path)) {
            // 用户协议：回退路由设置 - 绑定银行卡用户服务协议
            handled = false;
        } else if ("/openQuickEncashmentProtocol".equals(path)) {
            // 用户协议：快速转出协议 - 快速转出协议
            context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getQuickCashProtocolUrl()), null));
        } else if ("/openBackRouteSettingUserServeProtocol".equals(path)) {
            // 用户协议：回退路由设置 - 用户服务协议
            context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getRepaymentModeUrl()), "用户服务协议"));

        } else if ("/openWallet".equals(path)) {

            context.startActivity(WalletHomeActivity.newIntent(context));

        } else if ("/openInformationDetail".equals(path)) {
            // 新闻资讯详情
            context.startActivity(InformationDetailActivity.newIntent(context, getQueryParamString(uri, "informationId")));

        } else if ("/feedback".equals(path)) {
            //意见反馈
            context.startActivity(FeedbackActivity.newIntent(context));
        } else if ("/openFundRank".equals(path)) {
            // 打开基金排行
            context.startActivity(FundRankActivity.newIntent(context, 1));
        } else if ("/openYouyubao".equals(path)) {
            // 打开玉基宝，交给 actionHandler 处理
            handled = false;
        } else if ("/openUrl".equals(path)) {
            //  打开页面
            Uri url = Uri.parse(getQueryParamString(uri, "url"));
            if (!"/openUrl".equals(url.getPath())) {
                handProtocol(url, context, actionHandler);
            } else {
                // 不再嵌套打开，交给 actionHandler 处理
                handled = false;
            }

        } else if ("/openMessageBox".equals(path)) {
            // 消息盒子
            context.startActivity(MessageBoxActivity.newIntent(context));
        } else if ("/openUrlInfo".equals(path)) {
            // 以资讯详情页打开链接
            context.startActivity(InformationDetailActivity.newIntent(context, Uri.parse(getQueryParamString(uri, "url"))));
        } else if ("/openFundHoldingDetail".equals(path)) {
            // 基金持仓详情
            context.startActivity(FundHoldingActivity.newIntent(context, getQueryParamString(uri, "productCode")));
        } else if ("/openYouyubaoIncomeDetail".equals(path)) {
            // 打开优玉报-收益明细
            context.startActivity(WalletIncomeDetailActivity.newIntent(context));
        } else if ("/openYouyubaoAssetDetail".equals(path)) {
            // 打开优玉报-资产明细
            context.startActivity(WalletAssetDetailActivity.newIntent(context));
        } else if ("/openFundProfitPotential".equals(path)) {
            //打开基金盈利潜力
            context.startActivity(ProfitAnalysisActivity.newIntent(context));

        } else if ("/openWalletIntroduce".equals(path)) {
            //打开零钱宝-产品介绍
            context.startActivity(WalletIntroduceHomeActivity.newIntent(context));

        } else {
            handled = false;
        }

        // Falls through only for paths this table did not act on.
        if (handled) {
            return;
        }

        if (actionHandler != null) {
            // A false return from the handler, or a null handler, leads to the toast below.
            boolean innerHanded = actionHandler.onHandAction(uri);
            if (innerHanded) {
                return;
            }
        }

        if (context instanceof RemindView) {
            RemindView remindView = (RemindView) context;
            remindView.showToast("未处理：" + path);
        }


    }

    /**
     * Holds the presenter passed to its constructor and turns app-link paths into presenter
     * requests. Its return value tells handleAppProtocol whether to skip the fallback toast.
     */
    public static class ActionHandlerImpl implements ActionHandler {

        BasePresenter presenter;

        public ActionHandlerImpl(BasePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean onHandAction(Uri uri) {
            String path = uri.getPath();
            boolean handed = true;
            if ("/purchaseFund".equals(path)) {
                String purchaseAmountStr = getQueryParamString(uri, "purchaseAmount");
                // An empty or missing amount becomes null. For purchaseAmount=100 the request
                // carries BigDecimal 100. A non-numeric value makes the BigDecimal constructor
                // throw NumberFormatException, which is not caught here.
                BigDecimal purchaseAmount = StringUtil.isEmpty(purchaseAmountStr) ? null : new BigDecimal(purchaseAmountStr);
                presenter.requestPurchase(getQueryParamString(uri, "fundCode"), purchaseAmount);
            } else if ("/regularInvestFund".equals(path)) {
                presenter.requestCreatePlan(getQueryParamString(uri, "fundCode"));
            } else if ("/openYouyubao".equals(path)) {
                presenter.requestNavigateToYouyubao(true);
            } else if ("/openFundDetail".equals(path)) {
                // A missing fundCode reaches the presenter as "", because the one-argument helper
                // never returns null.
                presenter.requestNavigateToProductDetail(getQueryParamString(uri, "fundCode"),0);
            } else {
                handed = false;
            }
            return handed;
        }
    }

    /**
     * Returning true stops further handling; false lets the caller show the unhandled toast.
     */
    public interface ActionHandler {
        boolean onHandAction(Uri uri);
    }

    /**
     * Any parse failure yields -1. A missing parameter also gives -1, because Long.valueOf(null)
     * throws NumberFormatException.
     */
    private static Long getQueryParmaLong(Uri uri, String name) {
        try {
            return Long.valueOf(uri.getQueryParameter(name));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1L;
    }


    private static String getQueryParamString(Uri uri, String name, String defaultValue) {
        String value = uri.getQueryParameter(name);
        // A missing parameter (null) and an empty value both count as absent and get the default.
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    private static String getQueryParamString(Uri uri, String name) {

        return getQueryParamString(uri, name, "");

    }
}
