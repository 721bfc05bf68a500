/*
 * Searches funds as the user types and lists the matches, each row offering a buy or plan action.
 * Each text change stores the query in mSearchContent, passes it to the presenter and refreshes.
 * The results return through convertData, where mDataBinder highlights the query in the fund name
 * and code lines. mBuyMode comes from the arguments and is then updated by the host activity's tab
 * listener; it picks both the row button label and the presenter request that a tap makes.
 * onViewCreated casts mActivity to QuickBuyActivity, so the fragment only works inside that
 * activity, whose visible and gone callbacks open the keyboard or clear the query and the list.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.QuickBuyActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.QuickBuySearchPresenter;
import com.lormevio.fund.lib_dependence.utils.HighlightFormatUtil;
import com.lormevio.fund.lib_dependence.utils.KeyBoardUtil;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速买入搜索页面
 */

public class QuickBuyFragment extends AbstractRVFragment<PageResult<SearchFundBean>, PullToRefreshContract.View<PageResult<SearchFundBean>>,
        QuickBuySearchPresenter>
{

    /**
     * Bundle key under which newInstance stores the buy mode that onCreate reads back.
     */
    private static final String NAVIGATE_MODE = "navigate_mode";

    @BindView(R2.id.et_search)
    DeleteEditText mEtSearch;

    @BindView(R2.id.ll_quick_buy)
    LinearLayout mLlQuickBuy;

    @BindView(R2.id.fl_search)
    FrameLayout mFlSearch;

    /**
     * 0 means buy and any other value means a regular investment plan, both for the row button
     * label and for the request a tap sends. It is read from the arguments only on a fresh create,
     * and the activity's tab listener replaces it later.
     */
    @InstanceState
    private int mBuyMode;

    /**
     * Latest text of the search box, used as the highlight term in every bound row and as the test
     * for whether a query is active in onRefreshSuccess.
     */
    private String mSearchContent;

    /**
     * For example, newInstance(1) makes the rows show the regular-investment label and create
     * plans when tapped.
     */
    public static QuickBuyFragment newInstance(int mode)
    {
        Bundle args = new Bundle();
        QuickBuyFragment fragment = new QuickBuyFragment();
        args.putInt(NAVIGATE_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_quick_bug_search;
    }

    @NonNull
    @Override
    protected QuickBuySearchPresenter onCreatePresenter()
    {
        return new QuickBuySearchPresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Automatic refresh is off, so nothing loads until the user types a query.
        setAutoRefresh(false);
        // The argument is read only on a fresh start; after recreation mBuyMode keeps its
        // @InstanceState value instead of being reset from the arguments.
        if (savedInstanceState == null && getArguments() != null)
        {
            mBuyMode = getArguments().getInt(NAVIGATE_MODE);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mEtSearch.setHint(R.string.hint_quick_buy_search);
        mEtSearch.addTextChangedListener(mTextWatcher);
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                if (hasFocus)
                {
                    ApiFactory.getStatisticsApi().onEvent(mActivity,"quick_purchase_search");
                }
            }
        });
        // Paging is allowed, but pull-to-refresh stays off until the text watcher sees a non-empty
        // query.
        setLoadMoreEnable(true);
        setRefreshEnable(false);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // The result area stays hidden until the box holds text.
        mFlSearch.setVisibility(View.GONE);
        ((QuickBuyActivity) mActivity).setOnViewChangeListener(new QuickBuyActivity.OnViewChangeListener()
        {
            // When the search view is shown, the box takes focus and the keyboard opens.
            @Override
            public void onViewVisible()
            {
                mEtSearch.setFocusable(true);
                mEtSearch.requestFocus();
                KeyBoardUtil.showKeyBoard(mEtSearch);
            }

            @Override
            public void onViewGone()
            {
                // After the keyboard closes, the query is cleared before the text. setText(null)
                // fires the watcher with empty text, which hides the results, disables refresh and
                // leaves mSearchContent as an empty string.
                KeyBoardUtil.hideKeyBoard(mEtSearch);
                mSearchContent = null;
                mEtSearch.setText(null);
                getAdapter().removeAll();
            }
        });
        ((QuickBuyActivity) mActivity).addOnTabChangeListener(new QuickBuyActivity.OnTabChangeListener()
        {
            @Override
            public void onTabChange(int mode)
            {
                // Only the mode is stored here; rows already on screen keep the label they were
                // bound with.
                mBuyMode = mode;
            }
        });
        mLlQuickBuy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the surrounding layout closes the keyboard and then leaves through the
                // activity's back handling.
                KeyBoardUtil.hideKeyBoard(mEtSearch);
                mActivity.onBackPressed();
            }
        });
    }

    /**
     * Every edit of the box passes through here, so each keystroke with a non-empty result starts
     * a new presenter refresh.
     */
    private TextWatcher mTextWatcher = new SimpleTextWatcher()
    {
        @Override
        public void afterTextChanged(Editable s)
        {
            mSearchContent = s.toString();
            // With a non-empty query, refresh is enabled, the text goes to the presenter as the
            // search parameter, a refresh starts, and the gray backdrop and result area are shown.
            if (!StringUtil.isEmpty(s.toString()))
            {
                setRefreshEnable(true);
                getPresenter().setSearchParam(mSearchContent);
                getPresenter().refresh();
                mLlQuickBuy.setBackgroundResource(R.color.block_gray);
                mFlSearch.setVisibility(View.VISIBLE);
            }
            else
            {
                // With an empty query, the results are hidden, refresh is disabled, the list is
                // cleared and the half-transparent backdrop comes back.
                mFlSearch.setVisibility(View.GONE);
                setRefreshEnable(false);
                getAdapter().removeAll();
                mLlQuickBuy.setBackgroundResource(R.color.colorHalfTransparent);
            }
        }
    };

    /**
     * Maps each fund in the page's result list to one row of the result layout, bound by
     * mDataBinder.
     */
    @Override
    public List<Cell> convertData(PageResult<SearchFundBean> data)
    {
        List<Cell> cellList = new ArrayList<>();
        cellList.addAll(MultiCell.convert2(R.layout.cell_quick_buy_result_item, data.getResult(), mDataBinder));
        return cellList;
    }

    @Override
    public void onRefreshSuccess(PageResult<SearchFundBean> data)
    {
        super.onRefreshSuccess(data);
        // The gray backdrop is set again only when a query is still present, so a response that
        // arrives after the box was cleared leaves the half-transparent backdrop in place.
        if (!StringUtil.isEmpty(mSearchContent))
        {
            mLlQuickBuy.setBackgroundResource(R.color.block_gray);
        }
    }

    /**
     * Binds one search result. It highlights the current query, chooses the metric by fund type,
     * and wires the buy and detail taps using the row's security code.
     */
    private DataBinder<SearchFundBean> mDataBinder = new DataBinder<SearchFundBean>()
    {
        @Override
        public void bindData(IViewHolder holder, final SearchFundBean data)
        {
            // The query is highlighted in the short Chinese name and in the code and type line; a
            // null fund type shows the invalid-data text instead.
            CharSequence text = new HighlightFormatUtil(data.getChiNameAbbr(), mSearchContent,
                    ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();
            String codeAndTypeContent = String.format(getString(R.string.format_separated_content_line), data.getSecuCode(),
                    data.getFundType() != null ? data.getFundType() : getString(R.string.invalid_data));
            CharSequence codeAndTypeText = new HighlightFormatUtil(codeAndTypeContent, mSearchContent,
                    ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();
            holder.setText(R.id.tv_fund_name, text).setText(R.id.tv_fund_code_type, codeAndTypeText);

            // Currency and short-term finance funds show the seven-day annualized yield with the
            // string_percent_4 format. All other funds show the one-month return with
            // string_percent_2.
            boolean isCurrency = false;
            if (getString(R.string.type_currency).equals(data.getFundType()) ||
                    getString(R.string.type_short_finance).equals(data.getFundType()))
            {
                isCurrency = true;
            }
            holder.setText(R.id.tv_period, isCurrency ? getString(R.string.seven_day_year_income_label) : getString(R.string.one_month_profit));
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_profit), isCurrency ? data.getAnnualizedRRInSingleWeek() : data.getRRInSingleMonth(), "",
                    isCurrency ? R.string.string_percent_4 : R.string.string_percent_2);
            final TextView quickBuyTv = (TextView) holder.getView(R.id.tv_quick_buy);
            // A fund whose allow-business value equals this literal status gets the no-commission
            // label and a disabled button.
            if ("未代销".equals(data.getAllowBusin()))
            {
                quickBuyTv.setText(R.string.no_commission);
                quickBuyTv.setEnabled(false);
            }
            else
            {
                // The label follows mBuyMode as it is when the row is bound.
                quickBuyTv.setText(mBuyMode == 0 ? R.string.buy : R.string.regular_investment);
                quickBuyTv.setEnabled(true);
            }
            holder.setOnClickListener(R.id.tv_quick_buy, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // mBuyMode is read when the button is tapped: 0 requests a purchase of this
                    // code with a null second argument, and any other value asks to create a plan.
                    if (mBuyMode == 0)
                    {
                        getPresenter().requestPurchase(data.getSecuCode(), null);
                    }
                    else
                    {
                        getPresenter().requestCreatePlan(data.getSecuCode());
                    }
                }
            });

            // Tapping the rest of the row opens the product detail for this code, with 0 as the
            // second argument.
            holder.setOnClickListener(R.id.ll_quick_buy, new View.OnClickListener(){
                @Override
                public void onClick(View view)
                {
                    getPresenter().requestNavigateToProductDetail(data.getSecuCode(),0);
                }
            });
        }
    };

}
