/*
 * Static helpers that push fund data into Android views. Growth numbers become signed, colored,
 * formatted text; HTML strings become spanned text with link handling; bank, wallet and pay-type
 * beans fill an icon plus two text views; purchase rate tiers turn a typed amount into a fee line.
 * The purchase input path runs onPurchaseMoneyChanged, then formatEditMoney (which may rewrite the
 * field and end the pass), then either fillDefaultPurchaseRate or updatePurchaseFee, switching
 * visibility between the fee and message views. Apart from the two listener classes, which keep
 * what they were built with, nothing is kept between calls except what lives in the views
 * themselves.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.ChargeRateInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.lib_dependence.bean.fund.PurchaseRateItem;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.widget.html.FundGrowthTextBuilder;
import com.lormevio.fund.lib_dependence.widget.html.HtmlTextHelper;
import com.lormevio.fund.lib_dependence.widget.span.FixedLinkMovementMethod;
import com.lormevio.fund.lib_dependence.widget.span.URLSpanWrapper;
import com.rengwuxian.materialedittext.EditHintTextSpan;
import com.zq.view.recyclerview.divider.RVItemDivider;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * Holds no state of its own; every helper works only on the views and values passed in, so the
 * helpers can be called in any order.
 */
public class ViewUtil {

    /**
     * The recursion flag only decides whether the given view itself changes; its descendants are
     * always changed. For example, setViewEnable(form, false, false) disables every child at every
     * depth but leaves form enabled, and a plain non-group view with recursion false is not
     * touched at all.
     */
    public static void setViewEnable(View view, boolean recursion, boolean enable) {

        if (view == null) {
            return;
        }

        if (recursion) {
            view.setEnabled(enable);
        }

        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            final int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                // Passing true here is what makes the change reach every level below the first
                // call.
                setViewEnable(parent.getChildAt(i), true, enable);
            }
        }
    }

    /**
     * Same as the growth overload below, but uses the percent format resource; the "+" prefix and
     * coloring stay on.
     */
    public static void setFundGrowthPercentText(TextView textView, BigDecimal percent) {
        setFundGrowthText(textView, percent, "+", R.string.string_percent_2);
    }

    /**
     * These overloads only fill defaults ("+" prefix, four-decimal format resource, color on) and
     * all end in the five-argument version.
     */
    public static void setFundGrowthText(@NonNull TextView textView, @Nullable BigDecimal growth) {
        setFundGrowthText(textView, growth, "+", R.string.string_float_4);
    }

    public static void setFundGrowthText(@NonNull TextView textView, @Nullable BigDecimal growth,
                                         @Nullable String positivePrefix) {
        setFundGrowthText(textView, growth, positivePrefix, R.string.string_float_4);
    }

    public static void setFundGrowthText(@NonNull TextView textView, @Nullable BigDecimal growth,
                                         @Nullable String positivePrefix, @StringRes int resId) {
        setFundGrowthText(textView, growth, positivePrefix, resId, true);
    }

    /**
     * Scales a fraction to a percent before formatting, e.g. 0.0523 becomes 5.2300 and is then
     * formatted with formatTextRes. A null value stays null, so the view shows the invalid-data
     * text instead of failing on the multiply.
     */
    public static void setFundGrowthTextMultipleHundred(@NonNull TextView textView, @Nullable BigDecimal value,
                                                        @Nullable String positivePrefix,
                                                        @StringRes int formatTextRes) {
        setFundGrowthText(textView, value == null ? null : value.multiply(new BigDecimal(100)),
                positivePrefix, formatTextRes, true);
    }

    /**
     * Null growth shows the invalid-data string, in black only if colorEnable is set. Otherwise
     * the text is the prefix plus the value formatted with resId, colored by ResourceUtil from the
     * value. With colorEnable false the view keeps whatever color it already had.
     */
    public static void setFundGrowthText(@NonNull TextView textView, @Nullable BigDecimal growth,
                                         @Nullable String positivePrefix, @StringRes int resId,
                                         final boolean colorEnable) {
        final Context context = textView.getContext();
        if (growth == null) {
            if (colorEnable) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }
            textView.setText(context.getResources().getString(R.string.invalid_data));
        } else {
            // The prefix is only kept for values above zero: 1.5 keeps "+", while 0 and -1.2 get
            // no prefix. A null prefix is treated as empty. Reassigning the parameter only changes
            // this local copy.
            if (positivePrefix == null || growth.doubleValue() <= 0) {
                positivePrefix = "";
            }

            if (colorEnable) {
                textView.setTextColor(ResourceUtil.getFundGrowthTextColor(context, growth));
            }
            textView.setText(String.format("%s%s", positivePrefix, StringUtil.format(context, resId, growth)));
        }
    }

    /**
     * Returns the text instead of setting a view. The prefix, format resource and growth are
     * handed to FundGrowthTextBuilder, which builds the string; colorEnable is passed to the
     * builder too.
     */
    public static String getFundGrowthText(Context context, @Nullable BigDecimal growth,
                                           @StringRes int growthFloat,
                                           @Nullable String defaultPositivePrefix) {
        return getFundGrowthText(context, growth, growthFloat, defaultPositivePrefix, true);
    }

    public static String getFundGrowthText(Context context, @Nullable BigDecimal growth,
                                           @StringRes int growthFloat,
                                           @Nullable String defaultPositivePrefix,
                                           boolean colorEnable) {
        return FundGrowthTextBuilder.createStandardColorBuilder(context)
                .setColorEnable(colorEnable)
                .setFormatTextRes(growthFloat)
                .setPrefixWhenGreaterThanZero(defaultPositivePrefix)
                .setGrowth(growth)
                .create();
    }

    /**
     * Uses no positive prefix, with coloring left on through the four-argument overload.
     */
    public static String getFundGrowthText(Context context, @Nullable BigDecimal growth,
                                           @StringRes int growthFloat) {
        return getFundGrowthText(context, growth, growthFloat, null);
    }

    /**
     * A rating of 99 is shown as zero stars; every other value goes to the bar as-is.
     */
    public static void setFundRatingBar(RatingBar ratingBar, int rating) {
        if (rating == 99) {
            ratingBar.setRating(0);
        } else {
            ratingBar.setRating(rating);
        }
    }

    public static void setHtmlText(TextView textView, String htmlText) {
        setHtmlText(textView, htmlText, null);
    }

    /**
     * Null or empty input is set directly and skips HTML parsing. A link movement method is
     * installed only when the parsed text holds clickable spans, so plain text leaves the view's
     * movement method as it was; a method set by an earlier call is never cleared here.
     */
    public static void setHtmlText(TextView textView, String htmlText,
                                   URLSpanWrapper.OnClickListener clickListener) {

        if (TextUtils.isEmpty(htmlText)) {
            textView.setText(htmlText);
            return;
        }

        HtmlTextHelper textHelper = new HtmlTextHelper();
        final Spanned text = textHelper.fromHtml(htmlText, textView.getContext(), clickListener);
        // A null result from the helper skips the span check, and setText below then receives
        // null.
        if (text != null) {
            ClickableSpan[] arr = text.getSpans(0, text.length(), ClickableSpan.class);
            if (arr != null && arr.length > 0) {
                textView.setMovementMethod(FixedLinkMovementMethod.getInstance());
            }
        }
        textView.setText(text);
    }

    /**
     * Resolves the string resource and sends it through the same HTML path, so an empty resource
     * string is set without parsing.
     */
    public static void setHtmlText(TextView textView, @StringRes int resId) {
        setHtmlText(textView, textView.getResources().getString(resId));
    }

    public static void setRecyclerViewDivider(RecyclerView recyclerView) {
        setRecyclerViewDivider(recyclerView, false);
    }

    /**
     * Each call adds a new item decoration using the divide_line drawable and width dimension, so
     * call it once per RecyclerView. skipLast is passed to the divider as-is.
     */
    public static void setRecyclerViewDivider(RecyclerView recyclerView, boolean skipLast) {
        final Context context = recyclerView.getContext();
        RVItemDivider divider = new RVItemDivider(ContextCompat.getDrawable(context, R.drawable.divide_line),
                recyclerView.getResources().getDimensionPixelSize(R.dimen.divide_line_width));
        divider.setSkipLast(skipLast);
        recyclerView.addItemDecoration(divider);
    }

    /**
     * Unlike setFundGrowthText there is no prefix and no invalid-data branch; the value is colored
     * by ResourceUtil and formatted with the two-decimal resource.
     */
    public static void setGrowthKeep2(TextView textView, BigDecimal growth) {
        final Context context = textView.getContext();
        textView.setTextColor(ResourceUtil.getFundGrowthTextColor(context, growth));
        textView.setText(StringUtil.format(context, R.string.string_float_2, growth));
    }

    /**
     * The icon is loaded before the null check, so a null bean still sends a null URL to Glide and
     * the view shows the placeholder instead of an old bank logo. A null bean empties both texts.
     * A null account leaves tv_bank_info unchanged while the share text is still set.
     */
    public static void fillHoldShareInfo(ImageView iv_bank_icon,
                                         TextView tv_bank_info,
                                         TextView tv_rest_share,
                                         FundBankHoldingsBean bean) {
        final Context context = iv_bank_icon.getContext();

        String logoUrl;
        logoUrl = bean == null ? null : bean.getBankiconpath();

        Glide.with(context)
                .load(logoUrl)
                .apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong))
                .into(iv_bank_icon);

        if (bean == null) {
            tv_bank_info.setText(R.string.string_empty);
            tv_rest_share.setText(R.string.string_empty);
            return;
        }

        String bankAccount = bean.getBankaccount();
        if (bankAccount != null) {
            String lastNo = bankAccount;
            int length = bankAccount.length();
            // Only the last four digits are shown: "6222021234" gives "1234", and an account of
            // four characters or fewer is shown whole.
            if (length > 4) {
                lastNo = bankAccount.substring(length - 4);
            }
            tv_bank_info.setText(StringUtil.format(context, R.string.pay_way_bank_card, bean.getBankname(),
                    lastNo));
        }
        // Passed through setHtmlText because the share resource is HTML-formatted.
        setHtmlText(tv_rest_share, StringUtil.format(context, R.string.available_rest_share,
                bean.getAvailablevol()));
    }

    /**
     * Same flow as fillHoldShareInfo, using the wallet bean's logo, card number and name. The
     * sale-share line shows the coin-purse amount after toNonNullString formats it with the
     * two-decimal resource.
     */
    public static void fillWalletBankCardInfo(ImageView iv_bank_icon,
                                              TextView tv_bank_info,
                                              TextView tv_rest_share,
                                              WalletBankCardInfoBean bean) {

        final Context context = iv_bank_icon.getContext();

        String logoUrl;
        logoUrl = bean == null ? null : bean.getBankLogoUrl();

        Glide.with(context)
                .load(logoUrl)
                .apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong))
                .into(iv_bank_icon);

        if (bean == null) {
            tv_bank_info.setText(R.string.string_empty);
            tv_rest_share.setText(R.string.string_empty);
            return;
        }

        String bankAccount = bean.getBankCardNo();
        if (bankAccount != null) {
            String lastNo = bankAccount;
            int length = bankAccount.length();
            if (length > 4) {
                lastNo = bankAccount.substring(length - 4);
            }

            tv_bank_info.setText(StringUtil.format(context, R.string.pay_way_bank_card, bean.getBankName(),
                    lastNo));
        }
        setHtmlText(tv_rest_share, StringUtil.format(context, R.string.available_sale_share,
                StringUtil.toNonNullString(context, R.string.string_float_2, bean.getCoinPurseAmount())));
    }

    /**
     * A null bean empties both texts and sets the placeholder directly, without Glide. Pay type
     * "2" uses a fixed local icon and shows the coin-purse balance as HTML. Every other type loads
     * the bank logo and shows two limits, each passed through formatBankLimit and then
     * toNonNullString.
     */
    public static void fillPayType(ImageView iv_bank_icon,
                                   TextView tv_bank_info,
                                   TextView tv_bank_explain,
                                   @Nullable PayTypeBean bean) {

        if (bean == null) {
            tv_bank_info.setText(R.string.string_empty);
            tv_bank_explain.setText(R.string.string_empty);
            iv_bank_icon.setImageResource(R.drawable.bt_yhk_kong);
            return;
        }

        Context context = iv_bank_icon.getContext();
        // defaultType is null here, so an empty pay type always gets the bank-card title. A null
        // result from makePayWayTitle is set as null text.
        tv_bank_info.setText(makePayWayTitle(context, bean.getPayType(),
                bean.getBankCardNo(), bean.getBankName(), null));

        if ("2".equals(bean.getPayType())) {
            iv_bank_icon.setImageResource(R.drawable.bt_youyubao);
            setHtmlText(tv_bank_explain, StringUtil.format(context, R.string.available_rest_money,
                    StringUtil.toNonNullString(context, bean.getCoinPurseAmount())));
        } else {
            String logoUrl;
            logoUrl = bean.getBankLogoUrl();
            Glide.with(context)
                    .load(logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong))
                    .into(iv_bank_icon);

            tv_bank_explain.setText(StringUtil.format(context, R.string.pay_way_bank_card_explain,
                    StringUtil.toNonNullString(context, StringUtil.formatBankLimit(bean.getMaxAmount())),
                    StringUtil.toNonNullString(context, StringUtil.formatBankLimit(bean.getPerDayAndPersonUp()))
            ));
        }
    }

    /**
     * Returns null when the card number is null or the bank name is empty. Otherwise it builds the
     * title from the bank name and the last four digits.
     */
    public static String makePayWayTitle(@NonNull Context context, @Nullable String payType,
                                         @Nullable String bankNo, @Nullable String bankName,
                                         @Nullable String defaultType) {
        if (bankNo == null || StringUtil.isEmpty(bankName)) {
            return null;
        }

        String lastNo = bankNo;
        int length = bankNo.length();
        if (length > 4) {
            lastNo = bankNo.substring(length - 4);
        }

        // An empty payType falls back to defaultType, where "1" picks the first format. A
        // non-empty payType picks it only when it is "2". For example, (null, "1") gives
        // pay_way_youyubao, while ("1", "1") gives pay_way_bank_card.
        boolean isBelnorex = StringUtil.isEmpty(payType) ? "1".equals(defaultType) : "2".equals(payType);

        if (isBelnorex) {
            return StringUtil.format(context, R.string.pay_way_youyubao, bankName, lastNo);
        } else {
            return StringUtil.format(context, R.string.pay_way_bank_card, bankName, lastNo);
        }
    }

    /**
     * Walks the fixed tier list and uses the first tier whose [start, end) range holds buyNumber.
     * The fee is the belnorex rate. The cut is the raw rate minus that rate. Both are scaled by
     * the amount unless the tier is per-deal. If no tier matches, or the matching tier lacks a
     * rate, the zero-fee text at the end is shown.
     */
    public static void updatePurchaseFee(List<PurchaseRateItem> purchaseRateList, BigDecimal buyNumber,
                                         TextView text) {
        Context context = text.getContext();

        List<PurchaseRateItem> rateList = FundTradeUtil.fixPurchaseRateList(context, purchaseRateList);
        if (!rateList.isEmpty()) {
            for (PurchaseRateItem item : rateList) {
                BigDecimal start = item.getStartMoney();
                // A missing start is treated as zero, so the tier begins at the bottom of the
                // range.
                if (start == null) {
                    start = new BigDecimal(0);
                }
                BigDecimal end = item.getEndMoney();
                // A missing or non-positive end marks an open-ended top tier, raised to
                // Double.MAX_VALUE. Such a tier is skipped only when its start is negative.
                if (end == null || end.compareTo(new BigDecimal(0)) <= 0) {
                    if (start.compareTo(new BigDecimal(0)) < 0) {
                        continue;
                    }

                    end = new BigDecimal(Double.MAX_VALUE);
                }

                if (buyNumber.compareTo(start) >= 0 && buyNumber.compareTo(end) < 0) {
                    BigDecimal originRate = item.getRawRate();
                    if (originRate == null) {
                        // A tier missing either rate stops the search completely rather than
                        // trying later tiers, which leads to the zero-fee text.
                        break;
                    }
                    BigDecimal belnorexRate = item.getBelnorexRate();
                    if (belnorexRate == null) {
                        break;
                    }
                    BigDecimal belnorex;
                    BigDecimal cut;
                    if (item.isPerDeal()) {
                        belnorex = belnorexRate;
                        cut = originRate.subtract(belnorexRate);
                    } else {
                        // Example: raw 0.015, belnorex 0.0015, amount 1000 gives a fee of 1.5 and
                        // a cut of 13.5, both printed with the two-decimal format.
                        belnorex = belnorexRate.multiply(buyNumber);
                        cut = originRate.subtract(belnorexRate).multiply(buyNumber);
                    }

                    // The saving text is shown only for a positive cut. A zero or negative
                    // difference shows only the fee.
                    if (cut.compareTo(new BigDecimal(0)) > 0) {
                        text.setText(StringUtil.format(context,
                                R.string.buy_fee_compute, StringUtil.format(context, R.string.string_float_2, belnorex)
                                , StringUtil.format(context, R.string.string_float_2, cut)));
                    } else {
                        text.setText(StringUtil.format(context,
                                R.string.buy_fee_compute_no_cut, StringUtil.format(context, R.string.string_float_2,
                                        belnorex)));
                    }

                    // Returning here keeps the zero-fee text below from overwriting the computed
                    // line.
                    return;
                }
            }
        }

        text.setText(StringUtil.format(context, R.string.buy_fee_compute_no_cut, StringUtil.format(context,
                R.string.string_float_2, 0f))
        );
    }

    /**
     * Shows the fee before any amount is typed, using only the first tier of the fixed list. A
     * null info or an empty list shows the invalid-data text in both slots of buy_fee_explain.
     */
    public static void fillDefaultPurchaseRate(@NonNull TextView tx_purchase_fee,
                                               @Nullable FundPurchaseInfo info) {
        final Context context = tx_purchase_fee.getContext();
        if (info == null) {
            final String invalidText = context.getResources().getString(R.string.invalid_data);
            setHtmlText(tx_purchase_fee,
                    StringUtil.format(context, R.string.buy_fee_explain, invalidText, invalidText));
            return;
        }

        ChargeRateInfoBean rateInfoBean = info.getPurchaseChargeRateList();

        List<PurchaseRateItem> list = FundTradeUtil.fixPurchaseRateList(context,
                rateInfoBean == null ? null : rateInfoBean.getChargeRateList());
        if (list.isEmpty()) {
            final String invalidText = context.getResources().getString(R.string.invalid_data);
            setHtmlText(tx_purchase_fee,
                    StringUtil.format(context, R.string.buy_fee_explain, invalidText, invalidText));
            return;
        }

        PurchaseRateItem item = list.get(0);

        String oldRateDisplay = item.getRawRateDisplay();
        BigDecimal oldRate = item.getRawRate();
        String newRateDisplay = item.getBelnorexRateDisplay();
        BigDecimal newRate = item.getBelnorexRate();

        // Three cases. A missing or non-positive raw rate gives buy_fee_explain2 with no
        // arguments. A belnorex rate below the raw rate shows the raw display struck through, then
        // the new display (raw 0.015 with belnorex 0.0015 lands here). Anything else, including a
        // missing belnorex rate, passes the BigDecimal newRate, not its display string, to
        // buy_fee_explain3.
        if (oldRate == null || oldRate.compareTo(new BigDecimal(0)) <= 0) {
            setHtmlText(tx_purchase_fee, StringUtil.format(context, R.string.buy_fee_explain2));
        } else if (newRate != null && newRate.compareTo(oldRate) < 0) {
            final String oldRateWithDeleteLine = StringUtil.format(context, R.string.string_delete_line, oldRateDisplay);
            setHtmlText(tx_purchase_fee,
                    StringUtil.format(context, R.string.buy_fee_explain, oldRateWithDeleteLine, newRateDisplay));
        } else {
            setHtmlText(tx_purchase_fee, StringUtil.format(context, R.string.buy_fee_explain3, newRate));
        }
    }

    /**
     * Needs a view that already has layout params. The height in dp is originHeight × (statusBarDp
     * + 44) / 64, converted back to pixels. For example, a 24dp status bar and originHeight 200
     * give 200 × 68 / 64 = 212.5dp.
     */
    public static void setHomePageBgHeight(View bg_home, float originHeight) {
        final Context context = bg_home.getContext();
        ViewGroup.LayoutParams lp = bg_home.getLayoutParams();
        lp.height = DensityUtil.dp2px(context, originHeight * (DensityUtil.px2dp(context,
                StatusBarUtil.getStatusBarHeight(context)) + 44) / 64);
        bg_home.setLayoutParams(lp);
    }

    /**
     * Only the strings "0" to "6" are handled. Only "3" (black) and "4" (orange) differ from the
     * hint color. Any other value, null included, leaves text and color unchanged, so a reused row
     * keeps its previous state.
     */
    public static void setFundPlanRecordState(String state, TextView tv_item_record_state) {
        final Context context = tv_item_record_state.getContext();
        if ("0".equals(state))// 未支付
        {
            tv_item_record_state.setText(R.string.fund_plan_pay_state_unpaid);
            tv_item_record_state.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
        } else if ("1".equals(state))// 排队中
        {
            tv_item_record_state.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            tv_item_record_state.setText(R.string.fund_plan_pay_state_queue);
        } else if ("2".equals(state)) // 支付中
        {
            tv_item_record_state.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            tv_item_record_state.setText(R.string.fund_plan_pay_state_paying);
        } else if ("3".equals(state)) // 支付成功
        {
            tv_item_record_state.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            tv_item_record_state.setText(R.string.fund_plan_pay_state_success);
        } else if ("4".equals(state))// 支付失败
        {
            tv_item_record_state.setTextColor(ContextCompat.getColor(context, R.color.orange));
            tv_item_record_state.setText(R.string.fund_plan_pay_state_fail);
        } else if ("5".equals(state))// 无需支付
        {
            tv_item_record_state.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            tv_item_record_state.setText(R.string.fund_plan_pay_state_no_need);
        } else if ("6".equals(state))// 即将支付
        {
            tv_item_record_state.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            tv_item_record_state.setText(R.string.fund_plan_pay_state_soon_pay);
        }
    }


    /**
     * State "0" gets the blue color and blue arrow. "1" and "2" get the hint color and the plain
     * arrow. Any other state leaves the view unchanged. The arrow is set as the right compound
     * drawable with its intrinsic bounds.
     */
    public static void setFundPlanFundNameState(MyPlan myPlan, TextView tv_item_fundplan_fundname) {
        final Context context = tv_item_fundplan_fundname.getContext();
        if ("0".equals(myPlan.getTermplanstate()))
        {
            tv_item_fundplan_fundname.setTextColor(ContextCompat.getColor(context, R.color.darkSkyBlue));
            tv_item_fundplan_fundname.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourceUtil.getDrawable(context, R.drawable.jjxqy_icon_moreblue), null);
        } else if ("1".equals(myPlan.getTermplanstate()))
        {
            tv_item_fundplan_fundname.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            tv_item_fundplan_fundname.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourceUtil.getDrawable(context, R.drawable.bt_more), null);
        } else if ("2".equals(myPlan.getTermplanstate()))
        {
            tv_item_fundplan_fundname.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            tv_item_fundplan_fundname.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourceUtil.getDrawable(context, R.drawable.bt_more), null);
        }
    }

    /**
     * Only states "1" and "2" switch to the hint color; the starting black is also what "0" and
     * any unknown state get. Every given view receives the same color, and an empty or null array
     * returns before any color is resolved.
     */
    public static void setFundPlanHeadStateBlackGrayColors(MyPlan plan, Context context, TextView... textViews) {
        if (textViews == null || textViews.length == 0)
            return;
        int color = ContextCompat.getColor(context, R.color.text_black);
        if ("0".equals(plan.getTermplanstate()))
        {
            color = ContextCompat.getColor(context, R.color.text_black);
        } else if ("1".equals(plan.getTermplanstate()))
        {
            color = ContextCompat.getColor(context, R.color.hint_text_color);
        } else if ("2".equals(plan.getTermplanstate()))
        {
            color = ContextCompat.getColor(context, R.color.hint_text_color);
        }
        for (TextView item : textViews) {
            item.setTextColor(color);
        }
    }

    /**
     * Same rule as the black/gray version, with brownishGrey as the default for "0" and unknown
     * states.
     */
    public static void setFundPlanHeadStateDarkLightGrayColors(MyPlan plan, Context context, TextView... textViews) {
        if (textViews == null || textViews.length == 0)
            return;
        int color = ContextCompat.getColor(context, R.color.brownishGrey);
        if ("0".equals(plan.getTermplanstate()))
        {
            color = ContextCompat.getColor(context, R.color.brownishGrey);
        } else if ("1".equals(plan.getTermplanstate()))
        {
            color = ContextCompat.getColor(context, R.color.hint_text_color);
        } else if ("2".equals(plan.getTermplanstate()))
        {
            color = ContextCompat.getColor(context, R.color.hint_text_color);
        }
        for (TextView item : textViews) {
            item.setTextColor(color);
        }
    }

    /**
     * An empty hint clears the hint. Otherwise the whole hint is wrapped in an EditHintTextSpan
     * built from size, so only the hint's text size changes and the field's own text size stays as
     * it is.
     */
    public static void setHintText(EditText editText, int size, CharSequence hint) {
        if (TextUtils.isEmpty(hint)) {
            editText.setHint(null);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(hint);
            EditHintTextSpan span = new EditHintTextSpan(size);
            builder.setSpan(span, 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            editText.setHint(builder);
        }
    }

    /**
     * Returns true only when it rewrote the field, moving the cursor to the end. A lone "."
     * becomes "0.". Values above 100000000 are clamped to that limit. More than two decimals are
     * truncated, e.g. "12.345" becomes "12.34". "12.3" is left alone because compareTo ignores
     * scale, so 12.30 equals 12.3.
     */
    public static boolean formatEditMoney(EditText edit_purchase_money) {
        String money = edit_purchase_money.getText().toString();

        if (TextUtils.isEmpty(money)) {
            return false;
        }

        if (".".equals(money)) {
            edit_purchase_money.setText("0.");
            edit_purchase_money.setSelection(edit_purchase_money.getText().length());
            return true;
        }

        BigDecimal bigDecimal = new BigDecimal(money);
        BigDecimal limit = new BigDecimal(100000000);
        if (bigDecimal.compareTo(limit) > 0) {
            String s = limit.toString();
            edit_purchase_money.setText(s);
            edit_purchase_money.setSelection(s.length());
            return true;
        } else {
            // ROUND_DOWN truncates instead of rounding, so "0.999" becomes "0.99", never "1.00".
            BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
            if (bigDecimal1.compareTo(bigDecimal) != 0) {
                String s = bigDecimal1.toString();
                edit_purchase_money.setText(s);
                edit_purchase_money.setSelection(s.length());
                return true;
            }
            return false;
        }
    }

    /**
     * Handles one pass of input. If formatEditMoney rewrote the field, this pass stops; when
     * called from a text watcher, the rewrite fires it again with the cleaned value. Empty input
     * restores the default rate text and disables the button. Otherwise purchasability decides
     * whether the fee line or the tips message is shown, and the button's enabled state always
     * ends equal to canPurchase.
     */
    public static void onPurchaseMoneyChanged(EditText edit_purchase_money, TextView tx_purchase_fee,
                                              TextView tx_purchase_msg, View btn_purchase_commit,
                                              TextView tx_money_unit, FundPurchaseInfo purchaseInfo,
                                              PayTypeBean payType) {
        if (formatEditMoney(edit_purchase_money)) {
            return;
        }

        String moneyStr = edit_purchase_money.getText().toString();
        if (TextUtils.isEmpty(moneyStr)) {
            fillDefaultPurchaseRate(tx_purchase_fee, purchaseInfo);
            tx_purchase_fee.setVisibility(View.VISIBLE);
            tx_purchase_msg.setVisibility(View.GONE);
            tx_money_unit.setText(R.string.string_empty);
            btn_purchase_commit.setEnabled(false);
            return;
        }
        BigDecimal buyNumber = new BigDecimal(moneyStr);
        // The unit view shows the amount converted by turnNumberToChinese only when
        // FundTradeUtil.shouldShowChinese accepts it; otherwise it is emptied.
        if (FundTradeUtil.shouldShowChinese(buyNumber)) {
            tx_money_unit.setText(StringUtil.turnNumberToChinese(buyNumber));
        } else {
            tx_money_unit.setText(R.string.string_empty);
        }

        boolean canPurchase = FundTradeUtil.canPurchase(purchaseInfo, payType, buyNumber);
        if (canPurchase) {
            ChargeRateInfoBean rateInfoBean = purchaseInfo.getPurchaseChargeRateList();
            List<PurchaseRateItem> rateList = rateInfoBean == null ? null : rateInfoBean.getChargeRateList();
            // The rate list may be null when the info has no charge rates. fixPurchaseRateList is
            // applied here and again inside updatePurchaseFee.
            updatePurchaseFee(FundTradeUtil.fixPurchaseRateList(
                    edit_purchase_money.getContext(), rateList),
                    buyNumber,
                    tx_purchase_fee
            );
            tx_purchase_fee.setVisibility(View.VISIBLE);
            tx_purchase_msg.setVisibility(View.GONE);
        } else {
            tx_purchase_msg.setText(
                    FundTradeUtil.getPurchaseTips(edit_purchase_money.getContext(), purchaseInfo, payType, buyNumber)
            );
            tx_purchase_fee.setVisibility(View.GONE);
            tx_purchase_msg.setVisibility(View.VISIBLE);
        }

        btn_purchase_commit.setEnabled(canPurchase);
    }

    /**
     * Finishes the activity given at construction when clicked. A null activity makes clicks do
     * nothing. The listener keeps its reference for as long as the listener itself is held.
     */
    public static class FinishActivityClickListener implements View.OnClickListener {

        private Activity target;

        public FinishActivityClickListener(Activity activity) {
            target = activity;
        }

        @Override
        public void onClick(View v) {
            if (target != null) {
                target.finish();
            }
        }
    }

    /**
     * Shrinks the paint's text size by one pixel per recursive call until the measured width fits
     * maxWidth. For example, 20px text measuring 130 against a maxWidth of 120 is retried at 19px.
     * Only plain String content is measured; spanned text is left at its size.
     */
    public static void fixTextSize(TextView textView, int maxWidth) {
        TextPaint tp = textView.getPaint();
        CharSequence content = textView.getText();
        if (!(content instanceof String)) {
            return;
        }
        float size = tp.getTextSize();
        if (tp.measureText((String) content) > maxWidth) {
            tp.setTextSize(size - 1);
            fixTextSize(textView, maxWidth);
        }
    }

    /**
     * On each click, hands the stored url and the clicked view's context to ProtocolHandler,
     * wrapping the stored presenter in a new ActionHandlerImpl every time.
     */
    public static class HandProtocolClickListener implements View.OnClickListener {

        private String url;
        private BasePresenter basePresenter;

        public HandProtocolClickListener(String url, BasePresenter basePresenter) {
            this.url = url;
            this.basePresenter = basePresenter;
        }

        @Override
        public void onClick(View v) {
            ProtocolHandler.handProtocol(url, v.getContext(), new ProtocolHandler.ActionHandlerImpl(basePresenter));
        }
    }

    /**
     * Called once per list item with the holder, the whole list, the item's index and the item, so
     * a binder can look at neighbouring items.
     */
    public interface SmartDataBinder<T> {
        void onBindData(IViewHolder holder, @NonNull List<T> list, int index, @NonNull T item);
    }

    /**
     * Makes the parent's children match the list. Extra children are removed from the end,
     * existing ones are rebound, and missing ones are inflated from layoutId. For example, 5
     * children and 3 items remove indices 3 to 4; 2 children and 4 items rebind 0 to 1 and inflate
     * 2 to 3. A null list removes every child. Existing children must carry the RVViewHolder tag
     * that this method sets.
     */
    public static <T> void smartFillViewGroup(ViewGroup parent, @Nullable List<T> list,
                                              @LayoutRes int layoutId,
                                              @Nullable SmartDataBinder<T> binder) {
        final Context context = parent.getContext();

        final int oldCount = parent.getChildCount();
        final int newCount = list == null ? 0 : list.size();

        if (oldCount > newCount) {
            parent.removeViews(newCount, oldCount - newCount);
        }

        for (int i = 0; i < newCount; ++i) {
            RVViewHolder viewHolder;
            if (i < oldCount) {
                // Reuse depends on the tag set below when a child was created, so children added
                // by other code will not cast to RVViewHolder.
                viewHolder = (RVViewHolder) parent.getChildAt(i).getTag();
            } else {
                viewHolder = RVViewHolder.create(context, layoutId, parent);
                viewHolder.getView().setTag(viewHolder);
                parent.addView(viewHolder.getView());
            }

            // With a null binder, views are still created or kept, but their contents are not
            // updated.
            if (binder != null) {
                binder.onBindData(viewHolder, list, i, list.get(i));
            }
        }
    }
}
