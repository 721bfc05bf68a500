/*
 * Runs a two-step setup for a gesture password. The first drawing must touch at least four points
 * and is held in stepOnePassword. The second drawing must match it, and only then is it saved
 * through the account repository and the screen closed a second later. The listener advances step,
 * onViewClicked puts both fields back to step one, and updateView redraws the tip, the reset
 * button and the nine-dot preview from those two fields after each change.
 */
package com.lormevio.fund.trade.gui.activity.account.gesture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.widget.gesturepassword.GesturePasswordView;

/**
 * 设置手势密码（第一步、第二步）
 */
public class GesturePasswordSettingsActivity extends BaseActivity {

    /**
     * step only ever holds one of these two values, and updateView and the listener ignore any
     * other value.
     */
    private static final int STEP_ONE = 0;
    private static final int STEP_TWO = 1;
    /**
     * This is null throughout step one and set in step two, because it is assigned in the same
     * branch that moves step to STEP_TWO and cleared together with the reset back to STEP_ONE.
     */
    @InstanceState
    private String stepOnePassword;
    @InstanceState
    private int step = STEP_ONE;
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.view_gesture_point1)
    ImageView viewGesturePoint1;
    @BindView(R.id.view_gesture_point2)
    ImageView viewGesturePoint2;
    @BindView(R.id.view_gesture_point3)
    ImageView viewGesturePoint3;
    @BindView(R.id.view_gesture_point4)
    ImageView viewGesturePoint4;
    @BindView(R.id.view_gesture_point5)
    ImageView viewGesturePoint5;
    @BindView(R.id.view_gesture_point6)
    ImageView viewGesturePoint6;
    @BindView(R.id.view_gesture_point7)
    ImageView viewGesturePoint7;
    @BindView(R.id.view_gesture_point8)
    ImageView viewGesturePoint8;
    @BindView(R.id.view_gesture_point9)
    ImageView viewGesturePoint9;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.m_gesture_password_view)
    GesturePasswordView mGesturePasswordView;
    @BindView(R.id.bt_reset)
    TextView btReset;

    /**
     * Handles each finished drawing and branches on the current step; password is compared and
     * stored as the string the view hands over.
     */
    GesturePasswordView.OnGetPasswordListener onGetPasswordListener = new GesturePasswordView
            .OnGetPasswordListener() {
        @Override
        public void onGetPassword(int passwordLength, String password) {
            if (step == STEP_ONE) {
                // A drawing of only three points stays in step one: a toast is shown, the view
                // clears itself after a delay of 2000, and the early return skips updateView.
                if (passwordLength < 4) {
                    showToast(R.string.remind_min_gesture_point);
                    mGesturePasswordView.clearSelectionsDelay(2000);
                    return;
                }
                stepOnePassword = password;
                step = STEP_TWO;
                // The pattern is cleared right away so the user can draw it again for
                // confirmation.
                mGesturePasswordView.clearSelections();
            } else if (step == STEP_TWO) {
                // stepOnePassword cannot be null here, since step two is only reached after it has
                // been assigned.
                if (stepOnePassword.equals(password)) {
                    showToast(R.string.set_successful);
                    setInterruptAllEvent(true);
                    // The Handler posts onto the current thread's looper, so finish runs 1000 ms
                    // later, while the save below runs at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    // 保存手势密码
                    DataManager.getInstance().getAccountInfoRepo().saveGesturePassword
                            (password);
                } else {
                    showToast(R.string.remind_diff_gesture_password);
                    // A mismatch discards the first drawing and restarts at step one through the
                    // same reset the button uses.
                    onViewClicked();
                }
            }
            // Runs for every accepted drawing; after a mismatch it repeats the refresh
            // onViewClicked already made, with the same result.
            updateView();
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, GesturePasswordSettingsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_password_settings_1);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setAppTitle(R.string.gesture_password_settings);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mGesturePasswordView.setOnGetPasswordListener(onGetPasswordListener);
        updateView();
    }

    /**
     * Serves as the reset button's click handler and as the mismatch path in the listener.
     */
    @OnClick(R.id.bt_reset)
    public void onViewClicked() {
        step = STEP_ONE;
        stepOnePassword = null;
        mGesturePasswordView.clearSelections();
        updateView();
    }

    void updateView() {
        if (step == STEP_ONE) {
            tvTips.setText(R.string.draw_gesture_image);
            // The reset button stays INVISIBLE rather than GONE, so it still takes its space in
            // step one.
            btReset.setVisibility(View.INVISIBLE);
        } else if (step == STEP_TWO) {
            tvTips.setText(R.string.draw_gesture_image_again);
            btReset.setVisibility(View.VISIBLE);
        }
        updateIndicatorSelectState();
    }

    void updateIndicatorSelectState() {
        viewGesturePoint1.setSelected(false);
        viewGesturePoint2.setSelected(false);
        viewGesturePoint3.setSelected(false);
        viewGesturePoint4.setSelected(false);
        viewGesturePoint5.setSelected(false);
        viewGesturePoint6.setSelected(false);
        viewGesturePoint7.setSelected(false);
        viewGesturePoint8.setSelected(false);
        viewGesturePoint9.setSelected(false);
        // The preview reflects only the first drawing, so it is all unselected during step one.
        // Characters '0' to '8' map to points 1 to 9: for example, "0148" selects points 1, 2, 5
        // and 9. Any other character is ignored.
        int length = stepOnePassword == null ? 0 : stepOnePassword.length();
        for (int i = 0; i < length; i++) {
            final char c = stepOnePassword.charAt(i);
            if ('0' == c) {
                viewGesturePoint1.setSelected(true);
            } else if ('1' == c) {
                viewGesturePoint2.setSelected(true);
            } else if ('2' == c) {
                viewGesturePoint3.setSelected(true);
            } else if ('3' == c) {
                viewGesturePoint4.setSelected(true);
            } else if ('4' == c) {
                viewGesturePoint5.setSelected(true);
            } else if ('5' == c) {
                viewGesturePoint6.setSelected(true);
            } else if ('6' == c) {
                viewGesturePoint7.setSelected(true);
            } else if ('7' == c) {
                viewGesturePoint8.setSelected(true);
            } else if ('8' == c) {
                viewGesturePoint9.setSelected(true);
            }
        }
    }
}
