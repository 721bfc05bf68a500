/*
 * Shows ChooseBankFragment under a toolbar whose navigation button finishes the activity. The
 * public keys name the extras that describe the chosen bank. BindBankCardActivity starts this
 * screen for a result and reads the bank's name, code, contact and limit text back through these
 * keys.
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
import com.lormevio.fund.trade.gui.fragment.mine.ChooseBankFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

/**
 *  选择银行列表
 *
 */

public class ChooseBankActivity extends BaseActivity {

    /**
     * These key strings must stay identical to the ones used when the result intent is filled;
     * BindBankCardActivity refers to them through these constants.
     */
    public static final String BANK_NAME = "bank_name";
    public static final String BANK_CONTACT = "bank_contact";
    public static final String BANK_CODE = "bank_code";
    public static final String BANK_MONEY_LIMIT = "bank_money_limit";

    public static Intent newIntent(Context context) {
        return new Intent(context, ChooseBankActivity.class);
    }

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.please_choose_bank_card);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, ChooseBankFragment.newInstance()).commit();
    }
}
