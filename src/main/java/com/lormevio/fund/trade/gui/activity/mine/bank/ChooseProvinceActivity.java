/*
 * Opens the branch picker for one bank within the province described by a ProvinceBean, hosting
 * ChooseProvinceBranchBankFragment. newIntent packs the bank code, the ProvinceBean, the contact,
 * the name and the isFromModify flag. parseIntent copies them into @InstanceState fields on first
 * creation only, and onCreate forwards them to the fragment in the same order as newIntent's
 * parameters.
 */
package com.lormevio.fund.trade.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.bank.ProvinceBean;
import com.lormevio.fund.trade.gui.fragment.mine.ChooseProvinceBranchBankFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChooseProvinceActivity extends BaseActivity {

    private static final String BANK_CODE = "bank_code";
    private static final String IS_FROM_MODIFY = "is_from_modify";
    private static final String BANK_NAME = "bank_name";
    private static final String PROVINCE_DATA = "province_data";
    private static final String BANK_CONTACT = "bank_contact";

    /**
     * The ProvinceBean goes in as an extra and is read back with getParcelableExtra, which relies
     * on the bean being Parcelable.
     */
    public static Intent newIntent(Context context,String bankCode, ProvinceBean provinceBean,String bankContact,String bankName,boolean isFromModify){

        return new Intent(context,ChooseProvinceActivity.class).putExtra(BANK_CODE,bankCode)
                .putExtra(PROVINCE_DATA,provinceBean)
                .putExtra(BANK_NAME,bankName)
                .putExtra(IS_FROM_MODIFY,isFromModify)
                .putExtra(BANK_CONTACT,bankContact);

    }

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_province_branch_bank);
        // parseIntent runs before ButterKnife.bind here. That order is harmless because
        // parseIntent touches no views, but both must finish before the fragment is created.
        parseIntent(savedInstanceState);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.choose_branch_bank);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, ChooseProvinceBranchBankFragment
                .newInstance(mBankCode,mProvinceBean,mBankContact,mBankName,isFromModify)).commit();
    }

    private void parseIntent(Bundle savedInstanceState){
        // On recreation the intent is skipped, and the fields, including mProvinceBean, depend on
        // the @InstanceState handling.
        if (savedInstanceState == null){
            mBankCode = getIntent().getStringExtra(BANK_CODE);
            mProvinceBean = getIntent().getParcelableExtra(PROVINCE_DATA);
            mBankContact = getIntent().getStringExtra(BANK_CONTACT);
            mBankName = getIntent().getStringExtra(BANK_NAME);
            // A missing flag defaults to false.
            isFromModify = getIntent().getBooleanExtra(IS_FROM_MODIFY,false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
