/*
 * Shows the splash screen. On create it reads a stored flag, asks the presenter to load a splash
 * image, and, if the flag is set, shows a dialog that cannot be cancelled. The presenter then
 * drives this view through the contract callbacks: status bar theme, image loading, countdown text
 * and the click link. The skip button, the dialog's confirm button and the ad click all end in
 * navigateToMainActivity, which opens home and finishes. The showSplashDialog field is shared by
 * onCreate and the image-failure handler, so while the dialog is up a failed load does not leave
 * the screen.
 */
package com.lormevio.fund.trade.function.splash;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.thirdparty.task.TaskQueueManager;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.function.storage.AppConfigRepo;
import com.lormevio.fund.trade.function.storage.AppDataManager;

public class SplashActivity extends PresenterActivity<SplashContract.View, SplashContract.Presenter>
        implements SplashContract.View {

    /**
     * Config key for whether the dialog must be shown; it is read with a default of true, so the
     * dialog appears until it is confirmed once.
     */
    private static final String NEED_REMIND_SPLASH_DIALOG = "need_remind_splash_dialog";
    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    /**
     * Holds the stored flag for this launch; the Glide failure callback reads it to decide whether
     * to leave at once.
     */
    private boolean showSplashDialog = true;

    private AppConfigRepo configRepo;

    @NonNull
    @Override
    public SplashContract.Presenter onCreatePresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // 设置顶部状态栏高度
        StatusBarUtil.setMargin(this, mTvSkip);
        // The flag must be read before loadSplashImages, because the presenter uses it to decide
        // whether the end of the countdown navigates home.
        configRepo = AppDataManager.getInstance().getConfigRepo();
        showSplashDialog = configRepo.getBoolean(NEED_REMIND_SPLASH_DIALOG, true);
        getPresenter().loadSplashImages(showSplashDialog);
        // 更新客服电话
        TaskQueueManager.updateServiceTelPhone();

        // The dialog is shown after loading starts, so the image and countdown proceed behind it.
        if (showSplashDialog) {
            showSplashDialog();
        }
    }

    private void showSplashDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(false);
        dialog.setTitle(R.string.splash_dialog_title);
        dialog.setSingleTextRes(R.string.splash_dialog_submit);
        dialog.setSingleTextColorRes(R.color.brownGolden);
        dialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog dialog, View view) {
                // Persisting false means later launches skip the dialog; onViewClicked then stops
                // the countdown and goes home, the same as pressing skip.
                configRepo.put(NEED_REMIND_SPLASH_DIALOG, false);
                dialog.dismiss();
                onViewClicked();
            }
        });
        dialog.setOnAlertDialogCreatedListener(new AlertDialog.AlertDialogCreatedListener() {
            @Override
            public void onDialogCreated(AlertDialog dialog) {
                ViewUtil.setHtmlText(dialog.getContentView(), R.string.splash_dialog_content);
            }
        });
        // A back press or an outside touch does not close the dialog, so the confirm button is the
        // way out, and that button also clears the flag.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public float getScreenScale() {
        // Width over height, e.g. 1080x1920 gives 0.5625; the presenter compares this with each
        // image's declared ratio to choose the closest one.
        return ((float) getResources().getDisplayMetrics().widthPixels) / getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void setStatusBarDarkTheme() {
        StatusBarUtil.setDarkStatusBar(this);
    }

    @Override
    public void setStatusBarLightTheme() {
        StatusBarUtil.setWhiteStatusBarFullScreen(this);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void loadImage(String imageUrl) {
        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load leaves at once only when no dialog is on screen; returning
                        // false leaves Glide's own failure handling in place.
                        if (!showSplashDialog) {
                            navigateToMainActivity();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // The skip button stays hidden until an image has actually loaded.
                        mTvSkip.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(mIvAd);
    }

    @Override
    public void updateCountTime(Long countTime) {
        // The presenter counts 3, 2, 1, 0; zero is not written, so the label still reads 1 while
        // navigation happens.
        if (countTime > 0) {
            mTvSkip.setText(String.format(getString(R.string.format_skip_rest_time), countTime));
        }
    }

    @Override
    public void setupClickEvent(final String linkUrl) {
        mIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is opened before the link is handed to ProtocolHandler, so whatever the
                // link opens lands above home.
                navigateToMainActivity();
                ProtocolHandler.handProtocol(linkUrl, SplashActivity.this,
                        new ProtocolHandler.ActionHandlerImpl(getPresenter()));
            }
        });
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        // Stopping first ends the countdown stream, so a later zero tick cannot trigger a second
        // navigation.
        getPresenter().stopCountDown();
        navigateToMainActivity();
    }

    /**
     * Opens home and finishes the splash; every exit path in this class goes through here.
     */
    private void navigateToMainActivity() {
        navigateToHome();
        finish();
    }

    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }
}
