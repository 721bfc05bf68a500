/*
 * Lists fund big events grouped by occurrence date, showing the date only on the first row of each
 * run of equal dates and linking each row to its fund's product detail. Every page handed to
 * convertData is appended to mFundBigEventBeans. That list mirrors the adapter's rows, so a binder
 * can look at the row above and the row below by adapter position. convertRefreshData empties the
 * mirror before delegating to the base class, so a reload starts counting from position 0 again.
 * Taps on a row's title or content log a statistics event and ask the presenter to navigate using
 * the event's product code.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.information;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.information.FundBigEventBean;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.information.FundBigEventPresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 基金大事件
 */
public class FundBigEventFragment extends AbstractRVFragment<List<FundBigEventBean>, PullToRefreshContract.View<List<FundBigEventBean>>,
        FundBigEventPresenter> {

    /**
     * Index i must match adapter position i. The grouping checks read positions minus one and plus
     * one from this list, so any header cell or reordering of rows would compare the wrong
     * neighbours.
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
    protected List<Cell> convertRefreshData(List<FundBigEventBean> data) {
        // Cleared when the reloaded page arrives, not when the refresh starts, so rows rebound
        // meanwhile or after a failed refresh still find their neighbours.
        mFundBigEventBeans.clear();
        return super.convertRefreshData(data);
    }

    @Override
    public List<Cell> convertData(List<FundBigEventBean> data) {
        List<Cell> cells = new ArrayList<>();
        // Appended before the cells are built, so the mirror already holds this page when its rows
        // are first bound.
        mFundBigEventBeans.addAll(data);
        cells.addAll(MultiCell.convert2(R.layout.cell_information_big_event, data, new DataBinder<FundBigEventBean>() {
            @Override
            public void bindData(IViewHolder holder, final FundBigEventBean data) {
                RVViewHolder viewHolder = (RVViewHolder) holder;
                // The title line is the event title and the product name, filled into the
                // format_separated_content_line string.
                viewHolder.setText(R.id.tv_title, String.format(getString(R.string.format_separated_content_line), data.getTitle(), data.getProdname()))
                        .setText(R.id.tv_date, data.getOccurdate());
                ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_content), data.getContent());
                // A date group starts at the first row, or at any row whose previous row has
                // another date. Such a row shows its date and hides the connector line above it
                // while keeping its space (INVISIBLE).
                if (viewHolder.getAdapterPosition() == 0 || !data.getOccurdate().equals(mFundBigEventBeans.get(viewHolder.getAdapterPosition() - 1).getOccurdate())) {
                    viewHolder.setVisibility(R.id.tv_date, View.VISIBLE);
                    viewHolder.setVisibility(R.id.view_line_above, View.INVISIBLE);
                } else {
                    if (data.getOccurdate().equals(mFundBigEventBeans.get(viewHolder.getAdapterPosition() - 1).getOccurdate())) {
                        viewHolder.setVisibility(R.id.tv_date, View.GONE);
                        viewHolder.setVisibility(R.id.view_line_above, View.VISIBLE);
                    }
                }
                // Traced for dates A, A, B. Row 0 is followed by the same date and gets 22dp of
                // bottom padding. Row 1 is followed by B and gets 0. Row 2 is the last loaded row
                // and gets 22dp.
                if (viewHolder.getAdapterPosition() + 1 >= mFundBigEventBeans.size() || data.getOccurdate().equals(mFundBigEventBeans.get(viewHolder.getAdapterPosition() + 1).getOccurdate())) {
                    viewHolder.getView(R.id.tv_content).setPadding(0, 0, 0, DensityUtil.dp2px(mActivity, 22.0F));

                } else {
                    viewHolder.getView(R.id.tv_content).setPadding(0, 0, 0, 0);
                }
                // The title area and the content area each get a listener bound to this event's
                // product code.
                viewHolder.setOnClickListener(R.id.ll_event_title, fundDetailListener(data.getProdcode()));
                viewHolder.setOnClickListener(R.id.ll_event_content, fundDetailListener(data.getProdcode()));
            }

            @NonNull
            private View.OnClickListener fundDetailListener(final String prodcode) {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the tap before asking the presenter to open the product detail for
                        // this code.
                        ApiFactory.getStatisticsApi()
                                .onEvent(mActivity, "information_tab_fund_big_evnet_detail");
                        getPresenter().requestNavigateToProductDetail(prodcode, 1);
                    }
                };
            }
        }));

        return cells;
    }
}
