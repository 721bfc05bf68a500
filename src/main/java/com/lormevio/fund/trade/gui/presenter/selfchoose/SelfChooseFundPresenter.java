/*
 * Drives a watch list of funds: it polls stock index data every three seconds, loads the list
 * together with an argument bean for each refresh, deletes funds and moves a fund to the top. The
 * view's client id selects the mode. With no client id, the funds live only in the local database,
 * and their codes are sent to a no-login query. With a client id, local rows are first uploaded
 * and then cleared on success, and the list is fetched from the server. The two sort fields are
 * read when a refresh or reorder request is built, so set them before triggering one. Index
 * polling subscriptions go into a shared composite, so stopGetShSzStockIndex can cancel them along
 * with any pending retry.
 */
package com.lormevio.fund.trade.gui.presenter.selfchoose;

import android.os.Handler;

import com.lormevio.fund.trade.api.param.AddSelfChooseParam;
import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SaveSelfChooseOrderParam;
import com.lormevio.fund.trade.api.param.fund.SelfChooseParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.api.service.SelfChooseApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.ShSzStockIndexBean;
import com.lormevio.fund.trade.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.trade.bean.fund.SelfChooseArgBean;
import com.lormevio.fund.trade.bean.fund.SelfChooseFundBean;
import com.lormevio.fund.trade.gui.contract.fund.SelfChooseFundContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.thirdparty.db.DaoSession;
import com.lormevio.fund.trade.thirdparty.db.SelfChooseFundEntityDao;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelfChooseFundPresenter extends BasePullToRefreshPresenter<SelfChooseFundContract.Data, SelfChooseFundContract.View>
    implements SelfChooseFundContract.Presenter {

  /**
   * Sort type sent as ordertype in both the no-login and logged-in list queries; it starts as "0"
   * and changes only through setOrderType.
   */
  private String mOrderType = "0";

  /**
   * Sent as estimateordertype alongside mOrderType in both list queries; it starts as "0" and
   * changes only through setEstimateOrderType.
   */
  private String mEstimateOrderType = "0";

  /**
   * Collects the polling subscriptions; stopGetShSzStockIndex calls clear rather than dispose, so
   * the composite stays usable and polling can be started again later.
   */
  private CompositeDisposable mCompositeDisposable;

  /**
   * Created lazily on the first polling error, so it is bound to the Looper of the thread that
   * delivers that first error.
   */
  private Handler mRetryHandler;

  public SelfChooseFundPresenter() {
    mCompositeDisposable = new CompositeDisposable();
  }


  @Override
  public void startGetShSzStockIndex() {
    // The first tick fires at once, then every 3000 ms. concatMap waits for each index request to
    // finish before starting the next, so requests never overlap and ticks queue behind a slow
    // response.
    Observable.interval(0, 3000, TimeUnit.MILLISECONDS)
        .compose(applySkipWhenInvisible())
        .concatMap(new Function<Long, ObservableSource<ShSzStockIndexBean>>() {
          @Override
          public ObservableSource<ShSzStockIndexBean> apply(Long aLong) throws Exception {
            return ApiFactory.getNetApi(FundApi.class).getShSzStockIndexData(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<ShSzStockIndexBean>handHttpResult())
                .compose(SelfChooseFundPresenter.this.<ShSzStockIndexBean>bindToLifecycle());
          }
        })
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            // Registering the upstream subscription here is what lets stopGetShSzStockIndex end
            // the interval.
            mCompositeDisposable.add(disposable);
          }
        })
        .subscribe(new BaseObserver<ShSzStockIndexBean>() {
          @Override
          public void onNext(ShSzStockIndexBean shSzStockIndexBean) {
            super.onNext(shSzStockIndexBean);
            // Results that arrive after the view is detached, or that are null, are dropped.
            if (getView() != null && shSzStockIndexBean != null) {
              getView().onLoadStockDataSuccess(shSzStockIndexBean);
            }
          }

          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            //如果异常了，延时3秒重新发起获取上证深证指数的网络请求
            if (mRetryHandler == null) {
              mRetryHandler = new Handler();
            }
            mRetryHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                startGetShSzStockIndex();
              }
            }, 3000);
          }
        });
  }

  @Override
  public void stopGetShSzStockIndex() {
    mCompositeDisposable.clear();
    if (mRetryHandler != null) {
      // A null token removes every pending callback, so a retry that is already scheduled cannot
      // restart polling after stop.
      mRetryHandler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public void setOrderType(String orderType) {
    mOrderType = orderType;
  }

  @Override
  public void setEstimateOrderType(String orderType) {
    mEstimateOrderType = orderType;
  }

  @Override
  public String getOrderType() {
    return mOrderType;
  }

  @Override
  public String getEstimateOrderType() {
    return mEstimateOrderType;
  }


  /**
   * pageIndex and pageSize are not used: the whole list, capped at maxSize, is loaded in one
   * request regardless of page.
   */
  @Override
  protected Observable<SelfChooseFundContract.Data> getRefreshSource(int pageIndex, int pageSize) {

    // When the view is gone, the empty string sends the flow down the no-login branch.
    String clientId =
        getView() == null ? "" : getView().getClientId();

    //自选基金最大可展示的数量
    int maxSize = 200;
    // This request runs independently of the list request; the zip at the end needs one item from
    // each.
    Observable<SelfChooseArgBean> argBeanObservable =
        ApiFactory.getNetApi(SelfChooseApi.class)
            .getMyFundArg(createBaseReq())
            .map(RxJavaUtil.<SelfChooseArgBean>handHttpResult())
            .compose(RxJavaUtil.<SelfChooseArgBean>applySchedulers())
            .compose(this.<SelfChooseArgBean>bindToLifecycle());

    Observable<List<SelfChooseFundBean>> fundListObservable =
        Observable.just(clientId)
            .flatMap(new Function<String, ObservableSource<HttpResult<List<SelfChooseFundBean>>>>() {
              @Override
              public ObservableSource<HttpResult<List<SelfChooseFundBean>>> apply(String clientId) throws Exception {
                Observable<HttpResult<List<SelfChooseFundBean>>> netResult;
                // No client id means the local database is the only store of the user's funds.
                if (StringUtil.isEmpty(clientId)) {
                  List<String> localCodes = new ArrayList<>();
                  DaoSession daoSession = FundTradeApp.get().getDaoSession();
                  // The session is cleared before the query, so the list is built from stored rows
                  // rather than from entities the session already holds.
                  daoSession.clear();
                  // Highest Ordervalue first, at most maxSize rows. toTopUpdate gives the top row
                  // the largest value, so this order matches the on-screen order.
                  List<SelfChooseFundEntity> list =
                      daoSession.getSelfChooseFundEntityDao()
                          .queryBuilder()
                          .limit(maxSize)
                          .orderDesc(SelfChooseFundEntityDao.Properties.Ordervalue)
                          .list();
                  // With nothing stored locally, a locally built result with code "0" and an empty
                  // list is returned, so no request is sent.
                  if (ListUtil.isEmpty(list)) {
                    HttpResult<List<SelfChooseFundBean>> empty = new HttpResult<>();
                    empty.setCode("0");
                    empty.setData(Collections.<SelfChooseFundBean>emptyList());
                    return Observable.just(empty);
                  } else {
                    for (SelfChooseFundEntity entity : list) {
                      localCodes.add(entity.getProdcode());
                    }
                  }

                  BaseReq<SelfChooseParam> req = createBaseReq();
                  SelfChooseParam param = new SelfChooseParam();
                  param.setFundcodes(localCodes);
                  param.setOrdertype(mOrderType);
                  param.setEstimateordertype(mEstimateOrderType);
                  req.setData(param);
                  // Wrapping the request in just and flatMap delays the network call until the
                  // chain is subscribed.
                  netResult = Observable.just(req)
                      .flatMap(new Function<BaseReq<SelfChooseParam>, ObservableSource<HttpResult<List<SelfChooseFundBean>>>>() {
                        @Override
                        public ObservableSource<HttpResult<List<SelfChooseFundBean>>> apply(BaseReq<SelfChooseParam> listBaseReq) throws Exception {
                          return ApiFactory.getNetApi(SelfChooseApi.class)
                              .getNoLoginSelfChooseFund(listBaseReq)
                              .compose(RxJavaUtil.applySchedulers());
                        }
                      });
                } else {
                  // An empty source makes the final zip complete without emitting any Data.
                  if (getView() == null) {
                    return Observable.empty();
                  }
                  //登录状态先一次性将数据库的数据全部同步到服务端，然后再从服务端拉取自选基金数据
                  Observable<List<SelfChooseFundEntity>> localObservable =
                      Observable.create(
                          new ObservableOnSubscribe<List<SelfChooseFundEntity>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<SelfChooseFundEntity>> e) throws Exception {
                              DaoSession daoSession = FundTradeApp.get().getDaoSession();
                              daoSession.clear();
                              e.onNext(daoSession.getSelfChooseFundEntityDao()
                                  .queryBuilder()
                                  .limit(maxSize)
                                  .orderDesc(SelfChooseFundEntityDao.Properties.Ordervalue)
                                  .list());
                              e.onComplete();
                            }
                          }
                      );
                  netResult = localObservable.flatMap(new Function<List<SelfChooseFundEntity>, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(List<SelfChooseFundEntity> entities) throws Exception {
                      //将本地自选基金上传到远端
                      if (!ListUtil.isEmpty(entities)) {
                        // One AddSelfChooseParam per local fund, each carrying the client id and
                        // the view's device address, all sent in a single save request.
                        BaseReq<List<AddSelfChooseParam>> req = createBaseReq();
                        List<AddSelfChooseParam> list = new ArrayList<>();
                        for (SelfChooseFundEntity entity : entities) {
                          AddSelfChooseParam param = new AddSelfChooseParam();
                          param.setClientid(clientId);
                          param.setOpstation(getView().getDeviceAddress());
                          param.setProdcode(entity.getProdcode());
                          list.add(param);
                        }
                        req.setData(list);
                        return ApiFactory.getNetApi(SelfChooseApi.class)
                            .saveUserFunds(req)
                            .compose(RxJavaUtil.<HttpResult>applySchedulers());
                      } else {
                        // With nothing to upload, a locally built result with code "0" lets the
                        // next step run exactly as it would after an upload.
                        HttpResult result = new HttpResult();
                        result.setCode("0");
                        return Observable.just(result);
                      }
                    }
                  }).flatMap(new Function<HttpResult, ObservableSource<HttpResult<List<SelfChooseFundBean>>>>() {
                    @Override
                    public ObservableSource<HttpResult<List<SelfChooseFundBean>>> apply(HttpResult result) throws Exception {
                      //然后从服务端拉取数据
                      BaseReq<SelfChooseParam> req = createBaseReq();
                      SelfChooseParam param = new SelfChooseParam();
                      param.setClientid(clientId);
                      param.setOrdertype(mOrderType);
                      param.setEstimateordertype(mEstimateOrderType);
                      req.setData(param);
                      //本地数据上传成功后删除本地的全部自选基金，再从服务端拉取数据
                      if (result.isSuccess()) {
                        FundTradeApp.get()
                            .getDaoSession()
                            .getSelfChooseFundEntityDao()
                            .deleteAll();
                        return ApiFactory.getNetApi(SelfChooseApi.class)
                            .getSelfChooseFunds(req)
                            .compose(RxJavaUtil.applySchedulers());
                      } else {
                        return ApiFactory.getNetApi(SelfChooseApi.class)
                            .getSelfChooseFunds(req)
                            .compose(RxJavaUtil.applySchedulers());
                      }
                    }
                  });
                }
                return netResult;
              }
            })
            .map(RxJavaUtil.<List<SelfChooseFundBean>>handHttpResult())
            .compose(this.<List<SelfChooseFundBean>>bindToLifecycle());

    // zip emits a single Data once both the argument bean and the list have arrived; an error in
    // either source fails the refresh.
    return Observable.zip(argBeanObservable, fundListObservable, new BiFunction<SelfChooseArgBean, List<SelfChooseFundBean>, SelfChooseFundContract.Data>() {
      @Override
      public SelfChooseFundContract.Data apply(SelfChooseArgBean selfChooseArgBean, List<SelfChooseFundBean> chooseFundBeans) throws Exception {
        SelfChooseFundContract.Data data = new SelfChooseFundContract.Data();
        data.setSelfChooseArgBean(selfChooseArgBean);
        data.setSelfChooseFundBeans(chooseFundBeans);
        return data;
      }
    });
  }

  @Override
  public void deleteFund(final int position, SelfChooseFundBean fundBean) {
    // The prod code identifies the fund to remove; position is only handed back to the view so it
    // can drop that row.
    deleteSelfChooseFundObservable(fundBean.getProdcode())
        .subscribe(new BaseObserver<HttpResult>(getView()) {
          @Override
          public void onNext(HttpResult httpResult) {
            super.onNext(httpResult);
            if (getView() == null) {
              return;
            }
            // A result that is not successful is reported with the server's message instead of
            // removing the row.
            if (httpResult.isSuccess()) {
              getView().deleteFundSuccess(position);
            } else {
              getView().deleteFundFail(httpResult.getMsg());
            }
          }
        });
  }

  /**
   * Logged in, the caller's list is reordered and the full order is uploaded. Not logged in, the
   * stored rows are reordered and renumbered. Either way, the view hears the result only through
   * toTopUpdateSuccess or toTopUpdateFail.
   */
  @Override
  public void toTopUpdate(final int position, final List<SelfChooseFundBean> chooseFundBeans, final SelfChooseFundBean fundBean) {
    // The client id is read once up front, so the branch is chosen before any work starts.
    if (getView() == null) {
      return;
    }
    Observable.just(getView().getClientId())
        .flatMap(new Function<String, ObservableSource<HttpResult>>() {
          @Override
          public ObservableSource<HttpResult> apply(String clientId) throws Exception {
            if (!StringUtil.isEmpty(clientId)) {
              //将选中的基金移动到数组的第一个位置
              SelfChooseFundBean bean = chooseFundBeans.get(position);
              chooseFundBeans.remove(bean);
              chooseFundBeans.add(0, bean);
              //将数组中的基金已经重新排序，现在将最新的顺序上传到服务端
              BaseReq<List<SaveSelfChooseOrderParam>> req = createBaseReq();
              List<SaveSelfChooseOrderParam> list = new ArrayList<>();
              for (int i = 0; i < chooseFundBeans.size(); i++) {
                SaveSelfChooseOrderParam param = new SaveSelfChooseOrderParam();
                param.setClientid(clientId);
                // Ordervalue counts down from the top: with four funds, indices 0 to 3 get 3, 2, 1
                // and 0. The moved fund gets the largest value, matching the descending queries in
                // getRefreshSource.
                param.setOrdervalue(chooseFundBeans.size() - 1 - i);
                param.setProdcode(chooseFundBeans.get(i).getProdcode());
                list.add(param);
              }
              req.setData(list);
              // No schedulers are applied here; the compose after this flatMap covers the whole
              // chain.
              return ApiFactory.getNetApi(SelfChooseApi.class).saveFundsOrder(req);
            } else {
              return Observable.create(new ObservableOnSubscribe<HttpResult>() {
                @Override
                public void subscribe(ObservableEmitter<HttpResult> e) throws Exception {
                  DaoSession daoSession = FundTradeApp.get().getDaoSession();
                  SelfChooseFundEntityDao entityDao = daoSession.getSelfChooseFundEntityDao();
                  daoSession.clear();
                  // All stored rows are read, without the maxSize limit used by the refresh, so
                  // position must point at the same row in this full ordering as on screen.
                  List<SelfChooseFundEntity> list =
                      entityDao
                          .queryBuilder()
                          .orderDesc(SelfChooseFundEntityDao.Properties.Ordervalue)
                          .list();
                  SelfChooseFundEntity selectEntity = list.get(position);
                  list.remove(selectEntity);
                  list.add(0, selectEntity);
                  SelfChooseFundEntityDao fundEntityDao = FundTradeApp.get().getDaoSession().getSelfChooseFundEntityDao();
                  for (int i = 0; i < list.size(); i++) {
                    // Same countdown numbering as the logged-in branch: the first row gets size
                    // minus one and the last gets 0.
                    list.get(i).setOrdervalue(list.size() - 1 - i);
                  }
                  // Every renumbered row is written in one transaction, so the stored order is not
                  // left half updated.
                  fundEntityDao.updateInTx(list);
                  HttpResult result = new HttpResult();
                  result.setCode("0");
                  // A locally built result with code "0" feeds the same onNext path as a server
                  // reply.
                  e.onNext(result);
                  e.onComplete();
                }
              });
            }
          }
        })
        .compose(RxJavaUtil.<HttpResult>applySchedulers())
        .compose(SelfChooseFundPresenter.this.<HttpResult>applyLoadingDialog())
        .compose(SelfChooseFundPresenter.this.<HttpResult>bindToLifecycle())
        .subscribe(new BaseObserver<HttpResult>(getView()) {
          @Override
          public void onNext(HttpResult result) {
            super.onNext(result);
            if (getView() == null) {
              return;
            }
            if (result.isSuccess()) {
              // In the logged-in branch the list already has the fund at the front when fundBean
              // is the item at position, so this remove and add leaves the order unchanged. In the
              // local branch, this is what moves the fund to the front of the in-memory list.
              chooseFundBeans.remove(fundBean);
              chooseFundBeans.add(0, fundBean);
              getView().toTopUpdateSuccess(chooseFundBeans);
            } else {
              getView().toTopUpdateFail(result.getMsg());
            }
          }
        });
  }
}
