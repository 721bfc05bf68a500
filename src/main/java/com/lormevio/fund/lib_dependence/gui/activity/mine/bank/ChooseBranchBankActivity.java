/*
 * Hosts ChooseBranchBankFragment under a titled toolbar. The bank code, name and contact and a
 * modify flag are passed in through the intent, and parseIntent copies them into fields on first
 * creation. Those fields are then handed to the fragment. BindBankCardActivity opens this screen
 * with the flag set to false.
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
import com.lormevio.fund.lib_dependence.gui.fragment.mine.ChooseBranchBankFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Function：选择支行
 */
public class ChooseBranchBankActivity extends BaseActivity {
    /**
     * Private extra keys, written only by newIntent and read only in parseIntent.
     */
    private static final String IS_FROM_MODIFY = "is_from_modify";
    private static final String BANK_CODE = "bank_code";
    private static final String BANK_NAME = "bank_name";
    private static final String BANK_CONTACT = "bank_contact";
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @InstanceState
    private String mBankCode;
    @InstanceState
    private String mBankName;
    @InstanceState
    private String mBankContact;
    @InstanceState
    private boolean isFromModify;

    /**
     * Any of the strings may be null; parseIntent then stores null. The flag defaults to false
     * when the extra is absent.
     */
    public static Intent newIntent(Context context, String bankCode, String bankName, String bankContact, boolean isFromModify) {
        return new Intent(context, ChooseBranchBankActivity.class).
                putExtra(BANK_CODE, bankCode).
                putExtra(BANK_NAME, bankName).
                putExtra(BANK_CONTACT, bankContact).
                putExtra(IS_FROM_MODIFY, isFromModify);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_branch_bank);
        ButterKnife.bind(this);
        // Must run before the fragment is built, because the fragment takes these fields.
        parseIntent(savedInstanceState);
        initViews();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container,
                        ChooseBranchBankFragment.newInstance(mBankCode, mBankContact, mBankName,isFromModify))
                .commit();

    }

    private void initViews() {
        mTitleBar.setAppTitle(R.string.choose_branch_bank);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    private void parseIntent(Bundle savedInstanceState) {
        // The intent is read only on first creation. When a saved state exists, this method leaves
        // the fields unchanged.
        if (savedInstanceState == null) {
            mBankCode = getIntent().getStringExtra(BANK_CODE);
            mBankName = getIntent().getStringExtra(BANK_NAME);
            mBankContact = getIntent().getStringExtra(BANK_CONTACT);
            isFromModify = getIntent().getBooleanExtra(IS_FROM_MODIFY, false);

        }
    }

}
