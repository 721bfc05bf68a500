/*
 * Builds and shows the app's explanatory dialogs: fee tables for buying and redeeming, and short
 * text alerts explaining estimated net worth and fund types. The two fee methods clean their rate
 * lists through FundTradeUtil, inflate one row view per item into a vertical LinearLayout, and
 * hand that layout to an AlertDialog fragment shown on the given FragmentManager. The two text
 * methods only fill an AlertDialogView.SimpleAlertParams and let the supplied AlertDialogView
 * display it. Nothing is shared between calls; every method is static and builds its dialog from
 * scratch.
 */
package com.lormevio.fund.trade.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.fund.ChargeRateInfoBean;
import com.lormevio.fund.trade.bean.fund.PurchaseRateItem;
import com.lormevio.fund.trade.bean.fund.RedeemRateItem;
import com.lormevio.fund.trade.gui.dialog.AlertDialog;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class DialogUtil {

    /**
     * 显示如何计费的弹框
     */
    public static void showPurchaseRateDialog(Context context, FragmentManager fm, ChargeRateInfoBean chargeRateInfo) {
        // A null bean shows nothing; the list inside it is used only after FundTradeUtil has
        // adjusted it.
        if (chargeRateInfo == null) {
            return;
        }
        List<PurchaseRateItem> chargeRateList = chargeRateInfo.getChargeRateList();
        chargeRateList = FundTradeUtil.fixPurchaseRateList(context, chargeRateList);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (PurchaseRateItem item : chargeRateList) {
            // Each row is inflated against linearLayout but only attached by the addView call at
            // the end of the loop.
            RVViewHolder holder = RVViewHolder.create(context, R.layout.item_buy_fee_in_dialog, linearLayout);
            holder.setText(R.id.tv_buy_fee, item.getMoneyDisplay());

            BigDecimal rawRate = item.getRawRate();
            BigDecimal belnorexRate = item.getBelnorexRate();
            // Both rates must be present, and the belnorex rate must be strictly lower than the
            // raw rate, before a second rate is shown; e.g. raw 0.015 and belnorex 0.0015 take the
            // else branch, while equal rates show only the raw figure with the belnorex view
            // hidden.
            if (rawRate == null || belnorexRate == null || belnorexRate.compareTo(rawRate) >= 0) {
                ViewUtil.setHtmlText((TextView)holder.getView(R.id.tv_raw_fee), item.getRawRateDisplay());
                holder.setVisibility(R.id.tv_belnorex_fee, View.GONE);
            } else {
                // The raw rate text is wrapped in the string_delete_line template and rendered as
                // HTML, so it appears next to the lower belnorex rate.
                String rawRateDisplay = StringUtil.format(context, R.string.string_delete_line, item.getRawRateDisplay());
                ViewUtil.setHtmlText((TextView)holder.getView(R.id.tv_raw_fee), rawRateDisplay);
            }

            // When the belnorex rate is null the view gets the invalid_data text; the first branch
            // has already set that view to GONE for this case.
            if (belnorexRate == null) {
                holder.setText(R.id.tv_belnorex_fee, R.string.invalid_data);
            } else {
                String belnorexRateDisplay = StringUtil.format(context, R.string.string_orange, item.getBelnorexRateDisplay());
                ViewUtil.setHtmlText((TextView)holder.getView(R.id.tv_belnorex_fee), belnorexRateDisplay);
            }

            linearLayout.addView(holder.getView());
        }

        AlertDialog dialog = AlertDialog.newInstance(false);
        // The title names the purchase fee type when StringUtil can derive one from the bean, and
        // falls back to the plain buy_fee title otherwise.
        String buyFeeTypeText = StringUtil.getPurchaseRateTypeText(context, chargeRateInfo);
        if (!TextUtils.isEmpty(buyFeeTypeText)) {
            dialog.setTitle(StringUtil.format(context, R.string.buy_fee_type, buyFeeTypeText));
        } else {
            dialog.setTitle(R.string.buy_fee);
        }

        dialog.setContentView(linearLayout);
        // The dialog has a single button, labelled close, whose listener only dismisses the
        // dialog.
        dialog.setSingleTextColorRes(R.color.brownGolden);
        dialog.setSingleTextRes(R.string.close);
        dialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog alertDialog, View contentView) {
                alertDialog.dismiss();
            }
        });
        dialog.show(fm);
    }

    /**
     * 查看如何计费
     */
    public static void showRedeemRateDialog(Context context, FragmentManager fm, List<RedeemRateItem> redeemRateList) {
        // The list is fixed before the emptiness check, so a list that FundTradeUtil reduces to
        // null or empty shows no dialog.
        redeemRateList = FundTradeUtil.fixRedeemRateList(context, redeemRateList);
        if (redeemRateList == null || redeemRateList.isEmpty()) {
            return;
        }

        // Inflated without a parent because the view becomes the dialog's content view; the rows
        // go into its ll_container child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_redeem_rate, null);

        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        llContainer.setOrientation(LinearLayout.VERTICAL);
        for (RedeemRateItem redeemRateItem : redeemRateList) {
            RVViewHolder rvViewHolder = RVViewHolder.create(context, R.layout.item_sale_fee, llContainer);

            // Holding period and raw rate are set as HTML, so any markup in the display strings is
            // rendered rather than shown as text.
            String html = redeemRateItem.getHoldDateDisplay();
            TextView tvHoldPeriod = (TextView) rvViewHolder.getView(R.id.tv_hold_period);
            ViewUtil.setHtmlText(tvHoldPeriod, html);

            String html2 = redeemRateItem.getRawRateDisplay();
            TextView tvRawFee = (TextView) rvViewHolder.getView(R.id.tv_raw_fee);
            ViewUtil.setHtmlText(tvRawFee, html2);

            llContainer.addView(rvViewHolder.getView());
        }

        AlertDialog alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(R.string.redempt_fee);
        alertDialog.setContentView(view);
        alertDialog.setSingleTextColorRes(R.color.brownGolden);
        alertDialog.setSingleTextRes(R.string.close);
        alertDialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog alertDialog, View contentView) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show(fm);
    }

    /**
     * 显示估计净值解释的弹框
     *
     * @param context          上下文
     * @param alertDialogView  展示view
     */
    public static void showEstimateNetWorthExplainDialog(Context context, AlertDialogView alertDialogView) {
        // Title, content and button text are all fixed string resources, so this alert is the same
        // on every call.
        AlertDialogView.SimpleAlertParams simpleAlertParams = new AlertDialogView.SimpleAlertParams();
        simpleAlertParams.setTitle(context.getResources().getString(R.string.what_is_estimate_net_worth));
        simpleAlertParams.setButtonTextColorRes(R.color.brownGolden);
        simpleAlertParams.setButtonText(context.getResources().getString(R.string.known));
        simpleAlertParams.setContent(context.getResources().getString(R.string.estimate_net_worth_explain_detail));
        alertDialogView.showSimpleAlertDialog(simpleAlertParams);
    }

    /**
     * 显示基金类型解释的弹框
     *
     * @param context         上下文
     * @param fundCode        基金类型代码
     * @param alertDialogView 展示view
     */
    public static void showFundTypeDialog(Context context, String fundCode, AlertDialogView alertDialogView) {
        AlertDialogView.SimpleAlertParams simpleAlertParams = new AlertDialogView.SimpleAlertParams();
        // Each recognised code selects one explanation string, and 1102, 1104 and 1111 share the
        // same one; any other code, null included, returns before anything is shown.
        if ("1109".equals(fundCode)) {
            simpleAlertParams.setContent(context.getResources().getString(R.string.fund_type_money_explain));
        } else if ("1105".equals(fundCode)) {
            simpleAlertParams.setContent(context.getResources().getString(R.string.fund_type_bond_explain));
        } else if ("1102".equals(fundCode) || "1104".equals(fundCode) || "1111".equals(fundCode)) {
            simpleAlertParams.setContent(context.getResources().getString(R.string.fund_type_index_explain));
        } else if ("1101".equals(fundCode)) {
            simpleAlertParams.setContent(context.getResources().getString(R.string.fund_type_stock_explain));
        } else if ("1103".equals(fundCode)) {
            simpleAlertParams.setContent(context.getResources().getString(R.string.fund_type_mixed_explain));
        } else if ("1110".equals(fundCode)) {
            simpleAlertParams.setContent(context.getResources().getString(R.string.fund_type_QDII_explain));
        } else if ("1106".equals(fundCode)) {
            simpleAlertParams.setContent(context.getResources().getString(R.string.fund_type_financial_explain));
        } else {
            return;
        }
        simpleAlertParams.setButtonTextColorRes(R.color.brownGolden);
        simpleAlertParams.setButtonText(context.getResources().getString(R.string.known));
        alertDialogView.showSimpleAlertDialog(simpleAlertParams);
    }
}
