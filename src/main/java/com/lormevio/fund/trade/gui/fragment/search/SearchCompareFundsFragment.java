/*
 * Lets the user search funds and add them to a comparison set, showing search history while the
 * box is empty and paged results otherwise. mComparedBeans holds the funds already compared;
 * result and history rows whose SecuCode matches one of them are shown as already added. Each text
 * change immediately switches between history and results, and also feeds a Flowable that is
 * throttled to one value per second. That Flowable sets the presenter's fund parameter and
 * refreshes on the main thread. Adding a fund posts an AddCompareFundEvent on EventBus and appends
 * the fund to mComparedBeans.
 */
package com.lormevio.fund.trade.gui.fragment.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.CompareFundBean;
import com.lormevio.fund.trade.event.AddCompareFundEvent;
import com.lormevio.fund.trade.gui.contract.search.SearchCompareContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.search.SearchComparePresenter;
import com.lormevio.fund.trade.utils.SimpleTextWatcher;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SearchCompareFundsFragment extends AbstractRVFragment<PageResult<CompareFundBean>, SearchCompareContract.View, SearchComparePresenter> implements SearchCompareContract.View {

    /**
     * Bundle key under which newInstance stores the funds already being compared.
     */
    private static final String COMPARE_DATA = "compare_data";

    @BindView(R.id.et_search)
    DeleteEditText mEtSearch;

    @BindView(R.id.rv_search_history)
    RecyclerView mRvSearchHistory;
    @BindView(R.id.fl_search_page)
    FrameLayout mFlSearchPage;

    /**
     * Funds already in the comparison; read from the arguments only on first creation, otherwise
     * expected back from saved state, and grown as funds are added here.
     */
    @InstanceState
    private ArrayList<CompareFundBean> mComparedBeans;

    /**
     * Raw box text, updated on every keystroke before throttling, so onRefreshError sees the
     * current text rather than the last searched one.
     */
    private String mSearchContent;
    private CellAdapter mHistoryAdapter;
    /**
     * Subscription to the throttled search stream, disposed in onDestroyView.
     */
    private Disposable mSearchDisposable;

    public static SearchCompareFundsFragment newInstance(ArrayList<CompareFundBean> list) {

        Bundle bundle = new Bundle();
        SearchCompareFundsFragment fragment = new SearchCompareFundsFragment();
        bundle.putParcelableArrayList(COMPARE_DATA, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected SearchComparePresenter onCreatePresenter() {
        return new SearchComparePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the arguments are skipped so that funds added since creation, kept in
        // saved state, are not replaced by the original list.
        if (savedInstanceState == null&&getArguments()!=null) {
            mComparedBeans = getArguments().getParcelableArrayList(COMPARE_DATA);
        }
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Results stay hidden until the user types; the history list is what shows first.
        mFlSearchPage.setVisibility(View.INVISIBLE);
        //开启上拉加载更多功能
        setLoadMoreEnable(true);
        setShowErrorMsg(false);
        mRvSearchHistory.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mHistoryAdapter = new CellAdapter(mActivity);
        mRvSearchHistory.setAdapter(mHistoryAdapter);
        // Header support must be on before the history arrives, because onLoadSearchHistorySuccess
        // adds a header cell.
        mHistoryAdapter.setHeaderEnable(true);
        ViewUtil.setRecyclerViewDivider(mRvSearchHistory);

        // History is requested once per view; the result comes back through
        // onLoadSearchHistorySuccess.
        getPresenter().loadSearchHistory();

        // Subscribing registers a text watcher that pushes every change into the emitter; LATEST
        // backpressure keeps only the newest pending text if the consumer falls behind.
        mSearchDisposable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> e) throws Exception {
                mEtSearch.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        mSearchContent = s.toString();
                        // The history and results views are toggled at once on each keystroke,
                        // independent of the one-second throttle that delays the actual search.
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
                        // Empty text is emitted too, but the consumer ignores it, because the list
                        // was already cleared above.
                        e.onNext(s.toString());
                    }
                });
            }
        }, BackpressureStrategy.LATEST)
                .throttleLast(1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(new Executor() {
                    // throttleLast emits the last text of each one-second window on a timer
                    // thread; for example, typing "0", "00" and "001" within one second searches
                    // only "001". This executor posts each value to the main looper, so presenter
                    // and view calls run on the UI thread.
                    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        mMainHandler.post(command);
                    }
                }))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        if (s.length() > 0) {
                            getPresenter().setFundParam(s);
                            getPresenter().refresh();
                        }
                    }
                });

        mEtSearch.setHint(R.string.hint_search_funds);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops late throttled values from refreshing a destroyed view; nulling the
        // field makes a second call a no-op.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public List<Cell> convertData(PageResult<CompareFundBean> viewData) {
        // Marks each result whose SecuCode matches a compared fund by comparing every pair; for
        // example, with 000001 compared and a page holding 000001 and 000002, only 000001 shows as
        // already added. The beans themselves are changed, so the mark survives rebinding.
        List<CompareFundBean> result = viewData.getResult();
        viewData.setTotal(viewData.getTotal());
        for (int i = 0; i < result.size(); i++) {
            for (int j = 0; j < mComparedBeans.size(); j++) {
                if (result.get(i).getSecuCode().equals(mComparedBeans.get(j).getSecuCode())){
                    result.get(i).setChecked(true);
                }
            }
        }
        List<Cell> cells=new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_search_compare_item, result, new DataBinder<CompareFundBean>() {
            @Override
            public void bindData(IViewHolder holder, final CompareFundBean data) {
                holder.setText(R.id.tv_fund_name, data.getChiNameAbbr())
                        .setText(R.id.tv_fund_code_type, String.format(getString(R.string.format_separated_content_line), data.getSecuCode(), data.getFundSubType()));
                // Currency and short-finance funds show the seven-day annualised yield to four
                // decimals; all other types show the one-month return to two.
                boolean isMillionType = getString(R.string.type_currency).equals(data.getFundType()) || getString(R.string.type_short_finance).equals(data.getFundType());
                holder.setText(R.id.tv_period, isMillionType ? getString(R.string.seven_day_year_income_label) : getString(R.string.one_month_profit));
                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_profit), isMillionType ? data.getAnnualizedRRInSingleWeek() : data.getrRInSingleMonth(), "", isMillionType ? R.string.string_percent_4 : R.string.string_percent_2);
                // The chosen label is stored on the bean; the history binder reads it back for its
                // period text instead of working it out again.
                data.setProfittype(isMillionType ? getString(R.string.seven_day_year_income_label) : getString(R.string.one_month_profit));
                final TextView btnAddCompare = (TextView) holder.getView(R.id.btn_add_compare);
                // An added fund's button is disabled, so the same fund cannot be posted twice from
                // this row.
                btnAddCompare.setEnabled(!data.isChecked());
                btnAddCompare.setText(data.isChecked()?R.string.already_added:R.string.add_compare);
                holder.setOnClickListener(R.id.btn_add_compare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is updated directly instead of rebinding. The bean is
                        // appended to mComparedBeans so later pages and the history, when shown
                        // again, also show it as added.
                        data.setChecked(true);
                        EventBus.getDefault().post(new AddCompareFundEvent(data));
                        btnAddCompare.setEnabled(false);
                        btnAddCompare.setText(R.string.already_added);
                        mComparedBeans.add(data);
                        ApiFactory.getStatisticsApi().onEvent(mActivity,"fund_compare_add_compare_fund_add_search_fund");
                    }
                });
            }
        }));
        return cells;
    }

    @Override
    public boolean onRefreshError(Throwable error) {
        // Rows are cleared only when the box is empty; a failed search with text keeps the rows
        // already shown. The method returns true in every case.
        if (StringUtil.isEmpty(mSearchContent)) {
            getAdapter().removeAll();
        }
        return true;
    }

    @Override
    public void onLoadSearchHistorySuccess(List<CompareFundBean> result) {
        // The header is added only once, so loading the history again does not stack headers.
        if (mHistoryAdapter.getHeaderItemCount() == 0) {
            mHistoryAdapter.addHeaderCell(MultiCell.convert(R.layout.cell_compare_history_head, "", null));
        }
        // Marks history entries that are already compared, in the same way as the search results.
        for (int i = 0; i < result.size(); i++) {
            for (int j = 0; j < mComparedBeans.size(); j++) {
                if (result.get(i).getSecuCode().equals(mComparedBeans.get(j).getSecuCode())){
                    result.get(i).setChecked(true);
                }
            }
        }
        mHistoryAdapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_search_compare_item, result, new DataBinder<CompareFundBean>() {
            @Override
            public void bindData(IViewHolder holder, final CompareFundBean data) {
                holder.setText(R.id.tv_fund_name, data.getChiNameAbbr())
                        .setText(R.id.tv_fund_code_type, String.format(getString(R.string.format_separated_content_line), data.getSecuCode(), data.getFundSubType()))
                        .setText(R.id.tv_period, data.getProfittype());
                // The same fund-type test picks which return to show and its precision, but the
                // label comes from the stored profit type.
                boolean isMillionType = getString(R.string.type_currency).equals(data.getFundType()) || getString(R.string.type_short_finance).equals(data.getFundType());
                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_profit), isMillionType ? data.getAnnualizedRRInSingleWeek() : data.getrRInSingleMonth(), "", isMillionType ? R.string.string_percent_4 : R.string.string_percent_2);
                final TextView btnAddCompare = (TextView) holder.getView(R.id.btn_add_compare);
                // A fund added from the results after the history loaded is marked on rebinding.
                for (int j = 0; j < mComparedBeans.size(); j++) {
                    if (data.getSecuCode().equals(mComparedBeans.get(j).getSecuCode())){
                        data.setChecked(true);
                    }
                }
                btnAddCompare.setEnabled(!data.isChecked());
                btnAddCompare.setText(data.isChecked()?R.string.already_added:R.string.add_compare);
                holder.setOnClickListener(R.id.btn_add_compare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.setChecked(true);
                        // Same add path as for the results; only the statistics event name
                        // differs, so the two sources can be told apart.
                        EventBus.getDefault().post(new AddCompareFundEvent(data));
                        btnAddCompare.setEnabled(false);
                        btnAddCompare.setText(R.string.already_added);
                        mComparedBeans.add(data);
                        ApiFactory.getStatisticsApi().onEvent(mActivity,"fund_compare_add_compare_fund_add_history_fund");
                    }
                });
                // A tap elsewhere on the row opens the fund's detail through the presenter,
                // passing its code and 0.
                holder.setOnClickListener(R.id.ll_search_fund_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiFactory.getStatisticsApi().onEvent(mActivity,"fund_compare_add_compare_fund_history_fund");
                        getPresenter().requestNavigateToProductDetail(data.getSecuCode(), 0);
                    }
                });
            }
        }));
    }

    /**
     * Cancel closes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.tv_cancel_search)
    public void onViewClicked() {
        mActivity.finish();
    }

    /**
     * The layout must contain et_search, rv_search_history, fl_search_page and tv_cancel_search,
     * which the view binding looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_compare;
    }
}
