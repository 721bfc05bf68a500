/*
 * Declares display and clean, each taking a Context and an ImageConfig.
 */
package com.lormevio.fund.trade.thirdparty.imageload;

import android.content.Context;

/**
 * describe 基本图片加载设置
*/
public interface IBaseImageStrategy {

    void display(Context context, ImageConfig config);

    void clean(Context context, ImageConfig config);
}
