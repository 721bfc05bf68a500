/*
 * Shows the fund results tab of the search screen and keeps each row's "add to self-choose" state
 * current. The query arrives from SearchActivity through mChangeListener, which hands it to the
 * presenter and triggers a refresh. The presenter's results pass through convertData, where every
 * bean becomes a cell drawn by mDataBinder. A tap on a row's button goes back to the presenter,
 * which answers with addFundSuccess or addFundFail. EventBus links this tab to other pages: an
 * AddDeleteFundSearchPageEvent reloads the list, and a successful add posts
 * AddDeleteSelfChooseEvent.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.db.SearchHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundBean;
import com.lormevio.fund.lib_dependence.event.AddDeleteFundSearchPageEvent;
import com.lormevio.fund.lib_dependence.event.AddDeleteSelfChooseEvent;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.SearchFundContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.search.SearchFundPresenter;
import com.lormevio.fund.lib_dependence.utils.HighlightFormatUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索基金
 */

public class SearchFundFragment extends AbstractRVFragment<List<SearchFundBean>, SearchFundContract.View, SearchFundContract.Presenter> implements SearchFundContract.View {

    /**
     * Last query applied to this tab. It is compared with new input so a repeated query does not
     * reload, and bindData uses it to highlight matches. It is null before the first query and ""
     * after a clear.
     */
    private String mParam;

    /**
     * Registered with the activity in onViewCreated. An empty query clears the rows without asking
     * the presenter for anything. A non-empty query reloads only when it differs from mParam, so
     * receiving "abc" twice refreshes once.
     */
    private SearchActivity.SearchParamChangeListener mChangeListener = new SearchActivity.SearchParamChangeListener() {
        @Override
        public void changeParam(String param) {
            if (StringUtil.isEmpty(param)) {
                getAdapter().removeAll();
                mParam = "";
            } else if(!param.equals(mParam)){
                mParam = param;
                getPresenter().setFundParam(mParam);
                getPresenter().refresh();
            }
        }
    };

    /**
     * Binds one fund row. Its button reads "already added" and is disabled once isSelectBySelf is
     * true, so a fund cannot be added twice from here.
     */
    private DataBinder<SearchFundBean> mDataBinder = new DataBinder<SearchFundBean>() {
        @Override
        public void bindData(final IViewHolder viewHolder, final SearchFundBean data) {
            viewHolder.setText(R.id.btn_add_self_choose, data.isSelectBySelf() ? R.string.already_added : R.string.bt_add_self_choose);
            viewHolder.setEnable(R.id.btn_add_self_choose, !data.isSelectBySelf());

            // Both the short name and the "code - type" line highlight occurrences of mParam in
            // brownGolden.
            CharSequence chineseName = new HighlightFormatUtil(data.getChiNameAbbr(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();
            CharSequence secuCode = new HighlightFormatUtil(StringUtil.format(mActivity, R.string.format_separated_content_line, data.getSecuCode(), StringUtil.toNonNullString(mActivity, data.getFundType())), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();

            viewHolder.setText(R.id.tv_fund_name, chineseName)
                    .setText(R.id.tv_fund_code_type, secuCode);
            viewHolder.setOnClickListener(R.id.btn_add_self_choose, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "search_result_tab_fund_add_self_choose");
                    // The position is read when the button is clicked, not when the row is bound,
                    // so it still matches the row after the list has shifted. addFundSuccess later
                    // uses that position to find the cell.
                    RVViewHolder holder = (RVViewHolder) viewHolder;
                    getPresenter().addSelfChooseFund(data, holder.getAdapterPosition());
                }
            });
            // Funds of the currency or short-finance type show the seven-day annualized yield with
            // the string_percent_4 format. All other funds show the one-month return with
            // string_percent_2.
            boolean isCurrencyFund = getString(R.string.type_currency).equals(data.getFundType()) || getString(R.string.type_short_finance).equals(data.getFundType());
            viewHolder.setText(R.id.tv_period, getString(isCurrencyFund ? R.string.seven_day_year_income_label : R.string.one_month_profit));
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_one_month_profit), isCurrencyFund ? data.getAnnualizedRRInSingleWeek() : data.getRRInSingleMonth(), "", isCurrencyFund ? R.string.string_percent_4 : R.string.string_percent_2);
            viewHolder.getView(R.id.ll_search_fund_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search history is recorded before the user is sent to the product detail
                    // page.
                    getPresenter().addSearchHistory(data);

                    ApiFactory.getStatisticsApi().onEvent(mActivity, "search_result_tab_fund_detail");
                    getPresenter().requestNavigateToProductDetail(data.getSecuCode(), 0);
                }
            });
        }
    };


    public static SearchFundFragment newInstance() {
        return new SearchFundFragment();
    }

    @NonNull
    @Override
    protected SearchFundContract.Presenter onCreatePresenter() {
        return new SearchFundPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing loads until the first query arrives through mChangeListener.
        setAutoRefresh(false);
        // Registers for AddDeleteFundSearchPageEvent, which is handled in refreshSelfChooseState.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        setLoadMoreEnable(true);
        // Load errors show no message, and the list starts receiving queries once the listener is
        // added to the host activity.
        setShowErrorMsg(false);
        ((SearchActivity) mActivity).addSearchParamChangeListener(mChangeListener);
    }

    /**
     * Nothing on this tab changes after a history entry is saved.
     */
    @Override
    public void addSearchHistorySuccess(SearchHistoryEntity entity) {
    }

    /**
     * Runs on the main thread. It reloads the current query so the added or not-added state of
     * each row reflects changes made elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSelfChooseState(AddDeleteFundSearchPageEvent event) {
        getPresenter().refresh();
    }

    @Override
    public List<Cell> convertData(List<SearchFundBean> data) {
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_search_fund_item, data, mDataBinder));
        return cells;
    }

    @Override
    public boolean onRefreshError(Throwable e) {
        //刷新错误，搜索条件为空时，显示性空数据布局
        if (StringUtil.isEmpty(mParam)) getAdapter().removeAll();

        // The return value is passed to the base class whether or not the rows were cleared above.
        return true;
    }

    @Override
    public void addFundSuccess(int position) {
        // The cast relies on every adapter item being a MultiCell of SearchFundBean, as
        // convertData produces.
        MultiCell<SearchFundBean> multiCell = (MultiCell<SearchFundBean>) getAdapter().getDataAt(position);
        SearchFundBean fundBean = multiCell.getData();
        if (null != fundBean) {
            fundBean.setSelectBySelf(true); //设置已添加成功状态
        }
        getAdapter().notifyItemChanged(position);//更新列表文字状态由添加更新为已添加

        EventBus.getDefault().post(new AddDeleteSelfChooseEvent()); //发送自选列表刷新事件
    }

    @Override
    public void addFundFail(String errorMsg) {
        // Shows the error text supplied by the presenter as a toast.
        showToast(errorMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery of AddDeleteFundSearchPageEvent to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
