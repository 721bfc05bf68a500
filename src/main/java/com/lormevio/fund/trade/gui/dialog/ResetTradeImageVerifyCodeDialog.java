/*
 * Shows an image verification code and hands the digits the user types to a listener. On view
 * creation and on each refresh click, the presenter is asked for an image code for the stored
 * certificate number. onGetImageCodeSuccess receives that code as a Base64 string, decodes it and
 * loads it with Glide while a refresh animation runs. When the NumberInputLayout reports completed
 * input, the text goes to OnGetCodeListener together with this dialog, and clearCode lets the
 * caller empty the field for another try. ButterKnife binds the views in onCreateView and releases
 * them in onDestroyView.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.contract.account.ResetTradePwdImgVerifyCodeContract;
import com.lormevio.fund.trade.gui.presenter.PresenterDialog;
import com.lormevio.fund.trade.gui.presenter.account.ResetTradePwdVerifyImgCodePresenter;
import com.lormevio.fund.trade.utils.ImageVerifyCodeUtil;
import com.lormevio.fund.trade.utils.NetworkUtil;
import com.lormevio.fund.trade.widget.NumberInputLayout;

public class ResetTradeImageVerifyCodeDialog extends PresenterDialog<ResetTradePwdImgVerifyCodeContract
        .View, ResetTradePwdImgVerifyCodeContract.Presenter> implements ResetTradePwdImgVerifyCodeContract
        .View {

    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.iv_verify_code)
    ImageView mIvVerifyCode;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.m_text_input_layout)
    NumberInputLayout mMTextInputLayout;
    Unbinder unbinder;

    /**
     * Certificate number sent with every image-code request; it may be null when no arguments were
     * set.
     */
    @InstanceState
    private String mCertificateNo;

    private OnGetCodeListener mOnGetCodeListener;

    public static ResetTradeImageVerifyCodeDialog newInstance(String certificateNo) {
        Bundle bundle = new Bundle();
        bundle.putString("certificateNo", certificateNo);
        ResetTradeImageVerifyCodeDialog resetTradeImageVerifyCodeDialog =
                new ResetTradeImageVerifyCodeDialog();
        resetTradeImageVerifyCodeDialog.setArguments(bundle);
        return resetTradeImageVerifyCodeDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; on re-creation the field is left to its
        // @InstanceState marking.
        if (getArguments() != null && savedInstanceState == null) {
            mCertificateNo = getArguments().getString("certificateNo");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_verify_code_input, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().getImageCode(mCertificateNo);
        mMTextInputLayout.setOnTextInputCompleteListener(new NumberInputLayout.OnTextInputCompleteListener() {
            @Override
            public void onTextInputComplete(String text) {
                // Without a listener the completed input is dropped. The listener gets this dialog
                // so it can close it or call clearCode.
                if (mOnGetCodeListener != null) {
                    mOnGetCodeListener.onGetCode(text, ResetTradeImageVerifyCodeDialog.this);
                }
            }
        });
    }

    @Override
    public String getIpAddress() {
        // Contract method that returns the device IP address from NetworkUtil.
        return NetworkUtil.getIPAddress(mActivity);
    }

    @Override
    public void onGetImageCodeSuccess(String data) {
        // The animation starts once the image data is in hand and is stopped in either Glide
        // callback, on success or on failure.
        ImageVerifyCodeUtil.startRefreshAnimation(mIvRefresh);
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // Both the memory and disk caches are turned off, so a refreshed code is never shown from
        // a cache.
        Glide.with(this).load(bytes).apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions
                .diskCacheStrategyOf(DiskCacheStrategy.NONE)).listener(new RequestListener<Drawable>
                () {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable>
                    target, boolean isFirstResource) {
                ImageVerifyCodeUtil.stopRefreshAnimation(mIvRefresh);
                // Returning false lets Glide carry on with its own handling, so it still sets the
                // drawable or the error state on the ImageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                ImageVerifyCodeUtil.stopRefreshAnimation(mIvRefresh);
                return false;
            }
        }).into(mIvVerifyCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.7226667f);
        // Width and the input method are applied again each time the dialog resumes.
        showInputMethod();
    }

    @NonNull
    @Override
    protected ResetTradePwdImgVerifyCodeContract.Presenter onCreatePresenter() {
        return new ResetTradePwdVerifyImgCodePresenter();
    }

    @Override
    public void onDestroyView() {
        // The animation is stopped before unbind, because unbind sets mIvRefresh to null.
        ImageVerifyCodeUtil.stopRefreshAnimation(mIvRefresh);
        super.onDestroyView();
        unbinder.unbind();
    }

    public void clearCode() {
        // The input field is null before onCreateView and after unbind, so clearCode does nothing
        // at those times.
        if (mMTextInputLayout != null) {
            mMTextInputLayout.clearText();
        }
    }

    @OnClick({R.id.iv_close, R.id.bt_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing here does not inform the listener.
                ResetTradeImageVerifyCodeDialog.this.cancel();
                break;
            case R.id.bt_refresh:
                //换一张图片
                getPresenter().getImageCode(mCertificateNo);
                break;
        }
    }

    public interface OnGetCodeListener {
        void onGetCode(String captcha, DialogInterface dialog);
    }

    public void setOnGetCodeListener(OnGetCodeListener onGetCodeListener) {
        this.mOnGetCodeListener = onGetCodeListener;
    }
}
