/*
 * Supplies pages of fund ranking data to the pull-to-refresh base, filtered by the sort, fund-type
 * and sold fields that the setters store. Those fields are read each time a page is requested, so
 * a setter change applies from the next request on. For fund type codes "1106" and "1109", each
 * ranking page is zipped with the coin-purse product list. Matching funds with a missing or small
 * sell-origin amount then have their sell-origin label replaced. Any other type code returns the
 * ranking page as is.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.param.fund.FundRankParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletFundBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述：基金排行的Presenter
 */
public class FundRankPresenter extends PullToRefreshPresenter<PageResult<FundRankBean>> {

    private static final String IS_SOLD = "1";

    private String mSortType;

    private String mFundTypeCode;

    private String mSortField;

    /**
     * Defaults to IS_SOLD ("1") until setIsSold is called, while the other filter fields stay null
     * and are sent as null until set.
     */
    private String mIsSold = IS_SOLD;

    public FundRankPresenter() {
        super(1, 20);
    }

    public void setSortType(String sortType) {
        mSortType = sortType;
    }

    public void setSortField(String sortField) {
        mSortField = sortField;
    }

    public void setIsSold(String isSold) {
        mIsSold = isSold;
    }

    public void setFundTypeCode(String fundTypeCode) {
        mFundTypeCode = fundTypeCode;
    }

    @Override
    protected Observable<PageResult<FundRankBean>> getRefreshSource(int pageNum, int pageSize) {
        BaseReq<FundRankParam> baseReq = createBaseReq();
        FundRankParam fundRankParam = new FundRankParam();
        fundRankParam.setSorttype(mSortType);
        fundRankParam.setFundtypecode(mFundTypeCode);
        fundRankParam.setSortfield(mSortField);
        fundRankParam.setIssell(mIsSold);

        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNum);
        pageQuery.setPageSize(pageSize);
        fundRankParam.setPageQuery(pageQuery);
        baseReq.setData(fundRankParam);

        Observable<PageResult<FundRankBean>> fundRankSource = ApiFactory
                .<FundApi>getNetApi(FundApi.class)
                .getFundRankData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<PageResult<FundRankBean>>handHttpResult())
                .compose(this.<PageResult<FundRankBean>>bindToLifecycle());

        // Built on every call, but the coin-purse request only runs when the zip below subscribes
        // to it. For other type codes, nothing subscribes and no request is made.
        Observable<List<WalletFundBean>> coinPurseSource = ApiFactory
                .<WalletApi>getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoList(createBaseReq())
                .compose(this.bindToLifecycle())
                .map(RxJavaUtil.<List<WalletFundBean>>handHttpResult())
                .compose(RxJavaUtil.<List<WalletFundBean>>applySchedulers());

        if ("1106".equals(mFundTypeCode) || "1109".equals(mFundTypeCode)) {
            return Observable.zip(fundRankSource, coinPurseSource, new BiFunction<PageResult<FundRankBean>, List<WalletFundBean>, PageResult<FundRankBean>>() {
                @Override
                public PageResult<FundRankBean> apply(@io.reactivex.annotations.NonNull PageResult<FundRankBean> fundRankBeen, @io.reactivex.annotations.NonNull List<WalletFundBean> walletFundBeen) throws Exception {
                    // Returns the page unchanged when the page is null, its result list is empty,
                    // or the coin-purse list is empty.
                    if (null == fundRankBeen || ListUtil.isEmpty(fundRankBeen.getResult()) || ListUtil.isEmpty(walletFundBeen)) {
                        return fundRankBeen;
                    }
                    // Compares every coin-purse product code against every ranking secucode and
                    // edits the matching beans in place, then returns the same page object. For
                    // example, a match with selloriginmoney 50 or null gets the fixed label, while
                    // a match with 100 or 1000 keeps its own.
                    for (WalletFundBean walletFundBean : walletFundBeen) {
                        for (FundRankBean fundRankBean : fundRankBeen.getResult()) {
                            BigDecimal selloriginmoney = fundRankBean.getSelloriginmoney();
                            if (walletFundBean.getProdcode().equals(fundRankBean.getSecucode())
                                    && (selloriginmoney == null || selloriginmoney.doubleValue() < 100)) {
                                fundRankBean.setSellorigin("100元起购");
                            }
                        }
                    }
                    return fundRankBeen;
                }
            });
        }
        return fundRankSource;
    }
}
