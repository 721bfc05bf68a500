/*
 * Declares Retrofit endpoints for information content: top and hot lists, fund big events,
 * finance-school pages, page comments, the user's own comment state, and praise and tread actions.
 * Every method POSTs a BaseReq and returns an Observable of HttpResult, and the four
 * comment-related calls share one CommentParam type.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.CommentParam;
import com.lormevio.fund.trade.api.param.HotInformationParam;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.db.HotInformationEntity;
import com.lormevio.fund.trade.bean.information.CommentPageBean;
import com.lormevio.fund.trade.bean.information.FinanceSchoolInformationBean;
import com.lormevio.fund.trade.bean.information.FundBigEventBean;
import com.lormevio.fund.trade.bean.information.TopInformationBean;
import com.lormevio.fund.trade.bean.information.UserCommentStateBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paged results differ by endpoint: getFinanceSchoolData wraps its list in PageResult, while
 * getBigEventData takes the same BaseReq<PageQuery> yet returns a plain List. getHotInformation
 * returns HotInformationEntity from the bean.db package directly. praiseInfo and treadInfo return
 * a raw HttpResult with no typed data, and getTopInformation sends an untyped BaseReq.
 */
public interface InformationApi {

    //获取置顶资讯数据
    @POST("app/api/pages/getTopPage")
    Observable<HttpResult<List<TopInformationBean>>> getTopInformation(@Body BaseReq request);

    //获取热门资讯数据
    @POST("app/api/pages/getHotPage")
    Observable<HttpResult<List<HotInformationEntity>>> getHotInformation(@Body BaseReq<HotInformationParam> request);

    //获取基金大事件数据
    @POST("fundDetail/getFundBigEvent")
    Observable<HttpResult<List<FundBigEventBean>>> getBigEventData(@Body BaseReq<PageQuery> request);

    //获取理财学院数据
    @POST("app/api/pages/getFinancingSchoolPage")
    Observable<HttpResult<PageResult<FinanceSchoolInformationBean>>> getFinanceSchoolData(@Body BaseReq<PageQuery> request);

    //获取信息页面评论
    @POST("app/api/pages/getPageComment")
    Observable<HttpResult<CommentPageBean>> getPageCommentData(@Body BaseReq<CommentParam> request);

    //信息页面用户操作信息
    @POST("app/api/pages/getPageCommentByCustomer")
    Observable<HttpResult<UserCommentStateBean>> getUserCommentData(@Body BaseReq<CommentParam> request);

    //信息点赞
    @POST("app/api/pages/praise")
    Observable<HttpResult> praiseInfo(@Body BaseReq<CommentParam> request);

    //信息踩
    @POST("app/api/pages/tread")
    Observable<HttpResult> treadInfo(@Body BaseReq<CommentParam> request);


}
