/*
 * Declares Retrofit calls for customer accounts: login, register and logout, password reset and
 * change, SMS and image codes, bank cards and branches, account opening, picture upload,
 * announcements, feedback and client settings. Nearly every method posts a BaseReq wrapper and
 * decodes an HttpResult; raw HttpResult returns carry only the envelope, so success is read from
 * it alone. The two upload methods are the only multipart calls: they build the URL from a path
 * code and a channelNo query instead of posting a BaseReq. Paths containing private sit apart from
 * the public customer paths.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.BranchBankParam;
import com.lormevio.fund.lib_dependence.api.param.CheckCodeParam;
import com.lormevio.fund.lib_dependence.api.param.LoginParam;
import com.lormevio.fund.lib_dependence.api.param.RegisterParam;
import com.lormevio.fund.lib_dependence.api.param.SendSmsParam;
import com.lormevio.fund.lib_dependence.api.param.SignApplyParam;
import com.lormevio.fund.lib_dependence.api.param.account.CheckRiskParam;
import com.lormevio.fund.lib_dependence.api.param.account.CheckSmsCodeParam;
import com.lormevio.fund.lib_dependence.api.param.account.CheckTradePwdParam;
import com.lormevio.fund.lib_dependence.api.param.account.CustomerParam;
import com.lormevio.fund.lib_dependence.api.param.account.GetImageCodeParam;
import com.lormevio.fund.lib_dependence.api.param.account.ModifyLoginPwdParam;
import com.lormevio.fund.lib_dependence.api.param.account.ModifyTradePwdParam;
import com.lormevio.fund.lib_dependence.api.param.account.ModifyUserInfoParam;
import com.lormevio.fund.lib_dependence.api.param.account.OpenAccountParam;
import com.lormevio.fund.lib_dependence.api.param.account.RecordBankCardNoParam;
import com.lormevio.fund.lib_dependence.api.param.account.RegisterLoginParam;
import com.lormevio.fund.lib_dependence.api.param.account.ResetLoginPwdParam;
import com.lormevio.fund.lib_dependence.api.param.account.ResetTradePwdParam;
import com.lormevio.fund.lib_dependence.api.param.account.SendSignPayParam;
import com.lormevio.fund.lib_dependence.api.param.account.TradePasswordSettingsParam;
import com.lormevio.fund.lib_dependence.api.param.mine.AddBankCardParam;
import com.lormevio.fund.lib_dependence.api.param.mine.FeedbackParam;
import com.lormevio.fund.lib_dependence.api.param.mine.ForceRedeemBackRouteParam;
import com.lormevio.fund.lib_dependence.api.param.mine.ModifyBranchBankParam;
import com.lormevio.fund.lib_dependence.api.param.mine.UserAnnouncementParam;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.account.LoginResult;
import com.lormevio.fund.lib_dependence.bean.account.RegisterResultBean;
import com.lormevio.fund.lib_dependence.bean.account.SettingPageBean;
import com.lormevio.fund.lib_dependence.bean.account.UploadPicBean;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.bean.bank.BankDetailBean;
import com.lormevio.fund.lib_dependence.bean.bank.BankInfoBean;
import com.lormevio.fund.lib_dependence.bean.bank.BranchBankBean;
import com.lormevio.fund.lib_dependence.bean.bank.ChooseBankBean;
import com.lormevio.fund.lib_dependence.bean.bank.MyBankBean;
import com.lormevio.fund.lib_dependence.bean.mine.UserAnnouncementBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Some paths share an endpoint: sendInnerSmsCode and sendCustomVerifyCode both post SendSmsParam
 * to customer/sendCustomVerifyCode, and uploadAvatar and uploadPics both post to
 * customer/upload/{code}.
 */
public interface UserApi {

    /**
     * Decodes a LoginResult, unlike registerLoginEvent, which posts to an app/api path and reads
     * only the envelope.
     */
    @POST("customer/login")
    Observable<HttpResult<LoginResult>> login(@Body BaseReq<LoginParam> req) ;

    /**
     * Posts to app/api/customers/register, a different path from register below, and decodes a raw
     * HttpResult.
     */
    @POST("app/api/customers/register")
    Observable<HttpResult> registerLoginEvent(@Body BaseReq<RegisterLoginParam> req) ;

    /**
     * Returns a typed RegisterResultBean, whereas registerLoginEvent returns a raw result.
     */
    @POST("customer/register")
    Observable<HttpResult<RegisterResultBean>> register(@Body BaseReq<RegisterParam> req) ;

    /**
     * The only input is the String inside BaseReq; the result is a bare envelope.
     */
    @POST("customer/logout")
    Observable<HttpResult> logout(@Body BaseReq<String> req) ;

