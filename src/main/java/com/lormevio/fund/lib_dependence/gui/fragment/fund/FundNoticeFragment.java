/*
 * Lists a fund's notices in a paged, pull-to-refresh list and opens a notice in a web view when it
 * is tapped. The fund code comes from the arguments in onCreate, but the presenter is built
 * without it and reads it back through getFundCode, which the view contract requires. Each page
 * becomes cells by convertData, while convertRefreshData also reports the page total to the
 * presenter before handing off to the parent's conversion. Taps look up the cell at the tapped
 * position, take its notice and build a detail URL from the notice's id and type.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundNoticeBean;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundNoticeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundNoticePresenter;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.List;

/**
 * Works on its own FundNoticeContract.View rather than the plain pull-to-refresh view, so the
 * presenter can ask this fragment for the fund code.
 */
public class FundNoticeFragment extends AbstractRVFragment<PageResult<FundNoticeBean>, FundNoticeContract.View, PullToRefreshContract.Presenter<PageResult<FundNoticeBean>, FundNoticeContract.View>> implements FundNoticeContract.View {
    private String fundCode;

    public static Fragment newInstance(String fundCode)  {
        FundNoticeFragment fragment = new FundNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fundCode", fundCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be made through
        // newInstance.
        fundCode = getArguments().getString("fundCode");
    }

    @Override
    public List<Cell> convertData(PageResult<FundNoticeBean> data) {
        return MultiCell.convert2(R.layout.item_fund_notice, data.getResult(), dataBinder);
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<PageResult<FundNoticeBean>, FundNoticeContract.View> onCreatePresenter() {
        // No code is passed in here; the presenter asks the view for it through getFundCode.
        return new FundNoticePresenter();
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    @Override
    protected List<Cell> convertRefreshData(PageResult<FundNoticeBean> data) {
        // The total is set before the parent converts the first page, so load-more paging knows
        // the row count once those cells are shown.
        getPresenter().setTotalCount(data.getTotal());
        return super.convertRefreshData(data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // Adds 10dp of space above the first row; with clipToPadding off, rows still scroll up
        // through that space rather than being cut off at it.
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10), 0, 0);
        getRecyclerView().setClipToPadding(false);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        super.onItemClick(holder, position);
        // Assumes every adapter entry is a MultiCell holding a FundNoticeBean, which holds as long
        // as convertData makes all of the cells.
        MultiCell cell = (MultiCell)getAdapter().getDataAt(position);
        FundNoticeBean item = (FundNoticeBean) cell.getData();
        if(item == null)
            return;
        // The id is turned into a string and paired with the notice type, so the URL depends on
        // both values.
        Uri uri = Uri.parse(UrlUtil.getFundNoticeDetailUrl(String.valueOf(item.getId()), item.getType()));
        // Passes null as the third argument of WebViewActivity.newIntent.
        startActivity(WebViewActivity.newIntent(mActivity, uri, null));
    }

    /**
     * Each row shows the notice title as given and its publish date shortened by
     * DateUtil.toMonthDay.
     */
    DataBinder<FundNoticeBean> dataBinder = new DataBinder<FundNoticeBean>() {
        @Override
        public void bindData(IViewHolder holder, FundNoticeBean item) {
            holder.setText(R.id.tv_title, item.getInfotitle());
            holder.setText(R.id.tv_date, DateUtil.toMonthDay(item.getInfopubldate()));
        }
    };

}
