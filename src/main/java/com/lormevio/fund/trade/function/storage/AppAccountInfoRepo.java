package com.lormevio.fund.trade.function.storage;

import com.lormevio.fund.lib_dependence.thirdparty.data.AccountInfoRepo;

/**
 * desc: 用来存储一些用户信息
 */
public interface AppAccountInfoRepo extends AccountInfoRepo {
}
