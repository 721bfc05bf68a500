/*
 * Locks the app behind the stored gesture password, showing the user's avatar and name above the
 * drawing area. A matching drawing resets the remaining-attempts count and finishes the screen. A
 * wrong one lowers the count and either shows how many attempts remain or, once none are left,
 * clears the account info and offers a forced re-login. Back presses are swallowed and the toolbar
 * has no navigation icon, so the screen is left only by a correct drawing or through the login
 * flows. Each login flow subscribes to navigator's result and goes to home only on an OK result;
 * the forget path goes home on any result.
 */
package com.lormevio.fund.trade.gui.activity.account.gesture;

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
import com.lormevio.fund.trade.MainActivity;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.GesturePasswordVerifyContract;
import com.lormevio.fund.trade.gui.dialog.AlertDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.GesturePasswordVerifyPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.CircleImageView;
import com.lormevio.fund.trade.widget.navigator.ActivityResult;
import com.zq.widget.gesturepassword.GesturePasswordView;

/**
 * 校验手势密码
 */
public class GesturePasswordVerifyActivity
        extends PresenterActivity<GesturePasswordVerifyContract.View, GesturePasswordVerifyContract
        .Presenter>
        implements GesturePasswordVerifyContract.View {

    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.m_gesture_password_view)
    GesturePasswordView mGesturePasswordView;

    public static Intent newIntent(Context context) {
        return new Intent(context, GesturePasswordVerifyActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_password_verify);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Left empty so the back key cannot dismiss the lock.
     */
    @Override
    public void onBackPressed() {
    }

    @NonNull
    @Override
    public GesturePasswordVerifyContract.Presenter onCreatePresenter() {
        return new GesturePasswordVerifyPresenter();
    }

    @OnClick({R.id.bt_forget_gesture_password, R.id.bt_login_other_account})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.bt_forget_gesture_password:
                onForgetPasswordClick();
                break;
            case R.id.bt_login_other_account:
                onLoginOtherAccountClick();
                break;
        }
    }

    private void initView() {
        titleBar.setAppTitle(R.string.please_input_gesture_password);
        // Clearing the navigation icon removes the toolbar's way back out of this screen.
        titleBar.setNavigationIcon(null);
        tvError.setVisibility(View.INVISIBLE);
        String imgUrl = DataManager.getInstance().getAccountInfoRepo().getAvatarUrl();
        // The placeholder drawable is shown while the avatar URL loads.
        Glide.with(this)
                .load(imgUrl)
                .apply(new RequestOptions().placeholder(R.drawable.bt_morenyu))
                .into(ivUserAvatar);
        String userName = DataManager.getInstance().getAccountInfoRepo().getUserName();
        tvUserName.setText(userName);
        mGesturePasswordView.setOnGetPasswordListener(new GesturePasswordView
                .OnGetPasswordListener() {
            @Override
            public void onGetPassword(int passwordLength, String password) {
                // When no password is stored, pwd is null, so every drawing counts as a failure
                // and uses up an attempt.
                String pwd = DataManager.getInstance().getAccountInfoRepo()
                        .getGesturePassword();
                if (pwd != null && pwd.equals(password)) {
                    DataManager.getInstance().getConfigRepo()
                            .resetGesturePasswordRestTimes();
                    finish();
                } else {
                    DataManager.getInstance().getConfigRepo()
                            .reduceGesturePasswordRestTimes();
                    // The count is read after it has been reduced. If it was 3 before this miss,
                    // it reads 2, and that number is put into the error text.
                    int requestRestTimes = DataManager.getInstance()
                            .getConfigRepo()
                            .getGesturePasswordRestTimes();
                    // When the count reaches zero or below, the user is locked out instead of
                    // being given another try.
                    if (requestRestTimes > 0) {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(StringUtil.format(GesturePasswordVerifyActivity.this, R
                                .string
                                .gesture_password_error, requestRestTimes));
                        mGesturePasswordView.clearSelectionsDelay(1000);
                    } else {
                        // Account info is cleared before the dialog appears, so it is gone
                        // whichever button the user presses.
                        DataManager.getInstance()
                                .getAccountInfoRepo().clear();
                        AlertDialog dialog = AlertDialog.newInstance(false);
                        dialog.setContent(R.string.please_relogin_and_set_gesture_password);
                        dialog.setNegativeButtonText(R.string.cancel);
                        dialog.setPositiveButtonText(R.string.relogin);
                        // Together with the empty onBackPressed, this makes one of the two buttons
                        // the only way past the dialog.
                        dialog.setCancelable(false);
                        dialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
                            @Override
                            public void onPositiveButtonClick(AlertDialog dialog, View view) {
                                dialog.dismiss();
                                navigator().navigateToLoginActivity()
                                        .subscribe(new BaseObserver<ActivityResult>() {
                                    @Override
                                    public void onNext(ActivityResult value) {
                                        super.onNext(value);
                                        // Home is reached only on an OK login result; otherwise
                                        // this screen stays as it is.
                                        if (value.checkResultOk()) {
                                            navigateToHome();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onNegativeButtonClick(AlertDialog dialog, View view) {
                                // Cancel opens MainActivity rather than returning to the lock.
                                startActivity(MainActivity.newIntent(GesturePasswordVerifyActivity
                                        .this));
                            }
                        });
                        dialog.show(getSupportFragmentManager());
                    }
                }
            }
        });
    }

    private void onForgetPasswordClick() {
        AlertDialog dialog = AlertDialog.newInstance(false);
        dialog.setContent(R.string.please_relogin_and_set_gesture_password);
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setPositiveButtonText(R.string.relogin);
        dialog.setCancelable(false);
        dialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View view) {
                dialog.dismiss();
                // The client id is read before clear so that, after login, it can tell whether the
                // same client signed back in.
                final String prevClientId = getClientId();
                DataManager.getInstance().getAccountInfoRepo().clear();
                navigator().navigateToLoginActivity()
                        .subscribe(new BaseObserver<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult value) {
                        super.onNext(value);
                        // navigateToHome runs for every login result, before the result is
                        // checked.
                        navigateToHome();
                        if (!value.checkResultOk()) {
                            return;
                        }
                        String clientId = getClientId();
                        // The settings screen opens only when the login succeeded and the client
                        // id matches the one before; a null earlier id always skips it.
                        if (prevClientId == null || !prevClientId.equals(clientId)) {
                            return;
                        }
                        // 跳转到设置手势密码界面
                        startActivity(GesturePasswordSettingsActivity
                                .newIntent(GesturePasswordVerifyActivity.this));
                    }
                });
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void onLoginOtherAccountClick() {
        // Unlike the forget flow, this path clears no account info before login and goes home only
        // on an OK result.
        navigator().navigateToLoginActivity().subscribe(new BaseObserver<ActivityResult>() {
            @Override
            public void onNext(ActivityResult value) {
                super.onNext(value);
                if (value.checkResultOk()) {
                    navigateToHome();
                }
            }
        });
    }
}
