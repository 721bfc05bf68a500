/*
 * Shows a static help screen about bank cards. newIntent builds the launch intent, and onCreate
 * inflates the layout, binds the toolbar through ButterKnife and sets a fixed title on it.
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
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class BankCardCommonProblemActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, BankCardCommonProblemActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_common_problem);
        // Binding has to follow setContentView, because the toolbar is looked up in the inflated
        // layout; setting the title before binding would hit a null field.
        ButterKnife.bind(this);
        mTitleBar.setAppTitle("常见问题");
    }
}
