/*
 * Static helpers that turn fund, payment and plan data into the text, colours, images and enabled
 * states of Android views. Growth values go through one shared formatter that adds a sign prefix
 * only above zero and picks a colour by sign. HTML-bearing strings pass through setHtmlText, which
 * makes link spans clickable. The purchase screen path starts at onPurchaseMoneyChanged: it first
 * normalises the typed amount with formatEditMoney, then shows the default rate, the tiered fee
 * from updatePurchaseFee, or a restriction tip. The helpers keep no state of their own, and
 * children of a container filled by smartFillViewGroup carry their view holder as the view tag.
 */
package com.lormevio.fund.trade.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.app.protocol.ProtocolHandler;
import com.lormevio.fund.trade.bean.FundPurchaseInfo;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.bean.fund.ChargeRateInfoBean;
import com.lormevio.fund.trade.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.trade.bean.fund.PurchaseRateItem;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.widget.html.HtmlTextHelper;
import com.lormevio.fund.trade.widget.span.FixedLinkMovementMethod;
import com.lormevio.fund.trade.widget.span.URLSpanWrapper;
import com.rengwuxian.materialedittext.EditHintTextSpan;
import com.zq.view.recyclerview.divider.RVItemDivider;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * Holds no fields; every helper is static and takes its Context from the view or argument it is
 * given.
 */
public class ViewUtil {

    /**
     * Shows growth with the two-decimal percent format, puts "+" before positive values and
     * colours the text by sign.
     */
    public static void setFundGrowthPercentText(TextView view, BigDecimal growth) {
        setFundGrowthText(view, growth, "+", R.string.string_percent_2);
    }

    /**
     * Same as the percent variant but uses the four-decimal float format.
     */
    public static void setFundGrowthText(TextView view, BigDecimal growth) {
        setFundGrowthText(view, growth, "+", R.string.string_float_4);
    }

    /**
     * Lets the caller replace the "+" prefix; passing null shows positive values without any
     * prefix.
     */
    public static void setFundGrowthText(TextView view, BigDecimal growth, String addPrefix) {
        setFundGrowthText(view, growth, addPrefix, R.string.string_float_4);
    }

    /**
     * Always colours the text; use the five-argument form to keep the view's current colour.
     */
    public static void setFundGrowthText(@NonNull TextView view, @Nullable BigDecimal growth, @Nullable String addPrefix, @StringRes int format) {
        setFundGrowthText(view, growth, addPrefix, format, true);
    }

    public static void setFundGrowthTextMultipleHundred(@NonNull TextView view, @Nullable BigDecimal growth, @Nullable String addPrefix, @StringRes int format) {
        // Turns a ratio into percent units before formatting, e.g. 0.0123 becomes 1.2300; null
        // stays null and so shows the invalid-data text.
        BigDecimal _growth = growth != null ? growth.multiply(new BigDecimal(100)) : growth;
        setFundGrowthText(view, _growth, addPrefix, format, true);
    }

    /**
     * Null growth shows the invalid_data string and, with useColor, resets the colour to
     * text_black so a reused view does not keep a sign colour from an earlier value.
     */
    public static void setFundGrowthText(@NonNull TextView view, @Nullable BigDecimal growth, @Nullable String addPrefix, @StringRes int format, boolean useColor) {
        Context context = view.getContext();
        if(growth == null) {
            if(useColor) {
                view.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }
            view.setText(context.getResources().getString(R.string.invalid_data));
            return;
        }

        String addedPrefix = "";
        // The prefix is added only for values strictly above zero. With "+", 1.5 gives "+"
        // followed by the formatted 1.5, while -1.5 and 0 get no prefix and rely on the number's
        // own formatting.
        if(addPrefix != null && growth.doubleValue() > 0) {
            addedPrefix = addPrefix;
        }
        if(useColor) {
            // The colour comes from ResourceUtil based on the value. When useColor is false this
            // step is skipped and the view keeps its existing colour.
            view.setTextColor(ResourceUtil.getFundGrowthTextColor(context, growth));
        }
        view.setText(String.format("%s%s", addedPrefix, StringUtil.format(context, format, growth)));
    }

    /**
     * Returns a string instead of setting a view. With colour on, the result is the formatted
     * value wrapped in a colour format resource.
     */
    public static String getFundGrowthText(Context context, @Nullable BigDecimal growth, @StringRes int format, @Nullable String addPrefix) {
        return getFundGrowthText(context, growth, format, addPrefix, true);
    }

