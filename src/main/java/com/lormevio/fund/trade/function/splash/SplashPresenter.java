/*
 * Fetches the splash image list from the network and stores it in the cache; if the request fails
 * or takes more than 1.5 seconds, the cached list is used instead. It then picks the next image in
 * a stored rotation, chooses the variant whose ratio best fits the screen, and sends it to the
 * view. Next it runs a one-second countdown from 3 to 0 that goes home at zero unless the dialog
 * is showing. behaviorSubject links stopCountDown to the countdown's takeUntil.
 */
package com.lormevio.fund.trade.function.splash;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.SplashImageBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.LogUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.trade.api.HomePageApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {
    /**
     * Countdown length in seconds; take(SPLASH_TIME + 1) yields four ticks, 3, 2, 1 and 0.
     */
    private static final int SPLASH_TIME = 3;
    /**
     * Serves both as the network timeout and as the minimum splash time before leaving when the
     * list is empty.
     */
    private static final long MIN_TIME = 1500;
    /**
     * A BehaviorSubject replays its latest value, so a stop requested before the countdown
     * subscribes still ends it at once.
     */
    private BehaviorSubject<Boolean> behaviorSubject = BehaviorSubject.create();

    @Override
    public void stopCountDown() {
        behaviorSubject.onNext(true);
    }

    @Override
    public void onDetachFromView(@NonNull SplashContract.View view) {
        super.onDetachFromView(view);
        // Ending the countdown on detach keeps ticks from reaching a view that is gone.
        stopCountDown();
    }

    @Override
    public void loadSplashImages(final boolean show) {
        // Start time used later to compute how much of the 1.5 second minimum is still left.
        final long firstStartTime = System.currentTimeMillis();
        BaseReq req = createBaseReq();

        ApiFactory.getNetApi(HomePageApi.class)
                .getSplashImages(req)
                .map(RxJavaUtil.<List<SplashImageBean>>handHttpResult())
                .compose(this.<List<SplashImageBean>>bindToLifecycle())
                .map(new Function<List<SplashImageBean>, List<SplashImageBean>>() {
                    @Override
                    public List<SplashImageBean> apply(List<SplashImageBean> splashImageBeans) throws Exception {

                        List<SplashImageBean> cacheList = DataManager.getInstance().getCacheRepo().getSplashImageCache();
                        // When the list differs from the cache, the cache contents are replaced
                        // and the rotation index is reset, so the new list starts from its first
                        // image.
                        if (!cacheList.equals(splashImageBeans)) { // 两个列表不相等，说明api有数据更新
                            cacheList.clear();
                            cacheList.addAll(splashImageBeans);
                            DataManager.getInstance().getCacheRepo().saveSplashImages(cacheList);
                            // 重置启动页的下标为0，处理新的列表数据
                            DataManager.getInstance().getCacheRepo().saveSplashIndex(0);
                        }

                        return splashImageBeans;
                    }
                })
                .timeout(MIN_TIME, TimeUnit.MILLISECONDS) // 超过1.5秒没有返回，使用缓存数据
                .onErrorReturn(new Function<Throwable, List<SplashImageBean>>() {
                    @Override
                    public List<SplashImageBean> apply(Throwable throwable) throws Exception {
                        List<SplashImageBean> cache = DataManager.getInstance().getCacheRepo().getSplashImageCache();
                        if (cache == null) {
                            cache = new ArrayList<>();
                        }
                        return cache;
                    }
                })
                .compose(RxJavaUtil.<List<SplashImageBean>>applySchedulers())
                .flatMap(new Function<List<SplashImageBean>, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(List<SplashImageBean> splashImageBeans) throws Exception {

                        // Remaining part of the minimum time, e.g. a response after 400 ms leaves
                        // 1100 ms.
                        long needWaitTime = MIN_TIME - (System.currentTimeMillis() - firstStartTime);

                        SplashContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        // 获取上一次轮训的下标
                        int splashIndex = DataManager.getInstance().getCacheRepo().getSplashIndex();
                        // With no images, a single 0 is emitted after the wait; onNext treats it
                        // as the end of the countdown.
                        if (ListUtil.isEmpty(splashImageBeans)) {
                            return Observable.just(0L).delay(needWaitTime, TimeUnit.MILLISECONDS)
                                    .compose(RxJavaUtil.<Long>applySchedulers());
                        }
                        // The stored index can exceed the list size; e.g. index 5 with 3 images
                        // picks image 2, and 3 is saved for the next launch.
                        splashIndex %= splashImageBeans.size();

                        LogUtil.d("TAG", splashIndex + " --- ");

                        SplashImageBean splashBean = splashImageBeans.get(splashIndex);
                        DataManager.getInstance().getCacheRepo().saveSplashIndex(splashIndex + 1);

                        // 0代表深色
                        if ("0".equals(splashBean.getColor())) {
                            view.setStatusBarDarkTheme();
                        } else {
                            view.setStatusBarLightTheme();
                        }

                        String loadUrl = null;

                        List<SplashImageBean.StartDiagramImgsBean> urlBeans = splashBean.getStartDiagramImgs();
                        if (ListUtil.isEmpty(urlBeans)) { // 返回的图片数据为空
                            loadUrl = splashBean.getDefaultimgurl();
                        } else { // 有图片数据，选用最合适的图片显示
                            float screenScale = view.getScreenScale();
                            float offsetScale = Float.MAX_VALUE;
                            for (SplashImageBean.StartDiagramImgsBean item : urlBeans) {
                                // imgtype has the form width*height, split on a literal asterisk;
                                // e.g. 1080*1920 gives 0.5625. The smallest absolute difference
                                // from the screen ratio wins, and on a tie the earlier item is
                                // kept because the comparison is strict.
                                String[] imgTypeSplit = item.getImgtype().split("\\*");
                                float scale = (float) Integer.valueOf(imgTypeSplit[0]) / Integer.valueOf(imgTypeSplit[1]);
                                float absScale = Math.abs(scale - screenScale);
                                if (offsetScale > absScale) {
                                    loadUrl = item.getImgurl();
                                    offsetScale = absScale;
                                }
                            }
                        }

                        // With no usable URL the splash is skipped and the app goes home right
                        // away.
                        if (TextUtils.isEmpty(loadUrl)) {
                            view.navigateToHome();
                            view.finishActivity();
                            return Observable.empty();
                        }
                        view.loadImage(loadUrl);
                        view.setupClickEvent(splashBean.getLinkaddr());

                        // interval emits 0, 1, 2, 3 at 0, 1, 2 and 3 seconds, which the map turns
                        // into 3, 2, 1, 0.
                        return Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(SPLASH_TIME + 1)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        return SPLASH_TIME - aLong;
                                    }
                                })
                                .compose(RxJavaUtil.<Long>applySchedulers())
                                .takeUntil(behaviorSubject); // 主动调用behaviorSubject.onNext(true);就会终止流的继续发射
                    }
                })
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        SplashContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.updateCountTime(aLong);
                        // At zero the screen leaves only when no dialog was shown; otherwise the
                        // dialog's confirm button handles navigation.
                        if ((aLong == 0) && !show) {
                            view.navigateToHome();
                            view.finishActivity();
                        }
                    }
                });
    }
}
