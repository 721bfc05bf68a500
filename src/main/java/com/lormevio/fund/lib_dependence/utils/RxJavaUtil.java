/*
 * Reusable RxJava pieces for network calls. A transformer moves work to the io scheduler, delivers
 * on the main thread and turns a login-timeout result code into an error. A function unwraps a
 * successful HttpResult or throws. A helper falls back through cache, network and extra sources.
 * Small functions save user info, fill missing lists, recover from NoDataException, reorder pay
 * types and filter true values. A nested function writes a response body to a temp file, then
 * copies it to its target.
 */
package com.lormevio.fund.lib_dependence.utils;

import com.lormevio.fund.lib_dependence.app.FileManager;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.exception.ApiException;
import com.lormevio.fund.lib_dependence.base.exception.LoginTimeOutException;
import com.lormevio.fund.lib_dependence.base.exception.NoDataException;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class RxJavaUtil {
    //缓存策略的占位Object
    public static final Object TEMP_OBJECT = '\0';

    /**
     * One stateless raw-typed instance, cast to any item type by applySchedulers(), so every
     * stream shares it.
     */
    private static final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(@NonNull Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            // Only HttpResult items with code "100401" become errors. All other
                            // items pass through untouched.
                            if (o instanceof HttpResult &&
                                    "100401".equals(((HttpResult) o).getCode())) {
                                throw new LoginTimeOutException();
                            }
                            return o;
                        }
                    })
                    ;
        }
    };

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }

    /**
     * A failed result becomes ApiException carrying its code and message. A successful result with
     * null data becomes NoDataException. Downstream therefore only receives non-null data.
     */
    private static final Function httpResultHandFunc = new Function<HttpResult<Object>, Object>() {
        @Override
        public Object apply(@NonNull HttpResult<Object> objectHttpResult) throws Exception {
            if (!objectHttpResult.isSuccess()) {
                throw new ApiException(objectHttpResult.getCode(), objectHttpResult.getMsg());
            }
            if (objectHttpResult.getData() == null) {
                throw new NoDataException();
            }
            return objectHttpResult.getData();
        }
    };

    public static <T> Function<HttpResult<T>, T> handHttpResult() {
        return (Function<HttpResult<T>, T>) httpResultHandFunc;
    }

    public static <T> Observable<T> applyCacheStrategy(Observable<T> cacheObservable,
                                                       Observable<T> netObservable, Observable<T> expandObservable) {
        // concat subscribes to each source only after the previous one completes, and take(1)
        // keeps the first item and disposes the rest. A cache hit therefore never starts the
        // network call, while an empty-completing source lets the next one run.
        if (cacheObservable == null) {
            if (netObservable == null) {
                if (expandObservable == null) {
                    throw new NullPointerException("args must not be all null");
                }
                return expandObservable;
            }
            // Every source after the first non-null one must itself be non-null, because concat
            // rejects null sources.
            return Observable.concat(netObservable, expandObservable).take(1);
        }
        return Observable.concat(cacheObservable, netObservable, expandObservable)
                //取第一个数据
                .take(1);
    }

    public static <T> Observable<T> applyCacheStrategy(Observable<T> cacheObservable,
                                                       Observable<T> netObservable) {
        // The arguments shift one slot: cacheObservable fills the net slot and netObservable the
        // expand slot. Both must therefore be non-null.
        return applyCacheStrategy(null, cacheObservable, netObservable);
    }

    public static Function<UserInfoBean, UserInfoBean> applySaveUserInfo() {
        return new Function<UserInfoBean, UserInfoBean>() {
            @Override
            public UserInfoBean apply(UserInfoBean userInfoBean) throws Exception {
                // Saves the user info as a side effect and passes the same object on, so it fits
                // inside a map() chain.
                DataManager.getInstance().getAccountInfoRepo().saveUserInfo(userInfoBean);
                return userInfoBean;
            }
        };
    }

    public static <T> Consumer<HttpResult<List<T>>> applyHttpListNull() {
        return new Consumer<HttpResult<List<T>>>() {
            @Override
            public void accept(HttpResult<List<T>> listHttpResult) throws Exception {
                // Only successful results with null data get an empty list, so handHttpResult()
                // later emits an empty list instead of throwing NoDataException. Failed results
                // are left unchanged.
                if (listHttpResult.isSuccess() && listHttpResult.getData() == null) {
                    listHttpResult.setData(new ArrayList<T>());
                }
            }
        };
    }

    public static <T> Function<Throwable, T> applyNoDataException(final T t) {
        return new Function<Throwable, T>() {
            @Override
            public T apply(Throwable throwable) throws Exception {
                if (throwable instanceof NoDataException) {
                    return t;
                }
                // Any other error is rethrown wrapped in a new Exception, so downstream sees the
                // original only as its cause.
                throw new Exception(throwable);
            }
        };
    }

    /**
     * Moves the pay type of the given bank card (e.g. a card just bound) to the top of the list;
     * a null or unknown card number leaves the list as it is.
     */
    public static <T extends List<PayTypeBean>> Function<T, T> applyTopPayType(final String bankCardNo) {
        return new Function<T, T>() {
            @Override
            public T apply(T payTypes) throws Exception {
                if (StringUtil.isEmpty(bankCardNo)) {
                    return payTypes;
                }
                for (int i = 0; i < payTypes.size(); i++) {
                    if (bankCardNo.equals(payTypes.get(i).getBankCardNo())) {
                        // remove(i) returns the matched item and add(0, ...) shifts earlier items
                        // down. For example, [A, B, C] with C's card number becomes [C, A, B].
                        // Only the first match moves, and the list is changed in place.
                        payTypes.add(0, payTypes.remove(i));
                        break;
                    }
                }
                return payTypes;
            }
        };
    }

    public static Predicate<Boolean> applyTrueFilter() {
        return new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean aBoolean) throws Exception {
                return aBoolean;
            }
        };
    }

    /**
     * Streams the body into a temp file in the app's temp directory, and opens saveFile for
     * writing only after the copy succeeded and produced a non-empty file.
     */
    public static class FileSaveFunction implements Function<ResponseBody, File> {

        private File saveFile;

        public FileSaveFunction(@NonNull File saveFile) {
            this.saveFile = saveFile;
        }

        @Override
        public File apply(ResponseBody responseBody) {
            File tempDir = FileManager.getInstance().getTempDir(false);
            if (tempDir == null) {
                throw new RuntimeException("create tempDir fail ");
            }
            File tempFile = new File(tempDir, saveFile.getName() + ".temp");
            FileOutputStream fileOutputStream = null;
            BufferedInputStream bufferedInputStream = null;
            FileOutputStream fileOutputStream2 = null;
            FileInputStream fileInputStream2 = null;
            try {
                fileOutputStream = new FileOutputStream(tempFile);
                InputStream inputStream = responseBody.byteStream();
                bufferedInputStream = new BufferedInputStream(inputStream);
                //下载失败或下载的文件为空都视为失败
                if (IOutil.copy(bufferedInputStream, fileOutputStream)
                        && tempFile.length() > 0) {
                    //copy文件到saveFile
                    fileOutputStream2 = new FileOutputStream(saveFile);
                    FileInputStream fileInputStream = new FileInputStream(tempFile);
                    fileInputStream2 = fileInputStream;
                    if (!IOutil.copy(fileInputStream, fileOutputStream2)) {
                        throw new RuntimeException("copy temp file  fail ");
                    }
                } else {
                    throw new RuntimeException("download  fail ");
                }
            } catch (FileNotFoundException e) {
                // Only the message is kept. The FileNotFoundException is not attached as a cause.
                throw new RuntimeException(e.getMessage());
            } finally {
                // All four streams are closed whether the copies succeeded or threw. The temp file
                // is deleted on success too, leaving only saveFile.
                IOutil.closeSilently(fileOutputStream);
                IOutil.closeSilently(bufferedInputStream);
                IOutil.closeSilently(fileOutputStream2);
                IOutil.closeSilently(fileInputStream2);
                //删除临时文件
                tempFile.delete();
            }
            return saveFile;
        }
    }
}
