/*
 * Lists each fund's undistributed income below a header that shows a total passed in at creation,
 * and ends with a fixed explanation cell. newInstance puts the total into the fragment arguments.
 * onCreate copies it into mUnpaidIncome only on first creation. The presenter supplies the fund
 * list, and convertData builds the header, one row per fund and then the explanation.
 */
package com.lormevio.fund.trade.gui.fragment.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.wallet.UnpaidIncomePresenter;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc:未分配收入列表页面
 */

public class UnpaidIncomeFragment
        extends AbstractRVFragment<List<UnpaidFundBean>,
        PullToRefreshContract.View<List<UnpaidFundBean>>,
        UnpaidIncomePresenter> {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String UNPAID_INCOME = "unpaid_income";

    @InstanceState
    private String mUnpaidIncome;


    /**
     * The total travels as a fragment argument rather than a constructor parameter, so it is
     * available through getArguments when the fragment is created.
     */
    public static UnpaidIncomeFragment newInstance(String unpaidIncome) {
        Bundle args = new Bundle();
        args.putString(UNPAID_INCOME, unpaidIncome);
        UnpaidIncomeFragment fragment = new UnpaidIncomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected UnpaidIncomePresenter onCreatePresenter() {
        return new UnpaidIncomePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When savedInstanceState is non-null the copy is skipped, so the arguments do not
        // overwrite the field's @InstanceState value.
        if (getArguments() != null && savedInstanceState == null) {
            mUnpaidIncome = getArguments().getString(UNPAID_INCOME);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
    }

    @Override
    public List<Cell> convertData(List<UnpaidFundBean> data) {
        List<Cell> cells = new ArrayList<>();
        // The header shows the stored string unchanged, which is null if the arguments had no
        // total.
        cells.add(MultiCell.convert(R.layout.cell_unpaid_income_head, mUnpaidIncome, new DataBinder<String>() {
            @Override
            public void bindData(IViewHolder viewHolder, String data) {
                viewHolder.setText(R.id.tv_unpaid_income, data);
            }
        }));
        cells.addAll(MultiCell.convert2(R.layout.cell_unpaid_fund_item, data, new DataBinder<UnpaidFundBean>() {
            @Override
            public void bindData(IViewHolder viewHolder, UnpaidFundBean data) {
                viewHolder.setText(R.id.tv_fund_name, data.getProductname());
                // Amounts are rounded to two decimals, half up: 1.005 shows as "1.01" and 2.344 as
                // "2.34". A null amount shows the invalid_data text instead.
                if (data.getUndistributamount() != null) {
                    viewHolder.setText(R.id.tv_unpaid_income, data.getUndistributamount().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                } else {
                    viewHolder.setText(R.id.tv_unpaid_income, getString(R.string.invalid_data));
                }
            }
        }));
        // The explanation cell is always last, even for an empty list, and has no binder.
        cells.add(MultiCell.convert(R.layout.cell_unpaid_income_explain, "", null));
        return cells;
    }
}
