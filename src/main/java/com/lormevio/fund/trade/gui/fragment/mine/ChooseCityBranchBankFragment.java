/*
 * Lists the branches of one bank within one province and city, filtered by the text typed in the
 * search box. The arguments bring the bank code, province, city, bank name and contact number;
 * these are kept in instance-state fields, shown in the header and passed to
 * ChooseCityBranchBankPresenter before the first refresh. Every edit to the search text resets the
 * presenter's bank name and refreshes again, and convertData turns each result into a row. Tapping
 * a row posts a BranchBankNameEvent on EventBus and brings back either BindBankCardActivity or
 * BankDetailActivity, depending on isFromModify.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.bank.BranchBankBean;
import com.lormevio.fund.trade.event.BranchBankNameEvent;
import com.lormevio.fund.trade.gui.activity.mine.bank.BankDetailActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.bank.ChooseCityBranchBankPresenter;
import com.lormevio.fund.trade.utils.SimpleTextWatcher;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市的开户银行
 */
public class ChooseCityBranchBankFragment extends AbstractRVFragment<List<BranchBankBean>, PullToRefreshContract.View<List<BranchBankBean>>, ChooseCityBranchBankPresenter> {

    /**
     * Bundle keys shared by newInstance and onCreate; they carry no meaning beyond that.
     */
    private static final String BANK_CODE = "bank_code";
    private static final String PROVINCE_NAME = "province_name";
    private static final String CITY_NAME = "city_name";
    private static final String BANK_CONTACT = "bank_contact";
    private static final String BANK_NAME = "bank_name";
    private static final String IS_FROM_MODIFY = "is_from_modify";

    @BindView(R.id.tv_city_name)
    TextView mTvCityName;
    @BindView(R.id.et_search)
    DeleteEditText mEtSearch;
    @BindView(R.id.tv_bank_contact)
    TextView mTvBankContact;

    /**
     * Province and city can be the same name, which is how ChooseBranchBankFragment opens
     * ChooseCityBankActivity for its four special names.
     */
    public static ChooseCityBranchBankFragment newInstance(String bankCode, String provinceName, String cityName
            , String bankContact, String bankName,boolean isFromModify) {
        Bundle bundle = new Bundle();
        bundle.putString(BANK_CODE, bankCode);
        bundle.putString(PROVINCE_NAME, provinceName);
        bundle.putString(CITY_NAME, cityName);
        bundle.putString(BANK_NAME, bankName);
        bundle.putString(BANK_CONTACT, bankContact);
        bundle.putBoolean(IS_FROM_MODIFY,isFromModify);
        ChooseCityBranchBankFragment fragment = new ChooseCityBranchBankFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @InstanceState
    private String mCityName;
    @InstanceState
    private String mProvinceName;
    @InstanceState
    private String mBankCode;
    @InstanceState
    private String mBankContact;
    @InstanceState
    private String mBankName;

    /**
     * Chooses both the kind of event that is posted and the screen that is brought back when a
     * branch is tapped.
     */
    @InstanceState
    private boolean isFromModify;

    @NonNull
    @Override
    protected ChooseCityBranchBankPresenter onCreatePresenter() {
        return new ChooseCityBranchBankPresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Automatic refresh is off; the explicit refresh in onViewCreated starts the first load
        // only after the filters are set.
        setAutoRefresh(false);
        // Restored state is not overwritten by the arguments.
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

        // Shows the city name only; the province is used just as a search filter.
        mTvCityName.setText(mCityName);
        mTvBankContact.setText(String.format(getString(R.string.bank_contact), mBankName, mBankContact));

        // The setters must run before refresh, so the first request already filters by bank,
        // province and city.
        getPresenter().setBankCode(mBankCode);
        getPresenter().setProvince(mProvinceName);
        getPresenter().setCity(mCityName);
        getPresenter().refresh();

        // Unlike the province screen, every edit refreshes, including one that clears the field,
        // which searches again with an empty bank name.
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

        List<Cell> list = new ArrayList<>();

        list.addAll(MultiCell.convert2(R.layout.cell_bank_province_city, data, new DataBinder<BranchBankBean>() {
            @Override
            public void bindData(IViewHolder holder, final BranchBankBean bean) {
                holder.setText(R.id.tv_province_city, bean.getBankname())
                        .setOnClickListener(R.id.tv_province_city, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The event is posted before the next screen starts, so a
                                // subscriber that is already registered gets the branch name
                                // before that screen resumes.
                                if(!isFromModify) {
                                    EventBus.getDefault().post(new BranchBankNameEvent(bean.getBankname()));
                                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing
                                    // BindBankCardActivity in the task to the front and closes the
                                    // activities above it, this one included, so finish is not
                                    // called here.
                                    startActivity(BindBankCardActivity.newIntent(mActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                }else{
                                    EventBus.getDefault().post(new BranchBankNameEvent(bean.getBankname(),bean.getJoincode()));
                                    // In the modify flow the event also carries the join code, and
                                    // BankDetailActivity is the screen brought back.
                                    startActivity(BankDetailActivity.newIntent(mActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                }
                            }
                        });
            }
        }));

        return list;
    }

    /**
     * The layout must provide tv_city_name, et_search and tv_bank_contact, because the binding
     * class requires them.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_city_branch_bank;
    }

    /**
     * Dials only when the contact number is not empty; otherwise the tap is ignored.
     */
    @OnClick(R.id.tv_bank_contact)
    public void onViewClicked() {
        if (!StringUtil.isEmpty(mBankContact)) {
            dial(mBankContact);
        }
    }
}
