/*
 * Shows the user's bank cards by placing a new fragment into this activity's container. onCreate
 * inflates the layout, binds the toolbar and sets its title. It then wires the toolbar's
 * navigation click and adds the fragment. Both the toolbar back click and the system back press
 * send the same statistics event name, so the two exits are not told apart in the logged data.
 */
package com.lormevio.fund.trade.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.gui.fragment.mine.MyBankCardsFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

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
       mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
           @Override
           public void onClick(View v) {
               // The base listener's behaviour runs before the event is logged.
               super.onClick(v);
               ApiFactory.getStatisticsApi().onEvent(MyBankCardsActivity.this, "my_bank_cards_back_press");
           }
       });
       // Each onCreate, including a recreation, replaces the container's fragment with a new
       // instance.
       getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, MyBankCardsFragment.newInstance()).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is logged after the base class has handled the back press.
        ApiFactory.getStatisticsApi().onEvent(this, "my_bank_cards_back_press");
    }
}
