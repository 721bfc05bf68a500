/*
 * Shows a fund's major events as a paged list of date, title and HTML content. An event opens its
 * announcement in a web view when it has an announcement id. The fund code from the arguments is
 * given to the presenter at construction. Each refresh result passes its total to the presenter
 * and is turned into cells by convertData.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.BigEventItemBean;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.gui.presenter.BaseRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundBigEventsPresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FundBigEventsFragment extends BaseRVFragment<PageResult<BigEventItemBean>> {
    private String fundCode;

    public static Fragment newInstance(String fundCode) {
        FundBigEventsFragment fragment = new FundBigEventsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fundCode", fundCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fundCode = getArguments().getString("fundCode");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10), 0, 0);
        getRecyclerView().setClipToPadding(false);
    }

    @Override
    public void onRefreshSuccess(PageResult<BigEventItemBean> data) {
        super.onRefreshSuccess(data);
        // Stores the server's total count on the presenter after the base class has handled the
        // refreshed page.
        getPresenter().setTotalCount(data.getTotal());
    }

    @Override
    public List<Cell> convertData(PageResult<BigEventItemBean> data) {

        List<Cell> cells = new ArrayList<>(MultiCell.convert2(R.layout.cell_fund_big_event_item, data.getResult(), new DataBinder<BigEventItemBean>() {

            @Override
            public void bindData(IViewHolder viewHolder, BigEventItemBean itemBean) {
                viewHolder.setText(R.id.tv_date, itemBean.getOccurdate());
                viewHolder.setText(R.id.tv_title, itemBean.getTitle());
                ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_content), itemBean.getContent());

                final String noticeId = itemBean.getAnnoucementid();

                // Rows are recycled, so the no-announcement branch clears the listener and hides
                // the arrow. Otherwise a row could keep the tap action and arrow of an earlier
                // item.
                if (TextUtils.isEmpty(noticeId)) {
                    viewHolder.getView().setOnClickListener(null);
                    viewHolder.setVisibility(R.id.iv_more, View.GONE);
                } else {
                    viewHolder.setVisibility(R.id.iv_more, View.VISIBLE);
                    viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the notice detail URL built from the announcement id, passing
                            // null as the second URL argument and no title.
                            startActivity(WebViewActivity.newIntent(mActivity, Uri.parse(UrlUtil.getFundNoticeDetailUrl(noticeId, null)), null));
                        }
                    });
                }

            }
        }));
        return cells;
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<PageResult<BigEventItemBean>, PullToRefreshContract.View<PageResult<BigEventItemBean>>>
    onCreatePresenter() {
        // The presenter is tied to the fund code read from the arguments in onCreate.
        return new FundBigEventsPresenter(fundCode);
    }

}
