/*
 * A dialog that shows an image verification code and lets the user type it into a
 * NumberInputLayout. For the third type, the image arrives as a Base64 string through the
 * presenter. For any other type, Glide loads it from a URL built from the mobile number. A
 * rotating refresh icon spins while an image loads and stops when Glide reports success or
 * failure. Finished input goes to a CodeListener if one is set, otherwise to the presenter for
 * verification. On failure the error is shown, the input is cleared and a new image is requested.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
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
import com.lormevio.fund.lib_dependence.gui.contract.account.ImageVerifyCodeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.account.ImageVerifyCodePresenter;
import com.lormevio.fund.lib_dependence.utils.NetworkUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

public class ImageVerifyCodeInputDialog
        extends PresenterDialog<ImageVerifyCodeContract.View, ImageVerifyCodeContract.Presenter>
        implements ImageVerifyCodeContract.View {

    /**
     * verifyType is compared only against THIRD_TYPE, so INNER_TYPE and any other value take the
     * URL-loading path.
     */
    public static int INNER_TYPE = 1;
    public static int THIRD_TYPE = 2;

    @BindView(R.id.iv_verify_code)
    ImageView ivVerifyCode;

    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    @BindView(R.id.m_text_input_layout)
    NumberInputLayout mTextInputLayout;

    Unbinder unbinder;

    /**
     * Both fields are filled from the fragment arguments in onCreate and are passed unchanged to
     * every image request and verification.
     */
    private String mobileNumber;
    private int verifyType;

    /**
     * Created lazily on the first start and then reused, so repeated refreshes restart one
     * animator instead of stacking new ones.
     */
    private ValueAnimator refreshAnimator;

    private Listener listener;
    /**
     * When set, this takes over completed input and the presenter's verifyInputCode is skipped.
     */
    private CodeListener mCodeListener;

    /**
     * The values travel in the arguments Bundle so they survive the fragment being recreated;
     * onCreate reads them back under the same keys.
     */
    public static ImageVerifyCodeInputDialog newInstance(String mobileNumber,int type) {
        ImageVerifyCodeInputDialog fragment = new ImageVerifyCodeInputDialog();
        Bundle args = new Bundle();
        args.putString("mobileNumber", mobileNumber);
        args.putInt("verifyType",type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCodeListener(CodeListener codeListener){
        this.mCodeListener = codeListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobileNumber = getArguments().getString("mobileNumber");
        verifyType = getArguments().getInt("verifyType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_verify_code_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    protected ImageVerifyCodeContract.Presenter onCreatePresenter() {
        return new ImageVerifyCodePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires once the layout reports the code as complete, and hands the whole string over in
        // one call.
        mTextInputLayout.setOnTextInputCompleteListener(new NumberInputLayout.OnTextInputCompleteListener() {
            @Override
            public void onTextInputComplete(String content) {
                if (mCodeListener != null)
                    mCodeListener.onGetCode(content,ImageVerifyCodeInputDialog.this);
                else
                    getPresenter().verifyInputCode(mobileNumber, content);
            }
        });
        // The spinner starts here because the Base64 path has no Glide listener until
        // onGetImageCodeSuccess runs; loadCodeImage starts it itself.
        if (verifyType == THIRD_TYPE) {
            startRefreshAnimation();
            getPresenter().getImageCode(mobileNumber);
        } else {
            loadCodeImage();
        }
    }

    /**
     * 加载验证图
     */
    private void loadCodeImage() {
        startRefreshAnimation();
        String imageUrl = UrlUtil.getImageVerifyCodeUrl(mobileNumber);
        // Memory and disk caching are both off because the URL stays the same for a given number;
        // with caching, a refresh would show the old image instead of fetching a new one.
        Glide.with(this).load(imageUrl)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        stopRefreshAnimation();
                        // Returning false lets Glide go on and set the result or error on
                        // ivVerifyCode; the listener only stops the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        stopRefreshAnimation();
                        return false;
                    }
                })
                .into(ivVerifyCode);
    }

    /**
     * 开始刷新动画
     */
    private void startRefreshAnimation() {
        // This check runs before the post, so it only skips the case where the animator is already
        // running.
        if (refreshAnimator != null && refreshAnimator.isRunning()) return;
        // Posting to the next animation frame lets ivRefresh be laid out, so getWidth and
        // getHeight give a real centre for the pivot; for example a 48 px icon pivots at 24 px.
        ViewCompat.postOnAnimation(ivRefresh, new Runnable() {
            @Override
            public void run() {
                ivRefresh.setPivotX(ivRefresh.getWidth() / 2);
                ivRefresh.setPivotY(ivRefresh.getHeight() / 2);
                if (refreshAnimator == null) {
                    // Each turn is 0 to 360 degrees over 1000 ms at constant speed, repeated until
                    // ended.
                    refreshAnimator = ObjectAnimator.ofFloat(ivRefresh, "rotation", 0, 360);
                    refreshAnimator.setDuration(1000);
                    refreshAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    refreshAnimator.setInterpolator(new LinearInterpolator());
                }
                refreshAnimator.start();
            }
        });
    }

    /**
     * 关闭刷新动画
     */
    private void stopRefreshAnimation() {
        // Stopping is posted the same way as starting, so it is queued behind a start that was
        // posted earlier.
        ViewCompat.postOnAnimation(ivRefresh, new Runnable() {
            @Override
            public void run() {
                if (refreshAnimator != null) {
                    // end() jumps to the final value of 360 degrees, which looks the same as 0, so
                    // the icon stops upright.
                    refreshAnimator.end();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width and the keyboard are reapplied on every resume, for example after returning
        // from another screen.
        setDialogWidth(0.7226667f);
        showInputMethod();
    }

    @Override
    public void onDestroyView() {
        // This must come before unbinder.unbind(), which sets ivRefresh to null, because the post
        // needs the view.
        stopRefreshAnimation();
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.bt_refresh})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            cancel();
        } else if (id == R.id.bt_refresh) {
            refresh();
        }
    }

    /**
     * The same type split as in onViewCreated: for the third type the spinner is not started here,
     * for others loadCodeImage starts it.
     */
    public void refresh() {
        if (verifyType == THIRD_TYPE)
            getPresenter().getImageCode(mobileNumber);
        else
            loadCodeImage();
    }

    public void clearCode() {
        // The field is null before binding and after unbind; in that case the call does nothing.
        if (mTextInputLayout != null)
            mTextInputLayout.clearText();
    }

    @Override
    public String getIpAddress() {
        return NetworkUtil.getIPAddress(mActivity);
    }

    @Override
    public void onGetImageCodeSuccess(String base64Code) {
        // Decodes with DEFAULT flags and hands Glide the raw bytes; input that is not valid Base64
        // makes decode throw before any load starts.
        byte[] bytes = Base64.decode(base64Code, Base64.DEFAULT);
        Glide.with(this).load(bytes)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        stopRefreshAnimation();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        stopRefreshAnimation();
                        return false;
                    }
                })
                .into(ivVerifyCode);
    }

    @Override
    public void onVerifySuccess() {
        // The listener is told before dismiss, so it gets the dialog while it is still showing.
        if (listener != null) {
            listener.onVerifySuccess(this);
        }
        dismiss();
    }

    @Override
    public void onVerifyFail(String msg) {
        // The message stays visible, and the new image from refresh replaces the one the user just
        // failed on.
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(msg);
        clearCode();
        refresh();
    }

    public interface Listener {
        void onVerifySuccess(ImageVerifyCodeInputDialog dialog);
    }

    /**
     * Receives the typed code and the dialog, so the caller can verify the code and close the
     * dialog itself.
     */
    public interface CodeListener{
        void onGetCode(String code,DialogInterface dialog);
    }
}
