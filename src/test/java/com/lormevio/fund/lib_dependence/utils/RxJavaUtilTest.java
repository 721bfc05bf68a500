/*
 * Parses server replies with Gson into HttpResult and maps them with handHttpResult. Code "0" with
 * data emits the data, any other code errors with an ApiException holding the code and message,
 * and code "0" without data errors with NoDataException.
 */
package com.lormevio.fund.lib_dependence.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.exception.ApiException;
import com.lormevio.fund.lib_dependence.base.exception.NoDataException;

import org.junit.Test;

import io.reactivex.Observable;

/** The rule every API call goes through: the server's envelope becomes its data or an error. */
public class RxJavaUtilTest {

    private static Observable<String> reply(String json) {
        // The anonymous TypeToken subclass keeps HttpResult's String type argument, which a plain
        // class literal would lose, so data parses as a String.
        HttpResult<String> result = new Gson().fromJson(json, new TypeToken<HttpResult<String>>() {
        }.getType());
        return Observable.just(result).map(RxJavaUtil.<String>handHttpResult());
    }

    @Test
    public void successPassesTheDataAndFailureCarriesTheServersMessage() {
        reply("{\"code\":\"0\",\"msg\":\"成功\",\"data\":\"000001\"}").test().assertValue("000001");
        reply("{\"code\":\"1\",\"msg\":\"无此基金：000009\",\"data\":\"x\"}").test().assertError(e ->
                e instanceof ApiException && "1".equals(((ApiException) e).getErrorCode())
                        && "无此基金：000009".equals(e.getMessage()));
    }

    @Test
    public void successWithoutDataIsNoDataWhichCallersTurnIntoTheirDefault() {
        reply("{\"code\":\"0\",\"msg\":\"成功\",\"data\":null}").test().assertError(NoDataException.class);
        // A missing data field parses to null just as an explicit null does; applyNoDataException
        // then turns the NoDataException into the given default.
        reply("{\"code\":\"0\",\"msg\":\"成功\"}").onErrorReturn(RxJavaUtil.applyNoDataException("无"))
                .test().assertValue("无");
    }
}
