/*
 * Shows one fund company's detail record as a single card in a list fragment. The fund code
 * travels from newInstance through the arguments into mFundCode in onCreate, and onCreatePresenter
 * hands that field to FundCompanyDetailInfoPresenter. If the presenter is created before onCreate
 * has read the arguments, it receives a null code. convertData maps the loaded bean onto the
 * card's text fields and shows the registered capital in units of ten thousand.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyDetailInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundCompanyDetailInfoPresenter;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CompanyDetailInfoFragment extends AbstractRVFragment<FundCompanyDetailInfoBean, PullToRefreshContract.View<FundCompanyDetailInfoBean>, FundCompanyDetailInfoPresenter> {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String FUND_CODE = "fund_code";
    private String mFundCode;

    public static CompanyDetailInfoFragment newInstance(String fundCode) {
        Bundle bundle = new Bundle();
        bundle.putString(FUND_CODE, fundCode);
        CompanyDetailInfoFragment fragment = new CompanyDetailInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fund code is read from the arguments, which are kept when the fragment
        // is restored from saved state.
        if(getArguments() != null) {
            mFundCode = getArguments().getString(FUND_CODE);
        }
    }



    @NonNull
    @Override
    protected FundCompanyDetailInfoPresenter onCreatePresenter() {
        // mFundCode is null when the fragment was built without the arguments that newInstance
        // sets.
        return new FundCompanyDetailInfoPresenter(mFundCode);
    }

    @Override
    public List<Cell> convertData(FundCompanyDetailInfoBean detailInfoBeans) {
        List<Cell> cellList = new ArrayList<>();
        // A null result gives an empty list instead of a card, so the list shows nothing rather
        // than failing inside the binder.
        if (null == detailInfoBeans) {
            return cellList;
        }
        // Exactly one cell is produced: the whole detail bean binds into a single layout.
        cellList.add(MultiCell.convert(R.layout.cell_fund_company_detail_info, detailInfoBeans, new DataBinder<FundCompanyDetailInfoBean>() {
            @Override
            public void bindData(IViewHolder holder, FundCompanyDetailInfoBean data) {
                // These text fields are set straight from the bean, with no empty checks.
                holder.setText(R.id.tv_company_complete_name, data.getInvestadvisorname())
                        .setText(R.id.tv_register_address, data.getRegaddr())
                        .setText(R.id.tv_office_address, data.getOfficeaddr())
                        .setText(R.id.tv_company_general_manager, data.getGeneralmanager());
                BigDecimal regCapital = data.getRegcapital();
                // divide(divisor, ROUND_HALF_UP) keeps regCapital's own scale. For example, 12345678
                // becomes 1235, and 12345678.00 becomes 1234.57. A null capital shows the invalid-data text.
                holder.setText(R.id.tv_company_capital, regCapital != null ?
                        String.format(getString(R.string.unit_ten_thousand_yuan), regCapital.divide(new BigDecimal(10000), BigDecimal.ROUND_HALF_UP).toString())
                        : getString(R.string.invalid_data));
                // Email and service line are likewise set as they come from the bean.
                holder.setText(R.id.tv_company_email, data.getEmail())
                        .setText(R.id.tv_company_phone, data.getServiceline());
            }
        }));
        return cellList;
    }
}
