/*
 * Screen that shows a title bar and hosts a ChooseCityBranchBankFragment. newIntent packs a bank
 * code, province name, city name, bank contact, bank name and a modify flag into Intent extras.
 * onCreate unpacks them with parseIntent and passes them on to the fragment. parseIntent must run
 * before the fragment transaction, because the fragment is built from the fields that parseIntent
 * fills.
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
import com.lormevio.fund.lib_dependence.gui.fragment.mine.ChooseCityBranchBankFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChooseCityBankActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    /**
     * Extra keys shared by newIntent and parseIntent. Each value has to be written and read under
     * the same key, or it arrives as null or false.
     */
    private static final String BANK_CODE = "bank_code";
    private static final String PROVINCE_NAME = "province_name";
    private static final String CITY_NAME = "city_name";
    private static final String BANK_CONTACT = "bank_contact";
    private static final String BANK_NAME = "bank_name";
    private static final String IS_FROM_MODIFY = "is_from_modify";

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

    /**
     * All six arguments travel as extras. The order of the putExtra calls does not matter, since
     * each value is stored under its own key.
     */
    public static Intent newIntent(
            Context context,
            String bankCode,
            String provinceName,
            String cityName,
            String bankContact,
            String bankName,
            boolean isFromModify) {
        return new Intent(context, ChooseCityBankActivity.class)
                .putExtra(BANK_CODE, bankCode)
                .putExtra(PROVINCE_NAME, provinceName)
                .putExtra(CITY_NAME, cityName)
                .putExtra(BANK_NAME, bankName)
                .putExtra(IS_FROM_MODIFY, isFromModify)
                .putExtra(BANK_CONTACT, bankContact);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city_branch_bank);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.choose_branch_bank);
        // The navigation button's listener is given this activity, so pressing it leaves the
        // screen.
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // This call comes after ButterKnife.bind but before the fragment is built, so newInstance
        // receives the unpacked values rather than nulls.
        parseIntent(savedInstanceState);
        // replace puts a fresh fragment into fl_fragment_container on every onCreate, including
        // re-creation, so the container holds one ChooseCityBranchBankFragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, ChooseCityBranchBankFragment.newInstance(mBankCode, mProvinceName, mCityName, mBankContact, mBankName, isFromModify))
                .commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        // A non-null bundle means re-creation, and the Intent is skipped so the restored field
        // values are kept.
        if (savedInstanceState == null) {
            mBankCode = getIntent().getStringExtra(BANK_CODE);
            mProvinceName = getIntent().getStringExtra(PROVINCE_NAME);
            mCityName = getIntent().getStringExtra(CITY_NAME);
            mBankContact = getIntent().getStringExtra(BANK_CONTACT);
            mBankName = getIntent().getStringExtra(BANK_NAME);
            // If the caller did not set the flag, it defaults to false.
            isFromModify = getIntent().getBooleanExtra(IS_FROM_MODIFY, false);
        }
    }

    @Override
    protected void onPause() {
        // onPause adds nothing and only passes the call to BaseActivity.
        super.onPause();
    }
}