    public static String getFundGrowthText(Context context, @Nullable BigDecimal growth, @StringRes int format, @Nullable String addPrefix, boolean useColor) {
        // Null growth with colour gives invalid_data inside the text_black wrapper; without colour
        // it returns what StringUtil.toNonNullString yields for the format and a null value.
        if(growth == null) {
            if(useColor) {
                return StringUtil.format(context, R.string.string_text_black, context.getResources().getString(R.string.invalid_data));
            }
            return StringUtil.toNonNullString(context, format, null);
        }

        // Without colour only the sign decides whether the prefix is added, as in
        // setFundGrowthText.
        if(!useColor) {
            if(growth.doubleValue() > 0) {
                return String.format("%s%s", addPrefix, StringUtil.format(context, format, growth));
            }
            return StringUtil.format(context, format, growth);
        }

        // With colour the sign picks the wrapper. Above zero it uses string_orange, or
        // string_orange2 when a non-empty prefix is given; below zero it uses string_green;
        // exactly zero uses string_text_black. Example: -0.5 goes to string_green, and 0.00
        // (doubleValue 0) goes to string_text_black.
        if(growth.doubleValue() > 0) {
            if(!StringUtil.isEmpty(addPrefix)) {
                return StringUtil.format(context, R.string.string_orange2, addPrefix, StringUtil.format(context, format, growth));
            }
            return StringUtil.format(context, R.string.string_orange, StringUtil.format(context, format, growth));
        }else if(growth.doubleValue() < 0) {
            return StringUtil.format(context, R.string.string_green, StringUtil.format(context, format, growth));
        }else {
            return StringUtil.format(context, R.string.string_text_black, StringUtil.format(context, format, growth));
        }
    }

    /**
     * Shortcut with no prefix and colour on.
     */
    public static String getFundGrowthText(Context context, @Nullable BigDecimal growth, @StringRes int format) {
        return getFundGrowthText(context, growth, format, null);
    }

    public static void setFundRatingBar(RatingBar ratingBar, int star) {
        // A star value of 99 is shown as an empty bar; any other value is passed straight to
        // setRating.
        if(star == 99) {
            ratingBar.setRating(0);
        }else {
            ratingBar.setRating(star);
        }
    }

    public static void setHtmlText(TextView textView, String htmlStr) {
        setHtmlText(textView, htmlStr, null);
    }

    /**
     * Empty or null input is set as-is, without HTML parsing.
     */
    public static void setHtmlText(TextView textView, String htmlStr, URLSpanWrapper.OnClickListener listener) {
        if(TextUtils.isEmpty(htmlStr)) {
            textView.setText(htmlStr);
            return;
        }
        // HtmlTextHelper builds the spanned text and receives the optional click listener.
        Spanned spanned = new HtmlTextHelper().fromHtml(htmlStr, textView.getContext(), listener);
        if(spanned != null) {
            // The link movement method is installed only when at least one ClickableSpan exists,
            // since ClickableSpan taps need a movement method to reach the span. It is never
            // removed here, so a view that once showed links keeps it.
            ClickableSpan[] clickableSpans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
            if(clickableSpans != null && clickableSpans.length > 0) {
                textView.setMovementMethod(FixedLinkMovementMethod.getInstance());
            }
        }
        textView.setText(spanned);
    }

    /**
     * Loads the string resource and sends it through the same HTML path with no click listener.
     */
    public static void setHtmlText(TextView textView, @StringRes int id) {
        setHtmlText(textView, textView.getResources().getString(id));
    }

    public static void setRecyclerViewDivider(RecyclerView view) {
        setRecyclerViewDivider(view, false);
    }

    /**
     * Adds a new RVItemDivider on every call, using the divide_line drawable and divide_line_width
     * thickness. Because addItemDecoration appends, calling this twice on one RecyclerView stacks
     * two decorations.
     */
    public static void setRecyclerViewDivider(RecyclerView view, boolean skipLast) {
        Resources res = view.getResources();
        Drawable divider = ContextCompat.getDrawable(view.getContext(), R.drawable.divide_line);
        RVItemDivider rvItemDivider = new RVItemDivider(divider, res.getDimensionPixelSize(R.dimen.divide_line_width));
        rvItemDivider.setSkipLast(skipLast);
        view.addItemDecoration(rvItemDivider);
    }

