/*
 * Shows a side-by-side comparison of several funds whose codes arrive as a list argument. The
 * codes are joined into one comma string. The presenter receives it once for the full comparison
 * load and again with each chart period load. convertData turns a FundCompareBean into a flat cell
 * list of up to five sections below a line-chart header cell. Chart period choices go from the
 * header cell to the presenter and come back through the onGet callbacks into the same cell. The
 * view ids of each section's sideways part are registered with a helper that manages vertical and
 * horizontal scrolling.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompareBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.company.FundManagerActivity;
import com.lormevio.fund.lib_dependence.gui.cell.FundCompareLineChartCell;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundCompareResultContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundCompareResultPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragInSmartRefreshLayoutListener;
import com.lormevio.fund.lib_dependence.utils.DataParseUtil;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.trade.R;
import com.zq.view.recyclerview.adapter.OnItemClickListener;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.hscroll.ScrollableRecyclerViewHelper;
import com.zq.view.recyclerview.hscroll.controller.HorizontalScrollControllerImpl;
import com.zq.view.recyclerview.hscroll.controller.HorizontalScrollControllerSet;
import com.zq.view.recyclerview.hscroll.controller.HorizontalScrollViewVerticalScrollController;
import com.zq.view.recyclerview.hscroll.controller.RecyclerViewVerticalScrollController;
import com.zq.view.recyclerview.hscroll.controller.VerticalScrollControllerSet;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as both the list fragment and the contract view: the presenter reaches the chart through
 * the onGet callbacks, and every binder and listener calls back into the presenter through
 * getPresenter().
 */
