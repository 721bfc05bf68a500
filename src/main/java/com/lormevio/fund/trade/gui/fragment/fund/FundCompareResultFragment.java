/*
 * Shows the result of comparing several funds side by side. A list of fund codes arrives in the
 * arguments and is joined into one comma-separated string. That string goes to the presenter,
 * which loads a FundCompareBean; convertData flattens the bean into cells: one section per
 * non-empty list (net value, archives, managers, heavy stocks, asset allocation), each made of a
 * title row plus one row per fund, drawn by the nested DataBinder classes. A line chart cell is
 * the RecyclerView header: its period choices call the presenter, and the onGet...Data callbacks
 * push results or errors back into it. A ScrollableRecyclerViewHelper links the horizontal
 * scrolling of the inner row views so the columns stay aligned.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.content.Context;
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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.LineChartResult;
import com.lormevio.fund.trade.bean.fund.FundCompareBean;
import com.lormevio.fund.trade.gui.activity.fund.company.FundManagerActivity;
import com.lormevio.fund.trade.gui.cell.FundCompareLineChartCell;
import com.lormevio.fund.trade.gui.contract.fund.FundCompareResultContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundCompareResultPresenter;
import com.lormevio.fund.trade.thirdparty.linechart.ChartDragInSmartRefreshLayoutListener;
import com.lormevio.fund.trade.utils.DataParseUtil;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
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
 * 基金对比结果fragment
 *
 */
