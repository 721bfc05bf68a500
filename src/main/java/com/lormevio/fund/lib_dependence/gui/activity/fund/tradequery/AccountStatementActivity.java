/*
 * Shows the account statement list. It sets the toolbar title and back action, then adds
 * AccountStatementFragment into the container of a shared title plus fragment layout.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.AccountStatementFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * 对账单列表
 */
public class AccountStatementActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar titleBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, AccountStatementActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_fragment_container);
        // Binding must follow setContentView, or titleBar stays unset.
        ButterKnife.bind(this);
        titleBar.setAppTitle(R.string.account_statement);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Skipped on recreation, since the fragment manager restores the fragment itself; adding
        // it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, AccountStatementFragment.newInstance()).commit();
        }
    }
}
