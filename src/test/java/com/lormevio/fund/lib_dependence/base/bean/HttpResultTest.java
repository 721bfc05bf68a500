package com.lormevio.fund.lib_dependence.base.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class HttpResultTest {

    @Test
    public void onlyCodeZeroIsSuccess() {
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{\"code\":\"0\",\"msg\":\"ok\",\"data\":1}", HttpResult.class).isSuccess());
        assertFalse(gson.fromJson("{\"code\":\"1\",\"msg\":\"密码错误\"}", HttpResult.class).isSuccess());
        assertFalse(gson.fromJson("{\"code\":\"26\"}", HttpResult.class).isSuccess());
        assertFalse(new HttpResult<Object>().isSuccess());
    }
}
