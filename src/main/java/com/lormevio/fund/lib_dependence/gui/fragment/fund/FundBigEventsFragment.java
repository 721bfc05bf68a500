/*
 * Shows a paged list of a fund's major events, each with a date, a title and HTML content. The
 * fund code from the arguments is given to FundBigEventsPresenter when the base class asks for a
 * presenter. Load-more is switched on so later pages are fetched. After each refresh the total
 * count is handed to the presenter. convertData turns a page's results into cells, and rows with
 * an announcement id open the notice page in WebViewActivity.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.BigEventItemBean;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.BaseRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundBigEventsPresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金大事件Fragment
 */

public class FundBigEventsFragment extends BaseRVFragment<PageResult<BigEventItemBean>> {

    private String fundCode;

    /**
     * Stores the fund code in the arguments, which onCreate reads back.
     */
    public static Fragment newInstance(String fundCode) {
        FundBigEventsFragment fundBigEventsFragment = new FundBigEventsFragment();
        Bundle args = new Bundle();
        args.putString("fundCode", fundCode);
        fundBigEventsFragment.setArguments(args);
        return fundBigEventsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments exist, which holds because newInstance always sets them.
        fundCode = getArguments().getString("fundCode");
    }

    @Override
    public void onViewCreated(
            @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paging is switched on here; the total count from each refresh is passed to the presenter
        // in onRefreshSuccess.
        setLoadMoreEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity,10f),0,0);
        getRecyclerView().setClipToPadding(false);
    }

    @Override
    public void onRefreshSuccess(PageResult<BigEventItemBean> data) {
        super.onRefreshSuccess(data);
        // Assumes a non-null result; the total from the refreshed page is stored in the presenter
        // for later page loads.
        getPresenter().setTotalCount(data.getTotal());
    }

    @Override
    public List<Cell> convertData(PageResult<BigEventItemBean> data) {
        List<Cell> data1 = new ArrayList<>(MultiCell.convert2(R.layout.cell_fund_big_event_item, data.getResult(), new DataBinder<BigEventItemBean>() {
            @Override
            public void bindData(IViewHolder holder, BigEventItemBean data) {
                holder.setText(R.id.tv_date, data.getOccurdate());
                holder.setText(R.id.tv_title, data.getTitle());
                TextView viewById = holder.getView(R.id.tv_content);
                // Content is rendered as HTML rather than plain text.
                ViewUtil.setHtmlText(viewById , data.getContent());
                final String noticeId = data.getAnnoucementid();
                // Both branches set the click listener and the arrow, because a recycled row would
                // otherwise keep the previous event's listener or arrow.
                if (TextUtils.isEmpty(noticeId)) {
                    holder.getView().setOnClickListener(null);
                    holder.setVisibility(R.id.iv_more, View.GONE);
                } else {
                    holder.setVisibility(R.id.iv_more, View.VISIBLE);
                    holder.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The notice URL is built from the announcement id alone, with null as
                            // the second argument.
                            startActivity(WebViewActivity.newIntent(mActivity,
                                    Uri.parse(UrlUtil.getFundNoticeDetailUrl(noticeId, null)), null));
                        }
                    });
                }
            }
        }));
        return data1;
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<PageResult<BigEventItemBean>, PullToRefreshContract.View<PageResult<BigEventItemBean>>> onCreatePresenter() {

        // fundCode must already be set by onCreate when this is called, or the presenter receives
        // null.
        return new FundBigEventsPresenter(fundCode);
    }

}
