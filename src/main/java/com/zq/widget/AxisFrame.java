/*
 * Gives a chart's axis sizes, translations, dimensions, padding and content region, so the chart
 * types that extend it share one coordinate contract.
 */
package com.zq.widget;

import android.graphics.Rect;

public interface AxisFrame {
    float getYAxisSizeAt(float position);

    /**
     * 获得坐标系统x轴向左平移的长度。注意不是坐标轴向左平移的最大距离，
     * 但是是最大距离除以放大因子的值，以保证外部查看时轴向左平移一定
     * 的距离就是平移了一些坐标的具体坐标
     * <p>
     * 如果放大因子是10000，且它的向左平移的最大值为10000，那么两点轴向左平移了
     * 长度为1时，其返回值为1.
     * <p>
     * 再参考getXAxisSizeAt方法，发现上述对应关系如同正常显示效果一样，
     * 及向上平移了3个单位时，-1/3和-1坐标刚好都在同一屏上。
     * 但是向左平移了2个单位时，0坐标和1坐标不能都显示出来
     *
     * @return
     */
    float getxAxisTranslation();

    /**
     * Vertical counterpart of getxAxisTranslation.
     */
    float getyAxisTranslation();

    int getWidth();

    int getHeight();

    int getPaddingTop();

    float getXAxisSizeAt(float position);

    int getPaddingRight();

    Rect getContentRegion();
}
