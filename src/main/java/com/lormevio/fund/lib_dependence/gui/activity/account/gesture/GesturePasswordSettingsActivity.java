/*
 * Runs a two-step gesture setup. The first drawing must have at least four points; it is held in
 * stepOnePassword and shown on nine indicator images. The second drawing must match it exactly
 * before it is saved through the account info repository and the screen closes. step and
 * stepOnePassword are the shared state: the gesture listener advances or resets them, and every
 * change ends in updateView, which redraws the tip text, the reset button and the indicators from
 * that state.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.gesture;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.widget.gesturepassword.GesturePasswordView;

public class GesturePasswordSettingsActivity extends BaseActivity {

    private static final int STEP_ONE = 0;
    private static final int STEP_TWO = 1;

    public static Intent newIntent(Context context) {
        return new Intent(context, GesturePasswordSettingsActivity.class);
    }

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
     * Starts at STEP_ONE and moves to STEP_TWO only after an accepted first drawing; onViewClicked
     * is the only way back.
     */
    @InstanceState
    private int step = STEP_ONE;
    /**
     * Holds the first drawing while step is STEP_TWO and is null in step one;
     * updateIndicatorSelectState reads it, so setting it to null also blanks the indicators.
     */
    @InstanceState
    private String stepOnePassword;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_password_settings_1);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setAppTitle(R.string.gesture_password_settings);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mGesturePasswordView.setOnGetPasswordListener(onGetPasswordListener);
        // With stepOnePassword still null, this first updateView shows the step one tip, hides the
        // reset button and leaves every indicator unselected.
        updateView();
    }

    /**
     * Receives each finished drawing. In step one a drawing of fewer than four points, e.g. three,
     * is rejected with a toast and left on the pad until clearSelectionsDelay(2000) wipes it, and
     * step does not change.
     */
    GesturePasswordView.OnGetPasswordListener onGetPasswordListener = new GesturePasswordView.OnGetPasswordListener() {
        @Override
        public void onGetPassword(int passwordLength, String password) {
            if (step == STEP_ONE) {
                if (passwordLength < 4) {
                    showToast(R.string.remind_min_gesture_point);
                    mGesturePasswordView.clearSelectionsDelay(2000);
                    return;
                }
                // An accepted first drawing is stored and the pad is cleared at once so it can be
                // drawn again; the updateView at the end then lights the matching indicators.
                stepOnePassword = password;
                step = STEP_TWO;
                mGesturePasswordView.clearSelections();
            } else if (step == STEP_TWO) {
                // The second drawing has no length check of its own: it only has to equal the
                // first, so any shorter drawing fails here as a mismatch.
                if (!stepOnePassword.equals(password)) {
                    showToast(R.string.remind_diff_gesture_password);
                    // A mismatch drops the first drawing and restarts at step one through the
                    // reset handler, which already calls updateView, hence the early return.
                    onViewClicked();
                    return;
                }
                showToast(R.string.set_successful);
                setInterruptAllEvent(true);
                // Finishing is posted with a 1000 ms delay on a Handler made on this thread, so
                // the success toast can be seen; the password is saved right after this is posted,
                // before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                DataManager.getInstance().getAccountInfoRepo().saveGesturePassword(password);
            }
            updateView();
        }
    };

    @OnClick({R.id.bt_reset})
    public void onViewClicked() {
        step = STEP_ONE;
        stepOnePassword = null;
        mGesturePasswordView.clearSelections();
        updateView();
    }

    /**
     * Tip text and reset button follow step: the button is hidden in step one, where there is
     * nothing to restart, and shown in step two.
     */
    void updateView() {
        if (step == STEP_ONE) {
            tvTips.setText(R.string.draw_gesture_image);
            btReset.setVisibility(View.INVISIBLE);
        } else if (step == STEP_TWO) {
            tvTips.setText(R.string.draw_gesture_image_again);
            btReset.setVisibility(View.VISIBLE);
        }
        updateIndicatorSelectState();
    }

    /**
     * All nine indicators are unselected first. Each character of stepOnePassword from '0' to '8'
     * then lights the indicator one above it, e.g. "0148" lights points 1, 2, 5 and 9. Other
     * characters are ignored.
     */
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
        int passwordLength = stepOnePassword == null ? 0 : stepOnePassword.length();
        for (int i = 0; i < passwordLength; i ++) {
            char c = stepOnePassword.charAt(i);
                if ('0' == c) {
                    this.viewGesturePoint1.setSelected(true);
                } else if ('1' == c) {
                    this.viewGesturePoint2.setSelected(true);
                } else if ('2' == c) {
                    this.viewGesturePoint3.setSelected(true);
                } else if ('3' == c) {
                    this.viewGesturePoint4.setSelected(true);
                } else if ('4' == c) {
                    this.viewGesturePoint5.setSelected(true);
                } else if ('5' == c) {
                    this.viewGesturePoint6.setSelected(true);
                } else if ('6' == c) {
                    this.viewGesturePoint7.setSelected(true);
                } else if ('7' == c) {
                    this.viewGesturePoint8.setSelected(true);
                } else if ('8' == c) {
                    this.viewGesturePoint9.setSelected(true);
                }

        }
    }

}
