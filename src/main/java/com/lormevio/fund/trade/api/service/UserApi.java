/*
 * Declares the Retrofit endpoints for customer registration and login, password handling, SMS and
 * image verification codes, account opening, bank cards, uploads, feedback and client settings.
 * Every method sends a POST to a path relative to the base URL of the Retrofit instance that
 * builds it, and returns an RxJava Observable, so no request goes out until something subscribes.
 * JSON methods wrap their payload in BaseReq, with the generic argument giving the payload type.
 * Methods returning a bare HttpResult give the caller only the envelope and no typed data. The two
 * multipart upload methods instead take the client id as a path segment and channelNo as a query
 * parameter.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.BranchBankParam;
import com.lormevio.fund.trade.api.param.CheckCodeParam;
import com.lormevio.fund.trade.api.param.LoginParam;
import com.lormevio.fund.trade.api.param.RegisterParam;
import com.lormevio.fund.trade.api.param.SendSmsParam;
import com.lormevio.fund.trade.api.param.SignApplyParam;
import com.lormevio.fund.trade.api.param.account.CheckRiskParam;
import com.lormevio.fund.trade.api.param.account.CheckSmsCodeParam;
import com.lormevio.fund.trade.api.param.account.CheckTradePwdParam;
import com.lormevio.fund.trade.api.param.account.CustomerParam;
import com.lormevio.fund.trade.api.param.account.GetImageCodeParam;
import com.lormevio.fund.trade.api.param.account.ModifyLoginPwdParam;
import com.lormevio.fund.trade.api.param.account.ModifyTradePwdParam;
import com.lormevio.fund.trade.api.param.account.ModifyUserInfoParam;
import com.lormevio.fund.trade.api.param.account.OpenAccountParam;
import com.lormevio.fund.trade.api.param.account.RecordBankCardNoParam;
import com.lormevio.fund.trade.api.param.account.RegisterLoginParam;
import com.lormevio.fund.trade.api.param.account.ResetLoginPwdParam;
import com.lormevio.fund.trade.api.param.account.ResetTradePwdParam;
import com.lormevio.fund.trade.api.param.account.TradePasswordSettingsParam;
import com.lormevio.fund.trade.api.param.mine.AddBankCardParam;
import com.lormevio.fund.trade.api.param.mine.FeedbackParam;
import com.lormevio.fund.trade.api.param.mine.ForceRedeemBackRouteParam;
import com.lormevio.fund.trade.api.param.mine.ModifyBranchBankParam;
import com.lormevio.fund.trade.api.param.mine.UserAnnouncementParam;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.account.LoginResult;
import com.lormevio.fund.trade.bean.account.RegisterResultBean;
import com.lormevio.fund.trade.bean.account.SettingPageBean;
import com.lormevio.fund.trade.bean.account.UploadPicBean;
import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.bean.bank.BankDetailBean;
import com.lormevio.fund.trade.bean.bank.BankInfoBean;
import com.lormevio.fund.trade.bean.bank.BranchBankBean;
import com.lormevio.fund.trade.bean.bank.ChooseBankBean;
import com.lormevio.fund.trade.bean.bank.MyBankBean;
import com.lormevio.fund.trade.bean.mine.UserAnnouncementBean;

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
 * @Description 用户信息，登录注册，基金账户，银行卡相关接口
 */
public interface UserApi {

    /**
     * 获取首页公告
     */
    @POST("app/api/announcement/getList")
    Observable<HttpResult<List<UserAnnouncementBean>>> getUserAnnouncement(@Body BaseReq<UserAnnouncementParam> param);

    /**
     * 注册
     */
    @POST("customer/register")
    Observable<HttpResult<RegisterResultBean>> register(@Body BaseReq<RegisterParam> param);


    /**
     * 登录
     */
    @POST("customer/login")
    Observable<HttpResult<LoginResult>> login(@Body BaseReq<LoginParam> param);

    /**
     * 发送登录注册注册事件
     */
    @POST("app/api/customers/register")
    Observable<HttpResult> registerLoginEvent(@Body BaseReq<RegisterLoginParam> param);