    /**
     * Reset calls use the public customer paths, while the modify calls below use customer/private
     * paths.
     */
    @POST("customer/findLoginPassword")
    Observable<HttpResult> resetLoginPwd(@Body BaseReq<ResetLoginPwdParam> req) ;

    /**
     * Same pattern as resetLoginPwd with a ResetTradePwdParam body.
     */
    @POST("customer/findTradePassword")
    Observable<HttpResult> resetTradePwd(@Body BaseReq<ResetTradePwdParam> req) ;

    /**
     * Under customer/private, like every other modify call here.
     */
    @POST("customer/private/updateTradePassword")
    Observable<HttpResult> modifyTradePwd(@Body BaseReq<ModifyTradePwdParam> req) ;

    /**
     * Raw HttpResult: success comes from the envelope alone.
     */
    @POST("customer/private/updateLoginPassword")
    Observable<HttpResult> modifyLoginPwd(@Body BaseReq<ModifyLoginPwdParam> req) ;

    /**
     * Posts ModifyBranchBankParam under customer/private and reads only the envelope.
     */
    @POST("customer/private/updateBranchBank")
    Observable<HttpResult> modifyBranchBank(@Body BaseReq<ModifyBranchBankParam> req) ;

    /**
     * Posts ModifyUserInfoParam under customer/private; no typed data comes back.
     */
    @POST("customer/private/modifyCustomerInfo")
    Observable<HttpResult> modifyUserInfo(@Body BaseReq<ModifyUserInfoParam> req) ;

    /**
     * Reads customer data as UserInfoBean from a private path with a String-only request.
     */
    @POST("customer/private/getCustomerInfo")
    Observable<HttpResult<UserInfoBean>> getUserInfoData(@Body BaseReq<String> req) ;

    /**
     * A public path, unlike getUserInfoData, decoding a SettingPageBean.
     */
    @POST("customer/getSetPageInfo")
    Observable<HttpResult<SettingPageBean>> getSettingsPageData(@Body BaseReq<String> req) ;

    /**
     * Decodes a raw HttpResult, while sendSmsByIdno returns a String payload.
     */
    @POST("customer/sendVerificationSms")
    Observable<HttpResult> senVerificationSms(@Body BaseReq<SendSmsParam> req) ;

    /**
     * Same SendSmsParam body as senVerificationSms but returns a String in the data field.
     */
    @POST("customer/sendSmsByIdno")
    Observable<HttpResult<String>> sendSmsByIdno(@Body BaseReq<SendSmsParam> req) ;

    /**
     * Returns the image code as a String payload, like getImageCode below but on its own path.
     */
    @POST("customer/getImageYzmByIdno")
    Observable<HttpResult<String>> getImageYzmByIdno(@Body BaseReq<GetImageCodeParam> req) ;

    /**
     * Raw HttpResult: whether the password matched is read from the envelope alone.
     */
    @POST("customer/checkTradePassword")
    Observable<HttpResult> checkTradePassword(@Body BaseReq<CheckTradePwdParam> req) ;

    /**
     * 获取我的银行卡
     * @param req
     * @return
     */
    @POST("customer/private/getBankCardList")
    Observable<HttpResult<List<MyBankBean>>> getMyBankCards(@Body BaseReq<String> req) ;

    /**
     * The String inside BaseReq is the only input, and the result is a bare envelope.
     */
    @POST("customer/checkPhone")
    Observable<HttpResult> checkPhone(@Body BaseReq<String> req) ;

    /**
     * Posts a CheckCodeParam and reads only the envelope.
     */
    @POST("customer/checkRandcode")
    Observable<HttpResult> checkRandcode(@Body BaseReq<CheckCodeParam> req) ;

    /**
     * Posts AddBankCardParam under customer/private with no typed result.
     */
    @POST("customer/private/addBankCard")
    Observable<HttpResult> addBankCard(@Body BaseReq<AddBankCardParam> req) ;

    /**
     * 获取银行列表
     */
    @POST("customer/queryBankCodeInfoList")
    Observable<HttpResult<List<ChooseBankBean>>> getBankList(@Body BaseReq req) ;

    /**
     * 获取支行列表
     */
    @POST("customer/getBranchBankList")
    Observable<HttpResult<List<BranchBankBean>>> getBranchBankList(@Body BaseReq<BranchBankParam> req) ;

    /**
     * Returns a String payload with a GetImageCodeParam body, like getImageYzmByIdno on a
     * different path.
     */
    @POST("customer/getImgYzm")
    Observable<HttpResult<String>> getImageCode(@Body BaseReq<GetImageCodeParam> req) ;

    /**
     * Posts OpenAccountParam to customer/private/open and reads only the envelope.
     */
    @POST("customer/private/open")
    Observable<HttpResult> open(@Body BaseReq<OpenAccountParam> req) ;

