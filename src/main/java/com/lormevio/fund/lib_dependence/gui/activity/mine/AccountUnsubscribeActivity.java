/*
 * Shows an account cancellation screen. Its title bar back arrow uses
 * ViewUtil.FinishActivityClickListener, and its single button calls the inherited dial(). Both
 * views are bound in onCreate after the layout is set.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class AccountUnsubscribeActivity extends PresenterActivity<BaseView,BasePresenter<BaseView>> {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    /**
     * Opens this screen with no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context,AccountUnsubscribeActivity.class);
    }

    @Override
    @NonNull
    public BasePresenter<BaseView> onCreatePresenter() {
        return new BasePresenterImpl<>();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_unsubscribe);
        // Must run after setContentView so that the title bar and the button exist when they are
        // bound.
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.account_unsubscribe);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }


    /**
     * Only bt_account_unsubscribe is wired to this method; any other id would fall through the
     * switch without effect.
     */
    @OnClick({R.id.bt_account_unsubscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_account_unsubscribe:
                dial();
                break;
        }
    }
}