public class FundCompareResultFragment extends AbstractRVFragment<FundCompareBean,
        FundCompareResultContract.View, FundCompareResultPresenter> implements FundCompareResultContract.View {

    /**
     * Argument key written by newInstance and read in onCreate; both sides use this one constant,
     * so renaming it keeps them in step.
     */
    private static final String FUND_CODES = "fund_codes";

    /**
     * Separator placed between codes when building mFundCodes; no separator follows the last code.
     */
    private static final String SPLIT_COMMA = ",";

    @BindView(R.id.title_fund_compare)
    AppToolbar mTitleFundCompare;

    /**
     * Column headings for the net-value section; NetValueTitleBinder reads indexes 0 to 8, so the
     * array resource needs at least nine entries.
     */
    @BindArray(R.array.FundCompareValueTitleArr)
    String[] mValueTitleArr;

    /**
     * Asset section headings; AssetTitleBinder turns each entry into one heading cell, so the
     * count of cells follows the array length.
     */
    @BindArray(R.array.FundCompareAssetTitleArr)
    String[] mAssetTitleArr;

    /**
     * Manager section headings; ManagerTitleBinder reads indexes 0 to 4, so the array resource
     * needs at least five entries.
     */
    @BindArray(R.array.FundCompareManagerTitleArr)
    String[] mManagerTitleArr;

    /**
     * Profile section headings; ArchivesTitleBinder passes the array through
     * DataParseUtil.parseArr and makes one cell per returned item.
     */
    @BindArray(R.array.FundCompareArchivesTitleArr)
    String[] mArchivesTitleArr;

    /**
     * Fund codes to compare, taken from the arguments only on a fresh creation; when a saved state
     * exists onCreate does not reread the arguments.
     */
    @InstanceState
    private ArrayList<String> mFundList;

    /**
     * Comma-joined form of mFundList, built in onViewCreated and stays null before that; the
     * period listener hands this value to the presenter on every period change.
     */
    private String mFundCodes;

    /**
     * Single chart cell kept for the fragment's lifetime: added once as the list header, reset on
     * pull-to-refresh, and the target of every chart result and chart error callback.
     */
    private FundCompareLineChartCell lineChartCell = new FundCompareLineChartCell();

    /**
     * Maps each period choice in the chart cell to the matching presenter load, always with the
     * current mFundCodes; results come back through onGetOneMonthData and its three siblings,
     * failures through the matching error callbacks.
     */
    private FundCompareLineChartCell.OnStatisticsDateChangeListener onStatisticsDateChangeListener = new FundCompareLineChartCell.OnStatisticsDateChangeListener() {
        @Override
        public void onStatisticsDateInOneMonth() {
            getPresenter().loadOneMonthData(mFundCodes);
        }

        @Override
        public void onStatisticsDateInThreeMonth() {
            getPresenter().loadThreeMonthData(mFundCodes);
        }

        @Override
        public void onStatisticsDateInSixMonth() {
            getPresenter().loadSixMonthData(mFundCodes);
        }

        @Override
        public void onStatisticsDateInOneYear() {
            getPresenter().loadOneYearData(mFundCodes);
        }
    };


    /**
     * Packs the fund codes into the arguments bundle under FUND_CODES; onViewCreated later walks
     * this list without a null check, so the caller has to pass a non-null list.
     */
    public static FundCompareResultFragment newInstance(ArrayList<String> fundList) {
        Bundle args = new Bundle();
        args.putStringArrayList(FUND_CODES, fundList);
        FundCompareResultFragment fragment = new FundCompareResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation this branch is skipped and mFundList is left as it is rather than taken
        // again from the arguments.
        if (null == savedInstanceState) {
            if(getArguments()!=null){
                mFundList = getArguments().getStringArrayList(FUND_CODES);
            }
        }
        // Automatic refresh is turned off here; the first load is started explicitly in
        // onViewCreated only after the codes have been handed to the presenter.
        setAutoRefresh(false);
    }

    @NonNull
    @Override
    protected FundCompareResultPresenter onCreatePresenter() {
        return new FundCompareResultPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //将基金代码拼成string传入到presenter
        StringBuilder fundStringBuilder = new StringBuilder();
        // Example: codes ["A", "B", "C"] give "A,B,C"; a single code gives just that code, and an
        // empty list gives an empty string.
        for (int i = 0; i < mFundList.size(); i++) {
            fundStringBuilder.append(mFundList.get(i));
            if (i != mFundList.size() - 1) {
                fundStringBuilder.append(SPLIT_COMMA);
            }
        }
        mFundCodes = fundStringBuilder.toString();

        // The codes are set on the presenter before refresh() so the first comparison load runs
        // with them; the chart period loads instead receive mFundCodes as an argument each time.
        getPresenter().setCompareFunds(mFundCodes);

        getPresenter().refresh();

        mTitleFundCompare.setAppTitle(getString(R.string.fund_compare));

        // The toolbar's navigation button finishes mActivity rather than popping this fragment.
        mTitleFundCompare.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));

        // The chart is added as a header cell rather than a data cell, so the list built by
        // convertData starts below it; it is added once here, and onRefresh only resets it.
        getAdapter().addHeaderCell(lineChartCell);
        getAdapter().setHeaderEnable(true);

        lineChartCell.setOnStatisticsDateChangeListener(onStatisticsDateChangeListener);
        // The chart's drag listener is given the swipe refresh layout, tying chart dragging to the
        // pull-to-refresh container.
        lineChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));


        ViewUtil.setRecyclerViewDivider(getRecyclerView());

        //新建 ScrollableRecyclerViewHelper 用来管理 不同模块之间的竖向和横向滚动
        ScrollableRecyclerViewHelper mScrollableRecyclerViewHelper = new ScrollableRecyclerViewHelper(
                getRecyclerView(),
                new VerticalScrollControllerSet(
                        new HorizontalScrollViewVerticalScrollController(R.id.rv_fund_compare_net_value),
                        new RecyclerViewVerticalScrollController(R.id.rv_fund_compare_archives),
                        new RecyclerViewVerticalScrollController(R.id.rv_fund_compare_manager),
                        new HorizontalScrollViewVerticalScrollController(R.id.hsv_fund_compare_stock),
                        new RecyclerViewVerticalScrollController(R.id.rv_fund_compare_asset)
                ),
                new HorizontalScrollControllerSet(
                        new HorizontalScrollControllerImpl(R.id.rv_fund_compare_net_value),
                        new HorizontalScrollControllerImpl(R.id.rv_fund_compare_archives),
                        new HorizontalScrollControllerImpl(R.id.rv_fund_compare_manager),
                        new HorizontalScrollControllerImpl(R.id.hsv_fund_compare_stock),
                        new HorizontalScrollControllerImpl(R.id.rv_fund_compare_asset)
                )
        );
        // Each id appears in both the vertical and the horizontal controller set, one per section
        // whose row has a sideways-scrolling part; a new section of that kind needs its id added
        // to both sets and used in its cell layouts. attachToTarget() then attaches the helper to
        // the list.
        mScrollableRecyclerViewHelper.attachToTarget();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_compare_result;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the comparison and puts the chart cell back to its starting
        // state; the period listener is attached again right after reset() so period choices keep
        // reaching the presenter.
        getPresenter().refresh();
        lineChartCell.reset();
        lineChartCell.setOnStatisticsDateChangeListener(onStatisticsDateChangeListener);
    }


    @Override
    public List<Cell> convertData(FundCompareBean bean) {
        List<Cell> datas = new ArrayList<>();

        //净值表现&净值走势
        if (!ListUtil.isEmpty(bean.getNetValuePerformanceList())) {
            // The net-value section gets no section heading of its own, only a column title row,
            // so it sits directly under the chart header.
            datas.add(MultiCell.convert(
                    R.layout.cell_fund_compare_net_value_title,
                    getString(R.string.fund_name),
                    new NetValueTitleBinder(mValueTitleArr)));
            datas.addAll(MultiCell.<FundCompareBean.NetValuePerformanceListBean>convert2(
                    R.layout.cell_fund_compare_net_value,
                    bean.getNetValuePerformanceList(),
                    new NetValueBinder()));
        }

        //基金概况
        if (!ListUtil.isEmpty(bean.getFundArchivesList())) {
            addDataTypeTitle(datas, getString(R.string.fund_survey));

            datas.add(MultiCell.convert(
                    R.layout.cell_fund_compare_archives_title,
                    getString(R.string.fund_name),
                    new ArchivesTitleBinder(mArchivesTitleArr)));
            datas.addAll(MultiCell.<FundCompareBean.FundArchivesListBean>convert2(
                    R.layout.cell_fund_compare_archives,
                    bean.getFundArchivesList(),
                    new ArchivesBinder()));
        }


        //基金经理
        if (!ListUtil.isEmpty(bean.getFundManagerNewList())) {
            addDataTypeTitle(datas, getString(R.string.fund_manager));

            datas.add(MultiCell.convert(
                    R.layout.cell_fund_compare_fund_manager_title,
                    getString(R.string.manager_name),
                    new ManagerTitleBinder(mManagerTitleArr)));
            datas.addAll(MultiCell.<FundCompareBean.FundManagerNewListBean>convert2(
                    R.layout.cell_fund_compare_fund_manager,
                    bean.getFundManagerNewList(),
                    new ManagerBinder()));
        }

        //重仓股票
        if (!ListUtil.isEmpty(bean.getStockPortfolioList())) {
            addDataTypeTitle(datas, getString(R.string.heavy_stock));

            // The stock title row takes the top-ten label as its name text and the percent label
            // as a separate constructor argument, unlike the other title rows, which take a
            // heading array.
            datas.add(MultiCell.convert(
                    R.layout.cell_fund_compare_stock_title,
                    getString(R.string.ten_heavy_stock),
                    new StockTitleBinder(getString(R.string.top_ten_stock_percent))));
            datas.addAll(MultiCell.<FundCompareBean.StockPortfolioListBean>convert2(
                    R.layout.cell_fund_compare_stock_data,
                    bean.getStockPortfolioList(),
                    new StockDataBinder()));
        }

        //资产配置
        if (!ListUtil.isEmpty(bean.getAssetAllocationList())) {
            addDataTypeTitle(datas, getString(R.string.asset_allocation));

            datas.add(MultiCell.convert(
                    R.layout.cell_fund_compare_asset_title,
                    getString(R.string.fund_name),
                    new AssetTitleBinder(mAssetTitleArr)));
            datas.addAll(MultiCell.<FundCompareBean.AssetAllocationListBean>convert2(
                    R.layout.cell_fund_compare_asset_value,
                    bean.getAssetAllocationList(),
                    new AssetValueBinder()));
        }

        return datas;
    }

    /**
     * Appends one heading cell with the given text; used for every section except net value.
     */
    private void addDataTypeTitle(List<Cell> datas, String title) {
        datas.add(MultiCell.convert(
                R.layout.cell_fund_compare_data_title,
                title,
                new DataBinder<String>() {
                    @Override
                    public void bindData(IViewHolder holder, String data) {
                        holder.setText(R.id.tv_fund_compare_data_title, data);
                    }
                }
        ));
    }

    @Override
    public void onGetOneMonthData(LineChartResult lineChartResult) {
        // The key string tells the chart cell which period the result belongs to; the matching
        // error callback uses the same key, so each pair has to stay identical.
        lineChartCell.setSelectionData("oneMonth", lineChartResult);
    }

    @Override
    public void onGetThreeMonthData(LineChartResult lineChartResult) {
        // The three-month key is the plural "threeMonths", while the one-month key is the singular
        // "oneMonth"; the spelling must match the error callback below.
        lineChartCell.setSelectionData("threeMonths", lineChartResult);
    }

    @Override
    public void onGetSixMonthData(LineChartResult lineChartResult) {
        lineChartCell.setSelectionData("sixMonths", lineChartResult);
    }

    @Override
    public void onGetOneYearData(LineChartResult lineChartResult) {
        lineChartCell.setSelectionData("oneYear", lineChartResult);
    }

    @Override
    public void onGetOneMonthDataError(Throwable throwable) {
        // The throwable is neither shown nor logged here; only the chart cell is switched to its
        // error state for that period.
        lineChartCell.setSelectionStateError("oneMonth");
    }

    @Override
    public void onGetThreeMonthDataError(Throwable throwable) {
        lineChartCell.setSelectionStateError("threeMonths");
    }

    @Override
    public void onGetSixMonthDataError(Throwable throwable) {
        lineChartCell.setSelectionStateError("sixMonths");
    }

    @Override
    public void onGetOneYearDataError(Throwable throwable) {
        lineChartCell.setSelectionStateError("oneYear");
    }


    /**
     * Fills the net-value column title row: the code view carries the row label, the name view is
     * hidden, and heading i of the array goes to column i+1, so entries 0 to 8 fill
     * tv_net_value_one to tv_net_value_nine.
     */
    public class NetValueTitleBinder implements DataBinder<String> {

        /**
         * Holds the array given to the constructor, which convertData passes as the outer
         * mValueTitleArr; this field has the same name and hides the outer one inside the binder.
         */
        private String[] mValueTitleArr;

        public NetValueTitleBinder(String[] valueTitleArr) {
            mValueTitleArr = valueTitleArr;
        }

        @Override
        public void bindData(IViewHolder holder, String title) {
            holder.setText(R.id.tv_fund_compare_code, title)
                    .setVisibility(R.id.tv_fund_compare_name, View.GONE);
            holder.setText(R.id.tv_net_value_one, mValueTitleArr[0]);
            holder.setText(R.id.tv_net_value_two, mValueTitleArr[1]);
            holder.setText(R.id.tv_net_value_three, mValueTitleArr[2]);
            holder.setText(R.id.tv_net_value_four, mValueTitleArr[3]);
            holder.setText(R.id.tv_net_value_five, mValueTitleArr[4]);
            holder.setText(R.id.tv_net_value_six, mValueTitleArr[5]);
            holder.setText(R.id.tv_net_value_seven, mValueTitleArr[6]);
            holder.setText(R.id.tv_net_value_eight, mValueTitleArr[7]);
            holder.setText(R.id.tv_net_value_nine, mValueTitleArr[8]);
        }
    }

    /**
     * Binds one fund's row of the net-value section: name and code, unit net value and date, eight
     * growth columns with maximum highlighting, and click handling on every part.
     */
    public class NetValueBinder implements
            DataBinder<FundCompareBean.NetValuePerformanceListBean> {

        @Override
        public void bindData(IViewHolder holder, FundCompareBean.NetValuePerformanceListBean data) {

            // Context is needed only for the invalid_data fallback text.
            Context context = holder.getView().getContext();

            holder.setText(R.id.tv_fund_compare_name, data.getChiname())
                    .setTextSize(R.id.tv_fund_compare_name, 15)
                    .setText(R.id.tv_fund_compare_code, data.getSecucode())
                    .setTextSize(R.id.tv_fund_compare_code, 12);

            // Unit net value is rounded to four places half-up: 1.23456 becomes "1.2346" and
            // 1.00005 becomes "1.0001"; a null value shows the invalid_data text.
            holder.setText(R.id.tv_unit_nv, data.getUnitnv() == null ?
                    context.getString(R.string.invalid_data) :
                    data.getUnitnv().setScale(4, BigDecimal.ROUND_HALF_UP).toString());


            holder.setText(R.id.tv_date, data.getTradingday());

            // Columns two to nine show, in order, daily growth, week, month, three months, six
            // months, one year, two years and three years, each through ViewUtil.setFundGrowthText
            // with string_percent_2 and an empty string as the third argument.
            ViewUtil.setFundGrowthText(
                    holder.<TextView>getView(R.id.tv_net_value_two),
                    data.getNvdailygrowthrate(),
                    "",
                    R.string.string_percent_2);


            ViewUtil.setFundGrowthText(
                    holder.<TextView>getView(R.id.tv_net_value_three),
                    data.getRrinsingleweek(),
                    "",
                    R.string.string_percent_2);


            ViewUtil.setFundGrowthText(
                    holder.<TextView>getView(R.id.tv_net_value_four),
                    data.getRrinsinglemonth(),
                    "",
                    R.string.string_percent_2);


            ViewUtil.setFundGrowthText(
                    holder.<TextView>getView(R.id.tv_net_value_five),
                    data.getRrinthreemonth(),
                    "",
                    R.string.string_percent_2);


            ViewUtil.setFundGrowthText(
                    holder.<TextView>getView(R.id.tv_net_value_six),
                    data.getRrinsixmonth(),
                    "",
                    R.string.string_percent_2);


            ViewUtil.setFundGrowthText(
                    holder.<TextView>getView(R.id.tv_net_value_seven),
                    data.getRrinsingleyear(),
                    "",
                    R.string.string_percent_2);


            ViewUtil.setFundGrowthText(
                    holder.<TextView>getView(R.id.tv_net_value_eight),
                    data.getRrintwoyear(),
                    "",
                    R.string.string_percent_2);


            ViewUtil.setFundGrowthText(
                    holder.<TextView>getView(R.id.tv_net_value_nine),
                    data.getRrinthreeyear(),
                    "",
                    R.string.string_percent_2);

            // Each column's background is set on both branches, light red when the row's flag
            // marks that column as the maximum and white otherwise; RecyclerView reuses row views,
            // so setting white explicitly keeps a red cell from an earlier row from staying red.
            holder.setBackgroundResource(R.id.tv_net_value_two, data.isDailyGrowthMax() ? R
                    .color.bg_light_red : R
                    .color.colorWhite);

            holder.setBackgroundResource(R.id.tv_net_value_three, data.isSingWeekMax() ? R
                    .color.bg_light_red : R
                    .color.colorWhite);

            holder.setBackgroundResource(R.id.tv_net_value_four, data.isSingleMonthMax() ? R
                    .color.bg_light_red : R
                    .color.colorWhite);

            holder.setBackgroundResource(R.id.tv_net_value_five, data.isThreeMonthMax() ? R
                    .color.bg_light_red : R
                    .color.colorWhite);

            holder.setBackgroundResource(R.id.tv_net_value_six, data.isSixMonthMax() ? R
                    .color.bg_light_red : R
                    .color.colorWhite);

            holder.setBackgroundResource(R.id.tv_net_value_seven, data.isSingleYearMax() ? R
                    .color.bg_light_red : R
                    .color.colorWhite);

            holder.setBackgroundResource(R.id.tv_net_value_eight, data.isTwoYearMax() ? R
                    .color.bg_light_red : R
                    .color.colorWhite);

            holder.setBackgroundResource(R.id.tv_net_value_nine, data.isThreeYearMax() ? R.color
                    .bg_light_red : R
                    .color.colorWhite);

            // Every part of the row opens the same fund detail; each call builds a separate
            // listener, all bound to the same bean.
            holder.setOnClickListener(R.id.ll_unit_nv, fundDetailListener(data));
            holder.setOnClickListener(R.id.ll_net_value_item, fundDetailListener(data));
            holder.setOnClickListener(R.id.tv_net_value_two, fundDetailListener(data));
            holder.setOnClickListener(R.id.tv_net_value_three, fundDetailListener(data));
            holder.setOnClickListener(R.id.tv_net_value_four, fundDetailListener(data));
            holder.setOnClickListener(R.id.tv_net_value_five, fundDetailListener(data));
            holder.setOnClickListener(R.id.tv_net_value_six, fundDetailListener(data));
            holder.setOnClickListener(R.id.tv_net_value_seven, fundDetailListener(data));
            holder.setOnClickListener(R.id.tv_net_value_eight, fundDetailListener(data));
            holder.setOnClickListener(R.id.tv_net_value_nine, fundDetailListener(data));
        }


        //绑定各产品详情点击事件
        private View.OnClickListener fundDetailListener(final FundCompareBean
                .NetValuePerformanceListBean bean) {
            // The listener captures this row's bean, so a later rebind of the same view installs a
            // new listener with the new bean. A click logs the statistics event and then asks the
            // presenter to open the detail for the bean's secucode, always with 0 as the second
            // argument.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Context context = v.getContext();
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_compare_achievement_compare_fund_detail");
                    getPresenter().requestNavigateToProductDetail(bean.getSecucode(), 0);

                }
            };

        }


    }

    /**
     * Builds the heading row of the profile section. The left column shows the label with the name
     * view hidden, and a horizontal inner RecyclerView gets one cell per item that
     * DataParseUtil.parseArr returns for the heading array. A new layout manager and adapter are
     * created on every bind.
     */
    public static class ArchivesTitleBinder implements DataBinder<String> {

        private String[] mArchivesTitleArr;

        public ArchivesTitleBinder(String[] archivesTitleArr) {
            mArchivesTitleArr = archivesTitleArr;
        }

        @Override
        public void bindData(IViewHolder holder, String title) {
            holder.setText(R.id.tv_fund_compare_code, title)
                    .setVisibility(R.id.tv_fund_compare_name, View.GONE);

            // This inner list's id is one of those registered with the scroll helper in
            // onViewCreated, so it stays tied to the data rows below it.
            RecyclerView recyclerView = holder.getView(R.id.rv_fund_compare_archives);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            CellAdapter cellAdapter = new CellAdapter(recyclerView.getContext());
            cellAdapter.setDataList(MultiCell.convert2(
                    R.layout.cell_fund_compare_archives_item,
                    DataParseUtil.parseArr(mArchivesTitleArr),
                    new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder holder, String data) {
                            holder.setText(R.id.tv_fund_compare_archives, data);
                        }
                    }));
            recyclerView.setAdapter(cellAdapter);
        }
    }

    /**
     * Binds one fund's profile row: name and code on the left and a horizontal inner list of
     * profile values on the right, with clicks leading to the fund detail.
     */
    public class ArchivesBinder implements
            DataBinder<FundCompareBean.FundArchivesListBean> {

        @Override
        public void bindData(IViewHolder holder, final FundCompareBean.FundArchivesListBean data) {
            holder.setText(R.id.tv_fund_compare_name, data.getChiname())
                    .setText(R.id.tv_fund_compare_code, data.getSecucode());
            RecyclerView recyclerView = holder.getView(R.id.rv_fund_compare_archives);

            final Context context = recyclerView.getContext();

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            CellAdapter cellAdapter = new CellAdapter(context);

            // Seven cells are appended in a fixed order: fund type, risk level, rating, fund size,
            // establishment date, fund company, company size. Nothing links a cell to its heading
            // except position.
            cellAdapter.addDataAtLast(MultiCell.convert(
                    R.layout.cell_fund_compare_archives_item,
                    data.getFundtype(),
                    new ArchivesItemBinder()));

            // A risk level that StringUtil.isEmpty reports as empty shows the invalid_data text
            // instead.
            cellAdapter.addDataAtLast(MultiCell.convert(
                    R.layout.cell_fund_compare_archives_item,
                    StringUtil.isEmpty(data.getRisklevel()) ?
                            context.getString(R.string.invalid_data) :
                            data.getRisklevel(),
                    new ArchivesItemBinder()));

            // The rating cell uses its own layout. The value 99 shows the tv_rate text and hides
            // the rating bar; any other value shows the bar. setFundRatingBar is called in both
            // cases, even when the bar is hidden.
            cellAdapter.addDataAtLast(MultiCell.convert(
                    R.layout.cell_fund_compare_archives_rating_item,
                    data.getCgsrating(),
                    new DataBinder<Integer>() {
                        @Override
                        public void bindData(IViewHolder holder, Integer data) {

                            holder.setVisibility(R.id.tv_rate, data == 99 ? View.VISIBLE : View.GONE);
                            holder.setVisibility(R.id.rb_compare_archives, data != 99 ?
                                    View.VISIBLE : View.GONE);
                            RatingBar rb = holder.getView(R.id.rb_compare_archives);
                            ViewUtil.setFundRatingBar(rb, data);
                        }
                    }));

            // Fund size and company size round to two places half-up, for example 12.345 becomes
            // "12.35"; a null value shows the invalid_data text.
            cellAdapter.addDataAtLast(MultiCell.convert(
                    R.layout.cell_fund_compare_archives_item,
                    data.getFundsize() == null ?
                            context.getString(R.string.invalid_data) :
                            data.getFundsize().setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
                    new ArchivesItemBinder()));

            cellAdapter.addDataAtLast(MultiCell.convert(
                    R.layout.cell_fund_compare_archives_item,
                    DateUtil.toDayDate(data.getEstablishmentdate()),
                    new ArchivesItemBinder()));

            cellAdapter.addDataAtLast(MultiCell.convert(
                    R.layout.cell_fund_compare_archives_item,
                    data.getFundcompany(),
                    new ArchivesItemBinder()));

            cellAdapter.addDataAtLast(MultiCell.convert(
                    R.layout.cell_fund_compare_archives_item,
                    data.getCompanysize() == null ?
                            context.getString(R.string.invalid_data) :
                            data.getCompanysize().setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
                    new ArchivesItemBinder()));
            recyclerView.setAdapter(cellAdapter);
            // Both the row and the inner list's item click log the same statistics event and open
            // the same detail, so a tap on the label side or on any value column ends up in one
            // place.
            holder.setOnClickListener(R.id.ll_archives_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_compare_fund_info");
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });

            cellAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder itemHolder, int position) {
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_compare_fund_info");
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });
        }
    }

    /**
     * Shared styling for plain profile value cells: text size 15 in black. It holds no state, and
     * a new instance is made for each cell.
     */
    private static class ArchivesItemBinder implements DataBinder<String> {

        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.setText(R.id.tv_fund_compare_archives, data)
                    .setTextSize(R.id.tv_fund_compare_archives, 15)
                    .setTextColorRes(R.id.tv_fund_compare_archives, R.color.text_black);
        }
    }


    /**
     * Heading row of the manager section: the fund view shows the label with the manager-name view
     * hidden, and five inner cells take entries 0 to 4 of the heading array in gray.
     */
    public static class ManagerTitleBinder implements DataBinder<String> {

        private String[] mManagerTitleArr;

        public ManagerTitleBinder(String[] managerTitleArr) {
            mManagerTitleArr = managerTitleArr;
        }

        @Override
        public void bindData(IViewHolder holder, String title) {
            holder.setText(R.id.tv_fund_manager_fund, title)
                    .setVisibility(R.id.tv_fund_manager_name, View.GONE);

            RecyclerView recyclerView = holder.getView(R.id.rv_fund_compare_manager);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            CellAdapter cellAdapter = new CellAdapter(recyclerView.getContext());
            addManagerItem(cellAdapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[0]);
            addManagerItem(cellAdapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[1]);
            addManagerItem(cellAdapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[2]);
            addManagerItem(cellAdapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[3]);
            addManagerItem(cellAdapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[4]);
            recyclerView.setAdapter(cellAdapter);
        }

        /**
         * Differs from ManagerBinder's helper of the same name: headings are gray and keep the
         * layout's text size, while value cells are black at size 15.
         */
        private void addManagerItem(CellAdapter cellAdapter, int resId, String text) {
            cellAdapter.addDataAtLast(MultiCell.convert(
                    resId,
                    text,
                    new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder holder, String data) {
                            holder.setText(R.id.tv_manager_title, data)
                                    .setTextColorRes(R.id.tv_manager_title, R.color.colorGray);
                        }
                    }));
        }
    }

    /**
     * Binds one manager's row: manager name and fund name on the left and a horizontal inner list
     * of five values, with clicks opening the manager screen.
     */
    public static class ManagerBinder implements DataBinder<FundCompareBean.FundManagerNewListBean> {

        @Override
        public void bindData(final IViewHolder holder,final FundCompareBean.FundManagerNewListBean data) {
            holder.setText(R.id.tv_fund_manager_name, data.getManagername())
                    .setText(R.id.tv_fund_manager_fund, data.getChiname());
            RecyclerView recyclerView = holder.getView(R.id.rv_fund_compare_manager);

            final Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            CellAdapter cellAdapter = new CellAdapter(recyclerView.getContext());
            // Five inner cells follow in order, matching the five heading cells: return
            // performance, management time, fund size with fund count, experience text, specialty
            // investment type. The first uses its own layout and the growth-text formatting at
            // size 15.
            cellAdapter.addDataAtLast(MultiCell.convert(
                    R.layout.cell_fund_compare_fund_manager_profit_item,
                    data.getPerformance(),
                    new DataBinder<BigDecimal>() {
                        @Override
                        public void bindData(IViewHolder holder, BigDecimal data) {

                            ViewUtil.setFundGrowthText(
                                    holder.<TextView>getView(R.id.tv_manager_title),
                                    data,
                                    "",
                                    R.string.string_percent_2);

                            holder.setTextSize(R.id.tv_manager_title, 15);
                        }
                    }));

            addManagerItem(cellAdapter, R.layout.cell_fund_compare_fund_manager_item, StringUtil.formatManageTime(data.getManagementtime()));

            // Both strings come from format resources and are then joined by a newline, so size
            // and count share one cell as two lines, with size on top.
            String fundNum = recyclerView.getContext()
                    .getResources().getString(R.string.fund_num_count, data.getFundnum());

            String fundSize = recyclerView.getContext()
                    .getResources().getString(R.string.fund_size_count, data.getFundsize());

            addManagerItem(cellAdapter, R.layout.cell_fund_compare_fund_manager_item, fundSize + '\n' + fundNum);

            addManagerItem(cellAdapter, R.layout.cell_fund_compare_fund_manager_item, data.getExperiencetimestr());

            // The specialty type goes through StringUtil.toNonNullString with the context before
            // display.
            addManagerItem(cellAdapter,
                    R.layout.cell_fund_compare_fund_manager_item,
                    StringUtil.toNonNullString(context, data.getSpecialtyInvestmentType()));
            recyclerView.setAdapter(cellAdapter);

            // Row clicks and inner cell clicks both log the manager event and start
            // FundManagerActivity directly from the inner list's context, passing "1", the fund's
            // secucode, the manager's personalcode and null, instead of going through the
            // presenter.
            holder.setOnClickListener(R.id.ll_manager_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ApiFactory.getStatisticsApi().onEvent(context,"fund_compare_fund_manager");
                    Intent intent = FundManagerActivity.newInstance(context,
                            "1",
                            data.getSecucode(),
                            data.getPersonalcode(),
                            null);
                    context.startActivity(intent);

                }
            });

            cellAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder itemHolder, int position) {

                    ApiFactory.getStatisticsApi().onEvent(context,"fund_compare_fund_manager");
                    Intent intent = FundManagerActivity.newInstance(context,
                            "1",
                            data.getSecucode(),
                            data.getPersonalcode(),
                            null);
                    context.startActivity(intent);
                }
            });

        }

        /**
         * Value cells are black at text size 15, so they stand apart from the gray headings built
         * by ManagerTitleBinder.
         */
        private void addManagerItem(CellAdapter cellAdapter, int resId, String value) {
            cellAdapter.addDataAtLast(MultiCell.convert(
                    resId,
                    value,
                    new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder holder, String data) {
                            holder.setText(R.id.tv_manager_title, data)
                                    .setTextColorRes(R.id.tv_manager_title, R.color.text_black)
                                    .setTextSize(R.id.tv_manager_title, 15);
                        }
                    }));
        }
    }



    /**
     * The left heading text is a fixed literal, not a resource, while the name slot gets the label
     * passed from convertData and the percent slot gets the constructor's label.
     */
    public static class StockTitleBinder implements DataBinder<String> {

        private String mPercent;

        public StockTitleBinder(String percent) {
            mPercent = percent;
        }

        @Override
        public void bindData(IViewHolder holder, String name) {
            holder.setText(R.id.tv_fund_compare_stock_title, "基金名称")
                    .setText(R.id.tv_fund_compare_stock_name, name)
                    .setText(R.id.tv_fund_compare_stock_percent, mPercent);
        }
    }

    /**
     * Binds one fund's stock row: ten name slots and ten value slots for its largest positions,
     * plus the combined total of those positions.
     */
    public class StockDataBinder implements DataBinder<FundCompareBean.StockPortfolioListBean> {

        @Override
        public void bindData(IViewHolder holder, final FundCompareBean.StockPortfolioListBean data) {

            holder.setText(R.id.tv_fund_compare_name, data.getChiname()).
                    setText(R.id.tv_fund_compare_code, data.getSecucode());
            final List<FundCompareBean.StockPortfolioListBean.PositionListBean> positionList = data.getPositionList();

            final Context context = holder.getView(R.id.ll_stock_item).getContext();

            // The plain row click opens the detail without a statistics event; the position slots
            // and the total below log one first.
            holder.setOnClickListener(R.id.ll_stock_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });

            // Slots are filled by index 0 to 9 whatever the list length; for example, a list of
            // three positions fills slots one to three and shows invalid_data in slots four to
            // ten.
            holder.setText(R.id.tv_fund_stock_name_one, getItemDataName(context, positionList, 0))
                    .setText(R.id.tv_fund_stock_name_two, getItemDataName(context, positionList, 1))
                    .setText(R.id.tv_fund_stock_name_three, getItemDataName(context, positionList, 2))
                    .setText(R.id.tv_fund_stock_name_four, getItemDataName(context, positionList, 3))
                    .setText(R.id.tv_fund_stock_name_five, getItemDataName(context, positionList, 4))
                    .setText(R.id.tv_fund_stock_name_six, getItemDataName(context, positionList, 5))
                    .setText(R.id.tv_fund_stock_name_seven, getItemDataName(context, positionList, 6))
                    .setText(R.id.tv_fund_stock_name_eight, getItemDataName(context, positionList, 7))
                    .setText(R.id.tv_fund_stock_name_nine, getItemDataName(context, positionList, 8))
                    .setText(R.id.tv_fund_stock_name_ten, getItemDataName(context, positionList, 9));


            holder.setText(R.id.tv_fund_stock_value_one, getItemDataValue(context, positionList, 0))
                    .setText(R.id.tv_fund_stock_value_two, getItemDataValue(context, positionList, 1))
                    .setText(R.id.tv_fund_stock_value_three, getItemDataValue(context, positionList, 2))
                    .setText(R.id.tv_fund_stock_value_four, getItemDataValue(context, positionList, 3))
                    .setText(R.id.tv_fund_stock_value_five, getItemDataValue(context, positionList, 4))
                    .setText(R.id.tv_fund_stock_value_six, getItemDataValue(context, positionList, 5))
                    .setText(R.id.tv_fund_stock_value_seven, getItemDataValue(context, positionList, 6))
                    .setText(R.id.tv_fund_stock_value_eight, getItemDataValue(context, positionList, 7))
                    .setText(R.id.tv_fund_stock_value_nine, getItemDataValue(context, positionList, 8))
                    .setText(R.id.tv_fund_stock_value_ten, getItemDataValue(context, positionList, 9));

            // The total is multiplied by 100 before formatting with string_percent_2, so 0.4521 is
            // passed as 45.2100; a null total shows invalid_data.
            String percent = data.getTotalPositions() == null ?
                    context.getString(R.string.invalid_data) :
                    StringUtil.format(context, R.string.string_percent_2,
                            data.getTotalPositions().multiply(new BigDecimal(100)));
            holder.setText(R.id.tv_fund_compare_stock_percent, percent);

            // Each slot gets its own listener instance, all carrying the same fund code.
            holder.setOnClickListener(R.id.ll_stock_one, fundDetailListener(context, data.getSecucode()));
            holder.setOnClickListener(R.id.ll_stock_two, fundDetailListener(context, data.getSecucode()));
            holder.setOnClickListener(R.id.ll_stock_three, fundDetailListener(context, data.getSecucode()));
            holder.setOnClickListener(R.id.ll_stock_four, fundDetailListener(context, data.getSecucode()));
            holder.setOnClickListener(R.id.ll_stock_five, fundDetailListener(context, data.getSecucode()));
            holder.setOnClickListener(R.id.ll_stock_six, fundDetailListener(context, data.getSecucode()));
            holder.setOnClickListener(R.id.ll_stock_seven, fundDetailListener(context, data.getSecucode()));
            holder.setOnClickListener(R.id.ll_stock_eight, fundDetailListener(context, data.getSecucode()));
            holder.setOnClickListener(R.id.ll_stock_nine, fundDetailListener(context, data.getSecucode()));
            holder.setOnClickListener(R.id.ll_stock_ten, fundDetailListener(context, data.getSecucode()));

            holder.setOnClickListener(R.id.tv_fund_compare_stock_percent,
                    fundDetailListener(context, data.getSecucode()));

        }

        /**
         * A click logs the heavy-stock statistics event, then asks the presenter for the detail of
         * fundCode with 0 as the second argument.
         */
        private View.OnClickListener fundDetailListener(final Context context, final String
                fundCode) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_compare_heavy_loadedstock");
                    getPresenter().requestNavigateToProductDetail(fundCode, 0);
                }
            };
        }

        /**
         * Returns the short name at position, or invalid_data when position is past the end of the
         * list or the entry there is null; an entry's own name is returned as it is.
         */
        private String getItemDataName(Context context, final List<FundCompareBean
                .StockPortfolioListBean.PositionListBean> positionList, int position) {
            return (position < positionList.size() && positionList.get(position) != null) ?
                    positionList.get(position).getSecuabbr() :
                    context.getString(R.string.invalid_data);
        }

        /**
         * Also falls back to invalid_data when the entry's ratio is null; otherwise the ratio is
         * multiplied by 100 before formatting, so 0.0532 is passed as 5.3200.
         */
        private String getItemDataValue(Context context, final List<FundCompareBean
                .StockPortfolioListBean.PositionListBean> positionList, int position) {
            return (position < positionList.size() && positionList.get(position) != null
                    && positionList.get(position).getRatioinnv() != null) ?
                    StringUtil.format(context,
                            R.string.string_percent_2,
                            positionList.get(position).getRatioinnv().multiply(new BigDecimal(100))) :
                    context.getString(R.string.invalid_data);
        }

    }

    /**
     * Heading row of the asset section: the label on the left and one heading cell per array
     * entry, wrapped with Arrays.asList, in a new horizontal adapter on each bind.
     */
    public static class AssetTitleBinder implements DataBinder<String> {

        private String[] mAssetArr;

        public AssetTitleBinder(String[] assetArr) {
            mAssetArr = assetArr;
        }

        @Override
        public void bindData(IViewHolder holder, String title) {
            holder.setText(R.id.tv_fund_compare_asset_title, title);

            RecyclerView recyclerView = holder.getView(R.id.rv_fund_compare_asset);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            CellAdapter cellAdapter = new CellAdapter(recyclerView.getContext());
            cellAdapter.addDataListAtLast(MultiCell.convert2(
                    R.layout.cell_fund_compare_asset_item,
                    Arrays.asList(mAssetArr),
                    new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder holder, String data) {
                            holder.setText(R.id.tv_fund_compare_asset_item, data);
                        }
                    }));
            recyclerView.setAdapter(cellAdapter);
        }
    }

    /**
     * Binds one fund's asset row: name and code on the left and a horizontal list of allocation
     * percentages, with clicks leading to the fund detail.
     */
    public class AssetValueBinder implements DataBinder<FundCompareBean.AssetAllocationListBean> {

        @Override
        public void bindData(IViewHolder holder, final FundCompareBean.AssetAllocationListBean data) {

            // The row click and the inner list's item click both log the same assets event and
            // open the same detail.
            holder.setOnClickListener(R.id.ll_asset_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_compare_assets_destribution");
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });

            holder.setText(R.id.tv_fund_compare_name, data.getChiname())
                    .setText(R.id.tv_fund_compare_code, data.getSecucode());
            final RecyclerView recyclerView = holder.getView(R.id.rv_fund_compare_asset);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false));

            CellAdapter cellAdapter = new CellAdapter(recyclerView.getContext());

            cellAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder itemHolder, int position) {

                    Context context = recyclerView.getContext();
                    ApiFactory.getStatisticsApi().onEvent(context,"fund_compare_assets_destribution");
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });

            // The four proportions go in the fixed order share, bond, bank, other, and the list
            // DataParseUtil.parseData returns for them supplies the cells. Unlike the stock
            // ratios, they are formatted as they are, without multiplying by 100.
            List<BigDecimal> assetDatas = DataParseUtil.parseData(new BigDecimal[]{data.getShareproportion(),
                    data.getBondproportion(),
                    data.getBankproportion(),
                    data.getOtherproportion()});

            cellAdapter.addDataListAtLast(MultiCell.convert2(
                    R.layout.cell_fund_compare_asset_item,
                    assetDatas,
                    new DataBinder<BigDecimal>() {
                        @Override
                        public void bindData(IViewHolder holder, BigDecimal data) {
                            // Formats through String.format with the string_percent_2 pattern read
                            // from the inner list's context, then applies size 15 in black.
                            holder.setText(R.id.tv_fund_compare_asset_item, String.format
                                    (recyclerView.getContext().getString(R.string
                                            .string_percent_2), data))
                                    .setTextSize(R.id.tv_fund_compare_asset_item,15)
                                    .setTextColorRes(R.id.tv_fund_compare_asset_item, R.color.text_black);
                        }
                    }));
            recyclerView.setAdapter(cellAdapter);
        }
    }
}
