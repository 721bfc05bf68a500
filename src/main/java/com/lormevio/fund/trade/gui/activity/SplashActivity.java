/*
 * Shows a splash advertisement image, then leaves for the home screen when the image fails to
 * load, the skip label is tapped or the image is tapped. onCreate asks the presenter to load
 * splash images. The remaining public methods implement SplashContract.View: the image URL, the
 * countdown text, the ad's link, status-bar styling and finishing. The exits through the image and
 * the skip label run through navigateToMainActivity, which opens home and then finishes this
 * activity.
 */
package com.lormevio.fund.trade.gui.activity;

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
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.protocol.ProtocolHandler;
import com.lormevio.fund.trade.gui.contract.home.SplashContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.home.SplashPresenter;
import com.lormevio.fund.trade.thirdparty.task.TaskQueueManager;
import com.lormevio.fund.trade.utils.StatusBarUtil;

public class SplashActivity extends PresenterActivity<SplashContract.View, SplashContract.Presenter>
        implements SplashContract.View {

    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;

    @Override
    @NonNull
    public SplashContract.Presenter onCreatePresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        StatusBarUtil.setMargin(this,mTvSkip);
        getPresenter().loadSplashImages();
        TaskQueueManager.updateServiceTelPhone();
    }

    @Override
    public float getScreenScale() {
        // Both sides are cast to float, so there is no integer division truncating to 0. For
        // example, a 1080x1920 portrait screen gives 0.5625.
        return (float) getResources().getDisplayMetrics().widthPixels
                / getResources().getDisplayMetrics().heightPixels;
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
    public void loadImage(String url) {
        Glide.with(this).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // A failed load skips the ad and goes straight to home. Returning false
                        // still lets Glide run its own failure handling on the target.
                        navigateToMainActivity();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // The skip label is made visible only once an image is ready. Returning
                        // false lets Glide put the drawable into mIvAd.
                        mTvSkip.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(mIvAd);
    }

    @Override
    public void updateCountTime(Long integer) {
        // Zero or negative values leave the previous text in place, so this method never writes a
        // non-positive remaining time.
        if (integer > 0) {
            String format = getString(R.string.format_skip_rest_time);
            mTvSkip.setText(String.format(format, integer));
        }
    }

    @Override
    public void setupClickEvent(final String linkUrl) {
        mIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is opened and this activity finished before the link is handled, so any
                // screen the link opens is started after home.
                navigateToMainActivity();
                ProtocolHandler.handProtocol(linkUrl,
                        SplashActivity.this,
                        new ProtocolHandler.ActionHandlerImpl(getPresenter()));
            }
        });
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        // Stops the presenter's countdown before leaving, so it does not keep running for an
        // activity that is finishing.
        getPresenter().stopCountDown();
        navigateToMainActivity();
    }

    private void navigateToMainActivity() {
        // Finishing after the home navigation removes the splash from the back stack, so back from
        // home does not return here.
        navigateToHome();
        finish();
    }

    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }
}
