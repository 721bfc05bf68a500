/*
 * Shows the wallet's income summary and, when daily figures exist, a dated list of daily incomes
 * drawn as horizontal bars. convertData builds a summary cell whose binder also stores the
 * formatted unpaid income in mUnpaidIncome. The click handler on that cell passes this string on
 * when it opens UnPaidIncomeActivity. Daily rows are bound by IncomeDataBinder, which works out
 * the bar bounds once from all daily amounts in its constructor and then sizes each bar in
 * bindData.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.wallet;

import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.wallet.DailyIncomeBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.UnPaidIncomeActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WalletIncomeDetailPresenter;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ScreenUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WalletIncomeDetailFragment extends AbstractRVFragment<WalletIncomeDetailPresenter.IncomeDetailData, PullToRefreshContract.View<WalletIncomeDetailPresenter.IncomeDetailData>,
        WalletIncomeDetailPresenter> {

    /**
     * Set only while the summary cell binds and read by its click handler, so the value passed on
     * is the text from the latest bind.
     */
    private String mUnpaidIncome;


    public static WalletIncomeDetailFragment newInstance() {

        return new WalletIncomeDetailFragment();
    }

    @NonNull
    @Override
    protected WalletIncomeDetailPresenter onCreatePresenter() {
        return new WalletIncomeDetailPresenter();
    }



    @Override
    public List<Cell> convertData(WalletIncomeDetailPresenter.IncomeDetailData data) {

        List<Cell> dataList = new ArrayList<>();

        dataList.add(MultiCell.convert(R.layout.cell_wallet_income_detail_basic_info, data.getWalletAssetBean(), new DataBinder<WalletAssetsBean>() {
            @Override
            public void bindData(IViewHolder holder, WalletAssetsBean data) {
                BigDecimal totalIncome = data.getCoinpurseaccumulateearning();
                BigDecimal unPaidIncome = data.getCoinpurseundistributamount();
                holder.setText(R.id.tv_accumulated_income, totalIncome != null ? totalIncome.setScale(2, BigDecimal
                        .ROUND_HALF_UP).toString() : getString(R.string.invalid_data));

                // Rounded half up to two places, or invalid_data when null; the same string is
                // both shown and kept for the click.
                mUnpaidIncome = unPaidIncome != null ? unPaidIncome.setScale(2, BigDecimal.ROUND_HALF_UP).toString
                        () : getString(R.string.invalid_data);
                holder.setText(R.id.tv_unpaid_income, mUnpaidIncome);
                // Carry-over is total minus unpaid, rounded after subtracting: 12.346 minus 2.001
                // gives 10.345, which shows as 10.35. Any null input gives invalid_data.
                holder.setText(R.id.tv_carryover_income, totalIncome != null && unPaidIncome != null ? totalIncome
                        .subtract(unPaidIncome).setScale(2, BigDecimal.ROUND_HALF_UP).toString() : getString(R
                        .string.invalid_data));

                holder.setOnClickListener(R.id.ll_unpaid_income, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {

                        ApiFactory.getStatisticsApi().onEvent(mActivity, "yyb_unpaid_income");
                        startActivity(UnPaidIncomeActivity.newIntent(mActivity, mUnpaidIncome));
                    }
                });

            }
        }));

        // The section is gated on the numeric list, and the bar bounds come from those numbers,
        // while the rows themselves are drawn from getDailyIncomeBeans.
        if (!ListUtil.isEmpty(data.getDailyIncomeNums())) {

            // A fixed title cell with no binder comes before the rows.
            dataList.add(MultiCell.convert(R.layout.item_income_detail_title, "", null));

            List<DailyIncomeBean> dailyIncomeBeans = data.getDailyIncomeBeans();

            dataList.addAll(MultiCell.convert2(R.layout.cell_income_detail_item, dailyIncomeBeans, new IncomeDataBinder(data.getDailyIncomeNums())));
        }

        return dataList;
    }


    /**
     * Holds bar bounds that are fixed at construction; convertData makes a new instance on each
     * call, so the bounds follow the latest data.
     */
    class IncomeDataBinder implements DataBinder<DailyIncomeBean> {

        private double mMaxIncome = 0d;

        private double mMinIncome = 0d;

        /**
         * Field initializers run before the constructor body, so this value is ready when the
         * constructor uses it. It is both the width for zero income and the lower end of the
         * scale.
         */
        private double mDefaultWidth = DensityUtil.dp2px(mActivity, 150f);

        /**
         * Screen width minus 15dp on each side; the widest bar.
         */
        private double mMaxLength;

        /**
         * Width for the smallest income, placed in proportion between the default and maximum
         * widths. If mMaxLength were 990px and mDefaultWidth 450px, incomes 1 to 3 give 540 * 1 /
         * 3 + 450 = 630.
         */
        private double mMinLength;

        public IncomeDataBinder(List<Double> incomes) {

            // With no incomes the bounds stay 0, which later makes every bar the default width.
            if (!ListUtil.isEmpty(incomes)) {

                mMaxIncome = Collections.max(incomes);
                mMinIncome = Collections.min(incomes);
            }

            mMaxLength = ScreenUtil.getScreenWidth(mActivity) - DensityUtil.dp2px(mActivity, 15f) * 2;

            // When the largest income is 0 the ratio cannot be computed, so the default width is
            // used.
            mMinLength = mMaxIncome == 0 ? mDefaultWidth : (mMaxLength - mDefaultWidth) * mMinIncome /
                    mMaxIncome + mDefaultWidth;
        }

        @Override
        public void bindData(IViewHolder holder, DailyIncomeBean data) {
            RVViewHolder viewHolder = (RVViewHolder) holder;
            viewHolder.setText(R.id.tv_date,
                    DateUtil.toDayDate(data.getIncomeDate()));

            double dailyIncome = data.getDailyIncome();

            // Formatted with string_float_2; any nonzero value, negatives included, is then
            // wrapped in format_prefix_plus, while zero is shown bare.
            String dailyIncomeStr = String.format(getString(R.string.string_float_2), dailyIncome);

            viewHolder.setText(R.id.tv_income, dailyIncome != 0 ? String.format(getString(R.string.format_prefix_plus), dailyIncomeStr) : dailyIncomeStr);

            FrameLayout flIncomeItem = (FrameLayout) viewHolder.getView(R.id.fl_income_item);

            // Only adapter position 2 gets the gradient. With convertData's order, summary at 0
            // and title at 1, that is the first daily row.
            flIncomeItem.setBackgroundResource(viewHolder.getAdapterPosition() == 2 ? R.drawable
                    .common_gradient_style_bg : R.color.brownishGreyLight);


            // A zero maximum gives every bar the default width and avoids dividing by it below.
            if (mMaxIncome == 0) {
                flIncomeItem.getLayoutParams().width = (int) mDefaultWidth;
            } else {
                double defaultLength;
                // Zero income keeps the default width and the maximum fills mMaxLength, ahead of
                // either scaling rule.
                if (dailyIncome == 0) {
                    defaultLength = mDefaultWidth;
                } else if (dailyIncome == mMaxIncome) {
                    defaultLength = mMaxLength;
                } else if (mMinIncome <= mMaxIncome * (2f / 3)) {

                    // When the smallest income is at most two-thirds of the largest, widths scale
                    // linearly from mMinLength to mMaxLength. With incomes 1, 2 and 3 and the
                    // widths above, income 2 gives 630 + 360 * 1 / 2 = 810.
                    defaultLength = mMinLength + (mMaxLength - mMinLength) * (dailyIncome - mMinIncome) / (mMaxIncome - mMinIncome);

                } else {

                    // Otherwise the offset is measured from two-thirds of the maximum rather than
                    // from the minimum. With incomes 2.5 and 3, mMinLength is 900, so 2.5 maps to
                    // 900 + 90 * 3 * 0.5 / 3 = 945.
                    defaultLength = mMinLength + (mMaxLength - mMinLength) * 3 * (dailyIncome - mMaxIncome * (2f / 3)) / mMaxIncome;
                }

                // The cast truncates to whole pixels, and the existing layout params are changed
                // in place.
                flIncomeItem.getLayoutParams().width = (int) defaultLength;
            }
        }
    }
}
