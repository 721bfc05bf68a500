/*
 * Shows a fund company's detail information as a single cell. newInstance puts the fund code in
 * the arguments, and onCreate copies it into mFundCode. FundCompanyDetailInfoPresenter is built
 * from that field, so the field must be read before onCreatePresenter runs. The loaded bean
 * becomes one cell_fund_company_detail_info row filled with names, addresses, manager, capital and
 * contact details.
 */
package com.lormevio.fund.trade.gui.fragment.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.FundCompanyDetailInfoBean;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundCompanyDetailInfoPresenter;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CompanyDetailInfoFragment extends AbstractRVFragment<FundCompanyDetailInfoBean, PullToRefreshContract.View<FundCompanyDetailInfoBean>, FundCompanyDetailInfoPresenter> {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String FUND_CODE = "fund_code";
    private String mFundCode;

    public static CompanyDetailInfoFragment newInstance(String fundCode) {
        Bundle args = new Bundle();
        args.putString(FUND_CODE, fundCode);
        CompanyDetailInfoFragment fragment = new CompanyDetailInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The fund code is read from the arguments, which are kept when the fragment is
            // restored.
            if (savedInstanceState == null || mFundCode == null) {
                mFundCode = getArguments().getString(FUND_CODE);
            }
        }
    }

    @NonNull
    @Override
    protected FundCompanyDetailInfoPresenter onCreatePresenter() {
        // mFundCode is passed as it stands, so a fragment created without arguments gives the
        // presenter a null code.
        return new FundCompanyDetailInfoPresenter(mFundCode);
    }

    @Override
    public List<Cell> convertData(FundCompanyDetailInfoBean data) {
        List<Cell> cells = new ArrayList<>();
        // Null data yields an empty list, so no cell is shown.
        if (data == null)
            return cells;
        cells.add(MultiCell.convert(R.layout.cell_fund_company_detail_info, data, new DataBinder<FundCompanyDetailInfoBean>() {
            @Override
            public void bindData(IViewHolder holder, FundCompanyDetailInfoBean data) {
                //公司全称
                holder.setText(R.id.tv_company_complete_name, data.getInvestadvisorname());
                holder.setText(R.id.tv_register_address, data.getRegaddr());
                holder.setText(R.id.tv_office_address, data.getOfficeaddr());
                holder.setText(R.id.tv_company_general_manager, data.getGeneralmanager());                               //总经理
                BigDecimal regCapital = data.getRegcapital();
                // The capital is divided by 10000 and formatted into the unit_ten_thousand_yuan
                // string, and a null capital shows invalid_data instead. The 4 is the rounding
                // mode ROUND_HALF_UP, and the quotient keeps regCapital's scale. So 150000000
                // gives 15000, and 12345.67 gives 1.23.
                holder.setText(R.id.tv_company_capital,
                        regCapital != null ? String.format(getString(R.string.unit_ten_thousand_yuan),
                                regCapital.divide(new BigDecimal(10000), 4).toString())
                                : getString(R.string.invalid_data));                                                     //公司注册资本
                holder.setText(R.id.tv_company_email, data.getEmail());
                holder.setText(R.id.tv_company_phone, data.getServiceline());
            }
        }));
        return cells;
    }
}