    /**
     * 用户退出登录
     */
    @POST("customer/logout")
    Observable<HttpResult> logout(@Body BaseReq<String> param);

    /**
     * 检查手机号是否存在
     */
    @POST("customer/checkPhone")
    Observable<HttpResult> checkPhone(@Body BaseReq<String> param);

    /**
     * 验证短信验证码
     */
    @POST("customer/checkRandcode")
    Observable<HttpResult> checkRandcode(@Body BaseReq<CheckCodeParam> param);

    /**
     * 获取用户信息
     */
    @POST("customer/private/getCustomerInfo")
    Observable<HttpResult<UserInfoBean>> getUserInfoData(@Body BaseReq<String> param);

    /**
     * Posts a CustomerParam to customer/setCustomer and returns only the untyped envelope. Unlike
     * modifyUserInfo, whose path sits under customer/private, this path has no private segment.
     * Keep that in mind when telling the two update calls apart.
     */
    @POST("customer/setCustomer")
    Observable<HttpResult> setCustomer(@Body BaseReq<CustomerParam> param);

    /**
     * 修改用户信息
     */
    @POST("customer/private/modifyCustomerInfo")
    Observable<HttpResult> modifyUserInfo(@Body BaseReq<ModifyUserInfoParam> param);

    /**
     * 获取我的页面菜单项信息
     */
    @POST("customer/getSetPageInfo")
    Observable<HttpResult<SettingPageBean>> getSettingsPageData(@Body BaseReq<String> param);

    /**
     * 重置登录密码
     */
    @POST("customer/findLoginPassword")
    Observable<HttpResult> resetLoginPwd(@Body BaseReq<ResetLoginPwdParam> param);

    /**
     * 修改登录密码
     */
    @POST("customer/private/updateLoginPassword")
    Observable<HttpResult> modifyLoginPwd(@Body BaseReq<ModifyLoginPwdParam> param);

    /**
     * 修改交易密码
     */
    @POST("customer/private/updateTradePassword")
    Observable<HttpResult> modifyTradePwd(@Body BaseReq<ModifyTradePwdParam> param);

    /**
     * 检查交易密码
     */
    @POST("customer/checkTradePassword")
    Observable<HttpResult> checkTradePassword(@Body BaseReq<CheckTradePwdParam> param);

    /*
     * 初始化交易密码
     */
    @POST("customer/private/initTradePassword")
    Observable<HttpResult> initTradePassword(@Body BaseReq<TradePasswordSettingsParam> param);

    /**
     * 重置交易密码
     */
    @POST("customer/findTradePassword")
    Observable<HttpResult> resetTradePwd(@Body BaseReq<ResetTradePwdParam> param);

    /**
     * 发短信
     */
    @POST("customer/sendCustomVerifyCode")
    Observable<HttpResult> sendCustomVerifyCode(@Body BaseReq<SendSmsParam> param);

    /**
     * 发送验证短信
     */
    @POST("customer/sendVerificationSms")
    Observable<HttpResult> senVerificationSms(@Body BaseReq<SendSmsParam> param);

    /**
     * 开户
     */
    @POST("customer/private/open")
    Observable<HttpResult> open(@Body BaseReq<OpenAccountParam> param);

    /**
     * 根据省份获取分支行信息
     */
    @POST("customer/getBranchBankList")
    Observable<HttpResult<List<BranchBankBean>>> getBranchBankList(@Body BaseReq<BranchBankParam> param);

    /**
     * 我的银行卡列表
     */
    @POST("customer/private/getBankCardList")
    Observable<HttpResult<List<MyBankBean>>> getMyBankCards(@Body BaseReq<String> param);

    /**
     * 所有银行的信息
     */
    @POST("customer/queryBankCodeInfoList")
    Observable<HttpResult<List<ChooseBankBean>>> getBankList(@Body BaseReq param);

    /**
     * 根据银行卡前保留卡暗码查询银行卡信息
     */
    @POST("customer/getBankCodeByBin")
    Observable<HttpResult<BankInfoBean>> getBankCodeByBin(@Body BaseReq<String> param);

