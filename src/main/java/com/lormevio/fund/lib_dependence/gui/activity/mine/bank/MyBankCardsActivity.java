/*
 * Screen that shows a title bar and hosts a MyBankCardsFragment. It takes no extras. Both ways of
 * leaving the screen, the toolbar's navigation button and the system back key, report the same
 * "my_bank_cards_back_press" event through ApiFactory's statistics API.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.mine.MyBankCardsFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class MyBankCardsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyBankCardsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_cards);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.my_bank_cards);
        // The anonymous subclass keeps the parent's click behaviour by calling super first, then
        // logs the event.
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(MyBankCardsActivity.this, "my_bank_cards_back_press");
            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, MyBankCardsFragment.newInstance())
                .commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back presses log the same event name as the toolbar button, so the statistics count both
        // exits as one kind of event.
        ApiFactory.getStatisticsApi().onEvent(this, "my_bank_cards_back_press");
    }
}
