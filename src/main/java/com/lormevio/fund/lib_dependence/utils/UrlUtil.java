/*
 * Builds the absolute URLs the app opens for server images and HTML pages. Each getter reads the
 * release flag from the config repository on every call, so a change to that flag applies to the
 * next URL built. Most page URLs are the HTML root plus a page path and an optional query string,
 * while image URLs hang off the API root. Two pages use hosts of their own, and one of them
 * ignores the flag.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;

import io.reactivex.annotations.Nullable;

public class UrlUtil {

    /**
     * Returns the API root, ending in a slash so callers append paths without one; the https host
     * is used when the release flag is true.
     */
    private static String getBaseUrl() {
        return DataManager.getInstance().getConfigRepo().isBaseUrlRelease() ?
                "https://api.invest-app.example/" :
                "http://26.gs.invest-app.example/";
    }

    /**
     * Returns the HTML page root that nearly every page getter below builds on; it also ends in a
     * slash.
     */
    protected static String getHtmlBaseUrl() {
        return DataManager.getInstance().getConfigRepo().isBaseUrlRelease() ?
                "https://app.invest-app.example/html/" :
                "http://fund_test.t.testsite.example/h5page/html/";
    }

    /**
     * Returns the API root, so verification-code images follow the same release switch as other
     * API calls.
     */
    private static String getImageVerificationCodeBaseUrl() {
        return getBaseUrl();
    }

    private static String getManagerLogoBaseUrl() {
        return getBaseUrl();
    }

    /**
     * With personalCode "A1" and md5PersonalData "x", this yields the API root plus
     * "taFund/getManagerIcons?personalcode=A1&md5personaldataStr=x&channelNo=00".
     */
    public static String getManagerAvatarUrl(String personalCode, String md5PersonalData) {
        return getManagerLogoBaseUrl() + "taFund/getManagerIcons?personalcode=" + personalCode + "&md5personaldataStr=" + md5PersonalData + "&channelNo=00";
    }

    public static String getImageVerifyCodeUrl(String key) {
        return getImageVerificationCodeBaseUrl() + "customer/getRandcode?key=" + key + "&channelNo=00";
    }

    /**
     * Shared by both assessment entry pages: url is a file name relative to the HTML root, and the
     * four values are appended in a fixed order.
     */
    private static String getRiskAssessmentUrl(String url, String userId, String paperId, String paperType, String paperProp) {
        return getHtmlBaseUrl() + url + "?clientid=" + userId + "&paperid=" + paperId + "&papertype=" + paperType + "&paperprop=" + paperProp;
    }

    public static String getDefaultRiskAssessmentUrl(String userId) {
        return getRiskAssessmentUrl("testQuestions.html", userId, "777777", "1", "0");
    }

    /**
     * Differs from the default assessment only in the page file, with the same paper id, type and
     * prop.
     */
    public static String getVersion01RiskAssessmentUrl(String userId) {
        return getRiskAssessmentUrl("testQuestions_1.html", userId, "777777", "1", "0");
    }


    /**
     * Builds its query directly rather than through getRiskAssessmentUrl, with the same fixed
     * paper values plus levelcode.
     */
    public static String getRiskAssessmentResultUrl(String userId, String levelCode) {
        return getHtmlBaseUrl() + "testResult.html?clientId=" + userId + "&paperid=" + "777777" + "&papertype=1&paperprop=0&levelcode=" + levelCode;
    }

    public static String getUserServiceAgreementUrl() {
        return getHtmlBaseUrl() + "userServiceAgreement.html";
    }

    public static String getUserPrivacyPolicyUrl() {
        return getHtmlBaseUrl() + "userPrivacyPolicy.html";
    }

    public static String getInvestorInterestAgreementUrl() {
        return getHtmlBaseUrl() + "interestsAgreement.html";
    }

    public static String getRepaymentModeUrl() {
        return getHtmlBaseUrl() + "defaulAgreement.html";
    }

    public static String getBrokerProductDetailUrl(String code) {
        // The product code goes under the query key procdoe, spelled as it is here.
        return getHtmlBaseUrl() + "advertisement/productInfo.html?procdoe=" + code;
    }

    public static String getQuickCashProtocolUrl() {
        return getHtmlBaseUrl() + "cacheAgreement.html";
    }

    public static String getFastRechargeProtocolUrl() {
        return getHtmlBaseUrl() + "paymentAgreement.html";
    }

    /**
     * 获取银行卡转账与网点委托授权协议
     *
     * @param cardName           姓名
     * @param cardNum            卡号
     * @param cardBankName       银行名称
     * @param cardCertificates   证件类型
     * @param cardCertificatesNum 证件号码
     */
    public static String getBankTransferProtocolUrl(String cardName, String cardNum, String cardBankName, String cardCertificates, String cardCertificatesNum) {
        // Values are appended by plain string concatenation, so a null argument appears as the
        // text "null" in the query.
        return getHtmlBaseUrl() + "tieCardAgreement.html?cardName=" + cardName + "&cardNum=" + cardNum + "&cardBankName=" + cardBankName + "&cardCertificates=" + cardCertificates + "&cardCertificatesNum=" + cardCertificatesNum;
    }

    /**
     * 获取银行卡转账与网点委托授权协议（证件类型固定为身份证）
     *
     * @param cardName           姓名
     * @param cardNum            卡号
     * @param cardBankName       银行名称
     * @param cardCertificatesNum 证件号码
     */
    public static String getBankTransferProtocolUrl(String cardName, String cardNum, String cardBankName, String cardCertificatesNum) {
        // Same page and parameter order as the five-argument overload, with the certificate type
        // filled in by a constant.
        return getHtmlBaseUrl() + "tieCardAgreement.html?cardName=" + cardName + "&cardNum=" + cardNum + "&cardBankName=" + cardBankName + "&cardCertificates=" + "身份证" + "&cardCertificatesNum=" + cardCertificatesNum;
    }

    /**
     * 获取基金公告详情页Url
     *
     * @param type type为空时不附加该参数
     */
    public static String getFundNoticeDetailUrl(@NonNull String fundId, @Nullable String type) {
        String url = getHtmlBaseUrl() + "fundAnnouncement.html?id=" + fundId;
        // TextUtils.isEmpty is true for both null and "", so either one leaves type out; fundId
        // "F1" with type "2" gives "fundAnnouncement.html?id=F1&type=2".
        if (!TextUtils.isEmpty(type)) {
            url = url + "&type=" + type;
        }
        return url;
    }

    public static String getBindBankCardQuestionsUrl() {
        return getHtmlBaseUrl() + "commonProblem.html";
    }

    public static String getInformationDetailUrl(String newsId) {
        return getHtmlBaseUrl() + "relatedFunds.html?id=" + newsId;
    }

    public static String getSafeGuaranteeUrl() {
        return getHtmlBaseUrl() + "safetyGuarantee.html";
    }

    public static String getEncashmentUrl() {
        return getHtmlBaseUrl() + "rulecash.html";
    }

    public static String getUserGuideUrl() {
        return getHtmlBaseUrl() + "noviceGuide.html";
    }

    public static String getYouyubaoProblemUrl() {
        // Uses its own hosts instead of the HTML root, but is still chosen by the release flag.
        return DataManager.getInstance().getConfigRepo().isBaseUrlRelease() ?
                "https://m.invest-app.example/html/protocol/wenti.html" :
                "http://test.gs.invest-app.example/h5/html/protocol/wenti.html";
    }

    public static String getInvestNewsUrl(String id) {
        return getHtmlBaseUrl() + "information.html?id=" + id;
    }

    public static String getEstimateProfitRuleUrl() {
        // Returns one fixed https address whatever the release flag says.
        return "https://m.invest-app.example/html/protocol/familiarWenti.html";
    }
}
