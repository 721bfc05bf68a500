/*
 * Confirms that a bank card was added. It shows a fixed layout under a toolbar titled for binding
 * a bank card, and both the toolbar's back button and the finish text close the screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Shown once a card is added; the button closes it.
 */
public class AddBankCardSuccessActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, AddBankCardSuccessActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_success);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.bind_bank_card);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    /**
     * Finishing only closes this screen; no result is set for the caller.
     */
    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }
}
