/*
 * Shows a live fund search inside the quick-buy screen: each edit of the search box sets the
 * presenter's search parameter and starts a refresh, and each returned page of funds becomes
 * result cells that offer a buy or plan-creation action. The host QuickBuyActivity drives the
 * fragment through callbacks. Showing the panel focuses the box and opens the keyboard, hiding it
 * clears the text and the results, and each tab change sets mBuyMode. mBuyMode is shared by the
 * cell labels and the click handlers. mSearchContent is shared by the text watcher, the highlight
 * colouring and the background check after a refresh.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.search.SearchFundBean;
import com.lormevio.fund.trade.gui.activity.fund.QuickBuyActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.QuickBuySearchPresenter;
import com.lormevio.fund.trade.utils.HighlightFormatUtil;
import com.lormevio.fund.trade.utils.KeyBoardUtil;
import com.lormevio.fund.trade.utils.SimpleTextWatcher;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuickBuyFragment extends AbstractRVFragment<PageResult<SearchFundBean>, PullToRefreshContract.View<PageResult<SearchFundBean>>, QuickBuySearchPresenter> {

    /**
     * Bundle key for the starting buy mode, written by newInstance and read once in onCreate.
     */
    private static final String NAVIGATE_MODE = "navigate_mode";
    @BindView(R.id.et_search)
    DeleteEditText mEtSearch;
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.ll_quick_buy)
    LinearLayout mLlQuickBuy;

    /**
     * Latest text of the search box, or null after the panel is hidden; each bound cell uses it as
     * the highlight pattern.
     */
    private String mSearchContent;
    /**
     * A value of 0 means buy and any other value means a regular investment plan; it comes from
     * the arguments and is then overwritten by each tab change in the host activity.
     */
    @InstanceState
    private int mBuyMode;

    /**
     * The watcher knows only two states. Non-empty text starts a new search and shows the result
     * frame. Empty text hides the frame, turns off pull-to-refresh and drops the old results, so
     * stale matches never stay on screen.
     */
    private TextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            mSearchContent = s.toString();
            if (!StringUtil.isEmpty(s.toString())) {
                setRefreshEnable(true);
                // The parameter is set before refresh so that the request uses the current text.
                getPresenter().setSearchParam(mSearchContent);
                getPresenter().refresh();
                mLlQuickBuy.setBackgroundResource(R.color.block_gray);
                mFlSearch.setVisibility(View.VISIBLE);
            } else {
                mFlSearch.setVisibility(View.GONE);
                setRefreshEnable(false);
                getAdapter().removeAll();
                mLlQuickBuy.setBackgroundResource(R.color.colorHalfTransparent);
            }
        }
    };

    @NonNull
    @Override
    protected QuickBuySearchPresenter onCreatePresenter() {
        return new QuickBuySearchPresenter();
    }

    public static QuickBuyFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        QuickBuyFragment fragment = new QuickBuyFragment();
        bundle.putInt(NAVIGATE_MODE, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no automatic load, because results only come from the text watcher and an empty
        // query has nothing to search.
        setAutoRefresh(false);
        if (savedInstanceState == null) { //首次create，set
            if (getArguments()!=null){
                // The argument is read only on first creation, so on recreation it does not
                // overwrite the field that carries the InstanceState marker.
                mBuyMode = getArguments().getInt(NAVIGATE_MODE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtSearch.setHint(R.string.hint_quick_buy_search);
        mEtSearch.addTextChangedListener(mTextWatcher);
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The statistics event is logged each time the box gains focus, not once per
                    // search.
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "quick_purchase_search");
                }
            }
        });
        setLoadMoreEnable(true);
        // Pull-to-refresh stays off until the box holds text, while load-more stays on for further
        // result pages.
        setRefreshEnable(false);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        mFlSearch.setVisibility(View.GONE);

        // The cast assumes QuickBuyActivity is the host; any other host throws ClassCastException
        // here.
        QuickBuyActivity activity = (QuickBuyActivity) mActivity;
        activity.setOnViewChangeListener(new QuickBuyActivity.OnViewChangeListener() {
            @Override
            public void onViewVisible() {
                mEtSearch.setFocusable(true);
                mEtSearch.requestFocus();
                KeyBoardUtil.showKeyBoard(mEtSearch);
            }

            @Override
            public void onViewGone() {
                KeyBoardUtil.hideKeyBoard(mEtSearch);
                mSearchContent = null;
                // setText(null) also fires the watcher's empty-text branch, which hides the frame
                // and resets the background.
                mEtSearch.setText(null);
                getAdapter().removeAll();
            }
        });
        activity.addOnTabChangeListener(new QuickBuyActivity.OnTabChangeListener() {
            @Override
            public void onTabChange(int index) {
                // A tab change relabels only cells bound after it, but the click handler reads the
                // mode at click time, so a cell that is already bound acts on the new mode.
                mBuyMode = index;
            }
        });
        // Tapping the panel container closes the keyboard first and then leaves through the
        // activity's back handling.
        mLlQuickBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.hideKeyBoard(mEtSearch);
                mActivity.onBackPressed();
            }
        });
    }

    @Override
    public List<Cell> convertData(PageResult<SearchFundBean> data) {
        List<Cell> cells = new ArrayList<>();
        // Each SearchFundBean in the page becomes one cell, bound by mDataBinder.
        cells.addAll(MultiCell.convert2(R.layout.cell_quick_buy_result_item, data.getResult(),
                mDataBinder));
        return cells;
    }

    @Override
    public void onRefreshSuccess(PageResult<SearchFundBean> data) {
        super.onRefreshSuccess(data);
        // The gray background is applied again after results arrive, unless the box was cleared in
        // the meantime.
        if (!StringUtil.isEmpty(mSearchContent)){
            mLlQuickBuy.setBackgroundResource(R.color.block_gray);
        }
    }

    private DataBinder<SearchFundBean> mDataBinder = new DataBinder<SearchFundBean>() {
        @Override
        public void bindData(IViewHolder holder, SearchFundBean data) {
            // The name and the code/type line both colour the parts that match mSearchContent.
            CharSequence searchResult = new HighlightFormatUtil(data.getChiNameAbbr(), mSearchContent, ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();
            // A null fund type shows the invalid_data text in place of the word null.
            String codeAndType = String.format(getString(R.string.format_separated_content_line), data.getSecuCode(), data.getFundType()!=null?data.getFundType():getString(R.string.invalid_data));
            CharSequence fundCodeAndType = new HighlightFormatUtil(codeAndType, mSearchContent, ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();
            holder.setText(R.id.tv_fund_name, searchResult).setText(R.id.tv_fund_code_type, fundCodeAndType);
            // A fund whose type equals the currency or short-finance label shows the seven-day
            // annualized return in the string_percent_4 format; any other fund shows the one-month
            // return in the string_percent_2 format.
            boolean isMoneyFund = getString(R.string.type_currency).equals(data.getFundType()) || getString(R.string.type_short_finance).equals(data.getFundType());
            holder.setText(R.id.tv_period, isMoneyFund ? getString(R.string.seven_day_year_income_label) : getString(R.string.one_month_profit));
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_profit), isMoneyFund ? data.getAnnualizedRRInSingleWeek() : data.getRRInSingleMonth(), "", isMoneyFund ? R.string.string_percent_4 : R.string.string_percent_2);
            TextView quickBuy = (TextView) holder.getView(R.id.tv_quick_buy);
            // A fund whose allowed-business text equals this literal gets the no_commission label
            // and a disabled button. Both branches set the text and the enabled state, so a reused
            // row never keeps an old state.
            if ("未代销".equals(data.getAllowBusin())) {
                quickBuy.setText(R.string.no_commission);
                quickBuy.setEnabled(false);
            } else {
                quickBuy.setText(mBuyMode==0 ? R.string.buy : R.string.regular_investment);
                quickBuy.setEnabled(true);
            }
            holder.setOnClickListener(R.id.tv_quick_buy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuyMode==0) {
                        // The purchase request passes null as its second argument.
                        getPresenter().requestPurchase(data.getSecuCode(), null);
                    }else {
                        getPresenter().requestCreatePlan(data.getSecuCode());
                    }
                }
            });
            holder.setOnClickListener(R.id.ll_quick_buy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row opens product details, with 0 as the second argument.
                    getPresenter().requestNavigateToProductDetail(data.getSecuCode(), 0);
                }
            });
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quick_bug_search;
    }
}
