/*
 * Renders a fund comparison cell: a row of colored fund labels above a net value growth rate line
 * chart, with four buttons that switch between one month, three months, six months and one year.
 * Each range keeps its own StateHelper in dataCollection, so switching ranges replays that range's
 * own loading, error, empty or loaded state. Data comes from outside. When a helper requests data,
 * InternalDatRequestListener calls OnStatisticsDateChangeListener for the current range, and the
 * owner answers through setSelectionData or setSelectionStateError. InternalDataBinder draws the
 * chart, and dragging over it writes each fund's rate into the label whose bean has the same
 * secucode.
 */
package com.lormevio.fund.lib_dependence.gui.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.RateDataListBean;
import com.lormevio.fund.lib_dependence.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateDataBinder;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateHelper;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragListener;
import com.lormevio.fund.lib_dependence.utils.ChartViewUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;
import com.zq.widget.AxisFrameView;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基金对比: 净值增长率
 */
public class FundCompareLineChartCell extends BaseCell implements View.OnClickListener {

    /**
     * Key strings for the four date ranges; they are the keys of dataCollection and the only
     * values currentSelection takes.
     */
    public static final String SELECT_ONE_MONTH = "oneMonth";

    public static final String SELECT_THREE_MONTH = "threeMonths";

    public static final String SELECT_SIX_MONTH = "sixMonths";

    public static final String SELECT_ONE_YEAR = "oneYear";

    /**
     * Fixed order that reset walks; a range key missing here would not be reset.
     */
    private static final String[] SELECTIONS = new String[]{SELECT_ONE_MONTH, SELECT_THREE_MONTH, SELECT_SIX_MONTH, SELECT_ONE_YEAR,};

    /**
     * Range whose state is on screen. It starts at one month, is changed only by onClick, and is
     * read by the binder and the request listener to decide what to show and which callback to
     * fire.
     */
    private String currentSelection = SELECT_ONE_MONTH;

    /**
     * key: 日期选择
     */
    private Map<String, StateHelper<LineChartResult>> dataCollection = new HashMap<>();

    /**
     * 图表滑动监听
     */
    private ChartDragListener chartDragListener;

    /**
     * Receives the per-range data requests; while it is null, onRequestData returns without asking
     * for anything.
     */
    private OnStatisticsDateChangeListener onStatisticsDateChangeListener;

    /**
     * Builds one StateHelper per range, each with its own request listener and binder instance.
     * All four draw into this cell's same views, and onBindData and onClick dispatch only the
     * helper of currentSelection.
     */
    public FundCompareLineChartCell() {
        super(R.layout.cell_fund_compare_line_chart);
        //一个月
        StateHelper<LineChartResult> helper = new StateHelper<>();
        helper.setOnRequestDataListener(new InternalDatRequestListener());
        helper.setDataBinder(new InternalDataBinder());
        dataCollection.put(SELECT_ONE_MONTH, helper);
        //三个月
        helper = new StateHelper<>();
        helper.setOnRequestDataListener(new InternalDatRequestListener());
        helper.setDataBinder(new InternalDataBinder());
        dataCollection.put(SELECT_THREE_MONTH, helper);
        //六个月
        helper = new StateHelper<>();
        helper.setOnRequestDataListener(new InternalDatRequestListener());
        helper.setDataBinder(new InternalDataBinder());
        dataCollection.put(SELECT_SIX_MONTH, helper);
        //一年
        helper = new StateHelper<>();
        helper.setOnRequestDataListener(new InternalDatRequestListener());
        helper.setDataBinder(new InternalDataBinder());
        dataCollection.put(SELECT_ONE_YEAR, helper);
    }

    @Override
    public void onViewCreated(RVViewHolder holder) {
        super.onViewCreated(holder);
    }