    /**
     * Adds a bank card under customer/private and returns a bare HttpResult, so callers judge
     * success from the envelope alone. The SignApplyParam request that follows goes to
     * customer/signApply, although its method is named sendBindBankCardSmsCode. Match that method
     * to server logs by its path rather than its name.
     */
    @POST("customer/private/addBankCard")
    Observable<HttpResult> addBankCard(@Body BaseReq<AddBankCardParam> param);

    @POST("customer/signApply")
    Observable<HttpResult> sendBindBankCardSmsCode(@Body BaseReq<SignApplyParam> param);

    /**
     * 上传头像
     */
    @Multipart
    @POST("customer/upload/{code}")
    Observable<HttpResult<List<UploadPicBean>>> uploadAvatar(@Path("code") String clientId,
                                                             @Part MultipartBody.Part param,
                                                             @Query("channelNo") String channelNo);

    /**
     * 上传凭证或者图片（开户）
     */
    @Multipart
    @POST("customer/upload/{code}")
    Observable<HttpResult<List<UploadPicBean>>> uploadPics(@Path("code") String clientId,
                                                           @Part List<MultipartBody.Part> parts,
                                                           @Query("channelNo") String channelNo);

    /**
     * 发送内部短信验证码
     */
    @POST("customer/sendCustomVerifyCode")
    Observable<HttpResult> sendInnerSmsCode(@Body BaseReq<SendSmsParam> param);

    /**
     * 根据银行卡id获取银行卡详细信息
     */
    @POST("customer/private/getBankCard")
    Observable<HttpResult<BankDetailBean>> getBankDetailData(@Body BaseReq<String> param);

    /**
     * 记录不支持的银行卡号
     */
    @POST("customer/addCardnosupport")
    Observable<HttpResult> addCardnosupport(@Body BaseReq<RecordBankCardNoParam> param);

    /**
     * 反馈意见
     */
    @POST("risk/feedback/save")
    Observable<HttpResult> feedback(@Body BaseReq<FeedbackParam> param);

    /**
     * 修改银行卡所属支行
     */
    @POST("customer/private/updateBranchBank")
    Observable<HttpResult> modifyBranchBank(@Body BaseReq<ModifyBranchBankParam> param);

    /**
     * Posts a GetImageCodeParam and receives the image code as a plain String inside HttpResult.
     * getImageYzmByIdno near the end of this interface takes the same parameter type and returns
     * the same String type, but it calls a different path. Check which endpoint a screen needs
     * before swapping one call for the other.
     */
    @POST("customer/getImgYzm")
    Observable<HttpResult<String>> getImageCode(@Body BaseReq<GetImageCodeParam> param);

    /**
     * 校验短信验证码
     */
    @POST("customer/checkYzm")
    Observable<HttpResult> checkYzm(@Body BaseReq<CheckSmsCodeParam> param);

    /*
     * 设置强制赎回回款路径
     */
    @POST("clientSetting/setClientBackCapital")
    Observable<HttpResult> setClientBackCapital(@Body BaseReq<ForceRedeemBackRouteParam> param);

    /**
     * 获取用户设置收益分配
     */
    @POST("clientSetting/getClientBonusTypeSetting")
    Observable<HttpResult<String>> getClientBonusTypeSetting(@Body BaseReq<String> param);



    /**
     * 取消用户设置收益分配
     */
    @POST("clientSetting/cancelClientBonusTypeSetting")
    Observable<HttpResult> cancelClientBonusTypeSetting(@Body BaseReq<String> param);

    /**
     * 已弃用的接口，做风评校验用
     */
    @Deprecated
    @POST("customer/checkRisk")
    Observable<HttpResult> checkRisk(@Body BaseReq<CheckRiskParam> param);

    /**
     * 获取验证码
     */
    @POST("customer/getImageYzmByIdno")
    Observable<HttpResult<String>> getImageYzmByIdno(@Body BaseReq<GetImageCodeParam> param);

    /**
     * 根据身份证号发送短信
     */
    @POST("customer/sendSmsByIdno")
    Observable<HttpResult<String>> sendSmsByIdno(@Body BaseReq<SendSmsParam> param);
}
