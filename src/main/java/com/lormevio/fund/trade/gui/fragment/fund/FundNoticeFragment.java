/*
 * Lists a fund's notices as a paged, load-more list and opens a tapped notice's detail page in a
 * web view. Unlike the sibling lists, the presenter is built with no fund code, and the fragment
 * instead exposes it through getFundCode from FundNoticeContract.View. The page total is recorded
 * while a refreshed page is being converted, and each notice becomes a cell with its title and
 * month-day date.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundNoticeBean;
import com.lormevio.fund.trade.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundNoticeContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundNoticePresenter;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.List;

public class FundNoticeFragment
        extends AbstractRVFragment<PageResult<FundNoticeBean>, FundNoticeContract.View, PullToRefreshContract.Presenter<PageResult<FundNoticeBean>, FundNoticeContract.View>>
        implements FundNoticeContract.View {
    private String fundCode;

    public static Fragment newInstance(String fundCode) {
        FundNoticeFragment fragment = new FundNoticeFragment();
        final Bundle args = new Bundle();
        args.putString("fundCode", fundCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through newInstance; without them getArguments() returns null and
        // this line throws.
        fundCode = getArguments().getString("fundCode");
    }

    @Override
    public List<Cell> convertData(PageResult<FundNoticeBean> datas) {
        return MultiCell.convert2(R.layout.item_fund_notice, datas.getResult(), dataBinder);
    }

    DataBinder<FundNoticeBean> dataBinder = new DataBinder<FundNoticeBean>() {
        @Override
        public void bindData(IViewHolder holder, FundNoticeBean data) {
            holder.setText(R.id.tv_title, data.getInfotitle());
            holder.setText(R.id.tv_date, DateUtil.toMonthDay(data.getInfopubldate()));
        }
    };

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<PageResult<FundNoticeBean>, FundNoticeContract.View> onCreatePresenter() {
        // No fund code is passed here; getFundCode below is how this view offers it.
        return new FundNoticePresenter();
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    @Override
    protected List<Cell> convertRefreshData(PageResult<FundNoticeBean> pageResult) {
        // The total is stored before the base conversion builds the refreshed cells.
        getPresenter().setTotalCount(pageResult.getTotal());
        return super.convertRefreshData(pageResult);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // dp2px turns 10dp into pixels for the screen density, e.g. 30px at density 3.0; with
        // clipToPadding off, items scroll through this top gap instead of being cut at it.
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10), 0, 0);
        getRecyclerView().setClipToPadding(false);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        super.onItemClick(viewHolder, position);
        // The cast assumes each cell was made by convertData as a MultiCell of FundNoticeBean;
        // another cell type would throw ClassCastException.
        Cell dataAt = getAdapter().getDataAt(position);
        FundNoticeBean data = ((MultiCell<FundNoticeBean>) dataAt).getData();
        // A cell with no bean is ignored, so no web page opens for it.
        if ( data == null){
            return;
        }
        // The numeric id is turned into a string and combined with the notice type by UrlUtil to
        // form the detail URL opened in WebViewActivity.
        Uri uri = Uri.parse(UrlUtil.getFundNoticeDetailUrl(String.valueOf(data.getId()), data.getType()));
        startActivity(WebViewActivity.newIntent(mActivity, uri, null));
    }
}
