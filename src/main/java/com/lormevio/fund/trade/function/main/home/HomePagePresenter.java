package com.lormevio.fund.trade.function.main.home;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.common.MessageQueryParam;
import com.lormevio.fund.lib_dependence.api.service.CommonApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.event.MessageScanEvent;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.trade.api.HomePageApi;
import com.lormevio.fund.trade.bean.homepage.HomePageBean;
import com.lormevio.fund.trade.entity.HomePageEntity;
import com.lormevio.fund.trade.function.storage.AppDataManager;
import com.lormevio.fund.trade.mapper.HomePageMapper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the home page (cached for the next start) and checks for messages newer than the last
 * visit to the message box: on every refresh and when the box has been read.
 */
public class HomePagePresenter extends BasePullToRefreshPresenter<HomePageEntity, HomePageContract.View>
        implements HomePageContract.Presenter {

    @Override
    public void refresh() {
        super.refresh();
        refreshUnreadMsg();
    }

    @Override
    protected Observable<HomePageEntity> getRefreshSource(int pageIndex, int pageSize) {
        return ApiFactory.getNetApi(HomePageApi.class)
                .getHomePage(createBaseReq())
                .compose(RxJavaUtil.<HttpResult<HomePageBean>>applySchedulers())
                .compose(this.<HttpResult<HomePageBean>>bindToLifecycle())
                .map(RxJavaUtil.<HomePageBean>handHttpResult())
                .map(new HomePageMapper())
                .doOnNext(new Consumer<HomePageEntity>() {
                    @Override
                    public void accept(HomePageEntity entity) {
                        AppDataManager.getInstance().getCacheRepo().saveHomePageCache(entity);
                    }
                });
    }

    @Override
    public void refreshUnreadMsg() {
        HomePageContract.View view = getView();
        if (view == null) {
            return;
        }
        MessageQueryParam param = new MessageQueryParam();
        param.setEquipmentNum(view.getXGToken());
        param.setCurrentTime(String.valueOf(view.getLastMessageScanTime()));
        BaseReq<MessageQueryParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(CommonApi.class)
                .queryHasUnreadMessage(req)
                .compose(RxJavaUtil.<HttpResult<String>>applySchedulers())
                .compose(this.<HttpResult<String>>bindToLifecycle())
                .map(RxJavaUtil.<String>handHttpResult())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String hasUnread) {
                        super.onNext(hasUnread);
                        HomePageContract.View view = getView();
                        if (view != null) {
                            // "1": a message came after the last scan time.
                            view.updateUnReadMessageView("1".equals(hasUnread));
                        }
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageScan(MessageScanEvent event) {
        refreshUnreadMsg();
    }
}
