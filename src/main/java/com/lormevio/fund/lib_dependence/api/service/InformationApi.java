/*
 * Declares Retrofit calls for news content: fund major events, finance-school pages, page comments
 * with praise and tread reactions, and hot and top lists. CommentParam is the shared body for
 * reading comments and for both reactions, and the two reactions decode a raw HttpResult so only
 * the envelope is checked. PageQuery drives both the event list and the finance-school page.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.CommentParam;
import com.lormevio.fund.lib_dependence.api.param.HotInformationParam;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.db.HotInformationEntity;
import com.lormevio.fund.lib_dependence.bean.information.CommentPageBean;
import com.lormevio.fund.lib_dependence.bean.information.FinanceSchoolInformationBean;
import com.lormevio.fund.lib_dependence.bean.information.FundBigEventBean;
import com.lormevio.fund.lib_dependence.bean.information.TopInformationBean;
import com.lormevio.fund.lib_dependence.bean.information.UserCommentStateBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 资讯相关接口
 */
public interface InformationApi {

    /**
     * Takes a PageQuery but decodes a plain List, not a PageResult like getFinanceSchoolData, so
     * no page wrapper comes back.
     */
    @POST("fundDetail/getFundBigEvent")
    Observable<HttpResult<List<FundBigEventBean>>> getBigEventData(@Body BaseReq<PageQuery> req) ;

    /**
     * Returns one page of FinanceSchoolInformationBean wrapped in PageResult.
     */
    @POST("app/api/pages/getFinancingSchoolPage")
    Observable<HttpResult<PageResult<FinanceSchoolInformationBean>>> getFinanceSchoolData(@Body BaseReq<PageQuery> req) ;

    /**
     * Same CommentParam body as getPageCommentData, but decodes UserCommentStateBean rather than a
     * page of comments.
     */
    @POST("app/api/pages/getPageCommentByCustomer")
    Observable<HttpResult<UserCommentStateBean>> getUserCommentData(@Body BaseReq<CommentParam> req) ;

    /**
     * Decodes CommentPageBean, its own page type rather than the shared PageResult.
     */
    @POST("app/api/pages/getPageComment")
    Observable<HttpResult<CommentPageBean>> getPageCommentData(@Body BaseReq<CommentParam> req) ;

    /**
     * Raw HttpResult: success or failure is read from the envelope alone.
     */
    @POST("app/api/pages/praise")
    Observable<HttpResult> praiseInfo(@Body BaseReq<CommentParam> req) ;

    /**
     * Same body and untyped result as praiseInfo, posted to the tread path.
     */
    @POST("app/api/pages/tread")
    Observable<HttpResult> treadInfo(@Body BaseReq<CommentParam> req) ;

    /**
     * Decodes straight into HotInformationEntity from the db bean package, so response fields map
     * onto that entity type.
     */
    @POST("app/api/pages/getHotPage")
    Observable<HttpResult<List<HotInformationEntity>>> getHotInformation(@Body BaseReq<HotInformationParam> req);

    /**
     * Raw BaseReq: the request carries no typed payload.
     */
    @POST("app/api/pages/getTopPage")
    Observable<HttpResult<List<TopInformationBean>>> getTopInformation(@Body BaseReq req);

}
