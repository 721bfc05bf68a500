/*
 * Shows a titled toolbar and places ChooseBankFragment in the container. The public keys name the
 * result extras that BindBankCardActivity reads in onActivityResult.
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
import com.lormevio.fund.lib_dependence.gui.fragment.mine.ChooseBankFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Function：选择银行
 */
public class ChooseBankActivity extends BaseActivity{
    /**
     * Result extra keys; BindBankCardActivity reads name, code, contact and limit text through
     * them.
     */
    public static final String BANK_NAME = "bank_name";
    public static final String BANK_CONTACT = "bank_contact";
    public static final String BANK_MONEY_LIMIT = "bank_money_limit";
    public static final String BANK_CODE = "bank_code";
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    public static Intent newIntent(Context context) {
        return new Intent(context, ChooseBankActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank);
        // Binding must come before mTitleBar is used on the next line.
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.please_choose_bank_card);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The fragment is replaced on every creation, including recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, ChooseBankFragment.newInstance()).commit();
    }
}
