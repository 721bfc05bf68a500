/*
 * Converts fund chart beans into chart widget objects: X and Y axes, lines of points, bar rects
 * and ring-chart arc items. Rates become long coordinates by multiplying by MAGNIFICATION, and
 * makeYAxis scales its bounds and ticks the same way, so a Y axis and the lines or rects drawn on
 * it share one value space. Date-based axes use raw trading-day numbers, which the line builders
 * also use as point x values. The dummy variants index by list position instead, and
 * makeDummyXAxis places its labels at the same indices makeDummyRectList uses as x values. The
 * builders return null for a null source, except simulate1PxHeight, which returns zero.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.CoordinateData;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.RateDataListBean;
import com.lormevio.fund.lib_dependence.bean.XCoordinateBean;
import com.lormevio.fund.lib_dependence.bean.YCoordinateBean;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.lib_dependence.bean.fund.RingChartBean;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.BasePoint;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.BuyInPoint;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.LatestIncomePoint;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.SaleOutPoint;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.WalletIncomeLine;
import com.zq.widget.axis.XAxis;
import com.zq.widget.axis.YAxis;
import com.zq.widget.histogram.rect.Rect;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;
import com.zq.widget.ringchart.ArcItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ChartViewUtil {

    private static final int GRADIENT_CHART_ALPHA = 51; // =20%不透明度
    /**
     * Scale applied to every rate before it becomes a long coordinate, keeping six decimal places:
     * a rate of 0.0123 becomes 12300, and any digits past the sixth are truncated toward zero by
     * the long cast.
     */
    private static final int MAGNIFICATION = 1000000;

    /**
     * 返回 XAxis 对象
     * @param coordinate X 轴对象
     * @param ratio 两端按区间长度扩展的比例，传 0 不扩展
     * @return XAxis, 以便解析处理
     */
    public static XAxis makeXAxis(XCoordinateBean coordinate, float ratio) {
        if (coordinate == null) {
            return null;
        }

        long maxValue = coordinate.getMaxDate();
        long minValue = coordinate.getMinDate();
        List<XCoordinateBean.DateListBean> list = coordinate.getDateList();
        // A missing label list, or a range whose max is not above its min, yields no axis at all,
        // so callers must handle null rather than an empty axis.
        if (list == null || list.isEmpty() || maxValue <= minValue) {
            return null;
        }

        int size = list.size();
        XAxis xAxis = new XAxis();
        List<XAxis.Item> items = new ArrayList<>();
        // Tick items keep the raw date values, so they line up with points whose x value is the
        // trading day.
        for (int i = 0; i < size; i++) {
            XCoordinateBean.DateListBean dateListBean = list.get(i);
            XAxis.Item item = new XAxis.Item();
            item.setValue(dateListBean.getValue());
            item.setDrawText(dateListBean.getLabel());
            items.add(item);
        }
        // The padding is ratio times the span, truncated to a long and added at both ends: min
        // 100, max 200 and ratio 0.1 give 10, so the axis runs from 90 to 210. A ratio of 0 leaves
        // the range exactly as given.
        long amplitude = (long) (ratio * (maxValue - minValue));
        xAxis.setMaxValue(maxValue + amplitude);
        xAxis.setMinValue(minValue - amplitude);
        xAxis.setItems(items);
        return xAxis;
    }

    /**
     * 返回 XAxis 对象
     * @param chartBean 图表对象
     * @param ratio 两端按区间长度扩展的比例
     * @return XAxis, 以便解析处理
     */
    public static XAxis makeXAxis(FundDetailChartBean chartBean, float ratio) {
        if (chartBean == null) {
            return null;
        }
        // Delegates to the coordinate overload, which also returns null when the bean has no x
        // coordinate.
        XCoordinateBean coordinate = chartBean.getxCoordinate();
        return makeXAxis(coordinate, ratio);
    }

    /**
     * 返回 XAxis 对象
     * @param chartBean 图表对象
     * @return XAxis, 以便解析处理
     */
    public static XAxis makeXAxis(FundDetailChartBean chartBean) {
        return makeXAxis(chartBean, 0);
    }

    /**
     * 根据 LineChartResult 对象生成标准的 XAxis
     */
    public static XAxis makeFundCompareXAxis(LineChartResult result) {
        if (result == null) {
            return null;
        }
        // Comparison charts use the same date-based axis, with no padding.
        return makeXAxis(result.getXCoordinate(), 0);
    }

    /**
     * 返回 YAxis 对象
     * @param coordinate Y 轴对象
     * @return YAxis, 以便解析处理
     */
    public static YAxis makeYAxis(YCoordinateBean coordinate) {
        if (coordinate == null) {
            return null;
        }
        YAxis yAxis = new YAxis();

        // The rate bounds are scaled into the same long space as the line points, and the casts
        // truncate toward zero.
        long maxValue = (long) (coordinate.getMaxRate() * MAGNIFICATION);
        long minValue = (long) (coordinate.getMinRate() * MAGNIFICATION);
        // A fixed 10% of the span pads both ends: max 0.05 and min -0.01 give 50000 and -10000, a
        // padding of 6000, so the axis spans -16000 to 56000.
        long amplitude = (long) ((maxValue - minValue) * 0.1);
        yAxis.setMaxValue(maxValue + amplitude);
        yAxis.setMinValue(minValue - amplitude);

        List<YCoordinateBean.RateListBean> list = coordinate.getRateList();
        // The bounds are already set at this point, so an empty tick list still gives a usable
        // axis range, unlike makeXAxis, which returns null in that case.
        if (list == null || list.isEmpty()) return yAxis;

        List<YAxis.Item> items = new ArrayList<>();
        for (YCoordinateBean.RateListBean rateListBean : list) {
            YAxis.Item item = new YAxis.Item();
            item.setValue((long) (MAGNIFICATION * rateListBean.getValue()));
            item.setDrawText(rateListBean.getLabel());
            items.add(item);
        }
        yAxis.setItems(items);
        return yAxis;
    }

    /**
     * 创建并返回线图
     * @param context Context
     * @param coordinates  净值节点数据
     * @param lineColorRes 线条颜色资源 id
     * @return Line
     */
    public static Line makeLine(Context context, List<CoordinateData> coordinates, @ColorRes int lineColorRes,
                                boolean isFillArea, @ColorRes int fillStartColorRes, @ColorRes int fillEndColorRes, Line.OnPointSelectListener onPointSelectListener) {
        if (coordinates == null || coordinates.isEmpty()) {
            return null;
        }

        // 创建线图
        Line line = new Line();
        line.setOnPointSelectListener(onPointSelectListener);
        line.setFillAreaVisible(isFillArea);
        if (isFillArea) {
            // Fill colors are resolved with their alpha replaced by GRADIENT_CHART_ALPHA, and only
            // when fill is on, so the fill resource ids are not resolved otherwise.
            line.setFillStartColor(ResourceUtil.setColorAlpha(ContextCompat.getColor(context, fillStartColorRes), GRADIENT_CHART_ALPHA));
            line.setFillEndColor(ResourceUtil.setColorAlpha(ContextCompat.getColor(context, fillEndColorRes), GRADIENT_CHART_ALPHA));
        }
        line.setLineColor(ContextCompat.getColor(context, lineColorRes));
        line.setLineWidth(context.getResources().getDimensionPixelSize(R.dimen.line_chart_line_width));

        // 处理包括买点、卖点、收益分割点的数据
        List<Point> points = new ArrayList<>();
        int size = coordinates.size();
        // Each flag turns true after the first point of its kind, so only the first buy-in marker
        // and the first sale-out marker receive false.
        boolean hasBuyIn = false, hasSaleOut = false;
        for (int i = 0; i < size; i++) {
            CoordinateData data = coordinates.get(i);
            BigDecimal daily = data.getRate();
            // Points without a rate are dropped, so the line can end up with fewer points than
            // coordinates, or with none.
            if (daily == null) continue;

            Point point;
            // A dividend takes precedence over a split when a day has both.
            if (data.getDividendratiobeforetax() != null) {
                point = new LatestIncomePoint(context, context.getResources().getString(R.string.bounds));
            } else if (data.getSplitratio() != null) {
                point = new LatestIncomePoint(context, context.getResources().getString(R.string.split));
            } else {
                point = new BasePoint();
            }

            // The business flag is checked after the dividend/split choice and replaces that
            // point, so a trade day shows the buy or sale marker even if it also has a dividend or
            // split.
            if ("0".equals(data.getBusinessFlag())) {
                point = new BuyInPoint(context, hasBuyIn);
                hasBuyIn = true;
            } else if ("1".equals(data.getBusinessFlag())) {
                point = new SaleOutPoint(context, hasSaleOut);
                hasSaleOut = true;
            }

            point.setxValue(data.getTradingday());
            // The rate passes through double before truncation to long: 0.012345 becomes 12345.
            point.setyValue((long) daily.multiply(new BigDecimal(MAGNIFICATION)).doubleValue());
            point.setTag(data);

            points.add(point);
        }
        line.setPointList(points);

        return line;
    }

    /**
     * 创建余额宝收益线图
     * @param context Context
     * @param coordinates  净值节点数据
     */
    public static Line makeYouyubaoLine(Context context, List<CoordinateData> coordinates) {
        if (coordinates == null || coordinates.isEmpty()) {
            return null;
        }

        WalletIncomeLine line = new WalletIncomeLine(context);
        List<Point> points = new ArrayList<>();
        int size = coordinates.size();
        for (int i = 0; i < size; i++) {
            Point point;
            CoordinateData coordinate = coordinates.get(i);

            // Only the last coordinate gets the labeled income point, with its text formatted from
            // that day's rate. If that last rate is null, the point is dropped and no labeled
            // point appears.
            if (i == size - 1) {
                String date = StringUtil.toNonNullString(context, R.string.seven_day_year_income_date, coordinate.getRate());
                point = new WalletIncomeLine.IncomePoint(context, date);
            } else {
                point = new BasePoint();
            }

            point.setxValue(coordinate.getTradingday());
            // The tag is set before the rate check, but points without a rate are never added.
            point.setTag(coordinate);
            BigDecimal rate = coordinate.getRate();
            if (rate != null) {
                long yValue = (long) rate.multiply(new BigDecimal(MAGNIFICATION)).doubleValue();
                point.setyValue(yValue);
                points.add(point);
            }
        }
        line.setPointList(points);
        return line;
    }

    /**
     * 创建智能投资收益线图
     * @param context Context
     * @param coordinates  净值节点数据
     */
    public static Line makeSmartInvestLine(Context context, List<CoordinateData> coordinates) {
        if (coordinates == null || coordinates.isEmpty()) {
            return null;
        }

        // This constructor takes a resource color, two parsed colors and a 1dp width converted to
        // pixels. Unlike makeYouyubaoLine, every point is a plain BasePoint with no tag.
        WalletIncomeLine line = new WalletIncomeLine(context, ContextCompat.getColor(context, R.color.brownGolden),
                Color.parseColor("#FF943F"), Color.parseColor("#FF5F57"), DensityUtil.dp2px(context, 1.0F));
        List<Point> points = new ArrayList<>();
        int size = coordinates.size();
        for (int i = 0; i < size; i++) {
            Point point = new BasePoint();
            CoordinateData coordinate = coordinates.get(i);
            point.setxValue(coordinate.getTradingday());
            BigDecimal rate = coordinate.getRate();
            if (rate != null) {
                long yValue = (long) rate.multiply(new BigDecimal(MAGNIFICATION)).doubleValue();
                point.setyValue(yValue);
                points.add(point);
            }
        }
        line.setPointList(points);
        return line;
    }

    public static List<Line> makeLineList (Context context, List<RateDataListBean> rateDataList) {
        // Delegates with area fill turned off.
        return makeLineList(context, false, rateDataList);
    }

    /**
     * Builds one line per fund and skips funds with no items. It returns null only for a null or
     * empty list, and an empty list if every fund is skipped.
     */
    public static List<Line> makeLineList (Context context, boolean fillArea, List<RateDataListBean> rateDataList) {
        if (rateDataList == null || rateDataList.isEmpty()) {
            return null;
        }

        List<Line> lines = new ArrayList<>();
        int[] colors = context.getResources().getIntArray(R.array.compare_result_fund_label_colors);
        int size = rateDataList.size();
        for (int i = 0; i < size; i++) {
            RateDataListBean rateDataListBean = rateDataList.get(i);
            List<RateDataListBean.NetValueItemListBean> valueList = rateDataListBean.getNetValueItemList();
            if (valueList == null || valueList.isEmpty()) continue;
            Line line = new Line();

            List<Point> points = new ArrayList<>();
            int valueCount = valueList.size();
            for (int j = 0; j < valueCount; j++) {
                Point point = new BasePoint();
                RateDataListBean.NetValueItemListBean valueBean = valueList.get(j);
                // Copies the fund's name and code onto each item, writing into the caller's beans,
                // so the point's tag alone identifies which fund it belongs to.
                valueBean.setChiname(rateDataListBean.getChiname());
                valueBean.setSecucode(rateDataListBean.getSecucode());

                point.setxValue(valueBean.getTradingday());
                BigDecimal yValue = valueBean.getRate();
                if (yValue != null) {
                    long v = (long) yValue.multiply(new BigDecimal(MAGNIFICATION)).doubleValue();
                    point.setyValue(v);
                    point.setTag(valueBean);
                    points.add(point);
                }
            }
            line.setPointList(points);
            line.setFillAreaVisible(fillArea);
            // The color index follows the fund's position in rateDataList, skipped funds included,
            // and cycles through the first five entries of the color array: the sixth fund reuses
            // the first color.
            line.setLineColor(colors[i % 5]);
            line.setLineWidth(context.getResources().getDimensionPixelSize(R.dimen.line_chart_line_width));

            lines.add(line);
        }

        return lines;
    }

    /**
     * 创建历史涨幅柱状图数据
     * @param context Context
     * @param coordinates  净值节点数据
     */
    public static List<Rect> makeRectList(Context context, List<CoordinateData> coordinates, BigDecimal checkVal) {
        if (coordinates == null || coordinates.isEmpty()) {
            return null;
        }

        int size = coordinates.size();
        List<Rect> rectList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CoordinateData coordinate = coordinates.get(i);
            BigDecimal rate = coordinate.getDailygrowthRate();
            // A missing daily growth counts as zero, so it takes the checkVal branch below.
            if (rate == null) {
                rate = new BigDecimal(0);
            }

            Rect rect = new Rect(ContextCompat.getColor(context, R.color.orange), ContextCompat.getColor(context, R.color.green));
            rect.setxValue(coordinate.getTradingday());
            rect.setTag(coordinate);

            // compareTo ignores scale, so 0.00 also counts as zero. A zero day is drawn at
            // checkVal instead: with checkVal 0.0001 its height is 100. checkVal is added
            // unguarded here, so it must not be null when any rate is zero or missing.
            if (rate.compareTo(BigDecimal.ZERO) == 0) {
                rect.setyValue((long) rate.add(checkVal).multiply(new BigDecimal(MAGNIFICATION)).doubleValue());
            } else {
                rect.setyValue((long) rate.multiply(new BigDecimal(MAGNIFICATION)).doubleValue());
            }

            rectList.add(rect);
        }
        return rectList;
    }

    public static List<ArcItem> makeArcItemList(Context context, RingChartBean ringChartBean) {
        if (ringChartBean == null) {
            return null;
        }
        List<RingChartBean.RingChartItemBean> list = ringChartBean.getItems();
        // Null or empty items give null rather than an empty list.
        if (list == null || list.isEmpty()) {
            return null;
        }
        int[] colorArray = context.getResources().getIntArray(R.array.industry_color_array);
        List<ArcItem> arcList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            RingChartBean.RingChartItemBean itemBean = list.get(i);
            ArcItem arcItem = new ArcItem();
            BigDecimal percent = itemBean.getPercent();
            // Items without a percent are skipped, but they still advance the color index.
            if (percent != null) {
                // The weight is percent times MAGNIFICATION, truncated to int and floored at 0:
                // 0.25 gives 250000, and a negative percent gives 0.
                arcItem.setWeight(Math.max(0, (int) percent.multiply(new BigDecimal(MAGNIFICATION)).doubleValue()));
                // Colors follow item position, and items beyond the end of the color array reuse
                // its last color: with 8 colors, the 10th item gets index 7.
                arcItem.setColor(i > colorArray.length - 1 ? colorArray[colorArray.length - 1] : colorArray[i]);
                arcList.add(arcItem);
            }
        }
        return arcList;
    }

    /**
     * 收益分析图表
     * @param context Context
     * @param bean 收益分析数据对象
     */
    public static List<ArcItem> makeArcItemList(Context context, ProfitAnalysisBean bean) {
        if (bean == null) {
            return null;
        }

        // There are always six items in this fixed order, from loss0 through win0, so each slot
        // keeps its color and place even when its value is absent.
        List<ArcItem> list = new ArrayList<>();
        list.add(makeArcItem(bean.getLoss0(), ContextCompat.getColor(context, R.color.colorLose1)));
        list.add(makeArcItem(bean.getLoss5(), ContextCompat.getColor(context, R.color.colorLose2)));
        list.add(makeArcItem(bean.getLoss10(), ContextCompat.getColor(context, R.color.colorLose3)));
        list.add(makeArcItem(bean.getWin10(), ContextCompat.getColor(context, R.color.colorWin3)));
        list.add(makeArcItem(bean.getWin5(), ContextCompat.getColor(context, R.color.colorWin2)));
        list.add(makeArcItem(bean.getWin0(), ContextCompat.getColor(context, R.color.colorWin1)));
        return list;
    }

    /**
     * Weight and color are set only for a positive value; otherwise both stay unset and the slot
     * is still returned. intValue truncates the weight: 0.3 gives 300000.
     */
    private static ArcItem makeArcItem(BigDecimal weight, int color) {
        ArcItem loss0 = new ArcItem();
        if (weight != null && weight.compareTo(BigDecimal.ZERO) > 0) {
            loss0.setWeight(weight.multiply(new BigDecimal(MAGNIFICATION)).intValue());
            loss0.setColor(color);
        }
        return loss0;
    }

    /**
     * 返回 XAxis 对象
     * @param coordinate X 轴对象
     * @return XAxis, 以便解析处理
     */
    public static XAxis makeEstimateNetWorthXAxis(XCoordinateBean coordinate) {
        if (coordinate == null) {
            return null;
        }

        // The ratio is fixed at 0, so the axis range is exactly min to max.
        float ratio = 0.0f;
        // Unlike makeXAxis, the bounds come from getMaxValue/getMinValue and tick positions from
        // getxValue, which matches the x values makeEstimateNetWorthLine gives its points.
        long maxValue = coordinate.getMaxValue();
        long minValue = coordinate.getMinValue();
        List<XCoordinateBean.DateListBean> list = coordinate.getDateList();
        if (list == null || list.isEmpty() || maxValue <= minValue) {
            return null;
        }

        int size = list.size();
        XAxis xAxis = new XAxis();
        List<XAxis.Item> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            XCoordinateBean.DateListBean dateListBean = list.get(i);
            XAxis.Item item = new XAxis.Item();
            item.setValue(dateListBean.getxValue());
            item.setDrawText(dateListBean.getLabel());
            items.add(item);
        }
        long amplitude = (long) (ratio * (maxValue - minValue));
        xAxis.setMaxValue(maxValue + amplitude);
        xAxis.setMinValue(minValue - amplitude);
        xAxis.setItems(items);
        return xAxis;
    }


    public static Line makeEstimateNetWorthLine(Context context, List<CoordinateData> coordinates, Line.OnPointSelectListener onPointSelectListener) {
        if (coordinates == null || coordinates.isEmpty()) {
            return null;
        }

        // Colors are fixed here and fill is always on. The alpha of both fill colors is replaced
        // by GRADIENT_CHART_ALPHA.
        @ColorRes int lineColorRes = R.color.darkSkyBlue;
        @ColorRes int fillStartColorRes = R.color.darkSkyBlueAlpha33;
        @ColorRes int fillEndColorRes = R.color.darkSkyBlue;
        // 创建线图
        Line line = new Line();
        line.setOnPointSelectListener(onPointSelectListener);
        line.setFillAreaVisible(true);
        line.setFillStartColor(ResourceUtil.setColorAlpha(ContextCompat.getColor(context, fillStartColorRes), GRADIENT_CHART_ALPHA));
        line.setFillEndColor(ResourceUtil.setColorAlpha(ContextCompat.getColor(context, fillEndColorRes), GRADIENT_CHART_ALPHA));
        line.setLineColor(ContextCompat.getColor(context, lineColorRes));
        line.setLineWidth(context.getResources().getDimensionPixelSize(R.dimen.line_chart_line_width));

        // 处理包括分红、拆分点的数据
        List<Point> points = new ArrayList<>();
        int size = coordinates.size();
        for (int i = 0; i < size; i++) {
            CoordinateData data = coordinates.get(i);
            BigDecimal rate = data.getRate();
            if (rate == null) continue;

            Point point;
            // Uses the same dividend-over-split precedence as makeLine, but business flags are
            // ignored, so no buy or sale markers appear.
            if (data.getDividendratiobeforetax() != null) {
                point = new LatestIncomePoint(context, context.getResources().getString(R.string.bounds));
            } else if (data.getSplitratio() != null) {
                point = new LatestIncomePoint(context, context.getResources().getString(R.string.split));
            } else {
                point = new BasePoint();
            }
            // Uses getxValue rather than the trading day, so these points line up with
            // makeEstimateNetWorthXAxis, not with the date-based axes.
            point.setxValue(data.getxValue());
            point.setyValue((long) rate.multiply(new BigDecimal(MAGNIFICATION)).doubleValue());
            point.setTag(data);

            points.add(point);
        }
        line.setPointList(points);

        return line;
    }

    /**
     * 模拟 1px 所代表的涨跌幅度
     */
    public static BigDecimal simulate1PxHeight(Context context, YCoordinateBean yCoordinate) {
        if (yCoordinate == null) {
            return BigDecimal.ZERO;
        }

        // new BigDecimal(double) keeps the exact binary expansion of each rate, so the result
        // carries many decimal digits. The rates are not scaled by MAGNIFICATION here.
        BigDecimal maxValue = new BigDecimal(yCoordinate.getMaxRate());
        BigDecimal minValue = new BigDecimal(yCoordinate.getMinRate());
        // getDimension returns pixels, and the cast drops the fraction.
        int viewHeight = (int) context.getResources().getDimension(R.dimen.fund_detail_chart_height);
        // The span is divided by the chart height and rounded down at the dividend's scale: max
        // 0.05, min -0.01 and a 600px height give about 0.0001 per pixel.
        return maxValue.subtract(minValue).divide(new BigDecimal(viewHeight), RoundingMode.DOWN);
    }

    /**
     * 返回 XAxis 对象
     * @param chartBean 图表对象
     * @param drawWidth X 轴两端额外留出的数值范围
     * @return XAxis, 以便解析处理
     */
    public static XAxis makeDummyXAxis(FundDetailChartBean chartBean, int drawWidth) {
        if (chartBean == null) {
            return null;
        }

        // 模拟坐标从 0 递增，故准备一个带日期的List
        List<CoordinateData> coordinateData = chartBean.getCoordinateData();
        // Without coordinate data, this falls back to the date-based axis with no padding.
        if (coordinateData == null) return makeXAxis(chartBean);
        // Positions run from 0 to size - 1, the same indices makeDummyRectList uses as x values.
        int demoValue = 0, size = coordinateData.size();

        // 遍历已存在的被选中的 X 轴值，将其转为实际 X 轴数值
        XCoordinateBean xCoordinate = chartBean.getxCoordinate();
        List<XCoordinateBean.DateListBean> dateList = xCoordinate.getDateList();
        if (dateList == null || dateList.isEmpty()) return null;
        int dateCount = dateList.size();
        XAxis xAxis = new XAxis();
        List<XAxis.Item> items = new ArrayList<>();
        for (int j = 0; j < dateCount; j++) {
            XCoordinateBean.DateListBean dateListBean = dateList.get(j);

            XAxis.Item item = new XAxis.Item();
            // This initial value is replaced when a match is found below, and unmatched items are
            // never added.
            item.setValue(demoValue);

            long date = dateListBean.getValue(); // 当前日期数字

            // 查找日期相同的
            for (int i = 0; i < size; i++) {
                // Each label is placed at the index of the first coordinate with the same trading
                // day. Labels for dates with no data point are dropped. The search is linear for
                // each label.
                if (coordinateData.get(i).getTradingday() == date) {
                    // 日期相同，则设置 x 轴值为当前数字，并添加到集合中
                    item.setValue(i);
                    item.setDrawText(dateListBean.getLabel());
                    items.add(item);
                    break;
                }
            }
        }

        // The range is padded by drawWidth on both sides and ends at size, not size - 1: 30
        // coordinates and drawWidth 2 give -2 to 32.
        xAxis.setMaxValue(size + drawWidth);
        xAxis.setMinValue(0 - drawWidth);
        xAxis.setItems(items);

        return xAxis;
    }

    public static List<Rect> makeDummyRectList(Context context, List<CoordinateData> coordinates, BigDecimal checkVal) {
        if (coordinates == null || coordinates.isEmpty()) {
            return null;
        }

        int size = coordinates.size();
        List<Rect> rectList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CoordinateData coordinate = coordinates.get(i);
            BigDecimal rate = coordinate.getDailygrowthRate();
            if (rate == null) {
                rate = new BigDecimal(0);
            }

            Rect rect = new Rect(ContextCompat.getColor(context, R.color.orange), ContextCompat.getColor(context, R.color.green));
            // The x value is the list position, not the date, so these rects line up only with
            // makeDummyXAxis.
            rect.setxValue(i);
            rect.setTag(coordinate);

            // Zero handling is the same as in makeRectList, except that a null checkVal leaves a
            // zero day at height 0.
            if (rate.compareTo(BigDecimal.ZERO) == 0 && checkVal != null) {
                rect.setyValue((long) rate.add(checkVal).multiply(new BigDecimal(MAGNIFICATION)).doubleValue());
            } else {
                rect.setyValue((long) rate.multiply(new BigDecimal(MAGNIFICATION)).doubleValue());
            }

            rectList.add(rect);
        }
        return rectList;
    }
}
