/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a spinning progress drawable and a
 * tip text picked at random from cached tips. On the first pull callback it starts the drawable,
 * shows a cached tip at once and asks the server for tips, sending the cached version. The reply
 * is always saved to the cache. It is shown right away only when no cached tip could be shown at
 * the start of the pull. The BehaviorSubject, fired in onDetachedFromWindow, cuts the request
 * chain through takeUntil. The kernel kept from onInitialized is asked to remeasure the header
 * after text changes.
 */
package com.lormevio.fund.trade.widget;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.HomePageApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.homepage.RefreshTipsBean;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;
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

public class AppRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Spins while a pull is under way. Its running flag also gates onPullingDown, so the tip fetch
     * runs once per pull rather than on every move.
     */
    private ProgressDrawable mProgressDrawable;

    /**
     * Null until the layout calls onInitialized, which is why the text setters check it first.
     */
    private RefreshKernel mRefreshKernel;
    /**
     * Handed to the layout through getSpinnerStyle and replaceable through setSpinnerStyle; it
     * defaults to Translate.
     */
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    private ImageView ivLoading;

    private TextView tvTips;

    /**
     * Receives true on detach. A BehaviorSubject keeps its last value, so a request chain
     * subscribed after detachment is also cut off at once.
     */
    private BehaviorSubject<Boolean> observable = BehaviorSubject.create();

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
     * Inflates into this view first, so that ivLoading and tvTips exist before the drawable is
     * attached to the image view.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_app_refresh_header, this);

        ivLoading = findViewById(R.id.iv_loading);
        tvTips = findViewById(R.id.tv_tips);


        mProgressDrawable = new ProgressDrawable();
        ivLoading.setImageDrawable(mProgressDrawable);
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // The layout calls this repeatedly as the finger moves. Only the first call of a pull
        // finds the drawable stopped, so only that call starts it and fetches tips; onFinish or a
        // canceled pull stops it again.
        if (!mProgressDrawable.isRunning()) {
            mProgressDrawable.start();
            getDisplayText();
        }
    }

    /**
     * 获取Spinner显示样式
     */
    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        //no-op 不设置颜色
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stops the spinner once a refresh completes, so the next pull starts a fresh fetch.
        mProgressDrawable.stop();
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // A pull released short of the refresh point never reaches onFinish, so the spinner is
            // stopped here instead.
            case PullDownCanceled:
                //下拉未到刷新位置就松手，回弹中
                mProgressDrawable.stop();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Completes any pending tip request through takeUntil, so its result never reaches a
        // detached view.
        observable.onNext(true);
    }

    public void setProgressDrawableColor(@ColorInt int color) {
        mProgressDrawable.setColor(color);
    }

    public void setTextColor(@ColorInt int color) {
        tvTips.setTextColor(color);
    }

    public void setTextSize(float spValue) {
        tvTips.setTextSize(spValue);
        if (null != mRefreshKernel) {
            // A new text size can change the header height. Before onInitialized there is no
            // kernel, and the remeasure is skipped.
            mRefreshKernel.requestRemeasureHeightForHeader();
        }
    }

    public void setText(CharSequence text) {
        tvTips.setText(text);
        if (null != mRefreshKernel) {
            mRefreshKernel.requestRemeasureHeightForHeader();
        }
    }

    public void setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.mSpinnerStyle = spinnerStyle;
    }

    /**
     * Shows a cached tip right away, then fetches and caches newer tips; the fresh tip is shown
     * only if nothing was shown before the fetch.
     */
    private void getDisplayText() {
        //获取是否显示过文字
        final boolean shownText = displayText();

        RefreshTipsBean refreshTips = DataManager.getInstance().getCacheRepo().getRefreshTips();
        // With no cache, the request carries a null version.
        String currentVersion = refreshTips == null ? null : refreshTips.getVersion();

        BaseReq<String> req = BaseReq.instance();
        req.setData(currentVersion);
        //获取服务器数据并缓存,如果之前没显示过文字则用最新数据显示
        final Observable<Boolean> cacheObservable = ApiFactory.getNetApi(HomePageApi.class)
                .getRefreshTipsByVersion(req)
                .compose(RxJavaUtil.applySchedulers())
                .takeUntil(observable)
                .map(RxJavaUtil.handHttpResult())
                .zipWith(Observable.just(shownText), new BiFunction<RefreshTipsBean, Boolean, Boolean>() {

                    @Override
                    public Boolean apply(RefreshTipsBean refreshTipsBean, Boolean aBoolean) throws Exception {
                        // Saves the reply even when a tip is already on screen, so the next pull
                        // picks from the newer list.
                        DataManager.getInstance().getCacheRepo().saveRefreshTips(refreshTipsBean);
                        // Inverts the flag so that true means nothing was shown yet. For example,
                        // with an empty cache shownText is false, this returns true, the value
                        // passes the filter and a tip is displayed.
                        return !aBoolean;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean show) throws Exception {
                        // Drops the reply's signal when a cached tip was already displayed, so the
                        // visible text is not swapped mid-pull.
                        return show;
                    }
                });
        // The subscription is not kept; only takeUntil on the detach subject can end it early.
        cacheObservable.subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean value) {
                super.onNext(value);
                // Reads back the cache that was just saved, so the tip comes from the fresh list;
                // the boolean result is ignored.
                displayText();
            }
        });
    }

    /**
     * 将缓存中的随机一条文字显示出来
     *
     * @return 是否显示了文字
     */
    boolean displayText() {
        RefreshTipsBean refreshTips = DataManager.getInstance().getCacheRepo().getRefreshTips();
        if (null != refreshTips) {
            List<RefreshTipsBean.ItemBean> appPromptContents = refreshTips.getAppPromptContents();
            if (null != appPromptContents && !appPromptContents.isEmpty()) {
                int size = appPromptContents.size();
                // Math.random is in [0, 1), so the index lies between 0 and size minus 1. For
                // example, with size 3 and a draw of 0.7, 2.1 floors to index 2.
                int index = (int) Math.floor(Math.random() * size);
                RefreshTipsBean.ItemBean itemBean = appPromptContents.get(index);
                // Goes through setText so the header is remeasured for the new text.
                setText(itemBean.getContent());
                return true;
            }
        }
        // Returned when there is no cache or the cached list is null or empty; the old text then
        // stays on screen.
        return false;

    }

    @Override
    @NonNull
    public View getView() {
        //真实的视图就是自己，不能返回null
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Nothing happens on release; the drawable keeps spinning until onFinish or a canceled pull
     * stops it.
     */
    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float v, int i, int i1) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }
}
