/*
 * Asks the user to type an image verification code for a certificate number. When the view is
 * created, it asks the presenter for a code image; the presenter answers through
 * onGetImageCodeSuccess with a Base64 string, which is decoded and loaded by Glide into the image
 * view while a refresh animation runs. When the number input layout reports complete text, the
 * code and this dialog go to the OnGetCodeListener, which can call clearCode so the user can
 * retry. The refresh button requests a new image for the same certificate number.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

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
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.contract.account.ResetTradePwdImgVerifyCodeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.account.ResetTradePwdVerifyImgCodePresenter;
import com.lormevio.fund.lib_dependence.utils.ImageVerifyCodeUtil;
import com.lormevio.fund.lib_dependence.utils.NetworkUtil;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

public class ResetTradeImageVerifyCodeDialog extends PresenterDialog<ResetTradePwdImgVerifyCodeContract.View,
        ResetTradePwdImgVerifyCodeContract.Presenter> implements ResetTradePwdImgVerifyCodeContract.View {
    @BindView(R2.id.tv_error)
    TextView mTvError;
    @BindView(R2.id.iv_verify_code)
    ImageView mIvVerifyCode;
    @BindView(R2.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R2.id.m_text_input_layout)
    NumberInputLayout mMTextInputLayout;
    Unbinder unbinder;

    /**
     * Set from the arguments only on first creation; see onCreate.
     */
    @InstanceState
    private String mCertificateNo;

    public static ResetTradeImageVerifyCodeDialog newInstance(String certificateNo) {
        Bundle bundle = new Bundle();
        bundle.putString("certificateNo", certificateNo);
        ResetTradeImageVerifyCodeDialog fragment = new ResetTradeImageVerifyCodeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When savedInstanceState is non-null the arguments are skipped, so on recreation
        // mCertificateNo keeps whatever value it holds after super.onCreate returns.
        if (null != getArguments() && null == savedInstanceState) {
            mCertificateNo = getArguments().getString("certificateNo");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_verify_code_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image request runs each time a view is created, so a recreated view fetches a new
        // image instead of reusing the old one.
        getPresenter().getImageCode(mCertificateNo);

        // mOnGetCodeListener is read when input completes, not now, so setOnGetCodeListener may be
        // called before or after the view exists.
        mMTextInputLayout.setOnTextInputCompleteListener(new NumberInputLayout.OnTextInputCompleteListener() {
            @Override
            public void onTextInputComplete(String text) {
                if (null != mOnGetCodeListener) {
                    mOnGetCodeListener.onGetCode(text, ResetTradeImageVerifyCodeDialog.this);
                }
            }
        });
    }

    @Override
    public String getIpAddress() {
        // Supplies the device IP address through the view contract.
        return NetworkUtil.getIPAddress(mActivity);
    }

    @Override
    public void onGetImageCodeSuccess(String base64Image) {
        // Started when the image data arrives and stopped in both Glide callbacks, so it runs only
        // while Glide loads these bytes.
        ImageVerifyCodeUtil.startRefreshAnimation(mIvRefresh);

        // Base64.decode throws IllegalArgumentException on malformed input such as bad padding.
        byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);

        // Memory and disk caching are both turned off, so each refreshed code is decoded from its
        // new bytes and never served from a cached image.
        Glide.with(this)
                .load(bytes)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ImageVerifyCodeUtil.stopRefreshAnimation(mIvRefresh);
                        // Returning false lets Glide carry on with its normal handling: an error
                        // drawable on failure, or setting the image on success.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ImageVerifyCodeUtil.stopRefreshAnimation(mIvRefresh);
                        return false;
                    }

                })
                .into(mIvVerifyCode);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applied on every resume, followed by a call to showInputMethod.
        setDialogWidth(0.7226667f);

        showInputMethod();
    }

    @NonNull
    @Override
    protected ResetTradePwdImgVerifyCodeContract.Presenter onCreatePresenter() {
        // The concrete presenter whose getImageCode is called from onViewCreated and from the
        // refresh button.
        return new ResetTradePwdVerifyImgCodePresenter();
    }

    @Override
    public void onDestroyView() {
        // This must come before unbind, because unbind sets mIvRefresh to null.
        ImageVerifyCodeUtil.stopRefreshAnimation(mIvRefresh);

        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R2.id.iv_close, R2.id.bt_refresh})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            cancel();
        } else if (id == R.id.bt_refresh) {
            // Refresh reuses the stored certificate number and leaves any typed text in place.
            getPresenter().getImageCode(mCertificateNo);

        }
    }

    /**
     * Held only in this field, so it is lost when the fragment is recreated and must be set again.
     */
    private OnGetCodeListener mOnGetCodeListener;

    public void setOnGetCodeListener(OnGetCodeListener onGetCodeListener) {
        mOnGetCodeListener = onGetCodeListener;
    }

    public void clearCode() {
        // The null check covers calls made before onCreateView or after onDestroyView, when the
        // input layout is not bound.
        if (null != mMTextInputLayout) {
            mMTextInputLayout.clearText();
        }
    }

    /**
     * Receives the entered code together with this dialog, so the handler can close it.
     */
    public interface OnGetCodeListener {
        void onGetCode(String code, DialogInterface dialog);
    }
}
