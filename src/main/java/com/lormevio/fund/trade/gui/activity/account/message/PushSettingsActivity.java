/*
 * A settings screen with a single push-notification switch. onCreate binds the views, disables the
 * tappable container and asks the presenter to load configs. updateSwitchState then shows the
 * loaded state and enables the container. Each tap asks the presenter to set the opposite state
 * and logs a statistics event. The checkbox is set only through updateSwitchState, never by the
 * tap itself.
 */
package com.lormevio.fund.trade.gui.activity.account.message;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.gui.contract.account.PushSettingsContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.PushSettingsPresenter;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

import java.util.HashMap;

/**
 * 消息推送页面
 */

public class PushSettingsActivity extends PresenterActivity<PushSettingsContract.View, PushSettingsContract.Presenter> implements PushSettingsContract.View {
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.cb_push_switch)
    CheckBox cbPushSwitch;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Plain launch intent, with no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, PushSettingsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_settings);
        // Binding must come before initView, which uses titleBar and flContainer.
        ButterKnife.bind(this);
        initView();
        // Loading starts last, so the views are ready before any state reaches updateSwitchState.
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
        // The container stays disabled until the first state arrives, so a tap cannot toggle from
        // an unknown starting value.
        flContainer.setEnabled(false);
    }

    @Override
    public void updateSwitchState(boolean on) {
        cbPushSwitch.setChecked(on);
        // Every update re-enables the container, which makes the first update the point where
        // tapping starts to work.
        flContainer.setEnabled(true);
    }

    @OnClick(R.id.fl_container)
    public void onViewClicked() {
        // The requested state is the opposite of what is shown. For example, an unchecked box
        // gives on = true and an "isOpen" value of "1".
        final boolean on = !cbPushSwitch.isChecked();
        getPresenter().updatePushSwitch(on);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("isOpen", on ? "1" : "0");
        // The event is logged at request time, before the presenter confirms anything.
        ApiFactory.getStatisticsApi().onEvent(this, "msg_settings_change_open_state", hashMap);
    }
}
