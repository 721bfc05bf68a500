/*
 * Opens the branch picker for one bank. newIntent packs the bank code, name, contact and
 * isFromModify flag as extras. parseIntent copies them into fields, and onCreate hands them to
 * ChooseBranchBankFragment in the fragment container.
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
import com.lormevio.fund.trade.gui.fragment.mine.ChooseBranchBankFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

/**
 * 选择支行
 */

public class ChooseBranchBankActivity extends BaseActivity {

    private static final String BANK_CODE = "bank_code";
    private static final String BANK_NAME = "bank_name";
    private static final String BANK_CONTACT = "bank_contact";
    private static final String IS_FROM_MODIFY = "is_from_modify";

    public static Intent newIntent(Context context, String bankCode, String bankName, String bankContact,boolean isFromModify){
        return new Intent(context,ChooseBranchBankActivity.class).putExtra(BANK_CODE,bankCode)
                .putExtra(BANK_NAME,bankName)
                .putExtra(BANK_CONTACT,bankContact)
                .putExtra(IS_FROM_MODIFY,isFromModify);
    }

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    @InstanceState
    private String mBankCode;
    @InstanceState
    private boolean isFromModify;
    @InstanceState
    private String mBankContact;
    @InstanceState
    private String mBankName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_branch_bank);
        ButterKnife.bind(this);
        parseIntent(savedInstanceState);
        initViews();
        // The fragment takes its arguments in the order code, contact, name, flag, which differs
        // from newIntent's order of code, name, contact; swapping two strings here would compile
        // without error.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, ChooseBranchBankFragment.newInstance(mBankCode,mBankContact,mBankName,isFromModify)).commit();
    }

    private void initViews(){
        mTitleBar.setAppTitle(R.string.choose_branch_bank);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    private void parseIntent(Bundle savedInstanceState){
        if (savedInstanceState == null){
            mBankCode = getIntent().getStringExtra(BANK_CODE);
            mBankName = getIntent().getStringExtra(BANK_NAME);
            mBankContact = getIntent().getStringExtra(BANK_CONTACT);
            // A missing flag defaults to false.
            isFromModify = getIntent().getBooleanExtra(IS_FROM_MODIFY,false);
        }
    }
}
