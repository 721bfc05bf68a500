/*
 * Hosts three tab fragments in one container frame and switches among them from a bottom bar. Each
 * fragment is added on its first selection and is afterwards hidden and shown again. Every switch
 * also sets the container's bottom padding and the status bar style, and sends a statistics event;
 * the third tab's style depends on login state, and the presenter can refresh it through the view
 * contract. When the activity is recreated, it drops the fragments the framework restored and
 * rebuilds the saved tab. On creation it either opens gesture password verification or offers to
 * set one, and the back key must be pressed twice within two seconds to leave.
 */
package com.lormevio.fund.trade.function.main;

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

import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.activity.account.gesture.GesturePasswordSettingsActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.gesture.GesturePasswordVerifyActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.SelfChooseFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.widget.BottomBar;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.function.main.home.HomeFragment;
import com.lormevio.fund.trade.function.main.mine.MineFragment;

public class MainActivity extends PresenterActivity implements MainContract.View {
    private static final String HOME_FRAGMENT_TAG = "HomeFragment";
    private static final String SELF_CHOOSE_FRAGMENT_TAG = "SelfChooseFragment";
    private static final String MINE_FRAGMENT_TAG = "MineFragment";

    /**
     * These are the tab positions, and switchFragment treats the bottom bar's position values as
     * these indexes. Any other value adds nothing but still hides every fragment.
     */
    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 1;
    private static final int THREE_INDEX = 2;

    @BindView(R.id.bottom_bar)
    BottomBar mBottomBar;
    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;

    /**
     * On recreation loadFragments reads this as the tab to restore, so it has to hold the last
     * index that switchFragment set.
     */
    @InstanceState
    private int mCurrentPos;

    private HomeFragment mHomeFragment;
    private SelfChooseFragment mSelfChooseFragment;
    private MineFragment mMineFragment;
    /**
     * This is the time of the last back press that only showed the exit hint. It is zero at start,
     * so the first press always shows the hint.
     */
    private long lastTimeMillis;

    public static Intent newIntent(Context context){
        Intent intent=new Intent(context,MainActivity.class);
        // If an instance of this activity is already in the task, the activities above it are
        // cleared and that instance is brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @NonNull
    @Override
    public BasePresenter onCreatePresenter() {
        return new MainPresenter();
    }

    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, because switchFragment pads flFragmentContainer and
        // the restore path selects a tab on mBottomBar.
        loadFragments(savedInstanceState);
        mBottomBar.setOnTabListener(new BottomBar.OnTabListener() {
            @Override
            public void onSelected(int position, int lastPosition) {
                switchFragment(position);
            }

            @Override
            public void onReselected(int position) {

            }

            @Override
            public void onUnSelected(int position) {

            }
        });
        processGesturePassword();
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, presses at 10,000 ms and 11,500 ms are 1,500 apart, which is under 2,000,
        // so the second press exits. A press at 12,500 ms after one at 10,000 ms is 2,500 apart,
        // so it only shows the hint and starts a new window.
        if (currentTimeMillis - lastTimeMillis < 2000) {
            super.onBackPressed();
        } else {
            showToast(R.string.press_again_to_exit);
            lastTimeMillis = currentTimeMillis;
        }
    }

    /**
     * 装载首页的三个主要fragment
     * @param savedInstanceState 存储是否加载过的bundle
     */
    private void loadFragments(Bundle savedInstanceState){
        //初始化Fragment 判读是不是第一次启动，如果是直接显示首页的Fragment
        if (savedInstanceState == null) {
            // On a first launch start on tab 0, which adds a new home fragment.
            mCurrentPos=FIRST_INDEX;
            switchFragment(mCurrentPos);
        } else {//找到以前存在的fragment，并将其删除
            // After recreation the fragment manager may still hold fragments under these tags.
            // They are removed synchronously with commitNow, so the switchFragment call below
            // finds all three fields null and adds fresh instances instead of stacking a second
            // fragment under the same tag.
            mHomeFragment=(HomeFragment) getSupportFragmentManager().findFragmentByTag(HOME_FRAGMENT_TAG);
            mSelfChooseFragment=(SelfChooseFragment)
                    getSupportFragmentManager().findFragmentByTag(SELF_CHOOSE_FRAGMENT_TAG);
            mMineFragment=(MineFragment)getSupportFragmentManager().findFragmentByTag(MINE_FRAGMENT_TAG);
            if (mHomeFragment!=null){
                getSupportFragmentManager().beginTransaction()
                        .remove(mHomeFragment).commitNow();
                mHomeFragment=null;
            }if (mSelfChooseFragment!=null){
                getSupportFragmentManager().beginTransaction()
                        .remove(mSelfChooseFragment).commitNow();
                mSelfChooseFragment=null;
            }if (mMineFragment!=null){
                getSupportFragmentManager().beginTransaction()
                        .remove(mMineFragment).commitNow();
                mMineFragment=null;
            }
            //最后，再通过获得的position索引，找到并显示fragment
            switchFragment(mCurrentPos);
            //最后将底部的选中项定为之前选中的项
            mBottomBar.setSelectedTab(mCurrentPos);
        }
    }

