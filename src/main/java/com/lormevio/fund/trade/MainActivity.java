/*
 * Hosts the three bottom-tab pages in one container, creating each page fragment the first time
 * its tab is chosen and afterwards hiding and showing it rather than replacing it. onCreate binds
 * the views and calls loadFragments, which shows tab 0 on a fresh start or rebuilds the saved tab
 * after recreation. It then routes bottom bar selections to switchFragment and finally runs
 * processGesturePassword. switchFragment hides every existing page, then adds or shows the chosen
 * one. It sets bottom padding and status bar style through updateWhenTabChange, sends a statistics
 * event and stores mCurrentPos, which the contract methods at the end read.
 */
package com.lormevio.fund.trade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.activity.account.gesture.GesturePasswordSettingsActivity;
import com.lormevio.fund.trade.gui.activity.account.gesture.GesturePasswordVerifyActivity;
import com.lormevio.fund.trade.gui.contract.home.MainContract;
import com.lormevio.fund.trade.gui.fragment.HomeFragment;
import com.lormevio.fund.trade.gui.fragment.MineFragment;
import com.lormevio.fund.trade.gui.fragment.SelfChooseFragment;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.home.MainPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.StatusBarUtil;
import com.lormevio.fund.trade.widget.BottomBar;

public class MainActivity extends PresenterActivity implements MainContract.View {

    /**
     * Tags let loadFragments find the fragments the FragmentManager restored after recreation;
     * each must match the tag passed to addFragment for the same page.
     */
    private static final String HOME_FRAGMENT_TAG = "HomeFragment";
    private static final String SELF_CHOOSE_FRAGMENT_TAG = "SelfChooseFragment";
    private static final String MINE_FRAGMENT_TAG = "MineFragment";
    /**
     * Tab positions as reported by BottomBar and matched in switchFragment: 0 is HomeFragment, 1
     * SelfChooseFragment, 2 MineFragment.
     */
    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 1;
    private static final int THREE_INDEX = 2;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing MainActivity in
     * the task, so launching this intent returns to the main screen instead of stacking on top.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @BindView(R.id.bottom_bar)
    BottomBar mBottomBar;
    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;

    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private long lastTimeMillis;    // 上次点击返回键时的时间
    /**
     * When a saved state exists, loadFragments reads this field without setting it, so the
     * restored value decides which tab is rebuilt.
     */
    @InstanceState
    private int mCurrentPos;    // 当前选中的Tab的位置
    /**
     * Each page field stays null until its tab is first opened, and is set back to null when
     * loadFragments drops restored copies; switchFragment uses null to choose between adding and
     * showing.
     */
    private HomeFragment mHomeFragment;
    private SelfChooseFragment mSelfChooseFragment;
    private MineFragment mMineFragment;

