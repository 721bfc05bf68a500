/*
 * Lists a bank's branches within one province and city, and filters them as the user types. The
 * arguments give the bank code, province, city, bank name, contact number and the modify flag.
 * onViewCreated pushes the code, province and city into the presenter and loads the first results
 * at once; after that, each text change sets the search name and refreshes again. Picking a branch
 * posts a BranchBankNameEvent and returns to either the bind card or the bank detail activity,
 * depending on the modify flag.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.bank.BranchBankBean;
import com.lormevio.fund.lib_dependence.event.BranchBankNameEvent;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BankDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.bank.ChooseCityBranchBankPresenter;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *      desc   : 城市支行
 * </pre>
 */
public class ChooseCityBranchBankFragment extends AbstractRVFragment<List<BranchBankBean>,
        PullToRefreshContract.View<List<BranchBankBean>>, ChooseCityBranchBankPresenter> {

    /**
     * Argument keys; newInstance and onCreate must agree on these strings.
     */
    private static final String BANK_CODE = "bank_code";
    private static final String PROVINCE_NAME = "province_name";
    private static final String CITY_NAME = "city_name";
    private static final String BANK_NAME = "bank_name";
    private static final String BANK_CONTACT = "bank_contact";
    private static final String IS_FROM_MODIFY = "is_from_modify";

    /**
     * Filled from the arguments in onCreate only when there is no saved state.
     */
    @InstanceState
    private String mBankCode;
    @InstanceState
    private String mProvinceName;
    @InstanceState
    private String mCityName;
    @InstanceState
    private String mBankContact;
    @InstanceState
    private String mBankName;
    @InstanceState
    private boolean isFromModify;

    @BindView(R.id.tv_city_name)
    TextView mTvCityName;
    @BindView(R.id.et_search)
    DeleteEditText mEtSearch;
    @BindView(R.id.tv_bank_contact)
    TextView mTvBankContact;

    /**
     * Stores every input in the arguments Bundle so a recreated fragment gets the same values.
     */
    public static ChooseCityBranchBankFragment newInstance(String code, String province, String city,
                                                           String contact, String bankName, boolean isFromModify) {
        Bundle bundle = new Bundle();
        bundle.putString(BANK_CODE, code);
        bundle.putString(PROVINCE_NAME, province);
        bundle.putString(CITY_NAME, city);
        bundle.putString(BANK_NAME, bankName);
        bundle.putString(BANK_CONTACT, contact);
        bundle.putBoolean(IS_FROM_MODIFY, isFromModify);
        ChooseCityBranchBankFragment fragment = new ChooseCityBranchBankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected ChooseCityBranchBankPresenter onCreatePresenter() {
        return new ChooseCityBranchBankPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_city_branch_bank;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Auto refresh is turned off; the first load is started explicitly in onViewCreated, after
        // the presenter has its bank code, province and city.
        setAutoRefresh(false);
        if (savedInstanceState == null && getArguments() != null) {
            mBankCode = getArguments().getString(BANK_CODE);
            mProvinceName = getArguments().getString(PROVINCE_NAME);
            mCityName = getArguments().getString(CITY_NAME);
            mBankContact = getArguments().getString(BANK_CONTACT);
            mBankName = getArguments().getString(BANK_NAME);
            isFromModify = getArguments().getBoolean(IS_FROM_MODIFY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the city name as a header and the contact line, formatted with the bank name first
        // and the contact number second.
        mTvCityName.setText(mCityName);
        mTvBankContact.setText(String.format(getString(R.string.bank_contact), mBankName, mBankContact));

        // These parameters must be set before refresh so the first query is limited to this bank,
        // province and city.
        getPresenter().setBankCode(mBankCode);
        getPresenter().setProvince(mProvinceName);
        getPresenter().setCity(mCityName);
        getPresenter().refresh();

        mEtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                getPresenter().setBankName(s.toString());
                getPresenter().refresh();
            }
        });
    }

    @Override
    public List<Cell> convertData(List<BranchBankBean> data) {
        // Rows reuse the province/city cell layout and show only the branch name.
        List<Cell> list = new ArrayList<>();
        list.addAll(MultiCell.convert2(R.layout.cell_bank_province_city, data, new DataBinder<BranchBankBean>() {
            @Override
            public void bindData(IViewHolder holder, final BranchBankBean data) {
                holder.setText(R.id.tv_province_city, data.getBankname())
                        .setOnClickListener(R.id.tv_province_city, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The event is posted before navigating. CLEAR_TOP with SINGLE_TOP
                                // then returns to the existing bind card or bank detail screen,
                                // keeping its state, and finishes the pick screens above it.
                                if (!isFromModify) {
                                    EventBus.getDefault().post(new BranchBankNameEvent(data.getBankname()));
                                    startActivity(BindBankCardActivity.newIntent(mActivity)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                } else {
                                    // The modify flow adds the join code to the event and returns
                                    // to bank detail instead of bind card.
                                    EventBus.getDefault().post(new BranchBankNameEvent(data.getBankname(),
                                            data.getJoincode()));
                                    startActivity(BankDetailActivity.newIntent(mActivity)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                }

                            }
                        });
            }
        }));
        return list;
    }

    @OnClick(R.id.tv_bank_contact)
    public void onViewClicked() {
        // Dials only when a contact number is present.
        if (!StringUtil.isEmpty(mBankContact)) {
            dial(mBankContact);
        }
    }
}
