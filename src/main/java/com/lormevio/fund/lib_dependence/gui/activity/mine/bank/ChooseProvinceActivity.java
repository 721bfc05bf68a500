/*
 * Screen that shows a title bar and hosts a ChooseProvinceBranchBankFragment. newIntent packs a
 * bank code, a ProvinceBean, a bank contact, a bank name and a modify flag into Intent extras.
 * parseIntent unpacks them on a fresh start, and onCreate then hands them to the fragment. Unlike
 * the city screen, the province travels as one Parcelable object rather than as separate strings.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.bank.ProvinceBean;
import com.lormevio.fund.lib_dependence.gui.fragment.mine.ChooseProvinceBranchBankFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChooseProvinceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    /**
     * Extra keys shared by newIntent and parseIntent. A mismatch on either side leaves the
     * matching field null, or false for the flag.
     */
    private static final String BANK_CODE = "bank_code";
    private static final String PROVINCE_DATA = "province_data";
    private static final String BANK_CONTACT = "bank_contact";
    private static final String BANK_NAME = "bank_name";
    private static final String IS_FROM_MODIFY = "is_from_modify";

    @InstanceState
    private String mBankCode;

    /**
     * This field is read with getParcelableExtra, so ProvinceBean has to be Parcelable for it to
     * pass through the Intent.
     */
    @InstanceState
    private ProvinceBean mProvinceBean;

    @InstanceState
    private String mBankContact;

    @InstanceState
    private String mBankName;

    @InstanceState
    private boolean isFromModify;

    /**
     * A null provinceBean is stored as a null extra, and the fragment then receives null.
     */
    public static Intent newIntent(
            Context context,
            String bankCode,
            ProvinceBean provinceBean,
            String bankContact,
            String bankName,
            boolean isFromModify) {
        return new Intent(context, ChooseProvinceActivity.class)
                .putExtra(BANK_CODE, bankCode)
                .putExtra(PROVINCE_DATA, provinceBean)
                .putExtra(BANK_NAME, bankName)
                .putExtra(IS_FROM_MODIFY, isFromModify)
                .putExtra(BANK_CONTACT, bankContact);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_province_branch_bank);
        // Here parseIntent runs before ButterKnife.bind. That is harmless, because it touches only
        // fields and no views, and both steps finish before the fragment is created.
        parseIntent(savedInstanceState);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.choose_branch_bank);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, ChooseProvinceBranchBankFragment.newInstance(mBankCode, mProvinceBean, mBankContact, mBankName, isFromModify))
                .commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        // The Intent is read only when there is no saved state. On re-creation, the @InstanceState
        // fields are expected to hold their restored values instead.
        if (savedInstanceState == null) {
            mBankCode = getIntent().getStringExtra(BANK_CODE);
            mProvinceBean = getIntent().getParcelableExtra(PROVINCE_DATA);
            mBankContact = getIntent().getStringExtra(BANK_CONTACT);
            mBankName = getIntent().getStringExtra(BANK_NAME);
            isFromModify = getIntent().getBooleanExtra(IS_FROM_MODIFY, false);
        }
    }

    @Override
    protected void onPause() {
        // onPause adds nothing and only passes the call to BaseActivity.
        super.onPause();
    }
}