    /**
     * Gives PresenterActivity a MainPresenter for this screen.
     */
    @NonNull
    @Override
    public BasePresenter onCreatePresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before loadFragments, because switchFragment reaches
        // flFragmentContainer through updateWhenTabChange.
        ButterKnife.bind(this);
        loadFragments(savedInstanceState);
        // The listener is attached after loadFragments, so the setSelectedTab call made during
        // restore finds no listener yet and does not trigger switchFragment a second time.
        mBottomBar.setOnTabListener(new BottomBar.OnTabListener() {
            @Override
            public void onSelected(int position, int previousPosition) {
                switchFragment(position);
            }

            @Override
            public void onReselected(int position) {

            }

            @Override
            public void onUnSelected(int position) {

            }
        });
        // Runs after the first page is in place, so the verify screen or reminder dialog opens
        // over it.
        processGesturePassword();
    }

    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }

    /**
     * Two presses within 2000 ms leave the screen. For example, presses at 10000 and 11500 differ
     * by 1500 and exit. A second press at 12500 instead differs by 2500, shows the toast again and
     * restarts the window.
     */
    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastTimeMillis < 2000) {
            super.onBackPressed();
        } else {
            showToast(R.string.press_again_to_exit);
            lastTimeMillis = currentTimeMillis;
        }
    }

    /**
     * On recreation, each restored page is removed with commitNow so the removal finishes before
     * the current page is added again. Only the saved tab is rebuilt and marked in the bottom bar;
     * the other pages stay null until they are opened.
     */
    private void loadFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mCurrentPos = FIRST_INDEX;
            switchFragment(mCurrentPos);
        } else {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HOME_FRAGMENT_TAG);
            mSelfChooseFragment = (SelfChooseFragment) getSupportFragmentManager().findFragmentByTag(SELF_CHOOSE_FRAGMENT_TAG);
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MINE_FRAGMENT_TAG);
            // 移除系统恢复的fragment，再重新创建当前选中的页面
            if (mHomeFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mHomeFragment).commitNow();
                mHomeFragment = null;
            }
            if (mSelfChooseFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mSelfChooseFragment).commitNow();
                mSelfChooseFragment = null;
            }
            if (mMineFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mMineFragment).commitNow();
                mMineFragment = null;
            }
            switchFragment(mCurrentPos);
            mBottomBar.setSelectedTab(mCurrentPos);
        }
    }

    /**
     * Each helper commits its own transaction with commit, so the hides and the add or show are
     * queued and applied later in call order, not at once.
     */
    private void switchFragment(int position) {
        hideAllFragment();
        switch (position) {
            case FIRST_INDEX:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                    addFragment(R.id.fl_fragment_container, mHomeFragment, HOME_FRAGMENT_TAG);
                } else {
                    showFragment(mHomeFragment);
                }
                // Home gets zero bottom padding on the container and the dark status bar style.
                updateWhenTabChange(true, true);
                // The event name records which tab was opened; each case sends its own name.
                ApiFactory.getStatisticsApi().onEvent(this, "main_tab_home");
                break;
            case SECOND_INDEX:
                if (mSelfChooseFragment == null) {
                    mSelfChooseFragment = SelfChooseFragment.newInstance();
                    addFragment(R.id.fl_fragment_container, mSelfChooseFragment, SELF_CHOOSE_FRAGMENT_TAG);
                } else {
                    showFragment(mSelfChooseFragment);
                }
                // The self-choose page keeps bottom padding for the bar and uses the white
                // full-screen status bar.
                updateWhenTabChange(false, false);
                ApiFactory.getStatisticsApi().onEvent(this, "main_tab_self_choose");
                break;
            case THREE_INDEX:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();
                    addFragment(R.id.fl_fragment_container, mMineFragment, MINE_FRAGMENT_TAG);
                } else {
                    showFragment(mMineFragment);
                }
                // The Mine tab's status bar follows login state:
                // getStatusBarDarkModeWhenMineShowing returns its argument, so a logged-in user
                // gets the dark style and a logged-out user the white full-screen one.
                updateWhenTabChange(false, getStatusBarDarkModeWhenMineShowing(FundTradeApp.get().isLogin()));
                ApiFactory.getStatisticsApi().onEvent(this, "main_tab_mine");
                break;
            default:
                break;
        }
        // Stored last, so isMineFragmentShowing and the saved state see the tab that was just
        // chosen.
        mCurrentPos = position;
    }

    /**
     * Sets only the container's bottom padding, to bottom_bar_height in pixels or 0 when
     * isBottomBarHidden is true; the left, top and right padding are read back and kept.
     */
    private void updateWhenTabChange(boolean isBottomBarHidden, boolean darkStatusBar) {
        int bottomPadding = isBottomBarHidden ? 0 : getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);
        flFragmentContainer.setPadding(flFragmentContainer.getPaddingLeft(), flFragmentContainer.getPaddingTop(),
            flFragmentContainer.getPaddingRight(), bottomPadding);
        if (darkStatusBar) {
            StatusBarUtil.setDarkStatusBar(this);
        } else {
            StatusBarUtil.setWhiteStatusBarFullScreen(this);
        }
    }

    private void hideAllFragment() {
        if (mHomeFragment != null) {
            hideFragment(mHomeFragment);
        }
        if (mSelfChooseFragment != null) {
            hideFragment(mSelfChooseFragment);
        }
        if (mMineFragment != null) {
            hideFragment(mMineFragment);
        }
    }

    /**
     * Hides are skipped for null fields in hideAllFragment, so this only ever receives a page that
     * was already added.
     */
    private void hideFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(fragment);
        ft.commit();
    }

    private void addFragment(int containerId, Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(containerId, fragment, tag);
        ft.commit();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(fragment);
        ft.commit();
    }

    /**
     * A saved gesture password plus an entrance launch opens the verify screen and skips the
     * reminder. Otherwise, when the config repo says a reminder is due, the reminder is recorded
     * before the dialog is shown. This marks it as given whichever button is picked, or if the
     * dialog is never answered.
     */
    private void processGesturePassword() {
        if (DataManager.getInstance().getAccountInfoRepo().hasGesturePassword() && FundTradeApp.get().isEntranceLaunch()) {
            startActivity(GesturePasswordVerifyActivity.newIntent(this));
        } else if (DataManager.getInstance().getConfigRepo().needRemindSetGesturePassword()) {
            DataManager.getInstance().getConfigRepo().setHadRemindSetGesturePassword();
            showAlert(R.string.open_gesture_password, R.string.open_gesture_password_explain,
                R.string.set_right_away, R.string.not_set_now,
                new AlertDialogView.Listener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface di) {
                        di.dismiss();
                        startActivity(GesturePasswordSettingsActivity.newIntent(MainActivity.this));
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface di) {
                        di.dismiss();
                    }
                });
        }
    }

    /**
     * True only while mCurrentPos is 2, the Mine tab.
     */
    @Override
    public boolean isMineFragmentShowing() {
        return mCurrentPos == THREE_INDEX;
    }

    /**
     * Always passes false for the bottom bar flag, so this also resets the container's bottom
     * padding to the bar height while changing the status bar style.
     */
    @Override
    public void updateStatusBar(boolean isDarkMode) {
        updateWhenTabChange(false, isDarkMode);
    }

    /**
     * Returns isLogin unchanged; switchFragment passes the login state from FundTradeApp.
     */
    @Override
    public boolean getStatusBarDarkModeWhenMineShowing(boolean isLogin) {
        return isLogin;
    }
}
