/*
 * Shows the unpaid income of each fund under a header that displays a total string passed in when
 * the fragment is created. newInstance stores that string in the arguments, and onCreate copies it
 * into a field. convertData then places the string in a head cell, followed by one row per fund
 * and a fixed explanation cell.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.UnpaidIncomePresenter;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UnpaidIncomeFragment extends AbstractRVFragment<List<UnpaidFundBean>, PullToRefreshContract.View<List<UnpaidFundBean>>,
        UnpaidIncomePresenter> {

    private static final String UNPAID_INCOME = "unpaid_income";
    /**
     * Already-formatted text that is displayed as is; it is not parsed or recomputed here.
     */
    @InstanceState
    private String mUnpaidIncome;

    public static UnpaidIncomeFragment newInstance(String unpaidIncome) {
        Bundle bundle = new Bundle();
        bundle.putString(UNPAID_INCOME, unpaidIncome);
        UnpaidIncomeFragment fragment = new UnpaidIncomeFragment();
        fragment.setArguments(bundle);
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
        // Arguments are read only on first creation. When a saved state exists, the field is not
        // reset from the arguments and is left to the @InstanceState handling.
        if (getArguments() != null && savedInstanceState == null) {
            mUnpaidIncome = getArguments().getString(UNPAID_INCOME);
        }
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
    }

    @Override
    public List<Cell> convertData(List<UnpaidFundBean> list) {
        List<Cell> dataList = new ArrayList<>();
        // The head cell shows mUnpaidIncome unchanged, so a null value reaches setText as null.
        dataList.add(MultiCell.convert(R.layout.cell_unpaid_income_head, mUnpaidIncome, new DataBinder<String>() {
            @Override
            public void bindData(IViewHolder holder, String data) {
                holder.setText(R.id.tv_unpaid_income, data);
            }
        }));
        dataList.addAll(MultiCell.convert2(R.layout.cell_unpaid_fund_item, list, new DataBinder<UnpaidFundBean>() {
            @Override
            public void bindData(IViewHolder holder, UnpaidFundBean bean) {
                holder.setText(R.id.tv_fund_name, bean.getProductname());
                // Amounts are rounded half up to two places, so 1.235 shows as 1.24 and 1.234 as
                // 1.23; a null amount shows the invalid_data text instead.
                if (bean.getUndistributamount() != null) {
                    holder.setText(R.id.tv_unpaid_income, bean.getUndistributamount().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                } else {
                    holder.setText(R.id.tv_unpaid_income, getString(R.string.invalid_data));
                }

            }
        }));

        // The explanation cell has no binder and comes after the fund rows.
        dataList.add(MultiCell.convert(R.layout.cell_unpaid_income_explain, "", null));

        return dataList;
    }
}