public class FundCompareResultFragment extends AbstractRVFragment<FundCompareBean,FundCompareResultContract.View,FundCompareResultPresenter>
        implements FundCompareResultContract.View{


    /**
     * Argument key under which newInstance stores the fund code list and onCreate reads it back;
     * both sides must use this same key.
     */
    private static final String FUND_CODES = "fund_codes";
    /**
     * Separator placed between codes when onViewCreated builds mFundCodes; the presenter receives
     * the codes as this one joined string.
     */
    private static final String SPLIT_COMMA = ",";

    /**
     * Column headings for the net value title row; NetValueTitleBinder reads indexes 0 through 8,
     * so this array needs at least nine entries.
     */
    @BindArray(R.array.FundCompareValueTitleArr)
    String[] mValueTitleArr;
    /**
     * Headings for the archives title row; ArchivesTitleBinder passes them through
     * DataParseUtil.parseArr before showing one per inner cell.
     */
    @BindArray(R.array.FundCompareArchivesTitleArr)
    String[] mArchivesTitleArr;
    /**
     * Headings for the manager title row; ManagerTitleBinder reads indexes 0 through 4, so at
     * least five entries are needed.
     */
    @BindArray(R.array.FundCompareManagerTitleArr)
    String[] mManagerTitleArr;
    /**
     * Headings for the asset allocation title row; AssetTitleBinder shows every entry, one inner
     * cell each, in array order.
     */
    @BindArray(R.array.FundCompareAssetTitleArr)
    String[] mAssetTitleArr;

    /**
     * Toolbar at the top of the screen; it gets its title and back navigation in onViewCreated.
     */
    @BindView(R.id.title_fund_compare)
    AppToolbar mTitleFundCompare;

    /**
     * Codes of the funds being compared. They come from the arguments on first creation and are
     * joined into mFundCodes once the view exists.
     */
    @InstanceState
    private ArrayList<String> mFundList;
    //基金代码字符串
    private String mFundCodes;

    /**
     * One chart cell instance for the fragment's lifetime: added once as the header in
     * onViewCreated and reset in onRefresh rather than replaced, so the period callbacks always
     * reach the cell on screen.
     */
    private FundCompareLineChartCell lineChartCell = new FundCompareLineChartCell();
    /**
     * 创建对比fragment
     */
    public static FundCompareResultFragment newInstance(ArrayList<String> fundList) {

        // Storing the list in the arguments Bundle lets the system rebuild the fragment with the
        // same codes; onCreate reads it back under FUND_CODES.
        Bundle args = new Bundle();
        args.putStringArrayList(FUND_CODES,fundList);
        FundCompareResultFragment fragment = new FundCompareResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only on a first creation, when savedInstanceState is null; with
        // saved state the field is left to the @InstanceState handling, and a missing Bundle
        // leaves it untouched.
        if (savedInstanceState == null && getArguments() != null) {
            mFundList = getArguments().getStringArrayList(FUND_CODES);
        }

        //关闭自动刷新
        setAutoRefresh(false);
    }

    /**
     * Supplies the presenter that loads the comparison and the chart periods; every getPresenter()
     * call in this class and its inner binders uses it.
     */
    @NonNull
    @Override
    protected FundCompareResultPresenter onCreatePresenter() {
        return new FundCompareResultPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Joins the codes with commas and no trailing separator. For example, ["000001","110022"]
        // gives "000001,110022", a single code gives just that code, and an empty list gives "".
        // The result is kept in mFundCodes because the chart period callbacks send the same string
        // again later.
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < mFundList.size();i++) {
            builder.append(mFundList.get(i));
            if (i != mFundList.size() - 1) {
                builder.append(SPLIT_COMMA);
            }
        }
        mFundCodes = builder.toString();
        // The codes must be handed to the presenter before refresh, so that the first load asks
        // for these funds.
        getPresenter().setCompareFunds(mFundCodes);
        getPresenter().refresh();

        //基金对比结果标题的初始化
        mTitleFundCompare.setAppTitle(getString(R.string.fund_compare));
        // The back icon finishes the host activity instead of popping this fragment.
        mTitleFundCompare.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));

        //将走势图作为RecyclerView头部
        getAdapter().addHeaderCell(lineChartCell);
        // Enabling headers makes the chart cell show above the data cells; the header stays in
        // place when convertData's cells replace the data.
        getAdapter().setHeaderEnable(true);
        // Period choices in the chart reach onStatisticsDateChangeListener, which asks the
        // presenter for that period's chart data.
        lineChartCell.setOnStatisticsDateChangeListener(onStatisticsDateChangeListener);
        // The chart's drag listener is built around the swipe refresh layout, so drags on the
        // chart are handled together with the pull-to-refresh container that holds the list.
        lineChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));

        // Adds the standard divider between rows of the outer list.
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        //RecyclerView滚动的时候横向联动任务添加
        ScrollableRecyclerViewHelper helper = new ScrollableRecyclerViewHelper(getRecyclerView(),
                new VerticalScrollControllerSet(
                        //净值表现
                        new HorizontalScrollViewVerticalScrollController(R.id.rv_fund_compare_net_value),
                        //基金档案
                        new RecyclerViewVerticalScrollController(R.id.rv_fund_compare_archives),
                        //基金经理
                        new RecyclerViewVerticalScrollController(R.id.rv_fund_compare_manager),
                        //重仓股
                        new HorizontalScrollViewVerticalScrollController(R.id.hsv_fund_compare_stock),
                        //资产配置
                        new RecyclerViewVerticalScrollController(R.id.rv_fund_compare_asset)
                ),

                new HorizontalScrollControllerSet(

                        //净值表现
                        new HorizontalScrollControllerImpl(R.id.rv_fund_compare_net_value),
                        //基金档案
                        new HorizontalScrollControllerImpl(R.id.rv_fund_compare_archives),
                        //基金经理
                        new HorizontalScrollControllerImpl(R.id.rv_fund_compare_manager),
                        //重仓股
                        new HorizontalScrollControllerImpl(R.id.hsv_fund_compare_stock),
                        //资产配置
                        new HorizontalScrollControllerImpl(R.id.rv_fund_compare_asset)
                )
        );

        // Both controller sets name the same five inner view ids, one per section: two horizontal
        // scroll views and three RecyclerViews. Scrolls of those views in visible rows are
        // therefore handled as one group. Nothing is linked until attachToTarget runs, and the ids
        // must match the ones in the row layouts used by convertData.
        helper.attachToTarget();
    }

    /**
     * Layout that holds the toolbar, the refresh layout and the RecyclerView used by the base
     * class.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_compare_result;
    }

    /**
     * 重新刷新界面
     */
    @Override
    public void onRefresh() {
        // Reloads the comparison, then returns the header chart to its first state. The period
        // listener is set again right after reset, in that order, so later period choices still
        // reach the presenter.
        getPresenter().refresh();
        lineChartCell.reset();
        lineChartCell.setOnStatisticsDateChangeListener(onStatisticsDateChangeListener);
    }

    /**
     * Builds the flat cell list in a fixed section order, and adds a section only when its list is
     * non-empty. The net value section has no section title; each later section starts with
     * addDataTypeTitle. Example: with data only in archives and managers, the result is the
     * archives section title, archives heading row and archive rows, then the manager section
     * title, manager heading row and manager rows. When all lists are empty the result is an empty
     * list. The data argument itself is used without a null check.
     */
    @Override
    public List<Cell> convertData(FundCompareBean data) {
        // Cells are collected locally and returned; the base class decides how they replace the
        // current data.
        List<Cell> cells = new ArrayList<>();

        // Net value section: a heading row whose first column shows the fund name label, then one
        // performance row per fund.
        if (!ListUtil.isEmpty(data.getNetValuePerformanceList())) {
            //单位净值等基本数据
            cells.add(MultiCell.convert(R.layout.cell_fund_compare_net_value_title,
                    getString(R.string.fund_name), new NetValueTitleBinder(mValueTitleArr)));
            // convert2 makes one cell per list element, all sharing the single binder instance
            // passed here.
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_compare_net_value,
                    data.getNetValuePerformanceList(), new NetValueBinder()));

        }
        // Archives section: a section title, a heading row, then one row per fund.
        if (!ListUtil.isEmpty(data.getFundArchivesList())) {
            //基金档案相关信息
            addDataTypeTitle(cells,getString(R.string.fund_survey));
            cells.add(MultiCell.convert(R.layout.cell_fund_compare_archives_title,
                    getString(R.string.fund_name), new ArchivesTitleBinder(mArchivesTitleArr)));

            cells.addAll(MultiCell.convert2(R.layout.cell_fund_compare_archives,
                    data.getFundArchivesList(), new ArchivesBinder()));
        }

        // Manager section; its heading row's first column uses the manager name label instead of
        // the fund name.
        if (!ListUtil.isEmpty(data.getFundManagerNewList())) {
            //基金经理相关数据
            addDataTypeTitle(cells,getString(R.string.fund_manager));
            cells.add(MultiCell.convert(R.layout.cell_fund_compare_fund_manager_title,
                    getString(R.string.manager_name),new ManagerTitleBinder(mManagerTitleArr)));
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_compare_fund_manager, data.getFundManagerNewList(),
                    new ManagerBinder()));
        }
        // Heavy stock section; the heading row carries the top-ten label and the top-ten
        // percentage heading.
        if (!ListUtil.isEmpty(data.getStockPortfolioList())) {
            //重仓股数据
            addDataTypeTitle(cells,getString(R.string.heavy_stock));
            cells.add(MultiCell.convert(R.layout.cell_fund_compare_stock_title, getString(R.string.ten_heavy_stock),
                    new StockTitleBinder(getString(R.string.top_ten_stock_percent))));
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_compare_stock_data, data.getStockPortfolioList(),
                    new StockDataBinder()));
        }
        // Asset allocation section, always the last one when present.
        if (!ListUtil.isEmpty(data.getAssetAllocationList())) {
            //资产配置相关信息
            addDataTypeTitle(cells,getString(R.string.asset_allocation));
            cells.add(MultiCell.convert(R.layout.cell_fund_compare_asset_title, getString(R.string.fund_name),
                    new AssetTitleBinder(mAssetTitleArr)));
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_compare_asset_value, data.getAssetAllocationList(),
                    new AssetValueBinder()));
        }
        return cells;
    }
    //添加数据类型标题
    private void addDataTypeTitle(List<Cell> cells,String dataTitle) {
        // Appends one section title cell that shows the given text; every section except net value
        // is opened with it.
        cells.add(MultiCell.convert(R.layout.cell_fund_compare_data_title, dataTitle,
                new DataBinder<String>() {
                    @Override
                    public void bindData(IViewHolder holder, String data) {
                        holder.setText(R.id.tv_fund_compare_data_title, data);
                    }
                }));
    }
    /**
     * 对比资产配置的内容绑定
     */
    public class AssetValueBinder implements DataBinder<FundCompareBean.AssetAllocationListBean> {

        /**
         * Binds one fund's asset row: name and code, then a horizontal inner list of proportion
         * cells. The binder is an inner class because its click handlers need getPresenter().
         */
        @Override
        public void bindData(final IViewHolder holder, final FundCompareBean.AssetAllocationListBean data) {
            // A tap on the row logs a statistics event and asks the presenter to open this fund's
            // detail, passing the fund code and 0.
            holder.setOnClickListener(R.id.ll_asset_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_compare_assets_destribution");
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });
            // Name and code are set by chained calls on the same holder.
            holder.setText(R.id.tv_fund_compare_name,data.getChiname()).setText(R.id.tv_fund_compare_code,data.getSecucode());
            // A new layout manager and adapter are built on every bind, so a recycled row never
            // keeps the previous fund's inner cells.
            final RecyclerView rvAsset = holder.getView(R.id.rv_fund_compare_asset);
            rvAsset.setLayoutManager(new LinearLayoutManager(rvAsset.getContext(),
                    LinearLayoutManager.HORIZONTAL,false));
            CellAdapter adapter = new CellAdapter(rvAsset.getContext());
            // The inner list gets its own item listener with the same event and navigation, so a
            // tap on a percentage cell acts like a tap on the row.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    Context context = rvAsset.getContext();
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_compare_assets_destribution");
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });
            // The four proportions go in a fixed order (share, bond, bank, other) through
            // DataParseUtil.parseData; each resulting value becomes one cell.
            adapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_fund_compare_asset_item,
                    DataParseUtil.parseData(new BigDecimal[]{data.getShareproportion(),
                            data.getBondproportion(), data.getBankproportion(), data.getOtherproportion()}),
                    new DataBinder<BigDecimal>() {
                        @Override
                        public void bindData(IViewHolder holder, BigDecimal data) {
                            // Each value is formatted with string_percent_2 and drawn at size 15
                            // in black, unlike the heading cells that share this layout.
                            holder.setText(R.id.tv_fund_compare_asset_item,
                                    String.format(rvAsset.getContext().getString(R.string.string_percent_2),data))
                                    .setTextSize(R.id.tv_fund_compare_asset_item,15)
                                    .setTextColorRes(R.id.tv_fund_compare_asset_item,R.color.text_black);
                        }
                    }));

            // The adapter is attached only after all cells are added.
            rvAsset.setAdapter(adapter);
        }
    }

    /**
     * Static binder for the asset heading row; it needs no presenter and keeps the heading array
     * it was given.
     */
    public static class AssetTitleBinder implements DataBinder<String> {

        private String[] mAssetArr;

        public AssetTitleBinder(String[] assetArr) {
            mAssetArr = assetArr;
        }

        @Override
        public void bindData(IViewHolder holder, String data) {
            // The first column shows the label passed to convert; the remaining headings go into
            // the inner horizontal list.
            holder.setText(R.id.tv_fund_compare_asset_title, data);
            final RecyclerView rvAsset = holder.getView(R.id.rv_fund_compare_asset);
            rvAsset.setLayoutManager(new LinearLayoutManager(rvAsset.getContext(), LinearLayoutManager.HORIZONTAL
                    , false));
            CellAdapter adapter = new CellAdapter(rvAsset.getContext());
            // One cell per heading, in array order, using the same item layout as the value cells
            // so the columns line up.
            adapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_fund_compare_asset_item, Arrays.asList(mAssetArr),
                    new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder holder, String data) {
                            holder.setText(R.id.tv_fund_compare_asset_item, data);
                        }
                    }));
            rvAsset.setAdapter(adapter);
        }
    }


    /**
     * 重仓股内容数据的绑定
     */
    public class StockDataBinder implements DataBinder<FundCompareBean.StockPortfolioListBean> {

        /**
         * Binds one fund's heavy stock row with ten fixed slots. A slot shows the stock at that
         * index; slots past the end of the list, or holding a null entry, show invalid_data. For
         * example, with three positions, slots four to ten show invalid_data. Ratios are
         * multiplied by 100 before formatting: 0.0523 becomes 5.2300.
         */
        @Override
        public void bindData(IViewHolder holder, final FundCompareBean.StockPortfolioListBean data) {
            holder.setText(R.id.tv_fund_compare_name, data.getChiname()).setText(R.id.tv_fund_compare_code,data.getSecucode());
            // The position list is dereferenced by the helper methods, so it must not be null.
            List<FundCompareBean.StockPortfolioListBean.PositionListBean> listBeanList = data.getPositionList();
            // The row view's context supplies strings and is captured by the click listeners.
            Context context = holder.getView(R.id.ll_stock_item).getContext();

            // A tap on the row opens the fund's detail without a statistics event, while the slot
            // listeners below also log one.
            holder.setOnClickListener(R.id.ll_stock_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });
            //设置股票名称
            holder.setText(R.id.tv_fund_stock_name_one, getItemDataName(context,listBeanList, 0))
                    .setText(R.id.tv_fund_stock_name_two,getItemDataName(context,listBeanList, 1))
                    .setText(R.id.tv_fund_stock_name_three,getItemDataName(context, listBeanList,2))
                    .setText(R.id.tv_fund_stock_name_four,getItemDataName(context, listBeanList,3))
                    .setText(R.id.tv_fund_stock_name_five, getItemDataName(context, listBeanList,4))
                    .setText(R.id.tv_fund_stock_name_six,  getItemDataName(context, listBeanList,5))
                    .setText(R.id.tv_fund_stock_name_seven,getItemDataName(context, listBeanList,6))
                    .setText(R.id.tv_fund_stock_name_eight,getItemDataName(context, listBeanList,7))
                    .setText(R.id.tv_fund_stock_name_nine, getItemDataName(context, listBeanList,8))
                    .setText(R.id.tv_fund_stock_name_ten,  getItemDataName(context, listBeanList,9));
            //设置股票百分比
            holder.setText(R.id.tv_fund_stock_value_one, getItemDataValue(context,listBeanList, 0))
                    .setText(R.id.tv_fund_stock_value_two,getItemDataValue(context,listBeanList, 1))
                    .setText(R.id.tv_fund_stock_value_three,getItemDataValue(context, listBeanList,2))
                    .setText(R.id.tv_fund_stock_value_four,getItemDataValue(context, listBeanList,3))
                    .setText(R.id.tv_fund_stock_value_five, getItemDataValue(context, listBeanList,4))
                    .setText(R.id.tv_fund_stock_value_six,  getItemDataValue(context, listBeanList,5))
                    .setText(R.id.tv_fund_stock_value_seven,getItemDataValue(context, listBeanList,6))
                    .setText(R.id.tv_fund_stock_value_eight,getItemDataValue(context, listBeanList,7))
                    .setText(R.id.tv_fund_stock_value_nine, getItemDataValue(context, listBeanList,8))
                    .setText(R.id.tv_fund_stock_value_ten,  getItemDataValue(context, listBeanList,9));
            //设置总的股票百分比值
            holder.setText(R.id.tv_fund_compare_stock_percent,
                    data.getTotalPositions() == null ? context.getString(R.string.invalid_data) :
                            StringUtil.format(context,R.string.string_percent_2,data.getTotalPositions().multiply(BigDecimal.valueOf(100))));

            // Every stock slot and the total percentage open this fund's detail, not the
            // individual stock's; each view gets its own listener instance.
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
            holder.setOnClickListener(R.id.tv_fund_compare_stock_percent, fundDetailListener(context, data.getSecucode()));
        }

        /**
         * Builds a listener that captures the context and fund code, logs the heavy stock event,
         * then asks the presenter to open the fund's detail with the code and 0.
         */
        private View.OnClickListener fundDetailListener(final Context context, final String secucode) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_compare_heavy_loadedstock");
                    getPresenter().requestNavigateToProductDetail(secucode, 0);
                }
            };
        }
        //获取股票名称
        private String getItemDataName(Context context, List<FundCompareBean.StockPortfolioListBean
                .PositionListBean> list, int positon) {
            // Returns the short stock name at that index when the index is inside the list and the
            // entry is not null; otherwise it returns the invalid_data text.
            if (positon < list.size() && list.get(positon) != null) {
                return list.get(positon).getSecuabbr();
            }
            return context.getString(R.string.invalid_data);

        }
        //获取股票百分比
        private String getItemDataValue(Context context, List<FundCompareBean.StockPortfolioListBean
                .PositionListBean> list, int positon) {
            // Like the name lookup, but the ratio must also be non-null; the ratio is scaled by
            // 100 and formatted with string_percent_2.
            if (positon < list.size() && list.get(positon) != null && list.get(positon).getRatioinnv() != null) {
                return StringUtil.format(context,R.string.string_percent_2,
                        list.get(positon).getRatioinnv().multiply(BigDecimal.valueOf(100)));
            }
            return context.getString(R.string.invalid_data);

        }
    }

    /**
     * 重仓股内容标题的绑定
     */
    public static class StockTitleBinder implements DataBinder<String> {

        /**
         * Percentage heading text, fixed when the binder is created in convertData.
         */
        private String mPercent;

        public StockTitleBinder(String percent) {
            mPercent = percent;
        }

        @Override
        public void bindData(IViewHolder holder, String data) {
            // The title view gets a fixed literal, the name view gets the label passed to convert,
            // and the percent view gets mPercent.
            holder.setText(R.id.tv_fund_compare_stock_title, "基金名称").setText(R.id.tv_fund_compare_stock_name,data)
            .setText(R.id.tv_fund_compare_stock_percent,mPercent);
        }
    }


    /**
     * 基金经理标题名称的绑定
     */
    public static class ManagerTitleBinder implements DataBinder<String> {

        /**
         * Heading texts for the five manager columns; this array is not copied, so it is the same
         * array the fragment holds.
         */
        private String[] mManagerTitleArr;

        public ManagerTitleBinder(String[] mManagerTitleArr) {
            this.mManagerTitleArr = mManagerTitleArr;
        }

        @Override
        public void bindData(IViewHolder holder, String data) {
            // In the heading row the manager name view is hidden and the fund view carries the
            // label, so that column shows a single heading.
            holder.setText(R.id.tv_fund_manager_fund,data).setVisibility(R.id.tv_fund_manager_name, View.GONE);
            RecyclerView rvManagerFund = holder.getView(R.id.rv_fund_compare_manager);
            rvManagerFund.setLayoutManager(new LinearLayoutManager(rvManagerFund.getContext(),
                    LinearLayoutManager.HORIZONTAL,false));
            CellAdapter cellAdapter = new CellAdapter(rvManagerFund.getContext());
            // Five fixed headings, the same number of cells that ManagerBinder adds per manager,
            // so each heading sits above its value column.
            addManagerItem(cellAdapter,R.layout.cell_fund_compare_fund_manager_item,mManagerTitleArr[0]);
            addManagerItem(cellAdapter,R.layout.cell_fund_compare_fund_manager_item,mManagerTitleArr[1]);
            addManagerItem(cellAdapter,R.layout.cell_fund_compare_fund_manager_item,mManagerTitleArr[2]);
            addManagerItem(cellAdapter,R.layout.cell_fund_compare_fund_manager_item,mManagerTitleArr[3]);
            addManagerItem(cellAdapter,R.layout.cell_fund_compare_fund_manager_item,mManagerTitleArr[4]);
            rvManagerFund.setAdapter(cellAdapter);
        }

        /**
         * Heading cells keep the layout's text size and are drawn gray; ManagerBinder's version of
         * this method draws black text at size 15.
         */
        private void addManagerItem(CellAdapter adapter,int layoutRes,String itemTitle) {
            adapter.addDataAtLast(MultiCell.convert(layoutRes, itemTitle,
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
     * 基金经理内容的数据绑定
     */
    public static class ManagerBinder implements DataBinder<FundCompareBean.FundManagerNewListBean> {

        @Override
        public void bindData(IViewHolder holder, final FundCompareBean.FundManagerNewListBean data) {
            // Binds one manager row: manager and fund names, then five inner cells in this order:
            // performance, management time, fund size with fund count, experience, specialty type.
            holder.setText(R.id.tv_fund_manager_name,data.getManagername())
                    .setText(R.id.tv_fund_manager_fund,data.getChiname());
            RecyclerView rvManagerFund = holder.getView(R.id.rv_fund_compare_manager);
            final Context context = rvManagerFund.getContext();

            rvManagerFund.setLayoutManager(new LinearLayoutManager(rvManagerFund.getContext(),
                    LinearLayoutManager.HORIZONTAL,false));
            CellAdapter cellAdapter = new CellAdapter(rvManagerFund.getContext());
            // Performance comes first as a BigDecimal cell, colored and formatted through
            // setFundGrowthText with string_percent_2, at size 15.
            cellAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_fund_manager_profit_item,
                    data.getPerformance(), new DataBinder<BigDecimal>() {
                        @Override
                        public void bindData(IViewHolder holder, BigDecimal data) {
                            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_manager_title)), data, "", R.string.string_percent_2);
                            holder.setTextSize(R.id.tv_manager_title, 15);
                        }
                    }));
            // The management time goes through StringUtil.formatManageTime before display.
            addManagerItem(cellAdapter,R.layout.cell_fund_compare_fund_manager_item,
                    StringUtil.formatManageTime(data.getManagementtime()));

            // The fund count is cast to Integer to serve as the format argument; size and count
            // share one cell, joined by a newline.
            String fundNumCount = rvManagerFund.getContext().getResources()
                    .getString(R.string.fund_num_count,(Integer) (data.getFundnum()));
            addManagerItem(cellAdapter,R.layout.cell_fund_compare_fund_manager_item,
                    rvManagerFund.getContext().getResources()
                    .getString(R.string.fund_size_count,data.getFundsize())+"\n"+ fundNumCount);
            addManagerItem(cellAdapter,R.layout.cell_fund_compare_fund_manager_item,data.getExperiencetimestr());
            // The specialty type goes through StringUtil.toNonNullString, which takes the context
            // along with the value.
            addManagerItem(cellAdapter,R.layout.cell_fund_compare_fund_manager_item, StringUtil.toNonNullString(context,data
                    .getSpecialtyInvestmentType()));
            rvManagerFund.setAdapter(cellAdapter);
            // A tap on the row or on any inner cell logs the manager event and starts
            // FundManagerActivity with "1", the fund code, the manager's personal code and null.
            holder.setOnClickListener(R.id.ll_manager_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_compare_fund_manager");
                    context.startActivity(FundManagerActivity.newInstance(context, "1", data.getSecucode(),
                            data.getPersonalcode(), null));
                }
            });
            cellAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_compare_fund_manager");
                    context.startActivity(FundManagerActivity.newInstance(context, "1", data.getSecucode(),
                            data.getPersonalcode(), null));
                }
            });
        }

        /**
         * Value cells use black text at size 15, unlike the gray heading cells built by the
         * same-named method in ManagerTitleBinder.
         */
        private void addManagerItem(CellAdapter adapter,int layoutRes,String itemTitle) {
            adapter.addDataAtLast(MultiCell.convert(layoutRes, itemTitle,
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
     * 档案内容item的绑定
     */
    private static class ArchivesItemBinder implements DataBinder<String> {

        /**
         * Shared style for plain archive value cells: the text in black at size 15, the same for
         * each cell that uses it.
         */
        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.setText(R.id.tv_fund_compare_archives,data).setTextSize(R.id.tv_fund_compare_archives,15)
                    .setTextColorRes(R.id.tv_fund_compare_archives,R.color.text_black);

        }
    }
    /**
     * 档案标题
     */
    public static class ArchivesTitleBinder implements DataBinder<String> {

        /**
         * Headings for the archive columns; parseArr is applied at each bind, not when the binder
         * is built.
         */
        private String[] mArchivesTitleArr;

        public ArchivesTitleBinder(String[] archivesTitleArr) {
            mArchivesTitleArr = archivesTitleArr;
        }

        @Override
        public void bindData(IViewHolder holder, String data) {
            // The label goes into the code view and the name view is hidden, so the first column
            // holds one heading line.
            holder.setText(R.id.tv_fund_compare_code, data).setVisibility(R.id.tv_fund_compare_name, View.GONE);
            RecyclerView rvArchives = holder.getView(R.id.rv_fund_compare_archives);
            rvArchives.setLayoutManager(new LinearLayoutManager(rvArchives.getContext(), LinearLayoutManager.HORIZONTAL, false));
            CellAdapter cellAdapter = new CellAdapter(rvArchives.getContext());
            // setDataList fills the new adapter in one call; the adapter is new on each bind, so
            // there are no old items to replace.
            cellAdapter.setDataList(MultiCell.convert2(R.layout.cell_fund_compare_archives_item,
                    DataParseUtil.parseArr(mArchivesTitleArr), new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder holder, String data) {
                            holder.setText(R.id.tv_fund_compare_archives, data);
                        }
                    }));
            rvArchives.setAdapter(cellAdapter);
        }
    }

    /**
     * 档案内容数据绑定
     */
    public class ArchivesBinder implements DataBinder<FundCompareBean.FundArchivesListBean> {
        /**
         * Binds one fund's archive row as seven inner cells in order: type, risk level, rating,
         * fund size, establishment date, fund company, company size. The binder is an inner class
         * because its click handlers need the presenter.
         */
        @Override
        public void bindData(IViewHolder holder, final FundCompareBean.FundArchivesListBean bean) {
            holder.setText(R.id.tv_fund_compare_name,bean.getChiname()).setText(R.id.tv_fund_compare_code,bean.getSecucode());
            RecyclerView rvArchives = holder.getView(R.id.rv_fund_compare_archives);
            final Context context = rvArchives.getContext();
            rvArchives.setLayoutManager(new LinearLayoutManager(rvArchives.getContext(),LinearLayoutManager.HORIZONTAL,false));
            CellAdapter cellAdapter = new CellAdapter(rvArchives.getContext());
            cellAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item,
                    bean.getFundtype(), new ArchivesItemBinder()));

            // An empty risk level shows the invalid_data text instead.
            cellAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item,
                    !StringUtil.isEmpty(bean.getRisklevel())?bean.getRisklevel():context.getString(R.string.invalid_data),
                    new ArchivesItemBinder()));

            // The rating cell uses its own layout: when the rating equals 99 the text view is
            // shown and the rating bar is hidden, otherwise the reverse. Setting both visibilities
            // on each bind keeps recycled cells correct.
            cellAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_rating_item,
                    bean.getCgsrating(), new DataBinder<Integer>() {
                        @Override
                        public void bindData(IViewHolder holder, Integer data) {
                            holder.setVisibility(R.id.tv_rate, data == 99 ? View.VISIBLE : View.GONE);
                            holder.setVisibility(R.id.rb_compare_archives, data != 99 ? View.VISIBLE : View.GONE);
                            ViewUtil.setFundRatingBar(((RatingBar) holder.getView(R.id.rb_compare_archives)), data);
                        }
                    }));
            // Fund size is rounded half-up to two decimals: 12.345 gives "12.35" and 12.3 gives
            // "12.30". A null size shows invalid_data.
            cellAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item,bean.getFundsize() !=null ? bean
                    .getFundsize().setScale(2, BigDecimal.ROUND_HALF_UP).toString() : context.getString(R.string.invalid_data),
                    new ArchivesItemBinder()));

            // The establishment date is converted by DateUtil.toDayDate before display.
            cellAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item, DateUtil.toDayDate(bean.getEstablishmentdate()),
                    new ArchivesItemBinder()));
            cellAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item, bean.getFundcompany(),
                    new ArchivesItemBinder()));
            // Company size follows the same two-decimal, half-up rule as fund size.
            cellAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item,
                    bean.getCompanysize() != null ? bean.getCompanysize().setScale(2, BigDecimal
                    .ROUND_HALF_UP).toString() : context.getString(R.string.invalid_data), new ArchivesItemBinder()));

            rvArchives.setAdapter(cellAdapter);

            // The row and each inner cell log the fund info event and open this fund's detail with
            // the code and 0.
            holder.setOnClickListener(R.id.ll_archives_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_compare_fund_info");
                    getPresenter().requestNavigateToProductDetail(bean.getSecucode(), 0);
                }
            });
            cellAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_compare_fund_info");
                    getPresenter().requestNavigateToProductDetail(bean.getSecucode(), 0);
                }
            });

        }
    }


    /**
     * Binds the net value heading row; the first column shows the label passed to convert and the
     * nine headings fill columns one to nine.
     */
    public class NetValueTitleBinder implements DataBinder<String> {

        private String[] mValueTitleArr;

        public NetValueTitleBinder(String[] valueTitleArr) {
            mValueTitleArr = valueTitleArr;
        }

        @Override
        public void bindData(IViewHolder holder, String data) {
        // The label goes into the code view and the name view is hidden, as in the other heading
        // rows.
        holder.setText(R.id.tv_fund_compare_code, data).setVisibility(R.id.tv_fund_compare_name, View.GONE);
        // Indexes 0 to 8 map to columns one to nine; a shorter array would fail here.
        holder.setText(R.id.tv_net_value_one,mValueTitleArr[0]);
        holder.setText(R.id.tv_net_value_two,mValueTitleArr[1]);
        holder.setText(R.id.tv_net_value_three,mValueTitleArr[2]);
        holder.setText(R.id.tv_net_value_four,mValueTitleArr[3]);
        holder.setText(R.id.tv_net_value_five,mValueTitleArr[4]);
        holder.setText(R.id.tv_net_value_six,mValueTitleArr[5]);
        holder.setText(R.id.tv_net_value_seven,mValueTitleArr[6]);
        holder.setText(R.id.tv_net_value_eight,mValueTitleArr[7]);
        holder.setText(R.id.tv_net_value_nine,mValueTitleArr[8]);
        }
    }
    /**
     * 净值表现内容的数据绑定
     */
    public class NetValueBinder implements DataBinder<FundCompareBean.NetValuePerformanceListBean> {

        @Override
        public void bindData(IViewHolder holder, final FundCompareBean.NetValuePerformanceListBean data) {
            // Binds one fund's performance row: name at size 15, code at size 12, unit net value,
            // trading day, then eight period returns in columns two to nine.
            final Context context = holder.getView().getContext();
            holder.setText(R.id.tv_fund_compare_name,data.getChiname()).setTextSize(R.id.tv_fund_compare_name,15)
                    .setText(R.id.tv_fund_compare_code,data.getSecucode()).setTextSize(R.id.tv_fund_compare_code,12);
            // Unit net value is rounded half-up to four decimals: 1.23456 gives "1.2346". A null
            // value shows invalid_data.
            holder.setText(R.id.tv_unit_nv, data.getUnitnv() != null ? data.getUnitnv().setScale(4, BigDecimal
                            .ROUND_HALF_UP).toString() : context.getString(R.string.invalid_data));
            // The trading day is shown as received, with no formatting.
            holder.setText(R.id.tv_date, data.getTradingday());

            // Returns go through setFundGrowthText with an empty prefix and string_percent_2, from
            // the daily rate in column two to the three-year rate in column nine.
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_net_value_two)),
                    data.getNvdailygrowthrate(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_net_value_three)),
                    data.getRrinsingleweek(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_net_value_four)),
                    data.getRrinsinglemonth(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_net_value_five)),
                    data.getRrinthreemonth(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_net_value_six)),
                    data.getRrinsixmonth(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_net_value_seven)),
                    data.getRrinsingleyear(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_net_value_eight)),
                    data.getRrintwoyear(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_net_value_nine)),
                    data.getRrinthreeyear(), "", R.string.string_percent_2);
            //各周期收益最高的加浅红背景
            holder.setBackgroundResource(R.id.tv_net_value_two,data.isDailyGrowthMax()? R.color.bg_light_red : R.color.colorWhite);
            // Each column is set on both branches, red for the flagged best fund and white
            // otherwise, so a recycled row never keeps an old highlight; the flags are read from
            // the bean.
            holder.setBackgroundResource(R.id.tv_net_value_three,data.isSingWeekMax()? R.color.bg_light_red : R.color.colorWhite);
            holder.setBackgroundResource(R.id.tv_net_value_four,data.isSingleMonthMax()? R.color.bg_light_red : R.color.colorWhite);
            holder.setBackgroundResource(R.id.tv_net_value_five,data.isThreeMonthMax()? R.color.bg_light_red : R.color.colorWhite);
            holder.setBackgroundResource(R.id.tv_net_value_six,data.isSixMonthMax()? R.color.bg_light_red : R.color.colorWhite);
            holder.setBackgroundResource(R.id.tv_net_value_seven,data.isSingleYearMax()? R.color.bg_light_red : R.color.colorWhite);
            holder.setBackgroundResource(R.id.tv_net_value_eight,data.isTwoYearMax()? R.color.bg_light_red : R.color.colorWhite);
            holder.setBackgroundResource(R.id.tv_net_value_nine,data.isThreeYearMax()? R.color.bg_light_red : R.color.colorWhite);
            // The unit net value area, the whole row and each return column all open the fund's
            // detail through their own listener.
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

        /**
         * Builds a listener that logs the achievement comparison event with the clicked view's
         * context, then asks the presenter to open this fund's detail with the code and 0.
         */
        private View.OnClickListener fundDetailListener(final FundCompareBean.NetValuePerformanceListBean data) {
            //设置点击基金的名称和净值跳转到相应的详情
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    ApiFactory.getStatisticsApi().onEvent(context, "fund_compare_achievement_compare_fund_detail");
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            };
        }
    }

    /**
     * Turns each period choice in the chart into a presenter load for the joined codes; the
     * results come back through the matching onGet...Data or onGet...DataError method.
     */
    private FundCompareLineChartCell.OnStatisticsDateChangeListener onStatisticsDateChangeListener = new FundCompareLineChartCell.OnStatisticsDateChangeListener
            () {
        //加载近一月数据
        @Override
        public void onStatisticsDateInOneMonth() {
            // Uses mFundCodes, so it relies on onViewCreated having built the string first.
            getPresenter().loadOneMonthData(mFundCodes);
        }
        //加载近三月数据
        @Override
        public void onStatisticsDateInThreeMonth() {
            // Three-month request; its answer arrives in onGetThreeMonthData or its error method.
            getPresenter().loadThreeMonthData(mFundCodes);
        }
        //加载近六月数据
        @Override
        public void onStatisticsDateInSixMonth() {
            // Six-month request; its answer arrives in onGetSixMonthData or its error method.
            getPresenter().loadSixMonthData(mFundCodes);
        }
        //加载近一年数据
        @Override
        public void onStatisticsDateInOneYear() {
            // One-year request; its answer arrives in onGetOneYearData or its error method.
            getPresenter().loadOneYearData(mFundCodes);
        }
    };

    /**
     * 走势图相关的回调
     */
    @Override
    public void onGetOneMonthData(LineChartResult result) {
        // The keys "oneMonth", "threeMonths", "sixMonths" and "oneYear" pick the chart cell's
        // period slot; a period's success and error callbacks must use the same key.
        lineChartCell.setSelectionData("oneMonth",result);
    }

    @Override
    public void onGetThreeMonthData(LineChartResult result) {
        // Stores the three-month result under the key its error callback also uses.
        lineChartCell.setSelectionData("threeMonths",result);
    }

    @Override
    public void onGetSixMonthData(LineChartResult result) {
        // Stores the six-month result under the key its error callback also uses.
        lineChartCell.setSelectionData("sixMonths",result);
    }

    @Override
    public void onGetOneYearData(LineChartResult result) {
        // Stores the one-year result under the key its error callback also uses.
        lineChartCell.setSelectionData("oneYear",result);
    }


    @Override
    public void onGetOneMonthDataError(Throwable t) {

        // Marks only the one-month slot as failed; the Throwable is not used here.
        lineChartCell.setSelectionStateError("oneMonth");
    }

    @Override
    public void onGetThreeMonthDataError(Throwable t) {
        // Marks the three-month slot as failed; the other periods keep their state.
        lineChartCell.setSelectionStateError("threeMonths");

    }

    @Override
    public void onGetSixMonthDataError(Throwable t) {
        // Marks the six-month slot as failed; the other periods keep their state.
        lineChartCell.setSelectionStateError("sixMonths");

    }

    @Override
    public void onGetOneYearDataError(Throwable t) {
        // Marks the one-year slot as failed; the other periods keep their state.
        lineChartCell.setSelectionStateError("oneYear");

    }



}
