/*
 * Shows accumulated, undistributed and carried-over wallet income, then, when daily figures exist,
 * a title and one bar row per day whose width scales with that day's income. The summary binder
 * stores the formatted undistributed amount in mUnpaidIncome. The summary's click handler then
 * passes that value to UnPaidIncomeActivity. The day rows use an IncomeDataBinder built from the
 * daily income numbers. Its constructor fixes the minimum and maximum income and the bar lengths
 * once per load, and bindData maps each day's income to a width.
 */
package com.lormevio.fund.trade.gui.fragment.wallet;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.wallet.DailyIncomeBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetBean;
import com.lormevio.fund.trade.gui.activity.wallet.UnPaidIncomeActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.wallet.WalletIncomeDetailPresenter;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ScreenUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc:钱包收益详情页面
 */

public class WalletIncomeDetailFragment extends AbstractRVFragment<WalletIncomeDetailPresenter.IncomeDetailData,
        PullToRefreshContract.View<WalletIncomeDetailPresenter.IncomeDetailData>,
        WalletIncomeDetailPresenter> {

    /**
     * Written while the summary cell binds and read when it is clicked. It is null until the first
     * bind.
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
        List<Cell> cellList = new ArrayList<>();
        cellList.add(MultiCell.convert(R.layout.cell_wallet_income_detail_basic_info,
                data.getWalletAssetBean(), new DataBinder<WalletAssetBean>() {
                    @Override
                    public void bindData(IViewHolder viewHolder, WalletAssetBean data) {
                        BigDecimal cumulativeIncome = data.getCoinpurseaccumulateearning();
                        BigDecimal unpaidIncome = data.getCoinpurseundistributamount();
                        viewHolder.setText(R.id.tv_accumulated_income, cumulativeIncome != null ? cumulativeIncome.setScale(2, BigDecimal.ROUND_HALF_UP).toString() : getString(R.string.invalid_data));
                        // The same formatted string is both displayed and kept for the click
                        // handler, so the next screen shows exactly what this one showed.
                        mUnpaidIncome = unpaidIncome != null ? unpaidIncome.setScale(2, BigDecimal.ROUND_HALF_UP).toString() : getString(R.string.invalid_data);
                        viewHolder.setText(R.id.tv_unpaid_income, mUnpaidIncome);
                        // Carried-over income is accumulated minus undistributed. For example,
                        // 120.50 - 3.20 gives "117.30". If either value is missing, it shows the
                        // invalid_data text.
                        viewHolder.setText(R.id.tv_carryover_income, (cumulativeIncome != null && unpaidIncome != null) ? cumulativeIncome.subtract(unpaidIncome).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                                : getString(R.string.invalid_data));
                        // The listener reads mUnpaidIncome when it is clicked, not when it is
                        // bound, so it passes the latest bound value.
                        viewHolder.setOnClickListener(R.id.ll_unpaid_income, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ApiFactory.getStatisticsApi().onEvent(mActivity, "yyb_unpaid_income");
                                startActivity(UnPaidIncomeActivity.newIntent(mActivity, mUnpaidIncome));
                            }
                        });
                    }
                }));
        // The title and day rows appear only when getDailyIncomeNums is non-empty. The rows come
        // from getDailyIncomeBeans, a separate list, while the scale comes from the numbers.
        if (!ListUtil.isEmpty(data.getDailyIncomeNums())) {
            cellList.add(MultiCell.convert(R.layout.item_income_detail_title, "", null));
            cellList.addAll(MultiCell.convert2(R.layout.cell_income_detail_item,
                    data.getDailyIncomeBeans(), new IncomeDataBinder(data.getDailyIncomeNums())));
        }
        return cellList;
    }


    /**
     * An inner class, because it needs the fragment's mActivity and getString.
     */
    class IncomeDataBinder implements DataBinder<DailyIncomeBean> {

        private double mMaxIncome;
        private double mMinIncome;
        private double mDefaultWidth;
        private double mMaxLength;
        private double mMinLength;

        /**
         * All lengths are in pixels. For example, at 3x density the default width is 450 and on a
         * 1080-wide screen the maximum is 1080 - 90 = 990. With incomes from 1 to 3, mMinLength =
         * 450 + 540 * 1/3 = 630.
         */
        public IncomeDataBinder(List<Double> incomeNums) {
            mMaxIncome = 0;
            mMinIncome = 0;
            mDefaultWidth = DensityUtil.dp2px(mActivity, 150);
            //最大长度，屏幕宽度减去边距
            mMaxLength = ScreenUtil.getScreenWidth(mActivity) - 2 * DensityUtil.dp2px(mActivity, 15);
            // For an empty or null list, both extremes stay 0, so mMinLength falls back to the
            // default width and no division by zero happens.
            if (!ListUtil.isEmpty(incomeNums)) {
                mMaxIncome = Collections.max(incomeNums);
                mMinIncome = Collections.min(incomeNums);
            }
            //最小长度
            mMinLength = (mMaxIncome == 0) ? mDefaultWidth : mDefaultWidth + (mMaxLength - mDefaultWidth) * mMinIncome / mMaxIncome;
        }


        /**
         * 规则如下：
         * 收益为0时，统一显示默认最短宽度
         * 收益不为0时，规则如下：
         * X：代表当日收益金额
         * Xmax：代表收益金额最大值；
         * Xmin：代表收益金额最小值；
         * Wd：代表默认宽度；
         * Wmin：代表最小长度，Wmin = Wd+（Wmax - Wd）*Xmin/Xmax；
         * Wmax：代表最长长度；
         * 当X= Xmax时，Wt  =    Wmax
         * （1）若Xmin<= 2/3 Xmax，则：Wt =    Wmin+（Wmax - Wmin）*（X-Xmin）/（Xmax-Xmin）
         * （2）若Xmin> 2/3Xmax，则：Wt =    Wmin+ (Wmax - Wmin) *（X-2/3Xmax）*3 / Xmax
         */
        @Override
        public void bindData(IViewHolder viewHolder, DailyIncomeBean data) {

            // The cast gives access to getAdapterPosition, which IViewHolder is not used for here.
            RVViewHolder holder = (RVViewHolder) viewHolder;
            holder.setText(R.id.tv_date, DateUtil.toDayDate(data.getIncomeDate()));
            double income = data.getDailyIncome();
            // Every non-zero income, positive or negative, goes through format_prefix_plus. Zero
            // is shown as the bare two-decimal string.
            String incomeStr = String.format(getString(R.string.string_float_2), income);
            holder.setText(R.id.tv_income, income != 0 ? String.format(
                    getString(R.string.format_prefix_plus), incomeStr) : incomeStr);
            FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.fl_income_item);
            // Only the row at adapter position 2 gets the gradient background, which is the first
            // day row when the summary and title come before it. The other rows are grey.
            frameLayout.setBackgroundResource(
                    holder.getAdapterPosition() == 2 ? R.drawable.common_gradient_style_bg : R.color.brownishGreyLight);
            // Every row is re-measured on each bind, so recycled views never keep a previous
            // width.
            if (mMaxIncome == 0) {//最大收益为0时，统一显示默认宽度
                frameLayout.getLayoutParams().width = (int) (mDefaultWidth);
            } else {
                // Worked example with incomes from 1 to 3 and mMinLength 630. An income of 2 uses
                // rule (1): 630 + 360 * 1/2 = 810. With incomes from 2.5 to 3, mMinLength is 900,
                // and 2.75 uses rule (2): 900 + 3 * 90 * 0.75 / 3 = 967.5.
                double width = income == 0 ? mDefaultWidth : (income == mMaxIncome) ? mMaxLength
                        : (mMinIncome <= mMaxIncome * (2f / 3))
                        ? mMinLength + (mMaxLength - mMinLength) * (income - mMinIncome) / (mMaxIncome - mMinIncome) :
                        mMinLength + 3 * (mMaxLength - mMinLength) * (income - mMaxIncome * (2f / 3)) / mMaxIncome;
                // The int cast truncates, so 967.5 becomes 967. The layout params are changed in
                // place.
                frameLayout.getLayoutParams().width = (int) (width);
            }
        }
    }
}
