/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that shows a spinning progress drawable
 * above a tip line chosen at random from cached tips. When a pull begins and the spinner is idle,
 * it starts the spinner, shows a cached tip at once, and requests tips from the network for the
 * cached version. The response is written back to the cache, and a tip is shown from it only if
 * none could be shown from the cache before. A BehaviorSubject that receives true on detach ends
 * that request through takeUntil. The spinner stops on finish or when the pull is cancelled.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.CommonApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.common.RefreshTipsBean;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

/**
 * @description: 刷新控件头部
 */
public class AppRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Value returned by getSpinnerStyle; Translate unless setSpinnerStyle replaces it, as no other
     * code assigns this private field.
     */
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    private ImageView ivLoading;
    private TextView tvTips;
    private ProgressDrawable mProgressDrawable;
    /**
     * Set in onInitialized and null before then, so setText and setTextSize skip the header
     * remeasure until the layout has initialized this header.
     */
    private RefreshKernel mRefreshKernel;

    public AppRefreshHeader(Context context) {
        super(context);
        init(context);
    }


    public AppRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates into this view, so the layout must contain iv_loading and tv_tips; the one
     * ProgressDrawable made here is started and stopped for every pull rather than recreated.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_app_refresh_header, this);
        ivLoading = findViewById(R.id.iv_loading);
        tvTips = findViewById(R.id.tv_tips);

        mProgressDrawable = new ProgressDrawable();
        ivLoading.setImageDrawable(mProgressDrawable);
    }

//-------------------------------------------RefreshHeader的实现----------------------------------------//

    /**
     * RefreshLayout回调
     * RefreshKernel 操作Layout的内核
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Kept so later text or size changes can ask the layout to remeasure this header's height.
        mRefreshKernel = kernel;
    }

    /**
     * 手势拖动下拉
     */
    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // This callback repeats as the finger moves; the isRunning guard makes the spinner start
        // and the tip fetch happen once per pull, because the drawable keeps running until
        // onFinish or PullDownCanceled stops it.
        if (!mProgressDrawable.isRunning()) {
            mProgressDrawable.start();
            getDisplayText();
        }
    }

    /**
     * 释放阶段
     */
    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    /**
     * 开始刷新
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }


    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The spinner stops whether the refresh succeeded or failed.
        mProgressDrawable.stop();
        return 0;
    }

    /**
     * 收缩阶段变化
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // PullDownCanceled is the only state handled; stopping here lets the next onPullingDown
        // pass its isRunning check and fetch tips again.
        switch (newState) {
            case PullDownCanceled:
                mProgressDrawable.stop();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

//----------------------------------------------------------------------------------------------------//


    private BehaviorSubject<Boolean> observable = BehaviorSubject.create();

    /**
     * Pushes true into the subject that getDisplayText's takeUntil watches, ending any request
     * still in flight; a BehaviorSubject replays that true, so a request started after detach ends
     * as soon as it is subscribed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        observable.onNext(true);
    }


    public void setProgressDrawableColor(@ColorInt int color) {
        mProgressDrawable.setColor(color);
    }

    public void setTextColor(@ColorInt int color) {
        tvTips.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) reads the value as sp.
     */
    public void setTextSize(float size) {
        tvTips.setTextSize(size);
        if (mRefreshKernel != null) {
            //重新测量高度，让tvTips可以换行
            mRefreshKernel.requestRemeasureHeightForHeader();
        }
    }

    /**
     * Also called by displayText, which can run before onInitialized, so the null check on the
     * kernel is needed.
     */
    public void setText(CharSequence charSequence) {
        tvTips.setText(charSequence);
        if (mRefreshKernel != null) {
            //重新测量高度，让tvTips可以换行
            mRefreshKernel.requestRemeasureHeightForHeader();
        }
    }

    public void setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.mSpinnerStyle = spinnerStyle;
    }

    /**
     * Shows a cached tip first, so text appears without waiting for the network, then refreshes
     * the cache in the background.
     */
    private void getDisplayText() {
        //拉去显示的文案信息
        boolean displayed = displayText();

        RefreshTipsBean refreshTips = DataManager.getInstance().getCacheRepo().getRefreshTips();
        String version = null;
        if (refreshTips != null) {
            version = refreshTips.getVersion();
        }
        // version stays null when nothing is cached, and that null is sent as the request data.
        BaseReq<String> req = BaseReq.instance();
        req.setData(version);
        Observable<RefreshTipsBean> request = ApiFactory.getNetApi(CommonApi.class)
                .getRefreshTipsByVersion(req)
                .compose(RxJavaUtil.applySchedulers())
                .takeUntil(observable)
                .map(RxJavaUtil.handHttpResult());

        // zip pairs the single displayed flag with the first response, saves that response as a
        // side effect, and yields true only when no tip was shown earlier; the filter then lets a
        // second displayText run only in that case, so a tip already on screen is not swapped
        // mid-pull. If the request emits nothing, zip emits nothing and the cached tip stays.
        Observable.zip(Observable.just(displayed), request, new BiFunction<Boolean, RefreshTipsBean, Boolean>() {
            @Override
            public Boolean apply(Boolean aBoolean, RefreshTipsBean refreshTipsBean) throws Exception {
                DataManager.getInstance().getCacheRepo().saveRefreshTips(refreshTipsBean);
                return !aBoolean;
            }
        }).filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean aBoolean) throws Exception {
                return aBoolean;
            }
        }).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                displayText();
            }
        });

    }

    /**
     * Returns true only when the cache holds a non-empty tip list and one was set; a null cache, a
     * null list or an empty list returns false and leaves the text unchanged.
     */
    boolean displayText() {
        RefreshTipsBean refreshTips = DataManager.getInstance().getCacheRepo().getRefreshTips();
        if (refreshTips != null) {
            List<RefreshTipsBean.ItemBean> tipsContent = refreshTips.getAppPromptContents();
            if (tipsContent != null && !tipsContent.isEmpty()) {
                //随机抽取一条
                int size = tipsContent.size();
                // Math.random is in [0,1), so for size 3 the product lies in [0,3) and floor gives
                // 0, 1 or 2, never 3.
                int randomIndex = (int) Math.floor(Math.random() * size);
                setText(tipsContent.get(randomIndex).getContent());
                return true;
            }
        }

        return false;
    }
}
