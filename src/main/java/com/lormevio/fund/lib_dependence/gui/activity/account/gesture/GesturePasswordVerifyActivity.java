/*
 * Keeps the screen up until the saved gesture password is drawn, showing the account's avatar and
 * user name above the gesture pad. Each wrong drawing lowers a retry counter in the config
 * repository. When the counter reaches zero, the account info is cleared and a dialog offers a new
 * login; a right drawing resets the counter and closes the screen. The forget button also clears
 * the account and sends the user to log in, then to gesture setup when the same client id logs
 * back in; the other-account button only logs in and goes home.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.gesture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.GesturePasswordVerifyContract;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.GesturePasswordVerifyPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.CircleImageView;
import com.lormevio.fund.lib_dependence.widget.navigator.ActivityResult;
import com.zq.widget.gesturepassword.GesturePasswordView;

public class GesturePasswordVerifyActivity extends PresenterActivity<GesturePasswordVerifyContract.View, GesturePasswordVerifyContract.Presenter>
        implements GesturePasswordVerifyContract.View {

    public static Intent newIntent(Context content) {
        return new Intent(content, GesturePasswordVerifyActivity.class);
    }

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.m_gesture_password_view)
    GesturePasswordView mGesturePasswordView;
    @BindView(R.id.tv_error)
    TextView tvError;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_password_verify);
        ButterKnife.bind(this);
        initView();
    }

    @NonNull
    @Override
    public GesturePasswordVerifyContract.Presenter onCreatePresenter() {
        return new GesturePasswordVerifyPresenter();
    }

    /**
     * Both buttons share this handler and are told apart by view id; any other id is ignored.
     */
    @OnClick({R.id.bt_forget_gesture_password, R.id.bt_login_other_account})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_forget_gesture_password) {
            onForgetPasswordClick();
        } else if (id == R.id.bt_login_other_account) {
            onLoginOtherAccountClick();
        }
    }

    private void initView() {
        titleBar.setAppTitle(R.string.please_input_gesture_password);
        // With the navigation icon removed, the title bar offers no way back, matching the empty
        // onBackPressed.
        titleBar.setNavigationIcon(null);
        // INVISIBLE keeps the error line's space in the layout until the first wrong try shows it.
        tvError.setVisibility(View.INVISIBLE);

        String avaterUrl = DataManager.getInstance().getAccountInfoRepo().getAvatarUrl();
        // The placeholder drawable is shown while the avatar loads.
        Glide.with(this).load(avaterUrl).apply(new RequestOptions().placeholder(R.drawable.bt_morenyu)).into(ivUserAvatar);
        tvUserName.setText(DataManager.getInstance().getAccountInfoRepo().getUserName());
        mGesturePasswordView.setOnGetPasswordListener(new GesturePasswordView.OnGetPasswordListener() {
            @Override
            public void onGetPassword(int passwordLength, String password) {
                // A missing stored password counts as a wrong drawing, so it also uses up a try.
                String gesturePassword = DataManager.getInstance().getAccountInfoRepo().getGesturePassword();
                if (gesturePassword == null || !gesturePassword.equals(password)) {
                    // The counter is lowered before it is read, so the value used is the number of
                    // tries left after this one. For example, with 3 left, a wrong drawing shows
                    // 2, and the try that reads 0 or less opens the relogin dialog.
                    DataManager.getInstance().getConfigRepo().reduceGesturePasswordRestTimes();
                    int gesturePasswordRestTimes = DataManager.getInstance().getConfigRepo().getGesturePasswordRestTimes();
                    if (gesturePasswordRestTimes <= 0) {
                        // Account info is cleared before the dialog appears, so the user is logged
                        // out whichever button is pressed; cancelling is turned off, leaving the
                        // two buttons as the only ways out.
                        DataManager.getInstance().getAccountInfoRepo().clear();
                        AlertDialog alertDialog = AlertDialog.newInstance(false);
                        alertDialog.setContent(R.string.please_relogin_and_set_gesture_password);
                        alertDialog.setNegativeButtonText(R.string.cancel);
                        alertDialog.setPositiveButtonText(R.string.relogin);
                        alertDialog.setCancelable(false);
                        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
                            @Override
                            public void onPositiveButtonClick(AlertDialog alertDialog, View view) {
                                alertDialog.dismiss();
                                // Home opens only when login returns an OK result; otherwise this
                                // screen stays in place.
                                navigator().navigateToLoginActivity().subscribe(new BaseObserver<ActivityResult>() {
                                    @Override
                                    public void onNext(ActivityResult activityResult) {
                                        super.onNext(activityResult);
                                        if (activityResult.checkResultOk()) {
                                            navigateToHome();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onNegativeButtonClick(AlertDialog alertDialog, View view) {
                                // Cancel goes home with the account info already cleared and
                                // without a new login.
                                navigateToHome();
                            }
                        });
                        alertDialog.show(getSupportFragmentManager());
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(StringUtil.format(GesturePasswordVerifyActivity.this, R.string.gesture_password_error, gesturePasswordRestTimes));
                        // While tries remain, the wrong drawing stays on the pad next to the error
                        // text with the remaining count and is cleared after a delay of 1000.
                        mGesturePasswordView.clearSelectionsDelay(1000);
                    }
                } else {
                    // A right drawing restores the full retry count before the screen closes, so
                    // earlier failures do not carry over to the next check.
                    DataManager.getInstance().getConfigRepo().resetGesturePasswordRestTimes();
                    GesturePasswordVerifyActivity.this.finish();
                }
            }
        });
    }

    private void onForgetPasswordClick() {
        AlertDialog alertDialog = AlertDialog.newInstance(false);
        alertDialog.setContent(R.string.please_relogin_and_set_gesture_password);
        alertDialog.setNegativeButtonText(R.string.cancel);
        alertDialog.setPositiveButtonText(R.string.relogin);
        alertDialog.setCancelable(false);
        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog alertDialog, View view) {
                alertDialog.dismiss();
                // The client id is read before the account info is cleared, so it can be compared
                // with the id after the new login.
                final String prevClientId = getClientId();
                DataManager.getInstance().getAccountInfoRepo().clear();
                navigator().navigateToLoginActivity().subscribe(new BaseObserver<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        super.onNext(activityResult);
                        // Home opens for any login result. Only a successful login under the same
                        // client id also opens gesture setup; a different id or a null earlier id
                        // skips it.
                        navigateToHome();
                        if (activityResult.checkResultOk()) {
                            String clientId = getClientId();
                            if (prevClientId != null && prevClientId.equals(clientId)) {
                                startActivity(GesturePasswordSettingsActivity.newIntent(GesturePasswordVerifyActivity.this));
                            }
                        }
                    }
                });
            }

            @Override
            public void onNegativeButtonClick(AlertDialog alertDialog, View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show(getSupportFragmentManager());
    }

    private void onLoginOtherAccountClick() {
        // Unlike the forget path, the account info is not cleared here, and home opens only on an
        // OK login result.
        navigator().navigateToLoginActivity().subscribe(new BaseObserver<ActivityResult>() {
            @Override
            public void onNext(ActivityResult activityResult) {
                super.onNext(activityResult);
                if (activityResult.checkResultOk()) {
                    navigateToHome();
                }
            }
        });
    }

    // Back navigation is blocked so the gesture check cannot be skipped.
    @Override
    public void onBackPressed() {
    }
}