    /**
     * Hides every fragment created so far, then adds the chosen one on first use or shows it
     * again, so that only one stays visible. Each hide, add and show is its own transaction,
     * committed asynchronously and applied in call order.
     */
    private void switchFragment(int index) {
        hideAllFragment();
        switch (index){
            case FIRST_INDEX:
                if (mHomeFragment==null){
                    mHomeFragment=HomeFragment.newInstance();
                    addFragment(R.id.fl_fragment_container,mHomeFragment,HOME_FRAGMENT_TAG);
                }else {
                    showFragment(mHomeFragment);
                }
                // Passing true, true gives zero bottom padding and the dark status bar.
                updateWhenTabChange(true,true);
                //页面统计+1埋点
                ApiFactory.getStatisticsApi().onEvent(this, "main_tab_home");
                break;
            case SECOND_INDEX:
                if (mSelfChooseFragment==null){
                    mSelfChooseFragment=SelfChooseFragment.newInstance();
                    addFragment(R.id.fl_fragment_container,mSelfChooseFragment,SELF_CHOOSE_FRAGMENT_TAG);
                }else {
                    showFragment(mSelfChooseFragment);
                }
                // Passing false, false pads the container by the bottom bar height and uses the
                // white full-screen status bar.
                updateWhenTabChange(false,false);
                //页面统计+1埋点
                ApiFactory.getStatisticsApi().onEvent(this, "main_tab_self_choose");
                break;
            case THREE_INDEX:
                if (mMineFragment==null){
                    mMineFragment=MineFragment.newInstance();
                    addFragment(R.id.fl_fragment_container,mMineFragment,MINE_FRAGMENT_TAG);
                }else {
                    showFragment(mMineFragment);
                }
                // The status bar is dark only when logged in, because
                // getStatusBarDarkModeWhenMineShowing returns its argument unchanged.
                updateWhenTabChange(false,getStatusBarDarkModeWhenMineShowing(
                        BaseApplication.get().isLogin()));
                //页面统计+1埋点
                ApiFactory.getStatisticsApi().onEvent(this, "main_tab_mine");
                break;
            default:
                break;
        }
        // This is stored after the switch even for an unknown index, so isMineFragmentShowing and
        // the position restored later both follow the last request.
        this.mCurrentPos=index;
    }

    //页面切换的时候，对UI进行区域更新（FrameLayout的垂直向下方向padding）、状态栏
    private void updateWhenTabChange(boolean statusBarFullScreenMode,boolean statusBarDarkMode){
        //显示底部的shortCut
        int paddingBottom=statusBarFullScreenMode?0:getResources()
                .getDimensionPixelSize(R.dimen.bottom_bar_height);
        // Left, top and right padding are kept and only the bottom changes: 0 on the home tab, and
        // the bottom_bar_height dimension in pixels on the other tabs.
        flFragmentContainer.setPadding(flFragmentContainer.getPaddingLeft(),
                flFragmentContainer.getPaddingTop(),
                flFragmentContainer.getPaddingRight(),
                paddingBottom);
        //设置状态栏
        if(statusBarDarkMode){
            StatusBarUtil.setDarkStatusBar(this);
        }else {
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

    private void hideFragment(Fragment fragment) {
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment);
        // Uses commit rather than commitNow, so the hide is queued and applied together with the
        // add or show that follows.
        transaction.commit();
    }

    private void addFragment(int containerViewId,Fragment fragment,String tag) {
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.add(containerViewId,fragment,tag);
        transaction.commit();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * 处理手势密码
     */
    private void processGesturePassword() {
        // Verification takes priority when a gesture password exists and the application reports
        // an entrance launch; the settings reminder is considered only when that does not hold.
        if (DataManager.getInstance().getAccountInfoRepo().hasGesturePassword() &&
                BaseApplication.get().isEntranceLaunch()) {
            startActivity(GesturePasswordVerifyActivity.newIntent(this));
        } else if (DataManager.getInstance().getConfigRepo().needRemindSetGesturePassword()) {
            // The reminder is recorded before the dialog appears, so it counts as given whichever
            // button is pressed, or if the dialog closes another way.
            DataManager.getInstance().getConfigRepo().setHadRemindSetGesturePassword();
            showAlert(R.string.open_gesture_password, R.string.open_gesture_password_explain,
                    R.string.set_right_away, R.string.not_set_now, new AlertDialogView.Listener() {
                        @Override
                        public void onPositiveButtonClick(DialogInterface dialog) {
                            dialog.dismiss();
                            startActivity(GesturePasswordSettingsActivity.newIntent(MainActivity.this));
                        }

                        @Override
                        public void onNegativeButtonClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public boolean isMineFragmentShowing() {
        // This is true only while the third tab is the last one switched to. MainPresenter uses it
        // to decide whether a login change restyles the status bar.
        return mCurrentPos == THREE_INDEX;
    }

    @Override
    public void updateStatusBar(boolean darkMode) {
        // Always pads the container for the bottom bar, the same as when the third tab is
        // selected.
        updateWhenTabChange(false,darkMode);
    }

    @Override
    public boolean getStatusBarDarkModeWhenMineShowing(boolean isLogin) {
        // Returns dark when logged in and light otherwise. switchFragment and the presenter both
        // go through this method, so they apply the same rule.
        return isLogin;
    }
}