    /**
     * Has no prefix and no invalid-data branch; the value is coloured and formatted with two
     * decimals.
     */
    public static void setGrowthKeep2(TextView textView, BigDecimal growth) {
        Context context = textView.getContext();
        textView.setTextColor(ResourceUtil.getFundGrowthTextColor(context, growth));
        textView.setText(StringUtil.format(context, R.string.string_float_2, growth));
    }

    /**
     * Loads the bank logo with a blank-card placeholder before the null check, so the image is
     * reset even when the bean is null.
     */
    public static void fillHoldShareInfo(ImageView imageView, TextView bankTitle, TextView availableText, FundBankHoldingsBean bankHoldingsBean) {
        Context context = imageView.getContext();

        String logo = bankHoldingsBean == null ? null : bankHoldingsBean.getBankiconpath();
        Glide.with(context).load(logo).apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong)).into(imageView);

        // A null bean clears both texts and stops.
        if(bankHoldingsBean == null) {
            bankTitle.setText(R.string.string_empty);
            availableText.setText(R.string.string_empty);
            return;
        }

        String bankTail = null;
        String bankTemp = bankHoldingsBean.getBankaccount();
        // The title is written only when an account number exists, showing the bank name with the
        // last four characters; otherwise the title keeps its earlier text.
        if(bankTemp != null) {
            bankTail = bankTemp.substring(bankTemp.length() - 4);
            bankTitle.setText(StringUtil.format(context, R.string.pay_way_bank_card, bankHoldingsBean.getBankname(), bankTail));
        }
        // The available volume is placed in the available_rest_share format and rendered as HTML.
        setHtmlText(availableText, StringUtil.format(context, R.string.available_rest_share, bankHoldingsBean.getAvailablevol()));
    }

    /**
     * Same layout as fillHoldShareInfo but for a wallet card, with the coin-purse amount as the
     * available figure.
     */
    public static void fillWalletBankCardInfo(ImageView imageView, TextView bankTitle, TextView availableText, WalletBankCardInfoBean bankCardInfoBean) {
        Context context = imageView.getContext();

        String logo = bankCardInfoBean == null ? null : bankCardInfoBean.getBankLogoUrl();
        Glide.with(context).load(logo).apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong)).into(imageView);

        if(bankCardInfoBean == null) {
            bankTitle.setText(R.string.string_empty);
            availableText.setText(R.string.string_empty);
            return;
        }

        String bankTail = null;
        String bankTemp = bankCardInfoBean.getBankCardNo();
        if(bankTemp != null) {
            int length = bankTemp.length();
            // Numbers of four characters or fewer are shown whole, e.g. "123" stays "123" while
            // "6222001234" becomes "1234".
            bankTail = length > 4 ? bankTemp.substring(length - 4) : bankTemp;
            bankTitle.setText(StringUtil.format(context, R.string.pay_way_bank_card, bankCardInfoBean.getBankName(), bankTail));
        }
        // The coin-purse amount is formatted with two decimals through toNonNullString before
        // being placed in available_sale_share.
        setHtmlText(availableText, StringUtil.format(context, R.string.available_sale_share, StringUtil.toNonNullString(context, R.string.string_float_2, bankCardInfoBean.getCoinPurseAmount())));
    }

    public static void fillPayType(ImageView imageView, TextView bankTitleText, TextView bankExplainText, @Nullable PayTypeBean payTypeBean) {
        // A null bean clears both texts and sets the blank-card drawable directly, without going
        // through Glide.
        if(payTypeBean == null) {
            bankTitleText.setText(R.string.string_empty);
            bankExplainText.setText(R.string.string_empty);

            imageView.setImageResource(R.drawable.bt_yhk_kong);
            return;
        }
        Context context = imageView.getContext();
        // The title is null when the card number or bank name is missing, and setText(null) then
        // leaves the title view empty.
        String payWayTitle = makePayWayTitle(context, payTypeBean.getPayType(), payTypeBean.getBankCardNo(), payTypeBean.getBankName(), null);
        bankTitleText.setText(payWayTitle);

        // Pay type "2" uses the local drawable and shows the coin-purse balance. Every other type
        // loads the bank logo and shows the maxAmount and perDayAndPersonUp limits.
        if("2".equals(payTypeBean.getPayType())) {
            imageView.setImageResource(R.drawable.bt_youyubao);

            String rest = StringUtil.toNonNullString(context, payTypeBean.getCoinPurseAmount());
            setHtmlText(bankExplainText, StringUtil.format(context, R.string.available_rest_money, rest));
        }else {
            String logo = payTypeBean.getBankLogoUrl();
            Glide.with(context).load(logo).apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong)).into(imageView);

            String bankLimit = StringUtil.toNonNullString(context, StringUtil.formatBankLimit(payTypeBean.getMaxAmount()));
            String dayAndPersonLimit = StringUtil.toNonNullString(context, StringUtil.formatBankLimit(payTypeBean.getPerDayAndPersonUp()));

            bankExplainText.setText(StringUtil.format(context, R.string.pay_way_bank_card_explain, bankLimit, dayAndPersonLimit));
        }
    }

    /**
     * Returns null when there is no card number or bank name, so callers must accept a null title.
     */
    public static String makePayWayTitle(@NonNull Context context, @Nullable String payType, @Nullable String bankNo, @Nullable String bankName, @Nullable String defaultPayType) {
        if(bankNo == null || StringUtil.isEmpty(bankName)) {
            return null;
        }

        String bankTail;
        int length = bankNo.length();
        // Keeps at most the last four characters of the card number.
        bankTail = length > 4 ? bankNo.substring(length - 4) : bankNo;
        // When payType is empty, defaultPayType decides, and only "1" selects the youyubao title;
        // otherwise only payType "2" does. Example: payType "" with default "1" gives
        // pay_way_youyubao, and payType "1" gives pay_way_bank_card whatever the default.
        if(StringUtil.isEmpty(payType) ? "1".equals(defaultPayType) : "2".equals(payType)) {
            return StringUtil.format(context, R.string.pay_way_youyubao, bankName, bankTail);
        }
        return StringUtil.format(context, R.string.pay_way_bank_card, bankName, bankTail);
    }

    /**
     * Finds the first tier of the cleaned rate list whose range holds the amount and writes the
     * fee and the cut to feeText. When no tier matches, or the matched tier lacks a rate, it shows
     * a zero fee.
     */
    public static void updatePurchaseFee(List<PurchaseRateItem> purchaseRateList, BigDecimal purchaseMoney, TextView feeText) {
        Context context = feeText.getContext();
        // The parameter is replaced by the result of FundTradeUtil.fixPurchaseRateList, and the
        // emptiness check that follows runs on that result.
        purchaseRateList = FundTradeUtil.fixPurchaseRateList(context, purchaseRateList);
        if(!purchaseRateList.isEmpty()) {
            for(PurchaseRateItem item : purchaseRateList) {
                // Missing start or end bounds count as zero.
                BigDecimal startMoney = item.getStartMoney();
                if(startMoney == null) {
                    startMoney = new BigDecimal(0);
                }

                BigDecimal endMoney = item.getEndMoney();
                if(endMoney == null) {
                    endMoney = new BigDecimal(0);
                }

                // An end of zero or less marks an open-ended tier. Its end becomes
                // Double.MAX_VALUE, so any amount at or above the start matches.
                if(endMoney.compareTo(new BigDecimal(0)) <= 0) {
                    // 不限额的情况下，起始金额小于0则跳过该项
                    if(startMoney.compareTo(new BigDecimal(0)) < 0) {
                        continue;
                    }
                    endMoney = new BigDecimal(Double.MAX_VALUE);
                }

                // The start is inclusive and the end exclusive, so with tiers 0–1000 and 1000–open
                // an amount of exactly 1000 lands in the second tier. Tiers are checked in list
                // order and the first match wins.
                if(purchaseMoney.compareTo(startMoney) >= 0 && purchaseMoney.compareTo(endMoney) < 0) {
                    BigDecimal rawRate = item.getRawRate();
                    // A matched tier missing either rate ends the search and falls through to the
                    // zero-fee text.
                    if(rawRate == null) {
                        break;
                    }
                    BigDecimal belnorexRate = item.getBelnorexRate();
                    if(belnorexRate == null) {
                        break;
                    }
                    BigDecimal feeBigDecimal, cutBigDecimal;
                    // A per-deal tier holds a fixed fee, so the rates are used as amounts
                    // directly. Other tiers are ratios and are scaled by the amount. Example:
                    // money 10000, raw rate 0.015 and belnorex rate 0.0015 give a fee of 15 and a cut
                    // of 135.
                    if(item.isPerDeal()) {
                        feeBigDecimal = belnorexRate;
                        cutBigDecimal = rawRate.subtract(belnorexRate);
                    } else {
                        feeBigDecimal = belnorexRate.multiply(purchaseMoney);
                        cutBigDecimal = rawRate.subtract(belnorexRate).multiply(purchaseMoney);
                    }
                    // Only a positive cut adds the discount amount to the text.
                    if(cutBigDecimal.compareTo(new BigDecimal(0)) > 0) {
                        feeText.setText(StringUtil.format(context, R.string.buy_fee_compute,
                                StringUtil.format(context, R.string.string_float_2, feeBigDecimal),
                                StringUtil.format(context, R.string.string_float_2, cutBigDecimal)));
                    }else {
                        // 鱼鱼费率大于等于基金费率， 不显示减免
                        feeText.setText(StringUtil.format(context, R.string.buy_fee_compute_no_cut,
                                StringUtil.format(context, R.string.string_float_2, feeBigDecimal)));
                    }

                    // Returning here keeps the zero-fee text below from overwriting the result.
                    return;
                }
            }
        }
        // Reached for an empty list, for no matching tier, or for a matched tier without rates.
        feeText.setText(StringUtil.format(context, R.string.buy_fee_compute_no_cut,
                StringUtil.format(context, R.string.string_float_2, 0f)));
    }

    /**
     * Click listener that passes its URL to ProtocolHandler, creating a new ActionHandlerImpl
     * around the stored presenter on every click.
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
     * Finishes the given activity on click; with a null activity the click does nothing.
     */
    public static class FinishActivityClickListener implements View.OnClickListener {

        private Activity target;

        public FinishActivityClickListener(Activity target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            if(target != null) {
                target.finish();
            }
        }
    }

    /**
     * Shows the first tier's rate from the cleaned list as the default fee text. A null purchase
     * info or an empty list shows invalid_data in both rate slots.
     */
    public static void fillDefaultPurchaseRate(@NonNull TextView purchaseRateText, @Nullable FundPurchaseInfo purchaseInfo) {
        Context context = purchaseRateText.getContext();
        if(purchaseInfo == null) {
            String invalidString = context.getResources().getString(R.string.invalid_data);
            setHtmlText(purchaseRateText, StringUtil.format(context, R.string.buy_fee_explain, invalidString, invalidString));
            return;
        }
        ChargeRateInfoBean chargeRateInfoBean = purchaseInfo.getPurchaseChargeRateList();
        // A null charge-rate bean is passed to fixPurchaseRateList as a null list.
        List<PurchaseRateItem> rateList = FundTradeUtil.fixPurchaseRateList(context, chargeRateInfoBean == null ? null : chargeRateInfoBean.getChargeRateList());

        if(rateList.isEmpty()) {
            String invalidString = context.getResources().getString(R.string.invalid_data);
            setHtmlText(purchaseRateText, StringUtil.format(context, R.string.buy_fee_explain, invalidString, invalidString));
        } else {
            // Only the first tier is used here, whatever amount is later entered.
            PurchaseRateItem item = rateList.get(0);
            String rawRateDisplay = item.getRawRateDisplay();
            BigDecimal rawRate = item.getRawRate();
            String belnorexRateDisplay = item.getBelnorexRateDisplay();
            BigDecimal belnorexRate = item.getBelnorexRate();

            // A positive raw rate with a lower belnorex rate shows the raw rate struck through next
            // to the belnorex rate. A positive raw rate without a lower belnorex rate shows only the
            // belnorex rate. A missing or zero raw rate shows a fixed text.
            if (rawRate != null && rawRate.compareTo(new BigDecimal(0)) > 0) {
                if (belnorexRate != null && belnorexRate.compareTo(rawRate) < 0) {
                    setHtmlText(purchaseRateText, StringUtil.format(context, R.string.buy_fee_explain,
                            StringUtil.format(context, R.string.string_delete_line, rawRateDisplay), belnorexRateDisplay));
                } else {
                    setHtmlText(purchaseRateText, StringUtil.format(context, R.string.buy_fee_explain3, belnorexRate));
                }
            }
            else {
                setHtmlText(purchaseRateText, StringUtil.format(context, R.string.buy_fee_explain2));
            }
        }
    }

    /**
     * Scales a 64-unit reference height by the status bar height plus 44 dp. Example: px64 of 200
     * and a 24 dp status bar give 200 * (24 + 44) / 64 = 212.5, which dp2px then converts to
     * pixels.
     */
    public static void setHomePageBgHeight(View bgView, float px64) {
        Context context = bgView.getContext();
        ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        layoutParams.height = DensityUtil.dp2px(context, px64 * (DensityUtil.px2dp(context, statusBarHeight) + 44) / 64);
        bgView.setLayoutParams(layoutParams);
    }

    /**
     * 给定理财记录（计划扣款）列状态设置
     * @param termplanrecordstate
     * @param termplanrecordstateListView
     */
    public static void setFundPlanRecordState(String termplanrecordstate, TextView termplanrecordstateListView) {
        // Maps the record state codes "0" through "6" to a label and colour. Any other code,
        // including null, leaves the view unchanged, so a reused list row keeps its previous label
        // and colour.
        Context context = termplanrecordstateListView.getContext();
        if("0".equals(termplanrecordstate)){ //未支付
            termplanrecordstateListView.setText(R.string.fund_plan_pay_state_unpaid);
            termplanrecordstateListView.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));

        }else if ("1".equals(termplanrecordstate)) {// 排队
            termplanrecordstateListView.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            termplanrecordstateListView.setText(R.string.fund_plan_pay_state_queue);

        }else if("2".equals(termplanrecordstate)){  //支付中
            termplanrecordstateListView.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            termplanrecordstateListView.setText(R.string.fund_plan_pay_state_paying);

        }else if("3".equals(termplanrecordstate)){
            // Only state "3" uses text_black and only state "4" uses orange; the other listed
            // states use the hint colour.
            termplanrecordstateListView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            termplanrecordstateListView.setText(R.string.fund_plan_pay_state_success);

        }else if("4".equals(termplanrecordstate)){
            termplanrecordstateListView.setTextColor(ContextCompat.getColor(context, R.color.orange));
            termplanrecordstateListView.setText(R.string.fund_plan_pay_state_fail);

        }else if("5".equals(termplanrecordstate)){
            termplanrecordstateListView.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            termplanrecordstateListView.setText(R.string.fund_plan_pay_state_no_need);  //本扣款日无需支付

        }else if("6".equals(termplanrecordstate)){
            termplanrecordstateListView.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            termplanrecordstateListView.setText(R.string.fund_plan_pay_state_soon_pay);  //准备支付
        }
    }

    /**
     * 给定理财计划列表基金名称栏状态设置
     * @param termPlanData
     * @param fundNameText
     */
    public static void setFundPlanFundNameState(MyPlan termPlanData, TextView fundNameText) {
        // State "0" gets the darkSkyBlue colour and the blue arrow; states "1" and "2" share the
        // hint colour and the bt_more arrow; other states change nothing.
        Context context = fundNameText.getContext();
        if ("0".equals(termPlanData.getTermplanstate())) {
            fundNameText.setTextColor(ContextCompat.getColor(context, R.color.darkSkyBlue));
            // The icon goes in the right compound-drawable slot at its intrinsic size.
            fundNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(context, R.drawable.jjxqy_icon_moreblue), null);
        } else if ("1".equals(termPlanData.getTermplanstate())) {
            fundNameText.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            fundNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(context, R.drawable.bt_more), null);
        } else if ("2".equals(termPlanData.getTermplanstate())) {
            fundNameText.setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            fundNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(context, R.drawable.bt_more), null);
        }
    }

    /**
     * 对理财计划列表的head区域列表设置黑色字体和灰色字体
     * @param termPlanData
     * @param context
     * @param dark_textview_arr
     */
    public static void setFundPlanHeadStateBlackGrayColors(MyPlan termPlanData, Context context, TextView... dark_textview_arr) {
        // Stops early when no views are passed.
        if (dark_textview_arr == null || dark_textview_arr.length == 0) {
            return;
        }
        // text_black is used for state "0" and for unknown states; only "1" and "2" switch to the
        // hint colour.
        int darker_gray_color = ContextCompat.getColor(context, R.color.text_black);
        if ("0".equals(termPlanData.getTermplanstate())) {
            darker_gray_color = ContextCompat.getColor(context, R.color.text_black);
        } else if ("1".equals(termPlanData.getTermplanstate())) {
            darker_gray_color = ContextCompat.getColor(context, R.color.hint_text_color);
        } else if ("2".equals(termPlanData.getTermplanstate())) {
            darker_gray_color = ContextCompat.getColor(context, R.color.hint_text_color);
        }

        // Every passed view gets the same colour.
        for (TextView tv : dark_textview_arr) {
            tv.setTextColor(darker_gray_color);
        }
    }

    /**
     * 对理财计划列表的head区域列表设置深灰色字体和亮灰色字体
     * @param termPlanData
     * @param context
     * @param dark_textview_arr
     */
    public static void setFundPlanHeadStateDarkLightGrayColors(MyPlan termPlanData, Context context, TextView... dark_textview_arr) {
        if (dark_textview_arr == null || dark_textview_arr.length == 0) {
            return;
        }
        // Same rule as the black/gray variant, but brownishGrey is the default shade.
        int darker_gray_color = ContextCompat.getColor(context, R.color.brownishGrey);
        if ("0".equals(termPlanData.getTermplanstate())) {
            darker_gray_color = ContextCompat.getColor(context, R.color.brownishGrey);
        } else if ("1".equals(termPlanData.getTermplanstate())) {
            darker_gray_color = ContextCompat.getColor(context, R.color.hint_text_color);
        } else if ("2".equals(termPlanData.getTermplanstate())) {
            darker_gray_color = ContextCompat.getColor(context, R.color.hint_text_color);
        }

        for (TextView tv : dark_textview_arr) {
            tv.setTextColor(darker_gray_color);
        }
    }

    /**
     * EditText设置Hint属性，可以控制字体大小，颜色字重等
     * @param editText
     * @param textStyle
     * @param text
     */
    public static void setHintText(EditText editText, int textStyle, CharSequence text) {
        // An empty text clears the hint completely.
        if(TextUtils.isEmpty(text)) {
            editText.setHint(null);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The EditHintTextSpan with the given style covers every character of the hint.
        spannableStringBuilder.setSpan(new EditHintTextSpan(textStyle), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        editText.setHint(spannableStringBuilder);
    }

    /**
     * 将编辑框金额格式化为不超过1亿、保留两位小数
     * @param moneyEdit
     * @return true：已经有格式化内容
     */
    public static boolean formatEditMoney(EditText moneyEdit) {
        // Returns true whenever it rewrote the text; onPurchaseMoneyChanged then stops, so the
        // rewritten value is handled only on a later call.
        String moneyString = moneyEdit.getText().toString();
        if(TextUtils.isEmpty(moneyString)) {
            return false;
        }
        // A lone point becomes "0." with the cursor at the end.
        if(".".equals(moneyString)) {
            moneyEdit.setText("0.");
            moneyEdit.setSelection(moneyEdit.getText().length());
            return true;
        }
        // The text must parse as a BigDecimal; anything else throws NumberFormatException here.
        BigDecimal money = new BigDecimal(moneyString);
        BigDecimal moneyMax = new BigDecimal(100000000);
        // Amounts above 100000000 are replaced by exactly 100000000; that value itself is allowed.
        if(money.compareTo(moneyMax) > 0) {
            String maxMoneyStr = moneyMax.toString();
            moneyEdit.setText(maxMoneyStr);
            moneyEdit.setSelection(maxMoneyStr.length());
            return true;
        }

        // Extra decimals are cut, not rounded: "12.345" becomes "12.34". "12.3" scales to 12.30,
        // which compares equal, so it is left untouched and the method returns false.
        BigDecimal round2 = money.setScale(2, BigDecimal.ROUND_DOWN);
        if(round2.compareTo(money) != 0) {
            String round2Str = round2.toString();
            moneyEdit.setText(round2Str);
            moneyEdit.setSelection(round2Str.length());
            return true;
        }
        return false;
    }

    /**
     * 当申购金额变化的时候调用
     * @param editText
     * @param purchaseRateText
     * @param buyRestrictionText
     * @param submitButton
     * @param editChinese
     * @param purchaseInfo
     * @param payTypeBean
     */
    public static void onPurchaseMoneyChanged(EditText editText, TextView purchaseRateText, TextView buyRestrictionText, View submitButton,
                                              TextView editChinese, FundPurchaseInfo purchaseInfo, PayTypeBean payTypeBean) {
        // Stops when the text was just rewritten, leaving the new text to the next call.
        if(formatEditMoney(editText)) {
           return;
        }
        String editMoneyStr = editText.getText().toString();
        // With no amount, the default rate is shown, the restriction tip is hidden, the Chinese
        // amount is cleared and submit is disabled.
        if (TextUtils.isEmpty(editMoneyStr)) {
            fillDefaultPurchaseRate(purchaseRateText, purchaseInfo);
            purchaseRateText.setVisibility(View.VISIBLE);
            buyRestrictionText.setVisibility(View.GONE);
            editChinese.setText(R.string.string_empty);
            submitButton.setEnabled(false);
        } else {
            BigDecimal bigDecimal = new BigDecimal(editMoneyStr);
            // FundTradeUtil.shouldShowChinese decides whether the amount is also written out by
            // turnNumberToChinese.
            if(FundTradeUtil.shouldShowChinese(bigDecimal)) {
                editChinese.setText(StringUtil.turnNumberToChinese(bigDecimal));
            } else {
                editChinese.setText(R.string.string_empty);
            }

            // One canPurchase result chooses between the fee text and the restriction tip and also
            // sets whether submit is enabled.
            boolean canPurchase = FundTradeUtil.canPurchase(purchaseInfo, payTypeBean, bigDecimal);
            if(canPurchase) {
                ChargeRateInfoBean chargeRateInfoBean = purchaseInfo.getPurchaseChargeRateList();
                List<PurchaseRateItem> rateList = chargeRateInfoBean == null ? null : chargeRateInfoBean.getChargeRateList();
                ViewUtil.updatePurchaseFee(FundTradeUtil.fixPurchaseRateList(editText.getContext(), rateList), bigDecimal, purchaseRateText);

                purchaseRateText.setVisibility(View.VISIBLE);
                buyRestrictionText.setVisibility(View.GONE);
            } else {
                buyRestrictionText.setText(FundTradeUtil.getPurchaseTips(editText.getContext(), purchaseInfo, payTypeBean, bigDecimal));

                purchaseRateText.setVisibility(View.GONE);
                buyRestrictionText.setVisibility(View.VISIBLE);
            }

            submitButton.setEnabled(canPurchase);
        }
    }

    /**
     * Lowers the paint's text size by one pixel per recursive call until the measured width fits
     * maxWidth. Only plain String text is measured; spanned text returns at once. Example: width
     * 130 at size 20 with maxWidth 120 tries 19, then 18, and so on until it fits.
     */
    public static void fixTextSize(TextView textView, int maxWidth) {
        TextPaint tp = textView.getPaint();
        CharSequence text = textView.getText();
        if(!(text instanceof String)) {
            return;
        }
        float textSize = tp.getTextSize();
        float width = tp.measureText((String) text);
        if(width > maxWidth) {
            tp.setTextSize(textSize - 1);
            fixTextSize(textView, maxWidth);
        }
    }

    /**
     * Sets enabled on every descendant recursively. isSelf only affects the view passed in, so
     * false leaves the root as it is while its children still change.
     */
    public static void setViewEnable(View view, boolean isSelf, boolean enable) {
        if(view == null) {
            return;
        }
        if(isSelf) {
            view.setEnabled(enable);
        }
        if(view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) view;
            int count = container.getChildCount();
            for(int index = 0; index < count; index++) {
                View item = container.getChildAt(index);
                setViewEnable(item, true, enable);
            }
        }
    }

    /**
     * Reuses existing children by index, removes surplus ones from the end and inflates new ones
     * as needed, then lets the binder fill each. A null list removes all children. Existing
     * children must have been added by this method, because their tag is cast to RVViewHolder.
     */
    public static <T> void smartFillViewGroup(ViewGroup container, @Nullable List<T> data, @LayoutRes int layoutId, @Nullable SmartDataBinder<T> dataBinder) {
        Context context = container.getContext();
        final int containerCount = container.getChildCount();
        int count = data == null ? 0 : data.size();
        if(containerCount > count) {
            // Example: 5 children and 3 items remove the 2 views starting at index 3.
            container.removeViews(count, containerCount - count);
        }
        for(int index = 0; index < count; index++) {
            RVViewHolder viewHolder;
            if(index < containerCount) {
                View childAt = container.getChildAt(index);
                viewHolder = (RVViewHolder) childAt.getTag();
            }else {
                viewHolder = RVViewHolder.create(context, layoutId, container);
                // Storing the holder as the tag lets later calls reuse the view without inflating
                // it again.
                viewHolder.getView().setTag(viewHolder);
                container.addView(viewHolder.getView());
            }
            if(dataBinder != null) {
                // The binder receives the full list as well as the index and the item.
                dataBinder.onBindData(viewHolder, data, index, data.get(index));
            }
        }
    }

    /**
     * Callback for smartFillViewGroup, called once per item on each fill.
     */
    public interface SmartDataBinder<T> {
        void onBindData(IViewHolder holder, @NonNull List<T> data, int index, @NonNull T dataItem);
    }
}
