/*
 * Lets the user find a branch of one chosen bank, either by typing a name or by drilling down
 * through provinces. The bank code, name and contact number arrive as arguments and are kept in
 * instance-state fields; the header shows the name and contact, and tapping the header dials the
 * number. A separate adapter on mRvProvince holds the province list, which the presenter's
 * loadCityData requests and onLoadCitiesSuccess receives. The base fragment's list shows branch
 * search results from ChooseBranchBankPresenter through convertData. Typing hides the province
 * list and refreshes the search; picking a branch posts a BranchBankNameEvent on EventBus and
 * finishes the activity, while picking a province opens the next screen with the same bank data.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.bank.BranchBankBean;
import com.lormevio.fund.trade.bean.bank.ProvinceBean;
import com.lormevio.fund.trade.event.BranchBankNameEvent;
import com.lormevio.fund.trade.gui.activity.mine.bank.ChooseCityBankActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.ChooseProvinceActivity;
import com.lormevio.fund.trade.gui.contract.bank.ChooseBranchBankContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.bank.ChooseBranchBankPresenter;
import com.lormevio.fund.trade.utils.SimpleTextWatcher;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择开户
 */

public class ChooseBranchBankFragment extends AbstractRVFragment<List<BranchBankBean>, ChooseBranchBankContract.View, ChooseBranchBankPresenter> implements ChooseBranchBankContract.View {
    /**
     * These views are filled by ChooseBranchBankFragment_ViewBinding and set back to null on
     * unbind, so they are usable only while the view exists.
     */
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.et_search)
    EditText mEditText;
    @BindView(R.id.tv_bank_contact)
    TextView mTvBankContact;

    /**
     * Province adapter, separate from the base class's branch list; it is created in onViewCreated
     * and filled in onLoadCitiesSuccess.
     */
    private CellAdapter mProvinceAdapter;

    /**
     * Bundle keys used only by newInstance and onCreate to pass the arguments.
     */
    private static final String BANK_CODE = "bank_code";
    private static final String BANK_CONTACT = "bank_contact";
    private static final String BANK_NAME = "bank_name";
    private static final String IS_FROM_MODIFY = "is_from_modify";

    /**
     * isFromModify decides whether a picked branch is reported with its join code, and it is
     * forwarded to the province and city screens.
     */
    public static ChooseBranchBankFragment newInstance(String bankCode, String bankContact, String bankName, boolean isFromModify) {
        ChooseBranchBankFragment fragment = new ChooseBranchBankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BANK_CODE, bankCode);
        bundle.putString(BANK_NAME, bankName);
        bundle.putBoolean(IS_FROM_MODIFY, isFromModify);
        bundle.putString(BANK_CONTACT, bankContact);
        fragment.setArguments(bundle);
        return fragment;
    }

    @InstanceState
    private String mBankCode;
    @InstanceState
    private String mBankContact;
    @InstanceState
    private String mBankName;
    /**
     * true selects the two-argument BranchBankNameEvent, which carries the join code.
     */
    @InstanceState
    private boolean isFromModify;

    @NonNull
    @Override
    protected ChooseBranchBankPresenter onCreatePresenter() {
        return new ChooseBranchBankPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Automatic refresh is off; the branch list here is refreshed only from the search watcher
        // below.
        setAutoRefresh(false);
        // Skipping the arguments when state is restored keeps the restored field values from being
        // overwritten.
        if (savedInstanceState == null && getArguments() != null) {
            mBankCode = getArguments().getString(BANK_CODE);
            mBankContact = getArguments().getString(BANK_CONTACT);
            mBankName = getArguments().getString(BANK_NAME);
            isFromModify = getArguments().getBoolean(IS_FROM_MODIFY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvProvince.setLayoutManager(new LinearLayoutManager(mActivity));
        mProvinceAdapter = new CellAdapter(mActivity);
        mRvProvince.setAdapter(mProvinceAdapter);
        ViewUtil.setRecyclerViewDivider(mRvProvince);

        // bank_contact takes the bank name and the contact number in that order; String.format
        // prints a null value as the text "null".
        mTvBankContact.setText(String.format(getString(R.string.bank_contact), mBankName, mBankContact));

        // Province data is requested at once and arrives through onLoadCitiesSuccess; the bank
        // code is handed to the presenter for the branch searches that typing starts.
        getPresenter().loadCityData();
        getPresenter().setBankCode(mBankCode);

        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String key = s.toString();
                // Any non-empty text hides the province list and searches by that text. Clearing
                // the field only shows the province list again, without a refresh, so the earlier
                // branch results stay in the base list.
                if (key.length() > 0) {
                    mRvProvince.setVisibility(View.GONE);
                    getPresenter().setBankName(key);
                    getPresenter().refresh();
                } else {
                    mRvProvince.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Turns branch search results into rows that use the same cell layout as the province list.
     */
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
                                // Outside the modify flow only the branch name is posted; in the
                                // modify flow the join code is posted as well.
                                if (!isFromModify) {
                                    EventBus.getDefault().post(new BranchBankNameEvent(bean.getBankname()));
                                } else {
                                    EventBus.getDefault().post(new BranchBankNameEvent(bean.getBankname(), bean.getJoincode()));
                                }
                                // The activity is finished right after posting, so the event goes
                                // to whichever subscriber is registered at that moment.
                                mActivity.finish();
                            }
                        });
            }
        }));


        return list;
    }

    /**
     * Replaces the whole province adapter content with the loaded list.
     */
    @Override
    public void onLoadCitiesSuccess(List<ProvinceBean> beanList) {

        mProvinceAdapter.setDataList(MultiCell.convert2(R.layout.cell_bank_province_city, beanList, new DataBinder<ProvinceBean>() {
            @Override
            public void bindData(IViewHolder holder, final ProvinceBean data) {
                //隐藏view，只显示第一个上方有一个分隔
                RVViewHolder holder1 = (RVViewHolder) holder;
                // The view_block spacer is shown only on the row at adapter position 0, which
                // gives the separator above the first row only; the position is read when the row
                // is bound.
                holder1.setVisibility(R.id.view_block, holder1.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
                holder1.setText(R.id.tv_province_city, data.getName())
                        .setOnClickListener(R.id.tv_province_city, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // These four names are compared exactly. They go straight to
                                // ChooseCityBankActivity with the name passed as both province and
                                // city. Any other province opens ChooseProvinceActivity with the
                                // whole ProvinceBean.
                                if ("上海市".equals(data.getName()) || "北京市".equals(data.getName())
                                        || "重庆市".equals(data.getName()) || "天津市".equals(data.getName())) {
                                    startActivity(ChooseCityBankActivity.newIntent(mActivity, mBankCode, data.getName(),
                                            data.getName(), mBankContact, mBankName, isFromModify));
                                } else {
                                    startActivity(ChooseProvinceActivity.newIntent(mActivity, mBankCode, data, mBankContact,
                                            mBankName, isFromModify));
                                }
                            }
                        });
            }
        }));
    }

    /**
     * Dials only when StringUtil.isEmpty reports that the contact number is not empty; otherwise
     * the tap does nothing.
     */
    @OnClick(R.id.tv_bank_contact)
    public void onViewClicked() {
        if (!StringUtil.isEmpty(mBankContact)) {
            dial(mBankContact);
        }
    }

    /**
     * The layout must contain rv_province, et_search and tv_bank_contact, because the binding
     * class looks them up as required views.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_branch_bank;
    }
}
