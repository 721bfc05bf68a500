/*
 * Opens the branch picker narrowed to a province and city of one bank, hosting
 * ChooseCityBranchBankFragment. newIntent packs the bank code, province, city, contact, name and
 * isFromModify flag. parseIntent copies them into @InstanceState fields on first creation only,
 * and onCreate passes them on to the fragment. The toolbar uses the same choose_branch_bank title
 * as the other branch screens.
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
import com.lormevio.fund.trade.gui.fragment.mine.ChooseCityBranchBankFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChooseCityBankActivity extends BaseActivity {

    private static final String BANK_CODE = "bank_code";
    private static final String PROVINCE_NAME = "province_name";
    private static final String CITY_NAME = "city_name";
    private static final String BANK_NAME = "bank_name";
    private static final String IS_FROM_MODIFY = "is_from_modify";
    private static final String BANK_CONTACT = "bank_contact";

    /**
     * Parameter order is code, province, city, contact, name, which matches the fragment's
     * newInstance call, so each value goes straight through. Callers must keep contact before name
     * even though the extras are put in a different order.
     */
    public static Intent newIntent(Context context, String bankCode, String provinceName, String cityName,String bankContact, String bankName,boolean isFromModify){

        return new Intent(context,ChooseCityBankActivity.class).putExtra(BANK_CODE,bankCode)
                .putExtra(PROVINCE_NAME,provinceName)
                .putExtra(CITY_NAME,cityName)
                .putExtra(BANK_NAME,bankName)
                .putExtra(IS_FROM_MODIFY,isFromModify)
                .putExtra(BANK_CONTACT,bankContact);
    }

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city_branch_bank);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.choose_branch_bank);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Runs after the toolbar setup but before the fragment is created, because the fragment
        // needs the parsed fields.
        parseIntent(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, ChooseCityBranchBankFragment
                .newInstance(mBankCode,mProvinceName,mCityName,mBankContact,mBankName,isFromModify)).commit();
    }

    private void parseIntent(Bundle savedInstanceState){
        // With a saved state the intent is not read again, and the @InstanceState fields keep the
        // values that annotation's handling gives them.
        if (savedInstanceState == null){
            mBankCode = getIntent().getStringExtra(BANK_CODE);
            mProvinceName = getIntent().getStringExtra(PROVINCE_NAME);
            mCityName = getIntent().getStringExtra(CITY_NAME);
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
