/*
 * Turns a URI into a screen or an action, all through static methods with no shared state.
 * handProtocol picks a route by scheme. The two app schemes go to handleAppProtocol, http and
 * https open an ad page or a web view, and any other scheme only produces a toast. In
 * handleAppProtocol the path chooses an Activity to start. Paths it does not start itself are
 * offered to an ActionHandler, such as ActionHandlerImpl, which turns them into BasePresenter
 * requests. If that handler declines, the user sees a toast asking them to update.
 */
package com.lormevio.fund.lib_dependence.app.protocol;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.message.MessageBoxActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.QuickBuyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.company.FundManagerActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.compare.FundChooseCompareActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.profitanalysis.ProfitAnalysisActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.home.AdSpecialActivity;
import com.lormevio.fund.lib_dependence.gui.activity.image.FeedbackActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.assets.FundHoldingActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.WalletAssetDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.WalletHomeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.WalletIncomeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.WalletIntroduceHomeActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;

import java.math.BigDecimal;

public class ProtocolHandler {
    /**
     * Both app scheme prefixes are routed identically.
     */
    private static final String APP_PROTOCOL_PREFIX = "youyufund";
    private static final String APP_INVEST_PROTOCOL_PREFIX = "youyuinvest";
    private static final String HOST_WEB_LINK = "webLink";
    private static final String HTTP_PROTOCOL_PREFIX = "http";
    private static final String HTTPS_PROTOCOL_PREFIX = "https";

    /**
     * The scheme is matched with equals, so case counts. A URI with no scheme yields null and
     * falls into the final branch.
     */
    public static void handProtocol(@NonNull Uri uri, @Nullable Context context, @Nullable ActionHandler actionHandler) {
        String scheme = uri.getScheme();
        if(APP_PROTOCOL_PREFIX.equals(scheme) || APP_INVEST_PROTOCOL_PREFIX.equals(scheme)) {
            handleAppProtocol(uri, context, actionHandler);
        }else if(HTTP_PROTOCOL_PREFIX.equals(scheme) || HTTPS_PROTOCOL_PREFIX.equals(scheme)){
            handleHttpProtocol(uri, context);
        }else {
            // With a null context, or one that is not a RemindView, an unknown scheme is dropped
            // silently.
            if(context instanceof RemindView){
                RemindView remindView = (RemindView) context;
                remindView.showToast("unKnown : " + uri.toString());
            }
        }
        return;
    }

    /**
     * A null context makes this a no-op. Any path containing "adSpecial", e.g. "/x/adSpecial/1",
     * logs an event and opens AdSpecialActivity. Everything else opens a web view with an empty
     * title.
     */
    private static void handleHttpProtocol(Uri uri, Context context) {
        if(context == null) return;
        if(uri.getPath().contains("adSpecial")){
            ApiFactory.getStatisticsApi().onEvent(context, "special_subject");
            context.startActivity(AdSpecialActivity.newIntent(context, uri));
        }else {
            context.startActivity(WebViewActivity.newIntent(context, uri, ""));
        }
    }

    /**
     * A null or empty string returns before parsing, so nothing happens and no toast is shown.
     */
    public static void handProtocol(@Nullable String protocolUrl, @Nullable Context context, ActionHandler actionHandler) {
        if (TextUtils.isEmpty(protocolUrl))
            return;
        handProtocol(Uri.parse(protocolUrl), context, actionHandler);
    }

