/*
 * Lists fund events grouped by day, with a date shown on the first event of each day and a line
 * above later events of that day. mFundBigEventBeans mirrors every loaded page in order so the
 * binder can compare a row's date with its neighbours, and onRefresh empties it before a refresh.
 * Clicking an event's title or content logs a statistics event and asks the presenter to open that
 * product's detail.
 */
package com.lormevio.fund.trade.gui.fragment.information;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.information.FundBigEventBean;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.information.FundBigEventPresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FundBigEventFragment extends AbstractRVFragment<List<FundBigEventBean>, PullToRefreshContract.View<List<FundBigEventBean>>, FundBigEventPresenter> {

    /**
     * Holds every bean passed to convertData in arrival order; the binder indexes it by adapter
     * position to find the previous and next events.
     */
    private List<FundBigEventBean> mFundBigEventBeans = new ArrayList<>();

    public static FundBigEventFragment newInstance() {
        Bundle args = new Bundle();
        FundBigEventFragment fragment = new FundBigEventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected FundBigEventPresenter onCreatePresenter() {
        return new FundBigEventPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
    }

    @Override
    public void onRefresh() {
        // Cleared before super.onRefresh so the refreshed page is appended from index 0 instead of
        // after the stale list, which would misalign the neighbour lookups.
        mFundBigEventBeans.clear();
        super.onRefresh();
    }

    @Override
    public List<Cell> convertData(List<FundBigEventBean> fundBigEventBeans) {
        List<Cell> cells = new ArrayList<>();
        // Appended when the page is converted; rows bound later look up their neighbours in this
        // list.
        mFundBigEventBeans.addAll(fundBigEventBeans);
        cells.addAll(MultiCell.convert2(R.layout.cell_information_big_event, fundBigEventBeans, new DataBinder<FundBigEventBean>() {
            @Override
            public void bindData(IViewHolder rh, final FundBigEventBean s) {
                RVViewHolder rvViewHolder = (RVViewHolder) rh;
                rvViewHolder.setText(R.id.tv_title, String.format(getString(R.string.format_separated_content_line), s.getTitle(), s.getProdname()))
                        .setText(R.id.tv_date, s.getOccurdate());
                ViewUtil.setHtmlText(((TextView) rvViewHolder.getView(R.id.tv_content)), s.getContent());
                // Show the date only on the first event of each day
                if (rvViewHolder.getAdapterPosition() == 0 || rvViewHolder.getAdapterPosition() - 1 >= mFundBigEventBeans.size() || !s.getOccurdate().equals(mFundBigEventBeans.get(rvViewHolder.getAdapterPosition() - 1).getOccurdate())) {
                    // Example with dates A, A, B: row 0 shows its date and hides the upper line,
                    // row 1 matches row 0 and so hides the date and shows the line, and row 2
                    // differs from row 1 and shows its date again.
                    rvViewHolder.setVisibility(R.id.tv_date, View.VISIBLE);
                    rvViewHolder.setVisibility(R.id.view_line_above, View.INVISIBLE);
                } else {
                    if (s.getOccurdate().equals(mFundBigEventBeans.get(rvViewHolder.getAdapterPosition() - 1).getOccurdate())) {
                        rvViewHolder.setVisibility(R.id.tv_date, View.GONE);
                        rvViewHolder.setVisibility(R.id.view_line_above, View.VISIBLE);
                    }
                }
                // The 22dp bottom padding applies unless a next loaded event exists with a
                // different date; with A, A, B, rows 0 and 2 get 22dp and row 1, the last of its
                // day, gets 0.
                if (!(rvViewHolder.getAdapterPosition() + 1 < mFundBigEventBeans.size() && !s.getOccurdate().equals(mFundBigEventBeans.get(rvViewHolder.getAdapterPosition() + 1).getOccurdate()))) {
                    rvViewHolder.getView(R.id.tv_content).setPadding(0, 0, 0, DensityUtil.dp2px(mActivity, 22));
                } else {
                    rvViewHolder.getView(R.id.tv_content).setPadding(0, 0, 0, 0);
                }
                rvViewHolder.setOnClickListener(R.id.ll_event_title, fundDetailListener(s.getProdcode()));
                rvViewHolder.setOnClickListener(R.id.ll_event_content, fundDetailListener(s.getProdcode()));
            }

            // Builds a listener bound to one product code; the title and content areas each get
            // their own instance, and the code and the value 1 go to the presenter unchanged.
            private View.OnClickListener fundDetailListener(final String prodCode) {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "information_tab_fund_big_evnet_detail");
                        getPresenter().requestNavigateToProductDetail(prodCode, 1);
                    }
                };
            }
        }));
        return cells;
    }
}
