/*
 * Lets the user find a branch of an already chosen bank, either by typing a search term or by
 * drilling down through a province list. The arguments fix the bank code, bank name, contact
 * number and whether the flow modifies an existing card; these are passed on to the province and
 * city screens. Province rows fill a separate adapter through onLoadCitiesSuccess, while search
 * results go through the base list and convertData. Picking a branch posts a BranchBankNameEvent
 * and closes the screen, so the choice reaches other screens only through the event bus.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.bank.BranchBankBean;
import com.lormevio.fund.lib_dependence.bean.bank.ProvinceBean;
import com.lormevio.fund.lib_dependence.event.BranchBankNameEvent;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.ChooseCityBankActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.ChooseProvinceActivity;
import com.lormevio.fund.lib_dependence.gui.contract.bank.ChooseBranchBankContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.bank.ChooseBranchBankPresenter;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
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
 * <pre>
 *      desc   : 选择支行
 * </pre>
 */
public class ChooseBranchBankFragment extends AbstractRVFragment<List<BranchBankBean>,
        ChooseBranchBankContract.View, ChooseBranchBankPresenter> implements ChooseBranchBankContract.View {

    /**
     * The province list has its own adapter, kept apart from the base list that shows search
     * results.
     */
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.et_search)
    EditText mEditText;
    @BindView(R.id.tv_bank_contact)
    TextView mTvBankContact;

    /**
     * Created in onViewCreated; each call to onLoadCitiesSuccess replaces its whole data set.
     */
    private CellAdapter mProvinceAdapter;

    /**
     * Argument keys shared by newInstance and onCreate; both must use the same strings.
     */
    private static final String BANK_CODE = "bank_code";
    private static final String BANK_CONTACT = "bank_contact";
    private static final String BANK_NAME = "bank_name";
    private static final String IS_FROM_MODIFY = "is_from_modify";

    /**
     * Marked with InstanceState; onCreate fills these from the arguments only when there is no
     * saved state.
     */
    @InstanceState
    private String mBankCode;
    @InstanceState
    private String mBankContact;
    @InstanceState
    private String mBankName;
    /**
     * When true, a picked branch's event also carries its join code.
     */
    @InstanceState
    private boolean isFromModify;

    /**
     * Puts every input into the arguments Bundle so the values are still available when the system
     * recreates the fragment.
     */
    public static ChooseBranchBankFragment newInstance(String code, String contact, String name, boolean isFromModify) {
        ChooseBranchBankFragment fragment = new ChooseBranchBankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BANK_CODE, code);
        bundle.putString(BANK_NAME, name);
        bundle.putBoolean(IS_FROM_MODIFY, isFromModify);
        bundle.putString(BANK_CONTACT, contact);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected ChooseBranchBankPresenter onCreatePresenter() {
        return new ChooseBranchBankPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_branch_bank;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 支行数据只在输入搜索内容后加载
        setAutoRefresh(false);
        // The arguments are read only on a fresh start; when saved state exists they are skipped,
        // so the field values are not overwritten.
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
        // The bank_contact string is formatted with the bank name first and the contact number
        // second.
        mTvBankContact.setText(String.format(getString(R.string.bank_contact), mBankName, mBankContact));

        // The province list is requested at once. setBankCode only prepares the presenter for
        // later search refreshes, and none of those runs before text is typed.
        getPresenter().loadCityData();
        getPresenter().setBankCode(mBankCode);
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String content = s.toString();
                // Any non-empty text switches to search mode: the province list is hidden and the
                // search runs with the full text as the branch name. Clearing the field shows the
                // province list again without refreshing.
                if (content.length() > 0) {
                    mRvProvince.setVisibility(View.GONE);
                    getPresenter().setBankName(content);
                    getPresenter().refresh();
                } else {
                    mRvProvince.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public List<Cell> convertData(List<BranchBankBean> data) {
        // Each search result becomes a tappable row; a tap posts the pick and then finishes the
        // activity.
        List<Cell> list = new ArrayList<>();
        list.addAll(MultiCell.convert2(R.layout.cell_bank_province_city, data, new DataBinder<BranchBankBean>() {
            @Override
            public void bindData(IViewHolder holder, final BranchBankBean data) {
                holder.setText(R.id.tv_province_city, data.getBankname())
                        .setOnClickListener(R.id.tv_province_city, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new-card flow sends only the branch name; a modify flow also
                                // sends the join code.
                                if (!isFromModify) {
                                    EventBus.getDefault().post(new BranchBankNameEvent(data.getBankname()));
                                } else {
                                    EventBus.getDefault().post(new BranchBankNameEvent(data.getBankname(), data.getJoincode()));
                                }
                                mActivity.finish();
                            }
                        });
            }
        }));
        return list;
    }


    @Override
    public void onLoadCitiesSuccess(List<ProvinceBean> data) {
        // Rebuilds the whole province list on each call; setDataList replaces any earlier rows.
        List<Cell> list = new ArrayList<>();
        list.addAll(MultiCell.convert2(R.layout.cell_bank_province_city, data, new DataBinder<ProvinceBean>() {
            @Override
            public void bindData(IViewHolder holder, final ProvinceBean data) {
                // 只在第一项显示 view_block
                ((RVViewHolder) holder).setVisibility(R.id.view_block, ((RVViewHolder) holder).getAdapterPosition() == 0 ?
                        View.VISIBLE : View.GONE);
                holder.setText(R.id.tv_province_city, data.getName())
                        .setOnClickListener(R.id.tv_province_city, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The four listed municipality names go straight to the city-level
                                // branch screen, with the name passed as both province and city.
                                // Any other province opens the province screen so a city is chosen
                                // first.
                                if ("上海市".equals(data.getName()) || "北京市".equals(data.getName()) ||
                                        "重庆市".equals(data.getName()) || "天津市".equals(data.getName())) {
                                    startActivity(ChooseCityBankActivity.newIntent(mActivity, mBankCode, data.getName(),
                                            data.getName(), mBankContact, mBankName, isFromModify));
                                } else {
                                    startActivity(ChooseProvinceActivity.newIntent(mActivity, mBankCode, data, mBankContact, mBankName, isFromModify));
                                }
                            }
                        });
            }
        }));
        mProvinceAdapter.setDataList(list);
    }

    @OnClick(R.id.tv_bank_contact)
    public void onViewClicked() {
        // Dials only when a contact number exists; a tap with no number does nothing.
        if (!StringUtil.isEmpty(mBankContact)) {
            dial(mBankContact);
        }
    }
}
