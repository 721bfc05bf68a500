/*
 * Lets the user pick a branch bank within one province, either by tapping a city in a static list
 * or by typing a branch name to search. newInstance packs the bank code, province, contact and
 * bank names and a modify flag into arguments; onCreate copies them into fields, and onViewCreated
 * hands the code and province name to the presenter. Each non-empty search text triggers a
 * presenter refresh, and the results come back through convertData. Tapping a result posts a
 * BranchBankNameEvent and returns to either the bind-card or bank-detail screen, depending on the
 * modify flag.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.bank.BranchBankBean;
import com.lormevio.fund.trade.bean.bank.ProvinceBean;
import com.lormevio.fund.trade.event.BranchBankNameEvent;
import com.lormevio.fund.trade.gui.activity.mine.bank.BankDetailActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.ChooseCityBankActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.bank.ChooseProvinceBranchBankPresenter;
import com.lormevio.fund.trade.utils.SimpleTextWatcher;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseProvinceBranchBankFragment extends AbstractRVFragment<List<BranchBankBean>,
        PullToRefreshContract.View<List<BranchBankBean>>, ChooseProvinceBranchBankPresenter> {
    /**
     * Argument keys used by newInstance to write the bundle and by onCreate to read it back; the
     * two must stay in step.
     */
    private static final String BANK_CODE = "bank_code";
    private static final String PROVINCE_DATA = "province_data";
    private static final String BANK_CONTACT = "bank_contact";
    private static final String BANK_NAME = "bank_name";
    private static final String IS_FROM_MODIFY = "is_from_modify";
    @BindView(R.id.tv_province_name)
    TextView mTvProvinceName;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.et_search)
    DeleteEditText mEtSearch;
    @BindView(R.id.tv_bank_contact)
    TextView mTvBankContact;
    @InstanceState
    private String mBankContact;
    @InstanceState
    private String mBankCode;
    @InstanceState
    private ProvinceBean mProvinceBean;
    @InstanceState
    private String mBankName;
    @InstanceState
    private boolean isFromModify;

    /**
     * Builds the fragment with every value it needs passed as arguments rather than through a
     * constructor, so the values are still there when the fragment is recreated. province must not
     * be null, since onViewCreated and setupViews dereference it.
     */
    public static ChooseProvinceBranchBankFragment newInstance(String bankCode, ProvinceBean province, String bankContact,
                                                               String bankName, boolean isFromModify) {
        Bundle args = new Bundle();
        args.putString(BANK_CODE, bankCode);
        args.putParcelable(PROVINCE_DATA, province);
        args.putString(BANK_CONTACT, bankContact);
        args.putString(BANK_NAME, bankName);
        args.putBoolean(IS_FROM_MODIFY, isFromModify);
        ChooseProvinceBranchBankFragment fragment = new ChooseProvinceBranchBankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected ChooseProvinceBranchBankPresenter onCreatePresenter() {
        return new ChooseProvinceBranchBankPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_province_branch_bank;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the automatic refresh so that nothing loads until the user types a search
        // term.
        setAutoRefresh(false);
        // Arguments are copied only on first creation; when savedInstanceState is present, the
        // fields are left to the @InstanceState restore.
        if (savedInstanceState == null && getArguments() != null) {
            mBankCode = getArguments().getString(BANK_CODE);
            mProvinceBean = getArguments().getParcelable(PROVINCE_DATA);
            mBankContact = getArguments().getString(BANK_CONTACT);
            mBankName = getArguments().getString(BANK_NAME);
            isFromModify = getArguments().getBoolean(IS_FROM_MODIFY);
        }
    }

    /**
     * setupViews runs first so the city list and header exist before the presenter is configured
     * and the search listener is attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        getPresenter().setBankCode(mBankCode);
        getPresenter().setProvince(mProvinceBean.getName());
        mEtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String bankName = s.toString();
                // A non-empty query, for example "abc", hides the city list, stores the name on
                // the presenter and refreshes. Each keystroke issues a new refresh.
                if (bankName.length() > 0) {
                    mRvCity.setVisibility(View.GONE);
                    getPresenter().setBankName(bankName);
                    getPresenter().refresh();
                } else {
                    // An emptied search box clears the result rows and shows the city list again.
                    getAdapter().removeAll();
                    mRvCity.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fills the contact header and the province's city list. This list uses its own CellAdapter
     * set directly on mRvCity, separate from the result rows handled through getAdapter().
     */
    private void setupViews() {
        // The bank_contact string resource is formatted with the bank name first and the contact
        // second, so its placeholders must follow that order.
        mTvBankContact.setText(String.format(getString(R.string.bank_contact), mBankName, mBankContact));
        mRvCity.setLayoutManager(new LinearLayoutManager(mActivity));
        CellAdapter adapter = new CellAdapter(mActivity);
        mRvCity.setAdapter(adapter);

        mTvProvinceName.setText(mProvinceBean.getName());
        adapter.setDataList(MultiCell.convert2(R.layout.cell_bank_province_city, mProvinceBean.getCities(), new DataBinder<ProvinceBean.CityBean>() {
            @Override
            public void bindData(IViewHolder holder, final ProvinceBean.CityBean data) {
                holder.setText(R.id.tv_province_city, data.getName())
                        .setOnClickListener(R.id.tv_province_city, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A city tap opens the city-level chooser and forwards every value
                                // this screen was given, plus the tapped city's name.
                                startActivity(ChooseCityBankActivity.newIntent(mActivity, mBankCode, mProvinceBean.getName(),
                                        data.getName(), mBankContact, mBankName, isFromModify));
                            }
                        });
            }
        }));
    }

    /**
     * Turns the presenter's search results into one clickable row per branch, showing getBankname.
     * An empty list yields no rows.
     */
    @Override
    public List<Cell> convertData(List<BranchBankBean> branchBankList) {
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_bank_province_city, branchBankList, new DataBinder<BranchBankBean>() {
            @Override
            public void bindData(IViewHolder holder, final BranchBankBean bean) {
                holder.setText(R.id.tv_province_city, bean.getBankname())
                        .setOnClickListener(R.id.tv_province_city, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Outside the modify flow only the branch name is posted. In the
                                // modify flow the join code is posted as well, and the target
                                // becomes the bank-detail screen instead of the bind-card screen.
                                if (!isFromModify) {
                                    EventBus.getDefault().post(new BranchBankNameEvent(bean.getBankname()));
                                    // FLAG_ACTIVITY_CLEAR_TOP returns to an existing instance of
                                    // the target screen in the task and closes the chooser screens
                                    // stacked above it.
                                    startActivity(BindBankCardActivity.newIntent(mActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                } else {
                                    EventBus.getDefault().post(new BranchBankNameEvent(bean.getBankname(), bean.getJoincode()));
                                    startActivity(BankDetailActivity.newIntent(mActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                }
                            }
                        });
            }
        }));
        return cells;
    }

    /**
     * Tapping the contact line dials the contact value, but only when it is non-empty.
     */
    @OnClick(R.id.tv_bank_contact)
    public void onViewClicked() {
        if (!StringUtil.isEmpty(mBankContact)) {
            dial(mBankContact);
        }
    }
}
