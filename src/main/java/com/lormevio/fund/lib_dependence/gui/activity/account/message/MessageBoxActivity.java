/*
 * Shows the message-box screen. onCreate inflates the layout, binds views through ButterKnife,
 * installs the toolbar as the action bar and puts a MessageBoxFragment into the fragment
 * container. A settings menu item opens PushSettingsActivity, and the open-notification button
 * sends the user to the system notification settings. Both of these log a statistics event. Each
 * time the screen resumes, the container and its shadow are shown only while notifications are
 * disabled for the app.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.account.MessageBoxFragment;
import com.lormevio.fund.lib_dependence.utils.AppUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * 消息盒子 Activity
 */

public class MessageBoxActivity extends BaseActivity {

    /**
     * CLEAR_TOP means that if an instance already sits in the task, the activities above it are
     * removed instead of a second copy being stacked.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MessageBoxActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @BindView(R.id.title_bar) AppToolbar titleBar;
    @BindView(R.id.ll_container) LinearLayout llContainer;
    @BindView(R.id.iv_shadow) ImageView ivShadow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_box);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout and initView uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the settings tap. Every other item, such as the toolbar's home
        // action, falls through to the superclass.
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(PushSettingsActivity.newIntent(this));
            ApiFactory.getStatisticsApi().onEvent(this, "msg_center_settings");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs in onResume rather than onCreate so the visibility is refreshed when the
        // user comes back from the system settings opened by onViewClicked.
        if (!AppUtil.isNotificationEnabled(this)) {
            llContainer.setVisibility(View.VISIBLE);
            ivShadow.setVisibility(View.VISIBLE);
        }else{
            llContainer.setVisibility(View.GONE);
            ivShadow.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The toolbar must become the action bar so the menu inflated in onCreateOptionsMenu
        // appears in it.
        setSupportActionBar(titleBar);

        titleBar.setAppTitle(R.string.message_center);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // replace removes whatever fragment the container already holds. So when onCreate runs
        // again after recreation, a restored fragment is swapped out instead of a second one being
        // stacked.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, MessageBoxFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.bt_open_notification)
    public void onViewClicked() {
        AppUtil.navigateToAppNotificationSettings(this);
        ApiFactory.getStatisticsApi().onEvent(this, "msg_center_open_notification");
    }
}
