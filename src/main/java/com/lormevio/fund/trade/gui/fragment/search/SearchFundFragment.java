/*
 * Shows fund search results in a recycler list that reloads whenever the hosting SearchActivity
 * reports a new query string. The query is kept in mParam and handed to SearchFundPresenter, and
 * each row uses it to highlight matches in the fund name and the code/type line. Tapping a row's
 * add button asks the presenter to add that fund to the self-chosen list. On success,
 * addFundSuccess updates that one row and posts AddDeleteSelfChooseEvent. An incoming
 * AddDeleteFundSearchPageEvent reloads the whole list. EventBus registration happens in onCreate
 * and unregistration in onDestroyView.
 */
package com.lormevio.fund.trade.gui.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.db.SearchHistoryEntity;
import com.lormevio.fund.trade.bean.search.SearchFundBean;
import com.lormevio.fund.trade.event.AddDeleteFundSearchPageEvent;
import com.lormevio.fund.trade.event.AddDeleteSelfChooseEvent;
import com.lormevio.fund.trade.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.trade.gui.contract.fund.SearchFundContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.search.SearchFundPresenter;
import com.lormevio.fund.trade.utils.HighlightFormatUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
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
 * 基金搜索界面
 */

public class SearchFundFragment extends AbstractRVFragment<List<SearchFundBean>, SearchFundContract.View, SearchFundContract.Presenter>
        implements SearchFundContract.View {

    /**
     * Last non-empty query applied to the presenter; the listener compares against it to skip
     * repeats, and the binder uses it as the highlight keyword.
     */
    private String mParam;

    private SearchActivity.SearchParamChangeListener mChangeListener = new SearchActivity.SearchParamChangeListener() {
        @Override
        public void changeParam(String param) {
            // An empty query clears the rows and resets mParam to "", so re-entering the earlier
            // text counts as new: "abc", then "", then "abc" triggers two refreshes.
            if (StringUtil.isEmpty(param)) {
                //清空基金列表参数
                getAdapter().removeAll();
                mParam = "";
            } else {
                // A repeated identical query does nothing, so duplicate notifications from the
                // activity never start a second request.
                if (!param.equals(mParam)) {
                    mParam = param;
                    // The keyword must reach the presenter before refresh so the request uses the
                    // new query and not the old one.
                    getPresenter().setFundParam(mParam);
                    getPresenter().refresh();
                }
            }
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
        // With auto refresh off, nothing loads until the first non-empty query arrives through
        // mChangeListener.
        setAutoRefresh(false);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // The registration below casts mActivity to SearchActivity, so this fragment must be
        // hosted there; queries reach it only after its view has been created.
        setLoadMoreEnable(true);
        //搜索时的数据错误信息无需提示
        setShowErrorMsg(false);
        ((SearchActivity) mActivity).addSearchParamChangeListener(mChangeListener);
    }

    /**
     * Delivered on the main thread because refresh ends up changing the adapter. Any such event
     * reloads the current query through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSelfChooseState(AddDeleteFundSearchPageEvent event) {
        //刷新页面
        getPresenter().refresh();
    }

    /**
     * Each bean becomes one MultiCell with the fund item layout, filled in later by mDataBinder.
     */
    @Override
    public List<Cell> convertData(List<SearchFundBean> searchFundBeen) {
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_search_fund_item, searchFundBeen, mDataBinder));
        return cells;
    }

    /**
     * Existing rows are removed only while mParam is empty, which happens before the first query
     * or after the query is cleared. Otherwise the last results stay on screen.
     */
    @Override
    public boolean onRefreshError(Throwable t) {
        //若为新检索则需要清空原有的数据
        if (StringUtil.isEmpty(mParam)) {
            getAdapter().removeAll();
        }
        return true;
    }

    /**
     * Binds one fund row, including the highlighted texts, the add button state, the return figure
     * and two click handlers.
     */
    private DataBinder<SearchFundBean> mDataBinder = new DataBinder<SearchFundBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, final SearchFundBean data) {
            // Funds already self-chosen show the "already added" text and a disabled button, so
            // the same fund cannot be added from this row twice.
            viewHolder.setText(R.id.btn_add_self_choose, data.isSelectBySelf() ? R.string.already_added
                    : R.string.bt_add_self_choose);
            viewHolder.setEnable(R.id.btn_add_self_choose, !data.isSelectBySelf());
            // Colours every match of mParam inside the abbreviated Chinese name in brownGolden.
            HighlightFormatUtil fundNameUtil = new HighlightFormatUtil(data.getChiNameAbbr(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden));
            CharSequence fundNameResult = fundNameUtil.fillColor().getResult();

            // Joins the security code and fund type into one line, with toNonNullString covering a
            // missing type, so a query that matches the code is highlighted as well.
            String codeTypeLine = StringUtil.format(mActivity, R.string.format_separated_content_line,
                    data.getSecuCode(), StringUtil.toNonNullString(mActivity, data.getFundType()));
            HighlightFormatUtil codeTypeUtil = new HighlightFormatUtil(codeTypeLine, mParam, ContextCompat.getColor(mActivity, R.color.brownGolden));
            CharSequence codeTypeResult = codeTypeUtil.fillColor().getResult();

            viewHolder.setText(R.id.tv_fund_name, fundNameResult).setText(R.id.tv_fund_code_type, codeTypeResult);

            viewHolder.setOnClickListener(R.id.btn_add_self_choose, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加基金自选，埋点
                    ApiFactory.getStatisticsApi().onEvent(mActivity,
                            "search_result_tab_fund_add_self_choose");

                    // The position is read when the button is clicked rather than when the row is
                    // bound, so it matches the row's current place. addFundSuccess later receives
                    // it back.
                    RVViewHolder rVviewHolder = (RVViewHolder) viewHolder;
                    getPresenter().addSelfChooseFund(data, rVviewHolder.getAdapterPosition());
                }
            });

            // A fund counts as monetary when its type equals the currency or short-finance type
            // string. Such funds show the seven-day annualized figure with string_percent_4, and
            // all others show the one-month return with string_percent_2.
            boolean isMonetaryFund = getString(R.string.type_currency).equals(data.getFundType())
                    || getString(R.string.type_short_finance).equals(data.getFundType());

            viewHolder.setText(R.id.tv_period, isMonetaryFund ? getString(R.string.seven_day_year_income_label) : getString(R.string.one_month_profit));
            ViewUtil.setFundGrowthText(((TextView) viewHolder.getView(R.id.tv_one_month_profit)),
                    isMonetaryFund ? data.getAnnualizedRRInSingleWeek() : data.getRRInSingleMonth(), "",
                    isMonetaryFund ? R.string.string_percent_4 : R.string.string_percent_2);

            //搜索结果点击埋点
            viewHolder.getView(R.id.ll_search_fund_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row click records a search history entry and a statistics event, then asks
                    // the presenter to open the product detail for this code with 0 as the second
                    // argument.
                    getPresenter().addSearchHistory(data);

                    ApiFactory.getStatisticsApi().onEvent(mActivity,
                            "search_result_tab_fund_detail");
                    getPresenter().requestNavigateToProductDetail(data.getSecuCode(), 0);
                }
            });
        }

    };

    /**
     * Called with the position captured in the click handler. It flips the bean's flag in place
     * and rebinds only that item, so the button turns disabled without a reload. It then tells
     * other pages through AddDeleteSelfChooseEvent.
     */
    @Override
    public void addFundSuccess(int position) {
        //直接通知刷新
        MultiCell<SearchFundBean> cell = (MultiCell<SearchFundBean>) getAdapter().getDataAt(position);
        SearchFundBean fundBean = cell.getData();
        if (fundBean != null) {
            fundBean.setSelectBySelf(true);
        }
        getAdapter().notifyItemChanged(position);

        //通知其他Fragment也刷新页面
        EventBus.getDefault().post(new AddDeleteSelfChooseEvent());
    }

    @Override
    public void addFundFail(String msg) {
        showToast(msg);
    }

    /**
     * The history result needs no UI change here.
     */
    @Override
    public void addSearchHistorySuccess(SearchHistoryEntity historyEntity) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery of AddDeleteFundSearchPageEvent once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
