/*
 * Loads one page of fund rankings, filtered and sorted by the values set through its setters, as
 * the source of a pull-to-refresh list. For two specific fund type codes it also fetches the
 * wallet product list and zips it with the ranking page. In that case, ranked funds that are also
 * wallet products and have a low or missing minimum amount get a fixed label in place of their
 * purchase-origin text. For every other type the ranking page is returned unchanged.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.param.fund.FundRankParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundRankBean;
import com.lormevio.fund.trade.bean.wallet.WalletFundBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.math.BigDecimal;
import java.util.List;

import static com.lormevio.fund.trade.utils.ListUtil.isEmpty;
import static com.lormevio.fund.trade.utils.RxJavaUtil.applySchedulers;
import static com.lormevio.fund.trade.utils.RxJavaUtil.handHttpResult;

public class FundRankPresenter extends PullToRefreshPresenter<PageResult<FundRankBean>> {

    /**
     * The sort, filter and type values are sent exactly as they stand, and any left unset goes out
     * as null.
     */
    private String mSortType;
    private String mSortField;
    private String mIsSold;
    private String mFundTypeCode;

    private static final String IS_SOLD = "1";

    public FundRankPresenter() {
        super(1, 20);
        // The sold filter starts as IS_SOLD, so requests carry "1" as issell unless setIsSold is
        // called first.
        mIsSold = IS_SOLD;
    }


    public void setSortType(String mSortType) {
        this.mSortType = mSortType;
    }

    public void setSortField(String mSortField) {
        this.mSortField = mSortField;
    }

    public void setIsSold(String isSold) {
        mIsSold = isSold;
    }

    public void setFundTypeCode(String fundTypeCode) {
        mFundTypeCode = fundTypeCode;
    }

    @Override
    protected Observable<PageResult<FundRankBean>> getRefreshSource(int pageNo, int pageSize) {
        // Each refresh builds a fresh request from the current field values, so setter changes
        // take effect on the next refresh.
        BaseReq<FundRankParam> req = createBaseReq();
        FundRankParam param = new FundRankParam();
        param.setSorttype(mSortType);
        param.setFundtypecode(mFundTypeCode);
        param.setSortfield(mSortField);
        param.setIssell(mIsSold);
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);
        param.setPageQuery(pageQuery);
        req.setData(param);
        Observable<PageResult<FundRankBean>> fundRankDataSource =
                ApiFactory.getNetApi(FundApi.class)
                        .getFundRankData(req)
                        .compose(applySchedulers())
                        .map(handHttpResult())
                        .compose(bindToLifecycle());

        Observable<List<WalletFundBean>> walletFundDataSource = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoList(createBaseReq())
                .compose(bindToLifecycle())
                .map(handHttpResult())
                .compose(applySchedulers());
        // For these fund types, funds that are also wallet products get the minimum purchase label
        if("1106".equals(mFundTypeCode) || "1109".equals(mFundTypeCode)) {
            // zip emits only when both requests have answered. For these types, a failed wallet
            // query therefore fails the whole page.
            return Observable.zip(fundRankDataSource, walletFundDataSource, new BiFunction<PageResult<FundRankBean>, List<WalletFundBean>, PageResult<FundRankBean>>() {
                @Override
                public PageResult<FundRankBean> apply(PageResult<FundRankBean> fundRankBeanPageResult, List<WalletFundBean> walletFundBeans) throws Exception {
                    // A null or empty page, or an empty wallet list, is returned as received.
                    if (fundRankBeanPageResult == null || isEmpty(fundRankBeanPageResult.getResult())
                            || isEmpty(walletFundBeans)) {
                        return fundRankBeanPageResult;
                    }
                    // Every wallet product is compared with every ranked fund, wallet prodcode
                    // against secucode, and the page object is changed in place. Example: a
                    // matching fund whose selloriginmoney is 50 or null gets the label, while one
                    // at 100 or 1000 keeps its own sellorigin.
                    for (WalletFundBean walletFundBean : walletFundBeans) {
                        List<FundRankBean> funds = fundRankBeanPageResult.getResult();
                        for (FundRankBean fundRankBean : funds) {
                            BigDecimal big = fundRankBean.getSelloriginmoney();
                            if (walletFundBean.getProdcode().equals(fundRankBean.getSecucode())) {
                                if (big == null || big.doubleValue() < 100) {
                                    fundRankBean.setSellorigin("100元起购");
                                }
                            }
                        }
                    }
                    return fundRankBeanPageResult;
                }
            });
        } else {
            return fundRankDataSource;
        }
    }


}
