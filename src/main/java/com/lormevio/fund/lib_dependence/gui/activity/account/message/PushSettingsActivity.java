/*
 * Shows one push-notification switch whose state is read from and written to
 * PushSettingsPresenter. onCreate binds the views and disables the clickable container, then asks
 * the presenter to load configs. The presenter answers through updateSwitchState, which sets the
 * checkbox and enables the container. Tapping the container sends the opposite of the current
 * checkbox state to the presenter and logs it as "1" or "0" in a statistics event.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.gui.contract.account.PushSettingsContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.PushSettingsPresenter;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.util.HashMap;

/**
 * 推送设置 Activity
 */

public class PushSettingsActivity extends PresenterActivity<PushSettingsContract.View, PushSettingsContract.Presenter> implements PushSettingsContract.View {

    public static Intent newIntent(Context context) {
        return new Intent(context, PushSettingsActivity.class);
    }

    @BindView(R.id.title_bar) AppToolbar titleBar;
    @BindView(R.id.cb_push_switch) CheckBox cbPushSwitch;
    @BindView(R.id.fl_container) FrameLayout flContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_settings);
        ButterKnife.bind(this);
        initView();
        // This runs after initView, so the container is already disabled before any answer from
        // the presenter can arrive.
        getPresenter().loadConfigs();
    }

    @NonNull
    @Override
    public PushSettingsContract.Presenter onCreatePresenter() {
        return new PushSettingsPresenter();
    }

    private void initView() {
        titleBar.setAppTitle(R.string.message_settings);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The container stays disabled until the first real state arrives, so a tap cannot toggle
        // from the checkbox's default value.
        flContainer.setEnabled(false);
    }

    @Override
    public void updateSwitchState(boolean selected) {
        // Within this class, the checkbox changes only here, not in onViewClicked.
        cbPushSwitch.setChecked(selected);
        flContainer.setEnabled(true);
    }

    @OnClick(R.id.fl_container)
    public void onViewClicked() {
        // The request is the inverse of what is shown: a checked box asks for false. The box
        // itself keeps its state until the presenter calls updateSwitchState.
        boolean isOpen = !cbPushSwitch.isChecked();
        getPresenter().updatePushSwitch(isOpen);

        HashMap<String, String> map = new HashMap<>();
        // For example, turning push on gives isOpen true, which is recorded as "1".
        map.put("isOpen", isOpen ? "1" : "0");
        ApiFactory.getStatisticsApi().onEvent(this, "msg_settings_change_open_state", map);
    }
}
