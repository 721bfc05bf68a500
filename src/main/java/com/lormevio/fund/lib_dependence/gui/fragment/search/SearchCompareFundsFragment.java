/*
 * Lets the user search funds to add to a comparison, with a search-history list shown while the
 * box is empty. Typing switches between the history list and the results page. Each text change
 * passes through an RxJava Flowable that keeps only the last text per second before asking the
 * presenter to refresh. The presenter returns result pages through convertData and the history
 * through onLoadSearchHistorySuccess. Both lists mark rows whose security code appears in
 * mComparedBeans. Each add button posts an AddCompareFundEvent on EventBus and appends the fund to
 * mComparedBeans, so the other list and later pages show it as added.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.CompareFundBean;
import com.lormevio.fund.lib_dependence.event.AddCompareFundEvent;
import com.lormevio.fund.lib_dependence.gui.contract.search.SearchCompareContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.search.SearchComparePresenter;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SearchCompareFundsFragment extends AbstractRVFragment<PageResult<CompareFundBean>, SearchCompareContract.View, SearchComparePresenter>
        implements SearchCompareContract.View {

    /**
     * Argument key for the list of funds already being compared.
     */
    private static final String COMPARE_DATA = "compare_data";
    @BindView(R.id.et_search)
    DeleteEditText mEtSearch;
    @BindView(R.id.rv_search_history)
    RecyclerView mRvSearchHistory;

    @BindView(R.id.fl_search_page)
    FrameLayout mFlSearchPage;
    /**
     * Adapter of the history list, kept apart from the results adapter returned by getAdapter().
     */
    private CellAdapter mHistoryAdapter;
    /**
     * Subscription to the text-change stream, disposed in onDestroyView.
     */
    private Disposable mSearchDisposable;
    /**
     * Latest raw text in the box, set on every change before throttling; onRefreshError reads it.
     */
    private String mSearchContent;
    @InstanceState
    private ArrayList<CompareFundBean> mComparedBeans;

    /**
     * The list is stored in the arguments under COMPARE_DATA and read back in onCreate.
     */
    public static SearchCompareFundsFragment newInstance(ArrayList<CompareFundBean> comparedFunds) {
        Bundle args = new Bundle();
        SearchCompareFundsFragment fragment = new SearchCompareFundsFragment();
        args.putParcelableArrayList(COMPARE_DATA, comparedFunds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_compare;
    }

    @NonNull
    @Override
    protected SearchComparePresenter onCreatePresenter() {
        return new SearchComparePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only when there is no saved state; the field itself is marked
        // @InstanceState.
        if (savedInstanceState == null && getArguments() != null) mComparedBeans = getArguments().getParcelableArrayList(COMPARE_DATA);
        // No automatic load; results are requested only from the text stream.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The results page starts hidden because the box starts empty and the history is shown
        // instead.
        mFlSearchPage.setVisibility(View.INVISIBLE);
        // Results arrive in pages, so loading more is enabled.
        setLoadMoreEnable(true);
        setShowErrorMsg(false);
        mRvSearchHistory.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mHistoryAdapter = new CellAdapter(mActivity);
        mRvSearchHistory.setAdapter(mHistoryAdapter);
        // The header is enabled so onLoadSearchHistorySuccess can add the history title as a
        // header cell.
        mHistoryAdapter.setHeaderEnable(true);
        ViewUtil.setRecyclerViewDivider(mRvSearchHistory);
        // Starts the history request; the rows arrive in onLoadSearchHistorySuccess.
        getPresenter().loadSearchHistory();
        // The text watcher is added only when the Flowable is subscribed, which happens at the end
        // of this chain.
        mSearchDisposable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> e) throws Exception {
                mEtSearch.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        mSearchContent = s.toString();
                        // Non-empty text switches to the results page. Empty text clears the old
                        // results and shows the history again.
                        if (mSearchContent.length() > 0) {
                            mRvSearchHistory.setVisibility(View.INVISIBLE);
                            mFlSearchPage.setVisibility(View.VISIBLE);
                        } else {
                            getAdapter().removeAll();
                            // Rebinding the history marks funds added from the results meanwhile.
                            mHistoryAdapter.notifyDataSetChanged();
                            mRvSearchHistory.setVisibility(View.VISIBLE);
                            mFlSearchPage.setVisibility(View.INVISIBLE);
                        }
                        // Every change, empty text included, goes into the stream; the subscriber
                        // ignores empty text.
                        e.onNext(s.toString());
                    }
                });
            }
        }, BackpressureStrategy.LATEST).throttleLast(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    // throttleLast emits only the latest text in each 1000 ms window, on RxJava's
                    // computation scheduler, so observeOn returns to the main thread before the
                    // presenter is used. For example, typing "a", "ab" and "abc" within one window
                    // refreshes once, with "abc".
                    @Override
                    public void accept(String text) throws Exception {
                        // The watcher has already handled empty text, so empty text sends no
                        // request.
                        if (text.length() > 0) {
                            // The text must be set before refresh() so the request uses it.
                            getPresenter().setFundParam(text);
                            getPresenter().refresh();
                        }
                    }
                });
        mEtSearch.setHint(R.string.hint_search_funds);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops throttled text from triggering refreshes after the views are gone.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public List<Cell> convertData(PageResult<CompareFundBean> pageResult) {
        List<CompareFundBean> data = pageResult.getResult();
        pageResult.setTotal(pageResult.getTotal());
        // Marks each result whose code matches a compared fund, comparing every result with every
        // compared fund. For example, results 000001 and 000002 with 000002 compared give only the
        // second row an already-added button.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < mComparedBeans.size(); j++) {
                if (data.get(i).getSecuCode().equals(mComparedBeans.get(j).getSecuCode())) data.get(i).setChecked(true);
            }
        }

        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_search_compare_item, data, new DataBinder<CompareFundBean>() {
            @Override
            public void bindData(IViewHolder holder, final CompareFundBean data) {
                holder.setText(R.id.tv_fund_name, data.getChiNameAbbr())
                        .setText(R.id.tv_fund_code_type, String.format(getString(R.string.format_separated_content_line), data.getSecuCode(), data.getFundSubType()));
                // Funds whose type equals the currency or short-finance label show the seven-day
                // annualized rate in the 4-decimal percent format. All others show the one-month
                // return with 2 decimals.
                boolean isSpecial = getString(R.string.type_currency).equals(data.getFundType()) ||
                        getString(R.string.type_short_finance).equals(data.getFundType());
                holder.setText(R.id.tv_period, isSpecial ? getString(R.string.seven_day_year_income_label) : getString(R.string.one_month_profit));
                BigDecimal benefit = isSpecial ? data.getAnnualizedRRInSingleWeek() : data.getrRInSingleMonth();
                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_profit), benefit, ""
                        , isSpecial ? R.string.string_percent_4 : R.string.string_percent_2);
                // The chosen label is stored on the bean; the history binder shows it through
                // getProfittype instead of choosing it again.
                data.setProfittype(isSpecial ? getString(R.string.seven_day_year_income_label) : getString(R.string.one_month_profit));
                final TextView btnAddCompare = (TextView) holder.getView(R.id.btn_add_compare);
                // A fund that is already compared gets a disabled button reading already added.
                btnAddCompare.setEnabled(!data.isChecked());
                btnAddCompare.setText(data.isChecked() ? R.string.already_added : R.string.add_compare);
                holder.setOnClickListener(R.id.btn_add_compare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appending to mComparedBeans makes later pages and the history, when
                        // shown again, show this fund as added. Nothing here checks for
                        // duplicates; the disabled button is what stops a second add from this row.
                        data.setChecked(true);
                        EventBus.getDefault().post(new AddCompareFundEvent(data));
                        btnAddCompare.setEnabled(false);
                        btnAddCompare.setText(R.string.already_added);
                        mComparedBeans.add(data);
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_compare_add_compare_fund_add_search_fund");
                    }
                });
            }
        }));
        return cells;
    }

    @Override
    public boolean onRefreshError(@Nullable Throwable e) {
        // Results are cleared only when the box is empty, so a failed request while the user is
        // typing leaves the current results in place.
        if (StringUtil.isEmpty(mSearchContent)) {
            getAdapter().removeAll();
        }
        return true;
    }

    @Override
    public void onLoadSearchHistorySuccess(List<CompareFundBean> list) {
        // The header is added only when none exists, so a repeated history load does not stack
        // titles; the rows are always appended after earlier ones.
        if (mHistoryAdapter.getHeaderItemCount() == 0) mHistoryAdapter.addHeaderCell(MultiCell.convert(R.layout.cell_compare_history_head, "", null));
        // The same code matching as convertData, applied to the history rows.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < mComparedBeans.size(); j++) {
                if (list.get(i).getSecuCode().equals(mComparedBeans.get(j).getSecuCode())) list.get(i).setChecked(true);
            }
        }
        mHistoryAdapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_search_compare_item, list, new DataBinder<CompareFundBean>() {
            @Override
            public void bindData(IViewHolder holder, final CompareFundBean data) {
                // tv_period shows the label stored on the bean, rather than choosing it from the
                // fund type as the results list does.
                holder.setText(R.id.tv_fund_name, data.getChiNameAbbr())
                        .setText(R.id.tv_fund_code_type, String.format(getString(R.string.format_separated_content_line), data.getSecuCode(), data.getFundSubType()))
                        .setText(R.id.tv_period, data.getProfittype());
                boolean isSpecial = getString(R.string.type_currency).equals(data.getFundType()) ||
                        getString(R.string.type_short_finance).equals(data.getFundType());
                BigDecimal benefit = isSpecial ? data.getAnnualizedRRInSingleWeek() : data.getrRInSingleMonth();

                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_profit), benefit, "",
                        isSpecial ? R.string.string_percent_4 : R.string.string_percent_2);
                final TextView btnAddCompare = (TextView) holder.getView(R.id.btn_add_compare);
                // A fund added from the results after the history loaded is marked on rebinding.
                for (int j = 0; j < mComparedBeans.size(); j++) {
                    if (data.getSecuCode().equals(mComparedBeans.get(j).getSecuCode())) data.setChecked(true);
                }
                btnAddCompare.setEnabled(!data.isChecked());
                btnAddCompare.setText(data.isChecked() ? R.string.already_added : R.string.add_compare);
                holder.setOnClickListener(R.id.btn_add_compare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.setChecked(true);
                        EventBus.getDefault().post(new AddCompareFundEvent(data));
                        btnAddCompare.setEnabled(false);
                        btnAddCompare.setText(R.string.already_added);
                        mComparedBeans.add(data);
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_compare_add_compare_fund_add_history_fund");
                    }
                });
                // A tap on the row outside the button records an event and asks the presenter to
                // open the fund's detail page.
                holder.setOnClickListener(R.id.ll_search_fund_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_compare_add_compare_fund_history_fund");
                        getPresenter().requestNavigateToProductDetail(data.getSecuCode(), 0);
                    }
                });
            }
        }));
    }

    /**
     * Bound to the cancel view; it closes the whole hosting activity, not just this fragment.
     */
    @OnClick(R.id.tv_cancel_search)
    public void onViewClicked() {
        mActivity.finish();
    }
}