    /**
     * Only host "webLink" with a non-null context is acted on. Any other host, or a null context,
     * returns without consulting the ActionHandler or showing a toast. canNotHandled is cleared on
     * entry and set back to true by branches that leave the URI to the ActionHandler.
     */
    private static void handleAppProtocol(@NonNull Uri uri, @Nullable Context context, ActionHandler actionHandler){
        boolean canNotHandled = true;
        String host = uri.getHost();
        String path = uri.getPath();
        if(HOST_WEB_LINK.equals(host) && context != null) {
            canNotHandled = false;
            if ("/openFundManager".equals(path)) {
                // Here fundCode and managerId default to null when missing or empty, while the
                // other branches default to "".
                context.startActivity(FundManagerActivity.newInstance(context, "1", getQueryParamString(uri, "fundCode", null), getQueryParamString(uri, "managerId", null), null));
            } else if ("/openFundThemeProtocol".equals(path)) {
                context.startActivity(FundThemeDetailActivity.newIntent(context, getQueryParamString(uri, "themeId")));
            } else if ("/openFundRankProtocol".equals(path)) {
                context.startActivity(FundRankActivity.newIntent(context, 1, getQueryParamString(uri, "fundTypeCode")));
            } else if("/openQuickBuyProtocol".equals(path)){
                context.startActivity(QuickBuyActivity.newIntent(context, 0, "home_page"));
            }else if("/openFundCompareProtocol".equals(path)){
                context.startActivity(FundChooseCompareActivity.newIntent(context, null));
            } else if ("/openSafetyGuarantee".equals(path)) {
                context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getSafeGuaranteeUrl()), "安全保障"));
                // The statistics event is logged after the activity has been started.
                ApiFactory.getStatisticsApi().onEvent(context, "home_safety_ensure");
            } else if ("/openUserGuide".equals(path)) {
                // openUserGuide, openFundDetail, purchaseFund and regularInvestFund all fall
                // through to the ActionHandler. ActionHandlerImpl handles the last three.
                canNotHandled = true;
            } else if ("/openFundDetail".equals(path)) {
                canNotHandled = true;
            } else if ("/purchaseFund".equals(path)) {
                canNotHandled = true;
            } else if ("/regularInvestFund".equals(path)) {
                canNotHandled = true;
            } else if ("/openUserServeProtocol".equals(path)) {
                // This branch and the investor-protocol branch log the same "register_protocol"
                // event.
                ApiFactory.getStatisticsApi().onEvent(context, "register_protocol");
                context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getUserServiceAgreementUrl()), "用户服务协议"));
            } else if ("/openUserPrivacyPolicy".equals(path)) {
                context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getUserPrivacyPolicyUrl()), "个人信息保护政策"));
            } else if ("/openInvestorProtocol".equals(path)) {
                ApiFactory.getStatisticsApi().onEvent(context, "register_protocol");
                context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getInvestorInterestAgreementUrl()), "投资人权益须知"));
            } else if ("/openBelnorexFundProtocol".equals(path)) {
                canNotHandled = true;
            } else if ("/openBindBankCardProtocol".equals(path)) {
                canNotHandled = true;
            } else if ("/openQuickEncashmentProtocol".equals(path)) {
                context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getQuickCashProtocolUrl()), null));
            } else if ("/openBackRouteSettingUserServeProtocol".equals(path)) {
                context.startActivity(WebViewActivity.newIntent(context, Uri.parse(UrlUtil.getRepaymentModeUrl()), "用户服务协议"));
            } else if ("/openWallet".equals(path)) {
                context.startActivity(WalletHomeActivity.newIntent(context));
            } else if ("/openInformationDetail".equals(path)) {
                // When informationId is absent it is "", and that empty id still goes into both
                // the intent and the detail URL.
                String informationId = getQueryParamString(uri, "informationId");
                context.startActivity(InformationDetailActivity.newIntent(context, informationId, Uri.parse(UrlUtil.getInformationDetailUrl(String.valueOf(informationId)))));
            } else if ("/feedback".equals(path)) {
                context.startActivity(FeedbackActivity.newIntent(context));
            }else if("/openFundRank".equals(path)){
                context.startActivity(FundRankActivity.newIntent(context, 1));
            }else if("/openYouyubao".equals(path) && context instanceof BaseView) {
                canNotHandled = true;
            }else if("/openUrl".equals(path)){
                canNotHandled = false;
                Uri url = Uri.parse(getQueryParamString(uri, "url"));
                // A nested URI whose own path is "/openUrl" is not followed. That caps the
                // recursion at one level, and such a URI goes to the handler-or-toast fallback
                // instead.
                if(!"/openUrl".equals(url.getPath())) {
                    ProtocolHandler.handProtocol(url, context, actionHandler);
                    canNotHandled = false;
                }else {
                    canNotHandled = true;
                }
            }else if("/openMessageBox".equals(path)){
                context.startActivity(MessageBoxActivity.newIntent(context));
            }else if("/openUrlInfo".equals(path)){
                // The raw url parameter is opened with a null information id.
                context.startActivity(InformationDetailActivity.newIntent(context, null, Uri.parse(getQueryParamString(uri, "url"))));
            }else if("/openFundHoldingDetail".equals(path)){
                context.startActivity(FundHoldingActivity.newIntent(context, getQueryParamString(uri, "productCode")));
            }else if("/openYouyubaoIncomeDetail".equals(path)){
                context.startActivity(WalletIncomeDetailActivity.newIntent(context));
            }else if("/openYouyubaoAssetDetail".equals(path)){
                context.startActivity(WalletAssetDetailActivity.newIntent(context));
            }else if("/openFundProfitPotential".equals(path)){
                context.startActivity(ProfitAnalysisActivity.newIntent(context));
            }else if("/openWalletIntroduce".equals(path)){
                context.startActivity(WalletIntroduceHomeActivity.newIntent(context));
            }else if("/openInvestInformationDetail".equals(path)){
                String informationId = getQueryParamString(uri, "informationId");
                // Unlike openInformationDetail, this builds the page from the invest-news URL for
                // the same id.
                context.startActivity(InformationDetailActivity.newIntent(context, informationId, Uri.parse(UrlUtil.getInvestNewsUrl(informationId))));
            }else {
                canNotHandled = true;
            }
            // The ActionHandler gets the first chance. A toast appears only when the handler is
            // null or returns false, and only if context is a RemindView.
            if(canNotHandled) {
                if (actionHandler == null || !actionHandler.onHandAction(uri)) {
                    if (context instanceof RemindView){
                        RemindView remindView = (RemindView) context;
                        remindView.showToast("未处理：" + path + "，请确认您的App为最新版本");
                    }
                }
            }
        }
    }



    /**
     * A value that is missing or not a whole number, e.g. "12a", gives -1L. Long.valueOf(null)
     * also throws NumberFormatException, so it is caught the same way.
     */
    private static Long getQueryParmaLong(Uri uri, String paraName){
        try {
            return Long.valueOf(uri.getQueryParameter(paraName));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * Returns null both for a missing parameter and for a non-numeric one; "12.5" gives 12.5.
     */
    private static Double getQueryParamDouble(Uri uri, String paraName){
        try {
            String value = uri.getQueryParameter(paraName);
            if(value == null) return null;
            return Double.valueOf(value);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A parameter that is absent, or present but empty as in "?fundCode=", returns defaultValue.
     */
    private static String getQueryParamString(Uri uri, String paraName, String defaultValue){
        String value = uri.getQueryParameter(paraName);
        if(TextUtils.isEmpty(value)){
            return defaultValue;
        }
        return value;
    }

    /**
     * Defaults to "", so the result is never null.
     */
    private static String getQueryParamString(Uri uri, String paraName){
        return getQueryParamString(uri, paraName, "");
    }


    /**
     * Return true when the URI was consumed; false lets handleAppProtocol show its "not handled"
     * toast.
     */
    public interface ActionHandler{
        boolean onHandAction(Uri uri);
    }

    /**
     * Maps leftover app-protocol paths onto presenter requests. The presenter must be non-null
     * whenever a listed path is matched.
     */
    public static class ActionHandlerImpl implements ActionHandler{

        BasePresenter presenter;

        public ActionHandlerImpl(BasePresenter presenter){
            this.presenter = presenter;
        }

        @Override
        public boolean onHandAction(Uri uri) {
            // success stays true for every listed path; only the final else clears it.
            boolean success = true;
            String path = uri.getPath();
            if ("/purchaseFund".equals(path)) {
                BigDecimal buyAmount = null;
                // An empty or absent purchaseAmount leaves buyAmount null for requestPurchase.
                // Otherwise the string is parsed exactly, e.g. "100.50" becomes 100.50. Text that
                // is not a number throws NumberFormatException out of onHandAction.
                String buyAmountStr = getQueryParamString(uri,"purchaseAmount");
                if(!StringUtil.isEmpty(buyAmountStr)){
                    buyAmount = new BigDecimal(buyAmountStr);
                }
                presenter.requestPurchase(getQueryParamString(uri,"fundCode"),buyAmount);
            } else if ("/regularInvestFund".equals(path)) {
                presenter.requestCreatePlan(getQueryParamString(uri,"fundCode"));
            } else if ("/openYouyubao".equals(path)) {
                presenter.requestNavigateToYouyubao(true);
            }else if ("/openFundDetail".equals(path)) {
                presenter.requestNavigateToProductDetail(getQueryParamString(uri,"fundCode"), 0);
            }else if ("/openRecharge".equals(path)) {
                BigDecimal rechargeAmount = null;
                // A missing or non-numeric amount passes null to requestRecharge.
                // BigDecimal.valueOf goes through Double.toString, so "0.1" becomes 0.1, not the
                // long binary expansion.
                Double amount = getQueryParamDouble(uri,"amount");
                if(amount != null){
                    rechargeAmount = BigDecimal.valueOf(amount);
                }
                presenter.requestRecharge(rechargeAmount);
            }else {
                success = false;
            }
            return success;
        }
    }
}
