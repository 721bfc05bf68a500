/*
 * Builds a display string for a growth value in two layers. makeIgnoreValueText formats the value
 * with formatTextRes and, for positive values, can prepend a prefix. create then, while colour
 * wrapping is on, formats that text again through one of four resources chosen by whether the
 * value is null, positive, negative or zero. Setters return this so calls chain, and create reads
 * the fields as they are at call time, so it can be called again after setGrowth. A resource id of
 * 0 counts as unset and makes create return the inner text unwrapped.
 */
package com.lormevio.fund.lib_dependence.widget.html;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import java.math.BigDecimal;

public class FundGrowthTextBuilder {
    /**
     * Each wrapper id is compared with 0 in create, so leaving one unset skips wrapping for that
     * case only.
     */
    private @StringRes int greaterThanZeroTextRes;
    private @StringRes int zeroTextRes;
    private @StringRes int lessThanZeroTextRes;
    private @StringRes int formatTextRes;
    private @StringRes int nullTextRes;

    private String prefixWhenGreaterThanZero;

    private boolean colorEnable;

    /**
     * Null is a case of its own and selects nullTextRes, not the zero branch.
     */
    private @Nullable BigDecimal growth;

    private Context context;


    /**
     * Sets wrappers for the null, positive, negative and zero cases, but not formatTextRes, which
     * the caller still has to supply before create.
     */
    public static FundGrowthTextBuilder createStandardColorBuilder(Context context) {
        return new FundGrowthTextBuilder(context)
                .setGreaterThanZeroTextRes(R.string.string_orange)
                .setLessThanZeroTextRes(R.string.string_green)
                .setZeroTextRes(R.string.string_text_black)
                .setNullTextRes(R.string.string_text_black);
    }

    public FundGrowthTextBuilder(Context context) {
        this.context = context;
        // Wrapping is on by default, so a caller who wants only the formatted value must call
        // setColorEnable(false).
        setColorEnable(true);
    }

    /**
     * @param greaterThanZeroTextRes 大于0时，字体颜色， {@link StringUtil#format(Context, int, Object...)}
     * format参数为 {@link #makeIgnoreValueText()}
     */
    public FundGrowthTextBuilder setGreaterThanZeroTextRes(@StringRes int greaterThanZeroTextRes) {
        this.greaterThanZeroTextRes = greaterThanZeroTextRes;
        return this;
    }

    /**
     * @param zeroTextRes           等于0时，字体颜色， {@link StringUtil#format(Context, int, Object...)}
     *                              format参数为 {@link #makeIgnoreValueText()}
     */
    public FundGrowthTextBuilder setZeroTextRes(@StringRes int zeroTextRes) {
        this.zeroTextRes = zeroTextRes;
        return this;
    }

    /**
     * @param lessThanZeroTextRes   小于0时，字体颜色， {@link StringUtil#format(Context, int, Object...)}
     * format参数为 {@link #makeIgnoreValueText()}
     */
    public FundGrowthTextBuilder setLessThanZeroTextRes(@StringRes int lessThanZeroTextRes) {
        this.lessThanZeroTextRes = lessThanZeroTextRes;
        return this;
    }

    /**
     * @param prefixWhenGreaterThanZero 大于0时，显示前缀
     */
    public FundGrowthTextBuilder setPrefixWhenGreaterThanZero(String prefixWhenGreaterThanZero) {
        this.prefixWhenGreaterThanZero = prefixWhenGreaterThanZero;
        return this;
    }

    /**
     * @param growth                传入要显示的value
     */

    public FundGrowthTextBuilder setGrowth(BigDecimal growth){
        this.growth = growth;
        return this;
    }

    /**
     * @param formatTextRes         格式化文本，format参数为growth
     */
    public FundGrowthTextBuilder setFormatTextRes(@StringRes int formatTextRes) {
        this.formatTextRes = formatTextRes;
        return this;
    }

    /**
     * @param nullTextRes           值为null时，字体颜色， {@link StringUtil#format(Context, int, Object...)}
     * format参数为 {@link #makeIgnoreValueText()}
     */
    public FundGrowthTextBuilder setNullTextRes(@StringRes int nullTextRes){
        this.nullTextRes = nullTextRes;
        return this;
    }


    public FundGrowthTextBuilder setColorEnable(boolean colorEnable) {
        this.colorEnable = colorEnable;
        return this;
    }

    /**
     * Example: growth -1.5 with lessThanZeroTextRes set returns that resource formatted with the
     * inner text. If the matching id is 0, control drops out of the chain to the bare inner text.
     */
    public String create(){
        String ignoreValueText = makeIgnoreValueText();
        if(colorEnable){
            if(growth == null){
                if(nullTextRes != 0){
                    return StringUtil.format(context, nullTextRes, ignoreValueText);
                }
            }else if(growth.compareTo(BigDecimal.ZERO) > 0){
                if(greaterThanZeroTextRes != 0){
                    return StringUtil.format(context, greaterThanZeroTextRes, ignoreValueText);
                }
            }else if(growth.compareTo(BigDecimal.ZERO) < 0){
                if(lessThanZeroTextRes != 0){
                    return StringUtil.format(context, lessThanZeroTextRes, ignoreValueText);
                }
            }else{
                if(zeroTextRes != 0) {
                    return StringUtil.format(context, zeroTextRes, ignoreValueText);
                }
            }
        }
        return ignoreValueText;
    }

    /**
     * Produces the value text that create may wrap, or returns unchanged when no wrapper applies.
     */
    private String makeIgnoreValueText(){
        if (growth == null) {
            // With no value, formatTextRes is passed with a null argument to toNonNullString, not
            // to format.
            return StringUtil.toNonNullString(context, formatTextRes, null);
        } else {
            String formatText = StringUtil.format(context, formatTextRes, growth);
            // The prefix is added only when it is non-empty. With prefix "+" and formatted text
            // "1.20", the result is "+1.20".
            if(growth.doubleValue() > 0 && !TextUtils.isEmpty(prefixWhenGreaterThanZero)){
                return String.format("%s%s", prefixWhenGreaterThanZero, formatText);
            }
            return formatText;
        }

    }

}
