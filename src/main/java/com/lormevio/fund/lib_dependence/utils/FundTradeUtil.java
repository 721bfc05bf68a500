/*
 * Checks fund sell and purchase amounts against limits carried by a FundSaleBaseInfoBean, a
 * FundPurchaseInfo and a PayTypeBean, and builds display data for fee lists and top-up hints. Each
 * can* method answers yes or no, and a parallel get*Tips method returns a localized message for
 * the first limit that fails, or null when nothing fails; the two sides check in similar but not
 * identical order. A missing or non-positive maximum is replaced by new
 * BigDecimal(Double.MAX_VALUE) so that it never blocks, and a missing minimum or minimum holding
 * usually becomes zero. Nothing is stored between calls.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.PurchaseRateItem;
import com.lormevio.fund.lib_dependence.bean.fund.RedeemRateItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FundTradeUtil {

    /**
     * 判断基金份额是否满足卖出条件
     *
     * @param fundInfoBean 基金信息
     * @param total        可用份额
     * @param saleNum      卖出份额
     * @return 是否可以卖出
     */
    public static boolean canSaleToYouyubao(@Nullable FundSaleBaseInfoBean fundInfoBean, @Nullable BigDecimal total, BigDecimal saleNum) {
        // A null bean or null total rejects the sale outright; saleNum itself is not null-checked,
        // so a null saleNum throws on the first compareTo.
        if (fundInfoBean == null || total == null) {
            return false;
        }
        // Selling more than the available shares is never allowed, whether the sale is full or
        // partial.
        if (saleNum.compareTo(total) > 0) {
            return false;
        }
        // The wallet top-up minimum and maximum apply to both full and partial sales, because they
        // come before the partial-only branch.
        BigDecimal minrecharge = fundInfoBean.getRechargeminentrust();//钱包账户最小申购金额
        BigDecimal bigDecimalMin = minrecharge == null ? new BigDecimal(0) : minrecharge;
        if (saleNum.compareTo(bigDecimalMin) < 0) {
            return false;
        }
        BigDecimal maxrecharge = fundInfoBean.getRechargemaxentrust();//钱包账户最大申购金额
        // A null or non-positive wallet maximum means no cap: 1.7976931348623157E308 is larger
        // than any real share amount.
        BigDecimal bigDecimalMax = maxrecharge == null || maxrecharge.compareTo(new BigDecimal(0)) <= 0 ? new BigDecimal(Double.MAX_VALUE) : maxrecharge;
        if (saleNum.compareTo(bigDecimalMax) > 0) {
            return false;
        }
        // The per-order minimum, maximum and minimum holding apply only to a partial sale; selling
        // exactly total skips them, so a holding below the order minimum can still be sold in
        // full.
        if (saleNum.compareTo(total) != 0) {
            BigDecimal min = fundInfoBean.getMinentrust();//最小申购金额
            BigDecimal bigDecimal = min == null ? new BigDecimal(0) : min;
            if (saleNum.compareTo(bigDecimal) < 0) {
                return false;
            }
            BigDecimal bigDecimalRemain;
            BigDecimal minholdshare = fundInfoBean.getMinholdshare();//最小保留份额
            BigDecimal bigDecimalMinHoldShare = minholdshare == null ? new BigDecimal(0) : minholdshare;
            // Example: total 1000, saleNum 950, minimum holding 100 gives a remainder of 50, which
            // is below 100, so the sale is rejected.
            bigDecimalRemain = total.subtract(saleNum);
            if (bigDecimalRemain.compareTo(bigDecimalMinHoldShare) < 0) {
                return false;
            }
            BigDecimal max = fundInfoBean.getMaxentrust();//最大申购金额
            BigDecimal bigDecimalM = max == null || max.compareTo(new BigDecimal(0)) <= 0 ? new BigDecimal(Double.MAX_VALUE) : max;
            if (saleNum.compareTo(bigDecimalM) > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the message for the first failing wallet-sale limit, or null when the sale passes; a
     * null return does not tell a caller which branch ran.
     */
    public static String getSaleToYouyubaoTips(Context context, FundSaleBaseInfoBean fundInfoBean, @Nullable BigDecimal total, BigDecimal saleNum) {
        if (fundInfoBean == null || total == null) {
            return null;
        }
        // Full-sale branch: only the wallet minimum and maximum are checked here, as in
        // canSaleToYouyubao.
        if (total.compareTo(saleNum) == 0) {
            BigDecimal minrecharge = fundInfoBean.getRechargeminentrust();//钱包账户最小申购金额
            if(minrecharge==null){
                minrecharge=new BigDecimal(0);
            }
            if (saleNum.compareTo(minrecharge) < 0) {
                return StringUtil.format(context, R.string.sale_share_can_not_less_than, minrecharge);
            }
            BigDecimal maxrecharge = fundInfoBean.getRechargemaxentrust();//钱包账户最大申购金额
            if(maxrecharge==null||maxrecharge.compareTo(new BigDecimal(0)) <= 0){
                maxrecharge=new BigDecimal(Double.MAX_VALUE);
            }
            // The cap becomes the smaller of total and the wallet maximum. Because saleNum equals
            // total here, the message shows only when the wallet maximum is below total; for
            // example, total 500 with maximum 300 reports 300.
            maxrecharge=total.compareTo(maxrecharge) <= 0?total:maxrecharge;
            if (saleNum.compareTo(maxrecharge) > 0) {
                return StringUtil.format(context, R.string.sale_share_can_not_more_than, maxrecharge);
            }
        } else {
            BigDecimal min = fundInfoBean.getMinentrust();//最小申购金额
            if (min == null) {
                min = new BigDecimal(0);
            }
            BigDecimal minrecharge = fundInfoBean.getRechargeminentrust();//钱包账户最小申购金额
            if(minrecharge==null){
                minrecharge=new BigDecimal(0);
            }
            // min1 is the larger of the order minimum and the wallet minimum, so one comparison
            // covers both lower bounds.
            BigDecimal min1= min.compareTo(minrecharge)>0?min:minrecharge;
            if (saleNum.compareTo(min1)<0) {
                // When the order minimum is the larger bound and total reaches the wallet minimum,
                // the partial-sale minimum is shown. Example: min 10, minrecharge 1, total 50,
                // saleNum 5 reports 10. In every other case the wallet minimum is shown.
                if(min.compareTo(minrecharge)> 0 && total.compareTo(minrecharge) >=0){
                    return StringUtil.format(context, R.string.part_sale_share_can_not_less_than, min);
                }else if(min.compareTo(minrecharge)> 0 && total.compareTo(minrecharge) <0){
                    return StringUtil.format(context, R.string.sale_share_can_not_less_than, minrecharge);
                }else if(min.compareTo(minrecharge)<= 0){
                    return StringUtil.format(context, R.string.sale_share_can_not_less_than, minrecharge);
                }
            }
            BigDecimal maxrecharge = fundInfoBean.getRechargemaxentrust();//钱包账户最大申购金额
            if(maxrecharge==null||maxrecharge.compareTo(new BigDecimal(0)) <= 0){
                maxrecharge=new BigDecimal(Double.MAX_VALUE);
            }
            // Capping by total means a saleNum above the holding also reports "more than", naming
            // total as the limit.
            maxrecharge=total.compareTo(maxrecharge) <= 0?total:maxrecharge;
            BigDecimal max = fundInfoBean.getMaxentrust();//最大申购金额
            if(max==null||max.compareTo(new BigDecimal(0)) <= 0){
                max=new BigDecimal(Double.MAX_VALUE);
            }
            // The effective cap is the smallest of total, the wallet maximum and the order
            // maximum. Example: total 800, wallet max 500, order max 300 gives 300.
            maxrecharge=maxrecharge.compareTo(max)<= 0?maxrecharge:max;
            if(saleNum.compareTo(maxrecharge)>0){
                return StringUtil.format(context, R.string.sale_share_can_not_more_than, maxrecharge);
            }
            BigDecimal minholdshare = fundInfoBean.getMinholdshare();//最小保留份额
            if (minholdshare == null) {
                minholdshare = new BigDecimal(0);
            }
            // The remainder check comes after the maximum check here, while canSaleToYouyubao
            // checks it before the order maximum; the verdict is the same, but the message reports
            // whichever failure comes first in this order.
            BigDecimal bigDecimalRemain = total.subtract(saleNum);
            if (bigDecimalRemain.compareTo(minholdshare) < 0) {
                return StringUtil.format(context, R.string.rest_share_and_min_hold_share, bigDecimalRemain, minholdshare);
            }
        }
        return null;
    }

    /**
     * Purchase checks run in this order: positive amount, wallet balance, fund minimum, fund
     * maximum, per-transaction limit, per-day limit. Any failure returns false.
     */
    public static boolean canPurchase(@Nullable FundPurchaseInfo fundPurchaseInfo, @Nullable PayTypeBean payTypeBean, BigDecimal purchaseNum) {
        if (fundPurchaseInfo == null || payTypeBean == null) {
            return false;
        }
        if (purchaseNum == null || purchaseNum.compareTo(new BigDecimal(0)) <= 0) {
            return false;
        }
        BigDecimal availableMoneyInCoinPurse = payTypeBean.getCoinPurseAmount();//获取零钱包可用余额
        // The wallet balance limits the amount only when the pay type string is "2" and a balance
        // is present; other pay types skip this check.
        if (availableMoneyInCoinPurse != null
                && "2".equals(payTypeBean.getPayType())
                && purchaseNum.compareTo(availableMoneyInCoinPurse) > 0) {
            return false;
        }
        BigDecimal min = fundPurchaseInfo.getMinEntrust();
        // A null minimum becomes Double.MIN_VALUE, the smallest positive double, so in practice
        // any positive amount passes; getPurchaseTips uses zero instead.
        BigDecimal bigDecimalMin = min == null ? new BigDecimal(Double.MIN_VALUE) : min;
        if (purchaseNum.compareTo(bigDecimalMin) < 0) {
            return false;
        }

        BigDecimal bigDecimalMax;
        BigDecimal maxEntrust = fundPurchaseInfo.getMaxEntrust();
        // A null or non-positive fund maximum means no fund cap.
        bigDecimalMax = maxEntrust == null || maxEntrust.compareTo(new BigDecimal(0)) <= 0 ? new BigDecimal(Double.MAX_VALUE) : maxEntrust;
        if (purchaseNum.compareTo(bigDecimalMax) > 0) {
            return false;
        }

        BigDecimal maxAmount = payTypeBean.getMaxAmount();
        maxAmount = maxAmount == null ? new BigDecimal(Double.MAX_VALUE) : maxAmount;
        if (purchaseNum.compareTo(maxAmount) > 0) {
            return false;
        }

        BigDecimal perDayAndPersonUp = payTypeBean.getPerDayAndPersonUp();
        perDayAndPersonUp = perDayAndPersonUp == null ? new BigDecimal(Double.MAX_VALUE) : perDayAndPersonUp;
        if (purchaseNum.compareTo(perDayAndPersonUp) > 0) {
            return false;
        }

        return true;
    }

    /**
     * Unlike canPurchase, this method does not reject a null, zero or negative amount; a null
     * purchaseNum throws at the first comparison it reaches.
     */
    public static String getPurchaseTips(Context context, @Nullable FundPurchaseInfo fundPurchaseInfo, @Nullable PayTypeBean payTypeBean, BigDecimal purchaseNum) {
        if (fundPurchaseInfo == null || payTypeBean == null) {
            return null;
        }
        BigDecimal availableMoneyInCoinPurse = payTypeBean.getCoinPurseAmount();//获取零钱包可用余额
        if (availableMoneyInCoinPurse != null
                && "2".equals(payTypeBean.getPayType())
                && purchaseNum.compareTo(availableMoneyInCoinPurse) > 0) {
            return StringUtil.format(context, R.string.buy_can_not_more_than, availableMoneyInCoinPurse);
        }

        BigDecimal min = fundPurchaseInfo.getMinEntrust();//最小申购金额
        // With no fund minimum, zero is the floor, so only negative amounts get the "less than"
        // message.
        if (min == null) {
            min = new BigDecimal(0);
        }
        if (purchaseNum.compareTo(min) < 0) {
            return StringUtil.format(context, R.string.buy_can_not_less_than, min);
        }

        BigDecimal max = fundPurchaseInfo.getMaxEntrust();//限购金额
        if (max == null || max.compareTo(new BigDecimal(0)) <= 0) {
            max = new BigDecimal(Double.MAX_VALUE);
        }
        if (purchaseNum.compareTo(max) > 0) {
            return StringUtil.format(context, R.string.buy_can_not_tall_than, max);
        }
        BigDecimal maxAmount = payTypeBean.getMaxAmount();//单笔限额
        if (maxAmount == null) {
            maxAmount = new BigDecimal(Double.MAX_VALUE);
        }
        if (purchaseNum.compareTo(maxAmount) > 0) {
            return StringUtil.format(context, R.string.buy_can_not_tall_than, maxAmount);
        }

        BigDecimal perDayAndPersonUp = payTypeBean.getPerDayAndPersonUp();//单日限额
        if (perDayAndPersonUp == null) {
            perDayAndPersonUp = new BigDecimal(Double.MAX_VALUE);
        }
        if (purchaseNum.compareTo(perDayAndPersonUp) > 0) {
            return StringUtil.format(context, R.string.buy_can_not_tall_than, perDayAndPersonUp);
        }
        return null;
    }

    /**
     * 判断基金份额是否满足卖出条件
     *
     * @param fundInfoBean 基金信息
     * @param total        可用份额
     * @param saleNum      卖出份额
     * @return 是否可以卖出
     */
    public static boolean canSaleToBankCard(@Nullable FundSaleBaseInfoBean fundInfoBean, @Nullable BigDecimal total, BigDecimal saleNum) {
        // Same checks as canSaleToYouyubao without the wallet top-up limits: a full sale of
        // exactly total always passes once total is known.
        if (fundInfoBean == null || total == null) {
            return false;
        }
        if (saleNum.compareTo(total) > 0) {
            return false;
        }
        // The partial-sale checks go minimum, remaining holding, then maximum, matching the order
        // of getSaleToBankCardTips.
        if (saleNum.compareTo(total) != 0) {
            BigDecimal min = fundInfoBean.getMinentrust();//最小申购金额
            BigDecimal bigDecimal = min == null ? new BigDecimal(0) : min;
            if (saleNum.compareTo(bigDecimal) < 0) {
                return false;
            }
            BigDecimal bigDecimalRemain;
            BigDecimal minholdshare = fundInfoBean.getMinholdshare();//最小保留份额
            BigDecimal bigDecimalMinHoldShare = minholdshare == null ? new BigDecimal(0) : minholdshare;
            bigDecimalRemain = total.subtract(saleNum);
            if (bigDecimalRemain.compareTo(bigDecimalMinHoldShare) < 0) {
                return false;
            }
            BigDecimal max = fundInfoBean.getMaxentrust();//最大申购金额
            BigDecimal bigDecimalM = max == null || max.compareTo(new BigDecimal(0)) <= 0 ? new BigDecimal(Double.MAX_VALUE) : max;
            if (saleNum.compareTo(bigDecimalM) > 0) {
                return false;
            }
        }
        return true;
    }

    public static String getSaleToBankCardTips(Context context, FundSaleBaseInfoBean fundInfoBean, @Nullable BigDecimal total, BigDecimal saleNum) {
        if (fundInfoBean == null || total == null) {
            return null;
        }
        // A saleNum above total reaches this branch too; it then usually fails the holding check
        // with a negative remainder, for example -20 against 0.
        if (saleNum.compareTo(total) != 0) {
            BigDecimal min = fundInfoBean.getMinentrust();//最小申购金额
            if (min == null) {
                min = new BigDecimal(0);
            }
            if (saleNum.compareTo(min) < 0) {
                return StringUtil.format(context, R.string.part_sale_share_can_not_less_than, min);
            }
            BigDecimal minholdshare = fundInfoBean.getMinholdshare();//最小保留份额
            if (minholdshare == null) {
                minholdshare = new BigDecimal(0);
            }
            BigDecimal bigDecimalRemain = total.subtract(saleNum);
            if (bigDecimalRemain.compareTo(minholdshare) < 0) {
                return StringUtil.format(context, R.string.rest_share_and_min_hold_share, bigDecimalRemain, minholdshare);
            }
            BigDecimal max = fundInfoBean.getMaxentrust();//最大申购金额
            if (max == null || max.compareTo(new BigDecimal(0)) <= 0) {
                max = new BigDecimal(Double.MAX_VALUE);
            }
            if (saleNum.compareTo(max) > 0) {
                return StringUtil.format(context, R.string.sale_share_can_not_more_than, max);
            }
        }
        return null;
    }

    /**
     * Plain string concatenation, so a null part becomes the text "null": ("123", "2") gives
     * "123-2", and (null, "2") gives "null-2".
     */
    public static String getPayTypeUniqueKey(@Nullable String bankId, @Nullable String payType) {
        return bankId + "-" + payType;
    }

    /**
     * True for 10000 to 100000000, both ends included: 9999 gives false, 10000 gives true,
     * 100000001 gives false. A null amount throws.
     */
    public static boolean shouldShowChinese(BigDecimal amount) {
        return amount.compareTo(new BigDecimal(10000)) >= 0 && amount.compareTo(new BigDecimal(100000000)) <= 0;
    }

    /**
     * Returns the list passed in, changed in place, or a new one-item list when it is null or
     * empty, so the result is never null.
     */
    @NonNull
    public static List<PurchaseRateItem> fixPurchaseRateList(Context mContext, @Nullable List<PurchaseRateItem> fundPurchaseRateList) {
        if (fundPurchaseRateList == null || fundPurchaseRateList.isEmpty()) {
            fundPurchaseRateList = new ArrayList<>();
            PurchaseRateItem item = new PurchaseRateItem();
            item.setRawRateDisplay(StringUtil.format(mContext, R.string.string_orange, mContext.getResources().getString(R.string.fee_zero)));
            fundPurchaseRateList.add(item);
        }
        // A lone item with no rate or a zero rate is shown as a zero fee and its money range is
        // cleared. This also covers the placeholder item created above. Lists of two or more are
        // left untouched.
        if (fundPurchaseRateList.size() == 1) {
            PurchaseRateItem purchaseRateItem = fundPurchaseRateList.get(0);
            BigDecimal rawRate = purchaseRateItem.getRawRate();
            if (rawRate == null || rawRate.compareTo(BigDecimal.ZERO) == 0) {
                purchaseRateItem.setRawRateDisplay(StringUtil.format(mContext, R.string.string_orange, mContext.getResources().getString(R.string.fee_zero)));
                purchaseRateItem.setMoneyDisplay(null);
            }
        }
        return fundPurchaseRateList;
    }

    /**
     * Same as fixPurchaseRateList, but for sell-fee items; a lone zero-rate item has its
     * holding-period text cleared instead of a money range.
     */
    @NonNull
    public static List<RedeemRateItem> fixRedeemRateList(Context mContext, List<RedeemRateItem> fundSaleRateList) {
        if (fundSaleRateList == null || fundSaleRateList.isEmpty()) {
            fundSaleRateList = new ArrayList<>();
            RedeemRateItem item = new RedeemRateItem();
            item.setRawRateDisplay(StringUtil.format(mContext, R.string.string_orange, mContext.getResources().getString(R.string.fee_zero)));
            fundSaleRateList.add(item);
        }
        // Only single-item lists are changed, and the existing item is modified rather than
        // copied.
        if (fundSaleRateList.size() == 1) {
            RedeemRateItem redeemRateItem = fundSaleRateList.get(0);
            BigDecimal rawRate = redeemRateItem.getRawRate();
            if (rawRate == null || rawRate.compareTo(BigDecimal.ZERO) == 0) {
                redeemRateItem.setRawRateDisplay(StringUtil.format(mContext, R.string.string_orange, mContext.getResources().getString(R.string.fee_zero)));
                redeemRateItem.setHoldDateDisplay(null);
            }
        }
        return fundSaleRateList;
    }

    /**
     * Returns the first item whose isEnableForBankCard is true, in list order, or null when the
     * list is empty or no item qualifies.
     */
    @Nullable
    public static PayTypeBean getDefaultPayType(List<PayTypeBean> bankList) {
        if (ListUtil.isEmpty(bankList)) {
            return null;
        }
        for (PayTypeBean bankItem : bankList) {
            if (bankItem.isEnableForBankCard()) {//绑定支持快捷的银行卡作为默认支付方式
                return bankItem;
            }
        }
        return null;
    }

    /**
     * Picks one fixed hint string by the first threshold the amount is strictly below; a null
     * amount gets the invalid-data text.
     */
    public static String getChooseRechargeMoneyTips(Context context, BigDecimal amount) {
        if (amount == null) {
            return context.getResources().getString(R.string.invalid_data);
        }
        // The thresholds rise, so each later check implies all earlier ones failed. For example,
        // 95 passes 8 through 75 and returns the less-than-100 string, and exactly 100 falls to
        // the less-than-150 string.
        if (amount.compareTo(new BigDecimal(8)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_8);
        }
        if (amount.compareTo(new BigDecimal(12)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_12);
        }
        if (amount.compareTo(new BigDecimal(20)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_20);
        }
        if (amount.compareTo(new BigDecimal(30)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_30);
        }
        if (amount.compareTo(new BigDecimal(50)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_50);
        }
        if (amount.compareTo(new BigDecimal(75)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_75);
        }
        if (amount.compareTo(new BigDecimal(100)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_100);
        }
        if (amount.compareTo(new BigDecimal(150)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_150);
        }
        if (amount.compareTo(new BigDecimal(250)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_250);
        }
        if (amount.compareTo(new BigDecimal(350)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_350);
        }
        if (amount.compareTo(new BigDecimal(450)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_450);
        }
        if (amount.compareTo(new BigDecimal(500)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_500);
        }
        if (amount.compareTo(new BigDecimal(760)) < 0) {
            return context.getResources().getString(R.string.recharge_money_tips_less_than_760);
        }
        return context.getResources().getString(R.string.recharge_money_tips_more_than_760);
    }

    /**
     * Returns the larger of the argument and 100, with null treated as below 100: null gives 100,
     * 80 gives 100, and 300 gives 300.
     */
    public static BigDecimal computeYouyubaoMinRechargeMoney(BigDecimal maxEntrustBigDecimal) {
        BigDecimal base = new BigDecimal(100);
        if (maxEntrustBigDecimal != null && maxEntrustBigDecimal.compareTo(base) >= 0) {
            return maxEntrustBigDecimal;
        }
        return base;
    }
}