    /**
     * Stores result as the success state of the named range, then, if a view holder is attached,
     * rebuilds the fund label row from the result's rate list. selection must be one of the four
     * keys: any other string gets null from the map, and the call throws NullPointerException. The
     * labels are rebuilt whichever range is current, and a null result or a null list leaves zero
     * labels.
     */
    public void setSelectionData(String selection, final LineChartResult result) {
        StateHelper<LineChartResult> stateHelper = dataCollection.get(selection);
        stateHelper.setStateSuccess(result);

        RVViewHolder viewHolder = getAttachedViewHolder();
        if (viewHolder == null) {
            return;
        }

        List<RateDataListBean> rateDataList = result == null ? null : result.getRateDataList();
        int count = rateDataList == null ? 0 : rateDataList.size();
        LinearLayout labelContainer = viewHolder.getView(R.id.ll_container);
        int labelCount = labelContainer.getChildCount();
        // Drops surplus labels from the end so the row holds no more than count; for example, 4
        // labels and 2 funds removes views 2 and 3.
        if (labelCount > count) {
            labelContainer.removeViews(count, labelCount - count);
        }

        //更新标签内容
        Context context = viewHolder.getView().getContext();
        int[] labelColors = context.getResources().getIntArray(R.array.compare_result_fund_label_colors);
        IViewHolder labelViewHolder;
        RateDataListBean dataBean;
        Drawable drawable;
        // Reuses existing label views through the view holder stored in their tag and inflates the
        // rest. Each label view is also tagged with its RateDataListBean, which onDragging reads
        // to match a chart line to its label.
        for (int i = 0; i < count; i++) {
            if (i < labelCount) {
                labelViewHolder = (IViewHolder) labelContainer.getChildAt(i).getTag(R.id.key_tag_view_holder);
            } else {
                labelViewHolder = RVViewHolder.create(context, R.layout.item_fund_compare_label, labelContainer);
                labelContainer.addView(labelViewHolder.getView());
                labelViewHolder.getView().setTag(R.id.key_tag_view_holder, labelViewHolder);
            }
            dataBean = rateDataList.get(i);
            labelViewHolder.getView().setTag(dataBean);//标签绑定数据
            // Colors repeat every five labels, so the sixth fund (i = 5) gets the first color; the
            // color array needs at least five entries.
            int color = labelColors[i % 5];
            drawable = ResourceUtil.getDrawableWithFillIntColor(context, R.drawable.label_round_rect, color);
            labelViewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_title, drawable, null, null, null);
            labelViewHolder.setText(R.id.tv_title, dataBean.getChiname());
            // The growth text stays hidden until a drag starts on the chart.
            labelViewHolder.setVisibility(R.id.tv_growth, View.INVISIBLE);
        }
    }

    /**
     * Marks the named range as failed; as with setSelectionData, the key must be one of the four.
     */
    public void setSelectionStateError(String selection) {
        StateHelper<LineChartResult> stateHelper = dataCollection.get(selection);
        stateHelper.setStateError();
    }

    /**
     * Wires the four range buttons to onClick, highlights the selected one, then replays the
     * current range's stored state so that a recycled view shows it again.
     */
    @Override
    public void onBindData(RVViewHolder holder) {
        //单击事件
        holder.setOnClickListener(R.id.bt_one_month, this);
        holder.setOnClickListener(R.id.bt_three_month, this);
        holder.setOnClickListener(R.id.bt_six_month, this);
        holder.setOnClickListener(R.id.bt_one_year, this);
        updateDateSelectState(holder);

        StateHelper<LineChartResult> stateHelper = dataCollection.get(currentSelection);
        stateHelper.dispatchStateBind();//重新绑定状态
    }


    /**
     * A click on the range that is already selected does nothing. Otherwise the click switches
     * currentSelection, updates the button highlight, replays the new range's state and reports a
     * statistics event named after that range.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        StateHelper<LineChartResult> stateHelper;
        if (id == R.id.bt_one_month) {
            if (!SELECT_ONE_MONTH.equals(currentSelection)) {//选择有变化
                currentSelection = SELECT_ONE_MONTH;//标记当前选择
                // Passing null makes updateDateSelectState fall back to the attached view holder.
                updateDateSelectState(null);//更新日期
                stateHelper = dataCollection.get(currentSelection);
                stateHelper.dispatchStateBind();//重新绑定状态
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_compare_achievement_compare_latest_one_month");
            }
        } else if (id == R.id.bt_three_month) {
            if (!SELECT_THREE_MONTH.equals(currentSelection)) {//选择有变化
                currentSelection = SELECT_THREE_MONTH;//标记当前选择
                updateDateSelectState(null);//更新日期
                stateHelper = dataCollection.get(currentSelection);
                stateHelper.dispatchStateBind();//重新绑定状态
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_compare_achievement_compare_latest_three_month");
            }
        } else if (id == R.id.bt_six_month) {
            if (!SELECT_SIX_MONTH.equals(currentSelection)) {//选择有变化
                currentSelection = SELECT_SIX_MONTH;//标记当前选择
                updateDateSelectState(null);//更新日期
                stateHelper = dataCollection.get(currentSelection);
                stateHelper.dispatchStateBind();//重新绑定状态
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_compare_achievement_compare_latest_six_months");
            }
        } else if (id == R.id.bt_one_year) {
            if (!SELECT_ONE_YEAR.equals(currentSelection)) {//选择有变化
                currentSelection = SELECT_ONE_YEAR;//标记当前选择
                updateDateSelectState(null);//更新日期
                stateHelper = dataCollection.get(currentSelection);
                stateHelper.dispatchStateBind();//重新绑定状态
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_compare_achievement_compare_latest_one_year");
            }
        }
    }

    /**
     * The request listener reads this field on every request, so a request made before it is set
     * is dropped.
     */
    public void setOnStatisticsDateChangeListener(OnStatisticsDateChangeListener onStatisticsDateChangeListener) {
        this.onStatisticsDateChangeListener = onStatisticsDateChangeListener;
    }

    /**
     * Calls reset on the helper of every range in SELECTIONS, not only on the current one.
     */
    public void reset() {
        StateHelper<LineChartResult> stateHelper;
        for (String selection : SELECTIONS) {
            stateHelper = dataCollection.get(selection);
            stateHelper.reset();
        }
    }

    /**
     * Highlights exactly one range button, the one matching currentSelection. With a null holder
     * it uses the attached view holder, and it does nothing when the cell is not attached.
     */
    private void updateDateSelectState(IViewHolder holder) {
        if (holder == null) {
            holder = getAttachedViewHolder();
        }
        if (holder == null) {
            return;
        }
        if (SELECT_ONE_MONTH.equals(currentSelection)) {
            holder.getView(R.id.bt_one_month).setSelected(true);
            holder.getView(R.id.bt_three_month).setSelected(false);
            holder.getView(R.id.bt_six_month).setSelected(false);
            holder.getView(R.id.bt_one_year).setSelected(false);

        } else if (SELECT_THREE_MONTH.equals(currentSelection)) {
            holder.getView(R.id.bt_one_month).setSelected(false);
            holder.getView(R.id.bt_three_month).setSelected(true);
            holder.getView(R.id.bt_six_month).setSelected(false);
            holder.getView(R.id.bt_one_year).setSelected(false);

        } else if (SELECT_SIX_MONTH.equals(currentSelection)) {
            holder.getView(R.id.bt_one_month).setSelected(false);
            holder.getView(R.id.bt_three_month).setSelected(false);
            holder.getView(R.id.bt_six_month).setSelected(true);
            holder.getView(R.id.bt_one_year).setSelected(false);

        } else if (SELECT_ONE_YEAR.equals(currentSelection)) {
            holder.getView(R.id.bt_one_month).setSelected(false);
            holder.getView(R.id.bt_three_month).setSelected(false);
            holder.getView(R.id.bt_six_month).setSelected(false);
            holder.getView(R.id.bt_one_year).setSelected(true);

        }
    }

    /**
     * Told when a drag on the chart starts and stops; it may be null.
     */
    public void setChartDragListener(ChartDragListener chartDragListener) {
        this.chartDragListener = chartDragListener;
    }

    /**
     * Draws each StateHelper state into the shared views. Each state shows one of the loading,
     * error, empty or chart views and hides the other three, and every bind method returns early
     * when the cell is not attached.
     */
    class InternalDataBinder implements StateDataBinder<LineChartResult> {

        @Override
        public void bindWidthStateLoading(final StateHelper<LineChartResult> stateHelper) {
            RVViewHolder viewHolder = getAttachedViewHolder();
            if (viewHolder == null) {
                return;
            }
            viewHolder.setVisibility(R.id.view_loading, View.VISIBLE);
            viewHolder.setVisibility(R.id.view_error, View.GONE);
            viewHolder.setVisibility(R.id.view_empty, View.GONE);
            viewHolder.setVisibility(R.id.m_line_chart_view, View.GONE);
            // Clearing the root click listener keeps a tap from reloading outside the error state,
            // which is the only state that sets one.
            viewHolder.getView().setOnClickListener(null);
        }

        @Override
        public void bindWidthStateError(final StateHelper<LineChartResult> stateHelper) {
            RVViewHolder viewHolder = getAttachedViewHolder();
            if (viewHolder == null) {
                return;
            }
            viewHolder.setVisibility(R.id.view_loading, View.GONE);
            viewHolder.setVisibility(R.id.view_error, View.VISIBLE);
            viewHolder.setVisibility(R.id.view_empty, View.GONE);
            viewHolder.setVisibility(R.id.m_line_chart_view, View.GONE);

            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the helper of the range still on screen may reload; an error bound for
                    // a range the user has since left ignores the tap.
                    if (stateHelper == dataCollection.get(currentSelection)) {
                        stateHelper.reload();
                    }
                }
            });
        }

        @Override
        public void bindEmptyData(final StateHelper<LineChartResult> stateHelper) {
            RVViewHolder viewHolder = getAttachedViewHolder();
            if (viewHolder == null) {
                return;
            }
            viewHolder.setVisibility(R.id.view_loading, View.GONE);
            viewHolder.setVisibility(R.id.view_error, View.GONE);
            viewHolder.setVisibility(R.id.view_empty, View.VISIBLE);
            viewHolder.setVisibility(R.id.m_line_chart_view, View.GONE);
            viewHolder.getView().setOnClickListener(null);
        }

        /**
         * Shows the chart, installs a drag listener that fills the labels' growth text, then sets
         * the axes and lines from result.
         */
        @Override
        public void bindData(final StateHelper<LineChartResult> stateHelper, final LineChartResult result) {
            final RVViewHolder viewHolder = getAttachedViewHolder();
            if (viewHolder == null) {
                return;
            }
            viewHolder.setVisibility(R.id.view_loading, View.GONE);
            viewHolder.setVisibility(R.id.view_error, View.GONE);
            viewHolder.setVisibility(R.id.view_empty, View.GONE);
            viewHolder.setVisibility(R.id.m_line_chart_view, View.VISIBLE);
            viewHolder.getView().setOnClickListener(null);

            final LineChartView lineChartView = viewHolder.getView(R.id.m_line_chart_view);
            lineChartView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {
                @Override
                public void onStart(float downX, float downY) {
                    // Shows every label's growth text, fills it for the touch point by calling
                    // onDragging directly, then notifies chartDragListener.
                    LinearLayout labelContainer = viewHolder.getView(R.id.ll_container);
                    int count = labelContainer.getChildCount();
                    IViewHolder labelViewHolder;
                    for (int i = 0; i < count; i++) {
                        labelViewHolder = (IViewHolder) labelContainer.getChildAt(i).getTag(R.id.key_tag_view_holder);
                        labelViewHolder.setVisibility(R.id.tv_growth, View.VISIBLE);
                    }

                    onDragging(downX, downY);
                    if (chartDragListener != null) {
                        chartDragListener.onStart();
                    }
                }

                @Override
                public void onDragging(float downX, float downY) {
                    // Does nothing before lines are set or when the result has no funds. For each
                    // line it takes the point findPointAt returns for downX, casts that point's
                    // tag to NetValueItemListBean, and writes the rate into the matching label.
                    List<Line> lineList = lineChartView.getLineList();
                    if (lineList == null || lineList.isEmpty()) {
                        return;
                    }
                    List<RateDataListBean> dataList = result.getRateDataList();
                    if (dataList == null || dataList.isEmpty()) {
                        return;
                    }
                    RateDataListBean.NetValueItemListBean itemListBean;
                    String fundCode;//基金code
                    IViewHolder labelViewHolder;
                    RateDataListBean labelData;
                    View labelView;
                    TextView tv;
                    for (Line line : lineList) {
                        itemListBean = (RateDataListBean.NetValueItemListBean) line.findPointAt(downX, lineChartView).getTag();
                        fundCode = itemListBean.getSecucode();

                        LinearLayout labelContainer = viewHolder.getView(R.id.ll_container);
                        int count = labelContainer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            labelView = labelContainer.getChildAt(i);
                            labelData = (RateDataListBean) labelView.getTag();//获取数据
                            // Labels are matched by secucode rather than by position, so a line
                            // updates its own fund's label whatever the order. A point with a null
                            // secucode updates no label.
                            if (fundCode == null || !fundCode.equals(labelData.getSecucode())) {
                                continue;
                            }
                            labelViewHolder = (IViewHolder) labelView.getTag(R.id.key_tag_view_holder);
                            tv = (TextView) labelViewHolder.getView(R.id.tv_growth);
                            ViewUtil.setFundGrowthText(tv, itemListBean.getRate(), "+", R.string.string_percent_2);
                        }
                    }
                }

                @Override
                public void onStop() {
                    LinearLayout labelContainer = viewHolder.getView(R.id.ll_container);
                    int count = labelContainer.getChildCount();
                    IViewHolder labelViewHolder;
                    for (int i = 0; i < count; i++) {
                        labelViewHolder = (IViewHolder) labelContainer.getChildAt(i).getTag(R.id.key_tag_view_holder);
                        labelViewHolder.setVisibility(R.id.tv_growth, View.INVISIBLE);
                    }

                    if (chartDragListener != null) {
                        chartDragListener.onStop();
                    }
                }
            });

            lineChartView.setXAxis(ChartViewUtil.makeFundCompareXAxis(result));
            lineChartView.setYAxis(ChartViewUtil.makeYAxis(result.getYCoordinate()));
            lineChartView.setLineList(ChartViewUtil.makeLineList(viewHolder.getView().getContext(), result.getRateDataList()));
        }

        @Override
        public boolean isEmpty(LineChartResult queryDetailResult) {
            return queryDetailResult == null || queryDetailResult.getRateDataList() == null || queryDetailResult.getRateDataList().isEmpty();
        }
    }

    /**
     * Turns a helper's data request into the listener callback for currentSelection. The range
     * comes from currentSelection; the stateInterface argument is not used.
     */
    class InternalDatRequestListener implements OnRequestDataListener<StateInterface<LineChartResult>> {

        @SuppressWarnings("all")
        @Override
        public void onRequestData(StateInterface<LineChartResult> stateInterface) {
            if (onStatisticsDateChangeListener == null) {
                return;
            }
            if (SELECT_ONE_MONTH.equals(currentSelection)) {
                onStatisticsDateChangeListener.onStatisticsDateInOneMonth();
            } else if (SELECT_THREE_MONTH.equals(currentSelection)) {
                onStatisticsDateChangeListener.onStatisticsDateInThreeMonth();
            } else if (SELECT_SIX_MONTH.equals(currentSelection)) {
                onStatisticsDateChangeListener.onStatisticsDateInSixMonth();
            } else if (SELECT_ONE_YEAR.equals(currentSelection)) {
                onStatisticsDateChangeListener.onStatisticsDateInOneYear();
            }
        }
    }

    /**
     * Each method asks the owner to load one range; the cell accepts the answer through
     * setSelectionData or setSelectionStateError with the matching SELECT_ key.
     */
    public interface OnStatisticsDateChangeListener {

        void onStatisticsDateInOneMonth();

        void onStatisticsDateInThreeMonth();

        void onStatisticsDateInSixMonth();

        void onStatisticsDateInOneYear();

    }

}
