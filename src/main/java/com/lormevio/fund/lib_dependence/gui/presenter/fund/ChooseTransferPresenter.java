/*
 * Supplies the list of funds that the view's fund may be converted into, for a pull-to-refresh
 * list. The request body is just the fund code string, and the page numbers from the base class
 * are not sent, so each refresh repeats the same query.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.fund.ConvertFundItem;
import com.lormevio.fund.lib_dependence.gui.contract.fund.ChooseTransferFundContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChooseTransferPresenter extends BasePullToRefreshPresenter<List<ConvertFundItem>, ChooseTransferFundContract.View> implements ChooseTransferFundContract.Presenter {
	@Override
	protected Observable<List<ConvertFundItem>> getRefreshSource(int pageNo, int pageSize) {
		ChooseTransferFundContract.View view = getView();
		// Without a view there is no fund code, so an empty list is emitted instead of a request.
		if (view == null) {
			return Observable.just(new ArrayList<>());
		}

		BaseReq<String> req = createBaseReq();
		// The data field is the bare fund code string, not a param object as in the other
		// requests.
		req.setData(view.getFundCode());

		return ApiFactory.getNetApi(FundApi.class)
				.getAllowConvertFunds(req)
				.map(RxJavaUtil.handHttpResult())
				.compose(bindToLifecycle())
				.compose(RxJavaUtil.applySchedulers());
	}
}