    @Deprecated
    @POST("customer/checkRisk")
    Observable<HttpResult> checkRisk(@Body BaseReq<CheckRiskParam> req) ;

    /**
     * Reads a single BankDetailBean from a private path, while getMyBankCards returns a list.
     */
    @POST("customer/private/getBankCard")
    Observable<HttpResult<BankDetailBean>> getBankDetailData(@Body BaseReq<String> req) ;

    /**
     * Posts CheckSmsCodeParam and reads only the envelope.
     */
    @POST("customer/checkYzm")
    Observable<HttpResult> checkYzm(@Body BaseReq<CheckSmsCodeParam> req) ;

    /**
     * Posts TradePasswordSettingsParam under customer/private with no typed result.
     */
    @POST("customer/private/initTradePassword")
    Observable<HttpResult> initTradePassword(@Body BaseReq<TradePasswordSettingsParam> req) ;

    /**
     * 设置临时客户号
     */
    @POST("customer/setCustomer")
    Observable<HttpResult> setCustomer(@Body BaseReq<CustomerParam> req) ;

    /**
     * 签约申请
     * @param req
     * @return
     */
    @POST("customer/signApply")
    Observable<HttpResult> sendBindBankCardSmsCode(@Body BaseReq<SignApplyParam> req) ;

    /**
     * 上传图片
     * @param part
     * @return
     */
    @Multipart
    @POST("customer/upload/{code}")
    Observable<HttpResult<List<UploadPicBean>>> uploadAvatar(@Path("code") String code, @Part MultipartBody.Part part, @Query("channelNo") String channelNo) ;
    /**
     * 上传图片
     * @param parts
     * @return
     */
    @Multipart
    @POST("customer/upload/{code}")
    Observable<HttpResult<List<UploadPicBean>>> uploadPics(@Path("code") String code, @Part List<MultipartBody.Part> parts, @Query("channelNo") String channelNo) ;

    /**
     * 添加无法支持的银行卡
     * @param req
     * @return
     */
    @POST("customer/addCardnosupport")
    Observable<HttpResult> addCardnosupport(@Body BaseReq<RecordBankCardNoParam> req) ;

    /**
     * 发送验证码
     * 1、实名认证：customer/sendCustomVerifyCode
     2、找回登陆密码：customer/sendVerificationSms
     */
    @POST("customer/sendCustomVerifyCode")
    Observable<HttpResult> sendInnerSmsCode(@Body BaseReq<SendSmsParam> req) ;

    /**
     * 请求验证用户验证码之后 再发送 短信验证码
     * @param req
     * @return
     */
    @POST("customer/sendCustomVerifyCode")
    Observable<HttpResult> sendCustomVerifyCode(@Body BaseReq<SendSmsParam> req) ;

    /**
     * 获取银行信息
     * @param req
     * @return
     */
    @POST("customer/getBankCodeByBin")
    Observable<HttpResult<BankInfoBean>> getBankCodeByBin(@Body BaseReq<String> req) ;

    /**
     * Posts to app/api/announcement/getList rather than a customer path and decodes a list of
     * UserAnnouncementBean.
     */
    @POST("app/api/announcement/getList")
    Observable<HttpResult<List<UserAnnouncementBean>>> getUserAnnouncement(@Body BaseReq<UserAnnouncementParam> req) ;

    /**
     * Takes a SendSignPayParam on its own path, unlike sendBindBankCardSmsCode, which posts a
     * SignApplyParam to customer/signApply.
     */
    @POST("customer/signApplyByChannelno")
    Observable<HttpResult> signApplyByChannelno(@Body BaseReq<SendSignPayParam> req) ;

    /**
     * Sits under risk/feedback but is declared here; only the envelope comes back.
     */
    @POST("risk/feedback/save")
    Observable<HttpResult> feedback(@Body BaseReq<FeedbackParam> req) ;

    /**
     * The setting comes back as a String payload in HttpResult data.
     */
    @POST("clientSetting/getClientBonusTypeSetting")
    Observable<HttpResult<String>> getClientBonusTypeSetting(@Body BaseReq<String> req) ;

    /**
     * Same String-only request as getClientBonusTypeSetting, but returns a raw envelope.
     */
    @POST("clientSetting/cancelClientBonusTypeSetting")
    Observable<HttpResult> cancelClientBonusTypeSetting(@Body BaseReq<String> req) ;
    
    /**
     * Posts ForceRedeemBackRouteParam under clientSetting and reads only the envelope.
     */
    @POST("clientSetting/setClientBackCapital")
    Observable<HttpResult> setClientBackCapital(@Body BaseReq<ForceRedeemBackRouteParam> req) ;

}
