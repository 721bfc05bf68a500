/*
 * Builds and shows the fund screens' informational dialogs. Purchase and redemption fee tables are
 * assembled row by row from item layouts into a vertical LinearLayout. Each table is shown in a
 * single-button AlertDialog on the given FragmentManager. Fee lists first pass through
 * FundTradeUtil's fix methods. Simple explanations go through a supplied AlertDialogView, and most
 * fund-type codes instead open an information detail screen chosen from a fixed code-to-ID table.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.fund.ChargeRateInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.PurchaseRateItem;
import com.lormevio.fund.lib_dependence.bean.fund.RedeemRateItem;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class DialogUtil {

    /**
     * A null bean shows nothing. Each row shows the money bracket, the raw rate and the belnorex
     * rate.
     */
    public static void showPurchaseRateDialog(@NonNull Context context, @NonNull FragmentManager fm, ChargeRateInfoBean chargeRateInfoBean) {
        if (chargeRateInfoBean == null) {
            return;
        }
        List<PurchaseRateItem> purchaseRateList = FundTradeUtil.fixPurchaseRateList(context, chargeRateInfoBean.getChargeRateList());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        PurchaseRateItem purchaseRateItem;
        for (int i = 0; i < purchaseRateList.size(); i++) {
            purchaseRateItem = purchaseRateList.get(i);
            RVViewHolder rvViewHolder = RVViewHolder.create(context, R.layout.item_buy_fee_in_dialog, linearLayout);
            rvViewHolder.setText(R.id.tv_buy_fee, purchaseRateItem.getMoneyDisplay());
            BigDecimal rawRate = purchaseRateItem.getRawRate();
            BigDecimal belnorexRate = purchaseRateItem.getBelnorexRate();
            // The raw rate is wrapped in the string_delete_line format only when both rates exist
            // and the belnorex rate is strictly lower. Otherwise the raw rate is shown plain and
            // the belnorex view is hidden.
            if (rawRate != null && belnorexRate != null && belnorexRate.compareTo(rawRate) < 0) {
                ViewUtil.setHtmlText((TextView) rvViewHolder.getView(R.id.tv_raw_fee), StringUtil.format(context, R.string.string_delete_line, purchaseRateItem.getRawRateDisplay()));
            } else {
                ViewUtil.setHtmlText((TextView) rvViewHolder.getView(R.id.tv_raw_fee), purchaseRateItem.getRawRateDisplay());
                rvViewHolder.setVisibility(R.id.tv_belnorex_fee,View.GONE);
            }
            // A null belnorex rate shows the invalid_data text. Any other value is wrapped in the
            // string_orange format.
            if (belnorexRate == null) {
                rvViewHolder.setText(R.id.tv_belnorex_fee, R.string.invalid_data);
            } else {
                ViewUtil.setHtmlText((TextView) rvViewHolder.getView(R.id.tv_belnorex_fee), StringUtil.format(context, R.string.string_orange, purchaseRateItem.getBelnorexRateDisplay()));
            }
            linearLayout.addView(rvViewHolder.getView());
        }

        AlertDialog alertDialog = AlertDialog.newInstance(false);
        // The title includes the purchase rate type when StringUtil returns non-empty text;
        // otherwise the plain buy_fee title is used.
        String purchaseRateTypeText = StringUtil.getPurchaseRateTypeText(context, chargeRateInfoBean);
        if (!TextUtils.isEmpty(purchaseRateTypeText)) {
            alertDialog.setTitle(StringUtil.format(context, R.string.buy_fee_type, purchaseRateTypeText));
        } else {
            alertDialog.setTitle(R.string.buy_fee);
        }
        alertDialog.setContentView(linearLayout);
        alertDialog.setSingleTextColorRes(R.color.brownGolden);
        alertDialog.setSingleTextRes(R.string.close);
        // The dialog's single button does nothing but close it.
        alertDialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        alertDialog.show(fm);
    }

    /**
     * Returns without showing anything when the fixed list is null or empty. Rows go into
     * ll_container, but the whole inflated view_redeem_rate layout becomes the dialog content.
     */
    public static void showRedeemRateDialog(Context context, FragmentManager fm, List<RedeemRateItem> redeemRateList) {
        List<RedeemRateItem> redeemRateItems = FundTradeUtil.fixRedeemRateList(context, redeemRateList);
        if (redeemRateItems == null || redeemRateItems.isEmpty()) {
            return;
        }
        // With a null parent, the layout's root layout params are not applied at inflation time.
        View view = LayoutInflater.from(context).inflate(R.layout.view_redeem_rate, null);
        LinearLayout linearLayout = view.findViewById(R.id.ll_container);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RedeemRateItem redeemRateItem;
        for (int i = 0; i < redeemRateItems.size(); i++) {
            redeemRateItem = redeemRateItems.get(i);
            RVViewHolder holder = RVViewHolder.create(context, R.layout.item_sale_fee, linearLayout);
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_hold_period), redeemRateItem.getHoldDateDisplay());
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_raw_fee), redeemRateItem.getRawRateDisplay());
            linearLayout.addView(holder.getView());
        }
        AlertDialog alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(R.string.redempt_fee);
        alertDialog.setContentView(view);
        alertDialog.setSingleTextColorRes(R.color.brownGolden);
        alertDialog.setSingleTextRes(R.string.close);
        alertDialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        alertDialog.show(fm);
    }

    /**
     * 展示估算净值说明
     */
    public static void showEstimateNetWorthExplainDialog(Context context, AlertDialogView alertDialogView) {

        // All text comes from string resources; showing the dialog is left to the supplied
        // AlertDialogView.
        AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
        params.setTitle(context.getResources().getString(R.string.what_is_estimate_net_worth));
        params.setButtonTextColorRes(R.color.brownGolden);
        params.setButtonText(context.getResources().getString(R.string.known));
        params.setContent(context.getResources().getString(R.string.estimate_net_worth_explain_detail));
        alertDialogView.showSimpleAlertDialog(params);
    }


    /**
     * Code 1106 gets an inline alert. Each listed other code maps to a fixed information ID, and
     * the detail page for that ID is opened.
     */
    public static void showFundTypeDialog(Context context, String fundType, AlertDialogView alertDialogView) {
        if ("1106".equals(fundType)) {
            AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
            params.setContent(context.getResources().getString(R.string.fund_type_financial_explain));
            params.setButtonTextColorRes(R.color.brownGolden);
            params.setButtonText(context.getResources().getString(R.string.known));
            alertDialogView.showSimpleAlertDialog(params);
        } else {
            // 其他基金类型跳转到对应的资讯详情页
            String infoID = null;
            if ("1109".equals(fundType)) {
                infoID = "193729";
            } else if ("1105".equals(fundType)) {
                infoID = "197243";
            } else if ("1102".equals(fundType) || "1104".equals(fundType) || "1111".equals(fundType)) {
                infoID = "195865";
            } else if ("1101".equals(fundType)) {
                infoID = "195864";
            } else if ("1103".equals(fundType)) {
                infoID = "193730";
            } else if ("1110".equals(fundType)) {
                infoID = "193833";
            }
            // Unlisted codes leave infoID null; this check stops them before any activity is
            // started.
            if (StringUtil.isEmpty(infoID)) {
                return;
            }
            // The same ID is passed to newIntent both directly and inside the detail URL built by
            // UrlUtil.
            context.startActivity(InformationDetailActivity.newIntent(context, infoID, Uri.parse(UrlUtil.getInformationDetailUrl(infoID))));
        }
    }
}
