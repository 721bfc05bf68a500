/*
 * Builds API and web page addresses by appending paths and query parameters to a base chosen by
 * the config repository's release flag. The flag is read on every call. Parameter values are
 * concatenated as given, without URL encoding. Risk-assessment pages share fixed paper values, and
 * the last two addresses use their own hosts instead of these bases.
 */
package com.lormevio.fund.trade.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lormevio.fund.trade.thirdparty.data.DataManager;

import io.reactivex.annotations.Nullable;

public class UrlUtil {
    private static String getBaseUrl(){
        // Release uses the https API host, otherwise the development host. The image-code and
        // manager-logo bases both delegate here.
        return DataManager.getInstance().getConfigRepo().isBaseUrlRelease() ?
                "https://api.service.example/" :
                "http://dev.service.example/";
    }

    private static String getHtmlBaseUrl(){
        // HTML pages use a separate base. Page names are appended after its trailing slash,
        // including the extra path segment of the non-release host.
        return DataManager.getInstance().getConfigRepo().isBaseUrlRelease() ?
                "https://app.service.example/html/" :
                "http://test.service.example/h5page/html/";
    }

    private static String getImageVerificationCodeBaseUrl(){
        return getBaseUrl();
    }

    private static String getManagerLogoBaseUrl(){
        return getBaseUrl();
    }

    public static String getManagerAvatarUrl(String personalCode,String md5PersonalData){
        // For example, personal code P1 with hash H gives the API base +
        // taFund/getManagerIcons?personalcode=P1&md5personaldataStr=H&channelNo=00.
        return getManagerLogoBaseUrl()+"taFund/getManagerIcons?personalcode="+personalCode+"&md5personaldataStr="+md5PersonalData+"&channelNo=00";
    }

    public static String getImageVerifyCodeUrl(String prodCode){
        return getImageVerificationCodeBaseUrl()+"customer/getRandcode?key="+prodCode+"&channelNo=00";
    }

    private static String getRiskAssessmentUrl(String assessmentFileName,String clientId,String paperId,String paperType,String paperprop){
        // For example, getDefaultRiskAssessmentUrl("C1") gives the HTML base +
        // testQuestions.html?clientid=C1&paperid=777777&papertype=1&paperprop=0.
        return getHtmlBaseUrl()+assessmentFileName+"?clientid="+clientId+"&paperid="+paperId+"&papertype="+paperType+"&paperprop="+paperprop;
    }

    public static String getDefaultRiskAssessmentUrl(String clientId){
        return getRiskAssessmentUrl("testQuestions.html",clientId,"777777","1","0");
    }

    /**
     * Same fixed parameters as the default, but it loads testQuestions_1.html.
     */
    public static String getVersion01RiskAssessmentUrl(String clientId){
        return getRiskAssessmentUrl("testQuestions_1.html",clientId,"777777","1","0");
    }

    public static String getRiskAssessmentResultUrl(String clientId,String riskLevelCode){
        // The key here is clientId with a capital I, unlike the lowercase clientid on the
        // assessment pages. The same fixed paper values are repeated, and the level code is added.
        return getHtmlBaseUrl()+"testResult.html?clientId="+clientId+"&paperid="+"777777"+"&papertype="+"1"+"&paperprop="+"0"+"&levelcode="+riskLevelCode;
    }

    public static String getUserServiceAgreementUrl(){
        return getHtmlBaseUrl()+"userServiceAgreement.html";
    }

    public static String getInvestorInterestAgreementUrl(){
        return getHtmlBaseUrl()+"interestsAgreement.html";
    }

    public static String getRepaymentModeUrl(){
        return getHtmlBaseUrl() + "defaulAgreement.html";
    }

    public static String getBrokerProductDetailUrl(String prodCode){
        return getHtmlBaseUrl() + "advertisement/productInfo.html?procdoe=" + prodCode;
    }

    public static String getQuickCashProtocolUrl(){
        return getHtmlBaseUrl() + "cacheAgreement.html";
    }

    public static String getFastRechargeProtocolUrl(){
        return getHtmlBaseUrl() + "paymentAgreement.html";
    }

    public static String getBankTransferProtocolUrl(String cardName, String cardNum, String cardBankName,
                                                    String cardCertificates, String cardCertificatesNum){
        return getHtmlBaseUrl() + "tieCardAgreement.html?cardName=" + cardName + "&cardNum=" + cardNum +
                "&cardBankName=" + cardBankName + "&cardCertificates=" + cardCertificates + "&cardCertificatesNum" +
                "=" + cardCertificatesNum;
    }

    public static String getBankTransferProtocolUrl(String cardName, String cardNum, String cardBankName,
                                                    String cardCertificatesNum){
        // This form fixes the certificate type to the literal 身份证, inserted unencoded. The
        // five-argument form takes the type from the caller.
        return getHtmlBaseUrl() + "tieCardAgreement.html?cardName=" + cardName + "&cardNum=" + cardNum +
                "&cardBankName=" + cardBankName + "&cardCertificates=身份证&cardCertificatesNum" +
                "=" + cardCertificatesNum;
    }

    public static String getFundNoticeDetailUrl(@NonNull String id, @Nullable String fundType){
        String result = getHtmlBaseUrl() + "fundAnnouncement.html?id=" + id;
        // The type parameter is added only for a non-empty fundType. For example, id 9 with a null
        // type gives fundAnnouncement.html?id=9.
        if(!TextUtils.isEmpty(fundType)){
            result += "&type=" + fundType;
        }
        return result;
    }

    public static String getBindBankCardQuestionsUrl(){
        return getHtmlBaseUrl() + "commonProblem.html";
    }

    public static String getInformationDetailUrl(String fundId){
        return getHtmlBaseUrl() + "relatedFunds.html?id=" + fundId;
    }


    /**
     * 安全保障
     */
    public static String getSafeGuaranteeUrl(){
        return getHtmlBaseUrl() + "safetyGuarantee.html";
    }

    /**
     * 赎回到账规则
     */
    public static String getEncashmentUrl(){
        return getHtmlBaseUrl() + "rulecash.html";
    }

    /**
     * 新手指导
     */
    public static String getUserGuideUrl(){
        return getHtmlBaseUrl() + "noviceGuide.html";
    }
    public static String getYouyubaoProblemUrl(){
        // Chooses between its own two hosts by the release flag rather than using the HTML base.
        return DataManager.getInstance().getConfigRepo().isBaseUrlRelease() ?
                "https://m.service.example/html/protocol/wenti.html" :
                "http://test.service.example/h5/html/protocol/wenti.html";
    }

    public static String getEstimateProfitRuleUrl(){
        // Returns the same fixed https address whatever the release flag says.
        return "https://m.service.example/html/protocol/familiarWenti.html";
    }

}
