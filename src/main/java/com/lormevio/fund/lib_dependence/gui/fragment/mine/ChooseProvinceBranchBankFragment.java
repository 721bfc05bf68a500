/*
 * Lets the user pick a bank branch within one province, either by choosing a city from the
 * province's city list or by searching branch names directly. The bank code, province, bank
 * contact, bank name and modify flag arrive as fragment arguments and are copied into fields in
 * onCreate. onViewCreated then fills the city list, gives the presenter the bank code and province
 * name, and watches the search box. A non-empty search term hides the city list and refreshes the
 * presenter with that name; the results come back through convertData as rows that return the
 * chosen branch. Clearing the box removes those results and shows the city list again.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.bank.BranchBankBean;
import com.lormevio.fund.lib_dependence.bean.bank.ProvinceBean;
import com.lormevio.fund.lib_dependence.event.BranchBankNameEvent;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BankDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.ChooseCityBankActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.bank.ChooseProvinceBranchBankPresenter;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：  选择省份支行
 */

public class ChooseProvinceBranchBankFragment extends AbstractRVFragment<List<BranchBankBean>,
        PullToRefreshContract.View<List<BranchBankBean>>, ChooseProvinceBranchBankPresenter> {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back,
     * so each value must use the same constant on both sides.
     */
    private static final String BANK_CODE = "bank_code";//银行码
    private static final String PROVINCE_DATA = "province_data";//省份数据
    private static final String BANK_CONTACT = "bank_contact";//开户行电话
    private static final String BANK_NAME = "bank_name";//开户行名称
    private static final String IS_FROM_MODIFY = "is_from_modify";//修改开户行

    @BindView(R.id.tv_province_name)
    TextView mTvProvinceName;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.et_search)
    DeleteEditText mEtSearch;
    @BindView(R.id.tv_bank_contact)
    TextView mTvBankContact;

    /**
     * Filled from the arguments only on a first creation; when onCreate gets a saved state the
     * arguments are not read again.
     */
    @InstanceState
    private String mBankCode;
    @InstanceState
    private ProvinceBean mProvinceBean;
    @InstanceState
    private String mBankContact;
    @InstanceState
    private String mBankName;
    @InstanceState
    private boolean isFromModify;

    /**
     * Packs all five values into the argument Bundle. The province bean must not be null, because
     * onViewCreated and setupViews call getName and getCities on it with no null check.
     */
    public static ChooseProvinceBranchBankFragment newInstance(String bankCode, ProvinceBean provinceBean,
                                                               String bankContact, String bankName, boolean isFromModify) {
        Bundle args = new Bundle();
        args.putString(BANK_CODE, bankCode);
        args.putParcelable(PROVINCE_DATA, provinceBean);
        args.putString(BANK_CONTACT, bankContact);
        args.putString(BANK_NAME, bankName);
        args.putBoolean(IS_FROM_MODIFY, isFromModify);
        ChooseProvinceBranchBankFragment fragment = new ChooseProvinceBranchBankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_province_branch_bank;
    }

    @NonNull
    @Override
    protected ChooseProvinceBranchBankPresenter onCreatePresenter() {
        return new ChooseProvinceBranchBankPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With automatic refresh off, the presenter is refreshed here only from the search
        // watcher, so no branch list loads until the user types.
        setAutoRefresh(false);
        // A missing arguments Bundle leaves every field at its default, with mProvinceBean null.
        if (savedInstanceState == null && getArguments() != null) {
            mBankCode = getArguments().getString(BANK_CODE);
            mProvinceBean = getArguments().getParcelable(PROVINCE_DATA);
            mBankContact = getArguments().getString(BANK_CONTACT);
            mBankName = getArguments().getString(BANK_NAME);
            isFromModify = getArguments().getBoolean(IS_FROM_MODIFY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews reads mProvinceBean and the contact fields, so onCreate must already have
        // filled them. The presenter's bank code and province are set before the watcher is added,
        // so the first search already carries both.
        setupViews();
        getPresenter().setBankCode(mBankCode);
        getPresenter().setProvince(mProvinceBean.getName());
        mEtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String branchName = s.toString();
                // Typing "中" gives length 1, so the city list is hidden and the presenter searches
                // with that name. Deleting back to an empty box instead empties the results
                // adapter and shows the cities again.
                if (branchName.length() > 0) {
                    mRvCity.setVisibility(View.GONE);
                    getPresenter().setBankName(branchName);
                    getPresenter().refresh();
                } else {
                    getAdapter().removeAll();
                    mRvCity.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.tv_bank_contact)
    public void onViewClicked() {//客服电话
        // Dials only when a contact number is present; tapping does nothing when it is null or
        // empty.
        if (!StringUtil.isEmpty(mBankContact))
            dial(mBankContact);
    }

    private void setupViews() {
        // The format string receives the bank name first and the contact number second.
        mTvBankContact.setText(String.format(getString(R.string.bank_contact), mBankName, mBankContact));
        mRvCity.setLayoutManager(new LinearLayoutManager(mActivity));
        // The city list gets its own new CellAdapter on mRvCity, separate from the adapter that
        // getAdapter() returns and that search results go into.
        CellAdapter adapter = new CellAdapter(mActivity);
        mRvCity.setAdapter(adapter);

        mTvProvinceName.setText(mProvinceBean.getName());
        // Builds one row per city of the province. Each row uses the same layout and text view id
        // as the branch search rows.
        adapter.setDataList(MultiCell.convert2(R.layout.cell_bank_province_city, mProvinceBean.getCities(),
                new DataBinder<ProvinceBean.CityBean>() {
                    @Override
                    public void bindData(IViewHolder holder, final ProvinceBean.CityBean data) {
                        holder.setText(R.id.tv_province_city, data.getName())
                                .setOnClickListener(R.id.tv_province_city, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {//选择城市
                                        // Forwards everything this screen received, plus the
                                        // tapped city's name, so the city screen can continue
                                        // either the binding flow or the modify flow.
                                        startActivity(ChooseCityBankActivity.newIntent(mActivity,
                                                mBankCode, mProvinceBean.getName(), data.getName(),
                                                mBankContact, mBankName, isFromModify));
                                    }
                                });
                    }
                }));
    }

    @Override
    public List<Cell> convertData(List<BranchBankBean> listData) {
        List<Cell> cellList = new ArrayList<>();
        cellList.addAll(MultiCell.convert2(R.layout.cell_bank_province_city, listData, new DataBinder<BranchBankBean>() {
            @Override
            public void bindData(IViewHolder holder, final BranchBankBean data) {
                holder.setText(R.id.tv_province_city, data.getBankname())
                        .setOnClickListener(R.id.tv_province_city, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//选择支行
                                // Binding flow posts the branch name only and returns to
                                // BindBankCardActivity. Modify flow also posts the join code and
                                // returns to BankDetailActivity. CLEAR_TOP finishes the screens
                                // stacked above the existing target, including this one, and
                                // SINGLE_TOP keeps that target instead of recreating it. The event is posted before the screen
                                // switch.
                                if (!isFromModify) {
                                    EventBus.getDefault().post(new BranchBankNameEvent(data.getBankname()));
                                    startActivity(BindBankCardActivity.newIntent(mActivity)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                } else {
                                    EventBus.getDefault().post(
                                            new BranchBankNameEvent(data.getBankname(), data.getJoincode()));
                                    startActivity(BankDetailActivity.newIntent(mActivity)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                }
                            }
                        });
            }
        }));
        return cellList;
    }

}
